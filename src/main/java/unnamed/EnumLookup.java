/*
 * Looks up a LevelKind by code, upper-casing the input with Locale.ROOT so that matching ignores
 * case and the default locale. Entries are tried in LevelKind.VALUES order, and returns null when
 * none matches.
 */
package unnamed;

import kotlin.enums.EnumEntries;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class EnumLookup {

    // First kind whose code equals the given name in upper case.
    public static LevelKind findByName(String str) {
        EnumEntries entries = LevelKind.VALUES;
        java.util.Iterator eVar = entries.iterator();
        while (eVar.hasNext()) {
            Object next = eVar.next();
            if (Intrinsics.areEqual(((LevelKind) next).code, str != null ? str.toUpperCase(Locale.ROOT) : null)) {
                return (LevelKind) next;
            }
        }
        return null;
    }
}
