package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.dto.AttemptResponseDto
import com.fennolor.aimatee.data.dto.PracticeDailyLimitDto
import com.fennolor.aimatee.data.dto.ShadowResponseDto
import com.fennolor.aimatee.data.service.shadowing.scoringFormFields
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodeURLPath
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

private const val PRACTICE_DAILY_LIMIT_HEADER = "X-Practice-Daily-Limit"
private const val PRACTICE_DAILY_LIMIT_REACHED = "reached"
private const val PRACTICE_PREPARING_HEADER = "X-Practice-Preparing"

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

/**
 * Maps a 429 with the practice daily-limit body to
 * [PracticeDailyLimitException]; any other failure passes through.
 */
internal suspend fun Throwable.asPracticeDailyLimit(): Throwable {
    if (this !is ClientRequestException) return this
    if (response.status != HttpStatusCode.TooManyRequests) return this
    val parsed = try {
        val text = response.bodyAsText()
        ApiClient.shared.decodeFromString(PracticeDailyLimitDto.serializer(), text)
    } catch (ce: CancellationException) {
        throw ce
    } catch (_: Throwable) {
        null
    }
    // A 429 whose body is unreadable or has a different error code keeps the original exception.
    if (parsed == null || parsed.error != "practice_daily_limit") return this
    parsed.resetAt?.takeIf { it.isNotBlank() }?.let(AppHelpers::parseDateToEpochMillis)
    return PracticeDailyLimitException("practice_daily_limit")
}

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
    Log.warn(e, "submitShadowingAttempt: transient failure, retrying once")
    delay(SHADOW_RETRY_DELAY_MS)
    // If the second attempt fails, that failure propagates with no further retry.
    block()
}

/**
 * A blank attemptId becomes null, and a missing deck becomes an empty DeckProgress.
 */
internal fun AttemptResponseDto.toOutcome(): PracticeAttemptOutcome = PracticeAttemptOutcome(
    card = card.toDomain(),
    xpAwarded = xpAwarded,
    deck = deck?.toDomain() ?: DeckProgress(),
    attemptId = attemptId?.takeIf { it.isNotBlank() },
    null,
)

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
            httpClient.prepareRequest(this)
            setBody(content)
            contentType(content.contentType)
        }.body<ShadowResponseDto>()
    }
}
