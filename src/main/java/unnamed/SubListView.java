/*
 * A view onto a slice of a parent ArrayBackedList that shares the parent's backing array. Offsets
 * are computed from the parent's start, get shifts indices by offset, and nested subList calls go
 * straight to the parent, so views never wrap other views.
 */
package unnamed;

public final class SubListView extends ArrayBackedList {
    public final ArrayBackedList parent;
    public final transient int offset;
    public final transient int length;

    public SubListView(ArrayBackedList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override // unnamed.ArrayBackedList
    public final int getOffsetEnd() {
        return this.parent.getOffsetStart() + this.offset + this.length;
    }

    @Override // unnamed.ArrayBackedList
    public final int getOffsetStart() {
        return this.parent.getOffsetStart() + this.offset;
    }

    @Override // unnamed.ArrayBackedList
    public final boolean isPartial() {
        return true;
    }

    @Override // unnamed.ArrayBackedList
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override // java.util.List
    public final Object get(int index) {
        // Bounds are checked against this view's length rather than the parent's size.
        SpacerUtils.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override // unnamed.ArrayBackedList
    public final ArrayBackedList subList(int fromIndex, int toIndex) {
        SpacerUtils.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Translates to parent coordinates; e.g. with offset 2, subList(1, 3) becomes
        // parent.subList(3, 5).
        return this.parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }
}
