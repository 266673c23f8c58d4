/*
 * Builds an IndexedSnapshot from an EntryTable. Every key of its entries table is added to a
 * sorted int list, and every value is run through the ref's transform and stored by key together
 * with its tag. Keys 0 and anchorKey are added to the list only when the table does not already
 * hold them.
 */
package unnamed;

import java.util.Arrays;

public final class SortedIndexMapper implements ResourceProvider {
    public final EntryTable source;

    public SortedIndexMapper(EntryTable source) {
        this.source = source;
    }

    @Override
    public final IndexedSnapshot provide(ColorSpaceRef ref) {
        EntryTable holder = this.source;
        xc3 indices = new xc3(holder.entries.size + 2);
        IntKeyedValues values = new IntKeyedValues(holder.entries.size);
        IntObjectTable table = holder.entries;
        int[] keys = table.keys;
        Object[] objects = table.values;
        long[] controls = table.metadata;
        int last = controls.length - 2;
        // Visit every occupied slot of the table
        if (last >= 0) {
            int group = 0;
            while (true) {
                long controlValue = controls[group];
                if (((((~controlValue) << 7) & controlValue) & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Groups hold 8 slots except the last, where limit is 7: for group == last, ~0
                    // >>> 31 is 1, while any earlier group gives 0. A metadata byte below 128
                    // marks an occupied slot.
                    int limit = 8 - (~(group - last) >>> 31);
                    for (int slot = 0; slot < limit; slot++) {
                        if ((255 & controlValue) < 128) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            TableEntry entry = (TableEntry) objects[index];
                            indices.a(key);
                            values.set(key, new MappedEntry((MappedValue) ref.transform.invoke(entry.value), entry.tag));
                        }
                        controlValue >>= 8;
                    }
                    if (limit != 8) {
                        break;
                    }
                }
                if (group == last) {
                    break;
                }
                group++;
            }
        }
        if (!table.containsKey(0)) {
            int count = indices.b;
            if (count < 0) {
                CoroutineErrors.throwIndexError("Index must be between 0 and size");
                return null;
            }
            // Key 0 goes in front: the existing elements are shifted one place right before 0 is
            // written at index 0.
            indices.b(count + 1);
            int[] elements = indices.a;
            int currentSize = indices.b;
            if (currentSize != 0) {
                ArrayUtils.copyIntsInto(1, 0, currentSize, elements, elements);
            }
            elements[0] = 0;
            indices.b++;
        }
        if (!table.containsKey(holder.anchorKey)) {
            indices.a(holder.anchorKey);
        }
        int count = indices.b;
        if (count != 0) {
            int[] elements = indices.a;
            elements.getClass();
            // Only the first indices.b elements are sorted, since the backing array can be longer
            // than the list.
            Arrays.sort(elements, 0, count);
        }
        return new IndexedSnapshot(indices, values, holder.anchorKey, ThemeColors.defaultSpacing);
    }
}
