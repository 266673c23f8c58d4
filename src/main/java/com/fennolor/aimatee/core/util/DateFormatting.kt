package com.fennolor.aimatee.core.util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Locale-correct refill date in the medium localized date style.
 * [locale] / [zone] are injectable and default to the device's.
 *
 * Null when [millis] is absent/non-positive; the caller picks the fallback copy.
 */
fun formatRefillDate(
    millis: Long?,
    locale: Locale = Locale.getDefault(),
    zone: ZoneId = ZoneId.systemDefault(),
): String? {
    if (millis == null || millis <= 0L) return null
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        .withLocale(locale)
        .withZone(zone)
    // An Instant has no calendar fields, so the zone set above is what lets the formatter derive a
    // date; without it, format throws.
    return formatter.format(Instant.ofEpochMilli(millis))
}
