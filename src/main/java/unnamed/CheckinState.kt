package unnamed

import java.time.LocalDate

/** The app-wide record of the last local day the meta chat showed its check-in greeting (a Koin single). */
class CheckinState {
    @JvmField
    var lastShownDate: LocalDate? = null
}
