/*
 * Creates np objects that wrap a new platform Path, and throws IllegalStateException carrying the
 * caller's message.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathHelper {
    public static final np createPath() {
        return new np(new Path());
    }

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
