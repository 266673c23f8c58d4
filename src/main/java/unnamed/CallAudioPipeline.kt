package unnamed

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The app's 16 kHz mono 16-bit PCM audio path. Its companion wraps raw PCM as a WAV file for the
 * uploads that send recorded speech (DM voice memos, shadowing takes, practice shadow cards).
 */
class CallAudioPipeline() {
    // ---- A voice call's audio session (VoiceCallController) ----
    private var context: Context? = null

    /** The pipeline of a call, as the voice platform's Koin factory builds it. */
    constructor(context: Context) : this() {
        this.context = context
    }

    private val playing = MutableStateFlow(false)

    /** Whether the agent's audio is playing. */
    val playbackState: StateFlow<Boolean> = playing

    @Volatile
    private var utteranceOpen = false

    @Volatile
    private var paused = false

    /** Closes the user's current utterance. */
    fun endUtterance() {
        utteranceOpen = false
    }

    /** Resumes the audio leg of a live call after a pause. */
    fun resumeAudio() {
        paused = false
    }

    /** Stops capture and playback. */
    fun stop() {
        utteranceOpen = false
        paused = true
        playing.value = false
    }

    /** Whether a phone call holds the audio (ringing or in a call). */
    fun isInPhoneCall(): Boolean {
        val mode = context?.getSystemService(AudioManager::class.java)?.mode ?: return false
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_RINGTONE
    }

    companion object {
        const val SAMPLE_RATE_HZ = 16_000
        private const val CHANNELS = 1
        private const val BITS_PER_SAMPLE = 16
        private const val HEADER_BYTES = 44

        /** A canonical 44-byte RIFF/WAVE header followed by [pcm] unchanged. */
        @JvmStatic
        fun buildWav(pcm: ByteArray, sampleRateHz: Int = SAMPLE_RATE_HZ): ByteArray {
            val byteRate = sampleRateHz * CHANNELS * BITS_PER_SAMPLE / 8
            val header = ByteBuffer.allocate(HEADER_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray(Charsets.US_ASCII)).putInt(36 + pcm.size)
                .put("WAVE".toByteArray(Charsets.US_ASCII))
                .put("fmt ".toByteArray(Charsets.US_ASCII)).putInt(16).putShort(1).putShort(CHANNELS.toShort())
                .putInt(sampleRateHz).putInt(byteRate).putShort((CHANNELS * BITS_PER_SAMPLE / 8).toShort())
                .putShort(BITS_PER_SAMPLE.toShort())
                .put("data".toByteArray(Charsets.US_ASCII)).putInt(pcm.size)
            return header.array() + pcm
        }

        /** The shadowing attempt's name for [buildWav]. */
        @JvmStatic
        fun encode(pcm: ByteArray): ByteArray = buildWav(pcm)

        /** The practice card shadow upload's name for [buildWav]. */
        @JvmStatic
        fun pcmToWav(pcm: ByteArray): ByteArray = buildWav(pcm)
    }
}
