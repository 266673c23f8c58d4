// Stand-in for the device's microphone under Robolectric (no sound card there): ShadowAudioRecord reads the app's
// AudioRecord from it at the pace of real time, 16 kHz mono 16-bit. It is silent until speak() queues some speech: a
// voiced tone at talking loudness, which the stand-in server hears as that many seconds of words. Nothing is ever
// buffered ahead, so a non-blocking read gets nothing. Tests (and a start that opens a call) install it first.
package stubs

import org.robolectric.shadows.ShadowAudioRecord
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin

object StandInMicrophone {
    private const val RATE = 16_000
    private val speechLeft = AtomicInteger(0)
    private var t = 0L

    /** Makes this the microphone of every AudioRecord the app opens, silent for now. */
    fun install() {
        speechLeft.set(0)
        ShadowAudioRecord.setSource(source)
    }

    /** The user speaks for [seconds] from the next read on. */
    fun speak(seconds: Double) {
        speechLeft.addAndGet((seconds * RATE).toInt())
    }

    private val source = object : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            if (!isBlocking) return 0
            Thread.sleep(sizeInShorts * 1000L / RATE)
            for (i in 0 until sizeInShorts) {
                val speaking = speechLeft.getAndUpdate { if (it > 0) it - 1 else 0 } > 0
                t++
                // A 180 Hz voice whose loudness swells four times a second, like syllables.
                val swell = 0.6 + 0.4 * sin(2 * PI * 4 * t / RATE)
                audioData[offsetInShorts + i] = if (speaking) (sin(2 * PI * 180 * t / RATE) * 7000 * swell).toInt().toShort() else 0
            }
            return sizeInShorts
        }
    }
}
