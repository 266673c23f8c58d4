/*
 * Delegates sign-out to the auth service with no input.
 */
package com.fennolor.aimatee.domain.usecase.auth

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AuthService

/**
 * Signs the current user out.
 */
class SignOutUseCase(
    private val authService: AuthService,
) : UseCase<Unit, Result<Unit>>() {
    /**
     * The service's Result is returned unchanged.
     */
    override suspend operator fun invoke(input: Unit): Result<Unit> = authService.signOut()
}
