/*
 * Pairs a color and a blend mode with a platform ColorFilter that is built once at construction.
 * The filter takes no part in equality or hashing: two instances are equal when ColorValue.isSame
 * accepts their colors and their blend mode ints match.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter {
    public final ColorFilter colorFilter;
    public final long color;
    public final int blendMode;

    public BlendModeColorFilter(long color, int blendMode) {
        ColorFilter filter;
        // API 29 and up use the helper's blend-mode filter. Older releases get a
        // PorterDuffColorFilter with the mode converted to its PorterDuff form. Both receive the
        // color converted to ARGB.
        if (Build.VERSION.SDK_INT >= 29) {
            Api29ColorFilters.init();
            filter = Api29ColorFilters.create(ColorConversions.toArgb(color), ViewConfigurationHelper.toBlendMode(blendMode));
        } else {
            filter = new PorterDuffColorFilter(ColorConversions.toArgb(color), ViewConfigurationHelper.toPorterDuffMode(blendMode));
        }
        this.colorFilter = filter;
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeColorFilter)) {
            return false;
        }
        BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) obj;
        long otherColor = blendModeColorFilter.color;
        return ColorValue.isSame(this.color, otherColor) && this.blendMode == blendModeColorFilter.blendMode;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the color first, then the mode, with multiplier 31.
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlendModeColorFilter(color=");
        HashUtils2.appendLongField(this.color, ", blendMode=", sb);
        sb.append((Object) Components.modeName(this.blendMode));
        sb.append(')');
        return sb.toString();
    }
}
