/*
 * Pairs a list item with its integer position, both fixed.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final ListItem value;

    public IndexedValue(int index, ListItem value) {
        this.index = index;
        this.value = value;
    }
}
