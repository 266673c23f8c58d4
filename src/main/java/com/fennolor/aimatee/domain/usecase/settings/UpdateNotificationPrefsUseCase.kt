/*
 * Saves notification preferences by passing the whole object to the auth service unchanged.
 */
package com.fennolor.aimatee.domain.usecase.settings

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.NotificationPrefs
import unnamed.AuthService

/**
 * Persists an updated [NotificationPrefs] object through the [AuthService].
 */
class UpdateNotificationPrefsUseCase(
    private val authService: AuthService,
) : UseCase<NotificationPrefs, Result<Unit>>() {
    /**
     * No validation here; the service's Result is returned as is.
     */
    override suspend fun invoke(input: NotificationPrefs): Result<Unit> =
        authService.updateNotificationPrefs(input)
}
