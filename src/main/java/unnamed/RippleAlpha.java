/*
 * A fieldless value for four fixed ripple alphas: every instance equals every other, and hashCode
 * and toString use 0.16, 0.1, 0.08 and 0.1.
 */
package unnamed;

public final class RippleAlpha {

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RippleAlpha)) return false;
        return true;
    }
    public final int hashCode() {
        return Float.hashCode(0.1F) + HashUtils.combine(
                0.08F, HashUtils.combine(0.1F, Float.hashCode(0.16F) * 31, 31), 31);
    }
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
