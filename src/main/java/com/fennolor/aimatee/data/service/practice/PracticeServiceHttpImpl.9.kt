package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.dto.ShadowingCapDto
import com.fennolor.aimatee.data.service.shadowing.ClientModeError
import com.fennolor.aimatee.data.service.shadowing.toCardOutcome
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.AppLog
import unnamed.DeckProgress
import unnamed.PracticeService
import unnamed.ProgressListener
import unnamed.ShadowingLimit
import unnamed.ShadowingPronunciation
import unnamed.ShadowingResult

class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
) : PracticeService {
    override suspend fun submitShadowingAttempt(
        cardId: String,
        pcmBytes: ByteArray,
        practiceItemId: String,
        source: String,
        durationMS: Int?,
        onProgress: ProgressListener?,
    ): Result<ShadowingResult> {
        // Cancellation is rethrown; any other failure becomes a failed Result.
        val attempt: Result<ShadowingResult> =
            try {
                AppLog.tree.debug(
                    "PracticeService: submitShadowingAttempt(card=%s, pcmBytes=%d, session=%s)",
                    cardId,
                    pcmBytes.size,
                    practiceItemId
                )
                val dto =
                    withContext(Dispatchers.IO) {
                        httpClient.shadowingResponse(
                            pcmBytes = pcmBytes,
                            practiceItemId = practiceItemId,
                            source = source,
                            durationMs = durationMS,
                            onProgress = onProgress,
                            key = cardId,
                        )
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
                    AppLog.tree.warn("PracticeService: shadowing at monthly cap (429)")
                    ShadowingLimit(dto?.quota?.used ?: 0, dto?.quota?.limit ?: 0)
                } else if (mapped != null) {
                    AppLog.tree.warn("PracticeService: shadowing refused on-device result (%s)", mapped::class.simpleName)
                    mapped.toCardOutcome()
                } else if (err is ClientRequestException &&
                    err.response.status == HttpStatusCode.Forbidden &&
                    err.response
                        .bodyAsText()
                        .contains("\"plan_required\"")
                ) {
                    AppLog.tree.warn("PracticeService: shadowing needs a plan or pack (403 plan_required)")
                    // A 403 with "plan_required" in its body becomes a successful limit result
                    // with zero used and zero limit, not a failure.
                    ShadowingLimit(0, 0)
                } else {
                    // Any other error is rethrown, so the Result stays failed and onFailure logs
                    // it.
                    throw err
                }
            }.onFailure { AppLog.tree.error(it, "submitShadowingAttempt failed") }
    }

    override suspend fun suspendPracticeItem(practiceItemId: String): Result<Unit> {
        val outcome: Result<Unit> =
            try {
                AppLog.tree.debug("PracticeService: suspendPracticeItem(item=%s)", practiceItemId)

                val client = httpClient.client
                // The id is path-encoded before it is inserted into the URL.
                val url = httpClient.buildHttpUrl("/practice/items/${practiceItemId.encodeURLPath()}/suspend")
                val builder = HttpRequestBuilder()
                builder.method = HttpMethod.Post
                builder.url(url)
                httpClient.configure(builder)
                // Set again after configure, so the request is always sent as a POST whatever
                // configure leaves in method.
                builder.method = HttpMethod.Post
                HttpStatement(builder, client).execute()
                Result.success(Unit)
            } catch (e: CancellationException) {
                // Same cancellation rule as in submitShadowingAttempt.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        return outcome.onFailure { AppLog.tree.error(it, "suspendPracticeItem failed") }
    }

    private companion object
}
