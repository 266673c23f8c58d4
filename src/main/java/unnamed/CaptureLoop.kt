/*
 * Runs a capture loop that opens an AudioRecord, enables any available echo, noise and gain
 * effects, and reads fixed-size frames until the coroutine is cancelled. The loop coordinates with
 * the pipeline through shared flags: listening asks it to discard backlog, sessionActive turns
 * metering and queueing on, and ducked asks it to commit. Frames are added to pendingChunks under
 * that list's lock, and drainQueue is always called under the same lock. On exit the effects and
 * the record are released and the level drops to zero.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AudioEffect
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.math.sqrt

/**
 * Background coroutine that reads mono PCM16 frames from [AudioRecord] and,
 * while a session is active, publishes a smoothed RMS level and queues the
 * samples. Queued audio is sent at most every 250 ms once at least 6400 bytes
 * are waiting; when a commit is requested the remaining audio is drained and
 * sent as a committed chunk.
 */
internal suspend fun CoroutineScope.captureLoop(pipeline: CallAudioPipeline): Unit {
        val minBuf = AudioRecord.getMinBufferSize(
            pipeline.sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
        )
        // A negative error code from getMinBufferSize is replaced by 16000 as well.
        val bufferSize = maxOf(minBuf, 16000)
        val rec: AudioRecord = try {
            var inner = AudioRecord(
                pipeline.frameSize,
                pipeline.sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize,
            )
            // Only one retry is made with MIC; if that also fails to initialize, the error
            // surfaces later from startRecording or read.
            if (inner.state != AudioRecord.STATE_INITIALIZED) {
                // The configured capture source may fail to initialize —
                // fall back to MIC so the call still runs.
                Logger.w("CallAudioPipeline capture source ${pipeline.frameSize} init failed — falling back to MIC")
                inner.release()
                inner = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    pipeline.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize,
                )
            }
            inner
        } catch (se: SecurityException) {
            Logger.e(se, "CallAudioPipeline AudioRecord construction failed")
            // A SecurityException means no record object exists, so the function returns without
            // releasing anything.
            pipeline.callState.value = CallState.PermissionDenied
            return
        }

        try {
            rec.startRecording()
        } catch (ise: IllegalStateException) {
            Logger.e(ise, "CallAudioPipeline AudioRecord startRecording failed")
            pipeline.callState.value = CallState.Error("audio_init_failed")
            // The record was built but never started, so it is released here because the finally
            // block below is not reached.
            rec.release()
            return
        }

        // Enable AEC / NS / AGC when available.
        val effects = mutableListOf<AudioEffect>()
        runCatching {
            if (AcousticEchoCanceler.isAvailable()) {
                // create may return null; only non-null effects are added to the list and enabled.
                // Each effect has its own runCatching so one failure does not skip the others.
                AcousticEchoCanceler.create(rec.audioSessionId)?.also { effects.add(it) }?.enabled = true
            }
        }.onFailure { Logger.w(it, "AEC enable failed") }
        runCatching {
            if (NoiseSuppressor.isAvailable()) {
                NoiseSuppressor.create(rec.audioSessionId)?.also { effects.add(it) }?.enabled = true
            }
        }.onFailure { Logger.w(it, "NoiseSuppressor enable failed") }
        runCatching {
            if (AutomaticGainControl.isAvailable()) {
                AutomaticGainControl.create(rec.audioSessionId)?.also { effects.add(it) }?.enabled = true
            }
        }.onFailure { Logger.w(it, "AGC enable failed") }

        // ≈40 ms frames, at least 160 samples.
        val frameShorts = (pipeline.sampleRate * 40 / 1000).coerceAtLeast(160)
        val frame = ShortArray(frameShorts)
        // A Listening state set before the loop started is kept.
        if (pipeline.callState.value !is CallState.Listening) pipeline.callState.value = CallState.Idle

        try {
            while (isActive) {
                if (pipeline.listening && pipeline.sessionActive) {
                    // Drain any residual buffered audio so the next utterance
                    // starts clean.
                    while (true) {
                        // Non-blocking reads return 0 once the backlog is empty, which ends this
                        // drain.
                        val d = rec.read(frame, 0, frame.size, AudioRecord.READ_NON_BLOCKING)
                        if (d <= 0) break
                    }
                    // Clearing the flag makes this drain run once per request.
                    pipeline.listening = false
                }
                // A blocking read; zero or a negative error code means the loop waits 20 ms and
                // retries.
                val read = rec.read(frame, 0, frame.size)
                if (read <= 0) {
                    delay(20)
                    continue
                }

                if (pipeline.sessionActive) {
                    // Compute RMS for the level meter.
                    var sumSq = 0.0
                    for (i in 0 until read) {
                        val s = frame[i] / 32767.0
                        sumSq += s * s
                    }
                    var rms = sqrt(sumSq / read).coerceIn(0.0, 1.0).toFloat().coerceIn(0f, 1f)

                    pipeline.trackHolder?.measure(frame, read)
                    val bytes = pipeline.pcmToBytes(frame, read)
                    // queuedBytes is changed under the same lock as the list, so the count matches
                    // the queued data.
                    synchronized(pipeline.pendingChunks) {
                        pipeline.pendingChunks.addLast(bytes)
                        pipeline.queuedBytes += bytes.size
                    }

                    // Rise immediately, decay smoothly.
                    val current = pipeline.volume.value
                    // Takes the new value when it is higher; otherwise it blends the values. For
                    // example, with current 0.4 and rms 0.2 the result is 0.03 + 0.34 = 0.37.
                    if (!(rms > current)) rms = rms * 0.15f + current * 0.85f
                    pipeline.volume.value = rms

                    // Flush at most every 250 ms, once at least 6400 bytes are queued.
                    if (!pipeline.ducked) {
                        val now = System.currentTimeMillis()
                        // startedAt is the time of the last periodic send, reset only when a
                        // payload is sent.
                        if (now - pipeline.startedAt >= 250) {
                            // The queue is drained inside the lock, but the send happens outside
                            // it.
                            val payload = synchronized(pipeline.pendingChunks) {
                                if (pipeline.queuedBytes >= 6400) pipeline.drainQueue()
                                else null
                            }
                            if (payload != null) {
                                pipeline.startedAt = now
                                pipeline.eventSink.trySend(AudioChunk(pipeline.sampleRate, false, payload))
                            }
                        }
                    }
                } else if (pipeline.volume.value != 0f) {
                    // Writes only when the value is nonzero, so an idle loop does not keep setting
                    // the same value.
                    pipeline.volume.value = 0f
                }

                // While ducked, the periodic flush above is skipped, so everything queued since
                // the last send goes into this committed chunk.
                if (pipeline.ducked) {
                    // Drain what is left so the utterance is contiguous.
                    while (isActive) {
                        val d = rec.read(frame, 0, frame.size, AudioRecord.READ_NON_BLOCKING)
                        if (d <= 0) break
                        pipeline.trackHolder?.measure(frame, d)
                        val b = pipeline.pcmToBytes(frame, d)
                        synchronized(pipeline.pendingChunks) {
                            pipeline.pendingChunks.addLast(b)
                            pipeline.queuedBytes += b.size
                        }
                    }
                    // Commit the whole utterance.
                    val audioBytes = synchronized(pipeline.pendingChunks) {
                        pipeline.drainQueue()
                    }
                    // Clearing both flags ends the session and makes the commit happen once;
                    // queueing starts again only when sessionActive is set again.
                    pipeline.sessionActive = false
                    pipeline.ducked = false
                    pipeline.eventSink.trySend(AudioChunk(pipeline.sampleRate, /*committed=*/ true, audioBytes))
                }
                delay(20)
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so it is not logged or reported as a crash.
            throw ce
        } catch (e: Exception) {
            Logger.e(e, "CallAudioPipeline capture loop crashed")
            pipeline.callState.value = CallState.Error(e.message ?: "audio_unknown")
        } finally {
            // Effects are released before the record they are attached to, and each release is
            // wrapped so that one failure does not stop the rest.
            effects.forEach { runCatching { it.release() } }
            runCatching { rec.stop() }
            runCatching { rec.release() }
            pipeline.volume.value = 0f
        }
    }
