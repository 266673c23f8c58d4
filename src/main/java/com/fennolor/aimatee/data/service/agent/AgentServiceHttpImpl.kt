/*
 * Reads and toggles an agent's runtime state over HTTP, edits its soul text, and hands out a
 * presence stream for the agent. Each request method catches any throwable other than
 * CancellationException and returns it as Result.failure, so callers get a Result while coroutine
 * cancellation still propagates. The runtime endpoints uppercase the agent id with Locale.ROOT
 * before path-encoding it. The soul endpoints send the id unchanged. Soul-edit 4xx responses go
 * through toSoulEditError to become typed errors, and those methods skip logging failures that are
 * ApiException.
 */
package com.fennolor.aimatee.data.service.agent

import timber.log.Timber

import com.fennolor.aimatee.data.dto.AgentDto
import com.fennolor.aimatee.data.dto.AgentRuntimeDto
import com.fennolor.aimatee.data.dto.SoulEditOverrideRequest
import com.fennolor.aimatee.data.dto.SoulEditPickRequest
import com.fennolor.aimatee.data.dto.WorkerErrorBody

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodeURLPath

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow

import unnamed.AgentPresenceStreamClient
import unnamed.AgentRepository
import unnamed.ApiClient
import unnamed.ApiException
import unnamed.BadRequestException
import unnamed.CrewMember
import unnamed.NotFoundError
import unnamed.SoulEditException
import unnamed.TextTooLong
import unnamed.ToggleEvent
import unnamed.ValidationError

/**
 * Server-backed implementation of [AgentRepository].
 *
 * - [fetchState] → `GET /agents/:id/state` ([AgentRuntimeDto]).
 * - [observePresence] → the [AgentPresenceStreamClient] feed for the agent.
 * - [pause] / [unpause] → `POST /agents/:id/pause` / `/unpause`
 *   ([AgentRuntimeDto]).
 * - [overrideSoul] / [pickSoul] → the Soul-Edit surface
 *   (`/me/agents/:id/soul`): PATCH body → [AgentDto]. Worker rejects map to
 *   typed errors: `pro_required` → [ValidationError], `bad_request` →
 *   [BadRequestException], `not_found` → [NotFoundError],
 *   `soul_text_too_long` → [TextTooLong]; anything else → a coded
 *   [SoulEditException].
 *
 * @param httpClient The Ktor HTTP client wrapper.
 * @param presenceClient The presence stream client backing [observePresence].
 */
