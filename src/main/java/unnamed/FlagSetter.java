/*
 * Coroutine body that sets the shared ExpandState to TRUE when it runs, and it does so in all five
 * variants. invoke builds a fresh copy through create, with the same variant and stateFlow, runs
 * invokeSuspend on it once and returns f56.a. The variant number only picks a switch branch, since
 * every branch ends in the same setValue call.
 */
package unnamed;

import java.util.List;

public final class FlagSetter extends SuspendLambda2 implements vv1 {
    /**
     * Selects the switch branch in create, invoke and invokeSuspend; any value outside 0 to 3 acts
     * as variant 4.
     */
    public final int variant;
    public final ExpandState stateFlow;

    public FlagSetter(ExpandState stateFlow, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Each call yields a new instance bound to the given continuation, so one FlagSetter can
        // be started more than once without sharing continuation state; an unknown variant becomes
        // 4 here through the default branch.
        switch (this.variant) {
            case 0:
                return new FlagSetter(this.stateFlow, continuation, 0);
            case 1:
                return new FlagSetter(this.stateFlow, continuation, 1);
            case 2:
                return new FlagSetter(this.stateFlow, continuation, 2);
            case 3:
                return new FlagSetter(this.stateFlow, continuation, 3);
            default:
                return new FlagSetter(this.stateFlow, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        f56 unit = f56.a;
        hw0 coroutineScope = (hw0) scope;
        Continuation2 cont = (Continuation2) continuation;
        switch (variant) {
            case 0:
                ((FlagSetter) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            case 1:
                ((FlagSetter) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            case 2:
                ((FlagSetter) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            case 3:
                ((FlagSetter) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            default:
                ((FlagSetter) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        f56 unit = f56.a;
        ExpandState stateFlow = this.stateFlow;
        switch (variant) {
            case 0:
                // The resumed result goes through throwIfFailed first, so the flag is set only
                // after that call returns normally.
                ComposeWorkUtils.throwIfFailed(result);
                stateFlow.setValue(Boolean.TRUE);
                return unit;
            case 1:
                ComposeWorkUtils.throwIfFailed(result);
                stateFlow.setValue(Boolean.TRUE);
                return unit;
            case 2:
                ComposeWorkUtils.throwIfFailed(result);
                stateFlow.setValue(Boolean.TRUE);
                return unit;
            case 3: {
                ComposeWorkUtils.throwIfFailed(result);
                List items = DefaultLists.items;
                stateFlow.setValue(Boolean.TRUE);
                return unit;
            }
            default:
                ComposeWorkUtils.throwIfFailed(result);
                stateFlow.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
