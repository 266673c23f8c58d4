/*
 * Polls the dashboard stats endpoint and exposes the results as a cold Flow. observeStats first
 * emits an empty value, then loops on fetchOnce, which sends an authorized GET carrying the
 * current time-zone offset and maps the response DTO to DashboardStats. Each collector runs its
 * own polling loop with its own last value.
 */
package com.fennolor.aimatee.data.service.dashboard

import timber.log.Timber

import com.fennolor.aimatee.data.dto.DashboardStatsDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import unnamed.ApiClient
import unnamed.DashboardStats
import unnamed.StatsObservable
import unnamed.TimeZoneUtils

class DashboardStatsServiceHttpImpl(
    private val httpClient: ApiClient,
    private val pollIntervalMs: Long = DEFAULT_POLL_INTERVAL_MS,
) : StatsObservable {

    override fun observeStats(): Flow<DashboardStats> = flow {
        // Emitting EMPTY immediately gives collectors a value before the first request completes.
        var last = DashboardStats.EMPTY
        emit(last)

        // A failed fetch keeps the last value; only changed stats are emitted.
        while (currentCoroutineContext().isActive) {
            val next = fetchOnce() ?: last
            if (next != last) {
                emit(next)
                last = next
            }

            // The wait also follows failed fetches, so retries keep the normal pace; delay ends
            // the loop when the collector is cancelled.
            delay(pollIntervalMs)
        }
    }

    private suspend fun fetchOnce(): DashboardStats? = try {
        httpClient.client.get(httpClient.buildHttpUrl("/dashboard/stats")) {
            httpClient.addAuthorizationHeader(this)
            parameter("tz_offset_minutes", TimeZoneUtils.currentTzOffsetMinutes())
        }.body<DashboardStatsDto>().toStats()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "DashboardStatsService: fetch failed")
        null
    }

    companion object {
        /**
         * 90 seconds between polls.
         */
        const val DEFAULT_POLL_INTERVAL_MS = 90_000L
    }
}
