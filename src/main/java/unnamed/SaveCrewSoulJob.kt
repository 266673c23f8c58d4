/*
 * Saves an agent's soul change and reflects the outcome in the crew profile state. Picking an
 * existing soul and overriding it with free text go to different use cases, and their result is
 * folded. On success, the returned member is swapped into the list and the editor is closed. On
 * failure, each error type clears isSaving and sets its own error state.
 */
package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.agent.OverrideAgentSoulUseCase
import com.fennolor.aimatee.domain.usecase.agent.PickAgentSoulUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class SaveCrewSoulJob(private val vm: CrewProfileViewModel, private val agent: CrewMember, private val change: SoulChange) {

    suspend fun run() {
        val agentUuid = agent.agentId
        val result = when (change) {
            is SoulChange.Picked -> vm.pickUseCase(PickAgentSoulUseCase.Input(agentUuid, change.soulUuid))
            is SoulChange.Overridden -> vm.overrideUseCase(OverrideAgentSoulUseCase.Input(agentUuid, change.text))
        }
        result.fold(
            onSuccess = { updated ->
                // Swap the saved member into the list and close the editor.
                vm.state.update {
                    // Items are matched by agentId, so a returned id absent from the list leaves
                    // items unchanged while the editor is still closed.
                    it.copy(
                        items = it.items.map { a -> if (a.agentId == updated.agentId) updated else a }.toImmutableList(),
                        editingAgent = null,
                        pendingChange = null,
                        overrideText = "",
                        isSaving = false,
                        validationFailed = false,
                        errorMessage = null,
                        message = vm.app.getString(R.string.settings_crew_vibe_updated),
                    )
                }
            },
            onFailure = { err ->
                Timber.e(err, "CrewProfileViewModel: save soul failed")
                when (err) {
                    is ValidationError -> vm.state.update {
                        // A validation failure only flags the form and clears any message, leaving
                        // the editor and pending change in place for correction.
                        it.copy(isSaving = false, validationFailed = true, errorMessage = null)
                    }
                    is TextTooLong -> vm.state.update {
                        // The too-long message is formatted with the limit carried by the error
                        // itself.
                        it.copy(isSaving = false, errorMessage = vm.app.getString(R.string.settings_crew_error_too_long, err.maxChars))
                    }
                    is NotFoundError -> vm.state.update {
                        it.copy(isSaving = false, errorMessage = vm.app.getString(R.string.settings_crew_error_not_found))
                    }
                    is BadRequestException -> vm.state.update {
                        it.copy(isSaving = false, errorMessage = vm.app.getString(R.string.settings_crew_error_bad_request))
                    }
                    else -> vm.state.update {
                        // Any other error, including unexpected ones, falls back to the generic
                        // save-failed message.
                        it.copy(isSaving = false, errorMessage = vm.app.getString(R.string.settings_crew_error_save_failed))
                    }
                }
            },
        )
    }
}
