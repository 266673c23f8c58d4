/*
 * Runs a voice call for the call screen, with every change to one VoiceCallState flow going
 * through updateState. startCall resets the per-call counters and hands placement to
 * VoiceCallStarter. A CONNECTED event marks the session ready, which releases the connect and
 * timer loops, and calls onLive to start the foreground service, recording, microphone upload and
 * the floor loop. listenWhileLive turns state into a floor and runs listenForTurn or a reply
 * timeout. endUserTurn closes the user's turn, and agent audio with turnLatencyRequest returns the
 * floor. Every ending path stops audio through stopAudio, which also saves history.
 */
package unnamed

import android.app.Application
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.core.voice.CallForegroundService
import com.fennolor.aimatee.core.voice.CallHistoryEntry
import com.fennolor.aimatee.core.voice.CallHistoryStore
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase
import com.fennolor.aimatee.domain.usecase.voice.StartVoiceCallUseCase
import com.fennolor.aimatee.domain.usecase.voice.SwitchToTextUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.Base64

/**
 * Drives a duplex voice call; [state] feeds the call screen.
 */
class VoiceCallController(
    val app: Application,
    val crewId: String,
    private val personaKey: String,
    private val fetchCrewUseCase: FetchCrewUseCase,
    val startVoiceCallUseCase: StartVoiceCallUseCase,
    val endVoiceCallUseCase: EndVoiceCallUseCase,
    private val switchToTextUseCase: SwitchToTextUseCase,
    private val analytics: AuthSession,
    internal val callRepository: CallRepository,
    private val audioSession: CallAudioPipeline,
    private val turnAudioStore: CallTurnAudioStore,
    private val callRecorder: CallConversationRecorder,
    private val callHistoryStore: CallHistoryStore,
    private val refreshQuotaUseCase: RefreshQuotaUseCase,
    private val observeQuotaUseCase: ObserveQuotaUseCase,
) : ViewModel() {

    /**
     * The call's hard limit in seconds: the timer in runSession ends the call with "max_duration"
     * when elapsedSeconds reaches 600, that is ten minutes.
     */
    val maxCallSeconds = 600L

    /**
     * Declared without an initializer so the first init block can build the starting state from
     * the resolved persona before the flow exists.
     */
    private val _state: MutableStateFlow<VoiceCallState>
    val state: StateFlow<VoiceCallState>

    init {
        // The persona is looked up by personaKey first and by crewId second. With neither
        // resolving, the state uses Persona.SARAH, but the display name stays empty unless the
        // crew id matches the fixed id checked below.
        var persona = personaFromKey(personaKey)
        if (persona == null) {
            persona = personaFromKey(crewId)
        }
        // The call starts in StartingPhase with no call id, zero elapsed seconds and an empty
        // transcript. The positional flags follow VoiceCallState's constructor order.
        _state = MutableStateFlow(
            VoiceCallState(
                crewId,
                persona ?: Persona.SARAH,
                if (crewId.equals("aimatee", ignoreCase = true)) "Aimatee" else persona?.displayName ?: "",
                "",
                StartingPhase,
                null,
                0,
                emptyList(),
                false,
                false,
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
            )
        )
        state = _state.asStateFlow()
    }

    /**
     * Mirrors the pipeline's playback flow directly; observe(8) copies the same values into
     * state.agentAudioPlaying.
     */
    val playbackState = audioSession.playbackState

    private val _switchedChatId = MutableStateFlow<String?>(null)
    val switchedChatId: StateFlow<String?> = _switchedChatId.asStateFlow()

    /** Outlives [viewModelScope] so end/save requests still reach the backend after clearing. */
    val callScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The jobs from here to endOfSpeechJob are cancelled and nulled by stopAudio or
     * cancelConnectionJobs, so a new call starts without leftover work.
     */
    private var callTimerJob: Job? = null
    private var switchToTextJob: Job? = null
    private var captureJob: Job? = null
    private var playbackJob: Job? = null
    private var connectJob: Job? = null
    private var uploadJob: Job? = null
    private var captionJob: Job? = null
    private var turnWatchdogJob: Job? = null
    /**
     * Set when an agent turn ended while its audio was still playing; observe(8) clears it and
     * finishes the turn once playback stops.
     */
    private var drainPending = false
    private var reconnectJob: Job? = null
    private var keepAliveJob: Job? = null
    /**
     * Sequence number of the last uploaded microphone chunk; startCall resets it to 0, so the
     * first chunk of a call goes up as 1.
     */
    private var chunkSeq = 0
    private var endOfSpeechJob: Job? = null

    /**
     * Volatile fields are read from coroutines on callScope's IO threads as well as the main
     * thread.
     */
    @Volatile
    private var speechActive = false

    @Volatile
    private var firstChunkSent = false
    private var playbackStarted = false
    private var playbackFinished = false

    /**
     * Flipped true by a CONNECTED event; the 50 ms polling loops in runSession wait on it before
     * logging latency or starting the timer.
     */
    @Volatile
    private var sessionReady = false
    private var connectStartedAt = 0L

    @Volatile
    private var latencyTurn: VoiceLatencyTurn? = null
    private var turnCount = 0
    /**
     * Milliseconds of detected user speech, summed from speechStartedAt at each turn end, hang-up
     * or clearing. speechBilled tells whether any span was counted, so a call with none reports
     * null billed seconds.
     */
    private var billedSpeechMs = 0L
    private var speechStartedAt = 0L
    private var speechBilled = false

    @Volatile
    private var agentAudioSeen = false

    @Volatile
    var subscriptionTier: QuotaMode? = null
    private var callStartedAt = 0L

    /**
     * Guards finishRecording so the recording is closed and the history entry written at most once
     * per call; startCall clears it.
     */
    @Volatile
    private var historySaved = false
    /**
     * Set by endCall so repeated triggers (timer, silence, phone call, user) end the call only
     * once; startCall clears it for the next call.
     */
    private var ending = false

    @Volatile
    private var utteranceActive = false

    @Volatile
    private var utteranceStartedAt = 0L

    /** PCM of the current user turn, flushed to [turnAudioStore] at end of turn. */
    private val pendingPcm = ArrayList<ByteArray>()
    private val recentEvents = ArrayDeque<Any?>(15)
    private val playbackQueue = AudioChunkQueue()

    /** A hang-up came while the start was in flight ([VoiceCallStarter] ends such a call). */
    val isHungUp: Boolean get() = ending

    /** The event channel of the current call ([VoiceCallStarter] opens one per call id). */
    val eventBuffer = CallEventBuffer()

    /** When the call last heard from the user or the agent; read by the silence watchdog. */
    @Volatile
    var lastActivityAt = 0L

    // The call's own jobs, started by VoiceCallStarter once the start succeeds.
    var eventsJob: Job? = null
    var levelJob: Job? = null
    var stateJob: Job? = null
    var greetingJob: Job? = null
    var transcriptJob: Job? = null
    var usageJob: Job? = null
    var silenceJob: Job? = null

    /** [CallObserverTask]: 7 the call's events, 8 the agent's playback, 9 the plan tier. */
    internal suspend fun observe(kind: Int) {
        // Each kind collects until its coroutine is cancelled; stopAudio cancels the jobs
        // VoiceCallStarter holds for them.
        when (kind) {
            7 -> {
                // Kind 7 needs a call id; without one it returns at once and no events are
                // collected.
                val callId = currentState().callId ?: return
                callRepository.observeCallEvents(callId).collect { onCallEvent(it) }
            }
            8 -> audioSession.playbackState.collect { playing ->
                if (currentState().agentAudioPlaying != playing) updateState(currentState().copy(agentAudioPlaying = playing))
                // The agent's turn ended while its audio played: the floor returns once it has sounded.
                if (!playing && drainPending) {
                    drainPending = false
                    // drainMs is 0 here because the audio has already finished, so the turn's
                    // latency is logged and the phase returns to listening.
                    turnLatencyRequest(false, 0L)
                }
            }
            // The quota flow starts with null until the first refresh answers.
            else -> observeQuotaUseCase(Unit)?.collect { quota: QuotaState? -> quota?.let { subscriptionTier = it.resolvePlan() } }
        }
    }

    /** [CallSessionTask]: 0 the connect latency, 1 the live transcript, 2 the call timer. */
    internal suspend fun runSession(callId: String, kind: Int) {
        when (kind) {
            0 -> {
                // Polls every 50 ms until the CONNECTED event, then logs the time since startCall
                // set connectStartedAt.
                while (!sessionReady) delay(50L)
                Timber.i("VoiceCall connected call=%s in %d ms", callId, System.currentTimeMillis() - connectStartedAt)
            }
            // Each transcript line is appended to a copy of the list, so collectors of state see a
            // new list on every line.
            1 -> callRepository.observeCallTranscript(callId).collect { line ->
                updateState(currentState().copy(transcript = currentState().transcript + line))
            }
            else -> {
                while (!sessionReady) delay(50L)
                // The timer counts whole seconds of the live call, up to maxCallSeconds.
                while (!isTerminal(currentState().phase)) {
                    delay(1000L)
                    val elapsed = currentState().elapsedSeconds + 1
                    updateState(currentState().copy(elapsedSeconds = elapsed))
                    if (elapsed >= maxCallSeconds) {
                        endCall("max_duration")
                        return
                    }
                }
            }
        }
    }

    /** [ControllerTask] 4: ends a call nobody has spoken in for [SILENCE_TIMEOUT_MS]. */
    internal suspend fun watchSilence() {
        // Checks once a second against lastActivityAt, which every call event and every detected
        // start of user speech refresh. Two minutes with neither ends the call with "silence".
        while (!isTerminal(currentState().phase)) {
            delay(1000L)
            if (System.currentTimeMillis() - lastActivityAt > SILENCE_TIMEOUT_MS) {
                endCall("silence")
                return
            }
        }
    }

    /**
     * Dispatches server events; every event counts as activity for the silence watchdog.
     */
    private fun onCallEvent(event: VoiceCallEvent) {
        lastActivityAt = System.currentTimeMillis()
        when (event) {
            is VoiceTransportEvent -> when (event.state) {
                VoiceConnectionState.CONNECTED -> {
                    sessionReady = true
                    // The start time is only taken on the first connect, so a reconnect after a
                    // drop keeps the original start for the history entry.
                    if (callStartedAt <= 0L) callStartedAt = System.currentTimeMillis()
                    val phase = currentState().phase
                    // Only start-up and dropped phases move to listening; a CONNECTED event
                    // arriving mid-turn leaves the current phase alone. onLive runs anyway and
                    // does nothing for a call id that is already live.
                    if (phase is StartingPhase || phase is ConnectingPhase || phase is DroppedPhase) {
                        updateState(currentState().copy(phase = ListeningPhase))
                    }
                    onLive()
                }
                VoiceConnectionState.CAP_REACHED -> onQuotaExhausted()
                VoiceConnectionState.DROPPED -> onTransportDropped(event)
                else -> Unit
            }
            // The server ends the call: a CAP_REACHED end is the plan's limit.
            is CallEndedEvent -> if (event.reason.equals("CAP_REACHED", ignoreCase = true)) {
                onQuotaExhausted()
            } else if (!isTerminal(currentState().phase)) {
                // A server-side end that is not a plan limit closes the call on callScope, stops
                // the local audio and marks the phase ended. The check skips an event that arrives
                // after the call already reached a terminal phase.
                currentState().callId?.let { id -> callScope.launch { VoiceCallCloseCoroutine(this@VoiceCallController, id).close() } }
                stopAudio()
                updateState(currentState().copy(phase = EndedPhase(currentState().callId ?: "")))
            }
            is AgentAudioChunkEvent -> {
                // Only the first agent chunk of a turn is stamped, since later chunks see
                // firstAgentChunkAt already set.
                latencyTurn?.let { if (it.firstAgentChunkAt == null) it.firstAgentChunkAt = System.currentTimeMillis() }
                if (!isTerminal(currentState().phase) && currentState().phase !is AgentSpeakingPhase) {
                    updateState(currentState().copy(phase = AgentSpeakingPhase))
                }
                audioSession.pushAgentPcm(event.pcmB64, event.mimeType.ifBlank { null })
                // The recorder gets the decoded bytes at the rate named in the content type; a
                // payload that fails to decode is left out of the recording and playback still
                // gets it.
                runCatching { Base64.getMimeDecoder().decode(event.pcmB64) }.getOrNull()
                    ?.let { callRecorder.onAudioChunk(it, rateFromContentType(event.mimeType)) }
                // A final chunk with a blank payload marks the turn as empty, which skips the
                // drain wait in turnLatencyRequest.
                if (event.endOfTurn) viewModelScope.launch { turnLatencyRequest(event.pcmB64.isBlank(), 0L) }
            }
            is ErrorEvent -> Timber.w("VoiceCall server error code=%s msg=%s", event.code, event.message)
            else -> Unit
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this block runs after
     * every field declared above it is set.
     */
    init {
        (analytics as EventBus).track(VoiceCallOpenedEvent(crewId))
        viewModelScope.launch { refreshQuota("open") }
        if (!crewId.equals("aimatee", ignoreCase = true)) {
            // The phone-call check is skipped for one fixed crew id; for all others it runs once,
            // at open.
            viewModelScope.launch { checkIncomingPhoneCall() }
        }
    }

    fun currentState(): VoiceCallState = _state.value

    /**
     * Drops an open utterance without sending it as a turn. Its speech time is not added to
     * billedSpeechMs, since speechStartedAt is reset without being summed. A failing endUtterance
     * is logged and the flags are still cleared.
     */
    fun abandonUtterance() {
        if (!utteranceActive) return
        val result = runCatching { audioSession.endUtterance() }
        result.exceptionOrNull()?.let { Timber.e(it, "VoiceCall endUtterance on abandon failed") }
        utteranceActive = false
        utteranceStartedAt = 0L
        speechStartedAt = 0L
        updateState(currentState().copy(userSpeaking = false, speechDetected = false))
    }

    /** Resolves once the audio mode changes, or false when there is no [AudioManager]. */
    private suspend fun awaitCallModeChange(): Boolean {
        // No AudioManager service means the check cannot run, so the caller treats false as no
        // phone call.
        val audioManager = app.getSystemService(AudioManager::class.java) ?: return false
        var listener: Any? = null
        try {
            // Suspends until CallModeListener resumes the continuation. The finally unregisters
            // the listener whether the wait resumed, was cancelled or timed out under
            // withTimeoutOrNull.
            return suspendCancellableCoroutine<Boolean> { continuation ->
                val modeListener = CallModeListener(continuation, this)
                listener = modeListener
                AudioModeListeners.register(audioManager, modeListener)
            }
        } finally {
            AudioModeListeners.asListener(listener)?.let { audioManager.removeOnModeChangedListener(it) }
        }
    }

    /**
     * Uploads one microphone chunk and keeps the turn's PCM locally. Every chunk is also recorded
     * at 16 kHz, and a failed upload is only logged, not retried.
     */
    private suspend fun uploadChunk(callId: String, chunk: PcmChunk) {
        val encoder = Base64.getEncoder()
        val pcm = chunk.pcm
        val endOfTurn = chunk.endOfTurn
        val encoded = encoder.encodeToString(pcm)
        // The counter is bumped before the send, so a failed chunk still uses up its sequence
        // number.
        val seq = chunkSeq + 1
        chunkSeq = seq
        pendingPcm.add(pcm)
        callRecorder.onAudioChunk(pcm, 16000)
        // At end of turn the buffered parts are joined into one clip; for example, parts of 3200,
        // 3200 and 1600 bytes give an 8000-byte clip stored under the closing chunk's seq. The
        // buffer is then cleared for the next turn.
        if (endOfTurn) {
            var total = 0
            for (part in pendingPcm) {
                total += part.size
            }
            val turnPcm = ByteArray(total)
            var offset = 0
            for (part in pendingPcm) {
                part.copyInto(turnPcm, offset)
                offset += part.size
            }
            pendingPcm.clear()
            turnAudioStore.putClip(turnPcm, seq, callId)
        }
        Timber.d("VoiceCall upload chunk call=%s seq=%d pcmBytes=%d eot=%b", callId, seq, pcm.size, endOfTurn)
        val result = callRepository.sendAudioChunk(callId, seq, encoded, chunk.endOfTurn)
        result.exceptionOrNull()?.let { Timber.e(it, "VoiceCall sendAudioChunk failed seq=%d", seq) }
    }

    /**
     * Failures are logged with the reason tag and swallowed, so a quota refresh never interrupts
     * the call.
     */
    private suspend fun refreshQuota(reason: String) {
        val result = refreshQuotaUseCase(Unit)
        result.exceptionOrNull()?.let { Timber.e(it, "VoiceCall refreshQuota failed (%s)", reason) }
    }

    /** Ends the call when a phone call takes over the audio, watching briefly after the first check. */
    private suspend fun checkIncomingPhoneCall() {
        // A phone call already in progress at open ends the voice call at once.
        if (audioSession.isInPhoneCall()) {
            Timber.i("VoiceCall ending \u2014 incoming phone call")
            endCall("phone_call")
            return
        }
        // Below API 31 there is no mode-change listener, so the check polls 19 times at 250 ms,
        // about 4.75 seconds. Afterwards nothing more is watched.
        if (Build.VERSION.SDK_INT < 31) {
            for (attempt in 0 until 19) {
                delay(250L)
                if (audioSession.isInPhoneCall()) {
                    Timber.i("VoiceCall ending \u2014 incoming phone call")
                    endCall("phone_call")
                    return
                }
            }
            return
        }
        // On API 31 and up it waits up to 5000 ms. Only a true result ends the call; null from the
        // timeout or false means no phone call was seen.
        val modeChanged = withTimeoutOrNull(5000L) { awaitCallModeChange() }
        if (modeChanged == true) {
            Timber.i("VoiceCall ending \u2014 incoming phone call")
            endCall("phone_call")
        }
    }

    fun cancelConnectionJobs() {
        reconnectJob?.cancel()
        reconnectJob = null
        keepAliveJob?.cancel()
        keepAliveJob = null
    }

    /**
     * Three paths. A live call gets its audio resumed and no new call is placed. A call ended
     * before it was placed stays down. Otherwise any previous call is closed, all per-call state
     * is reset and a new call is placed.
     */
    fun startCall() {
        val connecting = ConnectingPhase
        val current = currentState()
        val callId = current.callId
        if (callId != null && !isTerminal(current.phase)) {
            Timber.d("VoiceCall resuming audio leg for live call=%s phase=%s", callId, current.phase.label())
            audioSession.resumeAudio()
            // The resumed call goes straight to listening if the session is still connected,
            // otherwise it waits in connecting for the next CONNECTED event.
            updateState(current.copy(phase = if (sessionReady) ListeningPhase else connecting, audioPaused = false))
            return
        }
        // A call the phone-call check ended before it was placed stays ended: it is not placed now.
        if (ending && callId == null) return
        // A previous call in a terminal phase still holds its id. Its recording is saved and its
        // end is reported with no billed seconds, in a NonCancellable job on callScope that
        // survives the restart.
        if (callId != null) {
            finishRecording()
            callScope.launch(NonCancellable) {
                endVoiceCallUseCase(EndVoiceCallUseCase.Input(callId, current.elapsedSeconds.toLong(), null))
            }
        }
        ending = false
        historySaved = false
        callStartedAt = 0L
        chunkSeq = 0
        turnCount = 0
        billedSpeechMs = 0L
        speechBilled = false
        speechStartedAt = 0L
        utteranceActive = false
        utteranceStartedAt = 0L
        speechActive = false
        firstChunkSent = false
        playbackStarted = false
        playbackQueue.clear()
        playbackFinished = false
        pendingPcm.clear()
        latencyTurn = null
        agentAudioSeen = false
        updateState(currentState().copy(elapsedSeconds = 0))
        // sessionReady is cleared before the new phase is published, so the connect and timer
        // loops of the new call wait for its own CONNECTED event.
        sessionReady = false
        connectStartedAt = System.currentTimeMillis()
        updateState(currentState().copy(phase = connecting))
        // The start runs in viewModelScope, so clearing the view model cancels a start still in
        // flight.
        viewModelScope.launch { VoiceCallStarter(this@VoiceCallController)(this) }
    }

    /**
     * Ends the call once, whatever the reason, and reports elapsed and billed seconds to the
     * backend.
     */
    fun endCall(reason: String) {
        if (ending || currentState().phase is EndedPhase) return
        ending = true
        val callId = currentState().callId
        val elapsedSeconds = currentState().elapsedSeconds
        stopAudio()
        (analytics as EventBus).track(VoiceCallEndedEvent(crewId, elapsedSeconds, reason))
        // With no call id yet there is nothing to end on the backend; the call is marked ended
        // with an empty id, and startCall refuses to place it later because ending stays set.
        if (callId == null) {
            cancelConnectionJobs()
            updateState(currentState().copy(phase = EndedPhase("")))
            return
        }
        // A speech span still open at hang-up is billed up to now; a negative span from a clock
        // change counts as 0.
        if (speechStartedAt > 0L) {
            val spoken = System.currentTimeMillis() - speechStartedAt
            billedSpeechMs += if (spoken < 0L) 0L else spoken
            speechBilled = true
            speechStartedAt = 0L
        }
        val limit = elapsedSeconds.toLong()
        val input = EndVoiceCallUseCase.Input(
            callId,
            limit,
            if (speechBilled) (billedSpeechMs / 1000L).coerceIn(0L, limit) else null,
        )
        viewModelScope.launch {
            endVoiceCallUseCase(input)
            VoiceCallCloseCoroutine(this@VoiceCallController, callId).close()
            // The phase becomes EndedPhase only after the end request and the close both return;
            // until then ending already blocks any second endCall.
            updateState(currentState().copy(phase = EndedPhase(callId)))
        }
    }

    /** Closes the local recording once and hands it to [callHistoryStore]. */
    fun finishRecording() {
        if (historySaved) return
        val callId = currentState().callId
        // A missing or blank id returns without setting historySaved, so a later call with an id
        // can still save.
        if (callId == null || callId.isBlank()) return
        historySaved = true
        val recorder = callRecorder
        // The sink is swapped under the recorder's lock, the same one onLive takes to install a
        // new sink, so the two never interleave.
        synchronized(recorder.lock) {
            recorder.sink?.close(null)
            recorder.sink = null
            recorder.callId = null
        }
        // A call that never connected has no start time, so the history entry uses the current
        // time.
        val startedAt = if (callStartedAt <= 0L) System.currentTimeMillis() else callStartedAt
        val elapsedSeconds = currentState().elapsedSeconds
        // The entry is written on callScope with NonCancellable, so it is stored even after the
        // view model is cleared.
        callScope.launch(NonCancellable) { callHistoryStore.record(CallHistoryEntry(elapsedSeconds, startedAt, callId, crewId)) }
    }

    fun onQuotaExhausted() {
        // The server ended the call: the microphone, the agent's audio and the call's service stop.
        stopAudio()
        callTimerJob?.cancel()
        callTimerJob = null
        updateState(
            currentState().copy(
                phase = LimitReachedPhase(null, subscriptionTier == QuotaMode.FREE, true),
                quotaExhausted = true,
            )
        )
        viewModelScope.launch { refreshQuota("limit_reached") }
    }

    /**
     * Closes the user's turn and hands the floor to the agent. In a terminal phase it only drops
     * the open utterance.
     */
    fun endUserTurn() {
        if (isTerminal(currentState().phase)) {
            endOfSpeechJob?.cancel()
            endOfSpeechJob = null
            abandonUtterance()
            return
        }
        // A second call after the turn already closed finds neither flag set and does nothing.
        if (!currentState().userSpeaking && !utteranceActive) return
        endOfSpeechJob?.cancel()
        endOfSpeechJob = null
        speechActive = false
        if (speechStartedAt > 0L) {
            val spoken = System.currentTimeMillis() - speechStartedAt
            billedSpeechMs += if (spoken < 0L) 0L else spoken
            speechBilled = true
            speechStartedAt = 0L
        }
        audioSession.endUtterance()
        // utteranceActive is cleared before ThinkingPhase is published. The phase change makes
        // listenWhileLive cancel listenForTurn, and its finally then skips disarming the utterance
        // that was just committed.
        utteranceActive = false
        utteranceStartedAt = 0L
        val turn = ++turnCount
        // Starts the latency record for this turn; turnLatencyRequest logs and clears it when the
        // agent's reply drains.
        latencyTurn = VoiceLatencyTurn(System.currentTimeMillis(), turn)
        agentAudioSeen = false
        // ThinkingPhase maps to floor 2 in listenWhileLive, which starts the reply timeout.
        updateState(currentState().copy(phase = ThinkingPhase, userSpeaking = false, speechDetected = false))
        turnWatchdogJob?.cancel()
        turnWatchdogJob = viewModelScope.launch { refreshQuota("turn_end") }
    }

    /** Restarts the call unless it is already live or connecting. */
    fun retryCall() {
        val current = currentState()
        val phase = current.phase
        // Only phases outside the live and connecting set restart, such as starting, ended, limit
        // reached or dropped; a retry while live is ignored.
        if (phase !is ListeningPhase && phase !is UserSpeakingPhase && phase !is ThinkingPhase &&
            phase !is AgentSpeakingPhase && phase !is ConnectingPhase
        ) {
            updateState(current.copy(audioPaused = false))
            startCall()
        }
    }

    /**
     * A live call is billed and cleaned up on callScope, because viewModelScope is cancelled here.
     * Any other state only releases the audio and reports an end if an id exists.
     */
    override fun onCleared() {
        val current = currentState()
        val callId = current.callId
        if (callId != null && current.phase !is EndedPhase) {
            if (speechStartedAt > 0L) {
                val spoken = System.currentTimeMillis() - speechStartedAt
                billedSpeechMs += if (spoken < 0L) 0L else spoken
                speechBilled = true
                speechStartedAt = 0L
            }
            val elapsedSeconds = current.elapsedSeconds.toLong()
            // Same billing rule as endCall: whole seconds of counted speech, capped by elapsed
            // seconds, or null when none was counted.
            val billedSeconds = if (speechBilled) (billedSpeechMs / 1000L).coerceIn(0L, elapsedSeconds) else null
            stopAudio()
            callScope.launch(NonCancellable) {
                VoiceCallCleanup(this@VoiceCallController, callId, elapsedSeconds, billedSeconds).execute()
            }
        } else {
            releaseCall()
        }
        switchToTextJob?.cancel()
        switchToTextJob = null
        super.onCleared()
    }

    fun onTransportDropped(drop: VoiceTransportEvent) {
        Timber.w("VoiceCall transport dropped code=%s reason=%s", drop.code, drop.reason)
        val current = currentState()
        val phase = current.phase
        // Repeated drop events for a call already dropped or ended are ignored.
        if (phase is EndedPhase || phase is DroppedPhase) return
        val callId = current.callId
        // A provider timeout keeps the call alive on the backend, so only the local audio is reset.
        if (drop.code == AgentTurnResult.PROVIDER_TIMEOUT && callId != null) {
            abandonUtterance()
            endOfSpeechJob?.cancel()
            endOfSpeechJob = null
            pendingPcm.clear()
            playbackQueue.clear()
            playbackStarted = false
            playbackFinished = false
            speechActive = false
            // After a provider timeout the microphone capture, foreground service and event jobs
            // stay up; a later CONNECTED event moves the dropped phase back to listening.
            updateState(currentState().copy(phase = DroppedPhase(drop.code)))
            return
        }
        // Any other drop stops all audio and connection jobs and reports the end with no billed
        // seconds.
        abandonUtterance()
        stopAudio()
        cancelConnectionJobs()
        if (callId != null) {
            callScope.launch(NonCancellable) {
                endVoiceCallUseCase(EndVoiceCallUseCase.Input(callId, currentState().elapsedSeconds.toLong(), null))
            }
        }
        updateState(currentState().copy(phase = DroppedPhase(drop.code)))
    }

    /** The name the call's other classes use for [updateState]. */
    fun setState(next: VoiceCallState) = updateState(next)

    /**
     * Logs only phase transitions; every state write in the call goes through here, and writing an
     * equal state does not re-notify StateFlow collectors.
     */
    fun updateState(next: VoiceCallState) {
        val current = _state.value
        if (current.phase != next.phase) {
            Timber.d("VoiceCall phase %s -> %s", current.phase.label(), next.phase.label())
        }
        _state.value = next
    }

    /**
     * Stops audio and connection work and reports an end whenever an id exists, with no billed
     * seconds.
     */
    fun releaseCall() {
        stopAudio()
        cancelConnectionJobs()
        val callId = currentState().callId
        if (callId != null) {
            callScope.launch(NonCancellable) {
                endVoiceCallUseCase(EndVoiceCallUseCase.Input(callId, currentState().elapsedSeconds.toLong(), null))
            }
        }
    }

    /**
     * The single teardown for a call's local work: cancels every job, including those
     * VoiceCallStarter set, clears the turn buffers, stops the pipeline and the live audio, and
     * saves the recording via finishRecording.
     */
    fun stopAudio() {
        callTimerJob?.cancel()
        callTimerJob = null
        uploadJob?.cancel()
        uploadJob = null
        captionJob?.cancel()
        captionJob = null
        turnWatchdogJob?.cancel()
        turnWatchdogJob = null
        drainPending = false
        // agentAudioPlaying is cleared here because cancelling the playback observer means no
        // further update would reset it.
        if (currentState().agentAudioPlaying) {
            updateState(currentState().copy(agentAudioPlaying = false))
        }
        for (job in listOf(eventsJob, levelJob, stateJob, greetingJob, transcriptJob, usageJob, silenceJob)) job?.cancel()
        captureJob?.cancel()
        captureJob = null
        playbackJob?.cancel()
        playbackJob = null
        endOfSpeechJob?.cancel()
        endOfSpeechJob = null
        pendingPcm.clear()
        playbackQueue.clear()
        playbackStarted = false
        playbackFinished = false
        speechActive = false
        audioSession.stop()
        stopLiveAudio()
        finishRecording()
    }

    fun switchToText(handoff: TextHandoff) {
        // A switch already in progress is not restarted; the flag stays set in state once raised
        // here.
        if (currentState().switchingToText) return
        val callId = currentState().callId
        updateState(currentState().copy(switchingToText = true))
        switchToTextJob?.cancel()
        // callId may be null when no call was placed; it is passed on as is.
        switchToTextJob = viewModelScope.launch { switchToTextUseCase(SwitchToTextUseCase.Input(callId)) }
    }

    /** Returns the floor to the caller once the agent turn drains and logs the turn latency. */
    suspend fun turnLatencyRequest(emptyTurn: Boolean, drainMs: Long) {
        // Returns the floor after an agent turn and logs that turn's latency once.
        if (!emptyTurn) {
            // Waits drainMs, capped at 8 seconds; callers here pass 0, so there is no wait. Empty
            // turns skip the wait entirely.
            withTimeoutOrNull(8000L) { delay(drainMs) }
        }
        // Agent audio still playing defers the handoff: drainPending makes observe(8) call again
        // when playback stops.
        if (currentState().agentAudioPlaying && currentState().phase is AgentSpeakingPhase) {
            drainPending = true
            return
        }
        if (currentState().phase is AgentSpeakingPhase) {
            updateState(currentState().copy(phase = ListeningPhase))
        }
        val reason = if (emptyTurn) "empty_turn" else "agent_drain"
        // latencyTurn is taken and cleared, so each turn's line is logged once; a turn that never
        // had a user end has none and is not logged.
        val turn = latencyTurn ?: return
        latencyTurn = null
        val start = turn.start
        val now = System.currentTimeMillis()
        val callId = currentState().callId
        // Each mark is relative to the turn's start; for example, start 1000 and first agent chunk
        // at 1850 prints 850, and a missing mark prints null.
        Timber.i(
            "VoiceLatency call=%s turn=%d reason=%s {first_user_caption_ms=%s, first_agent_caption_ms=%s, first_agent_chunk_ms=%s, first_agent_audio_play_ms=%s, listening_resumed_ms=%d}",
            callId ?: "",
            turn.number,
            reason,
            formatLatency(start, turn.firstUserCaptionAt),
            formatLatency(start, turn.firstAgentCaptionAt),
            formatLatency(start, turn.firstAgentChunkAt),
            formatLatency(start, turn.firstAgentAudioPlayAt),
            now - start,
        )
    }

    // ---- The live call's audio: the user's turns from the microphone, the service that keeps the call alive ----

    /** The call whose microphone, uploads and foreground service run; null while none does. */
    private var liveCallId: String? = null

    /** Listens for the user's turns while the call is live ([listenWhileLive]). */
    private var turnJob: Job? = null

    /**
     * The call went live: [CallForegroundService] keeps it running, the microphone's chunks go up
     * the call's stream, and the user's turns are listened for. Once per call.
     */
    private fun onLive() {
        val callId = currentState().callId ?: return
        // A second CONNECTED event for the same call does nothing, so reconnects do not restart
        // the service, recording or capture.
        if (liveCallId == callId) return
        liveCallId = callId
        CallForegroundService.Companion.start(app)
        // The conversation is recorded (filesDir/call_recordings) until finishRecording closes its channel.
        val recording = Channel<ByteArray>(Channel.UNLIMITED)
        synchronized(callRecorder.lock) {
            callRecorder.sink?.close()
            callRecorder.sink = recording
            callRecorder.callId = callId
        }
        // Recording runs on callScope so it outlives the view model until its channel closes.
        callScope.launch { callRecorder.recordCall(callId, recording) }
        captureJob?.cancel()
        captureJob = viewModelScope.launch {
            // Every captured chunk is uploaded in order within this one collector, so chunkSeq and
            // pendingPcm are only touched from here and startCall or drop handling.
            audioSession.capturedChunks.collect { uploadChunk(callId, PcmChunk(it.pcm, it.closesTurn)) }
        }
        turnJob?.cancel()
        turnJob = viewModelScope.launch {
            // A phone call committed the open utterance: once it is over, the turn listened for hears the user again.
            launch { audioSession.focusRegained.collect { if (utteranceActive) audioSession.startCapture() } }
            listenWhileLive()
        }
    }

    /** Stops what [onLive] started. */
    private fun stopLiveAudio() {
        turnJob?.cancel()
        turnJob = null
        // The service is stopped only if onLive started it, so repeated teardowns do not stop it
        // twice.
        if (liveCallId != null) {
            liveCallId = null
            CallForegroundService.Companion.stop(app)
        }
    }

    /**
     * The floor: in the listening phase (with the microphone on) the user's next turn is listened
     * for; a reply that does not come within [REPLY_TIMEOUT_MS] gives the floor back.
     */
    private suspend fun listenWhileLive() {
        state.map { s ->
            when {
                // Floors: 0 none, 1 listen for the user, 2 wait for the reply. Muting or pausing
                // audio forces 0 in any phase.
                !s.micEnabled || s.audioPaused -> 0
                s.phase == ListeningPhase || s.phase == UserSpeakingPhase -> 1
                s.phase == ThinkingPhase -> 2
                else -> 0
            }
        }.distinctUntilChanged().collectLatest { floor ->
            when (floor) {
                1 -> listenForTurn()
                2 -> {
                    // After 25 seconds still thinking, the floor returns to listening; any phase
                    // change first cancels this wait.
                    delay(REPLY_TIMEOUT_MS)
                    if (currentState().phase == ThinkingPhase) {
                        Timber.i("VoiceCall no reply within %d ms \u2014 returning the floor", REPLY_TIMEOUT_MS)
                        updateState(currentState().copy(phase = ListeningPhase))
                    }
                }
            }
        }
    }

    /**
     * Opens an utterance on the microphone and ends the user's turn once they spoke and then kept
     * silent ([SpeechEndDetector]) while the agent's audio is not playing. Left early (muted, the
     * agent took the floor, the call ended), the utterance is dropped unsent.
     */
    private suspend fun listenForTurn() {
        // Capture is armed and the utterance marked open before the detector runs, so a
        // cancellation at any point reaches the finally below.
        audioSession.startCapture()
        utteranceActive = true
        utteranceStartedAt = System.currentTimeMillis()
        try {
            SpeechEndDetector().awaitSpeechEnd(
                getAmplitude = { audioSession.volume.value },
                isMuted = { !currentState().agentAudioPlaying },
                onSpeechDetected = {
                    speechActive = true
                    speechStartedAt = System.currentTimeMillis()
                    lastActivityAt = speechStartedAt
                    updateState(currentState().copy(phase = UserSpeakingPhase, userSpeaking = true, speechDetected = true))
                },
                hasSpeechStarted = true,
            )
            endUserTurn()
        } finally {
            // Reached with utteranceActive still set only when the wait was cancelled or threw;
            // then the utterance is disarmed unsent and its speech span is not billed.
            if (utteranceActive) {
                audioSession.disarm()
                utteranceActive = false
                utteranceStartedAt = 0L
                speechStartedAt = 0L
                speechActive = false
                if (currentState().userSpeaking) updateState(currentState().copy(userSpeaking = false, speechDetected = false))
            }
        }
    }

    /** The user's loudness on the microphone, 0 to 1. */
    val inputLevel: StateFlow<Float> = audioSession.volume

    /** Tries again after a failed start or a dropped call: the error goes and the call starts anew. */
    fun retryStart() {
        // A start error clears together with the quota-exceeded flag before the retry.
        if (currentState().startError != null) updateState(currentState().copy(startError = null, quotaExceeded = false))
        // With no call id a fresh start is placed; with one, retryCall restarts only from a
        // non-live phase.
        if (currentState().callId == null) startCall() else retryCall()
    }

    /** Turns the microphone off or on; while it is off no turn is listened for. */
    fun toggleMute() {
        // Turning the microphone off maps the floor to 0, which cancels listenForTurn and drops
        // any open utterance.
        updateState(currentState().copy(micEnabled = !currentState().micEnabled))
    }

    /** Shows or hides the live captions. */
    fun toggleCaptions() {
        val captionsOn = !currentState().captionsOn
        Timber.d("VoiceCall captions toggled on=%b agent=%s", captionsOn, crewId)
        updateState(currentState().copy(captionsOn = captionsOn))
    }

    companion object {
        /** How long a call may stay silent on both sides before it is ended. */
        const val SILENCE_TIMEOUT_MS = 120_000L

        /** How long the user waits for the agent's reply before the floor comes back. */
        const val REPLY_TIMEOUT_MS = 25_000L

        /**
         * These three phases end the timer and silence loops and make startCall place a new call
         * instead of resuming.
         */
        fun isTerminal(phase: CallTurnPhase): Boolean =
            phase is EndedPhase || phase is LimitReachedPhase || phase is DroppedPhase

        /**
         * Returns the gap in milliseconds, or the text "null" for a mark the turn never reached.
         */
        fun formatLatency(start: Long, end: Long?): String {
            if (end != null) {
                return (end - start).toString()
            }
            return "null"
        }

        /** Reads the `rate=` parameter of an audio content type, defaulting to 24 kHz. */
        fun rateFromContentType(contentType: String): Int {
            // For example "audio/pcm; rate=16000" gives 16000. A missing parameter or an
            // unparsable value such as "rate=abc" gives 24000; the match on "rate=" ignores case.
            val parts = contentType.split(';').map { it.trim() }
            val rateParam = parts.firstOrNull { it.startsWith("rate=", ignoreCase = true) }
            if (rateParam != null) {
                val rate = rateParam.substringAfter('=').toIntOrNull()
                if (rate != null) {
                    return rate
                }
            }
            return 24000
        }
    }
}
