package com.fennolor.aimatee.data.service.auth

import com.fennolor.aimatee.data.dto.PreferredNameRequest
import com.fennolor.aimatee.data.dto.UserDto
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ApiClient
import unnamed.AuthService
import unnamed.Log3
import unnamed.NotificationPrefs
import unnamed.UserProfile
import unnamed.VoicePrefs
import unnamed.deliverResult

/**
 * Each call posts to a /me endpoint with the authorization header. Errors are returned as a
 * failure Result and logged, not thrown.
 */
class AuthServiceHttpImpl(
    private val httpClient: ApiClient,
    private val locallySavedProfile: MutableStateFlow<UserProfile?>,
) : AuthService {

    override suspend fun updateNotificationPrefs(
        prefs: NotificationPrefs,
    ): Result<Unit> {
        val result: Result<Unit> = try {
            httpClient.client.post(
                httpClient.buildHttpUrl("/me/preferences/notifications"),
            ) {
                httpClient.addAuthorizationHeader(this)
                setBody(prefs.toDto())
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { throwable ->
            Log3.error(throwable, "updateNotificationPrefs failed")
        }
    }

    override suspend fun updatePreferredName(newName: String?): Result<UserProfile?> {
        val result: Result<UserProfile?> = try {
            val response = httpClient.client.post(
                httpClient.buildHttpUrl("/me/preferred-name"),
            ) {
                httpClient.addAuthorizationHeader(this)
                // Trimmed; a blank name is sent as null.
                setBody(PreferredNameRequest(newName?.trim()?.takeIf { it.isNotEmpty() }))
            }
            val refreshed = response.body<UserDto>()
            // The profile is persisted before the in-memory state is set. If persisting throws,
            // locallySavedProfile keeps its old value and the call returns a failure.
            persistProfile(refreshed)
            val domain = refreshed.toDomain()
            // Collectors of locallySavedProfile receive the server's version of the profile, not
            // the raw input.
            locallySavedProfile.value = domain
            Result.success(domain)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return deliverResult(result).onFailure { throwable ->
            Log3.error(throwable, "updatePreferredName failed")
        }
    }

    override suspend fun updateVoicePrefs(
        prefs: VoicePrefs,
    ): Result<Unit> {
        val result: Result<Unit> = try {
            httpClient.client.post(
                httpClient.buildHttpUrl("/me/preferences/voice"),
            ) {
                httpClient.addAuthorizationHeader(this)
                setBody(prefs.toDto())
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { throwable ->
            Log3.error(throwable, "updateVoicePrefs failed")
        }
    }

    private companion object

    class StaleSessionException : Exception("session changed while /auth/me was in flight")
}
