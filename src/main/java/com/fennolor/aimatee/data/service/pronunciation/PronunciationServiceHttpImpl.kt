/*
 * Talks to the pronunciation-coaching HTTP endpoints on behalf of a SessionRepository, holding a
 * little local state alongside the requests. The engine config sits in a one-slot cache with a
 * time limit. A mutex makes sure only one caller refetches it, and a 404 caches the default config
 * instead. Quota changes from fetchQuota, setEnabled and the inbound stream all land in one
 * StateFlow. Turns pushed from the stream are deduplicated by turn id and emitted on a shared flow
 * that each session observes through a filter. Network methods rethrow coroutine cancellation, map
 * HTTP statuses to outcome objects or Result failures, and log everything else.
 */
package com.fennolor.aimatee.data.service.pronunciation

import timber.log.Timber

import com.fennolor.aimatee.data.dto.PhonemeStatsDto
import com.fennolor.aimatee.data.dto.PronunciationConfigDto
import com.fennolor.aimatee.data.dto.PronunciationDto
import com.fennolor.aimatee.data.dto.PronunciationQuotaDto
import com.fennolor.aimatee.data.dto.PronunciationSessionSummaryDto
import com.fennolor.aimatee.data.dto.PronunciationSkipRequestDto
import com.fennolor.aimatee.data.dto.PronunciationSubmitResponseDto

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.contentType

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import unnamed.ApiClient
import unnamed.InvalidCode
import unnamed.PronunciationEngineConfig
import unnamed.PronunciationQuota
import unnamed.PronunciationSkipOutcome
import unnamed.PronunciationSkipReason
import unnamed.PronunciationTurn
import unnamed.SessionRepository
import unnamed.SkipAccepted
import unnamed.SkipConflict
import unnamed.SkipFailed
import unnamed.SkipGone
import unnamed.SkipNotFound
import unnamed.SubmitAccepted
import unnamed.SubmitConflict
import unnamed.SubmitFailed
import unnamed.SubmitGone
import unnamed.SubmitInvalid
import unnamed.SubmitNotFound
import unnamed.SubmitOutcome
import unnamed.buildJsonResponse
import unnamed.readErrorBody

/**
 * Ktor-backed implementation of pronunciation-coaching calls.
 */
