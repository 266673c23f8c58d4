/*
 * Completes a storyline mission by passing its string key straight to the repository and returning
 * that Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.storyline

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.StorylineRepository

class CompleteMissionUseCase(
    private val service: StorylineRepository
) : UseCase<String, Result<Unit>>() {

    override suspend fun invoke(param: String): Result<Unit> =
        service.completeMission(param)
}
