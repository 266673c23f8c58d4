/*
 * Holds the slot reuse policy, three StateCallbacks bound to this holder, and the subcompositions
 * state.
 */
package unnamed;

public final class SubcomposeStateHolder {
    public final SlotReusePolicy slotReusePolicy;
    public SubcompositionsState state;
    public final StateCallback attachCallback;
    public final StateCallback contextCallback;
    public final StateCallback policyCallback;

    public SubcomposeStateHolder(SlotReusePolicy slotReusePolicy) {
        this.slotReusePolicy = slotReusePolicy;
        // The three callbacks are built with kinds 2, 0 and 1.
        this.attachCallback = new StateCallback(this, 2);
        this.contextCallback = new StateCallback(this, 0);
        this.policyCallback = new StateCallback(this, 1);
    }

    /**
     * Returns the attached state. Before attachment it reports an illegal-state error with the
     * message below, and it returns null only if that call returns.
     */
    public final SubcompositionsState getSubcomposeState() {
        SubcompositionsState current = this.state;
        if (current != null) {
            return current;
        }
        CoroutineErrors.illegalState("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
