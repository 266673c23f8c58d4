/*
 * Wraps another Interpolator2 so that each solver it produces becomes a DelayedSolver carrying a
 * fixed delay in milliseconds. transform asks the delegate first and then wraps its result. Two
 * instances are equal only when the delay and the delegate both match.
 */
package unnamed;

public final class DelayedTransform implements Interpolator2 {
    public final Interpolator2 delegate;
    public final long delayMillis;

    public DelayedTransform(TimingSpec delegate, long delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
    }

    @Override
    public CurveSolver transform(ColorSpaceRef offset) {
        CurveSolver solver = this.delegate.transform(offset);
        return new DelayedSolver(solver, this.delayMillis);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DelayedTransform
                && ((DelayedTransform) other).delayMillis == this.delayMillis
                && Equality.areEqual(((DelayedTransform) other).delegate, this.delegate);
    }

    @Override
    public int hashCode() {
        // The hash is the delegate's hash times 31 plus Long.hashCode of the delay, built from the
        // same two fields that equals compares.
        int hash = this.delegate.hashCode() * 31;
        return hash + Long.hashCode(this.delayMillis);
    }
}
