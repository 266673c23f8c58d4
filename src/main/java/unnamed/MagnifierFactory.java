/*
 * Builds magnifier handles around an android.widget.Magnifier attached to parentView. Two shared
 * instances pick the behavior by variant: 0 reports unsupported and wraps the magnifier in
 * LegacyMagnifier, and any other value reports supported and wraps it in ModernMagnifier.
 */
package unnamed;

import android.view.View;

public final class MagnifierFactory implements MagnifierProvider {
    public static final MagnifierFactory LEGACY = new MagnifierFactory(0);
    public static final MagnifierFactory MODERN = new MagnifierFactory(1);
    /**
     * Zero selects the legacy path; every other value selects the modern one.
     */
    public final int variant;

    public MagnifierFactory(int i) {
        this.variant = i;
    }

    @Override // unnamed.MagnifierProvider
    public final boolean isSupported() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override // unnamed.MagnifierProvider
    public final MagnifierHandle create(View parentView, DensityScope parent) {
        android.widget.Magnifier delegate;
        switch (this.variant) {
            case 0:
                delegate = new android.widget.Magnifier(parentView);
                return new LegacyMagnifier(delegate);
            default:
                delegate = new android.widget.Magnifier(parentView);
                return new ModernMagnifier(delegate);
        }
    }
}
