/*
 * Immutable pair of packed color values, foreground and background, compared with a color-aware
 * check and printed through ColorUtils descriptions.
 */
package unnamed;

public final class ShadowWordPalette {
    public final long foreground;
    public final long background;

    public ShadowWordPalette(final long foreground, final long background) {
        this.foreground = foreground;
        this.background = background;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShadowWordPalette)) {
            return false;
        } else {
            ShadowWordPalette palette = (ShadowWordPalette) other;
            // Both colors must match under ColorUtils.sameColor, with foreground checked first.
            if (!ColorUtils.sameColor(foreground, palette.foreground)) {
                return false;
            } else {
                return ColorUtils.sameColor(background, palette.background);
            }
        }
    }

    @Override
    public int hashCode() {
        int stability = ColorUtils.stability;
        // The hash combines the two raw long values with multiplier 31.
        int hash = Long.hashCode(foreground);
        return hash * 31 + Long.hashCode(background);
    }

    public String toString() {
        // Each color is rendered with ColorUtils.describe rather than shown as a raw number.
        String foreground = ColorUtils.describe(this.foreground);
        String background = ColorUtils.describe(this.background);
        return "ShadowWordPalette(foreground=" + foreground + ", background=" + background + ")";
    }
}
