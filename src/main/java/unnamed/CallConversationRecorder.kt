/*
 * Records call audio into a 16 kHz, 16-bit, single-channel WAV file under
 * filesDir/call_recordings, one file per call id. recordCall drains a channel of PCM chunks into
 * the file. It writes a header with a zero data size first and patches it with the real byte count
 * once the channel ends. onAudioChunk resamples incoming PCM to 16 kHz and offers it to whichever
 * channel is held in sink, which it reads under lock. After every recording the folder is pruned
 * to the ten most recently modified .wav files.
 */
package unnamed

import android.content.Context
import timber.log.Timber
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel

class CallConversationRecorder(
    @JvmField val context: Context,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards reads of sink in onAudioChunk; the send itself happens outside the lock.
     */
    val lock = Any()

    var callId: String? = null
    /**
     * The channel onAudioChunk feeds; while it is null, incoming audio is dropped.
     */
    var sink: Channel<ByteArray>? = null

    suspend fun recordCall(
        callId: String,
        chunks: Channel<ByteArray>,
    ) {
        // The call id is sanitized into the file name, so "a/b:c" becomes
        // call_recordings/a_b_c.wav.
        val file = fileFor(context, callId)
        var failure: Throwable? = null
        var raf: RandomAccessFile
        // Kept separately from raf so the open-failure path can close a file that was opened
        // before a later step threw.
        var opened: RandomAccessFile? = null
        try {
            file.parentFile?.mkdirs()
            raf = RandomAccessFile(file, "rw")
            opened = raf
            // Truncates any earlier recording for the same call id, so no stale bytes remain past
            // the new data.
            raf.setLength(0)
            // Reserves the 44 header bytes; the real sizes are written over them after the last
            // chunk.
            raf.write(wavHeader(dataSize = 0))
        } catch (e: Exception) {
            Timber.e(e, "CallConversationRecorder open failed call=%s", callId)
            runCatching { opened?.close() }
            // Cancelling the channel makes later trySend calls from onAudioChunk fail instead of
            // buffering audio nobody reads.
            chunks.cancel()
            return
        }
        var written = 0L
        try {
            // Runs until the channel is closed; a chunk whose write throws is logged and left out
            // of written.
            for (chunk in chunks) {
                try {
                    raf.write(chunk)
                    written += chunk.size
                } catch (e: Exception) {
                    Timber.e(e, "CallConversationRecorder write failed call=%s", callId)
                }
            }
        } catch (t: Throwable) {
            // Held rather than thrown so the header patch, close, delete and prune below still
            // run; it is rethrown at the end.
            failure = t
        }
        try {
            raf.seek(0)
            // Each second of audio adds 32000 bytes, so one second gives a data size of 32000 and
            // a RIFF size of 32036.
            raf.write(wavHeader(written.toInt()))
        } catch (e: Exception) {
            Timber.e(e, "CallConversationRecorder header patch failed call=%s", callId)
        }
        runCatching { raf.close() }
        // A recording with no audio bytes is not kept.
        if (written <= 0L) {
            runCatching { file.delete() }
        }
        pruneOldRecordings()
        Timber.d("CallConversationRecorder finished call=%s bytes=%d", callId, written)
        failure?.let { throw it }
    }

    fun onAudioChunk(
        pcm: ByteArray,
        sampleRate: Int,
    ) {
        if (pcm.isEmpty()) return
        val mono16k =
            if (sampleRate == 16000 || sampleRate <= 0) {
                pcm
            } else {
                resamplePcm16(
                    pcm,
                    sampleRate,
                    16000,
                )
            }
        if (mono16k.isEmpty()) return
        val target = synchronized(lock) { sink }
        // trySend never suspends; if the channel cannot take the chunk it is dropped.
        target?.trySend(mono16k)
    }

    fun pruneOldRecordings() {
        try {
            val files =
                File(context.filesDir, "call_recordings")
                    .listFiles { file -> file.isFile && file.name.endsWith(".wav") }
            if (files != null) {
                val list = files.toList()
                // Keeps the ten newest by lastModified; with 13 files the 3 oldest are deleted.
                if (list.size > 10) {
                    list
                        .sortedByDescending { file -> file.lastModified() }
                        .drop(10)
                        .forEach { file -> file.delete() }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "CallConversationRecorder prune failed")
        }
    }

    companion object {
        /**
         * Matches every character other than ASCII letters, digits, underscore, dot and hyphen.
         */
        private val safeNamePattern = Regex("[^A-Za-z0-9_.-]")

        fun fileFor(
            context: Context,
            callId: String,
        ): File = File(File(context.filesDir, "call_recordings"), safeNamePattern.replace(callId, "_") + ".wav")

        private fun resamplePcm16(
            pcm: ByteArray,
            fromRate: Int,
            toRate: Int,
        ): ByteArray {
            val inSamples = pcm.size / 2
            if (inSamples == 0) return ByteArray(0)
            // Output length scales by toRate/fromRate, e.g. 4410 samples at 44100 Hz become 1600
            // samples at 16000 Hz.
            val outSamples = (inSamples.toLong() * toRate / fromRate).toInt()
            if (outSamples <= 0) return ByteArray(0)
            val out = ByteArray(outSamples * 2)
            for (i in 0 until outSamples) {
                // Linear interpolation between the two nearest input samples; from 48000 to 16000,
                // output i=1 reads input position 3.0 exactly.
                val src = i.toDouble() * fromRate / toRate
                val idx = src.toInt()
                val frac = src - idx
                val s0 = readSample(pcm, idx, inSamples)
                val s1 = readSample(pcm, idx + 1, inSamples)
                val v = (s0 + (s1 - s0) * frac).toInt().coerceIn(-32768, 32767)
                out[i * 2] = (v and 0xFF).toByte()
                out[i * 2 + 1] = ((v shr 8) and 0xFF).toByte()
            }
            return out
        }

        private fun readSample(
            pcm: ByteArray,
            index: Int,
            total: Int,
        ): Double {
            // Clamping makes the neighbour of the last sample repeat that sample instead of
            // reading past the end.
            val idx = index.coerceIn(0, total - 1)
            // Little-endian: the low byte is masked unsigned, and toShort restores the sign from
            // the high byte.
            return ((pcm[idx * 2].toInt() and 0xFF) or (pcm[idx * 2 + 1].toInt() shl 8)).toShort().toDouble()
        }

        private fun wavHeader(dataSize: Int): ByteArray {
            val header = ByteArray(44)
            writeAscii(header, 0, "RIFF")
            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the
            // data.
            writeInt(header, 4, 36 + dataSize)
            writeAscii(header, 8, "WAVE")
            writeAscii(header, 12, "fmt ")
            writeInt(header, 16, 16)
            // Format 1 (PCM) followed by 1 channel.
            writeShort(header, 20, 1)
            writeShort(header, 22, 1)
            writeInt(header, 24, 16000)
            // Byte rate is 16000 samples × 2 bytes; block align 2 and 16 bits per sample follow.
            writeInt(header, 28, 32000)
            writeShort(header, 32, 2)
            writeShort(header, 34, 16)
            writeAscii(header, 36, "data")
            writeInt(header, 40, dataSize)
            return header
        }

        private fun writeAscii(
            out: ByteArray,
            offset: Int,
            value: String,
        ) {
            value.forEachIndexed { index, c -> out[offset + index] = c.code.toByte() }
        }

        // Only the low byte is written; the high byte is always zero.
        private fun writeShort(
            out: ByteArray,
            offset: Int,
            value: Int,
        ) {
            out[offset] = (value and 0xFF).toByte()
            out[offset + 1] = 0
        }

        private fun writeInt(
            out: ByteArray,
            offset: Int,
            value: Int,
        ) {
            out[offset] = (value and 0xFF).toByte()
            out[offset + 1] = ((value shr 8) and 0xFF).toByte()
            out[offset + 2] = ((value shr 16) and 0xFF).toByte()
            out[offset + 3] = ((value shr 24) and 0xFF).toByte()
        }
    }
}
