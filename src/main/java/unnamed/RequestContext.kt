package unnamed

import java.util.Locale
import java.util.UUID

/**
 * What the default request headers read for each request: a fresh correlation id and the
 * client's language and currency.
 */
open class RequestContext(
    private val localeProvider: () -> Locale = { Locale.getDefault() },
    private val currencyProvider: () -> String = { "" },
) {
    open val correlationId: String
        get() = UUID.randomUUID().toString()

    open val language: String
        get() = localeProvider().language

    open val currency: String
        get() = currencyProvider()
}
