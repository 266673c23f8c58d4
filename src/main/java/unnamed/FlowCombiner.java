/*
 * A Flow whose collect depends on switchId. A nonzero id collects upstream through an
 * EventCollector that applies the transform with a dispatcher resolver. Zero passes upstream and a
 * second flow, together with the transform, to ComposeUtils.runCoroutineOnMain. Either path passes
 * COROUTINE_SUSPENDED back unchanged so the caller suspends, and otherwise returns Unit.
 */
package unnamed;

public final class FlowCombiner implements Flow {
    public final int switchId;
    public final Flow upstream;
    public final Object param2;
    public final TransformFunction param3;

    public FlowCombiner(Flow upstream, Object param2, TransformFunction param3, int switchId) {
        this.switchId = switchId;
        this.upstream = upstream;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation2 continuation) {
        // The types of param2 and param3 depend on the branch. A nonzero id needs a
        // DispatcherResolver and a SuspendTransform; zero needs a Flow and a ComposableFunction,
        // or the casts throw ClassCastException.
        if (this.switchId != 0) {
            DispatcherResolver resolver2 = (DispatcherResolver) this.param2;
            SuspendTransform transformFunction = (SuspendTransform) this.param3;
            Object collectResult = this.upstream.collect(new EventCollector(collector, resolver2, transformFunction, 5), continuation);
            if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return collectResult;
            }
            return Unit.INSTANCE;
        }
        Flow[] flowArr = {this.upstream, (Flow) this.param2};
        TransformFunction transformFunction2 = this.param3;
        Object obj = ComposeUtils.runCoroutineOnMain(continuation, collector, FlowDefaults.arrayFactory, new ComposableBlock((ComposableFunction) transformFunction2, null, 8), flowArr);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
