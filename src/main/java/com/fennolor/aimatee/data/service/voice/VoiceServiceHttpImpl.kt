/*
 * Implements the call repository: call start, end, summary and transcript go over HTTP, while
 * audio chunks and live events go through the stream client. Observing a call's events or
 * transcript lazily launches one background pronunciation collector per call in a supervisor
 * scope, tracked in a map guarded by its own lock. closeCallStream removes and cancels that
 * collector, then notifies the coordinator, evicts turn audio and closes the stream. HTTP failures
 * become Result failures with specific exception types, and cancellation is always rethrown.
 * Summaries are polled with growing delays until a terminal state, a 404, repeated network
 * failures or the attempt limit.
 */
package com.fennolor.aimatee.data.service.voice

import com.fennolor.aimatee.data.dto.EndCallResponseDto
import com.fennolor.aimatee.data.dto.QuotaErrorDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.CallNotFoundException
import unnamed.CallRepository
import unnamed.QuotaExceededException
import unnamed.SessionRepository
import unnamed.CallTurnAudioStore
import unnamed.ConnectionState
import unnamed.EventChannelHolder
import unnamed.HttpStatusException
import timber.log.Timber
import unnamed.PhaseNotImplementedException
import unnamed.TranscriptTurn
import unnamed.VoiceCall
import unnamed.VoiceCallEvent
import unnamed.VoiceCallSummary
import unnamed.VoiceCallStatus
import unnamed.VoiceCallStreamClient
import unnamed.VoiceConnectionState

/**
 * HTTP-backed [CallRepository]; live audio and call events go through the voice stream.
 */
