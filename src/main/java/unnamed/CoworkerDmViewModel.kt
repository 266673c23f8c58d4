/*
 * Holds the state of a chat with one coworker agent. It works out which thread to show and streams
 * that thread's messages. Sends made on this device are added to local pending messages, which are
 * hidden once the server's list holds them. Everything is folded through several `combine` layers
 * into one `uiState`. The thread id in `threadIdState` drives the rest: message streaming,
 * mark-read and translation hydration restart when it changes, for example when a synthetic id is
 * upgraded to the real inbox thread. Voice memos go from the recorder to an upload and then to the
 * scorer, and their scores land in `scores` as row captions. `composerSending` and `typingJob`
 * track a reply being awaited: `awaitReply` sets them, and `onThreadMessages` and
 * `showUploadError` clear them.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.util.formatTimestampRelative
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
import kotlinx.coroutines.flow.Flow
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
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

/**
 * ViewModel for the 1:1 DM chat screen with a coworker.
 *
 * Resolves the thread id for the coworker (a synthetic `coworker:<id>` id until the
 * real inbox thread is found) and combines messages, composer and scoring state into [uiState].
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class CoworkerDmViewModel(
    private val application: Application,
    internal val coworkerId: String,
    threadId: String,
    levelName: String,
    private val observeThreadMessages: ObserveThreadMessagesUseCase,
    private val sendMessage: SendMessageUseCase,
    private val observeCurrentUser: ObserveCurrentUserUseCase,
    private val observeInbox: ObserveInboxUseCase,
    internal val markThreadRead: MarkThreadReadUseCase,
    internal val unsayMessage: UnsayMessageUseCase,
    private val forgetThread: ForgetThreadUseCase,
    private val reportContent: ReportContentUseCase,
    private val eventSink: EventBus,
    internal val translationService: MessageTranslationService,
    internal val attachmentStore: VoiceMemoApi,
    private val voiceRecorder: VoiceRecorder,
    internal val voiceMemoScorer: VoiceMemoPaScoring,
    internal val deviceCapabilities: ShadowingSession,
    private val fetchCrew: FetchCrewUseCase,
    private val observeQuota: ObserveQuotaUseCase,
    internal val refreshQuota: RefreshQuotaUseCase,
    private val preferences: ChatRepository,
    private val observeAgentPresence: ObserveAgentPresenceUseCase,
    private val nowMillis: () -> Long,
) : ViewModel() {

    @Volatile
    var threadIdOverride: String? = null
    var sessionUserId: String? = null
    /**
     * Set to the clock time when the mic starts; both stop paths put it back to 0, so 0 means no
     * recording is under way.
     */
    var recordingStartedAt: Long = 0L
    /**
     * Runs `coworkerDmCoroutine` while a reply is awaited. Only one exists at a time: `awaitReply`
     * cancels the previous one, and a new coworker message or a failed send cancels it too.
     */
    var typingJob: Job? = null
    var cachedThreadId: String? = null
    /**
     * Each `sendText` overwrites this with its latest send job, so it only ever refers to the most
     * recent send.
     */
    var pendingJob: Job? = null

    /**
     * Written by `forgetCascade` whether forgetting succeeds or fails, so a collector always
     * learns how each cascade ended.
     */
    private val forgetOutcomeState = MutableStateFlow<ForgetOutcome?>(null)
    val forgetOutcome: StateFlow<ForgetOutcome?> = forgetOutcomeState.asStateFlow()
    /**
     * Holds at most one error. A new error replaces the old one, and `dismissError` clears it.
     */
    private val errorState = MutableStateFlow<Effect.ShowError?>(null)
    val error: StateFlow<Effect.ShowError?> = errorState.asStateFlow()
    private val scrollRequestState = MutableStateFlow<Effect.ScrollToBottom?>(null)
    val scrollRequest: StateFlow<Effect.ScrollToBottom?> = scrollRequestState.asStateFlow()
    /**
     * The last presence event for the coworker. It stays null until the presence stream emits, and
     * `withLiveParts` reads null as online.
     */
    private val presenceState = MutableStateFlow<ToggleEvent?>(null)
    val presence: StateFlow<ToggleEvent?> = presenceState.asStateFlow()
    var selectedTab: String = "MESSAGES"
    /**
     * Reset to 0 each time `markThreadRead` succeeds for a newly seen thread id.
     */
    private val unreadCountState = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = unreadCountState.asStateFlow()

    // The explicit level wins; otherwise the coworker id itself may name a level.
    val preferredLevel: Level2? =
        levelName.takeIf { it.isNotBlank() }
            ?.let { runCatching { Level2.valueOf(it.uppercase()) }.getOrNull() }
            ?: runCatching { Level2.valueOf(coworkerId.uppercase()) }.getOrNull()

    /**
     * The catalog entry picked in `init`. Nothing in this class reassigns it, so the header stays
     * the same for the screen's lifetime.
     */
    private val header: MutableStateFlow<AgentEntry>
    /**
     * Null until a thread id is known, and a blank constructor id also counts as unknown. Every
     * stream that depends on it filters out null, so they wait for a value.
     */
    private val threadIdState: MutableStateFlow<String?>
    val threadIdFlow: StateFlow<String?>
    /**
     * Starts as the placeholder "current-user" until `observeCurrentUser` emits. Local messages
     * take the id at the moment they are created, so a message made earlier keeps the placeholder
     * as its sender.
     */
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
    /**
     * Holds an audio's bytes only while `voiceMemoScorer.process` runs; the `finally` in
     * `scoreVoiceMemo` removes them whatever the outcome.
     */
    private val pendingAudio: ConcurrentHashMap<String, ByteArray>
    /**
     * Audio ids that are being scored or already have a score. `add` returns false for a
     * duplicate. An id is removed again only on a throw or `NoScore`, so those cases can be
     * retried, while a scored audio stays in the set and reuses its cached score.
     */
    private val processingSyntheticIds: ConcurrentHashMap.KeySetView<String, Boolean>
    /**
     * Scores keyed by audio id rather than message id, filled only when `recordScore` is given a
     * cache key.
     */
    private val cachedScores: ConcurrentHashMap<String, Double>
    /**
     * Scores keyed by message id. They feed `uiState`, and `threadMessageOf` shows them as
     * captions.
     */
    val scores: MutableStateFlow<Map<String, Double>>
    /**
     * Only gains an entry when the device check reports an `UnsupportedDeviceState` for a message
     * that got no score.
     */
    val deviceSupport: MutableStateFlow<Map<String, UnsupportedDeviceState>>
    /**
     * Starts with the preferred level's name and is not reassigned in this class, so with no
     * preferred level the presence stream never starts and presence stays null.
     */
    private val coworkerKindName: MutableStateFlow<String?>
    /**
     * Messages shown before the server holds them. Their ids start with "pending-", and a failed
     * send adds "-failed" to the end.
     */
    private val localMessages: MutableStateFlow<List<Message>>
    private val messageOverrides: MutableStateFlow<Map<String, Message>>
    /**
     * Flips from false to true once, on the first server list, so stored translations are hydrated
     * only once per view model.
     */
    internal val isBootstrapped: AtomicBoolean
    val announcedMessageIds: LinkedHashSet<String>
    val uiState: StateFlow<CoworkerDmUiState>

    /** The mic's state, shown on the composer. */
    enum class VoiceNoteState { Idle, Recording }

    /** What forgetting an unsent message's thread did: how many memories went, or that it failed. */
    data class ForgetOutcome(val messageId: String, val count: Int, val atMillis: Long, val threadId: String, val failed: Boolean)

    /** One-off notices for the screen. */
    sealed interface Effect {
        data class ShowError(val message: String) : Effect
        data object ScrollToBottom : Effect
    }

    /** Each message's translation, by message id ([CoworkerDmContinuation.hydrateTranslations], [translate]). */
    val translations = MutableStateFlow<Map<String, TranslationState>>(emptyMap())

    /** Messages being unsent ([unsayMessageCoroutine] drops an id again when the unsend fails). */
    internal val _pendingMessages = MutableStateFlow<Set<String>>(emptySet())

    /** Voice memos whose upload failed, by their local id. */
    internal val pendingVoiceMemos = ConcurrentHashMap<String, PendingVoiceMemo>()

    /** Set when a cap refuses a send or an upload: the paywall's source, its message and the error. */
    @Volatile
    var paywallSource: String? = null
    /**
     * Set with `paywallError` when a send hits `QuotaExceededException`; `dismissPaywall` clears
     * both and leaves `paywallSource` as it was.
     */
    val paywallMessage = MutableStateFlow<String?>(null)
    val paywallError = MutableStateFlow<Throwable?>(null)

    /** Whether the last report went through; null before any. */
    val reportOutcome = MutableStateFlow<Boolean?>(null)

    /**
     * The id of the newest coworker message seen so far. It is null until the first list that
     * contains one.
     */
    private var lastIncomingId: String? = null

    internal val context: Context get() = application

    /** The messages shown before the server holds them (sending, uploading, failed). */
    internal val messages: MutableStateFlow<List<Message>> get() = localMessages

    /** A reply is awaited after a send. */
    internal val isSending: MutableStateFlow<Boolean> get() = composerSending

    /**
     * `resolveThreadId` is launched before the later fields are assigned. It only uses
     * `threadIdState`, the use cases and `preferredLevel`, all of which are set above it.
     */
    init {
        // With a level, the catalog is looked up by the coworker id and level together; without
        // one, by the coworker id alone.
        val profile = if (preferredLevel != null) {
            AgentCatalog.forKey(AgentKey(coworkerId, preferredLevel))
        } else {
            AgentCatalog.forId(coworkerId)
        }
        header = MutableStateFlow(profile)
        // A blank constructor id becomes null, which makes the check below start
        // `resolveThreadId`.
        threadIdState = MutableStateFlow(threadId.takeIf { it.isNotBlank() })
        threadIdFlow = threadIdState.asStateFlow()
        if (threadIdState.value == null) {
            viewModelScope.launch { resolveThreadId() }
        }
        // The quota refresh and crew fetch are fire-and-forget; their results are not read here.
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

        // `transformLatest` cancels the old thread's stream when the id changes, for example from
        // "coworker:x" to the real id. `onEach` passes every server list to `onThreadMessages`
        // before it is merged. Nothing is emitted while the id is null, so `uiState` keeps its
        // initial value until a thread id exists.
        val remoteMessages = threadIdState.filterNotNull()
            .transformLatest { id -> emitAll(observeThreadMessages(id) as Flow<List<Message>>) }
            .onEach { onThreadMessages(it) }
        // A local message is hidden once any server message has its id as `messageId` or
        // `clientRefId`. For example, local "pending-5000-2" disappears when the server copy
        // carries clientRefId "pending-5000-2". `currentUserId` and `typingUserIds` are combined
        // in only so that their changes re-run the merge.
        val mergedMessages = combine(remoteMessages, localMessages, currentUserId, typingUserIds) { remote, local, _, _ ->
            remote + local.filter { pending -> remote.none { it.messageId == pending.messageId || it.clientRefId == pending.messageId } }
        }
        // An override with the same message id replaces that message in place.
        val messages = combine(mergedMessages, messageOverrides) { list, overrides ->
            list.map { overrides[it.messageId] ?: it }
        }
        // If the quota stream fails, the error is logged and the stream ends. `stateIn` then keeps
        // the last banner, or "" if there was none.
        val quotaBanner = observeQuota(Unit)
            .map { quota -> quota.bannerText(application) }
            .catch { e -> Timber.w(e, "CoworkerDm[%s] quota stream failed", coworkerId) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), "")
        // The two maps are paired so that `baseState` fits the five-flow `combine`.
        val scoring = combine(scores, deviceSupport) { scoreMap, supportMap -> scoreMap to supportMap }
        // This calls the private six-argument `CoworkerDmUiState` builder below, which turns
        // `Message` values into rows.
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
        // `composerSending` is combined again here so that a reply being awaited can switch the
        // presence label to typing. With `WhileSubscribed(5000)` the upstream flows keep running
        // for 5 s after the last collector leaves.
        uiState = combine(fullState, presenceState, translations, composerSending, ::withLiveParts).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            initialDmState(profile),
        )

        // A null user is ignored, so the last known id, or the placeholder, stays in place.
        observeCurrentUser(Unit)
            .catch { e -> Timber.w(e, "CoworkerDm[%s] current user stream failed", coworkerId) }
            .onEach { user -> if (user != null) currentUserId.value = (user as UserProfile).userId }
            .launchIn(viewModelScope)

        // `distinctUntilChanged` together with `transformLatest` restarts the presence stream only
        // when the name really changes.
        coworkerKindName.filterNotNull().distinctUntilChanged()
            .transformLatest { name -> emitAll(observeAgentPresence(name) as Flow<ToggleEvent>) }
            .catch { e -> Timber.w(e, "CoworkerDm[%s] presence stream failed", coworkerId) }
            .onEach(::applyPresence)
            .launchIn(viewModelScope)

        // Marks each distinct thread id as read. A call still running for the old id is cancelled
        // when the id changes.
        threadIdState.filterNotNull().distinctUntilChanged()
            .transformLatest { id -> emit(markThreadRead(id)) }
            .catch { e -> Timber.w(e, "CoworkerDm[%s] mark-read stream failed", coworkerId) }
            .onEach { result -> if (result.isSuccess) unreadCountState.value = 0 }
            .launchIn(viewModelScope)

        eventSink.track(CoworkerDmOpenedEvent(coworkerId))
        // The check runs asynchronously, so `scoresOnDevice` reads false until it finishes.
        viewModelScope.launch { canScoreOnDeviceState.value = canScoreOnDevice() }
    }

    companion object {
        /** An uploaded memo replaces its placeholder; its score comes from the server or the device. */
        @JvmStatic
        fun storeUploadedVoiceMemo(viewModel: CoworkerDmViewModel, upload: VoiceMemoUpload, audio: ByteArray) {
            // Launched in the view model's scope, so the work is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch { viewModel.handleVoiceMemo(upload, audio) }
        }
    }

    private fun applyPresence(snapshot: ToggleEvent) {
        presenceState.value = snapshot
    }

    /**
     * `CancellationException` is rethrown so that scope cancellation still propagates; any other
     * failure counts as no on-device scoring.
     */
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
     * Works in two phases: a one-shot inbox lookup, then a fallback to a synthetic id and an
     * open-ended watch of the inbox to upgrade it.
     */
    internal suspend fun resolveThreadId() {
        // `runCatching` also catches `CancellationException`, which is why it is rethrown below
        // instead of being logged.
        val lookup = runCatching {
            // This waits for a non-null user with no timeout; only the inbox read below is limited
            // to 5 s.
            val userId = (observeCurrentUser(Unit) as Flow<UserProfile?>).filterNotNull().first().userId
            // If the inbox does not emit within 5 s, the result is treated as an empty list and
            // the code falls through to the synthetic id.
            val threads = withTimeoutOrNull(5000L) { (observeInbox(userId) as Flow<List<InboxThread>>).first() }
            (threads ?: emptyList()).firstNotNullOfOrNull { matchThread(it) }
        }
        // A match returns from `resolveThreadId` itself, because the return is non-local from an
        // inline lambda, so both the fallback and the re-watch are skipped.
        lookup.onSuccess { resolved ->
            if (resolved != null) {
                Timber.d("CoworkerDm[%s] resolved threadId = %s", coworkerId, resolved)
                threadIdState.value = resolved
                return
            }
            Timber.w("CoworkerDm[%s] inbox had no matching thread \u2014 falling back to synthetic id", coworkerId)
        }
        lookup.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            Timber.w(error, "CoworkerDm[%s] inbox lookup failed; using synthetic id", coworkerId)
        }
        // Uses the same format as `getThreadId`, so sends made before resolution and after the
        // fallback go to the same id.
        threadIdState.value = "coworker:$coworkerId"

        // Keep watching the inbox so the synthetic id can be upgraded once the real thread appears.
        val rewatch = runCatching {
            // Suspends until some inbox emission contains a matching thread, with no timeout, so
            // it lasts as long as `viewModelScope`.
            val userId = (observeCurrentUser(Unit) as Flow<UserProfile?>).filterNotNull().first().userId
            (observeInbox(userId) as Flow<List<InboxThread>>)
                .first { threads -> threads.any { matchThread(it) != null } }
                .firstNotNullOfOrNull { matchThread(it) }
        }
        rewatch.getOrNull()?.let { upgradeThreadId(it) }
        rewatch.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            Timber.w(error, "CoworkerDm[%s] inbox re-watch failed; keeping synthetic id", coworkerId)
        }
    }

    /**
     * On success the outcome carries the number of forgotten memories; on failure it carries 0 and
     * `failed = true`. Both are stamped with `nowMillis`.
     */
    private suspend fun forgetCascade(messageId: String, threadId: String) {
        forgetThread(ForgetThreadUseCase.Input(threadId))
            .onSuccess { count ->
                forgetOutcomeState.value = ForgetOutcome(messageId, count, nowMillis(), threadId, false)
            }
            .onFailure { e ->
                Timber.w(e, "Forget cascade failed for %s \u2014 UI keeps the unsent overlay", messageId)
                forgetOutcomeState.value = ForgetOutcome(messageId, 0, nowMillis(), threadId, true)
            }
    }

    /**
     * A server assessment wins and is recorded without a cache key. Otherwise the memo's pending
     * turn is skipped, the audio is scored, and only if no score resulted is device support
     * checked to explain why.
     */
    private suspend fun handleVoiceMemo(memo: VoiceMemoMessage, audioBytes: ByteArray) {
        val assessment = memo.assessment
        if (assessment != null) {
            recordScore(memo.id, assessment.overallScore, null)
            return
        }
        memo.pendingTurnId?.let { voiceMemoScorer.skipUnanswerable(it) }
        memo.audio?.let { scoreVoiceMemo(it, audioBytes, memo.id) }
        if (scores.value[memo.id] == null) {
            checkDeviceSupport(memo.id)
        }
    }

    /**
     * Setting the id restarts the message and mark-read streams; the direct `markThreadRead` call
     * below only logs a failure.
     */
    suspend fun upgradeThreadId(threadId: String) {
        Timber.d("CoworkerDm[%s] upgraded synthetic id -> real threadId = %s", coworkerId, threadId)
        threadIdState.value = threadId
        markThreadRead(threadId).exceptionOrNull()?.let { e ->
            Timber.w(e, "CoworkerDm[%s] markRead on resolve failed for %s", coworkerId, threadId)
        }
    }

    /**
     * Throws the recording away: it resets the recorder without calling `stop()`, so nothing is
     * uploaded.
     */
    fun stopRecording() {
        if (!isRecordingState.value) return
        isRecordingState.value = false
        voiceNoteState.value = VoiceNoteState.Idle
        recordingStartedAt = 0L
        voiceRecorder.reset()
    }

    /**
     * Renaming a local message to its server id keeps it on screen until the server list holds
     * that id, and then the merge hides it by `messageId`.
     */
    fun reconcileMessage(localId: String, serverId: String, sourceId: String) {
        localMessages.update { list ->
            list.map { if (it.messageId == localId) it.copy(messageId = serverId, clientRefId = sourceId) else it }
        }
    }

    /**
     * Falls back to the synthetic id even while resolution is still under way.
     */
    fun getThreadId(): String = threadIdState.value ?: "coworker:$coworkerId"

    /**
     * The check runs on the session's own dispatcher. A result that is not an
     * `UnsupportedDeviceState`, and any failure, become null, so only an unsupported outcome is
     * recorded.
     */
    suspend fun checkDeviceSupport(messageId: String) {
        val unsupported = try {
            withContext(deviceCapabilities.dispatcher) { deviceCapabilities.checkDeviceSupport() } as? UnsupportedDeviceState
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "CoworkerDm[%s] device support check failed", coworkerId)
            null
        }
        if (unsupported != null) {
            deviceSupport.update { it + (messageId to unsupported) }
        }
    }

    /**
     * `&&` binds tighter than `||`, so a thread matches when the preferred level equals its
     * persona, or when `agentId` equals `coworkerId` ignoring case; for example, coworker "sarah"
     * matches agentId "SARAH". Threads with a null `agentId` never match.
     */
    fun matchThread(thread: InboxThread): String? {
        val peer = thread.agentId
        if (peer != null) {
            if (preferredLevel != null && thread.persona?.let(::personaFromKey) == preferredLevel || peer.equals(coworkerId, ignoreCase = true)) {
                return thread.threadId
            }
        }
        return null
    }

    /**
     * Scores each audio only once. A repeat call for the same audio id just reuses its cached
     * score.
     */
    suspend fun scoreVoiceMemo(audio: VoiceMemoAudio, audioBytes: ByteArray, messageId: String) {
        val audioId = audio.id
        // An audio already in flight only reuses a cached score.
        if (!processingSyntheticIds.add(audioId)) {
            cachedScores[audioId]?.let { recordScore(messageId, it, null) }
            return
        }
        pendingAudio[audioId] = audioBytes
        // `UNDISPATCHED` subscribes to late results before `process` starts, so a late score
        // cannot slip past.
        val watcher = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            voiceMemoScorer.observeLateResult(audioId).filterNotNull().collect { turn ->
                recordScore(messageId, turn.overallScore, audioId)
            }
        }
        // If `process` throws, the watcher stops and the id is released so a later call can retry;
        // the bytes are dropped in every case.
        val result = try {
            voiceMemoScorer.process(audio, audioBytes, messageId)
        } catch (e: Throwable) {
            watcher.cancel()
            processingSyntheticIds.remove(audioId)
            throw e
        } finally {
            pendingAudio.remove(audioId)
        }
        // `Confirmed` is final, so watching stops. `Provisional` keeps the watcher, so a late
        // result can overwrite the score. `NoScore` releases the id so the audio can be scored
        // again.
        when (result) {
            is VoiceMemoPaResult.Confirmed -> {
                watcher.cancel()
                recordScore(messageId, result.turn.overallScore, audioId)
            }
            is VoiceMemoPaResult.Provisional -> recordScore(messageId, result.turn.overallScore, audioId)
            VoiceMemoPaResult.NoScore -> {
                watcher.cancel()
                processingSyntheticIds.remove(audioId)
            }
        }
    }

    /**
     * The score replaces any earlier one for the message. For example, a provisional 72.0 followed
     * by a late 80.0 leaves scores[id] = 80.0.
     */
    fun recordScore(messageId: String, score: Double, cacheKey: String?) {
        if (cacheKey != null) {
            cachedScores[cacheKey] = score
        }
        scores.update { it + (messageId to score) }
    }

    /**
     * Releases the recorder; the coroutines in `viewModelScope` are cancelled by `ViewModel`
     * itself.
     */
    public override fun onCleared() {
        voiceRecorder.reset()
    }

    // ---- The DM screen's actions and the state's parts (this version's CoworkerDmUiState) ----

    fun updateDraft(text: String) {
        composerDraft.value = text
    }

    /** Sends the draft: shown at once as pending, then as the server's copy; a failure marks it failed. */
    fun sendText() {
        // The draft is trimmed first, so a draft of only spaces is not sent.
        val text = composerDraft.value.trim()
        if (text.isEmpty()) return
        val threadId = getThreadId()
        // For example, with `nowMillis` at 5000 and two local messages, the id is
        // "pending-5000-2".
        val localId = "pending-${nowMillis()}-${localMessages.value.size}"
        localMessages.update { it + localMessage(localId, threadId, TextContent2(text)) }
        composerDraft.value = ""
        eventSink.track(MessageSentEvent(coworkerId, text.length))
        // Called before the send is launched, so the typing state shows at once.
        awaitReply()
        pendingJob = viewModelScope.launch {
            // The local id is sent as the client reference, which the merge compares with the
            // server copy's `clientRefId`.
            sendMessage(SendText(threadId, text, localId))
                .onSuccess { sent -> reconcileMessage(localId, sent.messageId, localId) }
                .onFailure { e ->
                    Timber.w(e, "CoworkerDm[%s] send failed", coworkerId)
                    // The "-failed" suffix makes the row show as failed rather than pending, and
                    // keeps the merge from ever hiding it.
                    localMessages.update { list -> list.map { if (it.messageId == localId) it.copy(messageId = "$localId-failed") else it } }
                    // For a quota error the paywall is shown; `showUploadError` returns early for
                    // it, so no error message appears as well.
                    if (e is QuotaExceededException) {
                        paywallSource = "MESSAGES"
                        paywallMessage.value = application.getString(R.string.chat_messages_quota)
                        paywallError.value = e
                    }
                    showUploadError(e)
                }
        }
    }

    /** Unsends one of the user's messages; on success the thread's memories are forgotten ([forgetOutcome]). */
    fun unsay(message: ThreadMessage) {
        // The id is marked as pending before the coroutine starts, so the row can reflect it at
        // once.
        _pendingMessages.update { it + message.messageId }
        viewModelScope.launch { unsayMessageCoroutine(getThreadId(), message) }
    }

    /**
     * Clears the pending mark after the forget step, whether that step succeeded or failed.
     */
    internal suspend fun forgetThreadCascade(messageId: String, threadId: String) {
        forgetCascade(messageId, threadId)
        _pendingMessages.update { it - messageId }
    }

    fun report(message: ThreadMessage, reason: ReportReason) {
        viewModelScope.launch {
            val input = ReportContentUseCase.Input(reason, message.messageId, message.text, getThreadId(), coworkerId)
            // Each report overwrites the outcome: true if the report went through, false if it
            // failed.
            reportOutcome.value = reportContent(input).onFailure { e -> Timber.e(e, "Report failed for %s", message.messageId) }.isSuccess
        }
    }

    /**
     * A failed translation is only logged and leaves `translations` unchanged.
     */
    fun translate(message: ThreadMessage) {
        viewModelScope.launch {
            translationService.translate(message.messageId, null)
                .onSuccess { t -> translations.update { it + (message.messageId to TranslationState(t)) } }
                .onFailure { e -> Timber.w(e, "CoworkerDm[%s] translation failed", coworkerId) }
        }
    }

    /** Starts the mic (16 kHz PCM through [VoiceRecorder]); without the permission it does not start. */
    fun startRecording() {
        // Recording starts only when it is not already running and the recorder reports that it
        // started.
        if (isRecordingState.value || !voiceRecorder.start()) return
        recordingStartedAt = nowMillis()
        isRecordingState.value = true
        voiceNoteState.value = VoiceNoteState.Recording
    }

    /** Stops the mic and uploads the memo ([CoworkerDmVoiceMemoSuspendLambda]); it shows as transcribing until then. */
    fun stopAndSendVoiceMemo() {
        // The recording flags are cleared before the stop result is known; if `stop()` fails,
        // nothing is added to the thread.
        if (!isRecordingState.value) return
        isRecordingState.value = false
        voiceNoteState.value = VoiceNoteState.Idle
        recordingStartedAt = 0L
        viewModelScope.launch {
            val recording = voiceRecorder.stop().getOrNull() ?: return@launch
            // The duration has a floor of 1 s; for example, 0.4 s truncates to 0 and becomes 1.
            val duration = maxOf(1, recording.durationSeconds.toInt())
            // The "pending-" prefix makes the placeholder row show as pending.
            val localId = "pending-${nowMillis()}-voice"
            val placeholder = VoiceContent("", duration, application.getString(R.string.dms_voice_transcribing))
            localMessages.update { it + localMessage(localId, getThreadId(), placeholder) }
            awaitReply()
            CoworkerDmVoiceMemoSuspendLambda(this@CoworkerDmViewModel, localId, recording.data, duration, "audio/wav", localId).run()
        }
    }

    /** The paywall prompt was dismissed or followed. */
    fun dismissPaywall() {
        // `paywallSource` is left as it was.
        paywallError.value = null
        paywallMessage.value = null
    }

    fun dismissError() {
        errorState.value = null
    }

    /** Whether the device scores memos itself (the upload then asks the server for a PA request). */
    internal val scoresOnDevice: Boolean get() = canScoreOnDeviceState.value

    /** A send or upload the server refused (other than a cap) shows as an error. */
    internal fun showUploadError(error: Throwable) {
        // The awaited-reply state ends even for quota errors, before the early return.
        composerSending.value = false
        typingJob?.cancel()
        if (error is QuotaExceededException) return
        // Two exact exception messages map to localized strings; any other error shows its
        // message, or its `toString()` when the message is null.
        val text = when {
            error is IllegalArgumentException && error.message == "audio too long" -> application.getString(R.string.chat_dm_voice_too_long)
            error is IllegalStateException && error.message == "transcription failed" -> application.getString(R.string.chat_dm_voice_unheard)
            else -> error.message ?: error.toString()
        }
        errorState.value = Effect.ShowError(text)
    }

    /** The thread as [observeInbox] lists it, once it does. */
    fun observeThread(threadId: String): Flow<InboxThread?> =
        (observeInbox(currentUserId.value) as Flow<List<InboxThread>>).map { list -> list.firstOrNull { it.threadId == threadId } }

    /**
     * Each list from the server: the first brings in the stored translations; a new message from the coworker
     * ends the wait for a reply and is acknowledged as read.
     */
    internal fun onThreadMessages(list: List<Message>) {
        // `compareAndSet` lets hydration start only once, even if lists arrive close together.
        if (isBootstrapped.compareAndSet(false, true)) {
            viewModelScope.launch { CoworkerDmContinuation(this@CoworkerDmViewModel).hydrateTranslations(getThreadId()) }
        }
        // The newest coworker message in the list; a list without one changes nothing.
        val incoming = list.lastOrNull { it.senderId.equals(coworkerId, ignoreCase = true) } ?: return
        // A re-emission with the same newest coworker message does not end an awaited reply.
        if (incoming.messageId == lastIncomingId) return
        val first = lastIncomingId == null
        lastIncomingId = incoming.messageId
        // The first coworker message seen is only recorded as a baseline, so history loaded on
        // open ends no wait. If A is newest on open and reply B arrives later, B clears the
        // sending state and marks it read.
        if (first) return
        composerSending.value = false
        typingJob?.cancel()
        viewModelScope.launch { CoworkerDmContinuation(this@CoworkerDmViewModel).markLiveRead() }
    }

    /**
     * Cancels any earlier typing job, so only one `coworkerDmCoroutine` runs at a time.
     */
    private fun awaitReply() {
        composerSending.value = true
        typingJob?.cancel()
        typingJob = viewModelScope.launch { coworkerDmCoroutine(2, this@CoworkerDmViewModel) }
    }

    /**
     * The id is passed twice, and the sender is `currentUserId` as it is at the moment of
     * creation.
     */
    private fun localMessage(id: String, threadId: String, content: MessageContent) =
        Message(id, currentUserId.value, threadId, content, nowMillis(), persistentListOf<Any>(), null, null, id, null)

    /** The state before the thread loads: the coworker's header, no messages. */
    private fun initialDmState(profile: AgentEntry) = CoworkerDmUiState(
        CoworkerPhase.Loading, coworkerId, profile.persona ?: preferredLevel ?: Level2.SARAH, profile.displayNameCaps, profile.roleCaps,
        PresenceState.Online, application.getString(R.string.dms_agent_presence_online), false, false, "", true,
        persistentListOf<ThreadMessage>(), "", false, "",
    )

    /** This version's state from the view model's parts: the messages as rows, with scores as captions. */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    private fun CoworkerDmUiState(
        messages: List<Message>,
        header: AgentEntry,
        quotaBanner: String,
        dismissedOverlayIds: Set<String>,
        scores: Map<String, Double>,
        deviceSupport: Map<String, UnsupportedDeviceState>,
    ): CoworkerDmUiState {
        // The clock is read once per build, so all rows share one "now"; relative times refresh
        // only when an input re-emits.
        val now = nowMillis()
        val rows = messages.map { m -> threadMessageOf(m, now, scores[m.messageId]) }
        // With no messages this is 0, so the day separator is "".
        val last = messages.maxOfOrNull { it.timestamp } ?: 0L
        return CoworkerDmUiState(
            if (rows.isEmpty()) CoworkerPhase.Empty else CoworkerPhase.Content, coworkerId,
            header.persona ?: preferredLevel ?: Level2.SARAH, header.displayNameCaps, header.roleCaps, PresenceState.Online,
            application.getString(R.string.dms_agent_presence_online), false, false, "", true, rows.toImmutableList(),
            if (last > 0L) formatTimestampRelative(last, now).uppercase(Locale.ROOT) else "", false, quotaBanner,
        )
    }

    /**
     * A voice message with a null transcript uses the fallback string, and a blank audio URL
     * becomes null.
     */
    private fun threadMessageOf(m: Message, now: Long, score: Double?): ThreadMessage {
        val (text, duration, audioUrl) = when (val c = m.content) {
            is TextContent2 -> Triple(c.text, null, null)
            is VoiceContent -> Triple(c.transcript ?: application.getString(R.string.dms_voice_note_fallback), c.durationSec, c.audioUrl.ifBlank { null })
            is SystemContent -> Triple(c.text, null, null)
            else -> Triple("", null, null)
        }
        // A message counts as the user's own when the sender is neither the coworker nor
        // "aimatee", compared ignoring case.
        val mine = !m.senderId.equals(coworkerId, ignoreCase = true) && !m.senderId.equals("aimatee", ignoreCase = true)
        // A caption is added only for a score above 0, and `toInt` truncates it, so 87.9 shows as
        // 87.
        val shown = if (score != null && score > 0.0) "$text\n\n" + application.getString(R.string.dms_voice_pronunciation_caption, score.toInt()) else text
        // An unsent message is detected only by a system message whose text is exactly "Message
        // unsent". The pending and failed flags below come from the id: "pending-5000-2" is
        // pending, while "pending-5000-2-failed" is failed and not pending.
        val unsent = m.content is SystemContent && m.content.text == "Message unsent"
        return ThreadMessage(
            m.messageId, if (mine) AgentSender else CheckinSender, shown, formatTimestampRelative(m.timestamp, now), m.timestamp,
            duration, audioUrl, m.shadowBestScore, m.corrections, m.suggestedRewrite, m.replyHint,
            m.messageId.startsWith("pending-") && !m.messageId.endsWith("-failed"), m.messageId.endsWith("-failed"), false, unsent,
            persistentListOf<Any>(), m.senderId, null, 0,
        )
    }

    /** The live parts over the built state: the coworker's presence, the translations, a reply awaited. */
    private fun withLiveParts(
        state: CoworkerDmUiState,
        runtime: ToggleEvent?,
        translated: Map<String, TranslationState>,
        awaiting: Boolean,
    ): CoworkerDmUiState {
        // The checks run in order and `paused` comes first, so a paused agent shows as paused
        // whatever its presence.
        val (presence, label) = when {
            runtime == null -> PresenceState.Online to state.presenceLabelCaps
            runtime.paused -> PresenceState.Offline to application.getString(R.string.dms_agent_presence_paused)
            runtime.presence == Presence.OFFLINE -> PresenceState.Offline to application.getString(R.string.dms_agent_presence_offline)
            runtime.presence == Presence.AWAY -> PresenceState.OutOfOffice to application.getString(R.string.dms_agent_presence_ooo)
            else -> PresenceState.Online to application.getString(R.string.dms_agent_presence_online)
        }
        // Rows that have a translation entry are copied with it; all other rows pass through
        // unchanged.
        val rows = (state.messages as List<ThreadMessage>).map { row ->
            translated[row.messageId]?.let { ThreadMessage.copy(row, null, it, 0x4 or 0x4000) } ?: row
        }
        // The typing label replaces the presence label while a reply is awaited, unless the agent
        // is paused.
        return CoworkerDmUiState(
            state.phase, state.agentId, state.persona, state.nameCaps, state.roleCaps, presence,
            if (awaiting && runtime?.paused != true) application.getString(R.string.dms_presence_typing, state.nameCaps) else label,
            runtime?.paused == true, awaiting, state.composerDraft, state.composerEnabled, rows.toImmutableList(),
            state.daySeparatorCaps, state.offlineBanner, state.voiceQuotaLabel,
        )
    }
}
