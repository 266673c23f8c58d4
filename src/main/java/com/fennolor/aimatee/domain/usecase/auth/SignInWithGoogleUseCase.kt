/*
 * Forwards the Google ID token from its input to the auth service and returns the Result it yields
 * unchanged.
 */
package com.fennolor.aimatee.domain.usecase.auth

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.UserProfile
import unnamed.AuthService

/**
 * Signs in using a Google ID token.
 */
class SignInWithGoogleUseCase(
    private val authService: AuthService,
) : UseCase<SignInWithGoogleUseCase.Input, Result<UserProfile>>() {
    data class Input(
        val googleIdToken: String,
    )

    /**
     * The token is passed on as given, with no check here.
     */
    override suspend operator fun invoke(input: Input): Result<UserProfile> = authService.signInWithGoogle(input.googleIdToken)
}
