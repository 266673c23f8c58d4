package unnamed;

import java.util.Locale;

/**
 * The app's status parsers (they shared an R8 holder with unrelated code).
 */
public final class StatusFactory {
    private StatusFactory() {
    }

    /** A flashcard grade as the server sends it ("again", "good", "easy", any case); null when absent or unknown. */
    public static ReviewRating parseRating(String grade) {
        if (grade == null) {
            return null;
        }
        try {
            return ReviewRating.valueOf(grade.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
