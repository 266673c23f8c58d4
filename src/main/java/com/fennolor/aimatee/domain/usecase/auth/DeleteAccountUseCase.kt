/*
 * Takes no input and delegates straight to the auth service.
 */
package com.fennolor.aimatee.domain.usecase.auth

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AuthService

/**
 * Deletes the current user's account.
 */
class DeleteAccountUseCase(
    private val authService: AuthService,
) : UseCase<Unit, Result<Unit>>() {
    /**
     * The Unit argument is ignored; the service's Result passes through unchanged.
     */
    override suspend operator fun invoke(input: Unit): Result<Unit> = authService.deleteAccount()
}
