/*
 * An AndroidRuntimeException subclass that carries only a message string.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class ComposeRuntimeException extends AndroidRuntimeException {
    public ComposeRuntimeException(String str) {
        super(str);
    }
}
