/*
 * Immutable holder for pronunciation scores: overall, accuracy, completeness, fluency and prosody.
 * It also holds a monotone-prosody flag, a words list, and an optional engine name, extra-word
 * count and wrong-sentence flag. The short constructor fills in the rest with defaults. Equality
 * checks all ten fields, and hashCode folds the same ten fields, so equal objects hash alike.
 */
package unnamed;

public final class ShadowingPronunciation {
    public final int pronScore;
    public final int accuracyScore;
    public final int completenessScore;
    public final boolean prosodyMonotone;
    public final ChoiceList words;
    public final int fluencyScore;
    public final int prosodyScore;
    public final String engine;
    /**
     * extraWords is nullable, as are engine and wrongSentence; the short constructor leaves all
     * three null.
     */
    public final Integer extraWords;
    public final Boolean wrongSentence;

    public ShadowingPronunciation(int pronScore, int accuracyScore, int completenessScore, ChoiceList words) {
        // Defaults are prosodyMonotone false, fluency and prosody scores 0, and engine, extraWords
        // and wrongSentence null.
        this(pronScore, accuracyScore, completenessScore, false, words, 0, 0, null, null, null);
    }

    public ShadowingPronunciation(int pronScore, int accuracyScore, int completenessScore, boolean prosodyMonotone, ChoiceList words, int fluencyScore, int prosodyScore, String engine, Integer extraWords, Boolean wrongSentence) {
        this.pronScore = pronScore;
        this.accuracyScore = accuracyScore;
        this.completenessScore = completenessScore;
        this.prosodyMonotone = prosodyMonotone;
        this.words = words;
        this.fluencyScore = fluencyScore;
        this.prosodyScore = prosodyScore;
        this.engine = engine;
        this.extraWords = extraWords;
        this.wrongSentence = wrongSentence;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShadowingPronunciation)) {
            return false;
        } else {
            ShadowingPronunciation result = (ShadowingPronunciation) other;
            if (this.pronScore != result.pronScore) {
                return false;
            } else if (this.accuracyScore != result.accuracyScore) {
                return false;
            } else if (this.completenessScore != result.completenessScore) {
                return false;
            } else if (this.prosodyMonotone != result.prosodyMonotone) {
                return false;
            } else if (!Equality.areEqual(this.words, result.words)) {
                return false;
            } else if (this.fluencyScore != result.fluencyScore) {
                return false;
            } else if (this.prosodyScore != result.prosodyScore) {
                return false;
            } else if (!Equality.areEqual(this.engine, result.engine)) {
                return false;
            } else if (!Equality.areEqual(this.extraWords, result.extraWords)) {
                return false;
            } else {
                return Equality.areEqual(this.wrongSentence, result.wrongSentence);
            }
        }
    }

    public int hashCode() {
        // Each step folds one more field into the running hash with multiplier 31, in the same
        // field order that equals checks.
        int hash = Integer.hashCode(this.pronScore) * 31;
        int withAccuracy = ObjectHelpers.hashInt(this.accuracyScore, hash, 31);
        int withMonotone = HashUtils2.hashBoolean(ObjectHelpers.hashInt(this.completenessScore, withAccuracy, 31), 31, this.prosodyMonotone);
        int withWords = StaticHelpers.hashObject(this.words, withMonotone, 31);
        int withFluency = ObjectHelpers.hashInt(this.fluencyScore, withWords, 31);
        int withProsody = ObjectHelpers.hashInt(this.prosodyScore, withFluency, 31);
        String engine = this.engine;
        // Each nullable field adds 0 when null before the sum is multiplied by 31. The final
        // wrongSentence term is added without a trailing multiply.
        int withEngine = (withProsody + (engine == null ? 0 : engine.hashCode())) * 31;
        Integer extraWords = this.extraWords;
        int withExtra = (withEngine + (extraWords == null ? 0 : extraWords.hashCode())) * 31;
        Boolean wrongSentence = this.wrongSentence;
        return withExtra + (wrongSentence != null ? wrongSentence.hashCode() : 0);
    }

    public String toString() {
        return "ShadowingPronunciation(pronScore=" + this.pronScore + ", accuracyScore=" + this.accuracyScore + ", completenessScore=" + this.completenessScore + ", prosodyMonotone=" + this.prosodyMonotone + ", words=" + this.words + ", fluencyScore=" + this.fluencyScore + ", prosodyScore=" + this.prosodyScore + ", engine=" + this.engine + ", extraWords=" + this.extraWords + ", wrongSentence=" + this.wrongSentence + ")";
    }
}
