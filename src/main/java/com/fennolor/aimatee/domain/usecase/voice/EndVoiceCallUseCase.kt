/*
 * Ends a voice call by passing the call id, the total duration and the optional user speaking time
 * to the repository's endCall, and returns its Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.voice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.CallRepository

class EndVoiceCallUseCase(
    private val voiceService: CallRepository
) : UseCase<EndVoiceCallUseCase.Input, Result<Unit>>() {

    data class Input(
        val callId: String,
        val durationSec: Long = 0L,
        val userSpeakingSec: Long? = null
    )

    override suspend fun invoke(input: Input): Result<Unit> {
        val callId = input.callId
        return voiceService.endCall(
            callId, input.durationSec, input.userSpeakingSec
        )
    }

    /**
     * This overload ends the call with duration 0 and no speaking time, using the Input defaults.
     */
    suspend fun invoke(callId: String): Result<Unit> {
        return invoke(Input(callId))
    }
}
