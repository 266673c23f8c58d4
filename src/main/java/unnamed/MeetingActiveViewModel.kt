/*
 * Runs an active meeting screen. Events from the room socket are folded by a pure reducer into one
 * `MutableStateFlow` of UI state, which is exposed as `state`. Microphone chunks from the audio
 * pipeline are sent at once when the user holds the floor, or queued until they do. Each send gets
 * a rising sequence number, is copied into the meeting recorder, and on turn close is joined with
 * the turn's earlier chunks into a clip for the clip store. Start is retried with backoff, a
 * one-second loop ticks the session countdown, and ending runs once through `end`, which finalizes
 * the meeting and then picks Review or Home. `onRoomEvent` joins the crew fetch before handling
 * each event, because agents' lines are attributed through the personas that fetch fills in.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.core.navigation.MeetingExitGuard
import com.fennolor.aimatee.domain.usecase.meeting.CedeTurnUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FinalizeMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingRoomUseCase
import com.fennolor.aimatee.domain.usecase.meeting.PokeMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.RaiseHandUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SendMeetingAudioUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SetMeetingPausedUseCase
import com.fennolor.aimatee.domain.usecase.meeting.StartMeetingUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Base64

/**
 * The three nullable collaborators are optional: when one is null, the action that needs it
 * (marking the exit, ceding the floor, telling the server about a pause) is skipped.
 */
