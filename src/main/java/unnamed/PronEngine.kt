/*
 * Scores the pronunciation of 16 kHz PCM against an utterance, running all model work on one
 * dedicated thread. scoreAudio starts scoreUtterance as an async job in the engine scope and waits
 * in two timed phases. It first waits for the session to be loaded, then for the result; a timeout
 * or cancellation cancels the job and fires the request guard once. scoreUtterance checks length
 * and language, loads the session under its write lock, optionally detects speech, and computes
 * log-mel features. It then runs the session, aligns phones, optionally measures a reference token
 * rate, and assesses the result. The lazily created components are closed on the engine thread
 * when the engine closes.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.concurrent.write
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.EngineOutcome as ScoreOutcome

class PronEngine(
    private val modelStore: ModelStore,
    assets: AssetHolder,
) : AutoCloseable {
    private val modelHolder = assets.modelHolder

    // All engine work runs on this single thread.
    private val dispatcher: ExecutorCoroutineDispatcher =
        Executors
            .newSingleThreadExecutor { runnable -> Thread(runnable, "PronEngine") }
            .asCoroutineDispatcher()
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    // Used instead of the default scoring config when set.
    @Volatile
    var modelOverride: ScoringConfig? = null

    @Volatile
    private var closed = false

    private val featureExtractor = lazy { MelSpectrogram() }
    private val phonemeLookup = lazy { AlignModel(modelStore) }
    private val aligner = lazy { PhoneAligner(modelStore) }
    private val scorer = lazy { AssessmentEngine(modelStore) }
    val defaultModel = lazy { ScoringConfig(modelStore) }

    val isClosed: Boolean get() = closed

    /**
     * The cleanup coroutine is queued on the engine thread before the dispatcher is closed;
     * components never initialized are not created just to be closed.
     */
    override fun close() {
        if (closed) return
        closed = true
        scope.launch {
            featureExtractor.closeIfInitialized()
            phonemeLookup.closeIfInitialized()
            aligner.closeIfInitialized()
            scorer.closeIfInitialized()
            defaultModel.closeIfInitialized()
            (modelHolder.payload as AutoCloseable).close()
        }
        dispatcher.close()
    }

    suspend fun <T> runOnEngine(
        default: T,
        block: () -> T,
    ): T {
        // After close, callers get default rather than an exception.
        if (closed) return default
        return try {
            withContext(dispatcher) { block() }
        } catch (e: CancellationException) {
            // Rethrows if the caller itself was cancelled; otherwise a cancellation while the
            // engine is closed is turned into default.
            currentCoroutineContext().ensureActive()
            if (closed) {
                default
            } else {
                throw e
            }
        }
    }

    /** Runs [block] on the engine thread with the model sessions ([AssetHolder]). */
    suspend fun <T> runOnEngine(
        default: T,
        block: (AssetHolder) -> T,
    ): T = runOnEngine(default) { -> block(modelHolder.payload as AssetHolder) }

    /** Releases the model sessions (under memory pressure); the next clip loads them again. */
    suspend fun releaseSession() {
        // Closing under the write lock keeps it from overlapping a session load in scoreUtterance,
        // which takes the same lock.
        runOnEngine(Unit) { bundle -> bundle.lock.writeLock().lock(); try { bundle.close() } finally { bundle.lock.writeLock().unlock() } }
    }

    private fun completeOnce(
        job: Job,
        guard: OnceGuard,
    ) {
        // The job is cancelled every time, but onCancel runs at most once per request even if the
        // timeout and cancellation paths both reach here.
        job.cancel()
        synchronized(guard.lock) {
            if (!guard.done) {
                guard.done = true
                guard.onCancel?.invoke()
            }
        }
    }

    private fun scoreUtterance(
        engine: PronEngine,
        scope: CoroutineScope,
        request: RequestParams,
    ): ScoreOutcome {
        val empty = ScoreOutcome.Empty
        val holder = engine.modelHolder
        val pcm = request.pcm
        val utterance = request.utterance
        val options = request.options
        // Fewer than 4800 samples, i.e. under 0.3 s at 16 kHz, is scored as empty.
        if (pcm.size < 4800) return empty
        if (utterance.words.none { it.language == LANG_EN }) {
            return ScoreOutcome.Failure(IllegalArgumentException("no_scored_words"))
        }

        val session = holder.payload as AssetHolder
        if (!session.hasFile("model.int8.onnx")) return ScoreOutcome.NoModel
        val lockStart = System.nanoTime()
        var threads = options.threads
        // In a call, threads are capped at 2, and the floor below lifts 0 or negatives to 1; e.g.
        // 4 in a call gives 2.
        if (options.inCall) {
            threads = minOf(threads, 2)
        }
        if (threads < 1) {
            threads = 1
        }
        // Reconfigure and load the session under the write lock.
        val version =
            session.lock.write {
                session.setThreads(threads)
                session.load()
                session.sessionVersion
            }
        val lockMs = (System.nanoTime() - lockStart) / 1_000_000L
        // Signals runWithTimeout that loading is over, so the score timeout starts only now.
        request.loaded.complete(Unit)
        scope.ensureActive()
        // Shorts are scaled to floats in [-1, 1).
        val samples = FloatArray(pcm.size) { pcm[it] / 32768f }

        val speech: ScoredAudio =
            if (options.detectSpeech) {
                val detected =
                    try {
                        session.extractSpeech(DbInput(samples))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Retry on the fallback path and attach the error text.
                        val fallback = FallbackScorer.instance.extract(null, samples)
                        if (fallback != null) {
                            val trace = e.javaClass.simpleName + ": " + e.message
                            ScoredAudio(
                                fallback.samples,
                                fallback.startSample,
                                fallback.endSample,
                                fallback.source,
                                fallback.leading,
                                fallback.trailing,
                                streamError = trace,
                            )
                        } else {
                            null
                        }
                    }
                // If both detection paths give nothing, the result is empty.
                detected ?: return empty
            } else {
                ScoredAudio(samples, 0, samples.size, AudioSource.NONE)
            }

        val audio = speech.samples
        // Rounded count of 160-sample frames; 1440 samples give (1440 + 80) / 160 = 9, the
        // smallest length that is scored.
        val frames = (Math.max(audio.size, 160) + 80) / 160
        if (frames < 9) return empty
        scope.ensureActive()
        val mel = engine.featureExtractor.value.computeLogMel(audio)
        scope.ensureActive()
        val output = session.runSession(version, QualityGate(mel, frames, request)) as SessionOutput
        scope.ensureActive()
        // 16 samples per millisecond at 16 kHz, so this is the audio length in ms, e.g. 16000
        // samples give 1000.
        val frameCount = Math.rint(audio.size / 16.0).toLong().toInt()
        val alignment =
            engine.aligner.value.decode(
                output.logits,
                output.shape,
                request.utterance,
                frameCount,
                { scope.ensureActive() },
            )
        scope.ensureActive()

        val referencePcm = options.referencePcm
        // Phoneme tokens per second over the span where at least three
        // consecutive frames are above the energy threshold.
        val tokenRate: Double? =
            if (referencePcm != null) {
                val lookup = engine.phonemeLookup.value
                var tokens = 0
                for (word in utterance.words) {
                    tokens += lookup.lookup(word.text).size
                }
                val reference = FloatArray(referencePcm.size) { referencePcm[it] / 32768f }
                val levels = SpeechEnergy.frameEnergies(reference)
                val threshold = SpeechEnergy.summarize(levels).threshold
                var start = -1
                var end = -1
                var run = 0
                for (i in levels.indices) {
                    if (levels[i] > threshold) {
                        run++
                    } else {
                        run = 0
                    }
                    if (run >= 3) {
                        // start is fixed at the first frame of the first qualifying run, while end
                        // keeps moving to the last qualifying frame, so gaps between runs are
                        // included.
                        if (start < 0) start = i - run + 1
                        end = i
                    }
                }
                val seconds =
                    if (start < 0) {
                        0.0
                    } else {
                        (end * 160 + 400 - start * 160) / 16000.0
                    }
                // No frames above the threshold gives null rather than a division by zero.
                if (seconds > 0.0) tokens / seconds else null
            } else {
                null
            }

        // Milliseconds at 16 kHz, like the speech start offset passed beside it.
        val pcmMs = pcm.size / 16
        val analysis =
            Analysis(
                speech.samples,
                alignment,
                request.utterance,
                options.profile,
                tokenRate,
                speech.startSample / 16,
                pcmMs,
            )
        val override = engine.modelOverride
        // The override is read once so the whole assessment uses one config.
        val assessed = engine.scorer.value.assess(analysis, override ?: engine.defaultModel.value)
        val elapsedMs = (System.nanoTime() - request.startNanos) / 1_000_000L
        val report = (assessed.first as PronReport).copy(elapsedMs = elapsedMs)
        return ScoreResult(
            report,
            alignment,
            speech.startSample / 16,
            pcmMs,
            elapsedMs,
            lockMs,
            version,
            speech.source,
            speech.streamError,
            threads,
        )
    }

    private suspend fun runWithTimeout(
        deferred: Deferred<ScoreOutcome>,
        loaded: CompletableDeferred<Unit>,
        options: ScoreOptions,
    ): ScoreOutcome? {
        // A null here means loading overran loadTimeoutMs; the score wait is then never started.
        withTimeoutOrNull(options.loadTimeoutMs) { loaded.await() } ?: return null
        return withTimeoutOrNull(options.scoreTimeoutMs) { deferred.await() }
    }

    suspend fun scoreAudio(
        pcm: ShortArray,
        sampleRate: Int,
        utterance: Utterance,
        options: ScoreOptions,
    ): ScoreOutcome {
        // Other rates are rejected with IllegalArgumentException before any work is started.
        require(sampleRate == 16000) { "audio must be 16000 Hz mono, got $sampleRate Hz" }
        if (closed) {
            return ScoreOutcome.Failure(IllegalStateException("PronEngine is closed"))
        }
        val wallStart = System.nanoTime()
        val loaded = CompletableDeferred<Unit>()
        val guard = OnceGuard()
        val job =
            scope.async {
                scoreUtterance(
                    this@PronEngine,
                    this,
                    RequestParams(pcm, utterance, options, wallStart, loaded, guard),
                )
            }
        // Completing loaded when the job ends also covers early returns and failures before the
        // load, so the first wait does not run to its full timeout.
        job.invokeOnCompletion { loaded.complete(Unit) }
        return try {
            val outcome = runWithTimeout(job, loaded, options)
            if (outcome == null) {
                completeOnce(job, guard)
                // A timeout in either phase cancels the job and reports Skipped.
                return ScoreOutcome.Skipped
            }
            outcome
        } catch (e: CancellationException) {
            completeOnce(job, guard)
            // If the caller was cancelled this rethrows; otherwise the job was cancelled from the
            // engine side and is reported as a closed-engine failure.
            currentCoroutineContext().ensureActive()
            ScoreOutcome.Failure(IllegalStateException("PronEngine is closed", e))
        }
    }

    companion object Companion {
        private const val LANG_EN = "en"
    }
}
