package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.dto.AttemptResponseDto
import com.fennolor.aimatee.data.dto.ClozeAttemptRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.encodeURLPath
import kotlin.coroutines.cancellation.CancellationException
import unnamed.ApiClient
import unnamed.Logger
import unnamed.PracticeService
import unnamed.SessionTokenStore
import unnamed.ShadowingAudio
import unnamed.TokenSource

/**
 * HTTP-backed [PracticeService] for the practice cards backend: one `httpClient.client` call
 * per method, JSON bodies, failures returned as [Result] failures.
 */
class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
    private val sessionTokens: TokenSource,
) : PracticeService {

    /**
     * The absolute URL + `Authorization` header audio clients need to stream a card's shadowing
     * clip. Returns `null` for a blank key (no audio); otherwise builds the absolute URL via
     * the API client and adds the bearer header when a session token is present.
     */
    override fun resolveShadowingAudio(shadowingAudioKey: String): ShadowingAudio? {
        // A whitespace-only key counts as blank and also yields no audio.
        if (shadowingAudioKey.isBlank()) return null
        val url = httpClient.buildHttpUrl(shadowingAudioKey)
        // The cast requires sessionTokens to be a SessionTokenStore and throws ClassCastException
        // otherwise. A null token yields no header rather than a bare "Bearer".
        val auth = (sessionTokens as SessionTokenStore).currentToken()?.let { "Bearer $it" }
        return ShadowingAudio(url = url, authHeader = auth)
    }

    override suspend fun submitClozeAnswer(
        cardServerId: String,
        selectedIndex: Int,
    ) = run {
        val attempted = try {
            Logger.d("PracticeService: submitClozeAnswer(card=%s, choice=%d)", cardServerId, selectedIndex)
            val response = httpClient.client.post {
                // The card id is URL-path-encoded before it is joined into the path.
                url(httpClient.buildHttpUrl("/practice/cards/" + cardServerId.encodeURLPath() + "/attempt"))
                httpClient.addAuthorizationHeader(this)
                // No session id or idempotency key is sent on this path.
                setBody(ClozeAttemptRequestDto(selectedIndex, 13, null, null))
            }
            val attempt: AttemptResponseDto = response.body()
            announceStars(attempt.deck)
            Result.success(attempt.result.toDomain())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failed attempt is re-thrown as the daily-limit error where it applies.
        runCatching { attempted.getOrElse { throw it.asPracticeDailyLimit() } }
            .onFailure { e -> Logger.e(e, "submitClozeAnswer failed") }
    }

    override suspend fun submitClozeAttempt(
        cardServerId: String,
        selectedIndex: Int,
        sessionId: String,
        idempotencyKey: String,
    ): Result<ClozeAttemptOutcome> {
        // The POST body carries sessionId + idempotencyKey; the response's deck snapshot is
        // announced before the attempt is mapped to an outcome.
        val attempted = try {
            Logger.d(
                "PracticeService: submitClozeAttempt(card=%s, choice=%d, session=%s)",
                cardServerId, selectedIndex, sessionId,
            )
            val response = httpClient.client.post {
                url(httpClient.buildHttpUrl("/practice/cards/" + cardServerId.encodeURLPath() + "/attempt"))
                httpClient.addAuthorizationHeader(this)
                setBody(ClozeAttemptRequestDto(selectedIndex, 1, sessionId, idempotencyKey))
            }
            val attempt: AttemptResponseDto = response.body()
            // Stars are announced before mapping, so they still go out if toOutcome() then throws
            // into a failure.
            announceStars(attempt.deck)
            Result.success(attempt.toOutcome())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failed attempt is re-thrown as the daily-limit error where it applies.
        return runCatching { attempted.getOrElse { throw it.asPracticeDailyLimit() } }
            .onFailure { e -> Logger.e(e, "submitClozeAttempt failed") }
    }

}
