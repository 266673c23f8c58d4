// A piece of PracticeServiceHttpImpl (and of the PracticeService interface) kept out of the build:
// the shadowing attempt of practice cards. It is written against another version's types
// (ShadowingResult.Feedback / DifferentSentence, ShadowingLimit, ShadowingScoring, ClientModeError,
// ShadowResponseDto's attempts / canRetry / transcript / deckProgress / monthlyRemaining); it is
// merged back into the class when the shadowing part is joined.
package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.dto.ShadowResponseDto
import com.fennolor.aimatee.data.dto.ShadowingCapDto
import com.fennolor.aimatee.data.service.shadowing.ClientModeError
import com.fennolor.aimatee.data.service.shadowing.ShadowingErrorMapper
import com.fennolor.aimatee.data.service.shadowing.scoringFormFields
import com.fennolor.aimatee.data.service.shadowing.toCardOutcome
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.contentType
import java.io.IOException
import java.util.UUID
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ShadowingLimit
import unnamed.ShadowingPronunciation
import unnamed.ShadowingResult
import unnamed.ShadowingScoring

// interface PracticeService
    suspend fun submitShadowingAttempt(
        cardId: String,
        pcm: ByteArray,
        sessionId: String,
        clientAttemptId: String,
        tzOffsetMinutes: Int?,
        scoring: ShadowingScoring,
    ): Result<ShadowingResult>

