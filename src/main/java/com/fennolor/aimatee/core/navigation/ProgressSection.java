/*
 * Defines two constants, Overview then Practice, and exposes them through getEntries as one shared
 * list, built once, in declaration order.
 */
package com.fennolor.aimatee.core.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProgressSection {
    Overview,
    Practice;

    private static final EnumEntries<ProgressSection> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProgressSection> getEntries() {
        return entries;
    }
}
