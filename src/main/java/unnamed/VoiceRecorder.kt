/*
 * Captures 16 kHz mono 16-bit PCM from the microphone on an IO coroutine, updating a loudness
 * level and appending bytes to a shared buffer guarded by its own lock. start() launches the
 * capture loop after joining any capture that reset() cancelled; stop() ends and joins the loop,
 * then returns the bytes with their duration.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class VoiceRecorder(private val context: Context) {

  @Volatile
  private var isRecording = false

  @Volatile
  private var currentLevel = 0f

  private val recorderScope: CoroutineScope =
    CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private var captureJob: Job? = null
  private var releasingJob: Job? = null
  private val pcmBuffer = ByteArrayOutputStream()

  fun reset() {
    isRecording = false
    // The cancelled job is kept so the next start() joins it before opening a new AudioRecord.
    releasingJob = captureJob
    captureJob?.cancel()
    captureJob = null
    synchronized(pcmBuffer) { pcmBuffer.reset() }
  }

  /**
   * Cancels the capture job and waits for it to finish; a cancellation
   * while joining is logged and rethrown.
   */
  private suspend fun awaitCaptureJob(job: Job) {
    job.cancel()
    try {
      job.join()
    } catch (e: CancellationException) {
      Timber.w(e, "VoicePcmRecorder captureJob join cancelled")
      throw e
    }
  }

  @SuppressLint("MissingPermission")
  fun start(): Boolean {
    if (isRecording) return true
    val granted = ContextCompat.checkSelfPermission(
      context, Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED
    if (!granted) return false

    synchronized(pcmBuffer) { pcmBuffer.reset() }
    isRecording = true

    // Takes the job left by reset() and clears the field, so that job is joined only once.
    val previous = releasingJob.also { releasingJob = null }
    captureJob = recorderScope.launch {
      previous?.join()
      val minBuf = AudioRecord.getMinBufferSize(
        SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
      )
      // The recorder buffer is twice the larger of the platform minimum and one frame.
      val audioRecord = AudioRecord(
        MediaRecorder.AudioSource.MIC,
        SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        max(minBuf, FRAME_SIZE) * 2,
      )

      try {
        audioRecord.startRecording()
        val buf = ByteArray(FRAME_SIZE)

        while (isActive && isRecording) {
          val read = audioRecord.read(buf, 0, buf.size)
          if (read > 0) {
            var sumSquares = 0.0
            var i = 0
            while (i < read) {
              // Little-endian: the low byte is masked to stop sign extension; e.g. bytes 0x00 and
              // 0x80 give -32768.
              val sample = ((buf[i + 1].toInt() shl 8) or (buf[i].toInt() and 0xFF)).toShort()
              sumSquares += sample.toDouble() * sample.toDouble()
              i += 2
            }
            // RMS over read/2 samples, scaled so that an RMS of 10000 or more gives level 1; e.g.
            // an RMS of 2500 gives 0.25.
            val rms = sqrt(sumSquares / (read / 2)).toFloat()
            currentLevel = (rms / 10000f).coerceIn(0f, 1f)
            synchronized(pcmBuffer) {
              // Rechecked under the lock so a cancelled loop cannot append after reset() has
              // cleared the buffer.
              if (isActive) pcmBuffer.write(buf, 0, read)
            }
          }
        }
      } catch (e: Exception) {
        // Cancellation is rethrown so the job ends as cancelled; other errors only stop the loop
        // and are logged.
        if (e is CancellationException) throw e
        Timber.e(e, "VoiceRecorder start() capture loop")
      } finally {
        audioRecord.stop()
        audioRecord.release()
        currentLevel = 0f
      }
    }
    return true
  }

  suspend fun stop(): Result<PcmRecording> {
    if (!isRecording) return Result.failure(IllegalStateException("not recording"))
    // Clearing the flag first lets the loop exit on its own even before it sees the cancellation.
    isRecording = false
    captureJob?.let { awaitCaptureJob(it) }
    captureJob = null

    val bytes = synchronized(pcmBuffer) {
      val data = pcmBuffer.toByteArray()
      pcmBuffer.reset()
      data
    }
    if (bytes.isEmpty()) {
      return Result.failure(IllegalStateException("no audio captured"))
    }
    // Bytes per second = 16000 samples × 1 channel × 2 bytes; e.g. 64000 bytes give 2.0 seconds.
    val duration = bytes.size / (16000.0 * 1 * 2)
    return Result.success(
      PcmRecording(data = bytes, durationSeconds = if (duration < 0) 0.0 else duration)
    )
  }

  companion object {
    const val SAMPLE_RATE = 16_000
    /**
     * One frame is a tenth of a second: 1600 samples × 2 bytes = 3200 bytes.
     */
    private val FRAME_SIZE = SAMPLE_RATE / 10 * 2
  }
}
