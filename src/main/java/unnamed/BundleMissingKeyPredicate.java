/*
 * Wraps a Bundle as a one-argument function: the argument is cast to a String key, checked with
 * containsKey, and the answer comes back boxed as a Boolean.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

/** Returns true when the bundle does not contain the given key. */
public final class BundleMissingKeyPredicate implements UnaryFunction {
    public final int variant;
    public final Bundle bundle;

    public BundleMissingKeyPredicate(int variant, Bundle bundle) {
        this.variant = variant;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseBundle bundle = this.bundle;
        // z starts false, so a key the bundle holds yields Boolean.FALSE.
        boolean z = false;
        switch (this.variant) {
            case 0:
                // A non-String argument fails here with ClassCastException.
                String key = (String) obj;
                if (!bundle.containsKey(key)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                // Both branches run the same check, so any variant value gives the same answer.
                String key2 = (String) obj;
                if (!bundle.containsKey(key2)) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
