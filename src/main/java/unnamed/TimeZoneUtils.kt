package unnamed

/** Time-zone helpers for requests that send the device's offset. */
object TimeZoneUtils {
    /** The device's current offset from UTC in minutes, read at each call. */
    fun currentTzOffsetMinutes(): Int = timezoneOffsetMinutes()
}
