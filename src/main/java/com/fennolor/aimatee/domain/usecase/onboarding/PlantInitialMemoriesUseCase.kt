package com.fennolor.aimatee.domain.usecase.onboarding

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.UserProfile
import unnamed.MemoryObserver

/** Plants the initial memory seeds from the user's onboarding profile. */
class PlantInitialMemoriesUseCase(
    private val memoryService: MemoryObserver,
) : UseCase<UserProfile, Result<Unit>>() {

    /**
     * The whole profile is passed on unchanged; the memory service decides which seeds it yields.
     */
    override suspend fun invoke(input: UserProfile): Result<Unit> =
        memoryService.plantInitialSeeds(input)
}
