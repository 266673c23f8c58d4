/*
 * Static helpers that forward window-inset dispatch, handling and reapply requests to the given
 * View; dispatch first reads AssertGuard.VALUE.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsDispatch {
   public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
      int guard = AssertGuard.VALUE;
      return view.dispatchApplyWindowInsets(insets);
   }

   public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      return view.onApplyWindowInsets(insets);
   }

   public static void requestApplyInsets(View view) {
      view.requestApplyInsets();
   }
}
