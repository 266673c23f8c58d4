/*
 * Presents a wrapped ExpandState as a CoroutineScope. Reads and writes of the value go straight to
 * the delegate, while the coroutine context is the fixed one passed to the constructor.
 */
package unnamed;

public final class StateWithContext implements ExpandState, CoroutineScope {
    public final ExpandState delegate;
    public final CoroutineContext coroutineContext;

    public StateWithContext(ExpandState delegate, CoroutineContext coroutineContext) {
        this.delegate = delegate;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object value) {
        this.delegate.setValue(value);
    }
}
