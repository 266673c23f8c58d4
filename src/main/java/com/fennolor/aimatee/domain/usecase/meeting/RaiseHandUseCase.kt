package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRoomGateway

/** Raise or lower the user's hand in a meeting. */
class RaiseHandUseCase(private val service: MeetingRoomGateway) :
    UseCase<RaiseHandUseCase.Input, Result<Unit>>() {

    /**
     * raised is the target state rather than a toggle: true raises the hand, false lowers it.
     */
    data class Input(val meetingId: String, val raised: Boolean)

    override suspend fun invoke(input: Input) =
        service.raiseHand(input.meetingId, input.raised)
}
