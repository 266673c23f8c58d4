/*
 * Sends one activity event to the server as a JSON POST to "/me/activity" and turns any error
 * other than cancellation into a logged failed Result.
 */
package com.fennolor.aimatee.data.service.activity

import timber.log.Timber

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ActivityEvent
import unnamed.ActivityRepository
import unnamed.ApiClient
import java.util.TimeZone

class ActivityServiceHttpImpl(
    private val httpClient: ApiClient
) : ActivityRepository {

    override suspend fun report(event: ActivityEvent, messageId: String?): Result<Unit> {
        val result: Result<Unit> = try {
            val body = ActivityBody(
                event = event.name,
                messageId = messageId,
                tzOffsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
            )
            httpClient.client.post(httpClient.buildHttpUrl("/me/activity")) {
                // The authorization header is applied to this request builder before the body is
                // set.
                httpClient.addAuthorizationHeader(this)
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            // The request counts as a success whenever post returns without throwing.
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation must reach the caller instead of becoming a failed result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let {
            Timber.e(it, "report(%s) failed", event)
        }
        return result
    }

    /**
     * The two optional fields are sent under snake_case names.
     */
    @Serializable
    data class ActivityBody(
        val event: String,
        @SerialName("message_id") val messageId: String? = null,
        @SerialName("tz_offset_minutes") val tzOffsetMinutes: Int? = null
    )
}
