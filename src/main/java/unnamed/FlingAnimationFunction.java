/*
 * Per-frame float animation step with two behaviours, chosen by kind. With kind 0, owner and decay
 * serve as a scroll tracker and a position store. With any other kind, they serve as a sample
 * source and a fling holder. Both fields are untyped and are cast inside animate, so pairing an
 * owner with the wrong kind fails with ClassCastException.
 */
package unnamed;

public final class FlingAnimationFunction implements FloatAnimation {
    public final Object owner;
    public final Object decay;
    public final int kind;

    public FlingAnimationFunction(Object owner, int kind, Object decay) {
        this.kind = kind;
        this.owner = owner;
        this.decay = decay;
    }

    @Override
    public final float animate(float deltaSeconds) {
        int kind = this.kind;
        int phase = 2;
        float f = 0.0f;
        Object decay = this.decay;
        Object owner = this.owner;

        switch (kind) {
            // Maps the delta to a new position and returns how far that is from the anchor's
            // current value. It then writes the position into the decay object, so the next call
            // measures from fresh state.
            case 0: {
                al s = (al) owner;
                float scrolledValue = s.tracker.toPosition(deltaSeconds);
                f = scrolledValue - s.tracker.anchor.current();
                ScrollUtils tracker = (ScrollUtils) decay;
                ScrollUtils.setPosition(tracker, scrolledValue);
                break;
            }
            default: {
                SampleSource sampleSource = (SampleSource) owner;
                // With a zero delta the cancel check is skipped. With a nonzero delta, the
                // exception is thrown when cancelled returns false.
                if (Math.abs(deltaSeconds) != 0.0f && !(Boolean) sampleSource.cancelled.invoke()) {
                    throw new FlingCancelledException("The fling animation was cancelled", 0);
                }
                FlingHolder state = (FlingHolder) decay;
                long nanos = sampleSource.toNanos(sampleSource.toTarget(deltaSeconds));
                SampleSource activeState = state.state;
                // Phase 2 is written into the shared active state before sampling, so valueAt
                // reads that phase through activeState.phase.
                activeState.phase = phase;
                // The decay curve is used only when a decay exists and the spec is done or
                // stopped; otherwise the value is sampled from startValue at the computed
                // nanoseconds.
                f = sampleSource.toFloat(sampleSource.fromTarget(
                        activeState.decay != null && (activeState.spec.isDone() || activeState.spec.isStopped())
                                ? activeState.decay.valueAt(nanos, activeState.phase, activeState.offset)
                                : activeState.sample(activeState.startValue, nanos, phase)));
                break;
            }
        }

        return f;
    }
}
