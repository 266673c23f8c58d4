/*
 * Ends a stale incoming voice call through the end-call use case, with the incoming state's agent
 * and no reason, then closes the transport's stream for that call.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase

internal suspend fun VoiceCallController.endVoiceCallCoroutine(callId: String, current: VoiceCallState.Incoming) {
    endVoiceCall(
        EndVoiceCallUseCase.Input(
            callId = callId,
            agentId = current.agentId,
            reason = null,
        )
    ).onFailure {
        Log.error(it, "VoiceCall stale-call end failed call=%s", callId)
    }
    // Failures of both steps are logged, not thrown.
    runCatching { voiceTransport.closeCallStream(callId) }.onFailure { err ->
        Log.error(err, "VoiceCall stale-call close failed call=%s", callId)
    }
}
