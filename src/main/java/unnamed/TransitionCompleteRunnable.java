/*
 * Runnable that reports a finished transition to its operation by calling c(transition), with an
 * optional verbose log. Both kinds run the same steps.
 */
package unnamed;

import android.util.Log;

public final class TransitionCompleteRunnable implements Runnable {
    public final int kind;
    public final og5 operation;
    public final l61 transition;

    public TransitionCompleteRunnable(og5 operation, l61 transition, int i) {
        this.kind = i;
        this.operation = operation;
        this.transition = transition;
    }

    @Override
    public final void run() {
        int i = this.kind;
        l61 transition = this.transition;
        og5 operation = this.operation;
        switch (i) {
            case 0:
                // The log message is only built when rt1.I(2) returns true. operation.c is called
                // either way.
                if (rt1.I(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(transition);
                break;
            default:
                if (rt1.I(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(transition);
                break;
        }
    }
}
