/*
 * Passes the onboarding profile to the auth service's save call and returns that call's Result,
 * whose UserProfile is the one the service gives back.
 */
package com.fennolor.aimatee.domain.usecase.onboarding

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.UserProfile
import unnamed.AuthService

/** Saves the user profile captured during onboarding. */
class SaveUserProfileUseCase(
    private val authService: AuthService,
) : UseCase<UserProfile, Result<UserProfile>>() {

    override suspend fun invoke(input: UserProfile): Result<UserProfile> =
        authService.saveProfile(input)
}
