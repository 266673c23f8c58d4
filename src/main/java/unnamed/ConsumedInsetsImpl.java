/*
 * Insets view over a platform WindowInsets: each query converts the compat type mask to the
 * platform type, asks the platform insets, and wraps any Insets result as EdgeInsets.
 */
package unnamed;

import android.view.WindowInsets;

public final class ConsumedInsetsImpl extends WindowInsetsImplBase {

    /**
     * One shared compat wrapper around the platform's consumed insets, built with no view.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);

    public ConsumedInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public EdgeInsets getInsets(int typeMask) {
        return EdgeInsets.fromPlatform(platformInsets.getInsets(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int typeMask) {
        return EdgeInsets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(InsetsTypes.toPlatformType(typeMask));
    }
}
