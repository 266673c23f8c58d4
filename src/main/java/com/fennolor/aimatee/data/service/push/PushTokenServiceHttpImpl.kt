/*
 * Registers and removes the device's push token with the backend over HTTP, as the PushRepository
 * implementation. Both calls build their URL and authorization header through ApiClient. Any
 * failure other than cancellation comes back as a failed Result and is logged, so callers check
 * the Result instead of catching exceptions.
 */
package com.fennolor.aimatee.data.service.push

import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodeURLPath
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.Serializable
import timber.log.Timber
import unnamed.ApiClient
import unnamed.PushRepository

class PushTokenServiceHttpImpl(
    private val httpClient: ApiClient,
) : PushRepository {

    override suspend fun register(token: String): Result<Unit> {
        // Cancellation is rethrown; any other failure becomes a failed Result.
        val result = try {
            httpClient.client.post {
                url(httpClient.buildHttpUrl("/me/push-token"))
                httpClient.addAuthorizationHeader(this)
                contentType(ContentType.Application.Json)
                setBody(PushTokenBody(token = token, platform = "ANDROID"))
            }
            // Success only means post returned without throwing; the response body is never read.
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Timber.e(it, "register push token failed") }
    }

    override suspend fun unregister(token: String): Result<Unit> {
        val result = try {
            httpClient.client.delete {
                // The token is percent-encoded into the path so characters such as spaces stay
                // inside the URL.
                url(httpClient.buildHttpUrl("/me/push-token/${token.encodeURLPath()}"))
                httpClient.addAuthorizationHeader(this)
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Timber.e(it, "unregister push token failed") }
    }

    /**
     * Sent as the JSON request body of register, in the form {"token": ..., "platform":
     * "ANDROID"}.
     */
    @Serializable
    data class PushTokenBody(
        val token: String,
        val platform: String,
    )
}
