/*
 * Immutable four-sided integer inset value that converts to and from android.graphics.Insets.
 * Every factory path (of, max, min, fromPlatform) returns the shared NONE instance when all sides
 * are zero, but the public constructor does not, so equality must use equals rather than identity.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the maximum side by side, so (1,5,0,2) and (3,2,0,2) give (3,5,0,2); min works the
     * same way with the smaller value.
     */
    public static EdgeInsets max(EdgeInsets a, EdgeInsets b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static EdgeInsets min(EdgeInsets a, EdgeInsets b) {
        return of(Math.min(a.left, b.left), Math.min(a.top, b.top), Math.min(a.right, b.right), Math.min(a.bottom, b.bottom));
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? NONE : new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatform() {
        return PlatformInsets.create(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so null and every other type compare unequal.
        if (o == null || EdgeInsets.class != o.getClass()) {
            return false;
        }
        EdgeInsets insets = (EdgeInsets) o;
        if (this.bottom != insets.bottom || this.left != insets.left || this.right != insets.right) {
            return false;
        }
        return this.top == insets.top;
    }

    @Override
    public final int hashCode() {
        // All-zero insets hash to 0, and (1,2,3,4) hashes to ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        // The prefix is "Insets{" rather than the class name, and the closing brace is handed to
        // HashUtils.appendField together with bottom.
        return HashUtils.appendField(new StringBuilder("Insets{left=").append(this.left).append(", top=").append(this.top)
                .append(", right=").append(this.right).append(", bottom="), this.bottom, '}');
    }
}
