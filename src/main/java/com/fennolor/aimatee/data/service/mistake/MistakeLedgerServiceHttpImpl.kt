package com.fennolor.aimatee.data.service.mistake

import timber.log.Timber

import com.fennolor.aimatee.data.dto.MistakeEntryDto
import unnamed.MistakeEntry
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ApiClient
import unnamed.MistakeRepository

/**
 * HTTP-backed [MistakeRepository]. Polls `GET /mistakes` on a fixed interval and emits the
 * fetched ledger only when it differs from the previous emission.
 */
class MistakeLedgerServiceHttpImpl(
    private val httpClient: ApiClient,
) : MistakeRepository {

    private companion object {
        @Deprecated("Internal poll interval.")
        const val LEDGER_POLL_MS = 60_000L
    }

    private suspend fun fetchLedger(): List<MistakeEntry> =
        httpClient.client
            .get(httpClient.buildHttpUrl("/mistakes")) { httpClient.addAuthorizationHeader(this) }
            .call.body<List<MistakeEntryDto>>()
            .map { it.toDomain() }

    override fun observeLedger(userId: String): Flow<List<MistakeEntry>> = flow {
        var last: List<MistakeEntry>? = null
        while (true) {
            // CancellationException is a Throwable, so it is rethrown first to keep collector
            // cancellation from being logged and treated as a poll failure.
            val current: List<MistakeEntry> = try {
                fetchLedger()
            } catch (expected: CancellationException) {
                throw expected
            } catch (e: Throwable) {
                // Once a snapshot was fetched, poll failures are logged and the last snapshot is
                // kept; a failure before the first successful fetch is rethrown.
                Timber.e(e, "observeLedger poll failed")
                if (last == null) throw e
                last
            }
            // The first fetch always emits, even an empty list, because last starts as null; later
            // fetches emit only when List equality says the ledger changed.
            if (current != last) {
                last = current
                emit(current)
            }
            // The wait starts after each fetch, so consecutive polls are 60_000 ms plus fetch time
            // apart.
            delay(LEDGER_POLL_MS)
        }
    }
}
