/*
 * Scores a clip on the device and reports attempts to telemetry. invoke first reads the engine
 * config; if blockedBy returns an outcome, that outcome is reported and returned without calling
 * the scorer. Otherwise the scorer runs under a monotonic timer, and its outcome or a thrown
 * ScoringException is reported with elapsed time and audio length. The extension invoke overloads
 * build a ScoreLocallyInput from a PA request and raw bytes, mapping the request surface to a
 * telemetry surface.
 */
package com.fennolor.aimatee.domain.usecase.pronunciation

import com.fennolor.aimatee.core.usecase.UseCase
import kotlin.time.TimeSource
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoringKt
import unnamed.ModelSkipReason
import unnamed.PaRequest
import unnamed.PaSurface
import unnamed.PronSurface
import unnamed.ScoreRequest
import unnamed.PhonemeScorer
import unnamed.PronunciationEngineConfig
import unnamed.ScoreOutcome
import unnamed.ScoringException
import unnamed.SessionRepository

class ScoreLocallyUseCase(
    private val scorer: PhonemeScorer,
    private val service: SessionRepository,
    private val telemetry: PronTelemetry,
) : UseCase<ScoreLocallyInput, ScoreOutcome>() {

    override suspend fun invoke(input: ScoreLocallyInput): ScoreOutcome {
        val config: PronunciationEngineConfig = service.fetchConfig()
        // The scorer never ran, so a blocked outcome is reported with zero elapsed time.
        blockedBy(config)?.let { instant ->
            report(input, instant, elapsedMs = 0L)
            return instant
        }
        val start = TimeSource.Monotonic.markNow()
        val outcome = try {
            scorer.score(
                input.pcm16,
                input.sampleRateHz,
                input.ref,
                input.surface,
                input.options
            )
        } catch (e: ScoringException) {
            // A scoring failure is reported as Failed before the exception is rethrown to the
            // caller.
            report(
                input,
                ScoreOutcome.Failed(e),
                start.elapsedNow().inWholeMilliseconds
            )
            throw e
        }
        report(
            input,
            outcome,
            start.elapsedNow().inWholeMilliseconds
        )
        return outcome
    }

    // Returns the outcome that keeps scoring off the device, or null when the engine can run.
    private fun blockedBy(config: PronunciationEngineConfig): ScoreOutcome? {
        // Checks run in this order, so a disabled engine yields Disabled even when the model is
        // also missing or the scorer is not ready.
        if (!config.useClientEngine()) return ScoreOutcome.Disabled
        if (config.model == null) return ScoreOutcome.Unavailable(ModelSkipReason.NO_MODEL)
        scorer.unsupportedReason()?.let { return ScoreOutcome.Unavailable(it) }
        if (!scorer.isReady) return ScoreOutcome.NotReady
        return null
    }

    private fun report(input: ScoreLocallyInput, outcome: ScoreOutcome, elapsedMs: Long) {
        // Length in ms comes from the sample count, multiplied as Long before dividing: 32000
        // samples at 16000 Hz give 2000 ms. A rate below 1 is raised to 1, so the division is
        // never by zero.
        val audioMs = input.pcm16.size.toLong() * MS_PER_SECOND /
                input.sampleRateHz.coerceAtLeast(1)
        telemetry.scoredLocally(input.surface, outcome, elapsedMs, audioMs)
        if (outcome is ScoreOutcome.Unavailable) telemetry.engineUnavailable(outcome.reason)
    }

    private companion object {
        const val MS_PER_SECOND = 1000L
    }
}

/**
 * Scores the clip of a PA request (LivePaCoordinator): [pcm] is little-endian 16-bit PCM at
 * [sampleRate]. A request without a reference cannot be scored on the device and fails.
 */
suspend operator fun ScoreLocallyUseCase.invoke(request: PaRequest, pcm: ByteArray, sampleRate: Int): ScoreOutcome {
    // Without a reference the request fails at once, with no config lookup and no telemetry.
    val ref = request.reference
        ?: return ScoreOutcome.Failed(IllegalArgumentException("PA request ${request.requestId} has no reference"))
    return this(ScoreLocallyInput(LocalShadowScoringKt.toPcm16(pcm), sampleRate, ref, request.surface.toPronSurface(), ScoreRequest()))
}

/** The telemetry surface of a PA request's surface. */
fun PaSurface.toPronSurface(): PronSurface = when (this) {
    // Only CALL is renamed, to VOICE_CALL; the other surfaces keep their names.
    PaSurface.CALL -> PronSurface.VOICE_CALL
    PaSurface.MEETING -> PronSurface.MEETING
    PaSurface.DM_VOICE_MEMO -> PronSurface.DM_VOICE_MEMO
    PaSurface.SHADOWING -> PronSurface.SHADOWING
}

/** Scores a DM voice memo's clip (VoiceMemoPaScoring): 16 kHz little-endian 16-bit PCM. */
suspend operator fun ScoreLocallyUseCase.invoke(pcm: ByteArray, request: PaRequest): ScoreOutcome =
    this(request, pcm, VoiceMemoPaScoring.SAMPLE_RATE_HZ)
