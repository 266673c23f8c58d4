/*
 * Passes the Apple ID token from its input to the auth service and returns that service's Result
 * without change.
 */
package com.fennolor.aimatee.domain.usecase.auth

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.UserProfile
import unnamed.AuthService

/**
 * Signs in using an Apple ID token.
 */
class SignInWithAppleUseCase(
    private val authService: AuthService,
) : UseCase<SignInWithAppleUseCase.Input, Result<UserProfile>>() {
    data class Input(
        val appleIdToken: String,
    )

    /**
     * The token is forwarded as given, with no check here.
     */
    override suspend operator fun invoke(input: Input): Result<UserProfile> = authService.signInWithApple(input.appleIdToken)
}
