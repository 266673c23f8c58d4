/*
 * UI row for one practice deck attempt: its index, an optional average score, card count,
 * completion flag and completion time in milliseconds. Equality is field by field, and the hash
 * matches it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PracticeDeckAttemptUi {
    public final int index;
    /**
     * Nullable: equals uses a null-tolerant comparison, and hashCode counts null as 0.
     */
    public final Integer avgScore;
    public final int cardCount;
    public final boolean complete;
    public final long completedAtMs;

    public PracticeDeckAttemptUi(int index, Integer avgScore, int cardCount, boolean complete, long completedAtMs) {
        this.index = index;
        this.avgScore = avgScore;
        this.cardCount = cardCount;
        this.complete = complete;
        this.completedAtMs = completedAtMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeDeckAttemptUi)) {
            return false;
        }
        PracticeDeckAttemptUi practiceDeckAttemptUi = (PracticeDeckAttemptUi) obj;
        if (this.index != practiceDeckAttemptUi.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avgScore, practiceDeckAttemptUi.avgScore)) {
            return false;
        }
        if (this.cardCount != practiceDeckAttemptUi.cardCount) {
            return false;
        }
        if (this.complete != practiceDeckAttemptUi.complete) {
            return false;
        }
        return this.completedAtMs == practiceDeckAttemptUi.completedAtMs;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31. Example with index 1, null score, 2
        // cards, complete true and time 0: 1*31+0 = 31, times 31 = 961. Then (961+2)*31 = 29853,
        // plus 1231 for true = 31084, times 31 = 963604, plus 0 for the time gives 963604.
        int hash = ((Integer.hashCode(this.index) * 31) + (this.avgScore == null ? 0 : this.avgScore.hashCode())) * 31;
        int hashWithFlag = ((hash + Integer.hashCode(this.cardCount)) * 31 + Boolean.hashCode(this.complete)) * 31;
        return Long.hashCode(this.completedAtMs) + hashWithFlag;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PracticeDeckAttemptUi(index=");
        sb.append(this.index);
        sb.append(", avgScore=");
        sb.append(this.avgScore);
        sb.append(", cardCount=");
        sb.append(this.cardCount);
        sb.append(", complete=");
        sb.append(this.complete);
        sb.append(", completedAtMs=");
        // The text form lists all five fields in declaration order.
        return sb.append(this.completedAtMs).append(")").toString();
    }
}
