/*
 * Immutable row value holding one play session's summary for a deck: its position, session id,
 * optional start and completion times, three counters, an optional average score and four flags.
 * Equality, hashing and text form cover all twelve fields in declaration order. Two instances
 * therefore match only when every field matches, with a null equal only to another null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeckPlaySummaryUi {

    public final int ordinal;
    public final String sessionId;
    /**
     * startedAtMs, completedAtMs and avgScore are boxed and may be null; equals, hashCode and
     * toString each handle a null here without throwing.
     */
    public final Long startedAtMs;
    public final Long completedAtMs;
    public final int done;
    public final int total;
    public final int passed;
    public final Integer avgScore;
    public final boolean complete;
    public final boolean isCurrent;
    public final boolean isLatest;
    public final boolean isBest;

    public DeckPlaySummaryUi(int ordinal, String sessionId, Long startedAtMs, Long completedAtMs, int done, int total, int passed, Integer avgScore, boolean complete, boolean isCurrent, boolean isLatest, boolean isBest) {
        this.ordinal = ordinal;
        this.sessionId = sessionId;
        this.startedAtMs = startedAtMs;
        this.completedAtMs = completedAtMs;
        this.done = done;
        this.total = total;
        this.passed = passed;
        this.avgScore = avgScore;
        this.complete = complete;
        this.isCurrent = isCurrent;
        this.isLatest = isLatest;
        this.isBest = isBest;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are checked in declaration order and the method stops at the first difference;
        // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeckPlaySummaryUi)) {
            return false;
        }
        DeckPlaySummaryUi deckPlaySummaryUi = (DeckPlaySummaryUi) obj;
        if (this.ordinal != deckPlaySummaryUi.ordinal) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, deckPlaySummaryUi.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startedAtMs, deckPlaySummaryUi.startedAtMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completedAtMs, deckPlaySummaryUi.completedAtMs)) {
            return false;
        }
        if (this.done != deckPlaySummaryUi.done) {
            return false;
        }
        if (this.total != deckPlaySummaryUi.total) {
            return false;
        }
        if (this.passed != deckPlaySummaryUi.passed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avgScore, deckPlaySummaryUi.avgScore)) {
            return false;
        }
        if (this.complete != deckPlaySummaryUi.complete) {
            return false;
        }
        if (this.isCurrent != deckPlaySummaryUi.isCurrent) {
            return false;
        }
        if (this.isLatest != deckPlaySummaryUi.isLatest) {
            return false;
        }
        return this.isBest == deckPlaySummaryUi.isBest;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into a running total that is multiplied by 31 at every step. A null
        // boxed field adds 0, and each boolean adds Boolean.hashCode, which is 1231 for true and
        // 1237 for false; overflow wraps under int arithmetic. For example, ordinal 2 starts the
        // total at 62 before sessionId is added.
        int hashCode = Integer.hashCode(this.ordinal) * 31;
        String str = this.sessionId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long startedAt = this.startedAtMs;
        int hashCode3 = (hashCode2 + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        Long completedAt = this.completedAtMs;
        int mix = ((hashCode3 + (completedAt == null ? 0 : completedAt.hashCode())) * 31 + Integer.hashCode(this.done)) * 31;
        int mix1 = (mix + Integer.hashCode(this.total)) * 31;
        int mix2 = (mix1 + Integer.hashCode(this.passed)) * 31;
        Integer num = this.avgScore;
        int hashCode4 = (mix2 + (num != null ? num.hashCode() : 0)) * 31;
        int mix3 = (hashCode4 + Boolean.hashCode(this.complete)) * 31;
        int mix4 = (mix3 + Boolean.hashCode(this.isCurrent)) * 31;
        int mix5 = (mix4 + Boolean.hashCode(this.isLatest)) * 31;
        // The last field is added without a trailing multiply; because every field that equals
        // compares is included, equal instances always hash alike.
        return Boolean.hashCode(this.isBest) + mix5;
    }

    @Override
    public final String toString() {
        // Produces text like DeckPlaySummaryUi(ordinal=1, sessionId=null, ...), printing null
        // boxed fields as the word null.
        StringBuilder sb = new StringBuilder("DeckPlaySummaryUi(ordinal=");
        sb.append(this.ordinal);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", startedAtMs=");
        sb.append(this.startedAtMs);
        sb.append(", completedAtMs=");
        sb.append(this.completedAtMs);
        sb.append(", done=");
        sb.append(this.done).append(", total=").append(this.total).append(", passed=");
        sb.append(this.passed);
        sb.append(", avgScore=");
        sb.append(this.avgScore);
        sb.append(", complete=");
        sb.append(this.complete).append(", isCurrent=").append(this.isCurrent).append(", isLatest=");
        sb.append(this.isLatest);
        sb.append(", isBest=");
        sb.append(this.isBest);
        sb.append(")");
        return sb.toString();
    }
}
