package unnamed;

/**
 * Immutable record of one scored turn; equals, hashCode and toString cover every field, so a new
 * field must be added to all three.
 */
public final class PronunciationTurn {
    public static final PronunciationTurnCompanion Companion = new PronunciationTurnCompanion();
    public final double accuracyScore;
    public final Integer clientSeq;
    public final double completenessScore;
    public final ConversationKind surface;
    public final ScriptMode mode;
    /**
     * timestampMs is in milliseconds and audioSeconds in seconds; the two are not interchangeable.
     */
    public final long timestampMs;
    /**
     * The five scores, audioSeconds and timestampMs are primitives and always present; clientSeq,
     * engine, extraWords, wrongSentence and referenceText may be null.
     */
    public final double pronScore;
    public final double audioSeconds;
    public final double fluencyScore;
    public final String engine;
    public final Boolean wrongSentence;
    public final Integer extraWords;
    public final String sourceId;
    public final String turnId;
    public final double prosodyScore;
    public final String referenceText;
    public final String recognizedText;
    public final ChoiceList words;

    static {
        ChoiceList choiceList = DefaultsHolder2.EMPTY_LIST;
        new PronunciationTurn("", "", ConversationKind.UNKNOWN, ScriptMode.UNSCRIPTED, null, "", 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, choiceList, 0.0d, 0L, null, null, null, null);
    }

    public PronunciationTurn(String turnId, String sourceId, ConversationKind surface, ScriptMode mode, String referenceText, String recognizedText, double accuracyScore, double fluencyScore, double completenessScore, double prosodyScore, double pronScore, ChoiceList words, double audioSeconds, long timestampMs, Integer clientSeq, String engine, Integer extraWords, Boolean wrongSentence) {
        // turnId, sourceId, recognizedText and words are required non-null and fail here; surface,
        // mode and the nullable fields are not checked.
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
        // Doubles compare with Double.compare, so NaN scores are equal to each other and 0.0
        // differs from -0.0, matching hashCode.
        return Equality.areEqual(this.turnId, pronunciationTurn.turnId) && Equality.areEqual(this.sourceId, pronunciationTurn.sourceId) && this.surface == pronunciationTurn.surface && this.mode == pronunciationTurn.mode && Equality.areEqual(this.referenceText, pronunciationTurn.referenceText) && Equality.areEqual(this.recognizedText, pronunciationTurn.recognizedText) && Double.compare(this.accuracyScore, pronunciationTurn.accuracyScore) == 0 && Double.compare(this.fluencyScore, pronunciationTurn.fluencyScore) == 0 && Double.compare(this.completenessScore, pronunciationTurn.completenessScore) == 0 && Double.compare(this.prosodyScore, pronunciationTurn.prosodyScore) == 0 && Double.compare(this.pronScore, pronunciationTurn.pronScore) == 0 && Equality.areEqual(this.words, pronunciationTurn.words) && Double.compare(this.audioSeconds, pronunciationTurn.audioSeconds) == 0 && this.timestampMs == pronunciationTurn.timestampMs && Equality.areEqual(this.clientSeq, pronunciationTurn.clientSeq) && Equality.areEqual(this.engine, pronunciationTurn.engine) && Equality.areEqual(this.extraWords, pronunciationTurn.extraWords) && Equality.areEqual(this.wrongSentence, pronunciationTurn.wrongSentence);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31; null nullable fields
        // contribute 0, so reordering changes every hash.
        int hash = BuilderUtils.mixString(this.turnId.hashCode() * 31, this.sourceId, 31);
        int surfaceHash = (this.surface.hashCode() + hash) * 31;
        int modeHash = (this.mode.hashCode() + surfaceHash) * 31;
        int none = 0;
        String str = this.referenceText;
        int textHash = BuilderUtils.mixString((modeHash + (str == null ? 0 : str.hashCode())) * 31, this.recognizedText, 31);
        int accuracyHash = BuilderUtils.mixDouble(this.accuracyScore, textHash, 31);
        int fluencyHash = BuilderUtils.mixDouble(this.fluencyScore, accuracyHash, 31);
        int completenessHash = BuilderUtils.mixDouble(this.completenessScore, fluencyHash, 31);
        int prosodyHash = BuilderUtils.mixDouble(this.prosodyScore, completenessHash, 31);
        int pronHash = BuilderUtils.mixDouble(this.pronScore, prosodyHash, 31);
        int wordsHash = SharedHelpers.mixObject(this.words, pronHash, 31);
        int timeHash = BuilderUtils.mixLong(BuilderUtils.mixDouble(this.audioSeconds, wordsHash, 31), 31, this.timestampMs);
        Integer num = this.clientSeq;
        int hashCode3 = (timeHash + (num == null ? 0 : num.hashCode())) * 31;
        String engine = this.engine;
        int hashCode4 = (hashCode3 + (engine == null ? 0 : engine.hashCode())) * 31;
        Integer num2 = this.extraWords;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = this.wrongSentence;
        return hashCode5 + (bool != null ? bool.hashCode() : none);
    }

    @Override
    public final String toString() {
        // Output lists every field in declaration order with its name, nulls printed as "null".
        StringBuilder builder = BuilderUtils.newBuilder("PronunciationTurn(turnId=", this.turnId, ", sourceId=", this.sourceId, ", surface=");
        builder.append(this.surface);
        builder.append(", mode=");
        builder.append(this.mode);
        builder.append(", referenceText=");
        StringHelpers.appendPair(builder, this.referenceText, ", recognizedText=", this.recognizedText, ", accuracyScore=");
        builder.append(this.accuracyScore);
        SharedHelpers.appendDouble(builder, ", fluencyScore=", this.fluencyScore, ", completenessScore=");
        builder.append(this.completenessScore);
        SharedHelpers.appendDouble(builder, ", prosodyScore=", this.prosodyScore, ", pronScore=");
        builder.append(this.pronScore);
        builder.append(", words=");
        builder.append(this.words);
        SharedHelpers.appendDouble(builder, ", audioSeconds=", this.audioSeconds, ", timestampMs=");
        return builder.append(this.timestampMs).append(", clientSeq=").append(this.clientSeq).append(", engine=").append(this.engine).append(", extraWords=")
                .append(this.extraWords).append(", wrongSentence=").append(this.wrongSentence).append(")").toString();
    }
}
