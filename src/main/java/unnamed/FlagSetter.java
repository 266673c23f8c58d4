package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One class covers five variants picked by variant. Every variant sets stateFlow to true. Any
 * value outside 0–3 behaves as variant 4.
 */
public final class FlagSetter extends SuspendLambda implements Function2 {
    public final int variant;
    public final ExpandState stateFlow;

    public FlagSetter(ExpandState stateFlow, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps stateFlow and variant and ignores value. Variants outside 0–3 become 4
        // here.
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
        Unit unit = Unit.INSTANCE;
        hw0 coroutineScope = (hw0) scope;
        Continuation cont = (Continuation) continuation;
        // Every branch builds a fresh instance bound to cont and runs it at once, so this
        // instance's state is never resumed. The result is always f56.a.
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
        Unit unit = Unit.INSTANCE;
        ExpandState stateFlow = this.stateFlow;
        switch (variant) {
            case 0:
                // Runs before the flag is set, so if it throws, stateFlow keeps its previous
                // value. The same order holds in every branch.
                ResultKt.throwOnFailure(result);
                stateFlow.setValue(Boolean.TRUE);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                stateFlow.setValue(Boolean.TRUE);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                stateFlow.setValue(Boolean.TRUE);
                return unit;
            case 3: {
                ResultKt.throwOnFailure(result);
                List items = DefaultLists.items;
                stateFlow.setValue(Boolean.TRUE);
                return unit;
            }
            default:
                ResultKt.throwOnFailure(result);
                stateFlow.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
