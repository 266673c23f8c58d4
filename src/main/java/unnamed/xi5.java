/*
 * IOException that keeps the reset reason and includes it in its message.
 */
package unnamed;

import java.io.IOException;

public final class xi5 extends IOException {
    public final ResetReason reason;

    public xi5(ResetReason reason) {
        super("stream was reset: " + reason);
        this.reason = reason;
    }
}
