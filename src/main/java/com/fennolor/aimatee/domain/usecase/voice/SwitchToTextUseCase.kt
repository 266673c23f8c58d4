/*
 * Leaves a voice call when switching to text by ending it through endCall with zero duration and
 * no speaking time.
 */
package com.fennolor.aimatee.domain.usecase.voice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.CallRepository

class SwitchToTextUseCase(
    private val voiceService: CallRepository
) : UseCase<SwitchToTextUseCase.Input, Result<Unit>>() {

    data class Input(
        val callId: String?
    )

    companion object {
        const val MAX_RECONNECT_ATTEMPTS = 3
    }

    override suspend fun invoke(input: Input): Result<Unit> {
        val callId = input.callId
        // A null or blank call id means there is no call to end, so success is returned without
        // calling the repository.
        return when {
            callId == null -> Result.success(Unit)
            callId.isBlank() -> Result.success(Unit)
            else -> voiceService.endCall(callId, 0L, null)
        }
    }
}
