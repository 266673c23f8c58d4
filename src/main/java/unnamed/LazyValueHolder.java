/*
 * Holds a single state built by AgentLookup.stateOf from a LazyStateFactory given the
 * constructor's int.
 */
package unnamed;

public final class LazyValueHolder implements LazySource {
    public final MutableState2 lazyState;

    public LazyValueHolder(int i) {
        this.lazyState = AgentLookup.stateOf(new LazyStateFactory(i));
    }
}
