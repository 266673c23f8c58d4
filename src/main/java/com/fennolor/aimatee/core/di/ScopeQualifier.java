/*
 * Koin qualifier with SINGLETON and FACTORY values, whose qualifier value is each constant's own
 * name.
 */
package com.fennolor.aimatee.core.di;

import org.koin.core.qualifier.Qualifier;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScopeQualifier implements Qualifier {
    SINGLETON(),
    FACTORY();

    /**
     * Wraps values() once, keeping declaration order.
     */
    private static final EnumEntries<ScopeQualifier> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScopeQualifier> getEntries() {
        return ENTRIES;
    }

    @Override
    public String getValue() {
        return name();
    }
}
