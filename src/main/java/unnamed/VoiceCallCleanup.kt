/*
 * Ends a voice call through EndVoiceCallUseCase, then closes its call stream; each failure is
 * logged with the call id, and neither stops the other step nor leaves execute.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase

// Ends the voice call and then closes its stream; failures of either step are only logged.
class VoiceCallCleanup(
    private val repository: VoiceCallController,
    private val callId: String,
    private val startTime: Long,
    private val endTime: Long?,
) {
    suspend fun execute() {
        val endUseCase = repository.endVoiceCallUseCase
        val input = EndVoiceCallUseCase.Input(callId, startTime, endTime)
        // The use case reports failure as a Result, so the stream close still runs after a failed
        // end.
        val endResult = endUseCase.invoke(input)
        val endFailure = endResult.exceptionOrNull()
        if (endFailure != null) {
            Logger.error(endFailure, "VoiceCall onCleared end failed call=%s", callId)
        }
        // runCatching keeps a close failure from propagating out of execute.
        val result = runCatching {
            val transport = repository.callRepository
            transport.closeCallStream(callId)
        }
        val closeFailure = result.exceptionOrNull()
        if (closeFailure != null) {
            Logger.error(closeFailure, "VoiceCall closeCallStream failed call=%s", callId)
        }
    }
}
