/*
 * Listens for window insets on a view and animates inset sizes that grow or shrink between two
 * dispatches. The constructor seeds lastInsets from the view's root insets, wrapped by an
 * implementation chosen by API level. Each dispatch compares the new insets with lastInsets type
 * by type. For the changed types it builds a controller, an animator and bounds, and starts them
 * at the next pre-draw. Unless the view's listener holder already has equal insets, lastInsets
 * then becomes the new insets. The insets then go to the view's own handler unless the view
 * carries another apply-listener tag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.fennolor.aimatee.R;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final ListenerHolder listenerInfo;
    /**
     * Insets from an earlier dispatch, compared against each new one. It may be null until root
     * insets or a dispatch supply a value.
     */
    public WindowInsetsState lastInsets;

    public WindowInsetsApplier(View view, ListenerHolder listenerInfo) {
        this.listenerInfo = listenerInfo;
        WeakHashMap tagMap = ViewCompatTags.tagMap;
        WindowInsetsState rootInsets = RootInsetsLookup.getRootWindowInsets(view);
        WindowInsetsState rootInsetsCompat = null;
        if (rootInsets != null) {
            // API 34 and up, 31 to 33, 30, 29 and anything lower each get their own builder. Null
            // root insets leave lastInsets null.
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 34) {
                rootInsetsCompat = new Impl34(rootInsets).build();
            } else if (sdkVersion >= 31) {
                rootInsetsCompat = new Impl31(rootInsets).build();
            } else if (sdkVersion >= 30) {
                rootInsetsCompat = new Impl30(rootInsets).build();
            } else if (sdkVersion >= 29) {
                rootInsetsCompat = new Impl29(rootInsets).build();
            } else {
                rootInsetsCompat = new Impl28(rootInsets).build();
            }
        }
        this.lastInsets = rootInsetsCompat;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view,
                                            WindowInsets windowInsets) {
        boolean isLaidOut = view.isLaidOut();
        // dispatch to the view unless another apply listener is registered on it
        boolean visible;

        // Before the view is laid out, the insets are only recorded and nothing is animated.
        if (!isLaidOut) {
            this.lastInsets = WindowInsetsState.toWindowInsetsCompat(windowInsets, view);
            visible = view.getTag(R.id.tag_on_apply_window_listener) == null;
        } else {
            WindowInsetsState platform = WindowInsetsState.toWindowInsetsCompat(windowInsets, view);
            InsetsImpl callbackInsets = platform.impl;
            if (this.lastInsets == null) {
                // A missing baseline is retried from the root insets. If it is still absent, the
                // new insets become the baseline without animating.
                WeakHashMap tagMap = ViewCompatTags.tagMap;
                this.lastInsets = RootInsetsLookup.getRootWindowInsets(view);
            }
            if (this.lastInsets == null) {
                this.lastInsets = platform;
                visible = view.getTag(R.id.tag_on_apply_window_listener) == null;
            } else {
                ListenerHolder listenerInfo = InsetsAnimationUtils.getListenerHolder(view);
                // When the view's listener holder already holds equal insets, nothing is animated
                // and lastInsets is left as it was.
                if (listenerInfo != null && Objects.equals((WindowInsetsState)listenerInfo.insets, platform)) {
                    visible = view.getTag(R.id.tag_on_apply_window_listener) == null;
                } else {
                    int[] nextVisible = new int[1];
                    int[] nextHidden = new int[1];
                    int nextMask = 1;
                    WindowInsetsState prevInsets = this.lastInsets;
                    // Walks the ten single-bit types 1, 2, 4 and so on up to 512.
                    for (int i = nextMask; i <= 512; i = i << 1) {
                        EdgeInsets nextCallbackInsets = callbackInsets.getInsets(i);
                        EdgeInsets nextPrevInsets = prevInsets.impl.getInsets(i);
                        // nextVisibility is true when any side grew, and prevVisibility is true
                        // when any side shrank; a type is marked only when exactly one of them
                        // holds. For example, a bottom going from 0 to 300 with other sides equal
                        // marks the type in nextVisible. A bottom going from 300 to 0 marks it in
                        // nextHidden. A grow on one side with a shrink on another marks neither.
                        boolean nextVisibility = !(nextCallbackInsets.left <= nextPrevInsets.left && nextCallbackInsets.top <= nextPrevInsets.top && nextCallbackInsets.right <= nextPrevInsets.right && nextCallbackInsets.bottom <= nextPrevInsets.bottom);
                        boolean prevVisibility = !(nextCallbackInsets.left >= nextPrevInsets.left && nextCallbackInsets.top >= nextPrevInsets.top && nextCallbackInsets.right >= nextPrevInsets.right && nextCallbackInsets.bottom >= nextPrevInsets.bottom);
                        if (nextVisibility != prevVisibility) {
                            if (nextVisibility) {
                                nextVisible[0] |= i;
                            } else {
                                nextHidden[0] |= i;
                            }
                        }
                    }
                    int nextVisibilityMask = nextVisible[0];
                    int nextHiddenMask = nextHidden[0];
                    // mask holds every type that changed in a single direction. Zero means no
                    // animation, just a new baseline.
                    int mask = nextVisibilityMask | nextHiddenMask;
                    if (mask == 0) {
                        this.lastInsets = platform;
                        visible = view.getTag(R.id.tag_on_apply_window_listener) == null;
                    } else {
                        WindowInsetsState currentInsets = this.lastInsets;
                        Interpolator interpolator;
                        // The interpolator is chosen in this order: bit 8 growing, then bit 8
                        // shrinking, then any of bits 1, 2, 4 or 512 (519) growing, then
                        // shrinking. Any other change leaves it null.
                        int i2 = nextVisibilityMask & 8;
                        if (i2 != 0) {
                            Interpolator fastOutInterpolator = InsetsAnimationUtils.interpolatorFastOut;
                            interpolator = fastOutInterpolator;
                        } else {
                            int i3 = nextHiddenMask & 8;
                            if (i3 != 0) {
                                Interpolator linearOutInterpolator = InsetsAnimationUtils.interpolatorLinearOut;
                                interpolator = linearOutInterpolator;
                            } else {
                                int i4 = nextVisibilityMask & 519;
                                if (i4 != 0) {
                                    Interpolator fastOutLinearInInterpolator = InsetsAnimationUtils.interpolatorFastOutLinear;
                                    interpolator = fastOutLinearInInterpolator;
                                } else {
                                    int i5 = nextHiddenMask & 519;
                                    if (i5 != 0) {
                                        Interpolator linearOutSlowInInterpolator = InsetsAnimationUtils.interpolatorLinearOutSlow;
                                        interpolator = linearOutSlowInInterpolator;
                                    } else {
                                        interpolator = null;
                                    }
                                }
                            }
                        }
                        long maxDurationMillis;
                        // The duration is 160 ms when bit 8 changed and 250 ms otherwise; for
                        // example, a change only in bit 1 gives 250.
                        int i6 = mask & 8;
                        if (i6 != 0) {
                            maxDurationMillis = 160L;
                        } else {
                            maxDurationMillis = 250L;
                        }
                        AnimationControllerCompat controller = new AnimationControllerCompat(mask, interpolator, maxDurationMillis);
                        // The controller starts at fraction 0, and the animator runs from 0 to 1
                        // over the controller's duration.
                        controller.state.setFraction(0.0f);
                        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(controller.state.getDuration());
                        EdgeInsets startInsets = callbackInsets.getInsets(mask);
                        EdgeInsets endInsets = currentInsets.impl.getInsets(mask);
                        // The per-side minimum and maximum of the new and previous insets for the
                        // changed types form the bounds. For example, bottoms of 300 and 0 give 0
                        // and 300.
                        EdgeInsets minInsets = EdgeInsets.of(Math.min(startInsets.left, endInsets.left), Math.min(startInsets.top, endInsets.top), Math.min(startInsets.right, endInsets.right), Math.min(startInsets.bottom, endInsets.bottom));
                        EdgeInsets maxInsets = EdgeInsets.of(Math.max(startInsets.left, endInsets.left), Math.max(startInsets.top, endInsets.top), Math.max(startInsets.right, endInsets.right), Math.max(startInsets.bottom, endInsets.bottom));
                        InsetsAnimationBounds bounds = new InsetsAnimationBounds(minInsets, 4, maxInsets);
                        // dispatchAnimation receives the controller and the new insets before the
                        // animator gets its listeners.
                        InsetsAnimationUtils.dispatchAnimation(view, controller, platform, false);
                        AnimationControllerCompat controller2 = controller;
                        // The update listener gets the new insets, the previous insets and the
                        // mask; the second listener gets only the controller and the view.
                        animator.addUpdateListener(new InsetsUpdateListener(controller2, platform, currentInsets, mask, view));
                        animator.addListener(new InsetsAnimationListener(controller2, view));
                        // The runnable holding the bounds and the animator is registered through
                        // OneShotPreDraw for the view.
                        OneShotPreDraw.register(view, new TaskRunnable(view, controller2, bounds, animator));
                        // The new insets become the baseline immediately, so the next dispatch
                        // compares against them even while this animation runs.
                        this.lastInsets = platform;
                        visible = view.getTag(R.id.tag_on_apply_window_listener) == null;
                    }
                }
            }
        }
        if (visible) {
            return view.onApplyWindowInsets(windowInsets);
        }
        // When another apply listener is tagged on the view, the insets are returned unchanged
        // without calling the view's handler.
        return windowInsets;
    }
}
