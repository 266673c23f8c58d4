/*
 * Decides whether shadowing takes can be scored on the device and scores them there, mapping each
 * result into a ShadowTake. prepare and withoutReference apply the same ordered checks: client
 * engine enabled, model present, then scorer support. prepare also readies the scorer and asks the
 * provisioner for a download when it is still not ready. score passes PCM and a reference to
 * ScoreLocallyUseCase under a timeout. Config reads in both paths go through readConfig, which
 * falls back to the last known config when fetching is slow, and all suspending work runs on the
 * injected dispatcher.
 */
package com.fennolor.aimatee.domain.usecase.shadowing

import com.fennolor.aimatee.domain.usecase.pronunciation.ScoreLocallyInput
import com.fennolor.aimatee.domain.usecase.pronunciation.ScoreLocallyUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.DeviceSupport
import unnamed.SkipReason as ErrorKind
import timber.log.Timber
import unnamed.ModelSkipReason
import unnamed.PaReference
import unnamed.PhonemeScorer
import unnamed.PronunciationEngineConfig
import unnamed.ScoreMode
import unnamed.ScoreRequest
import unnamed.ScoreOutcome
import unnamed.ScoringConfig2
import unnamed.SessionRepository
import unnamed.ShadowingSession
import unnamed.VoiceLineSource
import unnamed.mapSpeechState

@Suppress("LongParameterList")
class LocalShadowScoring(
    private val scoreLocally: ScoreLocallyUseCase,
    private val scorer: PhonemeScorer,
    private val pronunciation: SessionRepository,
    private val provisioner: ScoringConfig2,
    private val shadowing: VoiceLineSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val configTimeoutMs: Long = CONFIG_TIMEOUT_MS,
    private val deviceNotice: ShadowingSession? = null,
) {
    /**
     * The order of checks matters: a disabled client engine returns ServerScoring before the model
     * or device is looked at, and scorer.prepare is reached only when a model is configured and
     * unsupportedReason is null.
     */
    suspend fun prepare(): LocalEngineStatus =
        withContext(dispatcher) {
            val config = readConfig()
            val status =
                when {
                    !config.useClientEngine -> LocalEngineStatus.ServerScoring
                    config.model == null ->
                        LocalEngineStatus.Unsupported(ModelSkipReason.NO_MODEL)
                    else -> {
                        val reason = scorer.unsupportedReason()
                        when {
                            reason != null -> LocalEngineStatus.Unsupported(reason)
                            else -> {
                                // isReady is read right after prepare; if the scorer is still not
                                // ready, a download is requested and Loading is returned instead
                                // of Ready.
                                scorer.prepare()
                                if (scorer.isReady) {
                                    LocalEngineStatus.Ready
                                } else {
                                    provisioner.requestDownload()
                                    LocalEngineStatus.Loading
                                }
                            }
                        }
                    }
                }
            // Only Unsupported results trigger the optional device notice; Ready, Loading and
            // ServerScoring never call it.
            if (status is LocalEngineStatus.Unsupported) deviceNotice?.report()
            status
        }

    suspend fun isReady(): Boolean = withContext(dispatcher) { scorer.isReady }

    fun deviceSupport(): DeviceSupport = scorer.deviceSupport()

    suspend fun fetchRefClip(audioPath: String): ShortArray? = withContext(dispatcher) {
        shadowing.fetchLineClip(audioPath)
    }

    suspend fun score(
        pcm: ByteArray,
        ref: PaReference?,
        refClip: ShortArray? = null,
        timeoutMs: Long = DEFAULT_TIMEOUT_MS,
    ): ShadowTake = withContext(dispatcher) {
        // With no reference nothing is scored, but the take still reports ServerScoring or
        // Unsupported when those apply, and NoReference only when the engine would be usable.
        if (ref == null) return@withContext withoutReference()

        val outcome = try {
            // With the default of 12000 ms, a take still scoring after 12 s is cancelled; the
            // timeout exception is caught and becomes ScoreOutcome.Timeout, so it is mapped like
            // any other outcome instead of propagating to the caller.
            withTimeout(timeoutMs) {
                scoreLocally(
                    ScoreLocallyInput(
                        LocalShadowScoringKt.toPcm16(pcm),
                        SAMPLE_RATE_HZ,
                        ref,
                        ScoreMode.SHADOWING,
                        ScoreRequest(refClip = refClip),
                    ),
                )
            }
        } catch (e: TimeoutCancellationException) {
            Timber.w(e, "LocalShadowScoring: scoring exceeded %d ms", timeoutMs)
            ScoreOutcome.Timeout
        }
        when (outcome) {
            is ScoreOutcome.Scored ->  ShadowTake.Scored(
                local = outcome.pronunciation,
                resultJson = outcome.resultJson,
                ref = ref,
            )
            is ScoreOutcome.ServerScoring -> ShadowTake.ServerScoring
            is ScoreOutcome.ModelNotReady -> {
                // Requesting a download here mirrors the Loading path in prepare, so a missing
                // model gets fetched on either path.
                provisioner.requestDownload()
                ShadowTake.ModelNotReady
            }
            is ScoreOutcome.Unsupported -> ShadowTake.Unsupported(outcome.reason)
            is ScoreOutcome.Failed -> {
                Timber.w(outcome.cause, "LocalShadowScoring: engine failed")
                // mapSpeechState picks the skip reason from the outcome; when it yields null the
                // take falls back to ErrorKind.ERROR.
                ShadowTake.Skip(outcome.mapSpeechState() ?: ErrorKind.ERROR)
            }
            is ScoreOutcome.Timeout,
            is ScoreOutcome.Other,
            -> ShadowTake.Skip(outcome.mapSpeechState() ?: ErrorKind.ERROR)
        }
    }

    private suspend fun withoutReference(): ShadowTake {
        val config = readConfig()
        return when {
            !config.useClientEngine -> ShadowTake.ServerScoring
            config.model == null -> ShadowTake.Unsupported(ModelSkipReason.NO_MODEL)
            else -> {
                val reason = scorer.unsupportedReason()
                when {
                    reason != null -> ShadowTake.Unsupported(reason)
                    else -> ShadowTake.NoReference
                }
            }
        }
    }

    /**
     * withTimeoutOrNull turns a slow fetch into null; for example, a fetchConfig that needs 5000
     * ms against the 3000 ms default falls through to latestConfigOrDefault, which logs and
     * returns pronunciation.latestConfig().
     */
    private suspend fun readConfig(): PronunciationEngineConfig =
        withTimeoutOrNull(configTimeoutMs) { pronunciation.fetchConfig() }
            ?: latestConfigOrDefault()

    private fun latestConfigOrDefault(): PronunciationEngineConfig {
        Timber.w("LocalShadowScoring: config read timed out, using the last known one")
        return pronunciation.latestConfig()
    }

    companion object {
        /** Sample rate of the PCM [score] hands the pipeline. */
        const val SAMPLE_RATE_HZ = 16_000

        /**
         * How long one take may wait on scoring before the stage gives up and the take is skipped.
         */
        const val DEFAULT_TIMEOUT_MS = 12_000L

        /**
         * How long [readConfig] waits for a fresh config before falling back to the last known one.
         */
        const val CONFIG_TIMEOUT_MS = 3_000L
    }
}
