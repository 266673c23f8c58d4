/*
 * Immutable result of one pronunciation assessment: five double scores, a word list, a
 * wrong-sentence flag, an extra-word count, the recognized text, the audio length and three engine
 * identification strings. Equality, hashing and the text form all cover the same thirteen fields
 * in declaration order. A field that is added or removed therefore has to be reflected in all
 * three methods, or equal objects could hash differently.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class LocalPronunciation {

    private static final LocalPronunciationCompanion Companion = new LocalPronunciationCompanion();
    public final double accuracyScore;
    public final double fluencyScore;
    public final double completenessScore;
    public final double prosodyScore;
    public final double pronScore;
    public final ImmutableList words;
    public final boolean wrongSentence;
    public final int extraWords;
    public final String recognizedText;
    public final int audioMs;
    public final String engine;
    public final String engineVersion;
    public final String calibrationVersion;

    public LocalPronunciation(
        double accuracyScore,
        double fluencyScore,
        double completenessScore,
        double prosodyScore,
        double pronScore,
        ImmutableList words,
        boolean wrongSentence,
        int extraWords,
        String recognizedText,
        int audioMs,
        String engine,
        String engineVersion,
        String calibrationVersion
    ) {
        // The no-op getClass call throws NullPointerException for a null word list before any
        // field is assigned; words is the only argument checked this way.
        words.getClass();
        this.accuracyScore = accuracyScore;
        this.fluencyScore = fluencyScore;
        this.completenessScore = completenessScore;
        this.prosodyScore = prosodyScore;
        this.pronScore = pronScore;
        this.words = words;
        this.wrongSentence = wrongSentence;
        this.extraWords = extraWords;
        this.recognizedText = recognizedText;
        this.audioMs = audioMs;
        this.engine = engine;
        this.engineVersion = engineVersion;
        this.calibrationVersion = calibrationVersion;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; any object that is not a LocalPronunciation, null
        // included, yields false.
        if (this != obj) {
            if (obj instanceof LocalPronunciation) {
                LocalPronunciation other = (LocalPronunciation)obj;

                // Doubles go through Double.compare rather than ==, so two NaN scores count as
                // equal while 0.0 and -0.0 do not. The word list uses the null-tolerant
                // Intrinsics.areEqual. The chain stops at the first differing field, and
                // calibrationVersion is compared only when all twelve earlier fields match.
                return (
                    (Double.compare(this.accuracyScore,other.accuracyScore) == 0 &&
                        Double.compare(this.fluencyScore,other.fluencyScore) == 0 &&
                        Double.compare(this.completenessScore,other.completenessScore) == 0 &&
                        Double.compare(this.prosodyScore,other.prosodyScore) == 0 &&
                        Double.compare(this.pronScore,other.pronScore) == 0 &&
                        Intrinsics.areEqual(this.words,other.words) &&
                        this.wrongSentence == other.wrongSentence &&
                        this.extraWords == other.extraWords &&
                        this.recognizedText.equals(other.recognizedText) &&
                        this.audioMs == other.audioMs &&
                        this.engine.equals(other.engine) &&
                        this.engineVersion.equals(other.engineVersion)
                    ) ?
                       this.calibrationVersion.equals(other.calibrationVersion) :
                       false
                );
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: each step adds the next field's hash and multiplies by 31,
        // so accuracyScore ends up weighted by 31 to the twelfth power and calibrationVersion is
        // added unmultiplied. Int overflow simply wraps. Since Double.hashCode and Double.compare
        // agree on NaN and signed zero, objects that are equal under equals get equal hashes.
        int i = Double.hashCode(this.accuracyScore) * 31;
        int i2 = (i + Double.hashCode(this.fluencyScore)) * 31;
        int i3 = (i2 + Double.hashCode(this.completenessScore)) * 31;
        int i4 = (i3 + Double.hashCode(this.prosodyScore)) * 31;
        int i5 = (i4 + Double.hashCode(this.pronScore)) * 31;
        int iHashOf = (i5 + this.words.hashCode()) * 31;
        // Boolean.hashCode contributes 1231 for true and 1237 for false.
        int iMixBoolean = (iHashOf + Boolean.hashCode(this.wrongSentence)) * 31;
        int hashCode = (((iMixBoolean + Integer.hashCode(this.extraWords)) * 31) + this.recognizedText.hashCode()) * 31;
        int iMixInt = (hashCode + Integer.hashCode(this.audioMs)) * 31;
        int iMixString = (((iMixInt + this.engine.hashCode()) * 31) + this.engineVersion.hashCode()) * 31;
        return this.calibrationVersion.hashCode() + iMixString;
    }

    @Override
    public String toString() {
        // Builds a data-class style text in field order; a score of 85 prints as
        // accuracyScore=85.0 because append(double) uses Double.toString.
        StringBuilder sbAppend = new StringBuilder();
        sbAppend.append("LocalPronunciation(accuracyScore=");
        sbAppend.append(this.accuracyScore);
        sbAppend.append(", fluencyScore=");
        sbAppend.append(this.fluencyScore);
        sbAppend.append(", completenessScore=").append(this.completenessScore).append(", prosodyScore=");
        sbAppend.append(this.prosodyScore);
        sbAppend.append(", pronScore=").append(this.pronScore).append(", words=");
        sbAppend.append(this.words);
        sbAppend.append(", wrongSentence=");
        sbAppend.append(this.wrongSentence);
        sbAppend.append(", extraWords=");
        sbAppend.append(this.extraWords);
        sbAppend.append(", recognizedText=");
        sbAppend.append(this.recognizedText);
        sbAppend.append(", audioMs=");
        sbAppend.append(this.audioMs);
        sbAppend.append(", engine=");
        sbAppend.append(this.engine);
        sbAppend.append(", engineVersion=");
        return sbAppend.append(this.engineVersion).append(", calibrationVersion=").append(this.calibrationVersion).append(")").toString();
    }
}
