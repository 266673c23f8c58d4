/*
 * Runs on-device pronunciation scoring for a voice memo and reports each request to a voice-memo
 * store as either a submitted score or a skip. The main path is process: score runs the local
 * scorer on the dispatcher under a time limit and turns failures into outcome values, then deliver
 * either records a skip or submits the score and maps the store's reply to a VoiceMemoPaResult.
 * canScoreOnDevice and warmUp consult the same remote config flag and scorer state, so warmUp is
 * the step that prepares the scorer or requests its download before scoring can become available.
 * No mutable state is kept; every call works only through the injected collaborators.
 */
package com.fennolor.aimatee.domain.usecase.pronunciation

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ConversationKind
import unnamed.PronFailed as EngineFailed
import unnamed.SkipReason as FailureKind
import unnamed.LocalWord
import kotlinx.collections.immutable.persistentListOf
import timber.log.Timber
import unnamed.PaRequest
import unnamed.PhonemeScorer
import unnamed.PronunciationTurn
import unnamed.PronunciationWordScore
import unnamed.PronScored as Scored
import unnamed.ScoreOutcome
import unnamed.PronTimeout as ScoreTimeout
import unnamed.ScriptMode
import unnamed.ScriptType
import unnamed.ScoringConfig2 as ScoringConfig
import unnamed.SessionRepository
import unnamed.SinkKind
import unnamed.SubmitAccepted
import unnamed.SubmitCancelled
import unnamed.SubmitProvisional
import unnamed.SubmitQueued
import unnamed.SubmitRefused
import unnamed.SubmitTimedOut
import unnamed.VoiceMemoStore
import unnamed.fromSpeechState
import unnamed.scriptText
import unnamed.scriptType
import unnamed.sourceId

