/*
 * Holds one attempt at a practice deck as a value object: ids, attempt number, status text, done
 * and total counts, an optional average score, xp, a completion flag, start and completion
 * timestamps as strings, and two card lists. All fields are public and final and are set only by
 * the constructor. equals and hashCode cover all thirteen fields in declaration order, so
 * instances built from equal arguments compare equal and hash alike; toString prints the same
 * fields in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import java.util.Objects;

public final class PracticeDeckSession {
    public final String sessionId;
    public final String deckDate;
    public final int attemptNo;
    public final String status;
    public final int done;
    public final int total;
    /**
     * avgScore is boxed so it can be null; equals treats two nulls as equal and hashCode counts a
     * null as 0.
     */
    public final Integer avgScore;
    public final int xp;
    public final boolean complete;
    public final String startedAt;
    public final String completedAt;
    /**
     * Both card lists are compared with their own equals, so session equality depends on list
     * contents, not identity.
     */
    public final ImmutableList cardScores;
    public final ImmutableList cardResults;

    /**
     * The constructor stores arguments as given and checks nothing: done may exceed total,
     * complete need not agree with status or completedAt, and any reference argument may be null.
     */
    public PracticeDeckSession(final String sessionId, final String deckDate, final int attemptNo, final String status,
            final int done, final int total, final Integer avgScore, final int xp, final boolean complete,
            final String startedAt, final String completedAt, final ImmutableList cardScores, final ImmutableList cardResults) {
        this.sessionId = sessionId;
        this.deckDate = deckDate;
        this.attemptNo = attemptNo;
        this.status = status;
        this.done = done;
        this.total = total;
        this.avgScore = avgScore;
        this.xp = xp;
        this.complete = complete;
        this.startedAt = startedAt;
        this.completedAt = completedAt;
        this.cardScores = cardScores;
        this.cardResults = cardResults;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false; after it, fields are
        // checked in declaration order and the first mismatch returns false.
        if (!(other instanceof PracticeDeckSession)) {
            return false;
        }
        final PracticeDeckSession that = (PracticeDeckSession) other;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deckDate, that.deckDate)) {
            return false;
        }
        if (this.attemptNo != that.attemptNo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        if (this.done != that.done) {
            return false;
        }
        if (this.total != that.total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avgScore, that.avgScore)) {
            return false;
        }
        if (this.xp != that.xp) {
            return false;
        }
        if (this.complete != that.complete) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startedAt, that.startedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completedAt, that.completedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardScores, that.cardScores)) {
            return false;
        }
        return Intrinsics.areEqual(this.cardResults, that.cardResults);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0. Example: sessionId and deckDate null and attemptNo 3 give 0, then 0, then
        // 0*31+3 = 3. A new field must be added both to equals and to this fold, or equal objects
        // could hash differently.
        int result = Objects.hashCode(this.sessionId);
        result = result * 31 + Objects.hashCode(this.deckDate);
        result = result * 31 + Integer.hashCode(this.attemptNo);
        result = result * 31 + Objects.hashCode(this.status);
        result = result * 31 + Integer.hashCode(this.done);
        result = result * 31 + Integer.hashCode(this.total);
        result = result * 31 + Objects.hashCode(this.avgScore);
        result = result * 31 + Integer.hashCode(this.xp);
        result = result * 31 + Boolean.hashCode(this.complete);
        result = result * 31 + Objects.hashCode(this.startedAt);
        result = result * 31 + Objects.hashCode(this.completedAt);
        result = result * 31 + Objects.hashCode(this.cardScores);
        result = result * 31 + Objects.hashCode(this.cardResults);
        return result;
    }

    @Override
    public final String toString() {
        return "PracticeDeckSession(sessionId=" + this.sessionId + ", deckDate=" + this.deckDate + ", attemptNo=" + this.attemptNo + ", status=" + this.status + ", done=" + this.done + ", total=" + this.total + ", avgScore=" + this.avgScore + ", xp=" + this.xp + ", complete=" + this.complete + ", startedAt=" + this.startedAt + ", completedAt=" + this.completedAt + ", cardScores=" + this.cardScores + ", cardResults=" + this.cardResults + ")";
    }
}
