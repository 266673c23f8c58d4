package unnamed

import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase

/**
 * Ends the call; a failure is only logged.
 */
suspend fun VoiceCallController.endLateTask(request: VoiceCallRequest) {
  // A failed end is only logged and never rethrown, so callers always continue.
  endVoiceCallUseCase(EndVoiceCallUseCase.Input(request.call, 0L, null))
    .onFailure { e ->
      Logger.error(e, "VoiceCall late end failed call=%s", request.call)
    }
}