// class PracticeServiceHttpImpl
    // Only conflict, unprocessable-entity and upgrade-required responses map to a client mode error.
    private suspend fun clientModeError(e: ClientRequestException) =
        e.response.status.let { code ->
            if (code == HttpStatusCode.Conflict ||
                code == HttpStatusCode.UnprocessableEntity ||
                code == HttpStatusCode.UpgradeRequired
            ) {
                ShadowingErrorMapper.clientModeError(code, e.response.bodyAsText())
            } else {
                null
            }
        }

    override suspend fun submitShadowingAttempt(
        cardId: String,
        pcm: ByteArray,
        sessionId: String,
        clientAttemptId: String,
        tzOffsetMinutes: Int?,
        scoring: ShadowingScoring,
    ): Result<ShadowingResult> {
        // Cancellation is rethrown; any other failure becomes a failed Result.
        val attempt: Result<ShadowingResult> =
            try {
                Timber.d(
                    "PracticeService: submitShadowingAttempt(card=%s, pcmBytes=%d, session=%s)",
                    cardId,
                    pcm.size,
                    sessionId
                )
                val dto =
                    withContext(Dispatchers.IO) {
                        uploadShadowAttempt(pcm, sessionId, clientAttemptId, tzOffsetMinutes, scoring, httpClient, cardId)
                    }
                announceStars(dto.deckProgress)
                Result.success(
                    if (dto.differentSentence) {
                        // A different-sentence response wins over any pronunciation data in the
                        // same response.
                        ShadowingResult.DifferentSentence(dto.attempts, dto.canRetry)
                    } else {
                        val pr = dto.pronunciation
                        if (pr != null) {
                            ShadowingResult.Feedback(
                                dto.card.toDomain(),
                                pr.toDomain(),
                                dto.transcript,
                                dto.attempts,
                                dto.attemptId,
                                pr.score.toInt(),
                                dto.monthlyRemaining,
                                dto.deckProgress?.toDomain() ?: DeckProgress(),
                                dto.wordHelp.map { it.toWordHelp() }.toImmutableList(),
                            )
                        } else {
                            // Without pronunciation, the card's stored shadowing score (or 0) is
                            // used, with zeroed sub-scores and no word help.
                            ShadowingResult.Feedback(
                                dto.card.toDomain(),
                                ShadowingPronunciation(dto.card.result?.shadowing?.score ?: 0, 0, 0, emptyList()),
                                dto.transcript,
                                dto.attempts,
                                dto.attemptId,
                                dto.card.result?.shadowing?.score ?: 0,
                                dto.monthlyRemaining,
                                dto.deckProgress?.toDomain() ?: DeckProgress(),
                            )
                        }
                    }
                )
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not turned into a failed Result.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        return attempt
            .recoverCatching { err ->
                val mapped: ClientModeError? =
                    (err as? ClientRequestException)?.let { clientModeError(it) }
                // 429 is checked before the client-mode mapping, so a monthly cap is reported as a
                // limit even when the same error would also map to a client-mode error.
                if (err is ClientRequestException && err.response.status == HttpStatusCode.TooManyRequests) {
                    val dto: ShadowingCapDto? =
                        try {
                            // If the 429 body cannot be decoded, the limit is still returned, with
                            // used and limit both 0.
                            ApiClient.json.decodeFromString(ShadowingCapDto.serializer(), err.response.bodyAsText())
                        } catch (e: CancellationException) {
                            // Coroutine cancellation must propagate; only decode failures fall
                            // back to null.
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                    Timber.w("PracticeService: shadowing at monthly cap (429)")
                    ShadowingLimit(dto?.quota?.used ?: 0, dto?.quota?.limit ?: 0)
                } else if (mapped != null) {
                    Timber.w("PracticeService: shadowing refused on-device result (%s)", mapped::class.simpleName)
                    mapped.toCardOutcome()
                } else if (err is ClientRequestException &&
                    err.response.status == HttpStatusCode.Forbidden &&
                    err.response
                        .bodyAsText()
                        .contains("\"plan_required\"")
                ) {
                    Timber.w("PracticeService: shadowing needs a plan or pack (403 plan_required)")
                    // A 403 with "plan_required" in its body becomes a successful limit result
                    // with zero used and zero limit, not a failure.
                    ShadowingLimit(0, 0)
                } else {
                    // Any other error is rethrown, so the Result stays failed and onFailure logs
                    // it.
                    throw err
                }
            }.onFailure { Timber.e(it, "submitShadowingAttempt failed") }
    }
/** How long to wait before the single retry of a transient scoring failure. */
private const val SHADOW_RETRY_DELAY_MS = 600L

/**
 * Gateway statuses that mean "the scoring worker is momentarily
 * unreachable/overloaded", not "this attempt is malformed".
 */
private val TRANSIENT_SERVER_STATUSES = setOf(
    HttpStatusCode.BadGateway.value,           // 502
    HttpStatusCode.ServiceUnavailable.value,   // 503
    HttpStatusCode.GatewayTimeout.value,       // 504
)

/** A transient scoring-worker hiccup worth one retry (never a client error). */
internal fun Throwable.isTransientShadowFailure(): Boolean = when (this) {
    is IOException -> true
    is ServerResponseException -> TRANSIENT_SERVER_STATUSES.contains(response.status.value)
    else -> false
}

/** Run [block]; on a transient failure wait, then retry exactly once. */
internal suspend fun <T> retryOnceIfTransient(block: suspend () -> T): T = try {
    block()
} catch (e: Throwable) {
    // Cancellation is rethrown before the transient check so a cancelled coroutine is never
    // retried. Client errors and other failures pass through unchanged.
    if (e is CancellationException || !e.isTransientShadowFailure()) throw e
    Timber.w(e, "submitShadowingAttempt: transient failure, retrying once")
    delay(SHADOW_RETRY_DELAY_MS)
    // If the second attempt fails, that failure propagates with no further retry.
    block()
}

/** Multipart submit with one transient retry. */
private suspend fun uploadShadowAttempt(
    pcm: ByteArray,
    sessionId: String,
    clientAttemptId: String,
    tzOffsetMinutes: Int?,
    scoring: ShadowingScoring,
    httpClient: ApiClient,
    cardId: String,
): ShadowResponseDto {
    // The WAV conversion runs once, outside the retry, and both attempts reuse it.
    val wav = CallAudioPipeline.pcmToWav(pcm)
    return retryOnceIfTransient {
        // Built inside the retry so each attempt sends a fresh body and a new random UUID, while
        // clientAttemptId stays the same across both attempts.
        val content = ShadowMultipartContent(
            wav,
            UUID.randomUUID().toString(),
            sessionId,
            clientAttemptId,
            tzOffsetMinutes,
            scoringFormFields(scoring),
        )
        // The card id is path-encoded so its characters cannot change the route.
        val url = httpClient.buildHttpUrl("/practice/cards/${cardId.encodeURLPath()}/shadow")
        httpClient.client.post {
            method = HttpMethod.Post
            url(url)
            httpClient.addAuthorizationHeader(this)
            setBody(content)
            contentType(content.contentType)
        }.body<ShadowResponseDto>()
    }
}
