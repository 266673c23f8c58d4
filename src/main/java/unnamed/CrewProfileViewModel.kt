/*
 * Keeps the crew profile's state in one MutableStateFlow, changed only through update and read by
 * the screen as uiState. On creation it reloads the crew each time a new signed-in user id
 * appears, and it copies the quota tier into state. startEditing opens the editor, and pickSoul
 * and onOverrideChange set the pending change. save sets isSaving and hands this view model, the
 * agent and the change to SaveCrewSoulJob, and cancelEditing closes the editor. pickSoul,
 * onOverrideChange, save and cancelEditing do nothing while isSaving is set.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.agent.OverrideAgentSoulUseCase
import com.fennolor.aimatee.domain.usecase.agent.PickAgentSoulUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/** A soul change for one coworker: one of its offered souls, or the user's own text. */
sealed interface SoulChange {
    data class Picked(val soulUuid: String) : SoulChange

    /**
     * Holds the whole typed text; an emptied field gives Overridden("").
     */
    data class Overridden(val text: String) : SoulChange
}

/**
 * The crew profile: the user's coworkers and, for the one being edited, its soul picked from
 * the offered ones or written by the user (a paid feature: the server answers `pro_required`,
 * shown as [validationFailed]).
 */
data class CrewProfileUiState(
    val items: ImmutableList<CrewMember> = persistentListOf(),
    val loading: Boolean = true,
    val loadError: String? = null,
    val tier: QuotaSource = QuotaSource.FREE,
    val editingAgent: CrewMember? = null,
    val pendingChange: SoulChange? = null,
    val overrideText: String = "",
    val isSaving: Boolean = false,
    val validationFailed: Boolean = false,
    val errorMessage: String? = null,
    val message: String? = null,
)

/** The parameters follow the Koin factory's order; [SaveCrewSoulJob] saves a change. */
class CrewProfileViewModel(
    internal val app: Application,
    observeCurrentUser: ObserveCurrentUserUseCase,
    observeQuota: ObserveQuotaUseCase,
    private val fetchCrew: FetchCrewUseCase,
    internal val pickUseCase: PickAgentSoulUseCase,
    internal val overrideUseCase: OverrideAgentSoulUseCase,
) : AndroidViewModel(app) {

    /**
     * Internal, so code in the same module can read and update it, as SaveCrewSoulJob is handed
     * this view model.
     */
    internal val state = MutableStateFlow(CrewProfileUiState())
    val uiState: StateFlow<CrewProfileUiState> = state.asStateFlow()

    init {
        // The crew is (re)loaded for each signed-in user.
        viewModelScope.launch {
            // Null users are skipped and repeats of the same id are ignored. Ids A, A, B load
            // twice, and signing out keeps the last crew.
            observeCurrentUser(Unit).filterNotNull().map { (it as UserProfile).userId }.distinctUntilChanged().collect { load() }
        }
        viewModelScope.launch {
            // A null quota leaves the tier as it was.
            observeQuota(Unit).filterNotNull().collect { quota -> state.update { it.copy(tier = quota.tier) } }
        }
    }

    fun load() {
        // Set before launching, so loading shows at once and an earlier error is cleared. Items
        // stay until the new list arrives.
        state.update { it.copy(loading = true, loadError = null) }
        viewModelScope.launch {
            // A null crew counts as an empty list.
            fetchCrew(Unit)
                .onSuccess { crew -> state.update { it.copy(items = crew.orEmpty().toImmutableList(), loading = false) } }
                .onFailure { t ->
                    Timber.e(t, "CrewProfileViewModel: load crew failed")
                    // Items from an earlier load are kept; the screen shows the error in their
                    // place.
                    state.update { it.copy(loading = false, loadError = app.getString(R.string.settings_crew_load_error)) }
                }
        }
    }

    /**
     * Starts each edit fresh: no pending change, the field seeded from the current override (null
     * as empty), and every message cleared.
     */
    fun startEditing(agent: CrewMember) {
        state.update {
            it.copy(
                editingAgent = agent,
                pendingChange = null,
                overrideText = agent.soulTextOverride.orEmpty(),
                validationFailed = false,
                errorMessage = null,
                message = null,
            )
        }
    }

    fun pickSoul(soulId: String) {
        // A pick replaces any pending override but leaves the typed text in the field. Type "calm"
        // and then pick a soul, and save sends the pick.
        state.update { if (it.isSaving) it else it.copy(pendingChange = SoulChange.Picked(soulId), validationFailed = false, errorMessage = null) }
    }

    /** The text is kept as typed; the agent service refuses one over 600 characters without sending it. */
    fun onOverrideChange(text: String) {
        state.update { current ->
            if (current.isSaving) return@update current
            // Each keystroke makes the text the pending change, replacing any pick.
            current.copy(overrideText = text, pendingChange = SoulChange.Overridden(text), validationFailed = false, errorMessage = null)
        }
    }

    fun save() {
        // Works from one snapshot: with no agent, no pending change or a save under way, nothing
        // happens.
        val current = state.value
        val agent = current.editingAgent ?: return
        val change = current.pendingChange ?: return
        if (current.isSaving) return
        // isSaving is set before the job starts, so the screen disables its controls and a second
        // tap returns above.
        state.update { it.copy(isSaving = true, errorMessage = null, validationFailed = false) }
        // The job runs in viewModelScope, so it is cancelled with the view model.
        viewModelScope.launch { SaveCrewSoulJob(this@CrewProfileViewModel, agent, change).run() }
    }

    fun cancelEditing() {
        // Ignored while saving. Otherwise it closes the editor and drops the pending change and
        // text, leaving message as it was.
        state.update { if (it.isSaving) it else it.copy(editingAgent = null, pendingChange = null, overrideText = "", errorMessage = null, validationFailed = false) }
    }
}
