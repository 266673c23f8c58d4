/*
 * Immutable attempt outcome carrying a remaining-attempts count and a no-speech flag, compared and
 * hashed by both values.
 */
package unnamed;

public final class DifferentSentence implements ValueClass, AttemptOutcome {
    public final int attemptsRemaining;
    public final boolean noSpeech;

    public DifferentSentence(int attemptsRemaining, boolean noSpeech) {
        this.attemptsRemaining = attemptsRemaining;
        this.noSpeech = noSpeech;
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference returns true at once; otherwise both fields must match on another
        // DifferentSentence.
        if (this != other) {
            if (!(other instanceof DifferentSentence)) {
                return false;
            }
            DifferentSentence differentSentence = (DifferentSentence) other;
            if (this.attemptsRemaining != differentSentence.attemptsRemaining) {
                return false;
            }
            if (this.noSpeech != differentSentence.noSpeech) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // attemptsRemaining times 31 plus the Boolean hash (1231 for true, 1237 for false); e.g. 2
        // and true give 62 + 1231 = 1293.
        return Boolean.hashCode(this.noSpeech) + (Integer.hashCode(this.attemptsRemaining) * 31);
    }

    @Override
    public final String toString() {
        return "DifferentSentence(attemptsRemaining=" + this.attemptsRemaining + ", noSpeech=" + this.noSpeech + ")";
    }
}
