/*
 * Serves two roles chosen by constructor: a frame trigger over layout coordinates and a
 * TransitionState, and a repeating curve solver over a TimeSpanSource and ReplayMode. The trigger
 * methods cast source and target to the first pair, and pointAt and tangentAt cast them to the
 * second. So each instance only works with the methods matching its constructor. On the trigger
 * side, period is reused to record the last frame time at which the transition accepted an update.
 */
package unnamed;

public final class RepeatingTransitionTicker implements LongTrigger, CurveSolver {
    public final Object source;
    public final Object target;
    /**
     * In solver use this is the cycle length; in trigger use it holds the last accepted frame
     * time, starting at 0.
     */
    public long period;

    public RepeatingTransitionTicker(CoordinateSupplier layoutCoordinates, TransitionState transitionState, long triggerAtRemaining) {
        this.source = layoutCoordinates;
        this.target = transitionState;
        this.offset = triggerAtRemaining;
        this.period = 0L;
    }

    public RepeatingTransitionTicker(TimeSpanSource recording, ReplayMode playbackMode, long triggerAtRemaining) {
        this.source = recording;
        this.target = playbackMode;
        int lead = recording.leadSeconds();
        // Both values are scaled by 1,000,000. Base 2 with lead 1 gives period 3,000,000;
        // triggerAtRemaining 5 gives offset 5,000,000.
        this.period = (long) (recording.baseSeconds() + lead) * 1000000L;
        this.offset = triggerAtRemaining * 1000000L;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Returns true when no coordinates are available. It returns false when they are detached or
     * the state has no selection at offset; otherwise it updates the position and records the
     * frame time if the update was taken.
     */
    @Override
    public boolean isReady(long frameTimeNanos) {
        Object coordinates = ((CoordinateSupplier)this.source).invoke();
        if (coordinates != null) {
            TransitionState state = (TransitionState)target;
            if (!((AttachableCoordinates)coordinates).isAttached() || !TransitionHelper.hasSelection(state, offset)) {
                return false;
            }
            boolean setNow;
            setNow = ((TransitionState) target).updatePosition((AttachableCoordinates) coordinates, frameTimeNanos, period, SyncMode.DEFAULT, false);
            if (setNow) {
                period = frameTimeNanos;
            }
        }
        return true;
    }

    @Override
    public long findParameter(Vec2 start, Vec2 control, Vec2 end) {
        // Always returns Long.MAX_VALUE, whatever the points.
        return Long.MAX_VALUE;
    }

    @Override
    public void reset() {
        TextSelectionAction action = ((TransitionState)target).onEnd;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public boolean offer(long frameTimeNanos, Callback callback, int index) {
        Object coordinates = ((CoordinateSupplier)this.source).invoke();
        if (coordinates != null) {
            TransitionState state = (TransitionState)target;
            if (!((AttachableCoordinates)coordinates).isAttached()) {
                return false;
            }
            ComposeDispatcher dispatcher = state.onStart;
            if (dispatcher != null) {
                dispatcher.invoke(Boolean.FALSE, coordinates, new OffsetValue(frameTimeNanos), callback);
            }
            period = frameTimeNanos;
            return TransitionHelper.hasSelection(state, offset);
        }
        return false;
    }

    @Override
    public boolean tryOffer(long frameTimeNanos, Callback result) {
        Object coordinates = ((CoordinateSupplier)this.source).invoke();
        if (coordinates != null) {
            TransitionState state = (TransitionState)target;
            if (!((AttachableCoordinates)coordinates).isAttached() || !TransitionHelper.hasSelection(state, offset)) {
                return false;
            }
            boolean setNow;
            setNow = ((TransitionState) target).updatePosition((AttachableCoordinates) coordinates, frameTimeNanos, period, result, false);
            if (setNow) {
                period = frameTimeNanos;
            }
        }
        return true;
    }

    @Override
    public boolean isExpired(long frameTimeNanos) {
        Object coordinates = ((CoordinateSupplier)this.source).invoke();
        if (coordinates != null) {
            TransitionState state = (TransitionState)target;
            if (!((AttachableCoordinates)coordinates).isAttached()) {
                return false;
            }
            boolean setNow;
            setNow = ((TransitionState) target).updatePosition((AttachableCoordinates) coordinates, frameTimeNanos, period, SyncMode.DEFAULT, false);
            if (setNow) {
                period = frameTimeNanos;
            }
            return TransitionHelper.hasSelection(state, offset);
        }
        return false;
    }

    // Position inside the current cycle; odd cycles run backwards unless the mode restarts.
    public long computeWrappedOffset(long length) {
        long l = offset;
        if (length + l <= 0L) return 0;
        // With period 10 and offset 0: length 25 gives t=25, epoch 2, result 5. Length 15 gives
        // epoch 1; that is 5 going backwards ((1+1)*10-15) unless the mode is Restart, which gives
        // 15-10=5.
        long t = length + l, epoch = t / period;
        if ((ReplayMode) target != ReplayMode.Restart && epoch % 2 != 0) {
            return (epoch + 1) * period - t;
        }
        return t - epoch * period;
    }

    @Override
    public Vec2 pointAt(long startFrameTimeNanos, Vec2 p1, Vec2 p2, Vec2 p3) {
        long wrapped = this.computeWrappedOffset(startFrameTimeNanos);
        // The last two points are passed in swapped order, so clampedFallback gets p3 as the
        // default and p2 as its third point.
        Vec2 fallback = this.clampedFallback(startFrameTimeNanos, p1, p3, p2);
        return ((TimeSpanSource)this.source).pointAt(wrapped, p1, p2, fallback);
    }

    public Vec2 clampedFallback(long start, Vec2 p1, Vec2 fallback, Vec2 p3) {
        long l = this.offset;
        long n = this.period;
        // Past the end of the first cycle, the fallback is the source's tangent at period minus
        // offset. Period 10, offset 2 and start 9 give 11 > 10, so the tangent at 8 is used.
        if (start + l > n) {
            return ((TimeSpanSource)this.source).tangentAt(n - l, p1, p3, fallback);
        }
        return fallback;
    }

    @Override
    public Vec2 tangentAt(long startFrameTimeNanos, Vec2 p1, Vec2 p2, Vec2 p3) {
        long wrapped = this.computeWrappedOffset(startFrameTimeNanos);
        Vec2 fallback = this.clampedFallback(startFrameTimeNanos, p1, p3, p2);
        return ((TimeSpanSource)this.source).tangentAt(wrapped, p1, p2, fallback);
    }

    /**
     * Final: the trigger constructor stores it unscaled, and the solver constructor stores it
     * scaled by 1,000,000.
     */
    public final long offset;
}
