package unnamed

/** Why a take or turn was not scored on the device; [code] is the wire form (pa_skip, reason). */
enum class SkipReason(val code: String) {
    LOW_RAM("low_ram"),
    NO_MODEL("no_model"),
    TIMEOUT("timeout"),
    ERROR("error"),
    ;

    /** The wire value under the service's name for it. */
    val value: String get() = code
}
