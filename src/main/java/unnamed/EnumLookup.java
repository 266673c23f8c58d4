package unnamed;

import java.util.Locale;

public final class EnumLookup {

    // First kind whose code equals the given name in upper case.
    public static LevelKind findByName(String str) {
        // Upper-casing uses Locale.ROOT so matching does not change with the default locale;
        // returns null when no code matches.
        ii1 entries = LevelKind.VALUES;
        ValueIterator eVar = new ValueIterator(0, entries);
        while (eVar.hasNext()) {
            Object next = eVar.next();
            if (bb2.B0(((LevelKind) next).code, str != null ? str.toUpperCase(Locale.ROOT) : null)) {
                return (LevelKind) next;
            }
        }
        return null;
    }
}
