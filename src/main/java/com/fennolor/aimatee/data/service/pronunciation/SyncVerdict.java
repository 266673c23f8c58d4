package com.fennolor.aimatee.data.service.pronunciation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Outcome of a sync run. */
public enum SyncVerdict {
    SUCCESS,
    RETRY,
    FAILURE;

    /**
     * The entries list is built once from values(), so callers do not copy the array on each call.
     */
    private static final EnumEntries<SyncVerdict> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SyncVerdict> getEntries() {
        return ENTRIES;
    }
}
