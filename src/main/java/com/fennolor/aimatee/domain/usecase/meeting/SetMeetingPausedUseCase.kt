/*
 * Forwards one pause or resume request for a meeting to the room gateway and returns the gateway's
 * Result.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRoomGateway

/** Pause (or resume) the live meeting. */
class SetMeetingPausedUseCase(private val service: MeetingRoomGateway) :
    UseCase<SetMeetingPausedUseCase.Input, Result<Unit>>() {

    data class Input(val meetingId: String, val paused: Boolean)

    /**
     * No state is kept here, so repeated calls with the same flag each reach the gateway.
     */
    override suspend fun invoke(input: Input) =
        service.setPaused(input.meetingId, input.paused)
}
