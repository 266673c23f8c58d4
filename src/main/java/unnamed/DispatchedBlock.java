/*
 * Producer stage that picks its behaviour from kind: kind 0 runs a stored two-argument suspend
 * block against the producer scope, while other kinds treat the stored object as an iterable of
 * flows and launch one coroutine per flow, all writing through one shared emitter. copyWith
 * rebuilds the stage with a new context, capacity and overflow policy, keeping the block, and
 * start replaces the base startup only for kind 1.
 */
package unnamed;

public class DispatchedBlock extends DispatchedBase {
    /**
     * Selects the branch in every override; 0 means block is a Function2, 1 means it is an
     * Iterable of Flow.
     */
    public final int kind;
    public final Object block;

    public DispatchedBlock(Object block, CoroutineContext context, int capacity, BufferPolicy onBufferOverflow, int i) {
        super(context, capacity, onBufferOverflow);
        this.kind = i;
        this.block = block;
    }

    @Override
    public Object process(ProducerScope scope, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                Object invoke = ((Function2) this.block).invoke(scope, continuation);
                // Passing the suspended marker upward lets the caller suspend and resume later;
                // any other result is replaced by Unit.
                if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return invoke;
                }
                return Unit.INSTANCE;
            default:
                FlowEmitter emitter = new FlowEmitter(scope);
                for (Flow flow : (Iterable<Flow>) this.block) {
                    // Each launch returns at once, so process returns Unit without waiting for any
                    // flow to finish.
                    CollectionsUtils.launch(scope, null, null, new SuspendStateMachine(flow, emitter, null, 20), 3);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public DispatchedBase copyWith(CoroutineContext coroutineContext, int i, BufferPolicy bufferPolicy) {
        switch (this.kind) {
            case 0:
                return new DispatchedBlock((Function2) this.block, coroutineContext, i, bufferPolicy, 0);
            default:
                return new DispatchedBlock((Iterable) this.block, coroutineContext, i, bufferPolicy, 1);
        }
    }

    @Override
    public FlowCoroutine start(CoroutineScope scope) {
        switch (this.kind) {
            case 1:
                SuspendStateMachine suspendStateMachine = new SuspendStateMachine(this, null, 18);
                FlowCollectorScope channel = Components.createChannel(this.capacity, 4, BufferPolicy.SUSPEND);
                CoroutineContext context = Equality.newCoroutineContext(scope, this.context);
                LazyCoroutine coroutine = new LazyCoroutine(context, channel);
                coroutine.dispatch(CoroutineStart.DEFAULT, coroutine, suspendStateMachine);
                return coroutine;
            default:
                return super.start(scope);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "block[" + ((Function2) this.block) + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
