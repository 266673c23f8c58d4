/*
 * Starts the arc named by the given key, such as a summary's slug, returning the repository's
 * Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.storyline

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.StorylineRepository

class StartArcUseCase(
    private val service: StorylineRepository
) : UseCase<String, Result<Unit>>() {

    override suspend fun invoke(param: String): Result<Unit> =
        service.startArc(param)
}
