/*
 * Records one pronunciation assessment: engine and calibration identifiers, the surface it came
 * from, five double scores, recognition metadata, and the per-word list and feature map. Every
 * field is final and set once by the constructor. equals, hashCode and toString all cover the same
 * eighteen fields in the same order, so two results holding equal values behave as one key in
 * hash-based maps and sets.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class PronunciationResult {

    public static final PronunciationResultCompanion Companion = new PronunciationResultCompanion();

    public final String engine;
    public final String engineVersion;
    public final String calibrationVersion;
    public final String refHash;
    public final SessionType surface;

    /* ---------------- scores ---------------- */
    public final double accuracyScore;
    public final double fluencyScore;
    public final double completenessScore;
    public final double prosodyScore;
    public final double pronScore;

    /* ---------------- metadata ---------------- */
    public final String recognizedText;
    public final boolean wrongSentence;
    public final int extraWords;
    public final int audioMs;
    public final int trimOffsetMs;
    /**
     * The only long field; it is hashed with Long.hashCode and compared with ==.
     */
    public final long latencyMs;

    /* ---------------- collections ---------------- */
    public final List words;
    /**
     * A raw Map, so its key and value types are not fixed here.
     */
    public final Map features;

    public PronunciationResult(
            String engine,
            String engineVersion,
            String calibrationVersion,
            String refHash,
            SessionType surface,
            double accuracyScore,
            double fluencyScore,
            double completenessScore,
            double prosodyScore,
            double pronScore,
            String recognizedText,
            boolean wrongSentence,
            int extraWords,
            int audioMs,
            int trimOffsetMs,
            long latencyMs,
            List words,
            Map features) {
        // Arguments are stored as given: words and features are kept by reference, so later
        // changes to those collections show in this object's equals, hashCode and toString.
        this.engine = engine;
        this.engineVersion = engineVersion;
        this.calibrationVersion = calibrationVersion;
        this.refHash = refHash;
        this.surface = surface;

        this.accuracyScore = accuracyScore;
        this.fluencyScore = fluencyScore;
        this.completenessScore = completenessScore;
        this.prosodyScore = prosodyScore;
        this.pronScore = pronScore;

        this.recognizedText = recognizedText;
        this.wrongSentence = wrongSentence;
        this.extraWords = extraWords;
        this.audioMs = audioMs;
        this.trimOffsetMs = trimOffsetMs;
        this.latencyMs = latencyMs;

        this.words = words;
        this.features = features;
    }

    /* ---------------- equals ---------------- */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PronunciationResult)) return false;

        PronunciationResult that = (PronunciationResult) other;

        // refHash and words go through Intrinsics.areEqual, which accepts null on either side;
        // engine, engineVersion, calibrationVersion, recognizedText and features call equals on
        // this object's value, and surface is compared with ==. Double.compare treats NaN as equal
        // to NaN and 0.0 as different from -0.0, matching Double.hashCode below.
        return engine.equals(that.engine)
                && engineVersion.equals(that.engineVersion)
                && calibrationVersion.equals(that.calibrationVersion)
                && Intrinsics.areEqual(refHash, that.refHash)
                && surface == that.surface
                && Double.compare(accuracyScore, that.accuracyScore) == 0
                && Double.compare(fluencyScore, that.fluencyScore) == 0
                && Double.compare(completenessScore, that.completenessScore) == 0
                && Double.compare(prosodyScore, that.prosodyScore) == 0
                && Double.compare(pronScore, that.pronScore) == 0
                && recognizedText.equals(that.recognizedText)
                && wrongSentence == that.wrongSentence
                && extraWords == that.extraWords
                && audioMs == that.audioMs
                && trimOffsetMs == that.trimOffsetMs
                && latencyMs == that.latencyMs
                && Intrinsics.areEqual(words, that.words)
                && features.equals(that.features);
    }

    /* ---------------- hashCode ---------------- */
    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null field; each step multiplies the running value by 31
        // before adding the next field's hash.
        int result = Objects.hashCode(this.engine);
        result = result * 31 + Objects.hashCode(this.engineVersion);
        result = result * 31 + Objects.hashCode(this.calibrationVersion);
        result = result * 31 + Objects.hashCode(this.refHash);
        result = result * 31 + Objects.hashCode(this.surface);
        result = result * 31 + Double.hashCode(this.accuracyScore);
        result = result * 31 + Double.hashCode(this.fluencyScore);
        result = result * 31 + Double.hashCode(this.completenessScore);
        result = result * 31 + Double.hashCode(this.prosodyScore);
        result = result * 31 + Double.hashCode(this.pronScore);
        result = result * 31 + Objects.hashCode(this.recognizedText);
        result = result * 31 + Boolean.hashCode(this.wrongSentence);
        result = result * 31 + Integer.hashCode(this.extraWords);
        result = result * 31 + Integer.hashCode(this.audioMs);
        result = result * 31 + Integer.hashCode(this.trimOffsetMs);
        result = result * 31 + Long.hashCode(this.latencyMs);
        result = result * 31 + Objects.hashCode(this.words);
        result = result * 31 + Objects.hashCode(this.features);
        return result;
    }

    /* ---------------- toString ---------------- */
    @Override
    public String toString() {
        // The text starts with PronResult rather than the class name.
        return "PronResult(engine=" + this.engine + ", engineVersion=" + this.engineVersion + ", calibrationVersion=" + this.calibrationVersion + ", refHash=" + this.refHash + ", surface=" + this.surface + ", accuracyScore=" + this.accuracyScore + ", fluencyScore=" + this.fluencyScore + ", completenessScore=" + this.completenessScore + ", prosodyScore=" + this.prosodyScore + ", pronScore=" + this.pronScore + ", recognizedText=" + this.recognizedText + ", wrongSentence=" + this.wrongSentence + ", extraWords=" + this.extraWords + ", audioMs=" + this.audioMs + ", trimOffsetMs=" + this.trimOffsetMs + ", latencyMs=" + this.latencyMs + ", words=" + this.words + ", features=" + this.features + ")";
    }
}
