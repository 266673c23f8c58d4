/*
 * Immutable value holding a title, a count and a star total, with value-based equals, hashCode and
 * toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MeetingBreakdown {
    public final int stars;
    public final String title;
    public final int count;

    /**
     * Parameters come in the order title, count, stars, unlike the field order, so positional
     * callers must follow this signature.
     */
    public MeetingBreakdown(String title, int count, int stars) {
        this.title = title;
        this.count = count;
        this.stars = stars;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MeetingBreakdown)) return false;
        MeetingBreakdown that = (MeetingBreakdown) o;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.count != that.count) return false;
        return this.stars == that.stars;
    }

    @Override
    public int hashCode() {
        // Title, count and stars are folded with a multiplier of 31: for title hash T, count 2 and
        // stars 5 the result is (31T + 2) * 31 + 5 = 961T + 67.
        int h = this.title.hashCode() * 31;
        int withCount = (h + Integer.hashCode(this.count)) * 31;
        return Integer.hashCode(this.stars) + withCount;
    }

    @Override
    public String toString() {
        return "MeetingBreakdown(title=" + this.title + ", count=" + this.count + ", stars=" + this.stars + ")";
    }
}
