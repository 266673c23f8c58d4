/*
 * Builds the inbox screen's state by combining the current user's threads, live agent presence,
 * crew roles and two status flags into one row per coworker thread. The thread stream follows the
 * signed-in user's id, and presence subscriptions follow the set of agent ids found in those
 * threads. Fetching and refreshing run in launched coroutines built on this model.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.util.formatTimestampRelative
import com.fennolor.aimatee.domain.usecase.agent.ObserveAgentPresenceUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase
import com.fennolor.aimatee.domain.usecase.chat.RefreshInboxUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/** Where the inbox list stands: its first fetch is running, done, or failed. */
enum class InboxListState { Loading, Loaded, Failed }

/** The inbox screen's state: where the first fetch stands, the coworker rows, and a refresh running. */
data class InboxListUiState(
    val state: InboxListState,
    val rows: List<CoworkerInboxRow>,
    val refreshing: Boolean,
)

/**
 * The inbox (InboxListRoute): one row per coworker DM thread, with its last message, unread count and the
 * agent's presence. [InboxListCoroutine] runs the first fetch, the refreshes and the crew's roles.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class InboxListViewModel(
    private val application: Application,
    val refreshInboxUseCase: RefreshInboxUseCase,
    private val observeInbox: ObserveInboxUseCase,
    val fetchCrewUseCase: FetchCrewUseCase,
    private val observeCurrentUser: ObserveCurrentUserUseCase,
    private val observeAgentPresence: ObserveAgentPresenceUseCase,
    private val nowMillis: () -> Long,
) : ViewModel() {
    val inboxState = MutableStateFlow(InboxListState.Loading)
    val refreshing = MutableStateFlow(false)
    /** Crew agent id → its role, upper-cased. */
    val crewRoles = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Null profiles are dropped and repeated user ids ignored, so the inbox is re-subscribed only
     * when the user changes, and flatMapLatest cancels the old user's subscription. A failure is
     * logged and ends the stream; combine then keeps the last list it had.
     */
    @Suppress("UNCHECKED_CAST")
    private val threads: Flow<List<InboxThread>> =
        (observeCurrentUser(Unit) as Flow<UserProfile?>).filterNotNull().map { it.userId }.distinctUntilChanged()
            .flatMapLatest { userId -> observeInbox(userId) as Flow<List<InboxThread>> }
            .catch { e -> Timber.e(e, "InboxList inbox stream failed") }

    /** The latest presence of each coworker with a thread, by upper-cased agent id. */
    @Suppress("UNCHECKED_CAST")
    private val presence: Flow<Map<String, ToggleEvent>> = threads
        .map { list -> list.mapNotNull { it.agentId?.uppercase(Locale.ROOT) }.filter { it != "AIMATEE" }.toSet() }
        .distinctUntilChanged()
        .flatMapLatest { ids ->
            if (ids.isEmpty()) emptyFlow() else merge(*ids.map { id ->
                (observeAgentPresence(id) as Flow<ToggleEvent>).catch { e -> Timber.w(e, "InboxList presence of %s failed", id) }
            }.toTypedArray())
        }
        .runningFold(emptyMap<String, ToggleEvent>()) { acc, event -> acc + (event.agentSlug.uppercase(Locale.ROOT) to event) }

    /**
     * combine emits only once every source has emitted, so until the thread list arrives the state
     * stays at its initial Loading value; presence starts with an empty map through runningFold
     * and does not hold it back. Each emission rebuilds all rows, and WhileSubscribed(5000) keeps
     * the sources running five seconds after the last collector leaves.
     */
    val uiState: StateFlow<InboxListUiState> =
        combine(inboxState, threads, crewRoles, presence, refreshing) {
                state, list, roles, present, busy ->
            InboxListUiState(state, list.mapNotNull { row(it, roles, present) }, busy)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), InboxListUiState(InboxListState.Loading, emptyList(), false))

    /**
     * Two separate launches, so fetching crew roles does not wait for the inbox fetch; each builds
     * its own InboxListCoroutine on this model.
     */
    init {
        viewModelScope.launch { InboxListCoroutine(this@InboxListViewModel).fetchInitialInbox() }
        viewModelScope.launch { InboxListCoroutine(this@InboxListViewModel).fetchCrewRoles() }
    }

    /** Pull to refresh: fetches the inbox again; the list keeps its rows if that fails. */
    fun refresh() {
        // Set before the launch, so the refresh indicator shows at once.
        refreshing.value = true
        viewModelScope.launch { InboxListCoroutine(this@InboxListViewModel).refreshInbox() }
    }

    /** A coworker thread as its row; the AI mate's thread and threads with no agent have none. */
    private fun row(thread: InboxThread, roles: Map<String, String>, present: Map<String, ToggleEvent>): CoworkerInboxRow? {
        val agentId = thread.agentId ?: return null
        // Matches case-insensitively on both the thread kind and the agent id, so the AI mate's
        // thread is left out either way.
        if (thread.kind.equals("AIMATEE", ignoreCase = true) || agentId.equals("aimatee", ignoreCase = true)) return null
        val persona = thread.persona?.let(::personaFromKey)
        // With a persona the catalogue is looked up by agent id and persona together, otherwise by
        // the id alone.
        val entry = if (persona != null) AgentCatalog.forKey(AgentKey(agentId, persona)) else AgentCatalog.forId(agentId)
        val last = thread.lastMessage
        // Upper-cased because the presence map is keyed by upper-cased agent slugs.
        val runtime = present[agentId.uppercase(Locale.ROOT)]
        // No presence event yet counts as Online, as does TYPING; AWAY becomes OutOfOffice and any
        // other presence Offline. Example: an agent whose last event is AWAY shows OutOfOffice and
        // gets a true out-of-office flag.
        val status = when {
            runtime == null || runtime.presence == Presence.ONLINE || runtime.presence == Presence.TYPING -> PresenceState.Online
            runtime.presence == Presence.AWAY -> PresenceState.OutOfOffice
            else -> PresenceState.Offline
        }
        // A catalogue entry without a persona falls back to SARAH; roles are looked up by the
        // agent id as stored; with no last message the preview and time are empty, and the time is
        // relative to nowMillis and upper-cased.
        return CoworkerInboxRow(
            thread.threadId, agentId, entry.persona ?: Level2.SARAH, entry.displayNameCaps, roles[agentId],
            last?.let { previewOf(it) } ?: "",
            last?.let { formatTimestampRelative(it.timestamp, nowMillis()).uppercase(Locale.ROOT) } ?: "",
            thread.unreadCount, runtime?.presence == Presence.TYPING, status == PresenceState.OutOfOffice, runtime?.paused == true, status,
        )
    }

    /**
     * Text and system messages preview their text, a voice memo its transcript or a fallback
     * string, and any other content an empty preview.
     */
    private fun previewOf(message: Message): String = when (val content = message.content) {
        is TextContent2 -> content.text
        is SystemContent -> content.text
        is VoiceContent -> content.transcript ?: application.getString(R.string.dms_voice_memo_fallback)
        else -> ""
    }
}
