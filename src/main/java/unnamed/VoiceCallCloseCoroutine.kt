package unnamed

import timber.log.Timber

/**
 * Closes a call's stream on behalf of [VoiceCallController], logging any failure.
 */
internal class VoiceCallCloseCoroutine(private val controller: VoiceCallController, private val callId: String) {

    suspend fun close() {
        // A failed close is only logged, so close() never throws to its caller.
        runCatching { controller.callRepository.closeCallStream(callId) }
            .onFailure { Timber.e(it, "VoiceCall closeCallStream failed call=%s", callId) }
    }
}