class VoiceMemoPaScoring(
    private val scoreLocally: ScoreLocallyUseCase,
    private val scorer: PhonemeScorer,
    private val pronunciation: SessionRepository,
    private val sink: VoiceMemoStore,
    private val provisioner: ScoringConfig,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val nowMs: () -> Long = { System.currentTimeMillis() },
) {

    // The config fetch is capped at CONFIG_TIMEOUT_MS, and a timeout yields null, so a slow fetch
    // counts as "no". The scorer is queried only after the config allows the client engine,
    // because && short-circuits.
    suspend fun canScoreOnDevice(): Boolean = withContext(dispatcher) {
        val config = withTimeoutOrNull(CONFIG_TIMEOUT_MS) { pronunciation.fetchConfig() }
        config != null &&
            config.useClientEngine &&
            scorer.unsupportedReason() == null &&
            scorer.isReady
    }

    // A cancellation during scoring records an ERROR skip and is then rethrown. Once an outcome
    // exists, delivery runs under NonCancellable, so a cancelled caller cannot stop a submit or
    // skip partway through.
    suspend fun process(request: PaRequest, pcm: ByteArray, messageId: String): VoiceMemoPaResult {
        val outcome = try {
            score(request, pcm)
        } catch (ce: CancellationException) {
            // Still report the request as skipped even though the caller was cancelled.
            withContext(NonCancellable) { skip(request.requestId, FailureKind.ERROR) }
            throw ce
        }
        return withContext(NonCancellable) { deliver(request, outcome, messageId) }
    }

    // Records an ERROR skip for a request that will not be scored. It runs under NonCancellable so
    // the skip is still written if the caller is cancelled.
    suspend fun skipUnanswerable(requestId: String) {
        withContext(NonCancellable) { skip(requestId, FailureKind.ERROR) }
    }

    // The checks stop early when the config disables the client engine or the scorer reports an
    // unsupported reason. A download is requested only if the scorer is still not ready after
    // prepare. Other exceptions are logged and swallowed, while cancellation is rethrown so it
    // still propagates.
    suspend fun warmUp() {
        withContext(dispatcher) {
            try {
                if (!pronunciation.fetchConfig().useClientEngine) return@withContext
                if (scorer.unsupportedReason() != null) return@withContext
                scorer.prepare()
                if (!scorer.isReady) provisioner.requestDownload()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Timber.e(e, "VoiceMemoPaScoring: warm-up failed")
            }
        }
    }

    fun observeLateResult(sourceId: String): Flow<PronunciationTurn?> =
        pronunciation.observeForSession(sourceId)

    // The catch order matters. TimeoutCancellationException is a CancellationException, so it must
    // be caught first to become ScoreTimeout instead of being rethrown. Any other exception
    // becomes EngineFailed, which deliver then turns into a skip.
    private suspend fun score(request: PaRequest, pcm: ByteArray): ScoreOutcome =
        withContext(dispatcher) {
            try {
                withTimeout(SCORE_TIMEOUT_MS) { scoreLocally(pcm, request) }
            } catch (te: TimeoutCancellationException) {
                Timber.e(te, "VoiceMemoPaScoring: scoring exceeded %d ms", SCORE_TIMEOUT_MS)
                ScoreTimeout
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                EngineFailed(e)
            }
        }

    private suspend fun deliver(
        request: PaRequest,
        outcome: ScoreOutcome,
        messageId: String,
    ): VoiceMemoPaResult {
        if (outcome !is Scored) {
            if (outcome is EngineFailed) {
                Timber.e(outcome.throwable, "VoiceMemoPaScoring: engine failed")
            }
            // fromSpeechState picks the skip reason for the outcome. When it returns null, ERROR
            // is used.
            skip(request.requestId, fromSpeechState(outcome) ?: FailureKind.ERROR)
            return VoiceMemoPaResult.NoScore
        }

        // Only Accepted and Provisional replies yield a score. Refused also writes a skip, while
        // Queued, TimedOut and Cancelled return NoScore without one.
        return when (
            val submitted = sink.submitOrQueue(
                request.requestId,
                outcome.payload,
                SinkKind.DM_VOICE_MEMO,
                null,
            )
        ) {
            is SubmitAccepted -> VoiceMemoPaResult.Confirmed(submitted.turn)
            is SubmitProvisional -> {
                // A provisional result builds its turn locally from the raw engine score. The
                // source id falls back to the request id when it is null, and script text is kept
                // only for SCRIPTED requests.
                val raw = outcome.score
                VoiceMemoPaResult.Provisional(
                    PronunciationTurn(
                        messageId,
                        request.sourceId ?: request.requestId,
                        ConversationKind.DM_VOICE_MEMO,
                        if (request.scriptType == ScriptType.SCRIPTED) {
                            ScriptMode.SCRIPTED
                        } else {
                            ScriptMode.UNSCRIPTED
                        },
                        if (request.scriptType == ScriptType.SCRIPTED) request.scriptText else null,
                        raw.recognizedText,
                        raw.accuracyScore,
                        raw.fluencyScore,
                        raw.completenessScore,
                        raw.prosodyScore,
                        raw.pronScore,
                        raw.words.filterIsInstance<LocalWord>()
                            .filter { it.scored }
                            .map { w ->
                                PronunciationWordScore(
                                    w.word,
                                    w.accuracy?.toDouble() ?: 0.0,
                                    w.errorType,
                                    w.phonemes,
                                    persistentListOf<Any>(),
                                    w.offsetMs?.toLong(),
                                    w.durationMs?.toLong(),
                                    w.scored,
                                    w.breakBeforeMs,
                                )
                            }
                            .toImmutableList(),
                        raw.audioMs / 1000.0,
                        nowMs(),
                        null,
                        raw.engine,
                        raw.extraWords,
                        raw.wrongSentence,
                    ),
                )
            }
            is SubmitRefused -> {
                Timber.w("VoiceMemoPaScoring: submit %s refused (%s), skipping", request.requestId, submitted.reason)
                // A refusal is followed by an explicit ERROR skip, so the request is still
                // reported.
                skip(request.requestId, FailureKind.ERROR)
                VoiceMemoPaResult.NoScore
            }
            is SubmitQueued, is SubmitTimedOut, is SubmitCancelled -> {
                Timber.w("VoiceMemoPaScoring: submit %s ended without a score (%s)", request.requestId, submitted)
                VoiceMemoPaResult.NoScore
            }
        }
    }

    // The store's reply to skipOrQueue is only logged, not returned, so callers cannot tell
    // whether the skip was written or queued.
    private suspend fun skip(requestId: String, declared: FailureKind) {
        val result = sink.skipOrQueue(
            requestId,
            declared,
            SinkKind.DM_VOICE_MEMO,
            null,
        )
        Timber.e("VoiceMemoPaScoring: skip %s (%s) -> %s", requestId, declared.code, result)
    }

    companion object {
        const val SAMPLE_RATE_HZ: Int = 16_000
        const val CONFIG_TIMEOUT_MS: Long = 3_000L
        /**
         * This caps each local scoring run. When it is exceeded, the outcome becomes ScoreTimeout
         * rather than an exception.
         */
        const val SCORE_TIMEOUT_MS: Long = 12_000L
    }
}
