/*
 * Loads notification preferences by delegating straight to the auth service, adding no checks.
 */
package com.fennolor.aimatee.domain.usecase.settings

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.NotificationPrefs
import unnamed.AuthService

/**
 * Fetches the current [NotificationPrefs] object through the [AuthService].
 */
class GetNotificationPrefsUseCase(
    private val authService: AuthService,
) : UseCase<Unit, Result<NotificationPrefs>>() {
    /**
     * The Unit input is unused; the service's Result passes through unchanged.
     */
    override suspend fun invoke(input: Unit): Result<NotificationPrefs> =
        authService.fetchNotificationPrefs()
}
