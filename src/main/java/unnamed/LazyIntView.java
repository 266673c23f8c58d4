/*
 * An integer view whose value comes from an Action kept in a state holder made by
 * AgentLookup.stateOf.
 */
package unnamed;

public final class LazyIntView extends BaseIntView {
    public static final ViewHandle SHARED_LAZY = ComposeUiHelpers.createSnapshotFlow(new FunctionWrapper(18), new ValueFunctionWrapper(13));
    public final MutableState2 lazyValue;

    public LazyIntView(int i, float f, Action action) {
        super(i, f);
        this.lazyValue = AgentLookup.stateOf(action);
    }

    @Override
    public final int computeValue() {
        // Each call reads the Action held in lazyValue, invokes it and unboxes the Number result.
        // The action must therefore return a Number, or the cast throws.
        return ((Number) ((Action) this.lazyValue.getValue()).invoke()).intValue();
    }
}
