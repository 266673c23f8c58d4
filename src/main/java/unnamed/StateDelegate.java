/*
 * Provides an animated value that is refreshed from the current transition segment on each read:
 * getValue calls update first, which maps the segment's target state through targetValueByState
 * and hands it, with the spec from transitionSpec, to the animation state.
 */
package unnamed;

public final class StateDelegate implements CountUpState {
    public final Holder animation;
    public final StateType animationState;
    public Function1 transitionSpec;
    public Function1 targetValueByState;

    public StateDelegate(Holder holder, StateType stateType, Function1 function1, Function1 function12) {
        this.animation = holder;
        this.animationState = stateType;
        this.transitionSpec = function1;
        this.targetValueByState = function12;
    }

    public final void update(TransitionSegment segment) {
        Object targetValue = this.targetValueByState.invoke(segment.getTargetState());
        boolean seeking = this.animation.transition.isSeeking();
        StateType stateType = this.animationState;
        // While the transition is seeking the initial value is also recomputed from the segment's
        // initial state, so both ends follow the segment; otherwise only the target changes.
        if (seeking) {
            stateType.updateInitialAndTargetValue(this.targetValueByState.invoke(segment.getInitialState()), targetValue, (FiniteAnimationSpec) this.transitionSpec.invoke(segment));
            return;
        }
        stateType.updateTargetValue(targetValue, (FiniteAnimationSpec) this.transitionSpec.invoke(segment));
    }

    @Override
    public final Object getValue() {
        update(this.animation.transition.getSegment());
        return this.animationState.valueState.getValue();
    }
}
