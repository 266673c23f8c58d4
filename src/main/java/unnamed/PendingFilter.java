/*
 * Predicate over ItemEntry values that returns true only when the entry's key id is absent from
 * the owning ItemStore's entries map. Both mode branches perform the same lookup.
 */
package unnamed;

public final class PendingFilter implements hv1 {

    public final int mode;
    public final ItemStore owner;

    public PendingFilter(ItemStore owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object item) {
        int mode = this.mode;
        ItemStore owner = this.owner;
        ItemEntry entry = (ItemEntry) item;
        boolean containsKey;
        switch (mode) {
            case 0:
                {
                    entry.getClass();
                    containsKey = owner.entries.containsKey(entry.key.id);
                    break;
                }
            default:
                {
                    entry.getClass();
                    containsKey = owner.entries.containsKey(entry.key.id);
                    break;
                }
        }
        // The result is negated, so entries the store already holds yield false. A null entry
        // throws at getClass() before the lookup.
        return !containsKey;
    }
}