class PronunciationServiceHttpImpl(
    private val httpClient: ApiClient,
    private val nowMs: () -> Long = { System.currentTimeMillis() },
    /**
     * Fired whenever a fresh pronunciation config has been fetched
     * and cached. Default is a no-op.
     */
    private val onConfig: (PronunciationEngineConfig) -> Unit = {},
) : SessionRepository {

    // Three outcomes of requestConfig, kept apart so that fetchConfigOrNull can cache the default
    // on Missing while leaving the cache untouched on Failed.
    sealed interface ConfigFetch {
        data class Found(val config: PronunciationEngineConfig) : ConfigFetch
        data object Missing : ConfigFetch
        data object Failed : ConfigFetch
    }

    /**
     * Single-slot cache entry: the fetched config and when it was fetched.
     */
    data class CachedConfig(
        val config: PronunciationEngineConfig,
        val fetchedAtMs: Long,
    )

    // Single-slot config cache with TTL.
    @Volatile private var configCache: CachedConfig? = null
    // Serialises refetches so that callers arriving after expiry wait for a single request.
    // Lock-free reads of configCache depend on its @Volatile marking.
    private val configMutex = Mutex()

    // Turns recorded via [recordTurnFromStream].
    private val turnStream = MutableSharedFlow<PronunciationTurn>(extraBufferCapacity = STREAM_BUFFER)

    // Latest known quota, seeded with UNKNOWN. Observable via [observeQuota].
    private val quotaState = MutableStateFlow(PronunciationQuota.UNKNOWN)

    // Dedupe set for [recordTurnFromStream].
    private val seenTurns = LinkedHashSet<String>()
    // A plain monitor rather than a coroutine Mutex, because recordTurnFromStream is not a suspend
    // function and locks with synchronized.
    private val seenTurnsMutex = Any()

    // Returns null when nothing is cached, when the age is negative because the clock went
    // backwards, or when the age has reached the TTL. For example, fetchedAtMs 1,000 and now
    // 301,000 give an age of 300,000, which equals CONFIG_TTL_MS, so the entry counts as stale.
    private fun freshConfig(): PronunciationEngineConfig? {
        val cached = configCache ?: return null
        val age = nowMs() - cached.fetchedAtMs
        if (age < 0 || age >= CONFIG_TTL_MS) return null
        return cached.config
    }

    /**
     * Fetches the config, keeping a 404 ([ConfigFetch.Missing]) apart
     * from other failures ([ConfigFetch.Failed]).
     */
    private suspend fun requestConfig(): ConfigFetch {
        return try {
            val response = httpClient.client.prepareGet {
                url(httpClient.buildHttpUrl("/pronunciation/config"))
                httpClient.addAuthorizationHeader(this)
            }.execute()
            val dto = response.body<PronunciationConfigDto>()
            ConfigFetch.Found(dto.toEngineConfig())
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseException) {
            // Only 404 means the server has no config. Every other error status is logged and
            // treated like a network failure.
            if (e.response.status == HttpStatusCode.NotFound) ConfigFetch.Missing
            else {
                Timber.e(e, "PronunciationService.fetchConfig failed (%s)", e.response.status)
                ConfigFetch.Failed
            }
        } catch (e: Exception) {
            Timber.e(e, "PronunciationService.fetchConfig failed")
            ConfigFetch.Failed
        }
    }

    /** Caches [config] and notifies the listener. Caller holds [configMutex]. */
    private fun store(config: PronunciationEngineConfig) {
        // The timestamp is taken when the entry is stored, not when the request started, so the
        // TTL runs from the moment the cache was written.
        configCache = CachedConfig(config, nowMs())
        // A listener bug must not abort the config fetch.
        try {
            onConfig(config)
        } catch (e: Exception) {
            Timber.e(e, "PronunciationService: config listener failed")
        }
    }

    // Never fails. When the fetch fails, it returns latestConfig(): the last cached config even if
    // stale, or DEFAULT when nothing was ever cached.
    override suspend fun fetchConfig(): PronunciationEngineConfig {
        fetchConfigOrNull()?.let { return it }
        return latestConfig()
    }

    /**
     * Returns the cached or newly fetched config, or `null` when the
     * fetch failed. A 404 caches and returns
     * [PronunciationEngineConfig.DEFAULT]. Every fetched config goes
     * through [store].
     */
    suspend fun fetchConfigOrNull(): PronunciationEngineConfig? {
        // Fast path with no lock for the common case where the cache is still fresh.
        freshConfig()?.let { return it }
        return configMutex.withLock {
            // Checked again under the lock because another caller may have refreshed the cache
            // while this one was waiting, which avoids a second request.
            freshConfig()?.let { return@withLock it }
            when (val fetched = requestConfig()) {
                is ConfigFetch.Found -> fetched.config.also(::store)
                ConfigFetch.Missing -> PronunciationEngineConfig.DEFAULT.also(::store)
                // A failed fetch leaves any previous cache entry in place, so latestConfig can
                // still serve it.
                ConfigFetch.Failed -> null
            }
        }
    }

    /**
     * Fetches a fresh [PronunciationQuota], also updating [observeQuota].
     */
    suspend fun fetchQuota(): Result<PronunciationQuota> {
        return try {
            val response = httpClient.client.prepareGet {
                url(httpClient.buildHttpUrl("/pronunciation/quota"))
                httpClient.addAuthorizationHeader(this)
            }.execute()
            val quota = response.body<PronunciationQuotaDto>().toPronunciationQuota()
            // The observable quota changes only after the body has decoded successfully. Failures
            // leave the last known value.
            quotaState.value = quota
            Result.success(quota)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e, "PronunciationService.fetchQuota failed")
            Result.failure(e)
        }
    }

    override fun latestConfig(): PronunciationEngineConfig {
        // Before the first successful fetch, fall back to the default config.
        return configCache?.config ?: PronunciationEngineConfig.DEFAULT
    }

    // Each caller gets a view filtered by sourceId over the one shared stream. With no replay, a
    // subscriber sees only turns emitted after it starts collecting.
    override fun observeForSession(sessionId: String): Flow<PronunciationTurn> =
        turnStream.asSharedFlow().filter { it.sourceId == sessionId }

    /**
     * Live quota. Updated by [fetchQuota], [setEnabled] and
     * [updateQuotaFromStream].
     */
    fun observeQuota(): Flow<PronunciationQuota> = quotaState.asStateFlow()

    // runCatching also captures CancellationException, so the fold rethrows it to keep structured
    // cancellation working. Only other errors become Result.failure.
    override suspend fun phonemeStats(daysWindow: Int) =
        runCatching {
            httpClient.client.get(httpClient.buildHttpUrl("/pronunciation/phonemes")) {
                httpClient.addAuthorizationHeader(this)
                parameter("days", daysWindow)
            }.body<PhonemeStatsDto>().toDomain()
        }.fold(
            onSuccess = { stats -> Result.success(stats) },
            onFailure = { error ->
                if (error is CancellationException) throw error
                Timber.e(error, "PronunciationService.phonemeStats failed")
                Result.failure(error)
            },
        )

    // Same pattern as phonemeStats. The limit is sent as a query parameter, and each row of the
    // decoded list is mapped to a domain summary.
    override suspend fun recentSessions(limit: Int) =
        runCatching {
            val page: List<PronunciationSessionSummaryDto> =
                httpClient.client.get(httpClient.buildHttpUrl("/pronunciation/sessions")) {
                    httpClient.addAuthorizationHeader(this)
                    parameter("limit", limit)
                }.body()
            page.map { it.toPronunciationSessionSummary() }
        }.fold(
            onSuccess = { rows -> Result.success(rows) },
            onFailure = { error ->
                if (error is CancellationException) throw error
                Timber.e(error, "PronunciationService.recentSessions failed")
                Result.failure(error)
            },
        )

    /**
     * Publishes [turn] to [observeForSession] subscribers, skipping
     * turn ids that were already recorded.
     */
    override fun recordTurnFromStream(turn: PronunciationTurn) {
        synchronized(seenTurnsMutex) {
            // Turns with an empty id skip deduplication completely and are never added to the set.
            // A non-empty id already present makes add return false, and the turn is dropped.
            if (turn.turnId.isNotEmpty() && !seenTurns.add(turn.turnId)) return
            // LinkedHashSet iterates in insertion order, so trimming evicts the oldest ids first.
            // On reaching 257 entries, 64 are removed, leaving 193. An evicted id can then be
            // published again.
            if (seenTurns.size > DEDUPE_CAP) {
                val drop = seenTurns.iterator()
                repeat(DEDUPE_TRIM) {
                    if (drop.hasNext()) {
                        drop.next()
                        drop.remove()
                    }
                }
            }
        }
        // The emit runs outside the lock. A turn that fails to emit has its id removed from the set,
        // so a resend of that turn is published. The flow has no replay, so turns emitted while no one
        // is subscribed are not delivered to later subscribers.
        if (!turnStream.tryEmit(turn)) {
            synchronized(seenTurnsMutex) { seenTurns.remove(turn.turnId) }
            Timber.i("PronunciationService dropped turn ${turn.turnId} — buffer full")
        }
    }

    override suspend fun setEnabled(enabled: Boolean): Result<PronunciationQuota> {
        // The PATCH response is decoded as the new quota, which becomes the observable state only
        // when the call succeeds.
        return runCatching {
            val response = httpClient.client.patch(
                httpClient.buildHttpUrl("/pronunciation/preferences"),
            ) {
                httpClient.addAuthorizationHeader(this)
                contentType(ContentType.Application.Json)
                setBody(PronunciationPreferencesDto(enabled))
            }
            response.body<PronunciationQuotaDto>().toPronunciationQuota()
        }.fold(
            onSuccess = { quota ->
                quotaState.value = quota
                Result.success(quota)
            },
            onFailure = { error ->
                if (error is CancellationException) throw error
                Timber.e(error, "PronunciationService.setEnabled failed")
                Result.failure(error)
            },
        )
    }

    override suspend fun skip(
        requestId: String,
        reason: PronunciationSkipReason,
    ): PronunciationSkipOutcome {
        return try {
            // The success body is never read. Any non-throwing response is reported as
            // SkipAccepted.
            httpClient.client.post(
                httpClient.buildHttpUrl("/pronunciation/skip"),
            ) {
                httpClient.addAuthorizationHeader(this)
                contentType(ContentType.Application.Json)
                setBody(
                    PronunciationSkipRequestDto(
                        requestId,
                        reason.value,
                    ),
                )
            }
            SkipAccepted
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: ResponseException) {
            val status = e.response.status
            Timber.i("PronunciationService.skip -> %s", status)
            // 409, 410 and 404 each have their own outcome. 400 and 413 carry the fixed fallback
            // codes without reading the error body. Every other status becomes SkipFailed.
            when (status) {
                HttpStatusCode.Conflict -> SkipConflict
                HttpStatusCode.Gone -> SkipGone
                HttpStatusCode.NotFound -> SkipNotFound
                HttpStatusCode.BadRequest -> InvalidCode(CODE_BAD_REQUEST)
                HttpStatusCode.PayloadTooLarge -> InvalidCode(CODE_PAYLOAD_TOO_LARGE)
                else -> SkipFailed
            }
        } catch (e: Exception) {
            Timber.e(e, "PronunciationService.skip failed")
            SkipFailed
        }
    }

    override suspend fun submit(
        sessionId: String,
        audioBase64: String,
    ): SubmitOutcome {
        return try {
            val response = httpClient.client.post(
                httpClient.buildHttpUrl("/pronunciation/submit"),
            ) {
                httpClient.addAuthorizationHeader(this)
                // The JSON text is built by buildJsonResponse and sent as raw TextContent, so the
                // client's content serialisation is not used for this body.
                setBody(TextContent(buildJsonResponse(sessionId, audioBase64), ContentType.Application.Json))
            }
            val dto = response.body<PronunciationSubmitResponseDto>()
            val payload = dto.pronunciation.toDomain()
            // Prefer the envelope's turn id, falling back to the payload's.
            val resolvedTurnId = dto.turnId.ifEmpty { payload.turnId }
            SubmitAccepted(turnId = resolvedTurnId, payload = payload)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: ResponseException) {
            // Error statuses are mapped in submitFailure, which may read the error body and so
            // needs to suspend.
            submitFailure(e)
        } catch (e: Exception) {
            Timber.e(e, "PronunciationService.submit failed")
            SubmitFailed
        }
    }

    // Unlike skip, 400 and 422 look for a server-supplied code in the error body before falling
    // back to a constant.
    private suspend fun submitFailure(e: ResponseException): SubmitOutcome {
        val status = e.response.status
        // Statuses without a dedicated outcome fold to `SubmitFailed`.
        Timber.i("PronunciationService.submit -> %s", status)
        return when (status) {
            // A 413 is not body-parsed, so it always reports the fixed payload_too_large code.
            HttpStatusCode.PayloadTooLarge -> SubmitInvalid(CODE_PAYLOAD_TOO_LARGE)
            HttpStatusCode.Conflict -> SubmitConflict
            HttpStatusCode.BadRequest -> {
                val code = readErrorBody(e).code ?: CODE_BAD_REQUEST
                SubmitInvalid(code)
            }
            // The error body carries the invalid code.
            HttpStatusCode.UnprocessableEntity -> {
                // A 422 without a code in its body falls back to "invalid", whereas a 400 without
                // one falls back to "bad_request".
                val code = readErrorBody(e).code ?: CODE_INVALID
                SubmitInvalid(code)
            }
            HttpStatusCode.NotFound -> SubmitNotFound
            HttpStatusCode.Gone -> SubmitGone
            else -> SubmitFailed
        }
    }

    // Fetches every turn for the session as a list and maps each to a domain turn. Errors are
    // handled as in the other Result-returning calls.
    override suspend fun turnsForSession(sessionId: String): Result<List<PronunciationTurn>> =
        runCatching {
            val page: List<PronunciationDto> =
                httpClient.client.get(
                    httpClient.buildHttpUrl("/pronunciation/sessions/$sessionId/turns"),
                ) {
                    httpClient.addAuthorizationHeader(this)
                }.body()
            page.map { it.toDomain() }
        }.fold(
            onSuccess = { turns -> Result.success(turns) },
            onFailure = { e ->
                if (e is CancellationException) throw e
                Timber.e(e, "PronunciationService.turnsForSession failed")
                Result.failure(e)
            },
        )

    /**
     * Publishes a quota received from the inbound stream.
     */
    override fun updateQuotaFromStream(quota: PronunciationQuota) {
        // A direct overwrite: whichever of fetchQuota, setEnabled or the stream writes last
        // decides the observed quota.
        quotaState.value = quota
    }

    private companion object {
        /**
         * Five minutes, or 300,000 ms.
         */
        const val CONFIG_TTL_MS = 5L * 60L * 1000L
        const val STREAM_BUFFER = 32
        /**
         * The dedupe set may grow to this size plus one before a trim of DEDUPE_TRIM entries.
         */
        const val DEDUPE_CAP = 256
        const val DEDUPE_TRIM = 64

        /** Fallback error codes for invalid-request outcomes. */
        const val CODE_BAD_REQUEST = "bad_request"
        const val CODE_PAYLOAD_TOO_LARGE = "payload_too_large"
        const val CODE_INVALID = "invalid"
    }
}
