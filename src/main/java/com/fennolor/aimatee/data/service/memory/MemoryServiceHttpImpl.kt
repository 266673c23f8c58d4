/*
 * Implements MemoryObserver over an authenticated HTTP ApiClient, mapping each response's
 * MemoryEntryDto list to domain MemoryEntry values. The two observe functions loop the private
 * fetch helpers, and each collector gets its own loop and its own last-seen list. The delete and
 * forget calls wrap outcomes in Result, and every path that catches errors rethrows coroutine
 * cancellation instead of turning it into a failure.
 */
package com.fennolor.aimatee.data.service.memory

import timber.log.Timber

import com.fennolor.aimatee.data.dto.MemoryEntryDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import io.ktor.http.encodeURLQueryComponent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import unnamed.ApiClient
import unnamed.MemoryEntry
import unnamed.MemoryObserver
import unnamed.UserProfile

/**
 * HTTP client for the memory REST surface:
 *
 *  - `GET /memory?namespace={ns}` → `List<MemoryEntryDto>` (one namespace)
 *  - `GET /memory/all` → every namespace's memory in one call
 *  - `DELETE /memory/{id}` → delete one entry
 *  - `POST /memory/forget` → purge a thread's history (`{ purged }`)
 *
 * Observation is a slow poll ([MEMORY_POLL_MS] ≈ 30 s). On a fetch failure
 * the flow keeps the last good list; it only fails when nothing has been
 * fetched yet.
 */
class MemoryServiceHttpImpl(
    private val httpClient: ApiClient,
) : MemoryObserver {

    /**
     * Uses the same request shape as fetchNamespace: a GET with the authorization header, then the
     * body is decoded as a DTO list and mapped entry by entry.
     */
    private suspend fun fetchAll(): List<MemoryEntry> =
        httpClient.client.request(
            httpClient.buildHttpUrl("/memory/all"),
        ) {
            method = HttpMethod.Get
            httpClient.addAuthorizationHeader(this)
        }.body<List<MemoryEntryDto>>().map { it.toMemoryEntry() }

    private suspend fun fetchNamespace(ns: String): List<MemoryEntry> =
        httpClient.client.request(
            httpClient.buildHttpUrl("/memory?namespace=${ns.encodeURLQueryComponent()}"),
        ) {
            method = HttpMethod.Get
            httpClient.addAuthorizationHeader(this)
        }.body<List<MemoryEntryDto>>().map { it.toMemoryEntry() }

    /**
     * runCatching would also catch cancellation, so onFailure rethrows it and only other errors
     * end up as a logged Result.failure.
     */
    override suspend fun deleteEntry(entryId: String): Result<Unit> =
        runCatching {
            httpClient.client.request(
                httpClient.buildHttpUrl("/memory/${entryId.encodeURLPath()}"),
            ) {
                method = HttpMethod.Delete
                httpClient.addAuthorizationHeader(this)
            }
            // Makes the block's value Unit, so the response object is dropped.
            Unit
        }.onFailure { t ->
            if (t is CancellationException) throw t
            Timber.i(t, "deleteEntry failed")
        }

    override suspend fun forgetThread(threadId: String): Result<Int> =
        try {
            val purged = httpClient.client.request(
                httpClient.buildHttpUrl("/memory/forget"),
            ) {
                method = HttpMethod.Post
                httpClient.addAuthorizationHeader(this)
                setBody(ForgetThreadRequestDto(threadId))
            }.body<ForgetThreadResponseDto>().purged
            // A negative count from the server is clamped, so -3 becomes 0 while 7 stays 7.
            Result.success(purged.coerceAtLeast(0))
        } catch (t: ResponseException) {
            // A 501 is reported as "nothing purged", not as an error.
            if (t.response.status == HttpStatusCode.NotImplemented) {
                Result.success(0)
            } else {
                Timber.i(t, "forgetThread http error")
                Result.failure(t)
            }
        } catch (t: CancellationException) {
            // Placed before the generic Exception catch, so cancellation is rethrown rather than
            // being wrapped as Result.failure.
            throw t
        } catch (t: Exception) {
            Timber.i(t, "forgetThread failed")
            Result.failure(t)
        }

    override fun observeAllMemory(userId: String): Flow<List<MemoryEntry>> = flow {
        // Null means nothing has been fetched yet, which is the only state in which a failed poll
        // ends the flow.
        var last: List<MemoryEntry>? = null
        while (currentCoroutineContext().isActive) {
            val result = runCatching { fetchAll() }
                .onFailure { t ->
                    if (t is CancellationException) throw t
                    Timber.i(t, "observeAllMemory poll failed")
                }
            // If the first poll fails, the exception is thrown to the collector. If a later poll
            // fails, the previous list is reused, which then equals last and causes no emission.
            val current = when {
                result.isSuccess -> result.getOrThrow()
                last != null -> last
                else -> throw result.exceptionOrNull()!!
            }
            // Uses list equality, so an unchanged poll result is not emitted again.
            if (current != last) {
                emit(current)
                last = current
            }
            // Waits between polls, and the delay also suspends cancellably, so a cancelled
            // collector stops here.
            delay(MEMORY_POLL_MS)
        }
    }

    /**
     * Runs the same loop as observeAllMemory but fetches only agentNamespace, and its log tag
     * names the namespace.
     */
    override fun observeMemory(
        agentNamespace: String,
        userId: String,
    ): Flow<List<MemoryEntry>> = flow {
        var last: List<MemoryEntry>? = null
        while (currentCoroutineContext().isActive) {
            val result = runCatching { fetchNamespace(agentNamespace) }
                .onFailure { t ->
                    if (t is CancellationException) throw t
                    Timber.i(t, "observeMemory[$agentNamespace] poll failed")
                }
            val current = when {
                result.isSuccess -> result.getOrThrow()
                last != null -> last
                else -> throw result.exceptionOrNull()!!
            }
            if (current != last) {
                emit(current)
                last = current
            }
            delay(MEMORY_POLL_MS)
        }
    }

    // No-op for the HTTP implementation.
    override suspend fun plantInitialSeeds(profile: UserProfile) = Result.success(Unit)

    private companion object {
        // Thirty seconds between the end of one poll and the start of the next.
        const val MEMORY_POLL_MS = 30_000L
    }
}
