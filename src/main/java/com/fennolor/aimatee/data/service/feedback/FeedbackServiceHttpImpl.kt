/*
 * Sends a user feedback report as a JSON POST to the "/feedback" endpoint through the shared
 * ApiClient and reports the outcome as a Result. The report's fields are copied into FeedbackBody,
 * with the category sent by its name. Failures are logged and returned, except cancellation, which
 * is rethrown.
 */
package com.fennolor.aimatee.data.service.feedback

import timber.log.Timber

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.FeedbackReport
import unnamed.FeedbackService

class FeedbackServiceHttpImpl(
    private val httpClient: ApiClient
) : FeedbackService {

    /**
     * runCatching catches every throwable, including coroutine cancellation, so onFailure has to
     * rethrow it.
     */
    override suspend fun submit(report: FeedbackReport): Result<Unit> = runCatching<Unit> {
        val client = this.httpClient.client
        client.post(httpClient.buildHttpUrl("/feedback")) {
            httpClient.addAuthorizationHeader(this)
            contentType(ContentType.Application.Json)
            setBody(
                FeedbackBody(
                    message = report.message,
                    category = report.category.name,
                    rating = report.rating,
                    appVersion = report.appVersion,
                    deviceInfo = report.deviceInfo,
                )
            )
        }
    }.onFailure {
        // Rethrowing keeps cancellation from being turned into an ordinary failed Result.
        if (it is CancellationException) {
            throw it
        }

        Timber.e(t = it, message = "submit feedback failed")
    }

    /**
     * The two SerialName fields use snake_case JSON keys; the nullable fields default to null.
     */
    @Serializable
    data class FeedbackBody(
        val message: String,
        val category: String,
        val rating: Int? = null,
        @SerialName("app_version") val appVersion: String? = null,
        @SerialName("device_info") val deviceInfo: String? = null,
    )
}
