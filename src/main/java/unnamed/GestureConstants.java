/*
 * Holds a zero default value and the platform tap timeout, which ViewConfiguration supplies once
 * when the class loads.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class GestureConstants {
    public static final int DEFAULT_VALUE;
    public static final long TAP_TIMEOUT;

    static {
        DEFAULT_VALUE = 0;
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
