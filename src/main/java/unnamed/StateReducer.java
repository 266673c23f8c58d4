/*
 * Base for reducers that hold a StateHolder and turn an action into a StateEvent. reduce decides
 * whether the current result can be kept or must be rebuilt.
 */
package unnamed;

public abstract class StateReducer {
    public final StateHolder state;

    public StateReducer(Action initialState) {
        this.state = new StateHolder(initialState);
    }

    public abstract StateEvent toEvent(Object action);

    public ResultMapper getState() {
        return this.state;
    }

    public final ResultMapper reduce(StateEvent event, ResultMapper current) {
        ResultMapper result = null;
        // A StateResult is kept for explicit events, and its state takes the resolved value. A
        // ValueResult is kept only for a non-explicit event that is forced or has a value, and
        // whose resolved value equals the held one.
        if (current instanceof StateResult) {
            if (event.explicit) {
                StateResult stateResult = (StateResult) current;
                result = stateResult;
                stateResult.state.setValue(event.resolveValue());
            }
        } else if (current instanceof ValueResult) {
            if ((event.forced || event.value != null) && !event.explicit) {
                Object value = event.resolveValue();
                ValueResult valueResult = (ValueResult) current;
                if (Equality.areEqual(value, valueResult.value)) {
                    result = valueResult;
                }
            }
        } else if (current instanceof EmptyResult) {
            event.getClass();
        }
        // Otherwise a new result is built. An explicit event gets a StateResult wrapping the raw
        // event.value rather than the resolved one, with Owner.DEFAULT when no owner is set.
        if (result == null) {
            if (event.explicit) {
                Object value2 = event.value;
                Owner owner = (Owner) event.owner;
                MutableState2 mutableState2 = new MutableState2(value2, owner == null ? Owner.DEFAULT : owner);
                return new StateResult(mutableState2);
            }
            Object value3 = event.resolveValue();
            return new ValueResult(value3);
        }
        return result;
    }
}
