package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.request.HttpRequest
import kotlinx.coroutines.flow.MutableStateFlow

enum class AccountStatus { Active, Suspended }

/**
 * Makes non-2xx responses throw (ClientRequestException for 4xx, ServerResponseException for
 * 5xx) and hands each failure to onFailure, which reacts to 401/403 for the current token.
 */
class ErrorHandler {
    /** Suspended after a 403 account_frozen for the current token. */
    val status = MutableStateFlow(AccountStatus.Active)

    fun install(config: HttpClientConfig<*>, onFailure: suspend (Throwable, HttpRequest) -> Unit) {
        config.expectSuccess = true
        config.HttpResponseValidator {
            handleResponseExceptionWithRequest { cause, request -> onFailure(cause, request) }
        }
    }
}
