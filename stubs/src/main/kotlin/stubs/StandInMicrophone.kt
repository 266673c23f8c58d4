// Stand-in for the device's microphone under Robolectric (no sound card there): ShadowAudioRecord reads each of the
// app's AudioRecords from it at the pace of real time, 16 kHz mono 16-bit (in shorts, or in bytes little-endian, two
// a sample), every sample once: a blocking read waits
// until its samples have been "heard", a non-blocking one gets what is already there. The room is silent until
// speak() says something for a while: voiced vowels at talking loudness, which every open recorder hears, the device's
// speech detector hears as speech and the stand-in server hears as that many seconds of words. Tests (and a start that
// opens a call) install it first.
package stubs

import android.media.AudioRecord
import org.robolectric.shadows.ShadowAudioRecord
import java.util.WeakHashMap
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

object StandInMicrophone {
    private const val RATE = 16_000

    /** When the microphone was installed; samples are counted from then. */
    @Volatile
    private var start = System.currentTimeMillis()

    /** The sample from which the room is silent again. */
    @Volatile
    private var speakingUntil = 0L

    /** The sample up to which some recorder has read. */
    @Volatile
    private var read = 0L

    /** Makes this the microphone of every AudioRecord the app opens, silent for now. */
    fun install() {
        start = System.currentTimeMillis()
        speakingUntil = 0L
        read = 0L
        // Robolectric asks for the source on every read: each AudioRecord keeps its own reading.
        val recordings = WeakHashMap<AudioRecord, Recording>()
        ShadowAudioRecord.setSourceProvider { record -> synchronized(recordings) { recordings.getOrPut(record) { Recording() } } }
    }

    /** The user speaks for [seconds] from now on. */
    fun speak(seconds: Double) {
        speakingUntil = heardSamples() + (seconds * RATE).toLong()
    }

    /** Waits until some recorder has read all that was spoken (10 s past its end at most); whether one has. */
    fun awaitSpoken(): Boolean {
        val deadline = System.currentTimeMillis() + (speakingUntil - heardSamples()) * 1000 / RATE + 10_000
        while (read < speakingUntil) if (System.currentTimeMillis() < deadline) Thread.sleep(20) else return false
        return true
    }

    private fun heardSamples() = (System.currentTimeMillis() - start) * RATE / 1000

    /**
     * Sample [n] of what speak() says, heard at n / RATE s: vowels over a pitch of 120 ± 20 Hz (its phase the pitch's
     * integral), their first two formants gliding, loudness swelling four times a second.
     */
    fun voice(n: Long): Short {
        val t = n.toDouble() / RATE
        val f0 = 120 + 20 * sin(2 * PI * 3 * t)
        val phase = 2 * PI * 120 * t - 20.0 / 3 * cos(2 * PI * 3 * t)
        val formants = doubleArrayOf(700 + 300 * sin(2 * PI * 2 * t), 1200 + 500 * cos(2 * PI * 1.5 * t), 2500.0)
        var v = 0.0
        var h = 1
        while (h * f0 < 4000) {
            v += formants.sumOf { 1 / (1 + ((h * f0 - it) / 120).pow(2)) } * sin(h * phase + h)
            h++
        }
        return (2500 * (0.6 + 0.4 * sin(2 * PI * 4 * t)) * v).toInt().coerceIn(-32768, 32767).toShort()
    }

    /** One AudioRecord's reading: [next] is the index of the next sample it gets. */
    private class Recording : ShadowAudioRecord.AudioRecordSource {
        private var next = -1L

        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int =
            read(sizeInShorts, isBlocking) { i, sample -> audioData[offsetInShorts + i] = sample }

        /** The same samples as bytes, low byte first: whole samples only, [sizeInBytes] / 2 at most. */
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int =
            2 * read(sizeInBytes / 2, isBlocking) { i, sample ->
                audioData[offsetInBytes + 2 * i] = sample.toByte()
                audioData[offsetInBytes + 2 * i + 1] = (sample.toInt() shr 8).toByte()
            }

        /** Hands the next samples, up to [sizeInShorts] of them, to [put] (index from 0, sample); how many. */
        private fun read(sizeInShorts: Int, isBlocking: Boolean, put: (Int, Short) -> Unit): Int {
            if (next < 0) next = heardSamples()
            val count = if (isBlocking) {
                val wait = (next + sizeInShorts - heardSamples()) * 1000 / RATE
                if (wait > 0) Thread.sleep(wait)
                sizeInShorts
            } else {
                (heardSamples() - next).coerceIn(0, sizeInShorts.toLong()).toInt()
            }
            for (i in 0 until count) put(i, if (next + i < speakingUntil) voice(next + i) else 0)
            next += count
            read = maxOf(read, next)
            return count
        }
    }
}
