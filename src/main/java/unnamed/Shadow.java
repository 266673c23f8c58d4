/*
 * Immutable shadow of packed color, packed offset and blur radius, with value equality and a
 * shared default instance.
 */
package unnamed;

public final class Shadow {
    public static final Shadow d;
    public final long color;
    public final long offset;
    public final float blurRadius;

    static {
        // d uses the same values as the no-arg constructor: color from x36.g(4278190080L), zero
        // offset and zero blur.
        d = new Shadow(x36.g(4278190080L), 0L, 0.0F);
    }

    public Shadow() {
        this(x36.g(4278190080L), 0L, 0.0F);
    }

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        // Color and offset go through ColorUtils.c and OffsetValue.b. Blur uses float ==, so NaN
        // blur never equals itself while 0.0 equals -0.0.
        return ColorUtils.c(this.color, shadow.color) && OffsetValue.b(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius;
    }

    @Override
    public final int hashCode() {
        int v = ColorUtils.h;
        // The color hash times 31 is folded with the offset through HashUtils2.c, then the blur
        // hash is added.
        return Float.hashCode(this.blurRadius) + HashUtils2.c(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        HashUtils2.v(this.color, ", offset=", sb);
        sb.append(OffsetValue.g(this.offset));
        sb.append(", blurRadius=");
        return Definitions.m(sb, this.blurRadius, ')');
    }
}
