/*
 * Holds a shared IndexedCollector built with 1, and constructs the profile and email Scope objects
 * when the class loads.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final IndexedCollector apiSpec = new IndexedCollector(1);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
