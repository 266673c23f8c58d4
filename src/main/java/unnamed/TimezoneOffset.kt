package unnamed

import java.util.TimeZone

/** The device's current offset from UTC in minutes, daylight saving included. */
fun timezoneOffsetMinutes(): Int =
    TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
