/*
 * Channel-based flow that keeps a three-argument transform alongside its upstream flow. On collect
 * it runs a CollectCoroutine inside a new coroutine scope that is tied to the caller's
 * continuation.
 */
package unnamed;

public final class BufferedFlowCollector extends ChannelFlowBase {
    public final Function3 transform;

    public BufferedFlowCollector(Function3 function3, Flow flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(i, bufferOverflow, coroutineContext, flow);
        this.transform = function3;
    }

    @Override
    public final BufferedFlow fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // Fusing keeps the transform and upstream flow and swaps in the new context, capacity and
        // overflow policy.
        return new BufferedFlowCollector(this.transform, flow, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector2 flowCollector2, Continuation2 continuation2) {
        Object objCoroutineScope = ListFactory.coroutineScope(new CollectCoroutine(this, flowCollector2, null), continuation2);
        // Passes the suspended marker through so the caller suspends; a scope that completes at
        // once yields Unit.
        return objCoroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? objCoroutineScope : Unit.INSTANCE;
    }
}
