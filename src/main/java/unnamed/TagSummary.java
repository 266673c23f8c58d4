/*
 * Builds a space-separated "name/version" label string. The fixed part comes from the set given at
 * construction, and `describe` appends the owner's current entries.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class TagSummary {
    public final String labels;
    public final SharedBuffer owner;

    public TagSummary(Set builder, SharedBuffer id) {
        this.labels = joinPairs(builder);

        this.owner = id;
    }

    /**
     * Each entry becomes "name/version" and entries are joined by single spaces. For example,
     * entries a/1 and b/2 give "a/1 b/2", and an empty set gives "".
     */
    public static String joinPairs(Set pairs) {
        StringBuilder sb = new StringBuilder();
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            Entry e = (Entry) it.next();
            sb.append(e.name).append('/').append(e.version);
            if (it.hasNext()) sb.append(' ');
        }
        return sb.toString();
    }

    public final String describe() {
        SharedBuffer owner = this.owner;
        Set pairs;
        // The set is wrapped while holding its own monitor; the wrapper is a view, so later reads
        // go to the live set.
        synchronized ((HashSet) owner.entries) {
            pairs = Collections.unmodifiableSet((HashSet) owner.entries);
        }
        // With no current entries only the fixed labels are returned, with no trailing space.
        if (pairs.isEmpty()) {
            return labels;
        }
        Set current;
        synchronized ((HashSet) owner.entries) {
            current = Collections.unmodifiableSet((HashSet) owner.entries);
        }
        return labels + ' ' + joinPairs(current);
    }
}
