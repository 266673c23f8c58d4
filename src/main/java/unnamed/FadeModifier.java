/*
 * Value holder for an animation spec in a fade whose alpha is fixed at 0.0, as equals, hashCode
 * and toString all assume.
 */
package unnamed;

public final class FadeModifier {
    public final em1 animationSpec;

    public FadeModifier(em1 animationSpec) {
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o instanceof FadeModifier) {
            FadeModifier other = (FadeModifier) o;
            // Alpha is the constant 0.0 on both sides, so equality rests on the animation specs
            // alone.
            result = Float.compare(0.0f, 0.0f) == 0 && ExpressionRevaluationState.areEqual(this.animationSpec, other.animationSpec);
        } else {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        int alphaHash = Float.hashCode(0.0f);
        return animationSpec.hashCode() + alphaHash * 31;
    }

    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + animationSpec + ")";
    }
}
