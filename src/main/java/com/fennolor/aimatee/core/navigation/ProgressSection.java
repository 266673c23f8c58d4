package com.fennolor.aimatee.core.navigation;

import unnamed.ListFactory;
import unnamed.SnapshotList;

/**
 * The declaration order of these constants is the order of getEntries().
 */
public enum ProgressSection {
    Overview,
    Practice;

    /**
     * Built once from values(), so every caller shares one list.
     */
    private static final SnapshotList entries = ListFactory.createEntries(values());

    public static SnapshotList getEntries() {
        return entries;
    }
}
