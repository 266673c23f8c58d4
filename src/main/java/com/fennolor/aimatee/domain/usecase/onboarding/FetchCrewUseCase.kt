package com.fennolor.aimatee.domain.usecase.onboarding

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.CrewMember
import unnamed.AuthService

/** Reads the user's AI crew through the auth service. */
class FetchCrewUseCase(
    private val authService: AuthService,
) : UseCase<Unit, Result<List<CrewMember>>>() {

    /**
     * A successful Result may still hold null, so callers must handle a missing crew.
     */
    override suspend fun invoke(input: Unit): Result<List<CrewMember>> =
        authService.fetchCrew()
}
