@file:JvmName("AgentProfileFlows")

package unnamed

import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.agent.PauseAgentUseCase
import com.fennolor.aimatee.domain.usecase.agent.UnpauseAgentUseCase
import com.fennolor.aimatee.domain.usecase.memory.ObserveAgentMemoryUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/** The agent's memories for the signed-in user, re-read when the user changes; a failure ends them empty. */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun memoriesOf(vm: AgentViewModel): Flow<List<MemoryEntry>> =
    (vm.currentUser as MutableStateFlow<String>)
        .flatMapLatest { userId -> vm.observeMemory(ObserveAgentMemoryUseCase.Input(vm.profile.agentId, userId)) }
        .catch { e -> Timber.e(e, "AgentProfile[%s] memory stream failed", vm.agentId); emit(emptyList()) }

/**
 * The profile's state: the identity from [AgentViewModel.agentInfo], the presence from the runtime
 * state (a paused agent shows as paused), the name, the memories and the past calls.
 */
@Suppress("UNCHECKED_CAST")
fun uiStateOf(vm: AgentViewModel): StateFlow<AgentProfileUiState> =
    combine(
        memoriesOf(vm), vm.statusState as Flow<ToggleEvent>, vm.nameState as Flow<String>,
        vm.panelState as Flow<PastCallsState>, vm.pendingAction as Flow<Any?>,
    ) { memories, status, name, calls, _ ->
        val info = vm.agentInfo
        val app = vm.application
        val (presence, label) = when {
            status.paused -> PresenceState.Offline to app.getString(R.string.dms_agent_presence_paused)
            status.presence == Presence.OFFLINE -> PresenceState.Offline to app.getString(R.string.dms_agent_presence_offline)
            status.presence == Presence.AWAY -> PresenceState.OutOfOffice to app.getString(R.string.dms_agent_presence_ooo)
            else -> PresenceState.Online to app.getString(R.string.dms_agent_presence_online)
        }
        AgentProfileUiState(
            info.phase, info.agentId, info.persona, info.nameCaps, name, info.accentCaps, info.blurb, presence, label,
            status.paused, memories.size, memories.toImmutableList(), calls.rows, calls.loading, info.stats,
        )
    }.stateIn(vm.viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), vm.agentInfo)

/** Follows the signed-in user and the agent's presence into the view model's holders. */
@Suppress("UNCHECKED_CAST")
fun observeUserAndPresence(vm: AgentViewModel, upperId: String, scope: CoroutineScope) {
    (vm.observeUser(Unit) as Flow<UserProfile?>)
        .catch { e -> Timber.e(e, "observeCurrentUser failed in AgentProfile VM") }
        .onEach { user -> if (user != null) (vm.currentUser as MutableStateFlow<String>).value = user.userId }
        .launchIn(scope)
    (vm.observePresence(upperId) as Flow<ToggleEvent>)
        .catch { e -> Timber.w(e, "AgentProfile[%s] presence stream failed", upperId) }
        .onEach { (vm.statusState as MutableStateFlow<ToggleEvent>).value = it }
        .launchIn(scope)
}

/** The crew's entry for [kind] names the agent on the profile; without a match the name stays. */
suspend fun nameFromCrew(vm: AgentViewModel, kind: Level2?) {
    val crew = vm.fetchCrew(Unit).getOrNull() ?: return
    val member = crew.firstOrNull { it.agentId.equals(vm.agentId, ignoreCase = true) || (kind != null && it.persona == kind) }
    @Suppress("UNCHECKED_CAST")
    if (member != null) (vm.nameState as MutableStateFlow<String>).value = member.role.uppercase()
}

/** Pauses or resumes the agent; the server's runtime state replaces the shown one. */
@Suppress("UNCHECKED_CAST")
fun AgentViewModel.setPaused(paused: Boolean) {
    viewModelScope.launch {
        val slug = profile.agentId.uppercase()
        val result = if (paused) pauseAgent(PauseAgentUseCase.Input(slug)) else unpauseAgent(UnpauseAgentUseCase.Input(slug))
        result.onSuccess { (statusState as MutableStateFlow<Any?>).value = it }
            .onFailure { e -> Timber.w(e, "AgentProfile[%s] pause=%s failed", agentId, paused) }
    }
}
