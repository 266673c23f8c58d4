package com.fennolor.aimatee.data.service.meeting

import unnamed.PaRequest
import unnamed.PronunciationTurn

/**
 * On-device pronunciation scoring during a live meeting, as MeetingRoomServiceHttpImpl drives it:
 * the PA frames of the room go in. LivePaCoordinator has these members.
 */
interface MeetingPaCoordinator {
    /** A PA_REQUEST: score the turn on the device and send PA_SUBMIT (or PA_SKIP). */
    fun onRequest(callSessionId: String, request: PaRequest)

    /** A PA_REQUEST that could not be read, by its request id. */
    fun onUnreadable(callSessionId: String, requestId: String)

    /** A PRONUNCIATION_RESULT; returns the client sequence of the turn's audio clip when known. */
    fun onResult(callSessionId: String, turn: PronunciationTurn): Int?

    /** A PA_SUBMIT_ERROR for [requestId]. */
    fun onSubmitError(callSessionId: String, requestId: String, code: String)

    /** The server said frames came too fast. */
    fun onFrameRateLimited(callSessionId: String)

    /** The room's stream is closed. */
    fun onStreamClosed(callSessionId: String)
}

/**
 * The pronunciation side of a meeting room (and, through VoiceCallPaUnwired, of a call) while the
 * on-device engine (LivePaCoordinator) is not in this graph: the capability probe announces no
 * client engine, so no PA_REQUEST is expected; one that comes is logged and left unanswered.
 */
class MeetingPaUnwired : MeetingPaCoordinator {
    override fun onRequest(callSessionId: String, request: PaRequest) =
        timber.log.Timber.w("PA: no on-device engine for %s in %s", request.requestId, callSessionId)

    override fun onUnreadable(callSessionId: String, requestId: String) = Unit

    override fun onResult(callSessionId: String, turn: PronunciationTurn): Int? = null

    override fun onSubmitError(callSessionId: String, requestId: String, code: String) = Unit

    override fun onFrameRateLimited(callSessionId: String) = Unit

    override fun onStreamClosed(callSessionId: String) = Unit
}
