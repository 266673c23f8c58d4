/*
 * Holds one practice day: date, labels, done and total counts, average score, xp, completion,
 * results and a list of attempts. currentScore, scoreChange and status derive display values from
 * the counts and from the first and last entries of the attempt list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class PracticeDayRow {
    public final String date;
    public final String label;
    public final String shortLabel;
    public final int done;
    public final int total;
    public final Integer avgScore;
    public final int xp;
    public final boolean complete;
    public final ImmutableList results;
    public final ImmutableList attempts;

    public PracticeDayRow(String date, String label, String metaLabel, int done, int total, Integer avgScore, int xpEarned, boolean isComplete, ImmutableList scores, ImmutableList attempts) {
        // A null date, label or list throws a NullPointerException here. avgScore may be null.
        date.getClass();
        label.getClass();
        metaLabel.getClass();
        scores.getClass();
        attempts.getClass();
        this.date = date;
        this.label = label;
        this.shortLabel = metaLabel;
        this.done = done;
        this.total = total;
        this.avgScore = avgScore;
        this.xp = xpEarned;
        this.complete = isComplete;
        this.results = scores;
        this.attempts = attempts;
    }

    public final Integer currentScore() {
        ImmutableList choiceList = this.attempts;
        // The last attempt wins even when its avgScore is null. The day's own average is used only
        // with no attempts and done above zero; for example, no attempts, done 0 and avgScore 70
        // give null.
        if (!choiceList.isEmpty()) {
            return ((PracticeDeckAttemptUi) kotlin.collections.CollectionsKt.last((java.util.List) choiceList)).avgScore;
        }
        if (this.done > 0) {
            return this.avgScore;
        }
        return null;
    }

    public final PracticeScoreChange scoreChange() {
        ImmutableList choiceList = this.attempts;
        Object objFirst = null;
        // Needs at least two attempts with non-null first and last averages. Example: three
        // attempts scoring 60, 72 and 80 give PracticeScoreChange(3, 60, 80), and a null at either
        // end gives null.
        if (choiceList.size() < 2) {
            return null;
        }
        Integer first = ((PracticeDeckAttemptUi) kotlin.collections.CollectionsKt.first((java.util.List) choiceList)).avgScore;
        if (first == null) {
            return null;
        }
        Object objLast = kotlin.collections.CollectionsKt.last((java.util.List) choiceList);
        Integer last = ((PracticeDeckAttemptUi) objLast).avgScore;
        if (last != null) {
            objFirst = new PracticeScoreChange(choiceList.size(), first.intValue(), last.intValue());
        }
        return (PracticeScoreChange) objFirst;
    }

    public final DayStatus status() {
        // The checks run in this order, so total 0 gives NO_DECK even when complete is true.
        // Example: total 5, done 0, not complete and one attempt give MADE_UP; with no attempts,
        // the result is MISSED.
        if (this.total <= 0) {
            return DayStatus.NO_DECK;
        }
        if (this.complete) {
            return DayStatus.DONE;
        }
        if (this.done > 0) {
            return DayStatus.PARTIAL;
        }
        if (!this.attempts.isEmpty()) {
            return DayStatus.MADE_UP;
        }
        return DayStatus.MISSED;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeDayRow)) {
            return false;
        }
        PracticeDayRow that = (PracticeDayRow) other;
        return Intrinsics.areEqual(this.date, that.date) && Intrinsics.areEqual(this.label, that.label) && Intrinsics.areEqual(this.shortLabel, that.shortLabel) && this.done == that.done && this.total == that.total && Intrinsics.areEqual(this.avgScore, that.avgScore) && this.xp == that.xp && this.complete == that.complete && Intrinsics.areEqual(this.results, that.results) && Intrinsics.areEqual(this.attempts, that.attempts);
    }

    @Override
    public final int hashCode() {
        // Objects.hash covers the same ten fields that equals compares, so equal rows get equal
        // hashes.
        return java.util.Objects.hash(this.date, this.label, this.shortLabel, this.done, this.total, this.avgScore, this.xp, this.complete, this.results, this.attempts);
    }

    @Override
    public final String toString() {
        // The value passed as metaLabel is printed under shortLabel.
        StringBuilder sbStartToString = new StringBuilder("PracticeDayRowUi(date=").append(this.date).append(", label=").append(this.label).append(", shortLabel=");
        sbStartToString.append(this.shortLabel).append(", done=").append(this.done).append(", total=");
        sbStartToString.append(this.total);
        sbStartToString.append(", avgScore=");
        sbStartToString.append(this.avgScore);
        sbStartToString.append(", xp=");
        sbStartToString.append(this.xp).append(", complete=").append(this.complete).append(", results=");
        sbStartToString.append(this.results);
        sbStartToString.append(", attempts=");
        sbStartToString.append(this.attempts);
        sbStartToString.append(")");
        return sbStartToString.toString();
    }
}
