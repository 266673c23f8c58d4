/*
 * Contract for a value transformer with an enabled check and a suspendable animate call;
 * dismissable and interactive default to true.
 */
package unnamed;

public interface ValueTransform
{
    boolean isEnabled();

    default boolean isDismissable() {
        return true;
    }

    default boolean isInteractive() {
        return true;
    }

    Object animate(
            final InteractionPriority mode,
            final SuspendBlock block,
            final TaskContinuation continuation
    );

    float transformValue(final float f);
}
