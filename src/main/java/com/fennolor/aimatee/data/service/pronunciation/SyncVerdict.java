package com.fennolor.aimatee.data.service.pronunciation;

import unnamed.ListFactory;
import unnamed.SnapshotList;

/** Outcome of a sync run. */
public enum SyncVerdict {
    SUCCESS,
    RETRY,
    FAILURE;

    /**
     * The entries list is built once from values(), so callers do not copy the array on each call.
     */
    private static final SnapshotList ENTRIES = ListFactory.entries(values());

    public static SnapshotList getEntries() {
        return ENTRIES;
    }
}
