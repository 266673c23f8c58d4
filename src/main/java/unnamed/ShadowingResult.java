/*
 * Immutable result of a shadowing turn: best pronunciation score, attempt count, optional attempts
 * remaining, turn id and the path of the attempt's audio. Equality, hashing and text form cover
 * all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ShadowingResult {
    public final int attempts;
    public final String attemptAudioUrl;
    public final Integer attemptsRemaining;
    public final int bestPronScore;
    public final String turnId;

    public ShadowingResult() {
        // Fills every field with fixed values: score 78, one attempt, no remaining count, and
        // fixed turn and audio path strings.
        this(78, 1, null, "turn-stub-1", "/practice/attempts/attempt-stub-1/audio");
    }

    /**
     * turnId and attemptAudioUrl must be non-null, checked with getClass(). attemptsRemaining may
     * be null; it is the third parameter but is compared, hashed and printed last.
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
        // The primitive counts are compared first, then the strings and the nullable count with
        // null-safe equality.
        if (this.bestPronScore != shadowingResult.bestPronScore) {
            return false;
        }
        if (this.attempts != shadowingResult.attempts) {
            return false;
        }
        if (!Intrinsics.areEqual(this.turnId, shadowingResult.turnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attemptAudioUrl, shadowingResult.attemptAudioUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attemptsRemaining, shadowingResult.attemptsRemaining)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode turns a null attemptsRemaining into 0; e.g. score 78 with one attempt
        // gives 78*31 + 1 = 2419 before the strings are folded in.
        int result = Integer.hashCode(this.bestPronScore);
        result = result * 31 + Integer.hashCode(this.attempts);
        result = result * 31 + Objects.hashCode(this.turnId);
        result = result * 31 + Objects.hashCode(this.attemptAudioUrl);
        result = result * 31 + Objects.hashCode(this.attemptsRemaining);
        return result;
    }

    @Override
    public final String toString() {
        return "ShadowingResult(bestPronScore=" + this.bestPronScore + ", attempts=" + this.attempts + ", turnId=" + this.turnId + ", attemptAudioUrl=" + this.attemptAudioUrl + ", attemptsRemaining=" + this.attemptsRemaining + ")";
    }
}
