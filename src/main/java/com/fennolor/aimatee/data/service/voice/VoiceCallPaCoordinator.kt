package com.fennolor.aimatee.data.service.voice

import com.fennolor.aimatee.data.service.meeting.MeetingPaCoordinator
import com.fennolor.aimatee.data.service.meeting.MeetingPaUnwired

/**
 * On-device pronunciation scoring during a live call, as VoiceServiceHttpImpl drives it: the PA frames of the
 * call's stream go in (as in a meeting room), and the call waits for pending scores before it ends.
 * LivePaCoordinator has these members.
 */
interface VoiceCallPaCoordinator : MeetingPaCoordinator {
    /** Waits, briefly, for pending scores to be sent before the call ends. */
    suspend fun settleBeforeEnd(callSessionId: String)
}

/**
 * A call's pronunciation side while the on-device engine (LivePaCoordinator) is not in this graph: a PA_REQUEST
 * is logged and left unanswered, and nothing waits before a call ends.
 */
object VoiceCallPaUnwired : VoiceCallPaCoordinator, MeetingPaCoordinator by MeetingPaUnwired() {
    override suspend fun settleBeforeEnd(callSessionId: String) = Unit
}
