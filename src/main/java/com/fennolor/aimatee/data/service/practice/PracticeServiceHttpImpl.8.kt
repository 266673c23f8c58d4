package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache
import com.fennolor.aimatee.data.dto.AttemptResponseDto
import com.fennolor.aimatee.data.dto.FlashcardAttemptRequestDto
import com.fennolor.aimatee.data.dto.FlashcardChoiceAttemptRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodeURLPath
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.Logger
import unnamed.PracticeService
import unnamed.ReviewRating

/**
 * HTTP implementation of [PracticeService] for the Practice module.
 */
class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
    private val hubCache: PracticeHubSnapshotCache? = null,
) : PracticeService {

    /**
     * Posts a multiple-choice answer; idempotencyKey and sessionId are sent unchanged.
     */
    override suspend fun submitFlashcardChoice(
        cardId: String,
        selectedIndex: Int,
        answerTimeMs: Long,
        sessionId: String?,
        idempotencyKey: String,
    ): Result<AttemptResult> {
        val result: Result<AttemptResult> = try {
            Logger.d("PracticeService: submitFlashcardChoice(card=%s, choice=%d, ms=%d, session=%s)", cardId, selectedIndex, answerTimeMs, sessionId)
            val dto = httpClient.client
                .post(httpClient.buildHttpUrl("/practice/cards/${cardId.encodeURLPath()}/attempt")) {
                    httpClient.addAuthorizationHeader(this)
                    // Negative answer times are sent as 0, e.g. -5 ms becomes 0.
                    setBody(
                        FlashcardChoiceAttemptRequestDto(
                            selectedIndex = selectedIndex,
                            answerTimeMs = answerTimeMs.coerceAtLeast(0L),
                            sessionId = sessionId,
                            idempotencyKey = idempotencyKey,
                        )
                    )
                }
                .body<AttemptResponseDto>()
            // Runs only after the response body parsed; if it throws, the call returns a failure
            // even though the attempt was posted.
            announceStars(dto.deck)
            Result.success(dto.toOutcome())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a failed
            // Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failure is replaced by its daily-limit translation.
        val outcome = result.exceptionOrNull()?.let { error ->
            runCatching { throw error.asPracticeDailyLimit() }
        } ?: result
        // Logs the translated error, not the raw one; successes are not logged.
        outcome.exceptionOrNull()?.let { Logger.e(it, "submitFlashcardChoice failed") }
        return outcome
    }

    /**
     * Same endpoint as the choice attempt; only the body differs, carrying the rating's enum name.
     */
    override suspend fun submitFlashcardGrade(cardId: String, rating: ReviewRating): Result<Card> {
        val result: Result<Card> = try {
            Logger.d("PracticeService: submitFlashcardGrade(card=%s, grade=%s)", cardId, rating)
            val dto = httpClient.client
                .post(httpClient.buildHttpUrl("/practice/cards/${cardId.encodeURLPath()}/attempt")) {
                    httpClient.addAuthorizationHeader(this)
                    setBody(FlashcardAttemptRequestDto(rating = rating.name))
                }
                .body<AttemptResponseDto>()
            announceStars(dto.deck)
            Result.success(dto.card.toCard())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failure is replaced by its daily-limit translation.
        val outcome = result.exceptionOrNull()?.let { error ->
            runCatching { throw error.asPracticeDailyLimit() }
        } ?: result
        outcome.exceptionOrNull()?.let { Logger.e(it, "submitFlashcardGrade failed") }
        return outcome
    }
}
