package com.fennolor.aimatee.data.service.pronunciation

import timber.log.Timber

import com.fennolor.aimatee.domain.usecase.pronunciation.ScoreLocallyUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import unnamed.CallTurnAudioStore
import unnamed.ScoreOutcome as EngineResult
import unnamed.mapSpeechState
import kotlinx.coroutines.SupervisorJob
import com.fennolor.aimatee.data.service.meeting.MeetingPaCoordinator
import com.fennolor.aimatee.data.service.voice.VoiceCallPaCoordinator
import com.fennolor.aimatee.domain.usecase.pronunciation.invoke
import unnamed.MeetingRoomApi
import unnamed.PaRequest
import unnamed.PronunciationSurface
import unnamed.PronunciationTurn
import unnamed.SessionRepository
import unnamed.SkipReason
import unnamed.SubmitResult
import unnamed.VoiceMemoStore

/**
 * Live Pronunciation Assessment: scores each PA request on this device and
 * delivers the result over the WebSocket, falling back to REST when the socket
 * cannot take it. Frames the server has not answered are resent over REST.
 */
class LivePaCoordinator(
    private val surface: PronunciationSurface,
    private val sender: MeetingRoomApi,
    private val scoreLocally: ScoreLocallyUseCase,
    private val sink: VoiceMemoStore,
    private val pronunciation: SessionRepository,
    private val audioStore: CallTurnAudioStore,
    private val scoringDispatcher: CoroutineContext = Dispatchers.Default,
    private val nowMs: () -> Long = { System.currentTimeMillis() },
    private val rateLimitPauseMs: Long = RATE_LIMIT_PAUSE_MS,
) : VoiceCallPaCoordinator, MeetingPaCoordinator {

    private val scope = CoroutineScope(SupervisorJob() + scoringDispatcher)
    private val lock = Any()

    private val sessions = HashMap<String, SessionState>()

    override fun onRequest(callSessionId: String, request: PaRequest) {
        val work = PaWork(request)
        // The job is created lazily and started only after it is registered under the lock. The
        // finally in run removes the entry from work, so a body that started earlier could remove
        // it before it was added and leave a stale entry. A duplicate requestId cancels its lazy
        // job before it ever starts, so no skip is sent for it.
        work.job = scope.launch(start = CoroutineStart.LAZY) { run(callSessionId, work) }
        val start = synchronized(lock) {
            val state = sessions.getOrPut(callSessionId) { SessionState() }
            // A new request reopens a session that onStreamClosed had marked closed, so isIdle
            // stays false while this work runs.
            state.closed = false
            if (request.requestId in state.work) {
                false
            } else {
                state.work[request.requestId] = work
                true
            }
        }
        // The job is started or cancelled outside the lock, since run takes the same lock in its
        // finally.
        if (start) work.job.start() else work.job.cancel()
    }

    override suspend fun settleBeforeEnd(callSessionId: String) {
        val pending = synchronized(lock) { sessions[callSessionId]?.work?.values?.toList() }.orEmpty()
        if (pending.isNotEmpty()) {
            withTimeoutOrNull(SETTLE_TIMEOUT_MS) { pending.forEach { it.job.join() } }
            val stuck = pending.filter { it.job.isActive }
            if (stuck.isNotEmpty()) {
                Timber.i("LivePa: %d request(s) still scoring at END, skipping as timeout", stuck.size)
                stuck.forEach {
                    // cancelReason is set before cancel so the catch in run turns this into a
                    // TIMEOUT skip rather than ERROR.
                    it.cancelReason = SkipReason.TIMEOUT
                    it.job.cancel()
                }
                // This gives the cancelled jobs time to send their skips under NonCancellable
                // before END goes on.
                withTimeoutOrNull(CANCEL_JOIN_TIMEOUT_MS) { stuck.forEach { it.job.join() } }
            }
        }

        // The store may hold entries even when there is no work left here, so
        // it is checked too before reconciling.
        val stored = withContext(scoringDispatcher) { sink.pendingCount() }
        val needsFlush = pending.isNotEmpty() || hasUnansweredFrames(callSessionId) || stored > 0
        if (needsFlush) {
            val flushed = withTimeoutOrNull(FLUSH_TIMEOUT_MS) {
                resendRecentFrames(callSessionId)
                runCatchingNonCancel { sink.flush(FLUSH_TIMEOUT_MS) }
            }
            // flushed is null when the 3_000 ms bound ran out or the flush threw.
            Timber.w("LivePa: reconcile + flush before END left %s entries", flushed)
        }
    }

    override fun onResult(callSessionId: String, turn: PronunciationTurn): Int? {
        val clientSeq = synchronized(lock) {
            val frames = sessions[callSessionId]?.frames ?: return null
            // Only scored frames are matched, and by turnId rather than requestId. Skip frames are
            // never answered here and only age out in pruneFrames.
            val answered = frames.values.firstOrNull { it.resultJson != null && it.turnId == turn.turnId }
                ?: return null
            frames.remove(answered.requestId)
            answered.clientSeq
        }
        // The last frame being answered lets an already-closed stream be dropped.
        finishIfIdle(callSessionId)
        return clientSeq
    }

    override fun onSubmitError(callSessionId: String, requestId: String, code: String) {
        val frame = synchronized(lock) {
            val frames = sessions[callSessionId]?.frames
            // A skip frame, or a frame already removed, falls through to the "no submit in flight"
            // log.
            val tracked = frames?.get(requestId)?.takeIf { it.resultJson != null }
            if (tracked != null) frames?.remove(requestId)
            tracked
        } ?: run {
            Timber.i("LivePa: PA_SUBMIT_ERROR %s (%s) for a request with no submit in flight", requestId, code)
            return
        }

        if (code == CODE_INTERNAL_ERROR) {
            // Same payload, once more over REST; a refusal there closes it with a skip.
            Timber.w("LivePa: PA_SUBMIT_ERROR %s internal_error, retrying once over REST", requestId)
            // resultJson is non-null here because of the takeIf above.
            scope.launch { restSubmit(callSessionId, frame.requestId, frame.clientSeq, frame.resultJson ?: "", frame.turnId) }
        } else if (code in CLOSED_REQUEST_CODES) {
            // The request is already closed, so there is nothing left to answer.
            Timber.w("LivePa: PA_SUBMIT_ERROR %s (%s): the request is already closed", requestId, code)
            // No REST submit will save this clip, so it is dropped here.
            frame.clientSeq?.let { audioStore.removeClip(it, callSessionId) }
            finishIfIdle(callSessionId)
        } else {
            // Anything else is a refusal: close the request with a skip.
            Timber.i("LivePa: PA_SUBMIT_ERROR %s (%s): refused for good, closing it with a skip", requestId, code)
            scope.launch {
                withContext(NonCancellable) { closeRefusedFrame(callSessionId, frame) }
                finishIfIdle(callSessionId)
            }
        }
    }

    private suspend fun closeRefusedFrame(callSessionId: String, frame: WsFrame) {
        skip(callSessionId, frame.requestId, frame.turnId, frame.clientSeq, SkipReason.ERROR)
    }

    override fun onUnreadable(callSessionId: String, requestId: String) {
        scope.launch { withContext(NonCancellable) { handleUnreadable(callSessionId, requestId) } }
    }

    override fun onFrameRateLimited(callSessionId: String) {
        synchronized(lock) {
            val state = sessions[callSessionId] ?: return
            // One pause is enough: once a reconcile is inside its wait, a burst of
            // rate-limit errors must not queue several.
            if (state.resendJob?.isActive == true) return
            scope.launch {
                delay(rateLimitPauseMs)
                resendRecentFrames(callSessionId)
            }.also { job ->
                job.invokeOnCompletion { finishIfIdle(callSessionId) }
                state.resendJob = job
            }
        }
    }

    override fun onStreamClosed(callSessionId: String) {
        synchronized(lock) {
            val state = sessions[callSessionId] ?: return
            state.closed = true
            // Anything still unanswered goes over REST once the stream is gone; a
            // reconcile already running will see it too.
            if (state.frames.isNotEmpty() && state.resendJob?.isActive != true) {
                scope.launch { resendRecentFrames(callSessionId) }.also { job ->
                    job.invokeOnCompletion { finishIfIdle(callSessionId) }
                    state.resendJob = job
                }
            }
        }
        finishIfIdle(callSessionId)
    }

    /** Sends a frame the server could not read over REST instead. */
    private suspend fun handleUnreadable(callSessionId: String, requestId: String) {
        // The frame is removed before it is sent, so a concurrent reconcile cannot resend it too.
        val frame = synchronized(lock) { sessions[callSessionId]?.frames?.remove(requestId) } ?: return
        val scoredJson = frame.resultJson
        if (scoredJson != null) {
            restSubmit(callSessionId, frame.requestId, frame.clientSeq, scoredJson, frame.turnId)
        } else {
            // streamAlreadyGone forces the skip over REST, since the server could not read this
            // stream.
            skip(callSessionId, frame.requestId, frame.turnId, frame.clientSeq, frame.skipReason ?: SkipReason.ERROR, true)
        }
        finishIfIdle(callSessionId)
    }

    private suspend fun score(pcm: ByteArray, request: PaRequest): EngineResult = withContext(scoringDispatcher) {
        scoreLocally(request, pcm, SAMPLE_RATE_HZ)
    }

    /**
     * Tell the server this turn has no score: over the socket while it is open,
     * otherwise over REST.
     */
    private suspend fun skip(
        callSessionId: String,
        requestId: String,
        turnId: String?,
        clipId: Int?,
        reason: SkipReason,
        streamAlreadyGone: Boolean = false,
    ) {
        // sendSkip is called only while the socket is open; the && chain stops before it
        // otherwise.
        val deliveredOverSocket = !streamAlreadyGone &&
                socketOpen(callSessionId) &&
                sender.sendPaSkip(callSessionId, requestId, reason.code)
        if (deliveredOverSocket) {
            // Only a socket skip is tracked. A REST skip is handed to the sink and needs no
            // resend.
            track(callSessionId, WsFrame(requestId, turnId, clipId, resultJson = null, skipReason = reason, sentAtMs = nowMs()))
        } else {
            val queued = sink.skipOrQueue(requestId, reason, surface, null)
            Timber.w("LivePa: skip %s (%s) over REST -> %s", requestId, reason.code, queued)
        }
        clipId?.let { audioStore.removeClip(it, callSessionId) }
    }

    private suspend fun deliver(callSessionId: String, request: PaRequest, result: EngineResult) {
        if (result is EngineResult.Failure) {
            Timber.e(result.cause, "LivePa: engine failed on %s", request.requestId)
        }
        // Any non-Success result becomes a skip, with AppUtils.mapSpeechState choosing the reason
        // and ERROR as the default.
        val scoredJson = (result as? EngineResult.Success)?.resultJson
            ?: return skipRequest(callSessionId, request, result.mapSpeechState() ?: SkipReason.ERROR)

        // The frame is tracked before it is sent, so an answer that arrives at once can find it in
        // onResult.
        track(callSessionId, WsFrame(request.requestId, request.turnId, request.clientSeq, scoredJson, null, nowMs()))
        val delivered = socketOpen(callSessionId) && sender.sendPaSubmit(callSessionId, request.requestId, scoredJson)
        if (!delivered) {
            // The frame is untracked before the REST submit, so a reconcile cannot send it a
            // second time.
            untrack(callSessionId, request.requestId)
            restSubmit(callSessionId, request.requestId, request.clientSeq, scoredJson)
        }
    }

    private fun finishIfIdle(callSessionId: String) = synchronized(lock) {
        val state = sessions[callSessionId] ?: return@synchronized
        // Only a closed session is ever removed. An open one stays even when it has no work or
        // frames.
        if (state.isIdle()) {
            sessions.remove(callSessionId)
        }
    }

    /** Submit a scored result over REST. */
    private suspend fun restSubmit(callSessionId: String, requestId: String, clipId: Int?, scoredJson: String, turnId: String? = null) {
        when (val outcome = sink.submitOrQueue(requestId, scoredJson, surface, null)) {
            is SubmitResult.Scored -> {
                clipId?.let { audioStore.saveClip(callSessionId, it, outcome.clip) }
                pronunciation.recordTurnFromStream(outcome.score)
            }
            SubmitResult.Queued -> {
                Timber.w("LivePa: submit %s queued for the background worker", requestId)
                clipId?.let { audioStore.removeClip(it, callSessionId) }
            }
            is SubmitResult.Refused -> {
                Timber.i("LivePa: submit %s refused (%s), closing it with a skip", requestId, outcome.reason)
                // streamAlreadyGone is true, so this skip goes over REST and is not tracked as a
                // socket frame.
                skip(callSessionId, requestId, turnId, clipId, SkipReason.ERROR, true)
            }
            else -> {
                Timber.i("LivePa: submit %s ended without a score (%s)", requestId, outcome)
                clipId?.let { audioStore.removeClip(it, callSessionId) }
            }
        }
    }

    private suspend fun skipRequest(callSessionId: String, request: PaRequest, reason: SkipReason) {
        skip(callSessionId, request.requestId, request.turnId, request.clientSeq, reason)
    }

    private suspend fun run(callSessionId: String, work: PaWork) {
        val request = work.request
        try {
            val seq = request.clientSeq
            // A clip from another surface, or a request without clientSeq, gets no PCM and is
            // answered with an ERROR skip.
            val pcm = if (seq != null && request.surface == surface) audioStore.getClip(seq, callSessionId) else null
            if (pcm == null) {
                // No clip to score: answer with a skip.
                Timber.i("LivePa: no PCM for %s (surface=%s seq=%s)", request.requestId, request.surface, seq)
                withContext(NonCancellable) { skipRequest(callSessionId, request, SkipReason.ERROR) }
                return
            }
            val result = score(pcm, request)
            withContext(NonCancellable) {
                // This is set inside NonCancellable, so once scoring has returned, deliver always
                // runs to the end.
                work.delivering = true
                deliver(callSessionId, request, result)
            }
        } catch (cancelled: CancellationException) {
            // Once delivering is set, the result may already be on the wire, so a late
            // cancellation must not also send a skip.
            if (work.delivering) throw cancelled
            withContext(NonCancellable) { skipRequest(callSessionId, request, work.cancelReason) }
            throw cancelled
        } finally {
            // The work entry is removed on every path: delivered, skipped, cancelled or failed.
            synchronized(lock) { sessions[callSessionId]?.work?.remove(request.requestId) }
            finishIfIdle(callSessionId)
        }
    }

    private inline fun runCatchingNonCancel(block: () -> Int): Int? =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "LivePa: flush failed")
            null
        }

    /**
     * Drops skip frames that have gone unanswered for longer than
     * [RATE_WINDOW_MS]; scored results stay so they can still be resent.
     */
    private fun pruneFrames(state: SessionState) {
        val cutoff = nowMs() - RATE_WINDOW_MS
        // For example, with now at 100_000 the cutoff is 40_000, so a skip frame sent at 30_000 is
        // dropped. A scored frame of the same age stays.
        state.frames.values.removeAll { it.resultJson == null && it.sentAtMs < cutoff }
    }

    private fun hasUnansweredFrames(callSessionId: String): Boolean = synchronized(lock) {
        val state = sessions[callSessionId] ?: return@synchronized false
        pruneFrames(state)
        state.frames.isNotEmpty()
    }

    /**
     * Resend every result/skip frame the server has not answered over REST.
     */
    private suspend fun resendRecentFrames(callSessionId: String) {
        val pending = synchronized(lock) {
            val state = sessions[callSessionId] ?: return
            pruneFrames(state)
            // The frames are cleared under the lock, so a second reconcile or onResult sees them
            // as taken and cannot send them twice.
            state.frames.values.toList().also { state.frames.clear() }
        }
        Timber.i("LivePa: reconciling %d PA frame(s) over REST", pending.size)
        // A frame pulled out of `pending` but not yet finished is neither in the
        // map nor delivered, so only a finished send removes it from `remaining`.
        val remaining = ArrayDeque(pending)
        try {
            while (remaining.isNotEmpty()) {
                val frame = remaining.first()
                val scoredJson = frame.resultJson
                if (scoredJson != null) {
                    restSubmit(callSessionId, frame.requestId, frame.clientSeq, scoredJson, frame.turnId)
                } else {
                    sink.skipOrQueue(frame.requestId, frame.skipReason ?: SkipReason.ERROR, surface, null)
                }
                // The frame is removed only after its send returns, so an exception leaves it in
                // remaining for the finally.
                remaining.removeFirst()
            }
        } finally {
            // On normal completion this is empty; on an exception it puts the
            // undelivered frames back so the next reconcile retries them.
            remaining.forEach { track(callSessionId, it) }
            finishIfIdle(callSessionId)
        }
    }

    private fun track(callSessionId: String, frame: WsFrame) = synchronized(lock) {
        val state = sessions.getOrPut(callSessionId) { SessionState() }
        pruneFrames(state)
        // A frame with the same requestId replaces the earlier one.
        state.frames[frame.requestId] = frame
    }

    private fun untrack(callSessionId: String, requestId: String) = synchronized(lock) {
        sessions[callSessionId]?.frames?.remove(requestId)
    }

    private fun socketOpen(callSessionId: String): Boolean = synchronized(lock) {
        // A session with no state counts as open. Only onStreamClosed makes this false, and
        // onRequest clears it again.
        sessions[callSessionId]?.closed != true
    }

    /** One result/skip frame we have sent but the server has not yet answered. */
    class WsFrame(
        val requestId: String,
        val turnId: String?,
        val clientSeq: Int?,
        /** Non-null for a scored result, null for a skip. Kept so it can be resent. */
        val resultJson: String?,
        /** Set for a skip. Null for a scored result. */
        val skipReason: SkipReason?,
        val sentAtMs: Long,
    )

    class SessionState {
        /** Scoring work handed to us and not yet delivered. */
        val work = LinkedHashMap<String, PaWork>()

        /** Result/skip frames sent but not yet answered by the server. */
        val frames = LinkedHashMap<String, WsFrame>()

        var closed: Boolean = false
        var resendJob: Job? = null

        fun isIdle(): Boolean = closed && work.isEmpty() && frames.isEmpty() && resendJob?.isActive != true
    }

    /** One PA turn handed to the coordinator and still owing the server an answer. */
    class PaWork(val request: PaRequest) {
        lateinit var job: Job

        /** Flipped the moment a result has been handed off, so a late cancellation
        cannot skip again after it already sent one. */
        @Volatile
        var delivering: Boolean = false

        /** Why this work was cancelled, read when it is turned into a skip. */
        @Volatile
        var cancelReason: SkipReason = SkipReason.ERROR
    }

    companion object {
        /** How long END waits for in-flight PA work before turning it into a skip. */
        const val SETTLE_TIMEOUT_MS: Long = 5_000

        /** Past cancellation, how long END waits for the cancelled work to finish. */
        const val CANCEL_JOIN_TIMEOUT_MS: Long = 2_000

        /** Bound on the reconcile and flush before END. */
        const val FLUSH_TIMEOUT_MS: Long = 3_000

        const val SCORE_TIMEOUT_MS: Long = 12_000

        const val RATE_LIMIT_PAUSE_MS: Long = 5_000

        /** Unanswered skip frames older than this are dropped from tracking. */
        private const val RATE_WINDOW_MS: Long = 60_000

        /**
         * Every clip handed to the scorer is taken to be sampled at this rate.
         */
        private const val SAMPLE_RATE_HZ: Int = 16_000

        private const val CODE_INTERNAL_ERROR = "internal_error"

        private val CLOSED_REQUEST_CODES = setOf("request_expired", "request_not_found", "request_skipped")

    }
}
