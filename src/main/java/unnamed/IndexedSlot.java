/*
 * ValueHolder subclass that adds nothing; its index goes straight to the superclass constructor.
 */
package unnamed;

public final class IndexedSlot extends ValueHolder {
    public IndexedSlot(int index) {
        super(index);
    }
}
