package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.domain.service.agent.AgentRuntimeSnapshot
import com.fennolor.aimatee.domain.usecase.agent.ObserveAgentPresenceUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.chat.MarkThreadReadUseCase
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase
import com.fennolor.aimatee.domain.usecase.chat.ObserveThreadMessagesUseCase
import com.fennolor.aimatee.domain.usecase.chat.SendMessageUseCase
import com.fennolor.aimatee.domain.usecase.chat.UnsayMessageUseCase
import com.fennolor.aimatee.domain.usecase.memory.ForgetThreadUseCase
import com.fennolor.aimatee.domain.usecase.moderation.ReportContentUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.VoiceMemoPaResult
import com.fennolor.aimatee.domain.usecase.pronunciation.VoiceMemoPaScoring
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

/**
 * ViewModel for the 1:1 DM chat screen with a coworker.
 *
 * Resolves the thread id for the coworker (a synthetic `coworker:<id>` id until the
 * real inbox thread is found) and combines messages, composer and scoring state into [uiState].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CoworkerDmViewModel(
    private val application: Application,
    private val coworkerId: String,
    threadId: String,
    levelName: String,
    private val observeThreadMessages: ObserveThreadMessagesUseCase,
    private val sendMessage: SendMessageUseCase,
    private val observeCurrentUser: ObserveCurrentUserUseCase,
    private val observeInbox: ObserveInboxUseCase,
    private val markThreadRead: MarkThreadReadUseCase,
    private val unsayMessage: UnsayMessageUseCase,
    private val forgetThread: ForgetThreadUseCase,
    private val reportContent: ReportContentUseCase,
    private val eventSink: EventBus,
    chatAppearance: ChatAppearance,
    private val clock: Clock2,
    private val attachmentStore: AttachmentStore,
    private val voiceRecorder: VoiceRecorder,
    private val voiceMemoScorer: VoiceMemoPaScoring,
    private val deviceCapabilities: ShadowingSession,
    private val fetchCrew: FetchCrewUseCase,
    private val observeQuota: ObserveQuotaUseCase,
    private val refreshQuota: RefreshQuotaUseCase,
    private val preferences: PreferencesStore,
    private val observeAgentPresence: ObserveAgentPresenceUseCase,
    private val agentRuntime: AgentRuntime,
    private val nowMillis: () -> Long,
) : ViewModel() {

    @Volatile
    var threadIdOverride: String? = null
    var sessionUserId: String? = null
    var recordingStartedAt: Long = 0L
    var typingJob: Job? = null
    var cachedThreadId: String? = null
    var pendingJob: Job? = null

    private val forgetOutcomeState = MutableStateFlow<ForgetOutcome?>(null)
    val forgetOutcome: StateFlow<ForgetOutcome?> = forgetOutcomeState.asStateFlow()
    private val errorState = MutableStateFlow<Effect.ShowError?>(null)
    val error: StateFlow<Effect.ShowError?> = errorState.asStateFlow()
    private val scrollRequestState = MutableStateFlow<Effect.ScrollToBottom?>(null)
    val scrollRequest: StateFlow<Effect.ScrollToBottom?> = scrollRequestState.asStateFlow()
    private val presenceState = MutableStateFlow<AgentRuntimeSnapshot?>(null)
    val presence: StateFlow<AgentRuntimeSnapshot?> = presenceState.asStateFlow()
    var selectedTab: String = "MESSAGES"
    private val unreadCountState = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = unreadCountState.asStateFlow()
    val appearance = chatAppearance.state

    // The explicit level wins; otherwise the coworker id itself may name a level.
    val preferredLevel: Level2? =
        levelName.takeIf { it.isNotBlank() }
            ?.let { runCatching { Level2.valueOf(it.uppercase()) }.getOrNull() }
            ?: runCatching { Level2.valueOf(coworkerId.uppercase()) }.getOrNull()

    private val header: MutableStateFlow<CoworkerHeader>
    private val threadIdState: MutableStateFlow<String?>
    val threadIdFlow: StateFlow<String?>
    private val currentUserId: MutableStateFlow<String>
    private val composerDraft: MutableStateFlow<String>
    private val voiceNoteState: MutableStateFlow<VoiceNoteState>
    private val composerSending: MutableStateFlow<Boolean>
    private val canScoreOnDeviceState: MutableStateFlow<Boolean>
    private val isRecordingState: MutableStateFlow<Boolean>
    val isRecording: StateFlow<Boolean>
    private val typingUserIds: MutableStateFlow<Set<String>>
    private val dismissedOverlayIds: MutableStateFlow<Set<String>>
    private val pendingUploads: ConcurrentHashMap<String, Any>
    private val pendingAudio: ConcurrentHashMap<String, ByteArray>
    private val processingSyntheticIds: ConcurrentHashMap.KeySetView<String, Boolean>
    private val cachedScores: ConcurrentHashMap<String, Double>
    val scores: MutableStateFlow<Map<String, Double>>
    val deviceSupport: MutableStateFlow<Map<String, UnsupportedDeviceState>>
    private val coworkerKindName: MutableStateFlow<String?>
    private val localMessages: MutableStateFlow<List<ChatMessage>>
    private val messageOverrides: MutableStateFlow<Map<String, ChatMessage>>
    private val isBootstrapped: AtomicBoolean
    val announcedMessageIds: LinkedHashSet<String>
    val uiState: StateFlow<CoworkerDmUiState>

    init {
        val profile = if (preferredLevel != null) {
            CoworkerDirectory.forPeer(CoworkerPeer(coworkerId, preferredLevel))
        } else {
            CoworkerDirectory.forId(coworkerId)
        }
        header = MutableStateFlow(CoworkerHeader(profile.displayName, profile.title, profile.avatar))
        // A blank id counts as no thread id and triggers resolution below.
        threadIdState = MutableStateFlow(threadId.takeIf { it.isNotBlank() })
        threadIdFlow = threadIdState.asStateFlow()
        if (threadIdState.value == null) {
            viewModelScope.launch { resolveThreadId() }
        }
        viewModelScope.launch { refreshQuota(Unit) }
        viewModelScope.launch { fetchCrew(Unit) }
        currentUserId = MutableStateFlow("current-user")
        composerDraft = MutableStateFlow("")
        voiceNoteState = MutableStateFlow(VoiceNoteState.Idle)
        composerSending = MutableStateFlow(false)
        canScoreOnDeviceState = MutableStateFlow(false)
        isRecordingState = MutableStateFlow(false)
        isRecording = isRecordingState.asStateFlow()
        typingUserIds = MutableStateFlow(emptySet())
        dismissedOverlayIds = MutableStateFlow(emptySet())
        pendingUploads = ConcurrentHashMap()
        pendingAudio = ConcurrentHashMap()
        processingSyntheticIds = ConcurrentHashMap.newKeySet()
        cachedScores = ConcurrentHashMap()
        scores = MutableStateFlow(emptyMap())
        deviceSupport = MutableStateFlow(emptyMap())
        coworkerKindName = MutableStateFlow(preferredLevel?.name)
        localMessages = MutableStateFlow(emptyList())
        messageOverrides = MutableStateFlow(emptyMap())
        isBootstrapped = AtomicBoolean(false)
        announcedMessageIds = LinkedHashSet()

        // transformLatest drops the old thread subscription when the synthetic id is upgraded to
        // the real one. isBootstrapped turns true on the first remote list.
        val remoteMessages = threadIdState.filterNotNull()
            .transformLatest { id -> emitAll(observeThreadMessages(id)) }
            .onEach { isBootstrapped.set(true) }
        // A local message is shown only until a remote message with the same id exists.
        // reconcileMessage renames it to the server id so the two collapse into one. currentUserId
        // and typingUserIds only force a re-emit; their values are unused.
        val mergedMessages = combine(remoteMessages, localMessages, currentUserId, typingUserIds) { remote, local, _, _ ->
            remote + local.filter { pending -> remote.none { it.id == pending.id } }
        }
        val messages = combine(mergedMessages, messageOverrides) { list, overrides ->
            list.map { overrides[it.id] ?: it }
        }
        // A failing quota stream is logged and ends, leaving the banner at its last value, which
        // starts as "".
        val quotaBanner = observeQuota(Unit)
            .map { quota -> quota.bannerText(application) }
            .catch { e -> Timber.w(e, "CoworkerDm[%s] quota stream failed", coworkerId) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), "")
        val scoring = combine(scores, deviceSupport) { scoreMap, supportMap -> scoreMap to supportMap }
        // Scores and device support arrive as one pair so this combine stays at five flows;
        // fullState below is split off for the same reason.
        val baseState = combine(messages, header, quotaBanner, dismissedOverlayIds, scoring) { list, coworker, quota, dismissed, (scoreMap, supportMap) ->
            CoworkerDmUiState(
                messages = list,
                header = coworker,
                quotaBanner = quota,
                dismissedOverlayIds = dismissed,
                scores = scoreMap,
                deviceSupport = supportMap,
            )
        }
        val fullState = combine(baseState, composerDraft, voiceNoteState, composerSending, canScoreOnDeviceState) { state, draft, voiceNote, sending, canScore ->
            state.copy(draft = draft, voiceNote = voiceNote, isSending = sending, canScoreOnDevice = canScore)
        }
        // WhileSubscribed(5000L) keeps upstream flows alive 5 s after the last collector leaves,
        // so a quick resubscribe does not restart them.
        uiState = fullState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            CoworkerDmUiState.initial(coworkerId, profile.avatar, profile.displayName, profile.title),
        )

        observeCurrentUser(Unit)
            .catch { e -> Timber.w(e, "CoworkerDm[%s] current user stream failed", coworkerId) }
            .onEach { user -> if (user != null) currentUserId.value = user.id }
            .launchIn(viewModelScope)

        // Presence is observed only when a level name is known. An unchanged name does not
        // resubscribe.
        coworkerKindName.filterNotNull().distinctUntilChanged()
            .transformLatest { name -> emitAll(observeAgentPresence(name)) }
            .catch { e -> Timber.w(e, "CoworkerDm[%s] presence stream failed", coworkerId) }
            .onEach(::applyPresence)
            .launchIn(viewModelScope)

        // A newer thread id cancels an in-flight mark-read. Only a success clears the unread
        // count.
        threadIdState.filterNotNull().distinctUntilChanged()
            .transformLatest { id -> emit(markThreadRead(id)) }
            .catch { e -> Timber.w(e, "CoworkerDm[%s] mark-read stream failed", coworkerId) }
            .onEach { result -> if (result.isSuccess) unreadCountState.value = 0 }
            .launchIn(viewModelScope)

        // Each distinct runtime update refreshes the quota. flatMapLatest ignores updates from a
        // replaced runtime state.
        agentRuntime.state().distinctUntilChanged()
            .flatMapLatest { state -> state.updates }
            .distinctUntilChanged()
            .catch { e -> Timber.w(e, "CoworkerDm[%s] agent runtime stream failed", coworkerId) }
            .onEach { refreshQuota(Unit) }
            .launchIn(viewModelScope)

        eventSink.track(CoworkerDmOpenedEvent(coworkerId))
        viewModelScope.launch { canScoreOnDeviceState.value = canScoreOnDevice() }
    }

    companion object

    private fun applyPresence(snapshot: AgentRuntimeSnapshot) {
        presenceState.value = snapshot
    }

    private suspend fun canScoreOnDevice(): Boolean =
        try {
            voiceMemoScorer.canScoreOnDevice()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "CoworkerDm[%s] on-device PA capability check failed", coworkerId)
            false
        }

    /**
     * The first lookup waits for a signed-in user, then takes the inbox's first emission. A 5000
     * ms timeout counts as an empty inbox. On a match it returns without re-watching.
     */
    private suspend fun resolveThreadId() {
        val lookup = runCatching {
            val userId = observeCurrentUser(Unit).filterNotNull().first().id
            val threads = withTimeoutOrNull(5000L) { observeInbox(userId).first() }
            (threads ?: emptyList()).firstNotNullOfOrNull { matchThread(it) }
        }
        lookup.onSuccess { resolved ->
            if (resolved != null) {
                Timber.d("CoworkerDm[%s] resolved threadId = %s", coworkerId, resolved)
                threadIdState.value = resolved
                return
            }
            Timber.w("CoworkerDm[%s] inbox had no matching thread \u2014 falling back to synthetic id", coworkerId)
        }
        // runCatching also catches CancellationException; rethrowing it keeps cancellation
        // working.
        lookup.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            Timber.w(error, "CoworkerDm[%s] inbox lookup failed; using synthetic id", coworkerId)
        }
        // A chat with no inbox thread still has an id to observe and send under.
        threadIdState.value = "coworker:$coworkerId"

        // Keep watching the inbox so the synthetic id can be upgraded once the real thread appears.
        val rewatch = runCatching {
            val userId = observeCurrentUser(Unit).filterNotNull().first().id
            // Unlike the first lookup, this has no timeout and suspends until some inbox emission
            // contains a matching thread.
            observeInbox(userId)
                .first { threads -> threads.any { matchThread(it) != null } }
                .firstNotNullOfOrNull { matchThread(it) }
        }
        rewatch.getOrNull()?.let { upgradeThreadId(it) }
        rewatch.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            Timber.w(error, "CoworkerDm[%s] inbox re-watch failed; keeping synthetic id", coworkerId)
        }
    }

    private suspend fun forgetCascade(messageId: String, threadId: String) {
        forgetThread(ForgetThreadUseCase.Input(threadId))
            .onSuccess { count ->
                forgetOutcomeState.value = ForgetOutcome(messageId, count, nowMillis(), threadId, false)
            }
            .onFailure { e ->
                Timber.w(e, "Forget cascade failed for %s \u2014 UI keeps the unsent overlay", messageId)
                // On failure the count is 0 and the last flag is true.
                forgetOutcomeState.value = ForgetOutcome(messageId, 0, nowMillis(), threadId, true)
            }
    }

    private suspend fun handleVoiceMemo(memo: VoiceMemoMessage, audioBytes: ByteArray) {
        val assessment = memo.assessment
        // A server assessment is used as is, and no local scoring runs.
        if (assessment != null) {
            recordScore(memo.id, assessment.overallScore, null)
            return
        }
        memo.pendingTurnId?.let { voiceMemoScorer.skipUnanswerable(it) }
        memo.audio?.let { scoreVoiceMemo(it, audioBytes, memo.id) }
        // This runs only when neither scoring path recorded a score for this message.
        if (scores.value[memo.id] == null) {
            checkDeviceSupport(memo.id)
        }
    }

    suspend fun upgradeThreadId(threadId: String) {
        Timber.d("CoworkerDm[%s] upgraded synthetic id -> real threadId = %s", coworkerId, threadId)
        threadIdState.value = threadId
        markThreadRead(threadId).exceptionOrNull()?.let { e ->
            Timber.w(e, "CoworkerDm[%s] markRead on resolve failed for %s", coworkerId, threadId)
        }
    }

    fun stopRecording() {
        // This is a no-op when not recording, so repeated stops do not reach the recorder.
        if (!isRecordingState.value) return
        isRecordingState.value = false
        recordingStartedAt = 0L
        voiceRecorder.stop()
    }

    fun reconcileMessage(localId: String, serverId: String, sourceId: String) {
        // If no message has localId, the list is unchanged.
        localMessages.update { list ->
            list.map { if (it.id == localId) it.copy(id = serverId, sourceId = sourceId) else it }
        }
    }

    /**
     * The fallback uses the same format that resolveThreadId writes.
     */
    fun getThreadId(): String = threadIdState.value ?: "coworker:$coworkerId"

    suspend fun checkDeviceSupport(messageId: String) {
        val unsupported = try {
            // Any result that is not UnsupportedDeviceState counts as supported. A failed check is
            // logged and also counts as supported.
            withContext(deviceCapabilities.dispatcher) { deviceCapabilities.checkDeviceSupport() } as? UnsupportedDeviceState
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "CoworkerDm[%s] device support check failed", coworkerId)
            null
        }
        if (unsupported != null) {
            // Support state is kept per message, so only messages that got no score show the
            // notice.
            deviceSupport.update { it + (messageId to unsupported) }
        }
    }

    fun matchThread(thread: InboxThread): String? {
        val peer = thread.peer
        if (peer is CoworkerPeer) {
            // && binds tighter than ||: a thread matches on its level when a level is known, or on
            // its coworker id ignoring case. The first match in inbox order wins.
            if (preferredLevel != null && peer.level == preferredLevel || peer.coworkerId.equals(coworkerId, ignoreCase = true)) {
                return thread.id
            }
        }
        return null
    }

    suspend fun scoreVoiceMemo(audio: VoiceMemoAudio, audioBytes: ByteArray, messageId: String) {
        val audioId = audio.id
        // An audio already in flight only reuses a cached score.
        if (!processingSyntheticIds.add(audioId)) {
            cachedScores[audioId]?.let { recordScore(messageId, it, null) }
            return
        }
        pendingAudio[audioId] = audioBytes
        // UNDISPATCHED runs the watcher up to its first suspension before process is called, so it
        // is already collecting when a confirmation arrives during processing.
        val watcher = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            voiceMemoScorer.observeConfirmed(audioId).collect { turn ->
                recordScore(messageId, turn.overallScore, audioId)
            }
        }
        val result = try {
            voiceMemoScorer.process(audio, audioBytes, messageId)
        } catch (e: CancellationException) {
            watcher.cancel()
            throw e
        } finally {
            pendingAudio.remove(audioId)
        }
        // A Provisional result leaves the watcher running, so a later confirmed turn overwrites
        // the provisional score under the same message id. Confirmed and NoScore stop it.
        when (result) {
            is VoiceMemoPaResult.Confirmed -> {
                watcher.cancel()
                recordScore(messageId, result.turn.overallScore, audioId)
            }
            is VoiceMemoPaResult.Provisional -> recordScore(messageId, result.turn.overallScore, audioId)
            VoiceMemoPaResult.NoScore -> watcher.cancel()
        }
    }

    /**
     * Scores with a cache key are also kept per audio id for repeat calls on the same audio.
     * Server assessments pass null and are only shown, never cached.
     */
    fun recordScore(messageId: String, score: Double, cacheKey: String?) {
        if (cacheKey != null) {
            cachedScores[cacheKey] = score
        }
        scores.update { it + (messageId to score) }
    }

    /**
     * The recorder is stopped whether or not a recording is active.
     */
    public override fun onCleared() {
        voiceRecorder.stop()
    }
}
