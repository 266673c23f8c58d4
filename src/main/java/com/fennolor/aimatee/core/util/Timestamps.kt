package com.fennolor.aimatee.core.util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Timestamp for lists / captions: compact relative within the last day
 * ("now" / "5m" / "3h"), then a localized short absolute date+time beyond that.
 *
 * @param epochMillis the row's timestamp. `<= 0` (never set) → "".
 * @param nowMillis injectable "now".
 */
fun formatTimestampForLocale(
    epochMillis: Long,
    nowMillis: Long = System.currentTimeMillis(),
    locale: Locale = Locale.getDefault(),
    zone: ZoneId = ZoneId.systemDefault(),
): String {
    if (epochMillis <= 0L) return ""
    // A timestamp ahead of now is clamped to zero age, so it shows "now" rather than a negative
    // count. Example: 90,500 ms apart gives 90 s, which shows as "1m".
    val deltaSeconds = (nowMillis - epochMillis).coerceAtLeast(0L) / 1000L
    return when {
        deltaSeconds < SECONDS_PER_MINUTE -> "now"
        deltaSeconds < SECONDS_PER_HOUR -> "${deltaSeconds / SECONDS_PER_MINUTE}m"
        // Division truncates, so 86,399 s is still "23h" and is never rounded up to a day.
        deltaSeconds < SECONDS_PER_DAY -> "${deltaSeconds / SECONDS_PER_HOUR}h"
        else -> DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
            .withLocale(locale)
            .withZone(zone)
            .format(Instant.ofEpochMilli(epochMillis))
    }
}

/**
 * Compact, non-localized relative age: "now" (<1 min), then integer
 * minutes / hours / days with a bare suffix — `m`, `h`, `d`.
 *
 * @param epochMillis the message's timestamp. `<= 0` (never set) → "".
 * @param nowMillis injectable "now".
 */
fun formatTimestampRelative(epochMillis: Long, nowMillis: Long = System.currentTimeMillis()): String {
    if (epochMillis <= 0L) return ""
    // Same clamping as above. Example: 200,000 s gives "2d".
    val deltaSeconds = (nowMillis - epochMillis).coerceAtLeast(0L) / 1000L
    return when {
        deltaSeconds < SECONDS_PER_MINUTE -> "now"
        deltaSeconds < SECONDS_PER_HOUR -> "${deltaSeconds / SECONDS_PER_MINUTE}m"
        deltaSeconds < SECONDS_PER_DAY -> "${deltaSeconds / SECONDS_PER_HOUR}h"
        else -> "${deltaSeconds / SECONDS_PER_DAY}d"
    }
}

/**
 * These are seconds because both deltas are divided by 1000 before being compared.
 */
private const val SECONDS_PER_MINUTE = 60L
private const val SECONDS_PER_HOUR = 60L * 60L
private const val SECONDS_PER_DAY = 24L * 60L * 60L
