/*
 * Declares one method that returns the qm2 lifecycle of the implementing object.
 */
package unnamed;

public interface LifecycleOwner {
    qm2 getLifecycle();
}
