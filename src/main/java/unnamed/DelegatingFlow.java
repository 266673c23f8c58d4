/*
 * Forwards collect and getValue unchanged to the wrapped delegate.
 */
package unnamed;

public final class DelegatingFlow implements zh5, sn1, iw1 {
    public final zh5 delegate;

    public DelegatingFlow(ke3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final sn1 a(xv0 context, int i, qa0 overflow) {
        // Returns itself only when i is 0, 1 or -2 and overflow is DROP_OLDEST; any other
        // combination goes to t95.d.
        return (((i < 0 || i >= 2) && i != -2) || overflow != qa0.DROP_OLDEST) ? t95.d(this, context, i, overflow) : this;
    }

    @Override
    public final Object collect(tn1 collector, wu0 continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
