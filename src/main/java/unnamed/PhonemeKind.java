package unnamed;

import java.util.Locale;

/**
 * Whether a phoneme is a vowel or a consonant.
 */
public enum PhonemeKind {
    VOWEL,
    CONSONANT;

    /** "vowel" (any case, surrounding blanks ignored) is VOWEL; anything else, null included, is CONSONANT. */
    public static PhonemeKind parse(String kind) {
        return kind != null && kind.trim().toUpperCase(Locale.ROOT).equals("VOWEL") ? VOWEL : CONSONANT;
    }
}
