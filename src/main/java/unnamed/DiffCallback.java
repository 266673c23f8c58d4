/*
 * Item-identity check for diffing two item lists that share an offset into their backing arrays.
 */
package unnamed;

public final class DiffCallback {
    public final DiffOwner owner;

    public BaseState oldList;

    public int offset;

    public ItemList oldItems;

    public ItemList newItems;

    public boolean detectMoves;

    public DiffCallback(DiffOwner owner, BaseState oldList, int offset, ItemList oldItems, ItemList newItems, boolean detectMoves) {
        this.owner = owner;
        this.oldList = oldList;
        this.offset = offset;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.detectMoves = detectMoves;
    }

    /**
     * Both positions are shifted by offset; with offset 2, old position 0 reads oldItems.items[2].
     * Equal entries match, and unequal entries still match when their runtime classes are
     * identical.
     */
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Item newEntry;
        Item oldEntry = (Item) oldItems.items[oldItemPosition + offset];
        if (!Equality.areEqual(oldEntry, (newEntry = (Item) newItems.items[newItemPosition + offset]))) {
            return oldEntry.getClass() == newEntry.getClass();
        }
        return true;
    }
}
