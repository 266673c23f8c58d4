/*
 * Sends one content report per call as an authorized POST and wraps the outcome in a Result, so
 * only coroutine cancellation escapes as an exception.
 */
package com.fennolor.aimatee.data.service.moderation

import timber.log.Timber

import com.fennolor.aimatee.data.dto.ContentReportRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.CancellationException
import unnamed.ApiClient
import unnamed.ModerationRepository
import unnamed.ReportReason

/**
 * HTTP-backed [ModerationRepository]. Posts reports to `POST /moderation/report`, sending blank
 * optional fields as null. A failed request is logged and returned as a failed [Result].
 */
class ContentReportServiceHttpImpl(
    private val httpClient: ApiClient,
) : ModerationRepository {

    override suspend fun report(
        reason: ReportReason,
        messageId: String?,
        messageText: String?,
        threadId: String?,
        agentId: String?,
        freeText: String?,
    ): Result<Unit> {
        val result: Result<Unit> = try {
            httpClient.client
                .post(httpClient.buildHttpUrl("/moderation/report")) {
                    httpClient.addAuthorizationHeader(this)
                    // Each optional value passes through takeIf, so "   " becomes null while "abc"
                    // is kept; the reason goes out as its enum constant name.
                    setBody(
                        ContentReportRequest(
                            reason.name,
                            messageId?.takeIf { !it.isBlank() },
                            messageText?.takeIf { !it.isBlank() },
                            threadId?.takeIf { !it.isBlank() },
                            agentId?.takeIf { !it.isBlank() },
                            freeText?.takeIf { !it.isBlank() },
                        ),
                    )
                }
            // Reached once post returns; the response body and status are not read here.
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled caller stops rather than receiving a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Timber.e(it, "reportContent(%s) failed", reason) }
    }
}
