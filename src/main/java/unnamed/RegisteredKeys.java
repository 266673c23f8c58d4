/*
 * Process-wide, insertion-ordered set of entries; duplicates are ignored and access is not
 * synchronized.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class RegisteredKeys {
    public static final LinkedHashSet entries = new LinkedHashSet<>();
}
