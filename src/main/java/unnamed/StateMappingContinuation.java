/*
 * Combines four values, a list, a flag, a state value and a map, into one StateMappingResult
 * through the suspend-lambda protocol. invoke makes a fresh instance for each call, stores the
 * arguments in its fields and runs invokeSuspend at once, so calls never share field state.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class StateMappingContinuation extends SuspendLambda2 implements FiveArgFunction {
    public List items;
    public boolean enabled;
    public StateValue stateValue;
    public Map entries;

    public StateMappingContinuation(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        List list = (List) obj;
        boolean booleanValue = (Boolean) obj2;
        StateValue stateValue = (StateValue) obj3;
        Map map = (Map) obj4;
        Continuation2 continuation2 = (Continuation2) obj5;
        // A new instance is needed because the fields hold the arguments for this one call.
        // Reusing this would let concurrent calls overwrite each other.
        StateMappingContinuation stateMappingContinuation = new StateMappingContinuation(5, continuation2);
        stateMappingContinuation.items = list;
        stateMappingContinuation.enabled = booleanValue;
        stateMappingContinuation.stateValue = stateValue;
        stateMappingContinuation.entries = (Map) map;
        return stateMappingContinuation.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.items;
        boolean z = this.enabled;
        StateValue stateValue = this.stateValue;
        Map map = (Map) this.entries;
        // If the resumed value is a failure, throwIfFailed rethrows it before the result is built.
        ComposeWorkUtils.throwIfFailed(obj);
        return new StateMappingResult(list, z, stateValue, map);
    }
}
