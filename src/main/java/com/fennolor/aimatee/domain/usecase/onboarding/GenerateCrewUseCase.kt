/*
 * Sends the user's role to the auth service to generate a crew and returns that service's Result
 * as it comes.
 */
package com.fennolor.aimatee.domain.usecase.onboarding

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.CrewMember
import unnamed.UserRole
import unnamed.AuthService

/** Generates a crew for the user's role. */
class GenerateCrewUseCase(
    private val authService: AuthService,
) : UseCase<GenerateCrewUseCase.Input, Result<List<CrewMember>>>() {

    /**
     * Holds only the role, the one value that crew generation takes.
     */
    data class Input(val role: UserRole)

    override suspend fun invoke(input: Input): Result<List<CrewMember>> =
        authService.generateCrew(input.role)
}
