/*
 * Continuation for a suspended emit on an event collector: on resume it stores the result, flags
 * the state, and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation4 extends ContinuationImpl2 {
    public FlowCollector2 collector;
    public final EventCollector flow;
    public Object result;
    public int state;

    public EmitContinuation4(EventCollector eventCollector, Continuation2 continuation2) {
        super(continuation2);
        this.flow = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label follows the Kotlin coroutine convention that lets emit
        // tell a resumed call from a fresh one.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
