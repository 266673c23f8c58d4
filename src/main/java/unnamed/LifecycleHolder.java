/*
 * Wraps one lifecycle object, fixed at construction, and returns it from getLifecycle.
 */
package unnamed;

public final class LifecycleHolder implements ym2 {
    public final qm2 lifecycle;

    public LifecycleHolder(qm2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final qm2 getLifecycle() {
        return this.lifecycle;
    }
}
