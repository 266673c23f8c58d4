/*
 * Reads the current window bounds from the system WindowManager. getWindowRect returns the bounds
 * for an activity, and computeWindowMetrics pairs the bounds for a context with its display
 * density. Both shared instances are built with the same no-argument constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator
      implements WindowBoundsProvider, WindowMetricsSource {
    public static final WindowMetricsCalculator FALLBACK_INSTANCE = new WindowMetricsCalculator();

    public static final WindowMetricsCalculator INSTANCE = new WindowMetricsCalculator();

    @Override
    public Rect getWindowRect(Activity activity) {
      Rect rect =
          activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
      rect.getClass();
      return rect;
    }

    @Override
    public WindowSizeMetrics computeWindowMetrics(ContextWrapper contextWrapper, ViewScope activity) {
      // The ViewScope argument is only checked for null, and the metrics come entirely from the
      // context.
      activity.getClass();
      WindowManager windowManager = contextWrapper.getSystemService(WindowManager.class);
      // The density comes from the context's resources and is stored alongside the bounds in
      // WindowSizeMetrics.
      float density = contextWrapper.getResources().getDisplayMetrics().density;
      return new WindowSizeMetrics(
          Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }
  }
