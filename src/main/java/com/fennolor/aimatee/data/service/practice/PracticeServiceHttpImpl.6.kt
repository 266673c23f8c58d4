package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.dto.PracticeDeckDto
import com.fennolor.aimatee.data.dto.ReplayDeckRequestDto
import com.fennolor.aimatee.data.dto.WarmupRequestDto
import com.fennolor.aimatee.data.dto.WarmupResponseDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.Logger
import unnamed.PracticeDeck
import unnamed.PracticeService
import unnamed.Skill
import unnamed.SkillSet
import unnamed.WarmupResult

/**
 * Each call returns a Result; only coroutine cancellation escapes as an exception.
 */
class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
) : PracticeService {

    private companion object

    override suspend fun replayDeck(
        weekOf: String,
        localDayOfWeekIso: Int,
        replayKey: String,
        restart: Boolean,
    ): Result<PracticeDeck> = try {
        Logger.debug(
            "PracticeService: replayDeck(date=%s, tz=%d, restart=%s)",
            weekOf, localDayOfWeekIso, restart,
        )
        val response = httpClient.client.post(
            httpClient.buildHttpUrl("/practice/decks/${weekOf.encodeURLPath()}/replay")
        ) {
            httpClient.configureRequest(this)
            setBody(
                ReplayDeckRequestDto(
                    localDayOfWeekIso,
                    replayKey,
                    restart,
                )
            )
        }
        Result.success(response.body<PracticeDeckDto>().toDomain())
    } catch (ex: Throwable) {
        // Rethrown so coroutine cancellation propagates; every other error becomes a logged
        // Result.failure.
        if (ex is CancellationException) throw ex
        Logger.error(ex, "replayDeck failed")
        Result.failure(ex)
    }

    override suspend fun requestWarmup(
        skills: SkillSet,
        weekOf: String?,
        auto: Boolean,
    ): Result<WarmupResult> = try {
        Logger.debug(
            "PracticeService: requestWarmup(skills=%s, weekOf=%s, auto=%b)",
            skills, weekOf, auto,
        )
        // UNKNOWN skills are dropped, and if none remain the list is sent as null rather than as
        // an empty list.
        val body = WarmupRequestDto(
            skills.filter { it != Skill.UNKNOWN }
                .map { it.name }
                .takeIf { it.isNotEmpty() },
            weekOf,
            auto,
        )
        val response = httpClient.client.post(
            httpClient.buildHttpUrl("/practice/warmup")
        ) {
            httpClient.configureRequest(this)
            setBody(body)
        }
        val payload = response.body<WarmupResponseDto>()
        Result.success(
            WarmupResult(
                messageIds = payload.messageIds,
                cardsSent = payload.cardsSent,
                warmupsUsed = payload.quota.warmupsUsedToday,
                warmupsCap = payload.quota.cap,
                quotaExceeded = false,
                skipped = payload.skipped,
            )
        )
    } catch (ex: Throwable) {
        // Cancellation is rethrown before the 409 check so it stops the coroutine instead of
        // becoming a failed Result.
        if (ex is CancellationException) throw ex
        try {
            // A 409 Conflict means the daily warm-up cap is reached; it is mapped to a
            // successful WarmupResult with quotaExceeded set. Any other failure is rethrown.
            if (ex !is ClientRequestException
                || ex.response.status != HttpStatusCode.Conflict
            ) {
                // This rethrow is caught by the outer catch below, so any error other than a 409
                // is logged and returned as Result.failure.
                throw ex
            }
            Logger.info("PracticeService: warm-up at daily cap (409)")
            // Decode the body best-effort for warmupsUsedToday / cap;
            // if that fails, both fall back to 0.
            val quota = try {
                ex.response.body<WarmupResponseDto>().quota
            } catch (decodeEx: Throwable) {
                // A cancellation during the body decode still propagates instead of being treated
                // as a missing quota.
                if (decodeEx is CancellationException) throw decodeEx
                null
            }
            Result.success(
                WarmupResult(
                    messageIds = emptyList(),
                    cardsSent = 0,
                    warmupsUsed = quota?.warmupsUsedToday ?: 0,
                    warmupsCap = quota?.cap ?: 0,
                    quotaExceeded = true,
                    skipped = null,
                )
            )
        } catch (failure: Throwable) {
            Logger.error(failure, "requestWarmup failed")
            Result.failure(failure)
        }
    }
}
