/*
 * Asks SwitchToTextUseCase to switch with the given text. Whatever the outcome, it then resets the
 * session, publishes a mode-switch event, moves the call state to an active text turn and
 * refreshes the quota.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.voice.SwitchToTextUseCase

/**
 * Runs SwitchToTextUseCase, switches the call state to text input and refreshes the quota.
 */
internal class SwitchToTextSuspendLambda(
    private val owner: VoiceCallController,
    private val text: String?,
    private val voiceInfo: VoiceInfo,
) {
    suspend fun run() {
        val input = SwitchToTextUseCase.Input(text)
        val result = owner.switchToTextUseCase.invoke(input)
        val e = result.exceptionOrNull()
        // A failure is only logged; the switch to text below still happens.
        if (e != null) {
            ru5.a.l(e, "switchToText use case failed")
        }
        owner.resetSession()
        owner.sessionEvent.value = ModeSwitchEvent(owner.sessionId, voiceInfo)
        val state = owner.currentState()
        // A null text starts the turn with an empty prompt.
        val textPrompt = text ?: ""
        val turn = ActiveTurn(textPrompt)
        owner.setState(
            VoiceCallState.a(
                state, null, null, null, turn, null, 0, null,
                false, false, false, false, false, false,
                false, false, false, 523759,
            ),
        )
        VoiceCallController.refreshQuotaInternal(owner, "switchToText")
    }
}
