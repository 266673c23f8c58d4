/*
 * Immutable value record for one scored speech turn: identifiers, surface and mode, reference and
 * recognized text, five double scores, a per-word list, audio length, a millisecond timestamp and
 * four optional extras that may be null. equals compares all eighteen fields, hashCode folds the
 * same fields in the same order with a multiplier of 31, and toString prints each of them, so
 * adding a field means updating all three and the constructor together.
 */
package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import java.util.Objects;

public final class PronunciationTurn {
    public static final Companion Companion = new Companion();
    public final double accuracyScore;
    /**
     * Boxed so it can be null; equals compares it null-safely and hashCode counts null as 0.
     */
    public final Integer clientSeq;
    public final double completenessScore;
    public final ConversationKind surface;
    public final ScriptMode mode;
    public final long timestampMs;
    public final double pronScore;
    public final double audioSeconds;
    public final double fluencyScore;
    public final String engine;
    /**
     * Boxed Boolean, so it holds true, false or null, and null is a distinct value for equality.
     */
    public final Boolean wrongSentence;
    public final Integer extraWords;
    public final String sourceId;
    public final String turnId;
    public final double prosodyScore;
    public final String referenceText;
    public final String recognizedText;
    public final ImmutableList words;

    static {
        ImmutableList choiceList = ExtensionsKt.persistentListOf();
        new PronunciationTurn("", "", ConversationKind.UNKNOWN, ScriptMode.UNSCRIPTED, null, "", 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, choiceList, 0.0d, 0L, null, null, null, null);
    }

    public PronunciationTurn(String turnId, String sourceId, ConversationKind surface, ScriptMode mode, String referenceText, String recognizedText, double accuracyScore, double fluencyScore, double completenessScore, double prosodyScore, double pronScore, ImmutableList words, double audioSeconds, long timestampMs, Integer clientSeq, String engine, Integer extraWords, Boolean wrongSentence) {
        // These getClass calls throw NullPointerException for a null turnId, sourceId,
        // recognizedText or words; the other reference arguments are stored as given, null
        // included.
        turnId.getClass();
        sourceId.getClass();
        recognizedText.getClass();
        words.getClass();
        this.turnId = turnId;
        this.sourceId = sourceId;
        this.surface = surface;
        this.mode = mode;
        this.referenceText = referenceText;
        this.recognizedText = recognizedText;
        this.accuracyScore = accuracyScore;
        this.fluencyScore = fluencyScore;
        this.completenessScore = completenessScore;
        this.prosodyScore = prosodyScore;
        this.pronScore = pronScore;
        this.words = words;
        this.audioSeconds = audioSeconds;
        this.timestampMs = timestampMs;
        this.clientSeq = clientSeq;
        this.engine = engine;
        this.extraWords = extraWords;
        this.wrongSentence = wrongSentence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PronunciationTurn)) {
            return false;
        }
        PronunciationTurn pronunciationTurn = (PronunciationTurn) obj;
        // Doubles go through Double.compare rather than ==, so two NaN scores count as equal while
        // 0.0 and -0.0 do not; enums are compared by identity and the rest with null-safe
        // areEqual.
        return Intrinsics.areEqual(this.turnId, pronunciationTurn.turnId) && Intrinsics.areEqual(this.sourceId, pronunciationTurn.sourceId) && this.surface == pronunciationTurn.surface && this.mode == pronunciationTurn.mode && Intrinsics.areEqual(this.referenceText, pronunciationTurn.referenceText) && Intrinsics.areEqual(this.recognizedText, pronunciationTurn.recognizedText) && Double.compare(this.accuracyScore, pronunciationTurn.accuracyScore) == 0 && Double.compare(this.fluencyScore, pronunciationTurn.fluencyScore) == 0 && Double.compare(this.completenessScore, pronunciationTurn.completenessScore) == 0 && Double.compare(this.prosodyScore, pronunciationTurn.prosodyScore) == 0 && Double.compare(this.pronScore, pronunciationTurn.pronScore) == 0 && Intrinsics.areEqual(this.words, pronunciationTurn.words) && Double.compare(this.audioSeconds, pronunciationTurn.audioSeconds) == 0 && this.timestampMs == pronunciationTurn.timestampMs && Intrinsics.areEqual(this.clientSeq, pronunciationTurn.clientSeq) && Intrinsics.areEqual(this.engine, pronunciationTurn.engine) && Intrinsics.areEqual(this.extraWords, pronunciationTurn.extraWords) && Intrinsics.areEqual(this.wrongSentence, pronunciationTurn.wrongSentence);
    }

    @Override
    public final int hashCode() {
        // Starts from turnId's hash and for each later field multiplies by 31 and adds its hash,
        // with Objects.hashCode giving 0 for null; for example hashes 5 and 7 for the first two
        // fields give 5*31+7=162 before the third is folded in. Overflow simply wraps, and
        // Double.hashCode, like Double.compare, tells 0.0 from -0.0, keeping it consistent with
        // equals.
        int result = Objects.hashCode(this.turnId);
        result = result * 31 + Objects.hashCode(this.sourceId);
        result = result * 31 + Objects.hashCode(this.surface);
        result = result * 31 + Objects.hashCode(this.mode);
        result = result * 31 + Objects.hashCode(this.referenceText);
        result = result * 31 + Objects.hashCode(this.recognizedText);
        result = result * 31 + Double.hashCode(this.accuracyScore);
        result = result * 31 + Double.hashCode(this.fluencyScore);
        result = result * 31 + Double.hashCode(this.completenessScore);
        result = result * 31 + Double.hashCode(this.prosodyScore);
        result = result * 31 + Double.hashCode(this.pronScore);
        result = result * 31 + Objects.hashCode(this.words);
        result = result * 31 + Double.hashCode(this.audioSeconds);
        result = result * 31 + Long.hashCode(this.timestampMs);
        result = result * 31 + Objects.hashCode(this.clientSeq);
        result = result * 31 + Objects.hashCode(this.engine);
        result = result * 31 + Objects.hashCode(this.extraWords);
        result = result * 31 + Objects.hashCode(this.wrongSentence);
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, and words uses the list's own string form.
        return "PronunciationTurn(turnId=" + this.turnId + ", sourceId=" + this.sourceId + ", surface=" + this.surface + ", mode=" + this.mode + ", referenceText=" + this.referenceText + ", recognizedText=" + this.recognizedText + ", accuracyScore=" + this.accuracyScore + ", fluencyScore=" + this.fluencyScore + ", completenessScore=" + this.completenessScore + ", prosodyScore=" + this.prosodyScore + ", pronScore=" + this.pronScore + ", words=" + this.words + ", audioSeconds=" + this.audioSeconds + ", timestampMs=" + this.timestampMs + ", clientSeq=" + this.clientSeq + ", engine=" + this.engine + ", extraWords=" + this.extraWords + ", wrongSentence=" + this.wrongSentence + ")";
    }

    /**
     * Empty companion holder.
     */
    public static final class Companion {
    }
}
