/*
 * Growable list of primitive ints whose backing array length is the capacity, while _size counts
 * the used slots. add grows through ensureCapacity, bad indices are routed to ErrorUtils, and
 * equality and hashing look only at the first _size elements.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    public int _size;

    public int[] content;

    public IntList() {
        this(16);
    }

    public final void add(int i) {
        ensureCapacity(this._size + 1);
        int[] iArr = this.content;
        int i2 = this._size;
        iArr[i2] = i;
        this._size = i2 + 1;
    }

    public final void ensureCapacity(int i) {
        int[] iArr = this.content;
        if (iArr.length < i) {
            // Growth takes the larger of the requested size and one and a half times the current
            // length, rounded down; e.g. length 16 needing 17 grows to 24, and length 1 needing 2
            // grows to 2.
            this.content = Arrays.copyOf(iArr, Math.max(i, (iArr.length * 3) / 2));
        }
    }

    public final int get(int i) {
        if (i >= 0 && i < this._size) {
            return this.content[i];
        }
        ErrorUtils.failIndex("Index must be between 0 and size");
        return 0;
    }

    public final int removeLast() {
        int i = this._size;
        // Reads the element at _size - 1; an empty list goes to failEmpty instead.
        if (i != 0) {
            return this.content[i - 1];
        }
        ErrorUtils.failEmpty("IntList is empty.");
        return 0;
    }

    public final void set(int i, int i2) {
        if (i >= 0 && i < this._size) {
            int[] iArr = this.content;
            int i3 = iArr[i];
            iArr[i] = i2;
        } else {
            ErrorUtils.failIndex("Index must be between 0 and size");
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        int[] iArr = this.content;
        int size = this._size;
        int i = 0;
        while (true) {
            if (i < size) {
                int value = iArr[i];
                // an element limit of -1 never truncates
                if (i != -1) {
                    if (i != 0) {
                        sb.append((CharSequence) ", ");
                    }
                    sb.append(value);
                    i++;
                    continue;
                }
                sb.append((CharSequence) "...");
            } else {
                sb.append((CharSequence) "]");
            }
            return sb.toString();
        }
    }

    public IntList(int i) {
        // Capacity 0 shares EmptyArrays.EMPTY instead of allocating; the first add then grows it
        // to length 1, because one and a half times zero is zero.
        this.content = i == 0 ? EmptyArrays.EMPTY : new int[i];
    }

    public final void removeValue(int i) {
        // Linear scan for the first slot equal to i; only that first match is removed, and a
        // missing value leaves the list unchanged.
        int[] iArr = this.content;
        int size = this._size;
        int indexOf = 0;
        while (true) {
            if (indexOf >= size) {
                indexOf = -1;
                break;
            }
            if (i == iArr[indexOf]) {
                break;
            }
            indexOf++;
        }
        if (indexOf >= 0) {
            removeAt(indexOf);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntList) {
            IntList intList = (IntList) obj;
            int i = intList._size;
            int i2 = this._size;
            // Sizes must match and capacity is ignored; for size 0 the range is empty, so the
            // lists are equal, otherwise the loop stops at the first mismatch.
            if (i == i2) {
                int[] iArr = this.content;
                int[] iArr2 = intList.content;
                IndexRange range = RangeUtils.until(0, i2);
                int i3 = range.first;
                int i4 = range.last;
                if (i3 <= i4) {
                    for (; iArr[i3] == iArr2[i3]; i3++) {
                        if (i3 == i4) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final void removeAt(int i) {
        if (i < 0 || i >= this._size) {
            ErrorUtils.failIndex("Index must be between 0 and size");
            return;
        }
        int[] iArr = this.content;
        int i2 = iArr[i];
        // When the removed slot is not the last, copyRange copies the tail within the same array
        // before the size drops; removing the last element only shrinks _size.
        if (i != this._size - 1) {
            ArrayUtils.copyRange(i, i + 1, this._size, iArr, iArr);
        }
        this._size--;
    }

    @Override
    public final int hashCode() {
        int[] iArr = this.content;
        int i = this._size;
        int iHashCode = 0;
        for (int i2 = 0; i2 < i; i2++) {
            // Each element's hash is multiplied by 31 and summed, so order does not matter: [1, 2]
            // and [2, 1] both give 31 + 62 = 93.
            iHashCode += Integer.hashCode(iArr[i2]) * 31;
        }
        return iHashCode;
    }
}
