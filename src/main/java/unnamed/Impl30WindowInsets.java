/*
 * Window-insets implementation backed directly by the platform WindowInsets. Each query converts
 * the type mask with TypeMapper.toPlatformType and asks platformInsets, and inset results are
 * wrapped with EdgeInsets.fromPlatform.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class Impl30WindowInsets extends WindowInsetsImpl {
    /**
     * Shared instance built from the platform's WindowInsets.CONSUMED, with a null second
     * argument.
     */
    public static final pi6 CONSUMED = pi6.c(WindowInsets.CONSUMED, null);

    public Impl30WindowInsets(pi6 previous, WindowInsets platformInsets) {
        super(previous, platformInsets);
    }

    @Override
    public final void onRootViewAttached(View rootView) {
    }

    @Override
    public EdgeInsets getInsets(int typeMask) {
        return EdgeInsets.fromPlatform(platformInsets.getInsets(TypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int typeMask) {
        return EdgeInsets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(TypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(TypeMapper.toPlatformType(typeMask));
    }
}
