package com.fennolor.aimatee.core.di;

import org.koin.core.qualifier.Qualifier;

import unnamed.ListFactory;
import unnamed.SnapshotList;

/**
 * Koin qualifier whose value is the constant's name, so SINGLETON qualifies as "SINGLETON".
 */
public enum ScopeQualifier implements Qualifier {
    SINGLETON(),
    FACTORY();

    private static final SnapshotList ENTRIES = ListFactory.entriesOf(values());

    public static SnapshotList getEntries() {
        return ENTRIES;
    }

    @Override
    public String getValue() {
        return name();
    }
}
