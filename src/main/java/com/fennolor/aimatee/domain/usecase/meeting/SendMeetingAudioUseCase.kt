package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRoomGateway

/**
 * Send one base64-encoded audio chunk into the live meeting. [Input.endOfTurn] marks the final
 * chunk of an utterance.
 */
class SendMeetingAudioUseCase(private val service: MeetingRoomGateway) :
    UseCase<SendMeetingAudioUseCase.Input, Result<Unit>>() {

    /**
     * Fields reach the gateway unchanged. pcmB64 is neither decoded nor checked here, and seq is
     * not validated or reordered.
     */
    data class Input(
        val meetingId: String,
        val seq: Int,
        val pcmB64: String,
        val endOfTurn: Boolean,
    )

    override suspend fun invoke(input: Input) =
        service.sendAudio(input.meetingId, input.seq, input.pcmB64, input.endOfTurn)
}
