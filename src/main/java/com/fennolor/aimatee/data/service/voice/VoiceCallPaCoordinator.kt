package com.fennolor.aimatee.data.service.voice

import timber.log.Timber
import unnamed.PaRequest
import unnamed.PronunciationTurn

/**
 * On-device pronunciation scoring during a live call, as VoiceServiceHttpImpl drives it: the PA frames of the
 * call's stream go in, and the call waits for pending scores before it ends. LivePaCoordinator has these members.
 */
interface VoiceCallPaCoordinator {
    /** A PA_REQUEST of the call: score the turn on the device and send PA_SUBMIT (or PA_SKIP). */
    fun onRequest(callSessionId: String, request: PaRequest)

    /** A PA_REQUEST that could not be read, by its request id. */
    fun onUnreadable(callSessionId: String, requestId: String)

    /** A PRONUNCIATION_RESULT; returns the client sequence of the turn's audio clip when known. */
    fun onResult(callSessionId: String, turn: PronunciationTurn): Int?

    /** A PA_SUBMIT_ERROR for [requestId]. */
    fun onSubmitError(callSessionId: String, requestId: String, code: String)

    /** The server said frames came too fast. */
    fun onFrameRateLimited(callSessionId: String)

    /** The call's stream is closed for good. */
    fun onStreamClosed(callSessionId: String)

    /** Waits, briefly, for pending scores to be sent before the call ends. */
    suspend fun settleBeforeEnd(callSessionId: String)
}

/**
 * A call's pronunciation side while the on-device engine (LivePaCoordinator) is not in this graph: a PA_REQUEST is logged and left unanswered, and nothing waits before a call ends.
 */
object VoiceCallPaUnwired : VoiceCallPaCoordinator {
    override fun onRequest(callSessionId: String, request: PaRequest) =
        Timber.w("VoiceCallPa: no on-device engine for %s in %s", request.requestId, callSessionId)

    override fun onUnreadable(callSessionId: String, requestId: String) = Unit

    override fun onResult(callSessionId: String, turn: PronunciationTurn): Int? = null

    override fun onSubmitError(callSessionId: String, requestId: String, code: String) = Unit

    override fun onFrameRateLimited(callSessionId: String) = Unit

    override fun onStreamClosed(callSessionId: String) = Unit

    override suspend fun settleBeforeEnd(callSessionId: String) = Unit
}
