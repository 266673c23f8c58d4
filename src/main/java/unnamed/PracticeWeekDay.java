/*
 * Immutable UI model for one day of a practice week: date, label, progress counts, spent values
 * and two state flags. The constructor takes a bitmask instead of isFuture and pending, so those
 * two come from the mask alone. status() classifies the day from total, complete and done. equals,
 * hashCode and toString cover all ten fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** UI state of one practice week day. */
public final class PracticeWeekDay {
    public final String date;
    public final String label;
    public final boolean isToday;
    public final int done;
    public final int total;
    public final boolean complete;
    public final int spentUsed;
    public final int spentCap;
    public final boolean isFuture;
    public final boolean pending;

    /**
     * Example: defaultsMask 0x140 gives spentUsed 0, keeps the given spentCap, and sets isFuture
     * false and pending true; mask 0 keeps both spent values and makes both flags true.
     */
    public PracticeWeekDay(
            String date,
            String label,
            boolean isToday,
            int done,
            int total,
            boolean complete,
            int spentUsed,
            int spentCap,
            int defaultsMask
    ) {
        this.date = date;
        this.label = label;
        this.isToday = isToday;
        this.done = done;
        this.total = total;
        this.complete = complete;
        // Set bits select defaults: 0x40 and 0x80 zero the spent values, 0x100 and 0x200 clear isFuture and pending.
        this.spentUsed = (defaultsMask & 0x40) != 0 ? 0 : spentUsed;
        this.spentCap = (defaultsMask & 0x80) != 0 ? 0 : spentCap;
        this.isFuture = (defaultsMask & 0x100) == 0;
        this.pending = (defaultsMask & 0x200) == 0;
    }

    public final DeckResult status() {
        // The checks run in this order, so a day with total 0 is NO_DECK even when complete is
        // set, and complete wins over done. Traces: total 5, done 3, complete false gives PARTIAL;
        // total 5, done 0 gives MISSED.
        if (this.total <= 0) return DeckResult.NO_DECK;
        if (this.complete) return DeckResult.DONE;
        if (this.done > 0) return DeckResult.PARTIAL;
        return DeckResult.MISSED;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PracticeWeekDay)) return false;
        PracticeWeekDay day = (PracticeWeekDay)other;
        // date goes through the null-tolerant Intrinsics.areEqual, while label is compared with
        // String.equals called on this object's label.
        if (!Intrinsics.areEqual(this.date, day.date)) return false;
        if (!this.label.equals(day.label)) return false;
        if (this.isToday != day.isToday) return false;
        if (this.done != day.done) return false;
        if (this.total != day.total) return false;
        if (this.complete != day.complete) return false;
        if (this.spentUsed != day.spentUsed) return false;
        if (this.spentCap != day.spentCap) return false;
        if (this.isFuture != day.isFuture) return false;
        if (this.pending != day.pending) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash runs over the same fields that equals compares, so equal days get equal
        // hash codes.
        return java.util.Objects.hash(this.date, this.label, this.isToday, this.done, this.total, this.complete, this.spentUsed, this.spentCap, this.isFuture, this.pending);
    }

    @Override
    public final String toString() {
        StringBuilder builderStart = new StringBuilder("PracticeWeekDayUi(date=").append(this.date).append(", label=").append(this.label).append(", isToday=");
        builderStart.append(this.isToday);
        builderStart.append(", done=");
        builderStart.append(this.done);
        builderStart.append(", total=");
        builderStart.append(this.total).append(", complete=").append(this.complete).append(", spentUsed=");
        builderStart.append(this.spentUsed).append(", spentCap=").append(this.spentCap).append(", isFuture=");
        return builderStart.append(this.isFuture).append(", pending=").append(this.pending).append(")").toString();
    }
}
