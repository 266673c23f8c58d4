/*
 * Unwraps the input token and hands it to the auth service in one suspend call, doing no checks of
 * its own.
 */
package com.fennolor.aimatee.domain.usecase.auth

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.UserProfile
import unnamed.AuthService

/**
 * Consumes a magic link token and completes the sign-in.
 */
class ConsumeMagicLinkUseCase(
    private val authService: AuthService,
) : UseCase<ConsumeMagicLinkUseCase.Input, Result<UserProfile>>() {
    data class Input(
        val token: String,
    )

    /**
     * The service's Result is returned unchanged, failure included.
     */
    override suspend operator fun invoke(input: Input): Result<UserProfile> = authService.consumeMagicLink(input.token)
}
