package unnamed;

/**
 * Outcome of a shadowing attempt. turnId and attemptAudioUrl must be non-null; attemptsRemaining
 * may be null when no count is given.
 */
public final class ShadowingResult {
    public final int attempts;
    public final String attemptAudioUrl;
    public final Integer attemptsRemaining;
    public final int bestPronScore;
    public final String turnId;

    public ShadowingResult() {
        // Fixed sample values: score 78, one attempt, no remaining count.
        this(78, 1, null, "turn-stub-1", "/practice/attempts/attempt-stub-1/audio");
    }

    /**
     * Argument order is score, attempts, remaining, turnId, audio path, which differs from the
     * field order. Callers passing two Integers must keep attempts before attemptsRemaining.
     */
    public ShadowingResult(int bestPronScore, int attempts, Integer attemptsRemaining, String turnId, String attemptAudioUrl) {
        turnId.getClass();
        attemptAudioUrl.getClass();
        this.bestPronScore = bestPronScore;
        this.attempts = attempts;
        this.turnId = turnId;
        this.attemptAudioUrl = attemptAudioUrl;
        this.attemptsRemaining = attemptsRemaining;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowingResult)) {
            return false;
        }
        ShadowingResult shadowingResult = (ShadowingResult) other;
        if (this.bestPronScore != shadowingResult.bestPronScore) {
            return false;
        }
        if (this.attempts != shadowingResult.attempts) {
            return false;
        }
        if (!Equality.equal(this.turnId, shadowingResult.turnId)) {
            return false;
        }
        if (!Equality.equal(this.attemptAudioUrl, shadowingResult.attemptAudioUrl)) {
            return false;
        }
        if (!Equality.equal(this.attemptsRemaining, shadowingResult.attemptsRemaining)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.bestPronScore) * 31;
        // Hash order is score, attempts, turnId, audio path, remaining, matching equals rather
        // than the constructor. A null remaining count adds 0.
        int combine = HashUtils2.combine(HashUtils2.combine(HashUtils.combine(this.attempts, i, 31), this.turnId, 31), this.attemptAudioUrl, 31);
        Integer num = this.attemptsRemaining;
        return combine + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        // The text follows the same order as equals.
        StringBuilder m = HashUtils.buildHeader(this.bestPronScore, this.attempts, "ShadowingResult(bestPronScore=", ", attempts=", ", turnId=");
        StringBuilderUtils.appendPair(m, this.turnId, ", attemptAudioUrl=", this.attemptAudioUrl, ", attemptsRemaining=");
        return m.append(this.attemptsRemaining).append(")").toString();
    }
}
