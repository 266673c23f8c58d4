/*
 * Immutable path segment that stores two relative offset pairs and defines value equality, hashing
 * and a text form over them.
 */
package unnamed;

/** Path segment: relative reflective curve. */
public final class RelativeReflectiveCurveTo extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    /**
     * Parameters come in dx1, dy1, dx2, dy2 order, unlike the field declaration order; super(2)
     * passes the same value for every instance.
     */
    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public boolean equals(Object obj) {
        Object candidate;
        if (this != obj) {
            boolean isCurve = obj instanceof RelativeReflectiveCurveTo;
            if (!isCurve) {
                candidate = null;
            } else {
                candidate = obj;
            }
            if (candidate == null) {
                return false;
            }
            RelativeReflectiveCurveTo other = (RelativeReflectiveCurveTo) candidate;
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==,
            // which keeps equals consistent with Float.hashCode.
            if (Float.compare(this.dx1, other.dx1) == 0 && Float.compare(this.dy1, other.dy1) == 0 && Float.compare(this.dx2, other.dx2) == 0 && Float.compare(this.dy2, other.dy2) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds dx1, dy1, dx2 and then dy2 with 31 as the multiplier, the same four floats that
        // equals compares.
        return Float.hashCode(this.dy2) + HashUtils.combineFloat(this.dx2, HashUtils.combineFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public String toString() {
        // Prints the offsets in constructor order and closes with ')'.
        return Definitions.appendEnd(new StringBuilder("RelativeReflectiveCurveTo(dx1=").append(this.dx1).append(", dy1=")
                .append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
    }
}
