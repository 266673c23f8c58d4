package com.fennolor.aimatee.data.service.auth

import com.fennolor.aimatee.data.dto.AgentDto
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import kotlin.coroutines.cancellation.CancellationException
import unnamed.ApiClient
import unnamed.AuthService
import unnamed.ChatStreamClient
import unnamed.LocalProfileStore
import unnamed.Logger
import unnamed.MessageCacheOwnerManager
import unnamed.TokenStore
import unnamed.SignedOutNotifier
import unnamed.awaitResult

/**
 * HTTP-backed [AuthService] implementation using Ktor.
 */
class AuthServiceHttpImpl(
    private val httpClient: ApiClient,
    private val tokens: TokenStore,
    private val userDataWiper: MessageCacheOwnerManager,
    private val chatStream: ChatStreamClient,
    private val locallySavedProfile: LocalProfileStore,
    private val signedOut: SignedOutNotifier,
) : AuthService {

    override suspend fun deleteAccount(): Result<Unit> {
        // Cancellation is rethrown; every other failure becomes a failed Result.
        val result: Result<Unit> = try {
            // If this request throws, none of the clearing below runs and the local session stays
            // as it was.
            httpClient.http.delete(httpClient.urlFor("/me/account")) { httpClient.configureRequest(this) }
            // Clear the local session once the server has deleted the account.
            chatStream.stop()
            tokens.save(null)
            userDataWiper.wipeAll()
            locallySavedProfile.value = null
            signedOut.publish(null)
            chatStream.start()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return awaitResult(result).onFailure { Logger.e(it, "deleteAccount failed") }
    }

    override suspend fun fetchCrew(): Result<List<Agent>> {
        val result: Result<List<Agent>> = try {
            // A body that fails to parse as a list of AgentDto becomes a failed Result, while an
            // empty list succeeds.
            Result.success(
                httpClient.http.get(httpClient.urlFor("/onboarding/crew")) { httpClient.configureRequest(this) }
                    .body<List<AgentDto>>().map { it.toDomain() }
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is never logged or returned as a fetch
            // failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Logger.e(it, "fetchCrew failed") }
    }

    override suspend fun fetchNotificationPrefs(): Result<NotificationPrefs> {
        val result: Result<NotificationPrefs> = try {
            Result.success(
                httpClient.http.get(httpClient.urlFor("/me/preferences/notifications")) { httpClient.configureRequest(this) }
                    .body<NotificationPrefsDto>()
                    .toDomain()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Logger.e(it, "fetchNotificationPrefs failed") }
    }
}
