/*
 * Exposes a singleton and a default value set from CompositionContext2.DEFAULT when the class
 * initializes.
 */
package unnamed;

public final class Defaults2 {
    public static final Defaults2 INSTANCE = new Defaults2();
    public static final CompositionContext2 defaultValue;

    static {
        CompositionContext2 composable = CompositionContext2.DEFAULT;
        defaultValue = composable;
    }
}
