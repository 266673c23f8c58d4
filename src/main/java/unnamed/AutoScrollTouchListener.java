/*
 * Scrolls a drop-down list automatically while a finger rests near an edge of the touched view. On
 * each down or move event, onTouch turns the touch position into a velocity for each axis with
 * computeVelocity and computeEdge, and stores both in the shared ScrollerState. When
 * canScrollTarget finds room to scroll, it starts a ProgressTicker, either at once or after the
 * tap timeout. Up and cancel events call updateScroll, which records in ScrollerState the ramp-up
 * time reached and the stop time. The mScrolling, mAnimating and mPosted flags stop the ticker
 * from being started again while a scroll is already under way.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class AutoScrollTouchListener implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public boolean mActivated;
    public boolean mAnimating;
    public final int mDelay;
    public final int mEdgeType;
    public boolean mEnabled;
    public final float[] mMaximumEdges;
    public final float[] mMaximumVelocity;
    public final float[] mMinimumVelocity;
    public final ScrollerState mScroller;
    public boolean mScrolling;
    public final DropDownListBase mTarget;
    public final DropDownListBase mTargetList;
    public final float[] mRelativeEdges;
    public final float[] mRelativeVelocity;
    public final AccelerateInterpolator mInterpolator;
    public ProgressTicker scrollRunnable;
    public boolean mPosted;

    public AutoScrollTouchListener(DropDownListBase dropDownListBase) {
        super();
        // Starting scroller values before any gesture; updateScroll later overwrites
        // mEffectiveRampUp, mDeltaC and mFinishY.
        ScrollerState scroller = new ScrollerState();
        scroller.mStartTime = Long.MIN_VALUE;
        scroller.mFinishY = -1L;
        scroller.mDeltaTime = 0L;
        this.mScroller = scroller;
        this.mInterpolator = new AccelerateInterpolator();
        this.mRelativeEdges = new float[]{0, 0};
        this.mMaximumEdges = new float[]{3.4028235E+38f, 3.4028235E+38f};
        this.mRelativeVelocity = new float[]{0, 0};
        this.mMinimumVelocity = new float[]{0, 0};
        this.mMaximumVelocity = new float[]{3.4028235E+38f, 3.4028235E+38f};
        this.mTarget = dropDownListBase;
        // Converts dp-based speeds into pixel values rounded to whole pixels and then divided by
        // 1000. For example, density 2.0 gives (int)(3150.5) = 3150, so the maximum is 3.15; the
        // minimum is (int)(630.5) = 630, so 0.63.
        float dp = Resources.getSystem().getDisplayMetrics().density;
        float maxVelocity = (int) ((dp * 1575) + .5f) / 1000f;
        this.mMaximumVelocity[0] = maxVelocity;
        this.mMaximumVelocity[1] = maxVelocity;
        float minVelocity = (int) ((dp * 315) + .5f) / 1000f;
        this.mMinimumVelocity[0] = minVelocity;
        this.mMinimumVelocity[1] = minVelocity;
        this.mEdgeType = 1;
        this.mMaximumEdges[0] = 3.4028235E+38f;
        this.mMaximumEdges[1] = 3.4028235E+38f;
        // The edge zone is 20% of the view's size on each axis, and the base speed is 0.001 of the
        // target's size.
        this.mRelativeEdges[0] = .2f;
        this.mRelativeEdges[1] = .2f;
        this.mRelativeVelocity[0] = .001f;
        this.mRelativeVelocity[1] = .001f;
        this.mDelay = TAP_TIMEOUT;
        this.mScroller.mRampUpDuration = 500;
        this.mScroller.mMaximumDuration = 500;
        this.mTargetList = dropDownListBase;
    }

    /**
     * Returns max when value is above max and min when it is below; a NaN fails both comparisons
     * and comes back unchanged.
     */
    public static float clamp(float value, float min, float max) {
        float result = value > max ? max : (value < min ? min : value);
        return result;
    }

    /**
     * The edge zone is size times mRelativeEdges, clamped to [0, mMaximumEdges]. The strength near
     * the start is subtracted from the strength near the end, so a touch near the bottom or right
     * gives a positive result. Example: size 1000, current 950, edgeSize 200. The leading strength
     * is 0 and the trailing strength is computeEdge(50, 200) = 0.75. The default
     * AccelerateInterpolator squares this to 0.5625. With targetSize 1000 the target velocity is
     * 1, so the result is 0.5625, clamped into [min, max]; at density 2 that lifts it to 0.63.
     */
    public final float computeVelocity(float current, float size, float targetSize, int direction) {
        float edgeSize = AutoScrollTouchListener.clamp(size * this.mRelativeEdges[direction], 0, this.mMaximumEdges[direction]);
        float leadingEdge = this.computeEdge(current, edgeSize);
        float value = this.computeEdge(size - current, edgeSize);
        value -= leadingEdge;
        if (value < 0) {
            value = -this.mInterpolator.getInterpolation(-value);
            value = AutoScrollTouchListener.clamp(value, -1, 1);
        } else if (value > 0) {
            value = this.mInterpolator.getInterpolation(value);
            value = AutoScrollTouchListener.clamp(value, -1, 1);
        } else {
            value = 0;
        }
        if (value == 0) {
            return 0;
        }
        float relativeVelocity = this.mRelativeVelocity[direction];
        float minimumVelocity = this.mMinimumVelocity[direction];
        float maximumVelocity = this.mMaximumVelocity[direction];
        float targetVelocity = relativeVelocity * targetSize;
        if (value > 0) {
            return AutoScrollTouchListener.clamp(value * targetVelocity, minimumVelocity, maximumVelocity);
        }
        return -AutoScrollTouchListener.clamp(-value * targetVelocity, minimumVelocity, maximumVelocity);
    }

    /**
     * Returns a strength from 0 to 1: 1 at the view's edge, falling linearly to 0 at edgeSize
     * inward. A touch outside the view (current < 0) keeps full strength only while mScrolling is
     * true and the edge type is 1.
     */
    public final float computeEdge(float current, float edgeSize) {
        if (edgeSize == 0) {
            return 0;
        }
        int edgeType = this.mEdgeType;
        if ((edgeType == 0) || (edgeType == 1)) {
            if (current < edgeSize) {
                if (current >= 0) {
                    return 1 - (current / edgeSize);
                }
                if ((this.mScrolling) && (edgeType == 1)) {
                    return 1;
                }
            }
        } else if ((edgeType == 2) && (current < 0)) {
            return current / -edgeSize;
        }
        return 0;
    }

    /**
     * While mAnimating is set, this only clears mScrolling and leaves the scroller untouched.
     * Otherwise it clamps the time elapsed since mStartTime to [0, mMaximumDuration]: 300 stays
     * 300, 800 becomes 500, and negative values become 0. It then stores the result of
     * compute(now) and the current time.
     */
    public final void updateScroll() {
        if (this.mAnimating) {
            this.mScrolling = false;
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        ScrollerState scrollerState = this.mScroller;
        int elapsed = (int) (now - scrollerState.mStartTime);

        int maximumDuration = scrollerState.mMaximumDuration;
        int effectiveRampUp = 0;
        if (elapsed > maximumDuration) {
            effectiveRampUp = maximumDuration;
        } else if (elapsed >= 0) {
            effectiveRampUp = elapsed;
        }

        scrollerState.mEffectiveRampUp = effectiveRampUp;
        scrollerState.mDeltaC = scrollerState.compute(now);
        scrollerState.mFinishY = now;
    }

    /**
     * Looks only at the vertical axis. deltaY / |deltaY| gives 1 or -1, and a zero delta yields
     * NaN, which casts to 0 and returns false. Downward scrolling is possible while positions
     * remain below the last visible one, or while the last child still extends past the list's
     * height. Upward scrolling is possible while the first visible position is above 0, or while
     * the first child's top sits above 0.
     */
    public final boolean canScrollTarget() {
        ScrollerState scroller = this.mScroller;
        float deltaY = scroller.mDeltaY;
        int direction = (int) (deltaY / Math.abs(deltaY));
        float deltaX = scroller.mDeltaX;
        Math.abs(deltaX);
        if (direction == 0) return false;
        DropDownListBase target = this.mTargetList;
        int count = target.getCount();
        if (count == 0) return false;

        int childCount = target.getChildCount();
        int firstPosition = target.getFirstVisiblePosition();
        int lastPosition = childCount + firstPosition;
        if (direction > 0) {
            if (lastPosition >= count) {
                if (target.getChildAt(childCount - 1).getBottom() > target.getHeight()) return true;
                return false;
            }

            return true;
        }

        if (direction >= 0) return false;

        if (firstPosition <= 0) {
            if (target.getChildAt(0).getTop() >= 0) return false;
            return true;
        }
        return true;
    }

    /**
     * Masked actions: 0 is down, 1 is up, 2 is move and 3 is cancel. Down marks a new gesture and
     * clears mPosted, so the first scroll of that gesture waits the tap timeout. It always returns
     * false, so the view still handles the event itself.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.mEnabled) {
            int action = event.getActionMasked();
            if (action != 0) {
                if (action == 1) {
                    this.updateScroll();
                    return false;
                }
                if (action != 2) {
                    if (action != 3) {
                        return false;
                    }
                    this.updateScroll();
                    return false;
                }
            } else {
                this.mActivated = true;
                this.mPosted = false;
            }
            DropDownListBase targetView = this.mTarget;

            // Axis 0 uses the horizontal settings and width; axis 1 uses the vertical settings and
            // height.
            float newDeltaX = this.computeVelocity(event.getX(), view.getWidth(), targetView.getWidth(), 0);
            float newDeltaY = this.computeVelocity(event.getY(), view.getHeight(), targetView.getHeight(), 1);
            ScrollerState scroller = this.mScroller;
            scroller.mDeltaX = newDeltaX;
            scroller.mDeltaY = newDeltaY;

            // The ticker is created once and reused. mScrolling and mAnimating are set before it
            // runs, so repeat move events won't start it again.
            if ((!this.mScrolling) && (this.canScrollTarget())) {
                if ((this.scrollRunnable == null)) {
                    this.scrollRunnable = new ProgressTicker(2, this);
                }

                this.mScrolling = true;
                this.mAnimating = true;
                int delay;
                // Only the first start after a down event is delayed, and it is posted on the
                // target's animation timing; later starts run the ticker directly.
                if (!this.mPosted && (delay = this.mDelay) > 0) {
                    WeakHashMap viewMap = ViewTags.viewMap;
                    targetView.postOnAnimationDelayed(this.scrollRunnable, delay);
                } else {
                    this.scrollRunnable.run();
                }

                this.mPosted = true;
            }
        }

        return false;
    }
}
