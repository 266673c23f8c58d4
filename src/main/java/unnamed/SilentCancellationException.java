package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellation whose stack trace is a preset array chosen by kind, not one captured at throw
 * time.
 */
public abstract class SilentCancellationException extends CancellationException {
    public final int kind;

    public SilentCancellationException(String message, int kind) {
        super(message);
        // The super call fills in the stack trace before kind is set, so it is filled again here
        this.kind = kind;
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Kind 0 and kind 1 pick their own preset traces. Every other kind shares a third.
        switch (kind) {
            case 0: {
                setStackTrace(ib0.j);
                return this;
            }
            case 1: {
                setStackTrace(z21.f);
                return this;
            }
            default: {
                setStackTrace(y82.q);
                return this;
            }
        }
    }
}
