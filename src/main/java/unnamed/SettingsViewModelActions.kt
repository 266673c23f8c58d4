package unnamed

import com.fennolor.aimatee.R
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.DeleteAccountDialog.Empty
import unnamed.DeleteAccountDialog.UiErrorMessage

internal suspend fun SettingsViewModel.refreshQuota() {
    // Failure is only logged and leaves the UI state unchanged.
    refreshQuotaUseCase(Unit).onFailure { t ->
        Timber.e(t, "SettingsViewModel: initial refreshQuota failed")
    }
}

/**
 * Loads the current notification prefs, keeps them on the view model and
 * applies them to the `notificationsEnabled` switch state.
 */
internal suspend fun SettingsViewModel.loadNotificationPrefs() {
    getNotificationPrefsUseCase(Unit)
        .onSuccess { loaded ->
            notificationPrefs = loaded
            _uiState.update { state ->
                state.copy(
                    notificationsEnabled =
                        state.notificationsEnabled.copy(
                            enabled = loaded.dailySnapshotEnabled,
                            masterTapped = false,
                        ),
                )
            }
        }.onFailure { t ->
            Timber.e(t, "SettingsViewModel: load notification prefs failed")
        }
}

internal suspend fun SettingsViewModel.deleteAccount() {
    deleteAccountUseCase(Unit)
        .onSuccess {
            _uiState.update { it.copy(deleteAccountDialog = Empty) }
            // Incrementing instead of setting a flag gives each back-navigation request a new
            // value, so a repeated request still changes the state.
            _backNavigationCount.update { it + 1 }
        }.onFailure { t ->
            Timber.e(t, "SettingsViewModel: delete-account failed")
            // Only an open dialog shows the error; any other state is left as is.
            _uiState.update { state ->
                (state.deleteAccountDialog as? UiErrorMessage)?.let {
                    // inProgress is cleared so the dialog no longer shows the request as running
                    // while it shows the error.
                    state.copy(
                        deleteAccountDialog =
                            it.copy(
                                inProgress = false,
                                message = context.getString(R.string.error_delete_account_failed),
                            ),
                    )
                } ?: state
            }
        }
}

/**
 * Signs out and navigates back; a failed sign-out is logged and still
 * navigates back.
 */
internal suspend fun SettingsViewModel.signOut() {
    signOutUseCase(Unit)
        .onSuccess {
            _backNavigationCount.update { it + 1 }
        }.onFailure { t ->
            Timber.e(t, "SettingsViewModel: sign-out failed (still navigating back)")
            // Both outcomes navigate back, so a failed sign-out never keeps the user on this
            // screen.
            _backNavigationCount.update { it + 1 }
        }
}

/**
 * Best-effort re-sync of the analytics consent; a failure is only logged.
 */
internal suspend fun SettingsViewModel.resyncAnalyticsConsent() {
    updateAnalyticsConsentUseCase(!_uiState.value.analyticsOptIn)
        .onFailure { t ->
            Timber.e(t, "SettingsViewModel: analytics opt-out re-sync failed")
        }
}
