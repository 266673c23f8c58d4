package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.RecordingEvent.AudioChunk
import unnamed.RecordingEvent.RawChunk
import unnamed.RecordingEvent.RecordingStop

/**
 * Writes recorded audio events from the [playStoreTemplate] channel into a WAV file on disk.
 *
 * Two input flavors:
 *  - [AudioChunk] (PCM16 written as-is)
 *  - [RawChunk] (PCM16 with its own sample rate)
 *
 * Output is 24 kHz PCM16. If raw frames are at a different sample rate they are
 * resampled by linear interpolation.
 */
class MeetingRecorder(val context: Context) {
    private val instance: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Unlimited capacity means trySend in finalize fails only if the channel is closed.
     */
    private val playStoreTemplate: Channel<RecordingEvent> = Channel(Channel.UNLIMITED)

    @kotlin.jvm.Volatile
    private var failed: Boolean = false

    @kotlin.jvm.Volatile
    private var stopRequested: Boolean = false

    private var finished: Boolean = false

    suspend fun writeRecording(file: File) {
        val opened = runCatching {
            file.parentFile?.mkdirs()
            // Reserve space for the WAV header; it is patched once recording stops.
            FileOutputStream(file, false).use { stream ->
                BufferedOutputStream(stream).use { it.write(ByteArray(44)) }
            }
            // PCM data starts right after the 44 reserved header bytes.
            RandomAccessFile(file, "rw").also { it.seek(44L) }
        }
        val openError = opened.exceptionOrNull()
        if (openError != null) {
            Timber.e(openError, "MeetingRecorder: failed to open " + file.name + " — recording disabled")
            // Marking failure here keeps finalize from queuing a stop nobody will consume.
            this.failed = true
            playStoreTemplate.cancel()
        }
        // When opening failed, queued events are discarded and further sends are refused.
        val raf = opened.getOrNull() ?: return
        try {
            var written = 0L
            val events = playStoreTemplate.iterator()
            while (events.hasNext()) {
                val event = events.next()
                // Failed writes count as zero bytes, so written covers only data actually stored.
                val chunk = when (event) {
                    is AudioChunk -> writeChunk(raf, event.data)
                    is RawChunk -> writeChunk(
                        raf,
                        if (event.sampleRate == 24000) event.data else resample(event.data, event.sampleRate)
                    )
                    is RecordingStop -> {
                        // The header is patched only on RecordingStop; if the loop ends otherwise,
                        // it stays zeroed.
                        patchHeader(raf, written)
                        break
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                written += chunk
            }
        } catch (t: Exception) {
            Timber.e(t, "MeetingRecorder: writer loop failed — recording disabled")
            this.failed = true
            playStoreTemplate.cancel()
        } finally {
            try {
                // Close errors are swallowed so they cannot replace an earlier logged failure.
                raf.close()
            } catch (_: Throwable) {}
        }
    }

    fun finalize() {
        // A stop is queued only when one was requested and the recorder has not failed.
        if (stopRequested && !failed) {
            playStoreTemplate.trySend(RecordingStop)
        }
        finished = true
    }

    /** Whether audio is being written: started, not failed and not finalized. */
    val isRecording: Boolean get() = stopRequested && !failed && !finished

    val isFinalized: Boolean get() = finished

    /** Where the meeting's audio goes: a [RawChunk] per frame (the user's, or an agent's at its own rate). */
    val frames: SendChannel<RecordingEvent> get() = playStoreTemplate

    /** Opens filesDir/meetings/[meetingId].wav and writes the queued audio into it until [finalize]; once. */
    fun start(meetingId: String) {
        if (stopRequested || finished) return
        stopRequested = true
        val file = File(File(context.filesDir, "meetings"), "$meetingId.wav")
        instance.launch { writeRecording(file) }
    }

    companion object {
        // 44-byte WAV header for 24 kHz mono PCM16 data of the given length.
        private fun wavHeader(dataLength: Int): ByteArray {
            val buffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            buffer.put("RIFF".toByteArray(Charsets.US_ASCII))
            // RIFF size excludes the first 8 bytes: 36 header bytes plus data, e.g. 48000 data
            // bytes gives 48036.
            buffer.putInt(36 + dataLength)
            buffer.put("WAVE".toByteArray(Charsets.US_ASCII))
            buffer.put("fmt ".toByteArray(Charsets.US_ASCII))
            buffer.putInt(16)
            buffer.putShort(1.toShort())
            buffer.putShort(1.toShort())
            buffer.putInt(24000)
            // Byte rate is 24000 samples/s × 2 bytes = 48000; block align is 2.
            buffer.putInt(24000 * 2)
            buffer.putShort(2.toShort())
            buffer.putShort(16.toShort())
            buffer.put("data".toByteArray(Charsets.US_ASCII))
            buffer.putInt(dataLength)
            return buffer.array()
        }

        fun patchHeader(file: RandomAccessFile, length: Long) {
            val result = runCatching {
                val header = wavHeader(length.toInt())
                // Overwrites the reserved zero bytes at the start; the pointer ends at byte 44.
                file.seek(0L)
                file.write(header)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                Timber.e(error, "MeetingRecorder: header patch failed")
            }
        }

        // Linear-interpolation resampling of PCM16 little-endian samples to 24 kHz.
        fun resample(pcm: ByteArray, sampleRate: Int): ByteArray {
            // Non-positive rates, 24 kHz input or under 2 bytes are returned unchanged; an odd
            // trailing byte is dropped.
            if (sampleRate > 0 && sampleRate != 24000 && pcm.size >= 2) {
                val inSamples = pcm.size / 2
                if (inSamples == 0) {
                    return ByteArray(0)
                }
                // Long math avoids Int overflow; e.g. 1600 samples at 16 kHz give 1600 × 24000 /
                // 16000 = 2400, never fewer than 1.
                var outSamples = (inSamples * 24000L / sampleRate).toInt()
                if (outSamples < 1) {
                    outSamples = 1
                }
                val out = ByteArray(outSamples * 2)
                // Input samples per output sample, e.g. 1600 / 2400 ≈ 0.667.
                val step = inSamples.toDouble() / outSamples
                for (i in 0 until outSamples) {
                    val position = i * step
                    val index = position.toInt()
                    val fraction = position - index
                    val offset = index * 2
                    // Little-endian: the high byte keeps the sign, the low byte is masked to
                    // unsigned.
                    val current = (pcm[offset + 1].toInt() shl 8) or (pcm[offset].toInt() and 0xff)
                    var nextIndex = index + 1
                    val lastIndex = inSamples - 1
                    // The last sample pairs with itself so reads never pass the end of the buffer.
                    if (nextIndex > lastIndex) {
                        nextIndex = lastIndex
                    }
                    val nextOffset = nextIndex * 2
                    val next = (pcm[nextOffset + 1].toInt() shl 8) or (pcm[nextOffset].toInt() and 0xff)
                    // Blends neighbouring samples by fraction and clamps to the 16-bit range.
                    val sample = ((next - current) * fraction + current).toInt().coerceIn(-32768, 32767)
                    val outOffset = i * 2
                    out[outOffset] = (sample and 0xff).toByte()
                    out[outOffset + 1] = (sample shr 8 and 0xff).toByte()
                }
                return out
            }
            return pcm
        }

        fun writeChunk(file: RandomAccessFile, bytes: ByteArray): Long {
            val result = runCatching {
                file.write(bytes)
                bytes.size.toLong()
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                Timber.w(error, "MeetingRecorder: write failed")
            }
            // Returns 0 on failure so the running length is not advanced.
            return result.getOrDefault(0L)
        }
    }
}

/** What [MeetingRecorder] writes: PCM16 at 24 kHz, PCM16 at its own rate, or the end of the recording. */
sealed interface RecordingEvent {
    class AudioChunk(val data: ByteArray) : RecordingEvent

    class RawChunk(val data: ByteArray, val sampleRate: Int) : RecordingEvent

    object RecordingStop : RecordingEvent
}

/** The live meeting's name for a frame of its audio. */
typealias RecorderFrame = RecordingEvent.RawChunk
