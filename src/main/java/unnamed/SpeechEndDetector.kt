package unnamed

import kotlinx.coroutines.delay

/**
 * Detects end of user speech based on audio amplitude silence.
 *
 * Polls the amplitude every 100ms. Amplitudes at or above [silenceThreshold]
 * count as speech. Once continuous silence reaches [silenceTimeoutMs] (and
 * the commit conditions hold), returns [SpeechEndResult.SPEECH_ENDED] if
 * speech was heard, otherwise [SpeechEndResult.NO_SPEECH].
 *
 * @param silenceThreshold Amplitude below which is considered silence (0.0-1.0).
 * @param silenceTimeoutMs Duration of continuous silence that ends the wait (default 2000ms).
 */
class SpeechEndDetector(
    private val silenceThreshold: Float = 0.02f,
    private val silenceTimeoutMs: Long = 2000L,
) {
    /**
     * Wait for user to finish speaking. Returns when silence exceeds timeout
     * or the maximum recording duration is reached.
     *
     * @param getAmplitude Polls the current loudness
     * @param isMuted Silence only ends the wait while this returns true
     * @param onSpeechDetected Called once when first speech is detected (for UI state transition)
     * @param hasSpeechStarted When true, silence only ends the wait after speech was detected in this call
     * @return Collection result: what happened
     */
    suspend fun awaitSpeechEnd(
        getAmplitude: () -> Float,
        isMuted: () -> Boolean,
        onSpeechDetected: () -> Unit,
        hasSpeechStarted: Boolean,
    ): SpeechEndResult {
        var speechStarted = false
        var silenceDuration = 0L
        var totalDuration = 0L

        while (true) {
            // Time is counted in 100 ms ticks, not by the clock; slow getAmplitude calls make real
            // time longer than totalDuration.
            delay(100L) // Poll every 100ms
            totalDuration += 100L

            val amplitude = getAmplitude()
            val isSilent = amplitude < silenceThreshold

            // An amplitude equal to the threshold counts as speech.
            if (!isSilent) {
                // Speech detected
                if (!speechStarted) {
                    speechStarted = true
                    onSpeechDetected()
                }
                // Any speech tick resets the count, so the silence that ends the wait must be
                // unbroken.
                silenceDuration = 0L
            } else {
                // Silence
                silenceDuration += 100L

                // Check auto-commit: enough silence, and speech heard unless not required
                val canCommit = speechStarted || !hasSpeechStarted
                // While isMuted returns false, silence never ends the wait; only MAX_DURATION
                // does. When hasSpeechStarted is false, leading silence can end it with NO_SPEECH.
                if (isMuted() && silenceDuration >= silenceTimeoutMs && canCommit) {
                    return if (speechStarted) {
                        SpeechEndResult.SPEECH_ENDED
                    } else {
                        SpeechEndResult.NO_SPEECH
                    }
                }
            }

            // Guard: max recording duration
            if (totalDuration >= MAX_RECORDING_MS) {
                // 120000 ms is 1200 ticks. A commit is checked first, so if both happen on the
                // same tick the commit wins.
                return SpeechEndResult.MAX_DURATION
            }
        }
    }

    companion object {
        private const val MAX_RECORDING_MS = 120_000L // 2 minutes
    }
}
