/*
 * Maps a transition between two keyed items to a ContentTransition whose score follows items by
 * key in the shared scores table. invoke reads the score stored for the initial key, shifts it by
 * one when the key changes, records the result under the target key, and builds the transition
 * from the three providers. When valueState's list does not contain the initial state, the result
 * combines the none enter and exit effects instead.
 */
package unnamed;

import java.util.List;

public final class ColorScoreMapper implements hv1 {
    public final hv1 kindProvider;
    public final ToggleHolder enabledState;
    public final StringFloatTable scores;
    public final hv1 sizeProvider;
    public final ExpandState flagState;
    public final hv1 shapeProvider;
    public final CountUpState valueState;

    public ColorScoreMapper(StringFloatTable scores, ToggleHolder enabledState, hv1 kindProvider, hv1 shapeProvider, hv1 sizeProvider, CountUpState valueState, ExpandState flagState) {
        this.scores = scores;
        this.enabledState = enabledState;
        this.kindProvider = kindProvider;
        this.shapeProvider = shapeProvider;
        this.sizeProvider = sizeProvider;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o) {
        TransitionScope pair = (TransitionScope) o;
        // Example: initial key a has score 2 and target key b differs. If enabledState and
        // flagState are both false, b is stored as 3; otherwise b is stored as 1. A key missing
        // from the table is inserted with 0 first.
        if (((List) this.valueState.getValue()).contains(((TransitionScopeImpl) pair).initialState())) {
            String key = ((KeyedItem) ((TransitionScopeImpl) pair).initialState()).key;
            StringFloatTable scores = this.scores;
            int index = scores.indexOf(key);
            float score;
            if (index >= 0) {
                score = scores.floatValues[index];
            } else {
                scores.put(key, 0.0F);
                score = 0.0F;
            }
            if (!Equality.areEqual(((KeyedItem) ((TransitionScopeImpl) pair).targetState()).key, ((KeyedItem) ((TransitionScopeImpl) pair).initialState()).key)) {
                if (!((Boolean) this.enabledState.state.getValue()).booleanValue()
                        && !((Boolean) this.flagState.getValue()).booleanValue()) {
                    score = score + 1.0F;
                } else {
                    score = score - 1.0F;
                }
            }
            scores.put(((KeyedItem) ((TransitionScopeImpl) pair).targetState()).key, score);
            return new ContentTransition(
                    (EnterEffect) this.kindProvider.invoke(pair),
                    (ExitEffect) this.shapeProvider.invoke(pair),
                    score,
                    (ContentOption) this.sizeProvider.invoke(pair)
            );
        }
        return Scaffold.combineTransitions(EnterEffect.none, ExitEffect.none);
    }
}
