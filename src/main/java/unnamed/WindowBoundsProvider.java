/*
 * Supplies an activity's window rectangle, with WindowBoundsProviderImpl.INSTANCE exposed as
 * DEFAULT.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    public static final WindowBoundsProviderImpl DEFAULT = WindowBoundsProviderImpl.INSTANCE;

    Rect getWindowRect(Activity activity);
}
