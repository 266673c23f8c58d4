package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Immutable scoring result. refHash and words may be null; the other reference fields are
 * dereferenced in equals and hashCode, so they must be non-null.
 */
public final class PronunciationResult {

    public static final PronunciationResultCompanion Companion = new PronunciationResultCompanion();

    public final String engine;
    public final String engineVersion;
    public final String calibrationVersion;
    public final String refHash;
    /**
     * Compared by identity in equals.
     */
    public final ScoringSurface surface;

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
    public final long latencyMs;

    /* ---------------- collections ---------------- */
    public final List words;
    public final Map features;

    public PronunciationResult(
            String engine,
            String engineVersion,
            String calibrationVersion,
            String refHash,
            ScoringSurface surface,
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

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with hashCode. Any field added here must also be added to
        // hashCode in the same order.
        return engine.equals(that.engine)
                && engineVersion.equals(that.engineVersion)
                && calibrationVersion.equals(that.calibrationVersion)
                && Equality.areEqual(refHash, that.refHash)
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
                && Equality.areEqual(words, that.words)
                && features.equals(that.features);
    }

    /* ---------------- hashCode ---------------- */
    @Override
    public int hashCode() {
        // Fields are folded with factor 31 in the same order as equals. A null refHash contributes
        // 0.
        int result = HashUtils2.addHash(HashUtils2.addHash(engine.hashCode() * 31, engineVersion, 31), calibrationVersion, 31);
        result = (result + (refHash == null ? 0 : refHash.hashCode())) * 31;
        result = (surface.hashCode() + result) * 31;
        result = HashUtils2.addDoubleHash(accuracyScore, result, 31);
        result = HashUtils2.addDoubleHash(fluencyScore, result, 31);
        result = HashUtils2.addDoubleHash(completenessScore, result, 31);
        result = HashUtils2.addDoubleHash(prosodyScore, result, 31);
        result = HashUtils2.addDoubleHash(pronScore, result, 31);
        result = HashUtils2.addBooleanHash(
                HashUtils2.addHash(result, recognizedText, 31),
                31,
                wrongSentence
        );
        result = HashUtils.addIntHash(extraWords, result, 31);
        result = HashUtils.addIntHash(audioMs, result, 31);
        result = HashUtils.addIntHash(trimOffsetMs, result, 31);
        result = HashUtils2.addLongHash(result, 31, latencyMs);
        result = BuilderUtils.addObjectHash(words, result, 31);
        // The last field is added without a further multiply by 31.
        result = result + features.hashCode();
        return result;
    }

    /* ---------------- toString ---------------- */
    @Override
    public String toString() {
        // The output labels the type PronResult, not the class name, and lists every field in
        // equals order.
        StringBuilder sb = HashUtils2.startBuilder("PronResult(engine=", engine, ", engineVersion=", engineVersion, ", calibrationVersion=");
        BuilderUtils.appendFields(sb, calibrationVersion, ", refHash=", refHash, ", surface=");
        sb.append(surface);
        sb.append(", accuracyScore=").append(accuracyScore);
        BuilderFormat.appendDouble(sb, ", fluencyScore=", fluencyScore, ", completenessScore=");
        sb.append(completenessScore);
        BuilderFormat.appendDouble(sb, ", prosodyScore=", prosodyScore, ", pronScore=");
        sb.append(pronScore);
        sb.append(", recognizedText=").append(recognizedText);
        sb.append(", wrongSentence=").append(wrongSentence);
        sb.append(", extraWords=").append(extraWords);
        sb.append(", audioMs=").append(audioMs);
        sb.append(", trimOffsetMs=").append(trimOffsetMs);
        sb.append(", latencyMs=").append(latencyMs);
        sb.append(", words=").append(words);
        sb.append(", features=").append(features).append(")");
        return sb.toString();
    }
}
