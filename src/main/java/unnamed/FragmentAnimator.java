/*
 * Resolves, at most once, the animation a fragment runs for a transition and caches it as a z72.
 * The fragment and direction come from the og5 in field a. createAnimation tries
 * onCreateAnimation, then onCreateAnimator, then a resource id, which is either the fragment's own
 * or a default picked from the transition code. That id is loaded as an Animation or an Animator
 * according to its resource type.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fennolor.aimatee.R;

public final class FragmentAnimator extends i61 {
    public z72 cachedAnimation;
    /**
     * The flag, not a null check, marks the cache as filled, because null is a valid cached
     * result.
     */
    public boolean initialized;
    /**
     * Chooses the pop enter/exit resources instead of the regular ones.
     */
    public final boolean isPop;

    public FragmentAnimator(og5 transitionState, boolean isPop) {
        super(transitionState);
        this.isPop = isPop;
    }

    public final z72 createAnimation(Context context) {
        z72 curve = null;
        // The fragment's animation ids are cleared below, so a second resolution could not find
        // them again; the cached value, even null, is returned instead.
        if (this.initialized) {
            return this.cachedAnimation;
        }
        Fragment fragment = ((og5) this.a).c;
        boolean z = ((og5) this.a).a == 2;
        int nextTransition = fragment.getNextTransition();
        // isPop and the entering flag pick one of four ids: for example, isPop false with state 2
        // gives getEnterAnim(), and isPop true with any other state gives getPopExitAnim().
        int popEnterAnim = this.isPop ? z ? fragment.getPopEnterAnim() : fragment.getPopExitAnim() : z ? fragment.getEnterAnim() : fragment.getExitAnim();
        fragment.setAnimations(0, 0, 0, 0);
        ViewGroup viewGroup = fragment.mContainer;
        if (viewGroup != null && viewGroup.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.mContainer.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup viewGroup2 = fragment.mContainer;
        // A container running a LayoutTransition gets no animation, and null is cached.
        if (viewGroup2 == null || viewGroup2.getLayoutTransition() == null) {
            Animation onCreateAnimation = fragment.onCreateAnimation(nextTransition, z, popEnterAnim);
            if (onCreateAnimation != null) {
                curve = new z72(onCreateAnimation);
            } else {
                Animator onCreateAnimator = fragment.onCreateAnimator(nextTransition, z, popEnterAnim);
                if (onCreateAnimator != null) {
                    curve = new z72(onCreateAnimator);
                } else {
                    // A default is chosen only when there is no resource id but the transition
                    // code is nonzero, taking the enter variant when entering: 4097 open, 4099
                    // fade, 8194 close, 8197 and 4100 from the platform activity close and open
                    // theme attributes via wf2.d0, and -1 for any other code; e.g. 8194 while
                    // exiting gives fragment_close_exit.
                    if (popEnterAnim == 0 && nextTransition != 0) {
                        if (nextTransition == 4097) {
                            popEnterAnim = z ? R.animator.fragment_open_enter : R.animator.fragment_open_exit;
                        } else if (nextTransition != 4099) {
                            if (nextTransition != 8194) {
                                if (nextTransition == 8197) {
                                    popEnterAnim = z ? wf2.d0(context, android.R.attr.activityCloseEnterAnimation) : wf2.d0(context, android.R.attr.activityCloseExitAnimation);
                                } else if (nextTransition != 4100) {
                                    popEnterAnim = -1;
                                } else {
                                    popEnterAnim = z ? wf2.d0(context, android.R.attr.activityOpenEnterAnimation) : wf2.d0(context, android.R.attr.activityOpenExitAnimation);
                                }
                            } else {
                                popEnterAnim = z ? R.animator.fragment_close_enter : R.animator.fragment_close_exit;
                            }
                        } else {
                            popEnterAnim = z ? R.animator.fragment_fade_enter : R.animator.fragment_fade_exit;
                        }
                    }
                    load:
                    if (popEnterAnim != 0) {
                        // The resource type name decides the first attempt: "anim" resources are
                        // loaded as an Animation first.
                        boolean equals = "anim".equals(context.getResources().getResourceTypeName(popEnterAnim));
                        if (equals) {
                            try {
                                Animation loadAnimation = AnimationUtils.loadAnimation(context, popEnterAnim);
                                if (loadAnimation != null) {
                                    curve = new z72(loadAnimation);
                                }
                                // Leaves the block after a successful call even when it returned
                                // null, so no Animator attempt follows.
                                break load;
                            } catch (Resources.NotFoundException e) {
                                // A missing resource is rethrown at once; other runtime failures
                                // fall through to the Animator attempt.
                                throw e;
                            } catch (RuntimeException unused) {
                                // not loadable as an Animation, try it as an Animator
                            }
                        }
                        try {
                            Animator loadAnimator = AnimatorInflater.loadAnimator(context, popEnterAnim);
                            if (loadAnimator != null) {
                                curve = new z72(loadAnimator);
                            }
                        } catch (RuntimeException e2) {
                            // For an "anim" resource both loaders have now failed, so the error
                            // propagates; any other type gets one last try as an Animation.
                            if (equals) {
                                throw e2;
                            }
                            Animation loadAnimation2 = AnimationUtils.loadAnimation(context, popEnterAnim);
                            if (loadAnimation2 != null) {
                                curve = new z72(loadAnimation2);
                            }
                        }
                    }
                }
            }
        }
        this.cachedAnimation = curve;
        this.initialized = true;
        return curve;
    }
}
