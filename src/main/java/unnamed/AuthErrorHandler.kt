package unnamed

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequest
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

private suspend fun ApiClient.handleAuthError(cause: Throwable, sentRequest: HttpRequest) {
    // Acts only when the failed request carried the current token, so a 403 for an older token
    // changes nothing.
    if (cause is ClientRequestException &&
        cause.response.status == HttpStatusCode.Forbidden &&
        AuthRedactor.isBearerMatch(sentRequest.headers[HttpHeaders.Authorization], tokenProvider.currentToken())
    ) {
        val body = cause.asErrorBody()
        if (body.error == "account_frozen") {
            Log.e("403 account_frozen on %s — marking account suspended", cause.response.call.request.url.encodedPath)
            errorHandler.status.value = AccountStatus.Suspended
        }
    }
    // This check runs separately from the 403 one; a 401 for the current bearer clears the
    // session.
    if (cause is ClientRequestException && cause.response.status == HttpStatusCode.Unauthorized &&
        AuthRedactor.isBearerMatch(sentRequest.headers[HttpHeaders.Authorization], tokenProvider.currentToken())
    ) {
        Log.e("401 on %s — clearing session", cause.response.call.request.url.encodedPath)
        sessionStore.invoke()
    }
}
