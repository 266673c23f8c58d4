/*
 * Animator listener that keeps a ViewBoundsHolder. Any callback not overridden keeps
 * AnimatorListenerAdapter's empty behavior.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
    private final ViewBoundsHolder mViewBounds;

    public ViewBoundsAnimatorListener(ViewBoundsHolder viewBounds) {
        this.mViewBounds = viewBounds;
    }
}
