/*
 * Reacts to failed authenticated calls. A 403 whose decoded body has error account_frozen sets the
 * account status to Suspended, and a 401 clears the saved token. Both act only when
 * AuthRedactor.matchesBearer accepts the failed request's Authorization header against the
 * provider's current token.
 */
package unnamed

import com.fennolor.aimatee.data.service.auth.ErrorBody
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import timber.log.Timber

internal suspend fun ApiClient.handleAuthError(cause: Throwable, sentRequest: HttpRequest) {
    if (cause is ClientRequestException &&
        cause.response.status == HttpStatusCode.Forbidden &&
        AuthRedactor.matchesBearer(sentRequest.headers[HttpHeaders.Authorization], tokenProvider.currentToken())
    ) {
        val body = cause.asErrorBody()
        if (body.error == "account_frozen") {
            Timber.e("403 account_frozen on %s — marking account suspended", cause.response.call.request.url.encodedPath)
            errorHandler.status.value = AccountStatus.Suspended
        }
    }
    // This check runs after the 403 block rather than in an else. A response has one status, so at
    // most one of the two branches acts for a given cause.
    if (cause is ClientRequestException && cause.response.status == HttpStatusCode.Unauthorized &&
        AuthRedactor.matchesBearer(sentRequest.headers[HttpHeaders.Authorization], tokenProvider.currentToken())
    ) {
        Timber.e("401 on %s — clearing session", cause.response.call.request.url.encodedPath)
        tokenProvider.save(null)
    }
}

/** The server's error body; an unreadable one reads as empty. */
private suspend fun ResponseException.asErrorBody(): ErrorBody = try {
    ApiClient.json.decodeFromString(ErrorBody.serializer(), response.bodyAsText())
} catch (e: CancellationException) {
    // Cancellation is rethrown so the calling coroutine still stops. Any other read or decode
    // failure falls through to the default body.
    throw e
} catch (e: Throwable) {
    ErrorBody()
}
