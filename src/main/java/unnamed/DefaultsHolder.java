/*
 * Shares a single constant default, the STRATEGY_22 window bounds strategy.
 */
package unnamed;

public interface DefaultsHolder {
    public static final WindowBoundsStrategy defaultValue = WindowBoundsStrategy.STRATEGY_22;
}
