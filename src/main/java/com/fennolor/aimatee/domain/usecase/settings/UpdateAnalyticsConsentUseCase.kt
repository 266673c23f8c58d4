/*
 * Records the analytics opt-in choice by handing the flag directly to the auth service.
 */
package com.fennolor.aimatee.domain.usecase.settings

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AuthService

/**
 * Saves the user's analytics opt-in / opt-out preference.
 */
class UpdateAnalyticsConsentUseCase(
    private val authService: AuthService,
) : UseCase<Boolean, Result<Unit>>() {
    /**
     * True and false are both forwarded unchanged.
     */
    override suspend fun invoke(input: Boolean): Result<Unit> = authService.updateAnalyticsConsent(input)
}
