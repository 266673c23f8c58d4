package unnamed;

/**
 * Immutable value record of one practice deck attempt. equals, hashCode and toString each cover
 * every field, so a new field has to be added to all three.
 */
public final class PracticeDeckSession {
    public final String sessionId;
    public final String deckDate;
    public final int attemptNo;
    public final String status;
    public final int done;
    public final int total;
    public final Integer avgScore;
    public final int xp;
    public final boolean complete;
    public final String startedAt;
    public final String completedAt;
    public final ChoiceList cardScores;
    public final ChoiceList cardResults;

    /**
     * Stores every argument as given, with no checks. Null is kept as is for any reference field.
     */
    public PracticeDeckSession(final String sessionId, final String deckDate, final int attemptNo, final String status,
            final int done, final int total, final Integer avgScore, final int xp, final boolean complete,
            final String startedAt, final String completedAt, final AccentSet cardScores, final AccentSet cardResults) {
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

    /**
     * Compares fields in declaration order and returns at the first mismatch. Reference fields go
     * through Equality.areEqual and primitives through !=.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeDeckSession)) {
            return false;
        }
        final PracticeDeckSession that = (PracticeDeckSession) other;
        if (!Equality.areEqual(this.sessionId, that.sessionId)) {
            return false;
        }
        if (!Equality.areEqual(this.deckDate, that.deckDate)) {
            return false;
        }
        if (this.attemptNo != that.attemptNo) {
            return false;
        }
        if (!Equality.areEqual(this.status, that.status)) {
            return false;
        }
        if (this.done != that.done) {
            return false;
        }
        if (this.total != that.total) {
            return false;
        }
        if (!Equality.areEqual(this.avgScore, that.avgScore)) {
            return false;
        }
        if (this.xp != that.xp) {
            return false;
        }
        if (this.complete != that.complete) {
            return false;
        }
        if (!Equality.areEqual(this.startedAt, that.startedAt)) {
            return false;
        }
        if (!Equality.areEqual(this.completedAt, that.completedAt)) {
            return false;
        }
        if (!Equality.areEqual(this.cardScores, that.cardScores)) {
            return false;
        }
        return Equality.areEqual(this.cardResults, that.cardResults);
    }

    /**
     * Folds the fields in the same order that equals compares them, multiplying by 31 between
     * steps. Null sessionId, avgScore, startedAt and completedAt each add 0. Keeping this order
     * matches equals: equal sessions hash alike.
     */
    @Override
    public final int hashCode() {
        final String str = this.sessionId;
        int hashCode = (str == null) ? 0 : str.hashCode();
        final int mix = HashUtils2.hashString(hashCode * 31, this.deckDate, 31);
        hashCode = this.attemptNo;
        final int mix2 = HashUtils2.hashString(HashUtils.mix(hashCode, mix, 31), this.status, 31);
        hashCode = this.done;
        final int mix3 = HashUtils.mix(hashCode, mix2, 31);
        hashCode = this.total;
        final int mix4 = HashUtils.mix(hashCode, mix3, 31);
        final Integer avgScore = this.avgScore;
        int lhs;
        if (avgScore == null) {
            lhs = 0;
        } else {
            lhs = avgScore.hashCode();
        }
        final int mix5 = HashUtils2.hashBoolean(HashUtils.mix(this.xp, (mix4 + lhs) * 31, 31), 31, this.complete);
        final String startedAt = this.startedAt;
        int lhs2;
        if (startedAt == null) {
            lhs2 = 0;
        } else {
            lhs2 = startedAt.hashCode();
        }
        final String completedAt = this.completedAt;
        int hashCode2;
        if (completedAt == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = completedAt.hashCode();
        }
        // cardScores is folded in before cardResults, which is added last without a null check.
        final int combine = Definitions.combine(this.cardScores, ((mix5 + lhs2) * 31 + hashCode2) * 31, 31);
        return this.cardResults.hashCode() + combine;
    }

    /**
     * Produces "PracticeDeckSession(sessionId=…, deckDate=…, …)" with every field in declaration
     * order.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = HashUtils2.startBuilder("PracticeDeckSession(sessionId=", this.sessionId,
                ", deckDate=", this.deckDate, ", attemptNo=");
        builder.append(this.attemptNo);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", done=");
        Definitions.appendFields(builder, this.done, ", total=", this.total, ", avgScore=");
        builder.append(this.avgScore);
        builder.append(", xp=");
        builder.append(this.xp);
        builder.append(", complete=");
        builder.append(this.complete);
        builder.append(", startedAt=");
        builder.append(this.startedAt);
        builder.append(", completedAt=");
        builder.append(this.completedAt);
        builder.append(", cardScores=");
        builder.append(this.cardScores);
        builder.append(", cardResults=");
        builder.append(this.cardResults);
        builder.append(")");
        return builder.toString();
    }
}
