/*
 * Mutable record linking a fixed owner to an index and a payload that can both change.
 */
package unnamed;

public final class SlotHolder {
    public final ScopeUpdate owner;

    public int index;

    public Object payload;

    public SlotHolder(ScopeUpdate owner, int index, Object payload) {
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }
}
