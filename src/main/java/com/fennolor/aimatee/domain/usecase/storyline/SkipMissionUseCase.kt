/*
 * Skips a storyline mission by handing its string key to the repository and returning that Result
 * unchanged.
 */
package com.fennolor.aimatee.domain.usecase.storyline

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.StorylineRepository

class SkipMissionUseCase(
    private val service: StorylineRepository
) : UseCase<String, Result<Unit>>() {

    override suspend fun invoke(param: String): Result<Unit> =
        service.skipMission(param)
}
