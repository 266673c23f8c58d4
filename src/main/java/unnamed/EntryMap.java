/*
 * Wraps one insertion-ordered LinkedHashMap with raw types, so callers cast keys and values
 * themselves.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryMap {

    public final LinkedHashMap entries = new LinkedHashMap();
}
