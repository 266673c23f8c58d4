/*
 * Static wrappers around View methods for background tint, transition name, elevation and nested
 * scrolling, plus window-insets handling that keeps listeners in view tags. setInsetsListener
 * wraps an InsetsListener in a ListenerWrapper, stores it in a tag below API 30, and installs it
 * as the view's OnApplyWindowInsetsListener unless the compat-dispatch tag is set.
 * dispatchApplyWindowInsets forwards insets to whatever listener sits in the animation-callback
 * tag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

import com.fennolor.aimatee.R;

public abstract class ViewCompatHelper
{
    public static void dispatchApplyWindowInsets(final WindowInsets wi, final View v) {
        View.OnApplyWindowInsetsListener listener =
            (View.OnApplyWindowInsetsListener) (v .getTag (R.id.tag_window_insets_animation_callback));
        // When that tag is unset, nothing is dispatched.
        if (listener != null) {
            listener.onApplyWindowInsets (v, wi);
        }
    }

    public static InsetsCompat consumeInsets(
        final View view,
        final @NonNull InsetsCompat compat,
        final @NonNull Rect rect
    ) {
        WindowInsets unwrapped = compat.toWindowInsets ();
        if ((unwrapped) != null) {
            // computeSystemWindowInsets fills rect with the insets this view applies locally and
            // returns the remainder, which is wrapped again for this view.
            return
                InsetsCompat
                    .wrap (
                        (view.computeSystemWindowInsets (unwrapped, rect)),
                        view
                    );
        }
        else {
            // When the compat insets cannot be unwrapped, rect is cleared and the input is
            // returned unchanged, so callers never see stale rect values.
            rect.setEmpty ();
            return compat;
        }
    }

    public static ColorStateList getBackgroundTintList(final View view) {
        return view.getBackgroundTintList ();
    }

    public static PorterDuff.Mode getBackgroundTintMode(final View view) {
        return view.getBackgroundTintMode();
    }

    public static String getTransitionName(final View view) {
        return view.getTransitionName ();
    }

    public static void setBackgroundTintList(final View view, final ColorStateList tintList) {
        view.setBackgroundTintList ((tintList));
    }

    public static void setBackgroundTintMode(final View view, final PorterDuff.Mode mode) {
        view.setBackgroundTintMode ((mode));
    }

    public static void setElevationCompat(final View view, final float elevation) {
        view.setElevation ((elevation));
    }

    public static void setInsetsListener(final View view, final InsetsListener listener) {
        ListenerWrapper wrapper;
        // A null listener leaves wrapper null, which clears the installed listener further down.
        if ((listener) != null)
            wrapper =
                new ListenerWrapper (view, listener);
        else wrapper = null;
        int sdk = Build.VERSION.SDK_INT ;
        if (sdk < 30) {
            // Below API 30, the wrapper or null is also recorded in this tag. On API 30 and later,
            // the tag is left as it was.
            view.setTag (R.id.tag_on_apply_window_listener, ((ListenerWrapper) wrapper));
        }
        // While the compat-dispatch tag is set, the platform listener is not touched. Otherwise a
        // null listener falls back to the listener stored under the animation-callback tag, and if
        // that tag is unset too, the listener is cleared.
        if (!(view.getTag (R.id.tag_compat_insets_dispatch) != null))
            if (wrapper != null) {
                view.setOnApplyWindowInsetsListener (((View.OnApplyWindowInsetsListener) wrapper));
            }
            else {
                view.setOnApplyWindowInsetsListener ((View.OnApplyWindowInsetsListener) view.getTag (R.id.tag_window_insets_animation_callback));
            }
    }

    public static void setTransitionName(final View view, final String transitionName) {
        view.setTransitionName ((transitionName));
    }

    public static void stopNestedScrolling(final View view) {
        view.stopNestedScroll ();
    }
}
