/*
 * Holds one day's activity count as a value compared field by field; either field may be null.
 */
package unnamed;

import java.util.Objects;

public final class ActivityDay {
    public final String date;
    public final Integer count;

    public ActivityDay(String date, Integer count) {
        this.date = date;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityDay)) {
            return false;
        }
        ActivityDay o = (ActivityDay) other;
        // Objects.equals treats two nulls as equal, so two days with null dates and equal counts
        // are equal.
        return Objects.equals(date, o.date)
                && Objects.equals(count, o.count);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null; fields are mixed by 31, so equal days always hash
        // alike.
        int result = Objects.hashCode(date);
        result = result * 31 + Objects.hashCode(count);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityDay(date=" + date + ", count=" + count + ")";
    }
}
