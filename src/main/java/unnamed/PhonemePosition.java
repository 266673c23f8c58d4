package unnamed;

import java.util.Locale;

/**
 * Where in a word a phoneme sits.
 */
public enum PhonemePosition {
    START,
    MIDDLE,
    END;

    /** The position named by the server ("start", "middle", "end", any case); null for anything else. */
    public static PhonemePosition parse(String position) {
        if (position == null) {
            return null;
        }
        try {
            return valueOf(position.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
