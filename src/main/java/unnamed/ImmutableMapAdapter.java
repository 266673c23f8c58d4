/*
 * Read-only java.util.Map over an ImmutableIntMap root, whose lookups return ImmutableNode entries
 * that get unwraps to their value. keySet and entrySet are both MapViewSet views told apart by a
 * mode number. equals compares node trees directly with a comparator chosen for each known
 * persistent map type, and otherwise falls back to the inherited Map comparison.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableMapAdapter extends BaseImmutableMap implements ImmutableMapContract {

    public final ImmutableIntMap root;

    public static final ImmutableMapAdapter EMPTY;

    public final Object defaultKey;
    public final Object defaultValue;

    public ImmutableMapAdapter(Object defaultKey, Object defaultValue, ImmutableIntMap root) {
        // getClass() rejects a null root with NullPointerException before any field is assigned.
        root.getClass();
        this.defaultKey = defaultKey;
        this.defaultValue = defaultValue;
        this.root = root;
    }

    @Override
    public final Set keySet() {
        return new MapViewSet(this, 0);
    }

    @Override
    public final Set entrySet() {
        return new MapViewSet(this, 1);
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.root.containsKey(key);
    }

    @Override
    public final int size() {
        return this.root.size();
    }

    @Override
    public final Collection values() {
        return new MapValuesCollection(3, this);
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) return true;
        if(!(other instanceof Map)) return false;
        // Different sizes rule out equality before any node tree is walked.
        if(this.size() != ((Map)other).size()) return false;
        // Each recognised map type exposes its node tree, so the trees are matched structurally
        // with the comparator passed for that type.
        if((other instanceof ImmutableMapAdapter)) {
            return this.root.node.matches(((ImmutableMapAdapter)other).root.node, MapComparators.DIRECT);
        }
        if((other instanceof ImmutableMapAdapterBuilder)) {
            return this.root.node.matches(((ImmutableMapAdapterBuilder)other).hashBuilder.node, MapComparators.WRAPPED);
        }
        if((other instanceof ImmutableIntMap)) {
            return this.root.node.matches(((ImmutableIntMap)other).node, MapComparators.ROOT);
        }
        if((other instanceof ImmutableIntMapBuilder)) {
            return this.root.node.matches(((ImmutableIntMapBuilder)other).node, MapComparators.SLICE);
        }
        return super.equals(other);
    }

    @Override
    public final Object get(Object key) {
        // root.get yields the stored node, not the value; a null node means the key is absent, and
        // get then returns null.
        Object node = this.root.get(key);
        if(node != null) {
            return ((ImmutableNode)node).value;
        }
        return null;
    }

    static {
        // EMPTY uses WindowBoundsStrategy.STRATEGY_10 as both default key and default value, and
        // requireNonNull makes class initialisation fail if ImmutableIntMap.EMPTY is null.
        EMPTY = new ImmutableMapAdapter(WindowBoundsStrategy.STRATEGY_10, WindowBoundsStrategy.STRATEGY_10, Objects.requireNonNull(ImmutableIntMap.EMPTY));
    }
}
