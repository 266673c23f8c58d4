package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache
import com.fennolor.aimatee.data.dto.PracticeDeckDto
import com.fennolor.aimatee.data.dto.PracticeStatsDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.Log
import unnamed.PracticeService

class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
    private val hubSnapshots: PracticeHubSnapshotCache? = null,
) : PracticeService {

    override suspend fun fetchPracticeStats(tzOffsetMinutes: Int): Result<PracticeStats> {
        val result: Result<PracticeStats> = try {
            // The user id is read before the request suspends, so the snapshot is stored under
            // whoever was current when the call began.
            val userId = hubSnapshots?.currentUserId()
            val raw: PracticeStatsDto = httpClient.client
                .get(httpClient.resolveUrl("/practice/stats?tz=$tzOffsetMinutes")) { httpClient.prepareRequest(this) }
                .body<PracticeStatsDto>()
            // The snapshot is written only after the body decodes; a failed request or decode
            // leaves the cached snapshot untouched. With no cache, this step is skipped.
            hubSnapshots?.let { cache ->
                val todayLocalDate = localDateFor(tzOffsetMinutes)
                cache.updateSnapshot(userId) { s ->
                    s.copy(
                        practiceStatsDto = raw,
                        todayLocalDate = todayLocalDate,
                    )
                }
            }
            Result.success(raw.toModel())
        } catch (e: CancellationException) {
            // Cancellation propagates instead of becoming a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Failures are logged once here, outside the try, and still returned to the caller.
        return result.onFailure { Log.error(it, "fetchPracticeStats failed") }
    }

    override suspend fun fetchTodayDeck(tzOffsetMinutes: Int): Result<PracticePlan?> {
        val result: Result<PracticePlan?> = try {
            Log.debug("PracticeService: fetchTodayDeck(tz=%d)", tzOffsetMinutes)
            val userId = hubSnapshots?.currentUserId()
            val raw: PracticeDeckDto = httpClient.client
                .get(httpClient.resolveUrl("/practice/decks/today?tz=$tzOffsetMinutes")) { httpClient.prepareRequest(this) }
                .body<PracticeDeckDto>()
            // Same ordering as the stats call: cache only after a successful decode, keyed by the
            // user id read earlier.
            hubSnapshots?.updateSnapshot(userId) { s -> s.copy(todayDeckDto = raw) }
            Result.success(raw.toDomain())
        } catch (e: CancellationException) {
            // Cancellation propagates instead of becoming a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Log.error(it, "fetchTodayDeck failed") }
    }

}
