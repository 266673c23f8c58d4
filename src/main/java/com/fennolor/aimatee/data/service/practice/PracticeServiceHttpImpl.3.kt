package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache
import com.fennolor.aimatee.data.dto.PracticeDeckDto
import com.fennolor.aimatee.data.dto.PracticeDeckSummaryDto
import com.fennolor.aimatee.domain.model.PracticeDeck
import com.fennolor.aimatee.domain.model.PracticeDeckSummary
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodeURLPath
import kotlin.coroutines.cancellation.CancellationException
import unnamed.ApiClient
import unnamed.Logger2
import unnamed.PracticeService

// Fetches practice decks over HTTP, logging each call and failure.
class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
    private val hubSnapshots: PracticeHubSnapshotCache? = null,
) : PracticeService {

    override suspend fun fetchDeck(date: String, tz: Int, session: String?): Result<PracticeDeck> = try {
        Logger2.shared.debug("PracticeService: fetchDeck(date=%s, tz=%d, session=%s)", date, tz, session)
        // A null or blank session adds no session parameter. For example, tz=0 with session " "
        // requests "?tz=0" only.
        val dto = httpClient.client.get(
            httpClient.resolveUrl(
                "/practice/decks/${date.encodeURLPath()}?tz=$tz${
                    session?.takeIf { it.isNotBlank() }?.let { "&session=${it.encodeURLPath()}" } ?: ""
                }"
            )
        ) { httpClient.applyDefaults(this) }.body<PracticeDeckDto>()
        Result.success(dto.toDomain())
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being returned as a
        // failure.
        throw e
    } catch (t: Throwable) {
        Logger2.shared.error(t, "fetchDeck failed")
        // Other errors are logged and returned, never thrown to the caller.
        Result.failure(t)
    }

    override suspend fun fetchDeckSummaries(limit: Int): Result<List<PracticeDeckSummary>> = try {
        Logger2.shared.debug("PracticeService: fetchDeckSummaries(limit=%d)", limit)
        // The key is read before the request suspends, so the snapshot is stored under the key
        // that was current when the call began.
        val userKey = hubSnapshots?.keyProvider?.invoke()
        val dtos = httpClient.client.get(httpClient.resolveUrl("/practice/decks?limit=$limit")) {
            httpClient.applyDefaults(this)
        }.body<List<PracticeDeckSummaryDto>>()
        // Store the fetched summaries in the hub snapshot for the current key.
        hubSnapshots?.updateSnapshot(userKey) { summarySnapshotOf(dtos, limit) }
        Result.success(dtos.map { it.toDomain() })
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being returned as a
        // failure.
        throw e
    } catch (t: Throwable) {
        Logger2.shared.error(t, "fetchDeckSummaries failed")
        Result.failure(t)
    }

}
