/*
 * Formats a whole amount as US-style currency text that uses dots as group separators.
 */
package com.fennolor.aimatee.core.util;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class NumberFormattingKt {
    public static final String toMoneyDisplay(long amount) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
        // Without this the US currency format adds ".00", which the comma-to-dot swap below would
        // mix up with the group dots.
        numberFormat.setMaximumFractionDigits(0);
        String format = numberFormat.format(amount);
        format.getClass();
        // For example, 1234567 becomes "$1,234,567", then "$1.234.567", then "$ 1.234.567".
        String replace = StringsKt.replace(StringsKt.replace(format, ",", ".", false), "$", "$ ", false);
        return replace;
    }
}
