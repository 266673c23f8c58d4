/*
 * Carries out one role switch request against SettingsViewModel: either a plain switch, or a
 * restore of the archived role that falls back to a fresh switch when nothing is archived. A
 * success writes the new role name into the profile together with a message, and a failure becomes
 * an error text or a paywall event. Every path except cancellation returns the status to Idle.
 */
package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.role.RestoreArchivedRoleUseCase
import com.fennolor.aimatee.domain.usecase.role.SwitchRoleUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

class RoleSwitchHandler(
    private val request: RoleSwitchRequest,
    private val viewModel: SettingsViewModel
) {
    suspend fun run() {
        val targetRole = request.role
        var restoreMissed = false

        // A restore failure other than NoSnapshotError is rethrown inside recoverCatching, which
        // wraps it back into a failed Result. Only a missing snapshot triggers the fresh switch,
        // and that switch's own failure ends up in the same Result.
        val result = if (!request.restore) {
            viewModel.switchRole(SwitchRoleUseCase.Input(targetRole))
        } else {
            viewModel.restoreArchivedRole(RestoreArchivedRoleUseCase.Input(targetRole))
                .recoverCatching { error ->
                    // Nothing archived for this role: fall back to a fresh switch
                    if (error !is NoSnapshotError) {
                        throw error
                    }
                    // Marks the fallback so the success message can say a fresh role was made
                    // instead.
                    restoreMissed = true
                    val retryInput = SwitchRoleUseCase.Input(targetRole)
                    viewModel.switchRole(retryInput).getOrThrow()
                }
        }

        result.fold(
            onSuccess = { switchOutcome ->
                val roleName = switchOutcome.newRole.name
                val msg = when {
                    // The fallback message takes priority, then the restored message, then the
                    // plain ready message.
                    restoreMissed -> viewModel.context.getString(
                        R.string.toast_role_fresh_after_restore_miss,
                        roleName
                    )
                    switchOutcome.restored -> viewModel.context.getString(
                        R.string.toast_role_restored,
                        roleName
                    )
                    else -> viewModel.context.getString(R.string.toast_role_ready, roleName)
                }
                viewModel.state.update {
                    it.copy(
                        profile = it.profile.copy(roleName = roleName),
                        status = RoleSwitchStatus.Idle,
                        message = msg
                    )
                }
            },
            onFailure = { error ->
                if (error is CancellationException) throw error
                Timber.e(error, "Role switch to %s failed", targetRole)
                if (error is UpgradeRequiredError) {
                    // The server's upgrade_required clears the busy status without setting an error
                    // text and reports a ROLE_SWITCH event (the paywall) instead. It is still logged above.
                    viewModel.state.update { it.copy(status = RoleSwitchStatus.Idle) }
                    viewModel.onEvent("ROLE_SWITCH")
                } else {
                    // NoSnapshotError can still arrive here from a plain switch or from the
                    // fallback switch itself.
                    val errorMsg = when (error) {
                        is ConfirmationRequiredError -> viewModel.context.getString(
                            R.string.error_role_confirmation_missing
                        )
                        is BadRequestError -> viewModel.context.getString(
                            R.string.error_role_invalid
                        )
                        is NoSnapshotError -> viewModel.context.getString(
                            R.string.error_role_no_snapshot
                        )
                        else -> viewModel.context.getString(R.string.error_role_switch_failed)
                    }
                    // Ends the busy status and shows the mapped error text.
                    viewModel.state.update { it.copy(status = RoleSwitchStatus.Idle, error = errorMsg) }
                }
            }
        )
    }
}