class AgentServiceHttpImpl(
    private val httpClient: ApiClient,
    private val presenceClient: AgentPresenceStreamClient
) : AgentRepository {

    override suspend fun fetchState(agentId: String): Result<ToggleEvent> {
        val outcome: Result<ToggleEvent> = try {
            // Locale.ROOT keeps the result the same on every device locale; under a Turkish
            // locale, for example, "i" would otherwise uppercase to a dotted "İ". With ROOT, "ab1"
            // becomes "AB1".
            val id = agentId.uppercase(Locale.ROOT)
            val response = httpClient.client.get(
                httpClient.buildHttpUrl("/agents/${id.encodeURLPath()}/state")
            ) {
                httpClient.addAuthorizationHeader(this)
            }
            Result.success(response.body<AgentRuntimeDto>().toModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The log names the caller's original agentId, not the uppercased one.
        outcome.onFailure { Timber.e(it, "fetchState(%s) failed", agentId) }
        return outcome
    }

    override fun observePresence(agentId: String): Flow<ToggleEvent> {
        // Uses the same uppercasing as the HTTP calls before asking the presence client for the
        // flow.
        val id = agentId.uppercase(Locale.ROOT)
        return presenceClient.agentFlow(id)
    }

    override suspend fun overrideSoul(agentId: String, soulText: String): Result<CrewMember> {
        val outcome: Result<CrewMember> = try {
            // The length check runs before any request. A 601-character text fails with
            // TextTooLong without touching the network, while exactly 600 is sent. The throw lands
            // in the outer catch and becomes Result.failure.
            if (soulText.length > MAX_SOUL_TEXT_CHARS) throw TextTooLong()
            try {
                // Unlike the runtime endpoints, agentId is not uppercased here.
                val response = httpClient.client.patch(
                    httpClient.buildHttpUrl("/me/agents/${agentId.encodeURLPath()}/soul")
                ) {
                    httpClient.addAuthorizationHeader(this)
                    setBody(SoulEditOverrideRequest(soulText))
                }
                Result.success(response.body<AgentDto>().toDomain())
            } catch (e: ClientRequestException) {
                throw e.toSoulEditError()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Expected soul-edit errors are modelled results; log only the unexpected ones.
        outcome.onFailure { if (it !is ApiException) Timber.e(it, "overrideSoul(%s) failed", agentId) }
        return outcome
    }

    override suspend fun pause(agentId: String): Result<ToggleEvent> {
        val outcome: Result<ToggleEvent> = try {
            val id = agentId.uppercase(Locale.ROOT)
            val response = httpClient.client.post(
                httpClient.buildHttpUrl("/agents/${id.encodeURLPath()}/pause")
            ) {
                httpClient.addAuthorizationHeader(this)
            }
            Result.success(response.body<AgentRuntimeDto>().toModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        outcome.onFailure { Timber.e(it, "pause(%s) failed", agentId) }
        return outcome
    }

    /**
     * Uses the same PATCH endpoint as overrideSoul with a pick body instead of text, and has no
     * local length check.
     */
    override suspend fun pickSoul(agentId: String, soulId: String): Result<CrewMember> {
        val outcome: Result<CrewMember> = try {
            try {
                val response = httpClient.client.patch(
                    httpClient.buildHttpUrl("/me/agents/${agentId.encodeURLPath()}/soul")
                ) {
                    httpClient.addAuthorizationHeader(this)
                    setBody(SoulEditPickRequest(soulId))
                }
                Result.success(response.body<AgentDto>().toDomain())
            } catch (e: ClientRequestException) {
                throw e.toSoulEditError()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        outcome.onFailure { if (it !is ApiException) Timber.e(it, "pickSoul(%s, %s) failed", agentId, soulId) }
        return outcome
    }

    override suspend fun unpause(agentId: String): Result<ToggleEvent> {
        val outcome: Result<ToggleEvent> = try {
            val id = agentId.uppercase(Locale.ROOT)
            val response = httpClient.client.post(
                httpClient.buildHttpUrl("/agents/${id.encodeURLPath()}/unpause")
            ) {
                httpClient.addAuthorizationHeader(this)
            }
            Result.success(response.body<AgentRuntimeDto>().toModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        outcome.onFailure { Timber.e(it, "unpause(%s) failed", agentId) }
        return outcome
    }

    /**
     * Maps a 4xx response to a typed soul-edit error. The body is read as
     * [WorkerErrorBody]; a failed read falls back to a coded
     * [SoulEditException] instead of replacing the HTTP error.
     * Cancellation is rethrown.
     */
    private suspend fun ClientRequestException.toSoulEditError(): Throwable {
        // runCatching also traps CancellationException, so getOrElse rethrows it. Any other read
        // or parse failure leaves body as null.
        val body = runCatching { response.body<WorkerErrorBody>() }
            .getOrElse { if (it is CancellationException) throw it else null }
        // A missing body or a missing error field both give an empty token, which falls to the
        // else branch.
        val token = body?.error.orEmpty()
        // Used only by the else branch, both in the fallback code and as the exception's status.
        val status = response.status.value
        // A matching token picks its typed error, and ValidationError gets the current tier, or an
        // empty string when it is missing. Otherwise a blank token becomes "http_<status>". An
        // unreadable 403 body gives SoulEditException("http_403", 403), and a 429 with error
        // "quota" gives SoulEditException("quota", 429).
        return when (token) {
            "pro_required" -> ValidationError(body?.currentTier.orEmpty())
            "bad_request" -> BadRequestException.BAD_REQUEST
            "not_found" -> NotFoundError
            "soul_text_too_long" -> TextTooLong()
            else -> SoulEditException(
                token.ifBlank { "http_$status" },
                status
            )
        }
    }

    /**
     * The limit is compared with String.length, so it counts UTF-16 units rather than visible
     * characters.
     */
    private companion object {
        /** Maximum length of a direct soul-text override. */
        const val MAX_SOUL_TEXT_CHARS = 600
    }
}
