/*
 * A Keyed wrapper around a PracticeDayRow. Its key string is "day:" followed by the row's date,
 * while equality and hashCode delegate to the whole row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DayKey implements Keyed
{
    public final PracticeDayRow row;

    public DayKey(PracticeDayRow row) {
        this.row = row;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayKey)) return false;
        DayKey element = (DayKey) o;
        if (!(Intrinsics.areEqual(row, element.row))) return false;
        return true;
    }

    @Override
    public String getKey() {
        // Two DayKeys whose rows differ but share a date produce the same key string, yet they are
        // not equal.
        return "day:" + row.date;
    }

    @Override
    public int hashCode() {
        int hash = row.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Day(row=" + row + ")";
    }
}