class MeetingActiveViewModel(
    val meetingId: String,
    private val startMeetingUseCase: StartMeetingUseCase,
    private val observeMeetingRoomUseCase: ObserveMeetingRoomUseCase,
    val raiseHandUseCase: RaiseHandUseCase,
    private val sendMeetingAudioUseCase: SendMeetingAudioUseCase,
    private val pokeMeetingUseCase: PokeMeetingUseCase,
    private val finalizeMeetingUseCase: FinalizeMeetingUseCase,
    private val fetchCrewUseCase: FetchCrewUseCase,
    private val authSession: AuthSession,
    private val audioPipeline: CallAudioPipeline,
    private val meetingRecorder: MeetingRecorder,
    private val clipStore: CallTurnAudioStore,
    private val exitGuard: MeetingExitGuard?,
    private val cedeTurnUseCase: CedeTurnUseCase?,
    private val setMeetingPausedUseCase: SetMeetingPausedUseCase?,
) : ViewModel() {

    /**
     * All deadline, countdown and duration arithmetic reads the time through this, in epoch
     * milliseconds.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }

    /** PCM of the user's current turn, joined into one clip when the turn closes. */
    private val pendingAudio = ArrayList<ByteArray>()

    /**
     * Holds the last `refreshCrew` fetch so a new one is not started while it is still active.
     */
    private var crewJob: Job? = null

    /**
     * Seeded with the placeholder topics and goals built in `initialState`; every later change
     * goes through `update`, mostly via `reduce`.
     */
    private val activeUiState = MutableStateFlow(initialState(meetingId))

    val activeFlow = audioPipeline.activeFlow

    /**
     * `WhileSubscribed(5_000L)` keeps the upstream shared for five seconds after the last
     * collector leaves. The initial value is whatever the backing flow holds at construction.
     */
    val state: StateFlow<MeetingActiveUiState> =
        activeUiState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000L),
            activeUiState.value,
        )

    private var startRequested = false

    /** Latched once the end-of-meeting sequence has started, so a second end request only runs its callback. */
    private var finalizing = false

    /**
     * Set only when the finalize call succeeds and reports the meeting as not reviewed. It is read
     * by `shouldSkipReview`.
     */
    @Volatile
    private var noReviewReported = false

    /**
     * Stays `NATURAL` until `end` stores the mode it was given; `shouldSkipReview` treats `EXIT`
     * as always skipping the review.
     */
    @Volatile
    private var conversationMode: ReviewMode = ReviewMode.NATURAL

    private val createdAtMillis = System.currentTimeMillis()

    /**
     * Maps agent id to persona, filled in when `crewLoad` succeeds. While it is empty, agent
     * transcript lines fall back to the host persona.
     */
    private var personas: Map<String, Persona> = emptyMap()

    /**
     * Incremented before every send, so the first chunk goes out with seq 1 and each chunk, queued
     * or not, takes the next number in send order.
     */
    private var turnSeq = 0

    /**
     * A one-shot latch: `maybeResumeListening` clears it just before restarting capture.
     */
    private var resumeListeningArmed = false

    private var firstConnect = true

    /** Captured chunks held back while someone else has the floor. */
    private val pendingTurns = ArrayDeque<AudioChunk>()

    /**
     * Set when a held-back chunk closes a turn, so the hand is lowered once the queue is drained.
     */
    private var flushPending: Boolean = false

    private var startJob: Job? = null

    private var reconnecting = false

    private var handRaisePending = false

    /**
     * `restartPoke` cancels the previous poke before launching a new one, so at most one runs.
     */
    private var pokeJob: Job? = null

    /**
     * Cancelled and cleared in `stopRecording` along with `levelJob`.
     */
    private var captureJob: Job? = null


    private var levelJob: Job? = null

    @Volatile
    private var levelStreaming = false

    @Volatile
    private var lastLevelAtMillis = 0L

    @Volatile
    private var lastLevel = 0f

    /**
     * When true, `navigateIfIdle` sends the screen to its exit destination once the pipeline stops
     * playing, then clears the flag.
     */
    @Volatile
    private var exitAfterPlayback = false

    @Volatile
    private var playbackActive = false

    /**
     * Replaced on each `stopRecording`, which cancels any earlier drain first.
     */
    private var replyJob: Job? = null

    private var timerJob: Job? = null

    private var noticeJob: Job? = null

    /**
     * Latched by `tickTimer` so the floor is ceded at most once when time runs out.
     */
    private var cedeRequested = false

    /**
     * The analytics event goes out only when `authSession` also implements `EventBus`; otherwise
     * the cast yields null and nothing is tracked.
     */
    init {
        (authSession as? EventBus)?.track(MeetingStarted(meetingId))
        // Events are collected one at a time for the view model's lifetime, so a suspension inside
        // `onRoomEvent` (the crew join, a flush) holds back the next event.
        viewModelScope.launch {
            (observeMeetingRoomUseCase(meetingId) as Flow<MeetingEvent>).collect { event ->
                onRoomEvent(event)
            }
        }
        // Only the last attempt's failure reaches the UI; a null exception message is shown as
        // "error".
        viewModelScope.launch {
            startWithRetry().exceptionOrNull()?.let { error ->
                activeUiState.update { it.copy(error = error.message ?: "error") }
            }
        }
        // Every captured chunk is routed through `onAudioChunk`, which either sends it or holds it
        // until the user has the floor.
        audioPipeline.capturedChunks.onEach { onAudioChunk(it) }.launchIn(viewModelScope)
        // Each emission of the speaking flag gives `maybeResumeListening` a chance to restart
        // capture.
        audioPipeline.isSpeaking.onEach { maybeResumeListening() }.launchIn(viewModelScope)
        // When audio focus returns, the server-side pause is lifted.
        audioPipeline.focusRegained.onEach { resumeServerPause() }.launchIn(viewModelScope)
        // Every connection change retries sending the held-back chunks.
        audioPipeline.isConnected.onEach { flushQueuedTurns() }.launchIn(viewModelScope)
        // Every playback change re-checks whether a deferred exit can now navigate.
        audioPipeline.isPlaying.onEach { navigateIfIdle() }.launchIn(viewModelScope)
    }

    /**
     * Pure apart from `clock()` in the `SessionLimits` branch. Every event type returns a state,
     * and the no-op types return the input unchanged.
     */
    private fun reduce(state: MeetingActiveUiState, event: MeetingRoomEvent): MeetingActiveUiState =
        when (event) {
            is MeetingRoomEvent.RoomSnapshot -> {
                // The local user id comes from the first participant with role `USER`; if there is
                // none, the previous id is kept.
                val userId = event.participants.firstOrNull { it.role == ParticipantRole.USER }?.id
                    ?: state.localUserId
                state.copy(
                    roomStatus = event.status,
                    localUserId = userId,
                    participants = event.participants,
                    topics = event.topics,
                    currentSpeakerId = event.currentSpeakerId,
                    activeTopicId = event.activeTopicId,
                    roomLive = event.live,
                    connection =
                        if (state.connection == ConnectionState.CONNECTING) ConnectionState.CONNECTED else state.connection,
                )
            }
            is MeetingRoomEvent.SpeakerChanged -> {
                val speakerId = event.speakerId
                val outcome = state.turnOutcome
                val awaiting = state.awaitingReply
                // The literal id "me" is treated as the local user as well as `localUserId`.
                val isMe = speakerId == state.localUserId || speakerId == "me"
                val cleared = state.clearLiveCaption()
                val topic = event.topicId ?: state.activeTopicId
                // When the user takes the floor, their raised hand is cleared locally and their id
                // is removed from the raised list.
                val handRaised = if (isMe) false else state.isUserHandRaised
                var hands = state.raisedHands
                if (isMe) {
                    hands = hands.filter { it != speakerId }.toPersistentList()
                }
                cleared.copy(
                    awaitingReply = if (isMe) awaiting else false,
                    userTurnPending = if (isMe) state.userTurnPending else false,
                    turnOutcome =
                        if (isMe) outcome else if (!awaiting || state.isEnded()) outcome else TurnOutcome.MOVED_ON,
                    currentSpeakerId = speakerId,
                    agentSpeakerId = if (isMe) null else speakerId,
                    activeTopicId = topic,
                    raisedHands = hands,
                    isUserHandRaised = handRaised,
                )
            }
            is MeetingRoomEvent.HandRaised -> {
                val raised = event.raised
                val participantId = event.participantId
                val hands =
                    if (raised) {
                        // Raising an already raised hand leaves the list unchanged, so ids never
                        // repeat.
                        if (state.raisedHands.contains(participantId)) {
                            state.raisedHands
                        } else {
                            (state.raisedHands + participantId).toPersistentList()
                        }
                    } else {
                        state.raisedHands.filter { it != participantId }.toPersistentList()
                    }
                val isMe = participantId == state.localUserId || participantId == "me"
                state.copy(
                    raisedHands = hands,
                    isUserHandRaised = if (isMe) raised else state.isUserHandRaised,
                )
            }
            is MeetingRoomEvent.TopicChanged ->
                state.copy(topicChecklist = event.checklist, activeTopicId = event.topicId)
            is MeetingRoomEvent.ConnectionChanged ->
                state.copy(connection = event.state, connectionDetail = event.detail)
            is MeetingRoomEvent.TranscriptReceived -> {
                val text = event.text
                val isFinal = event.isFinal
                val speakerId = event.speakerId
                val outcome = state.turnOutcome
                val isMe = speakerId == state.localUserId || speakerId == "me"
                val line = TranscriptLine(
                    if (isMe) TranscriptSpeaker.User else TranscriptSpeaker.Agent(personas[speakerId] ?: state.hostPersona),
                    text,
                )
                // A user partial only updates the live caption; a blank partial clears it to null.
                if (isMe && !isFinal) {
                    state.copy(userPartialCaption = if (!text.isBlank()) text else null)
                } else if (isMe) {
                    // A blank final line still closes the turn but does not count as one.
                    val transcript = (state.transcript + line).toPersistentList()
                    // Example: finals "ok" and then "" add two transcript lines but raise the
                    // count by only one.
                    val turns = state.userTurnCount + (if (!text.isBlank()) 1 else 0)
                    state.copy(
                        transcript = transcript,
                        awaitingReply = false,
                        userTurnPending = false,
                        turnOutcome = if (!text.isBlank()) null else outcome,
                        userTurnCount = turns,
                        agentSpeakerId = null,
                        userPartialCaption = null,
                    )
                } else {
                    val bubble = AgentBubble(speakerId, line, isFinal, false)
                    val bubbles = state.agentBubbles
                    val last = bubbles.lastOrNull()
                    // An unfinished bubble from the same speaker is replaced rather than appended.
                    val updated =
                        if (last != null && last.speakerId == speakerId && !last.isFinal) {
                            // The replacement keeps the replaced bubble's `isVoiced` flag, so a
                            // later partial or final does not reset it.
                            bubbles.toPersistentList().set(bubbles.size - 1, bubble.copy(isVoiced = last.isVoiced))
                        } else {
                            (bubbles + bubble).toPersistentList()
                        }
                    state.copy(agentBubbles = updated).promoteFinalBubbles().copy(
                        awaitingReply = false,
                        userTurnPending = false,
                        turnOutcome = if (state.awaitingReply && !state.isEnded()) TurnOutcome.MOVED_ON else outcome,
                        agentSpeakerId = null,
                    )
                }
            }
            is MeetingRoomEvent.HandQueueChanged -> {
                val size = event.size
                // A negative size becomes 0 and the position is kept within 0..size. Example: size
                // 4 with position 7 gives position 4; size -2 with position 3 gives 0 and 0.
                val clamped = if (size < 0) 0 else size
                state.copy(
                    handQueuePosition = event.position.coerceIn(0, if (size < 0) 0 else size),
                    handQueueSize = clamped,
                )
            }
            is MeetingRoomEvent.AgentThinking -> state
            is MeetingRoomEvent.AgentSpeaking -> state
            is MeetingRoomEvent.ParticipantJoined -> state
            is MeetingRoomEvent.ParticipantLeft -> state
            is MeetingRoomEvent.PokeAcknowledged -> state
            MeetingRoomEvent.Heartbeat -> state
            is MeetingRoomEvent.AgentTurnEnded -> {
                val awaiting = state.awaitingReply
                // Acts only if an agent was speaking or a reply was awaited; otherwise the state
                // is returned as is.
                if (state.agentSpeakerId != null || awaiting) {
                    state.copy(
                        awaitingReply = false,
                        userTurnPending = false,
                        turnOutcome = if (awaiting && !state.isEnded()) TurnOutcome.MOVED_ON else state.turnOutcome,
                        agentSpeakerId = null,
                    )
                } else {
                    state
                }
            }
            is MeetingRoomEvent.TurnAccepted -> state
            is MeetingRoomEvent.TurnEvaluated ->
                state.copy(
                    awaitingReply = false,
                    userTurnPending = false,
                    turnOutcome = if (event.retry) TurnOutcome.RETRY else TurnOutcome.MOVED_ON,
                    userPartialCaption = null,
                )
            is MeetingRoomEvent.SessionEnded -> {
                val code = event.code
                val detail = event.detail
                // Codes and details are compared without regard to case. Example: code "time_up"
                // with detail "quota reached" gives `TIME_UP_QUOTA`. `WRAP_UP_ACCEPTED` is looked
                // for in the detail only when the code is neither of the two named codes.
                val reason =
                    if (code.equals("PAUSE_TIMEOUT", ignoreCase = true)) {
                        MeetingEndReason.PAUSED_TOO_LONG
                    } else if (code.equals("TIME_UP", ignoreCase = true)) {
                        if (detail.contains("QUOTA", ignoreCase = true)) {
                            MeetingEndReason.TIME_UP_QUOTA
                        } else {
                            MeetingEndReason.TIME_UP_MAX_LENGTH
                        }
                    } else if (detail.contains("WRAP_UP_ACCEPTED", ignoreCase = true)) {
                        MeetingEndReason.WRAP_UP_ACCEPTED
                    } else {
                        MeetingEndReason.OTHER
                    }
                state.copy(session = state.session.copy(endReason = reason))
            }
            is MeetingRoomEvent.SessionLimits -> {
                val session = state.session
                val now = clock()
                // Negative server values are clamped to zero before any deadline is derived.
                val remaining = event.remainingSeconds.coerceAtLeast(0)
                val grace = event.graceSeconds.coerceAtLeast(0)
                // A paused session has no running deadline.
                val deadline = if (!session.isPaused) remaining * 1000L + now else null
                state.copy(
                    session = session.copy(
                        remainingSeconds = remaining,
                        graceSeconds = grace,
                        deadlineAtMillis = deadline,
                        wrapUpOffered = session.wrapUpOffered || event.wrapUpOffered,
                        warning = event.warning ?: session.warning,
                        canExtend = event.canExtend,
                    ),
                )
            }
            is MeetingRoomEvent.SessionNotice ->
                state.copy(session = state.session.copy(notice = event.notice))
            is MeetingRoomEvent.CrewUpdate -> {
                val crew = event.crew
                val invitedIds = event.invitedIds
                val roomCrew = state.roomCrew
                // An empty crew list is ignored, so a failed or empty fetch cannot wipe the
                // current crew.
                if (crew.isEmpty()) {
                    state
                } else {
                    // Members the user already selected keep their local copy.
                    val selected = state.availableCrew.filter { it.isSelected }.associateBy { it.id }
                    // When the server sends a member as unselected but the user had selected them,
                    // the local selected copy wins.
                    val merged = crew.map { member ->
                        if (!member.isSelected) selected[member.id] ?: member else member
                    }
                    val roomIds = roomCrew.map { it.id }.toSet()
                    // Only invited, selected members who are neither already in the room nor
                    // previously selected locally are appended. With an empty `invitedIds`,
                    // nothing is added.
                    val added = merged.filter { member ->
                        member.id in invitedIds && member.isSelected && member.id !in roomIds &&
                            !selected.containsKey(member.id)
                    }
                    state.copy(
                        availableCrew = merged.toPersistentList(),
                        roomCrew = (roomCrew + added).toPersistentList(),
                    )
                }
            }
            is MeetingRoomEvent.GoalsUpdated -> state.copy(goals = event.goals)
            is MeetingRoomEvent.RoomError -> {
                val code = event.code
                // `meeting_ended` is not shown as an error. It sets `ROOM_CLOSED` only when no end
                // reason exists yet and the room is live. Any other code shows the message, else
                // the code, else "error".
                if (!code.equals("meeting_ended", ignoreCase = true)) {
                    val message = event.message
                    state.copy(error = if (message.isBlank()) (if (code.isBlank()) "error" else code) else message)
                } else if (state.session.endReason == null && state.isLive()) {
                    state.copy(session = state.session.copy(endReason = MeetingEndReason.ROOM_CLOSED))
                } else {
                    state
                }
            }
        }

    /**
     * Returns at once when nothing is queued, leaving `flushPending` untouched.
     */
    private suspend fun flushQueuedTurns() {
        if (pendingTurns.isEmpty()) return
        // The flag is read before draining, and the hand is lowered only if a held-back chunk had
        // closed a turn.
        val lowerAfter = flushPending
        drainPendingTurns()
        if (lowerAfter) {
            flushPending = false
            lowerHand()
        }
    }

    private suspend fun onAudioChunk(chunk: AudioChunk) {
        val value = activeUiState.value
        val speaker = value.currentSpeakerId
        // Hold the chunk back until the user has the floor.
        if (speaker == null || speaker != value.localUserId && value.currentSpeakerId != "me") {
            pendingTurns.addLast(chunk)
            if (chunk.closesTurn) {
                flushPending = true
            }
            return
        }
        // Older held-back chunks go out first, so sequence numbers follow capture order.
        drainPendingTurns()
        sendAudio(chunk, chunk.closesTurn)
        // A turn-closing chunk sent directly ends the need to lower the hand later, so the pending
        // flag is cleared here too.
        if (chunk.closesTurn) {
            flushPending = false
            lowerHand()
        }
    }

    private fun maybeResumeListening() {
        if (resumeListeningArmed) {
            val value = activeUiState.value
            // Capture restarts only in a live, unpaused meeting where the user neither holds the
            // floor nor is recording, and the latch is cleared first so this happens once.
            if (value.isLive() && !value.userHasFloor() && !value.isPaused && !value.isMicRecording) {
                resumeListeningArmed = false
                viewModelScope.launch { audioPipeline.startCapture() }
            }
        }
    }

    private fun resumeServerPause() {
        // Only sessions with a known remaining time are paused on the server; without limits, or
        // without the use case, nothing is sent.
        val useCase = setMeetingPausedUseCase?.takeIf { activeUiState.value.session.remainingSeconds != null }
        if (useCase != null) {
            viewModelScope.launch { setMeetingPausedContinuation(useCase, this@MeetingActiveViewModel, false) }
        }
    }

    /** Starts the room, retrying failures other than [NonRetryableStartException] up to three attempts (1s, 2s backoff). */
    private suspend fun startWithRetry(): Result<Any?> {
        var attempt = 1
        var result = startMeetingUseCase(meetingId)
        // A `NonRetryableStartException` ends the loop at once. Other failures allow at most three
        // calls in total.
        while (result.isFailure && result.exceptionOrNull() !is NonRetryableStartException && attempt < 3) {
            Timber.w(
                result.exceptionOrNull(),
                "MeetingActiveViewModel: start attempt %d failed \u2014 retrying",
                attempt,
            )
            // The backoff doubles with each attempt: 1000 ms after the first failure, 2000 ms
            // after the second. The third result is returned whatever it is.
            delay(1000L shl (attempt - 1))
            attempt++
            result = startMeetingUseCase(meetingId)
        }
        return result
    }

    fun setPaused(paused: Boolean) {
        activeUiState.update { current ->
            var session = current.session
            val now = clock()
            // The session changes only when the pause state actually flips; `isPaused` on the UI
            // state is written either way.
            if (paused != session.isPaused) {
                session =
                    if (paused) {
                        // Pausing freezes the remaining time as of now and drops the deadline, so
                        // the countdown stops.
                        session.withRemainingAt(now).copy(deadlineAtMillis = null, isPaused = true)
                    } else {
                        val remaining = session.remainingSeconds
                        session.copy(
                            deadlineAtMillis = if (remaining != null) remaining.toInt() * 1000L + now else null,
                            isPaused = false,
                        )
                    }
            }
            current.copy(isPaused = paused, session = session)
        }
        // The server is told only while the room is live and the session has limits.
        if (activeUiState.value.isLive()) {
            val useCase = setMeetingPausedUseCase?.takeIf { activeUiState.value.session.remainingSeconds != null }
            if (useCase != null) {
                viewModelScope.launch { setMeetingPausedContinuation(useCase, this@MeetingActiveViewModel, paused) }
            }
        }
    }

    private suspend fun drainPendingTurns() {
        if (pendingTurns.isEmpty()) return
        // Chunks are moved out of the queue before any send suspends; chunks queued during the
        // sends stay for the next drain.
        val drained = ArrayList<AudioChunk>(pendingTurns.size)
        while (!pendingTurns.isEmpty()) {
            drained.add(pendingTurns.removeFirst())
        }
        for (chunk in drained) {
            sendAudio(chunk, chunk.closesTurn)
        }
    }

    fun exitDestination(): MeetingDestination {
        // The exit is marked before the destination is chosen, on every call.
        exitGuard?.markMeetingExit()
        if (shouldSkipReview()) {
            return MeetingDestination.Home
        }
        return MeetingDestination.Review(meetingId)
    }

    fun end(mode: ReviewMode, onDone: () -> Unit) {
        // Later calls skip finalization and only run their callback.
        if (finalizing) {
            onDone()
            return
        }
        finalizing = true
        conversationMode = mode
        // The recorder is finalized synchronously, before the network call.
        meetingRecorder.finalize()
        viewModelScope.launch {
            // `onDone` runs whether or not finalization succeeds; `noReviewReported` changes only
            // on success.
            finalizeMeetingUseCase(FinalizeMeetingUseCase.Input(meetingId, mode)).onSuccess { noReviewReported = !it.reviewed }
            onDone()
        }
    }

    /**
     * `EXIT` always skips the review. Other modes skip it only when the server reported no review
     * and the user spoke fewer than two turns. Example: no review after 3 turns still routes to
     * Review and logs an error.
     */
    private fun shouldSkipReview(): Boolean {
        if (conversationMode != ReviewMode.EXIT) {
            if (!noReviewReported) {
                return false
            }
            val turns = activeUiState.value.userTurnCount
            if (turns >= 2) {
                Timber.e(
                    "MeetingActiveViewModel: /end reported no review after %d user turns \u2014 treating as the idempotent double-end race and routing to the review anyway",
                    turns,
                )
                return false
            }
        }
        return true
    }

    fun lowerHand() {
        // Does nothing unless the hand is up. The local flag is cleared before the asynchronous
        // action is launched.
        if (!activeUiState.value.isUserHandRaised) return
        activeUiState.update { it.copy(isUserHandRaised = false) }
        viewModelScope.launch { LowerHandAction(this@MeetingActiveViewModel)() }
    }

    fun stopRecording() {
        // Does nothing unless recording. It stops the level and capture work, then marks the user
        // as awaiting a reply.
        if (!activeUiState.value.isMicRecording) return
        levelJob?.cancel()
        levelJob = null
        levelStreaming = false
        captureJob?.cancel()
        captureJob = null
        audioPipeline.stopCapture()
        activeUiState.update {
            it.copy(
                isMicRecording = false,
                isCapturing = false,
                awaitingReply = true,
                userTurnPending = false,
            )
        }
        replyJob?.cancel()
        // Held-back chunks are drained, and a flush runs so the hand can be lowered if a held
        // chunk closed the turn.
        replyJob = viewModelScope.launch { drainPendingTurns() }
        viewModelScope.launch { flushQueuedTurns() }
    }

    fun tickTimer() {
        // Remaining time is recomputed from the deadline as of the current clock on every tick.
        activeUiState.update { it.copy(session = it.session.withRemainingAt(clock())) }
        val value = activeUiState.value
        val remaining = value.session.remainingSeconds
        // Time is up only when remaining is zero or less, the meeting is not ended, the user holds
        // the floor and is not recording.
        val timeUp = remaining != null && remaining.toInt() <= 0 && !value.isEnded() && value.userHasFloor() &&
            !value.isMicRecording
        // Yield the floor once when time runs out while the user holds it.
        if (!cedeRequested) {
            val cede = cedeTurnUseCase
            if (cede != null && timeUp) {
                cedeRequested = true
                viewModelScope.launch { cede(meetingId) }
            }
        }
    }

    fun raiseHand() {
        // The hand shows as raised before the floor request runs.
        activeUiState.update { it.copy(isUserHandRaised = true) }
        viewModelScope.launch { RequestFloorCoroutine(this@MeetingActiveViewModel)(this) }
    }

    override fun onCleared() {
        // Stops audio, closes the recording and evicts the meeting's unused turn clips when the
        // view model is torn down.
        audioPipeline.stopSession()
        meetingRecorder.finalize()
        clipStore.evictUnusedTurns(meetingId)
        super.onCleared()
    }

    fun refreshCrew() {
        val job = crewJob
        // Skipped while the previous fetch is still active, or when the room crew is empty.
        if (job != null && job.isActive || activeUiState.value.roomCrew.isEmpty()) return
        crewJob =
            viewModelScope.launch {
                fetchCrewUseCase(Unit).onSuccess { crew ->
                    activeUiState.update { reduce(it, MeetingRoomEvent.CrewUpdate(crew.map(::RoomCrewMember), emptyList())) }
                }
            }
    }

    private suspend fun sendAudio(chunk: AudioChunk, closesTurn: Boolean) {
        val recorder = meetingRecorder
        val pcm = chunk.pcm
        val sampleRate = chunk.sampleRate
        // The recorder gets its own copy of the PCM, and only while it is recording, not yet
        // finalized, and the chunk is not empty.
        if (recorder.isRecording && !recorder.isFinalized && pcm.isNotEmpty()) {
            recorder.frames.trySend(RecorderFrame(pcm.copyOf(pcm.size), sampleRate))
        }
        val encoded = Base64.getEncoder().encodeToString(chunk.pcm)
        val seq = turnSeq + 1
        turnSeq = seq
        // Every chunk is kept until its turn closes, including empty ones.
        pendingAudio.add(chunk.pcm)
        if (closesTurn) {
            val clip: ByteArray
            // A single chunk is used as the clip directly. Several are concatenated: parts of 320
            // and 640 bytes give a 960-byte clip, with the second part copied in at offset 320.
            if (pendingAudio.size == 1) {
                clip = pendingAudio[0]
            } else {
                var total = 0
                for (part in pendingAudio) {
                    total += part.size
                }
                clip = ByteArray(total)
                var offset = 0
                for (part in pendingAudio) {
                    part.copyInto(clip, offset)
                    offset += part.size
                }
            }
            // An empty clip is still stored under its sequence number; the warning only logs it.
            if (clip.isEmpty()) {
                Timber.w("MeetingActiveViewModel: turn seq=%d closed with no PCM \u2014 no clip staged", seq)
            }
            clipStore.putClip(clip, seq, meetingId)
            pendingAudio.clear()
        }
        // A failed send is logged and not retried, and its sequence number is not reused.
        val result = sendMeetingAudioUseCase(SendMeetingAudioUseCase.Input(meetingId, seq, encoded, closesTurn))
        val error = result.exceptionOrNull()
        if (error != null) {
            Timber.w(error, "MeetingActiveViewModel: sendMeetingAudio failed")
        }
    }

    fun navigateIfIdle() {
        // Navigation waits until playback has stopped; the flag is cleared first so this happens
        // once.
        if (exitAfterPlayback && !audioPipeline.isPlaying.value) {
            exitAfterPlayback = false
            activeUiState.update { it.copy(destination = exitDestination()) }
        }
    }

    fun restartPoke() {
        pokeJob?.cancel()
        pokeJob = viewModelScope.launch { pokeMeetingUseCase(meetingId) }
    }

    /** Whether the end-of-meeting analytics event went out (once per view model). */
    private var endLogged = false

    /**
     * The start time for the duration reported by `finish`.
     */
    private val startTimeMillis = clock()

    /** The crew's personas, which voice the agents' lines; the room's events wait for them. */
    private var crewLoad: Job? = null

    init {
        // The timer follows the session's deadline.
        crewLoad = viewModelScope.launch {
            fetchCrewUseCase(Unit).onSuccess { crew -> personas = crew.associate { it.agentId to it.persona } }
        }
        // Ticks once a second for the view model's lifetime, and only while the room is live.
        timerJob = viewModelScope.launch {
            while (true) {
                delay(1000L)
                if (activeUiState.value.isLive()) tickTimer()
            }
        }
    }

    /**
     * One event of the room's socket: an agent's audio is played (unless paused) and recorded, the
     * room's state opens the recording, and the event is reduced into the state. When the floor
     * comes to the user, the turn held back meanwhile goes out.
     */
    private suspend fun onRoomEvent(event: MeetingEvent) {
        // Each event waits for the crew fetch; once it has completed, the join returns
        // immediately.
        crewLoad?.join()
        // Agent audio is neither played nor recorded while paused or when the payload is blank.
        if (event is MeetingEvent.TranscriptChunk && !activeUiState.value.isPaused && event.pcmB64.isNotBlank()) {
            audioPipeline.pushAgentPcm(event.pcmB64)
            if (meetingRecorder.isRecording) {
                // The MIME decoder tolerates line breaks in the payload; an undecodable payload is
                // dropped without recording.
                runCatching { Base64.getMimeDecoder().decode(event.pcmB64) }.getOrNull()?.let { pcm ->
                    meetingRecorder.frames.trySend(RecorderFrame(pcm, CallAudioPipeline.AGENT_SAMPLE_RATE_HZ))
                }
            }
        }
        if (event is MeetingEvent.RoomState) meetingRecorder.start(meetingId)
        // Socket events with no room mapping stop here, after any audio handling above.
        val roomEvent = MeetingRoomEvent.from(event) ?: return
        activeUiState.update { reduce(it, roomEvent) }
        // If this speaker change gave the user the floor, the held-back chunks go out now.
        if (roomEvent is MeetingRoomEvent.SpeakerChanged && activeUiState.value.userHasFloor()) flushQueuedTurns()
        if (roomEvent is MeetingRoomEvent.SessionEnded) audioPipeline.stopCapture()
    }

    /**
     * Talk: opens the microphone for the user's turn. Without the floor the hand goes up and the
     * captured audio is held until the room grants it.
     */
    fun startRecording() {
        // The guard and the later floor check read the state from before the update below.
        val value = activeUiState.value
        if (value.isMicRecording || value.isEnded()) return
        activeUiState.update { it.copy(isMicRecording = true, isCapturing = true, turnOutcome = null) }
        audioPipeline.startCapture()
        // A hand is raised only if the user lacks the floor and has not already raised it.
        if (!value.userHasFloor() && !value.isUserHandRaised) raiseHand()
    }

    /** Gives the floor back to the agents. */
    fun cedeTurn() {
        val cede = cedeTurnUseCase ?: return
        // Does nothing without the use case or when the user does not hold the floor.
        if (!activeUiState.value.userHasFloor()) return
        viewModelScope.launch { cede(meetingId) }
    }

    /**
     * Ends the meeting in [mode] (REVIEW, or EXIT without one): the end-of-meeting event goes out
     * once, then the meeting is finalized and the screen told where to go.
     */
    fun finish(mode: ReviewMode) {
        // The end event is tracked once. Example: 125_400 ms since construction is reported as 125
        // seconds.
        if (!endLogged) {
            endLogged = true
            val duration = ((clock() - startTimeMillis) / 1000).toInt()
            (authSession as? EventBus)?.track(MeetingEndedEvent(meetingId, 0, duration))
        }
        // An open recording is stopped first, which marks the user as awaiting a reply and drains
        // held-back chunks.
        if (activeUiState.value.isMicRecording) stopRecording()
        audioPipeline.stopSession()
        // The destination is set when `end` calls back, including on a repeated `finish`.
        end(mode) { activeUiState.update { it.copy(destination = exitDestination()) } }
    }

    /** The display name of the agent who has [persona], from the room's attendees. */
    fun speakerName(persona: Persona): String {
        // Finds the agent id that maps to the persona, then that participant's display name.
        // Without one, the persona name is lowercased with its first letter capitalized, so "ABC"
        // becomes "Abc".
        val id = personas.entries.firstOrNull { it.value == persona }?.key
        return activeUiState.value.participants.firstOrNull { it.id == id }?.displayName
            ?: persona.name.lowercase().replaceFirstChar { it.uppercase() }
    }

    private companion object {
        /**
         * Seeds three topics with ids built from the meeting id plus "-t1" to "-t3" and orders 0
         * to 2, and copies them into the goals list.
         */
        fun initialState(meetingId: String): MeetingActiveUiState {
            val topics = persistentListOf(
                TopicSeed(
                    "$meetingId-t1",
                    0,
                    "Give status",
                    "Open with progress against last week's goals.",
                    persistentListOf(
                        "Mention what you did.",
                        "Frame it against the goal.",
                        "Call out one risk and the mitigation.",
                    ),
                ),
                TopicSeed(
                    "$meetingId-t2",
                    1,
                    "Estimate sprint complexity",
                    "Story points or a gut-check on the auth refactor.",
                    persistentListOf("Give a number.", "Explain your reasoning.", "Push back when Sarah challenges."),
                ),
                TopicSeed(
                    "$meetingId-t3",
                    2,
                    "Commit to a deadline",
                    "Push back if scope creeps. Don't promise Friday if Tuesday is real.",
                    persistentListOf(
                        "Pick any date.",
                        "Tie it to specific work.",
                        "Negotiate scope along with the date.",
                    ),
                ),
            )
            val goals = topics.map { GoalUi(it.id, it.order, it.title, it.prompt, it.tips) }.toPersistentList()
            val empty = persistentListOf<Nothing>()
            // The state starts with a fixed title, the default host persona, a `Stay` destination
            // and the seeded goals.
            return MeetingActiveUiState(
                meetingId, "SPRINT PLANNING", Persona.SARAH, MeetingDestination.Stay(), goals,
            )
        }
    }
}