class VoiceServiceHttpImpl(
    private val httpClient: ApiClient,
    private val stream: VoiceCallStreamClient,
    internal val pronunciation: SessionRepository,
    internal val callTurnAudioStore: CallTurnAudioStore,
    internal val paCoordinator: VoiceCallPaCoordinator,
    private val starRewards: EventChannelHolder = EventChannelHolder(),
) : CallRepository {

    /**
     * SupervisorJob keeps one failing collector from cancelling the collectors of other calls.
     */
    private val ingestScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Keyed by callId and accessed only while synchronized on this map. Entries are removed only
     * by closeCallStream, so a finished job stays here until it is replaced or the call's stream
     * is closed.
     */
    private val ingestJobs = mutableMapOf<String, Job>()

    /** Starts one background collector per call unless one is already active. */
    private fun ensurePronunciationIngest(callId: String) {
        synchronized(ingestJobs) {
            // Only a live job blocks a new launch; a completed or cancelled job is overwritten, so
            // observing again after a collector ended starts a fresh one.
            if (ingestJobs[callId]?.isActive == true) return
            ingestJobs[callId] = ingestScope.launch {
                // Runs in ingestScope rather than the caller's scope, so the collector keeps going
                // after the subscriber of observeCallEvents stops collecting.
                stream.events(callId).collect(PronunciationIngestCollector(this@VoiceServiceHttpImpl, callId))
            }
        }
    }

    override suspend fun startCall(studentId: String?): Result<VoiceCall> = try {
        // A blank id is sent as no agent, but the returned VoiceCall still carries the caller's
        // original studentId.
        val resolvedStudentId = studentId?.takeIf { it.isNotBlank() }
        val body = StartCallRequestDto(agentId = resolvedStudentId)
        val resp = httpClient.client.post {
            method = HttpMethod.Post
            url(httpClient.buildHttpUrl("/voice/calls/start"))
            httpClient.addAuthorizationHeader(this)
            setBody(body)
        }
        // A body that fails to deserialize falls through to the generic catch and becomes a
        // failure.
        val dto = resp.body<StartCallResponseDto>()
        // startedAtMs comes from the device clock when the response arrives.
        Result.success(
                VoiceCall(
                callId = dto.callId,
                studentId = studentId,
                startedAtMs = System.currentTimeMillis(),
                null,
                0,
                VoiceCallStatus.INITIAL,
                0f,
            ),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: ResponseException) {
        // 501 maps to a phase exception, 429 and 403 to a quota check, and 503 to a busy error;
        // any other status is logged and returned unchanged.
        when (e.response.status) {
            HttpStatusCode.NotImplemented -> Result.failure(PhaseNotImplementedException("Phase 9d"))
            // This can still be the original exception when the body does not describe a blocked
            // quota.
            HttpStatusCode.TooManyRequests, HttpStatusCode.Forbidden -> Result.failure(parseQuotaExceeded(e))
            HttpStatusCode.ServiceUnavailable -> Result.failure(parseServiceBusy(e))
            else -> {
                Timber.w(e, "startCall http error")
                Result.failure(e)
            }
        }
    } catch (e: Exception) {
        Timber.w(e, "startCall failed")
        Result.failure(e)
    }

    private suspend fun parseQuotaExceeded(e: ResponseException): Throwable {
        // If reading the body fails, an empty string is used, which fails decoding below and leads
        // to returning e.
        val body = try {
            e.response.bodyAsText()
        } catch (ce: kotlinx.coroutines.CancellationException) {
            throw ce
        } catch (ignored: Throwable) {
            ""
        }
        // runCatching turns any decode failure into null, so a malformed body falls back to the
        // original exception.
        val dto = runCatching { ApiClient.json.decodeFromString(QuotaErrorDto.Companion.serializer() as KSerializer<QuotaErrorDto>, body) }.getOrNull()
        return if (dto != null && dto.isQuotaBlocked()) {
            QuotaExceededException(dto.toQuotaInfo("Voice quota exceeded \u2014 try again later."))
        } else {
            e
        }
    }

    private suspend fun parseServiceBusy(e: ResponseException): Throwable {
        val raw = try {
            e.response.bodyAsText()
        } catch (ce: kotlinx.coroutines.CancellationException) {
            throw ce
        } catch (ignored: Throwable) {
            ""
        }
        // Non-object JSON becomes null through the safe cast, so both fields below fall back to
        // their defaults.
        val json = runCatching { ApiClient.json.parseToJsonElement(raw) as? JsonObject }.getOrNull()
        // For example {"retry_after_sec": 30} gives 30, while a missing, null or non-numeric value
        // gives DEFAULT_RETRY_AFTER_SEC (10).
        val retryAfter = runCatching { json?.get("retry_after_sec")?.jsonPrimitive?.longOrNull?.toInt() }
            .getOrNull() ?: DEFAULT_RETRY_AFTER_SEC
        // An explicit JSON null counts as absent; a nested object makes jsonPrimitive throw, which
        // runCatching turns into null.
        val message = runCatching { json?.get("message")?.takeUnless { it is JsonNull }?.jsonPrimitive?.content }.getOrNull()
        return HttpStatusException(
            message ?: "Voice service is busy. Try again shortly.",
            retryAfter,
        )
    }

    /**
     * The when has no else branch, so a new ConnectionState constant must be mapped here before
     * this compiles.
     */
    internal fun ConnectionState.toDomain(): VoiceConnectionState = when (this) {
        ConnectionState.CONNECTING -> VoiceConnectionState.CONNECTING
        ConnectionState.CONNECTED -> VoiceConnectionState.CONNECTED
        ConnectionState.RECONNECTING -> VoiceConnectionState.RECONNECTING
        ConnectionState.DROPPED -> VoiceConnectionState.DROPPED
        ConnectionState.CAP_REACHED -> VoiceConnectionState.CAP_REACHED
    }

    /**
     * Passes straight through to the stream and does not start a pronunciation collector.
     */
    override suspend fun sendAudioChunk(
        callId: String,
        seq: Int,
        chunkBase64: String,
        isFinal: Boolean,
    ): Result<Unit> = stream.sendAudioChunk(callId, seq, chunkBase64, isFinal)

    /**
     * onStart runs on every collection, but ensurePronunciationIngest starts at most one live
     * collector per call, so repeated subscribers share it.
     */
    override fun observeCallEvents(callId: String): Flow<VoiceCallEvent> =
        stream.events(callId)
            .onStart { ensurePronunciationIngest(callId) }
            .map { it.toDomain(this) }

    override fun observeCallTranscript(callId: String): Flow<VoiceCallEvent.Transcript> =
        stream.events(callId)
            .onStart { ensurePronunciationIngest(callId) }
            .filterIsInstance<VoiceCallEvent.Transcript>()

    /**
     * Emits zero or more pending values, then exactly one terminal value: null, blocked_quota, the
     * final summary, or summary_unavailable. A ClientRequestException other than 404 ends the flow
     * with that exception instead.
     */
    override fun observeCallSummary(callId: String): Flow<VoiceCallSummary?> = channelFlow {
        var attempt = 0
        var consecutiveNetworkFailures = 0
        while (attempt < SUMMARY_POLL_MAX_ATTEMPTS) {
            try {
                val resp = httpClient.client.get(httpClient.buildHttpUrl("/voice/calls/${callId.encodeURLPath()}/summary")) {
                    httpClient.addAuthorizationHeader(this)
                }
                // Any response, even one that is not usable, resets the network failure streak.
                consecutiveNetworkFailures = 0
                // Catches a 404 returned as a response; the catch below handles a 404 thrown as an
                // exception.
                if (resp.status == HttpStatusCode.NotFound) {
                    send(null)
                    return@channelFlow
                }
                val dto = resp.body<VoiceCallSummaryResponseDto>()
                // The top-level status wins. When it is blank, the nested summary's status is
                // used, or an empty string if there is none.
                val status = dto.status.ifBlank { dto.summary?.status.orEmpty() }
                when {
                    status.equals("blocked_quota", ignoreCase = true) -> {
                        send(
                            VoiceCallSummary(
                                callId = callId,
                                status = "blocked_quota",
                                errorCode = dto.errorCode,
                            ),
                        )
                        return@channelFlow
                    }
                    // A response without a summary counts as pending whatever its status, unless
                    // that status is blocked_quota.
                    status.equals("pending", ignoreCase = true) || dto.summary == null -> {
                        send(
                            VoiceCallSummary(
                                callId = callId,
                                status = "pending",
                                retryAfterSec = dto.retryAfterSec ?: DEFAULT_RETRY_AFTER_SEC,
                            ),
                        )
                    }
                    else -> {
                        send(dto.toDomain(callId))
                        return@channelFlow
                    }
                }
                // The delays after successful polls are 2000, 3000, 4000 and 8000 ms, then 15000
                // ms from attempt 4 onward. There is no wait after attempt 10, so the waits total
                // 107000 ms.
                val delayIndex = attempt.coerceAtMost(SUMMARY_POLL_DELAYS_MS.lastIndex)
                if (attempt < SUMMARY_POLL_MAX_ATTEMPTS - 1) delay(SUMMARY_POLL_DELAYS_MS[delayIndex])
                attempt++
            } catch (e: io.ktor.client.plugins.ClientRequestException) {
                if (e.response.status == HttpStatusCode.NotFound) {
                    send(null)
                    return@channelFlow
                }
                // Other client errors are rethrown out of the flow and are not counted as retries.
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only errors classed as retriable build a streak, and three in a row end the flow
                // with null. Other errors, such as a parse failure, reset the streak and just use
                // up an attempt.
                if (isRetriableNetworkError(e)) {
                    consecutiveNetworkFailures++
                    if (consecutiveNetworkFailures >= SUMMARY_MAX_CONSECUTIVE_FAILURES) {
                        send(null)
                        return@channelFlow
                    }
                } else {
                    consecutiveNetworkFailures = 0
                }
                // Here attempt is incremented before the delay is chosen, so a failure at attempt
                // 0 waits 3000 ms rather than 2000 ms.
                attempt++
                val delayIndex = attempt.coerceAtMost(SUMMARY_POLL_DELAYS_MS.lastIndex)
                if (attempt < SUMMARY_POLL_MAX_ATTEMPTS) delay(SUMMARY_POLL_DELAYS_MS[delayIndex])
            }
        }
        // Reached only after all attempts are used without a terminal state.
        send(
            VoiceCallSummary(
                callId = callId,
                status = "summary_unavailable",
                errorCode = "summary_timeout",
            ),
        )
    }

    override suspend fun fetchCallTranscript(callId: String): Result<List<TranscriptTurn>> {
        val result: Result<List<TranscriptTurn>> = try {
            val resp = httpClient.client.get(httpClient.buildHttpUrl("/voice/calls/${callId.encodeURLPath()}/transcript")) {
                httpClient.addAuthorizationHeader(this)
            }
            val dto = resp.body<VoiceCallTranscriptResponseDto>()
            Result.success(dto.turns.map { it.toDomain() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Throwing inside recoverCatching yields a failure with the thrown exception. A 404
        // becomes CallNotFoundException, every other error stays as it is, and each failure is
        // logged.
        return result.recoverCatching { e ->
            if (e is ClientRequestException && e.response.status == HttpStatusCode.NotFound) {
                throw CallNotFoundException(callId)
            }
            throw e
        }.onFailure { Timber.w(it, "fetchCallTranscript failed for $callId") }
    }

    override suspend fun closeCallStream(callId: String) {
        // Removing the entry under the lock means a later observe call starts a new collector; the
        // cancel happens outside the lock.
        val job = synchronized(ingestJobs) {
            ingestJobs.remove(callId)
        }
        job?.cancel()
        // The coordinator is notified and unused turn audio is evicted before the stream itself is
        // closed.
        paCoordinator.onStreamClosed(callId)
        callTurnAudioStore.evictUnusedTurns(callId)
        stream.closeStream(callId)
    }

    override suspend fun endCall(callId: String, durationSec: Long, userSpeakingSec: Long?): Result<Unit> = try {
        // If settling throws, the generic catch returns a failure and the end request is never
        // sent.
        paCoordinator.settleBeforeEnd(callId)
        try {
            // Errors other than cancellation are swallowed, so a failed send still lets the end
            // request go out.
            stream.sendPlainKind(callId)
        } catch (ce: CancellationException) {
            throw ce
        } catch (ignored: Throwable) {
            // Best effort: the call is ended on the server either way.
        }
        val resp = httpClient.client.post {
            method = HttpMethod.Post
            url(httpClient.buildHttpUrl("/voice/calls/${callId.encodeURLPath()}/end"))
            httpClient.addAuthorizationHeader(this)
            // Negative values are clamped, so -5 is sent as 0; a null speaking time is sent as
            // null.
            setBody(
                EndCallRequestDto(
                    durationSec = durationSec.coerceAtLeast(0L),
                    userSpeakingSec = userSpeakingSec?.coerceAtLeast(0L),
                ),
            )
        }
        // An unreadable response body does not fail endCall; it only means no stars are credited.
        val dto = try {
            resp.body<EndCallResponseDto>()
        } catch (ce: CancellationException) {
            throw ce
        } catch (ignored: Throwable) {
            null
        }
        if (dto != null) {
            starRewards.credit(dto.starsAwarded)
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: ResponseException) {
        // Only 501 is mapped here; other statuses are returned as they are and, unlike in
        // startCall, are not logged.
        when (e.response.status) {
            HttpStatusCode.NotImplemented -> Result.failure(PhaseNotImplementedException("Phase 9d"))
            else -> Result.failure(e)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object {
        /**
         * Used as seconds, both for a busy service's retry hint and for a pending summary's retry
         * hint.
         */
        const val DEFAULT_RETRY_AFTER_SEC = 10
        const val SUMMARY_MAX_CONSECUTIVE_FAILURES = 3
        /**
         * Eleven polls allow at most ten waits between them.
         */
        const val SUMMARY_POLL_MAX_ATTEMPTS = 11

        /**
         * Indexed by attempt number and capped at the last entry, so 15000 ms repeats.
         */
        val SUMMARY_POLL_DELAYS_MS = longArrayOf(2_000L, 3_000L, 4_000L, 8_000L, 15_000L)

        /** Total waiting time between summary polls; the last delay repeats once the list runs out. */
        val SUMMARY_POLL_BUDGET_MS: Long = (1 until SUMMARY_POLL_MAX_ATTEMPTS).sumOf { attempt ->
            SUMMARY_POLL_DELAYS_MS[(attempt - 1).coerceAtMost(SUMMARY_POLL_DELAYS_MS.lastIndex)]
        }
    }
}
