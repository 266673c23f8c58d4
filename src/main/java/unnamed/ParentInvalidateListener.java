/*
 * An animator update listener that, on every frame of a ValueAnimator, invalidates the parent of
 * the view held by the target's ActionBarOwner delegate, so that parent redraws as the animation
 * runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final MultiRoleAdapter target;

    public ParentInvalidateListener(final MultiRoleAdapter target, final View view) {
        this .target =  target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        ((View)
            ((ActionBarOwner)
                target
                    .delegate )
                        .view
                .getParent ())
            .invalidate ();
    }
}
