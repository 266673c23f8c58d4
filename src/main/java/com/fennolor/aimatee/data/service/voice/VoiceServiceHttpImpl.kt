package com.fennolor.aimatee.data.service.voice

import com.fennolor.aimatee.data.dto.VoiceCallSummaryDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Ktor implementation of [VoiceServiceHttp].
 *
 * All relative paths are resolved against the configured backend base URL via
 * [HttpClientWrapper.buildUrl].
 */
class VoiceServiceHttpImpl(
    private val pronunciation: SessionRepository,
    private val httpClient: HttpClientWrapper,
) : VoiceServiceHttp {

    // ─── Summary ──────────────────────────────────────────────────────────────

    /**
     * Polls GET /voice/calls/{callId}/summary until:
     *  - a [VoiceCallSummaryDto] arrives that moves the snapshot out of PENDING, or
     *  - 3 request failures occur without a summary in between (→ [PollBudgetException]), or
     *  - the attempt budget is exhausted; while the snapshot is still PENDING/UNKNOWN this
     *    throws [PollBudgetException].
     *
     * 404 means the call id is unknown to the backend — the function throws
     * [CallNotFoundException].
     *
     * Every state change is applied to a local snapshot and the resulting snapshot is sent
     * to the collector.
     */
    override fun observeCallSummary(callId: String): Flow<LiveTurnsSnapshot> = channelFlow {
        // A blank id completes the flow without emitting anything.
        if (callId.isBlank()) return@channelFlow

        val state = MutableStateFlow(
            LiveTurnsSnapshot(
                callId,
                "",
                0,
                0,
                0L,
                null,
                VoiceCallSummaryUiStatus.PENDING,
                "",
                persistentListOf(),
                0f,
                persistentListOf(),
            )
        )

        // Applies the change to the snapshot and sends the updated snapshot downstream.
        suspend fun publish(transform: (LiveTurnsSnapshot) -> LiveTurnsSnapshot) {
            // updateAndGet applies the change atomically, because both the live-turns coroutine
            // and the polling loop call publish concurrently.
            send(state.updateAndGet(transform))
        }

        // One-shot read of cached transcript turns.
        val cachedTurnsResult = try {
            Result.success(pronunciation.turnsForSession(callId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Either a thrown exception or a failed inner Result leaves the turns empty.
        val cachedTurns = cachedTurnsResult.getOrNull()?.getOrNull()?.toImmutableList() ?: persistentListOf()
        if (cachedTurns.isNotEmpty()) {
            publish { it.copy(turns = cachedTurns) }
        }

        // Runs in the channelFlow scope, so an exception from the polling loop also cancels this
        // collection.
        val liveTurnsJob = launch {
            pronunciation.liveTurnsForSession(callId).collect { turns ->
                publish { it.copy(turns = turns.toImmutableList()) }
            }
        }

        var attempt = 0
        var run = 0

        while (true) {
            val dto: VoiceCallSummaryDto? = try {
                val response: HttpResponse = httpClient.client.prepareGet(
                    httpClient.buildUrl("/voice/calls/${callId.encodeURLPath()}/summary")
                ) {
                    httpClient.configure(this)
                }.execute()

                response.body<VoiceCallSummaryDto>()
            } catch (e: CancellationException) {
                throw e
            } catch (e: ClientRequestException) {
                // A 404 ends the flow at once and never counts toward the failure run.
                if (e.response.status == HttpStatusCode.NotFound) {
                    Logger2.logError(e, "observeCallSummary $callId — call not found")
                    throw CallNotFoundException(callId)
                }
                run++
                Logger2.logError(e, "observeCallSummary REST error attempt=$attempt run=$run")
                null
            } catch (e: Exception) {
                // Non-HTTP errors, including a body that fails to parse, count as failures like
                // HTTP errors do.
                run++
                Logger2.logError(e, "observeCallSummary REST exception attempt=$attempt run=$run")
                null
            }

            if (dto != null) {
                publish { dto.applyOn(it) }
                // Any status other than PENDING ends polling here, including UNKNOWN.
                if (state.value.status != VoiceCallSummaryUiStatus.PENDING) {
                    break
                }
                // run counts only consecutive failures, so a summary resets it.
                run = 0
            } else if (run >= 3) {
                throw PollBudgetException(callId)
            }

            val nextAttempt = attempt + 1
            // attempt runs from 0 to 10, giving at most 11 requests and 10 delays.
            if (nextAttempt < 11) {
                // Cap the delay index to the last element of the delay table.
                val nextDelay = SUMMARY_POLL_DELAYS_MS[minOf(attempt, SUMMARY_POLL_DELAYS_MS.size - 1)]
                delay(nextDelay)
                attempt = nextAttempt
            } else {
                // Exhausted the attempt budget — bail.
                // If the snapshot is still PENDING, report it as a failure.
                if (state.value.status == VoiceCallSummaryUiStatus.PENDING ||
                    state.value.status == VoiceCallSummaryUiStatus.UNKNOWN
                ) {
                    Logger2.logFormatted("observeCallSummary: poll budget exhausted for callId=%s", callId)
                    throw PollBudgetException(callId)
                }
                break
            }
        }

        // The flow stays open after polling ends until the live-turns source completes.
        liveTurnsJob.join()
    }
}
