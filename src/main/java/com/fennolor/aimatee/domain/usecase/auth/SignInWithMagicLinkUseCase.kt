/*
 * Hands the address to the auth service's magic-link request and returns its Result, whose success
 * value is only Unit.
 */
package com.fennolor.aimatee.domain.usecase.auth

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AuthService

/**
 * Requests a magic-link email for the given address.
 */
class SignInWithMagicLinkUseCase(
    private val authService: AuthService,
) : UseCase<SignInWithMagicLinkUseCase.Input, Result<Unit>>() {
    data class Input(
        val email: String,
    )

    /**
     * The email is passed on as given, unvalidated.
     */
    override suspend operator fun invoke(input: Input): Result<Unit> = authService.requestMagicLink(input.email)
}
