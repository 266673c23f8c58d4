/*
 * Ends a voice call: asks the use case to end it, cancels the owner's pending jobs, closes the
 * call's stream, then records the ended call in state and refreshes quota.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase
import kotlinx.coroutines.CoroutineScope

internal class VoiceCallEnder(
    private val owner: VoiceCallViewModel,
    private val endInput: EndVoiceCallUseCase.Input,
    private val callId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = owner.endVoiceCallUseCase(endInput)
        // An end failure is only logged; teardown continues regardless.
        r.exceptionOrNull()?.let { Logger.instance.error(it, "VoiceCall end failed for call=" + callId) }
        owner.cancelPendingJobs()

        // A failed close is logged and does not stop the state update and quota refresh below.
        try {
            owner.voiceTransport.closeCallStream(callId)
        } catch (ex: Throwable) {
            Logger.instance.error(ex, "VoiceCall closeCallStream failed call=%s", callId)
        }

        val cur = owner.currentState()
        owner.setState(cur.copy(endedCall = MapIterator(callId)))
        owner.refreshQuotaInternal("onEndCall")
    }
}
