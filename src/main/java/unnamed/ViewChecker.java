/*
 * Exposes one shared INSTANCE whose canHandle takes a view, a paint and an image.
 */
package unnamed;

import android.view.View;

public final class ViewChecker {
    public static final ViewChecker INSTANCE = new ViewChecker();

    public final boolean canHandle(View view, lb1 paint, wp0 image) {
        throw null;
    }
}
