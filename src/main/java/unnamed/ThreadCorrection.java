/*
 * A value type whose equals, hashCode and toString cover all four fields. The constructor rejects
 * a null fix or category but does not check original or explanation.
 */
package unnamed;

/**
 * A correction: the original text, its fix, an optional explanation and a category.
 */
public final class ThreadCorrection {
    public final String original;
    public final String fix;
    public final String explanation;
    public final CorrectionCategory category;

    public ThreadCorrection(String original, String fix, String explanation, CorrectionCategory category) {
        fix.getClass();
        category.getClass();
        this.original = original;
        this.fix = fix;
        this.explanation = explanation;
        this.category = category;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThreadCorrection) {
                ThreadCorrection that = (ThreadCorrection) other;
                // equals and hashCode call methods on original, so they need it to be non-null
                // even though the constructor does not check it.
                if (original.equals(that.original) && Equality.equal(fix, that.fix)
                        && Equality.equal(explanation, that.explanation) && category == that.category) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils2.mixString(original.hashCode() * 31, fix, 31);
        String explanation = this.explanation;
        // A null explanation adds 0 before the final multiply by 31.
        int withExplanation = (hash + (explanation == null ? 0 : explanation.hashCode())) * 31;
        return category.hashCode() + withExplanation;
    }

    @Override
    public final String toString() {
        return HashUtils2.buildPrefix("AimateeThreadCorrection(original=", original, ", fix=", fix, ", explanation=").append(explanation)
                .append(", category=").append(category).append(")").toString();
    }
}
