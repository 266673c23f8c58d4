/*
 * Runs the stored reference as an Action when invoked with a LifecycleHolder and returns a fresh
 * Result2.
 */
package unnamed;

public final class CompletionAction implements hv1 {
    public final int kind;
    public final RungReference action;

    public CompletionAction(RungReference rungReference, int i) {
        this.kind = i;
        this.action = rungReference;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LifecycleHolder lifecycleHolder = (LifecycleHolder) obj;
        // Both kind values take identical steps, so kind changes nothing here; the cast on each
        // branch fails if the reference is not an Action.
        switch (i) {
            case 0:
                lifecycleHolder.getClass();
                ((Action) this.action).invoke();
                return new Result2();
            default:
                lifecycleHolder.getClass();
                ((Action) this.action).invoke();
                return new Result2();
        }
    }
}
