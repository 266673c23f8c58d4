package unnamed;

import java.util.Locale;

/**
 * How a practice card went: graded good, middling or bad, or not graded yet.
 */
public enum PracticeOutcome {
    GOOD,
    MID,
    BAD,
    PENDING;

    /** A card result as the server sends it ("good", "mid", "bad", "pending", any case); anything else is PENDING. */
    public static PracticeOutcome parse(String result) {
        if (result == null) {
            return PENDING;
        }
        try {
            return valueOf(result.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return PENDING;
        }
    }
}
