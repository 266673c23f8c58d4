package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SwitchingFlowCollector.emit; it keeps the resumed result and label between
 * suspensions.
 */
public final class EmitContinuation3 extends ContinuationImpl {
    public final SwitchingFlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation3(SwitchingFlowCollector collector, Continuation completion) {
        this.collector = collector;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed before re-entering emit
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
