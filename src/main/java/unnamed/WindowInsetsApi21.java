/*
 * Wraps platform WindowInsets: the consume methods return fresh compat wrappers around the
 * platform's consumed copies, and stable insets are read from the platform once, then served from
 * a cache that setStableInsets can overwrite.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsApi21 extends WindowInsetsBase {
    public EdgeInsets cachedStableInsets;

    public WindowInsetsApi21(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.cachedStableInsets = null;
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final EdgeInsets getStableInsets() {
        // A null cache, from construction or from setStableInsets(null), makes this read the four
        // stable edges again; otherwise the cached value is returned even if it was set by hand.
        if (this.cachedStableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.cachedStableInsets = EdgeInsets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(EdgeInsets edgeInsets) {
        this.cachedStableInsets = edgeInsets;
    }
}
