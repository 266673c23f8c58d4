package com.fennolor.aimatee.data.service.meeting

import unnamed.PronunciationQuota
import unnamed.PronunciationTurn

/** Where MeetingRoomServiceHttpImpl files the room's scored turns and quota updates. SessionRepository has these members. */
interface MeetingPronunciationLedger {
    fun recordTurnFromStream(turn: PronunciationTurn)

    fun updateQuotaFromStream(quota: PronunciationQuota)
}

/**
 * The meeting room's pronunciation side while the on-device engine (LivePaCoordinator) and the
 * pronunciation repository are not in this graph: the capability probe announces no client engine,
 * so the room sends no PA_REQUEST; scored turns and quota updates are logged, not filed.
 */
class MeetingPaUnwired : MeetingPaCoordinator, MeetingPronunciationLedger {
    override fun onRequest(callSessionId: String, request: unnamed.PaRequest) =
        timber.log.Timber.w("MeetingPa: no on-device engine for %s in %s", request.requestId, callSessionId)

    override fun onUnreadable(callSessionId: String, requestId: String) = Unit

    override fun onResult(callSessionId: String, turn: PronunciationTurn): Int? = null

    override fun onSubmitError(callSessionId: String, requestId: String, code: String) = Unit

    override fun onFrameRateLimited(callSessionId: String) = Unit

    override fun onStreamClosed(callSessionId: String) = Unit

    override fun recordTurnFromStream(turn: PronunciationTurn) =
        timber.log.Timber.i("MeetingPa: scored turn %s not filed", turn.turnId)

    override fun updateQuotaFromStream(quota: PronunciationQuota) = Unit
}
