package unnamed;

/**
 * Immutable snapshot of the call summary screen. equals, hashCode and toString cover every field,
 * so adding a field means updating all three in the same order.
 */
public final class CallSummaryUiState {

    public static final CallSummaryCompanion Companion = new CallSummaryCompanion();

    public final String callId;
    public final CallPhase phase;
    public final HeaderState persona;
    public final String agentName;
    public final String durationDisplay;

    public final int pronouncedWordCount;
    public final boolean hasPronunciation;
    public final int pronunciationScore;
    public final int accuracyPercent;
    public final int fluencyPercent;

    public final String topWinPrefix;
    public final String topWinAccent;
    public final String topWinSuffix;

    public final n42 fixes;
    public final n42 phonemes;
    public final n42 wordCells;
    public final n42 transcript;

    public final String summaryText;
    public final Integer reviewScore;
    public final n42 wentWell;
    public final n42 toFix;
    public final n42 corrections;
    public final String reviewLanguage;
    public final ReviewLanguage reviewLanguageMode;
    public final n42 fullTranscript;
    public final boolean isTranscriptLoading;
    public final boolean transcriptFailed;
    public final boolean hasRecording;
    public final boolean isSaved;
    public final boolean isPlaying;
    public final PronunciationState pronunciationState;
    public final UnsupportedDeviceState pronDeviceUnsupported;
    public final PracticeSettings practice;

    public CallSummaryUiState(
            String callId,
            CallPhase phase,
            HeaderState persona,
            String agentName,
            String durationDisplay,
            int pronouncedWordCount,
            boolean hasPronunciation,
            int pronunciationScore,
            int accuracyPercent,
            int fluencyPercent,
            String topWinPrefix,
            String topWinAccent,
            String topWinSuffix,
            n42 fixes,
            n42 phonemes,
            n42 wordCells,
            n42 transcript,
            String summaryText,
            Integer reviewScore,
            n42 wentWell,
            n42 toFix,
            n42 corrections,
            String reviewLanguage,
            ReviewLanguage reviewLanguageMode,
            n42 fullTranscript,
            boolean isTranscriptLoading,
            boolean transcriptFailed,
            boolean hasRecording,
            boolean isSaved,
            boolean isPlaying,
            PronunciationState pronunciationState,
            UnsupportedDeviceState pronDeviceUnsupported,
            PracticeSettings practice) {
        // These fields are null-checked here and throw NullPointerException on null. phase,
        // persona, agentName, durationDisplay, reviewScore, reviewLanguage and
        // pronDeviceUnsupported are not checked by this constructor.
        callId.getClass();
        topWinPrefix.getClass();
        topWinAccent.getClass();
        topWinSuffix.getClass();
        fixes.getClass();
        phonemes.getClass();
        wordCells.getClass();
        transcript.getClass();
        summaryText.getClass();
        wentWell.getClass();
        toFix.getClass();
        corrections.getClass();
        reviewLanguageMode.getClass();
        fullTranscript.getClass();
        pronunciationState.getClass();
        practice.getClass();
        this.callId = callId;
        this.phase = phase;
        this.persona = persona;
        this.agentName = agentName;
        this.durationDisplay = durationDisplay;
        this.pronouncedWordCount = pronouncedWordCount;
        this.hasPronunciation = hasPronunciation;
        this.pronunciationScore = pronunciationScore;
        this.accuracyPercent = accuracyPercent;
        this.fluencyPercent = fluencyPercent;
        this.topWinPrefix = topWinPrefix;
        this.topWinAccent = topWinAccent;
        this.topWinSuffix = topWinSuffix;
        this.fixes = fixes;
        this.phonemes = phonemes;
        this.wordCells = wordCells;
        this.transcript = transcript;
        this.summaryText = summaryText;
        this.reviewScore = reviewScore;
        this.wentWell = wentWell;
        this.toFix = toFix;
        this.corrections = corrections;
        this.reviewLanguage = reviewLanguage;
        this.reviewLanguageMode = reviewLanguageMode;
        this.fullTranscript = fullTranscript;
        this.isTranscriptLoading = isTranscriptLoading;
        this.transcriptFailed = transcriptFailed;
        this.hasRecording = hasRecording;
        this.isSaved = isSaved;
        this.isPlaying = isPlaying;
        this.pronunciationState = pronunciationState;
        this.pronDeviceUnsupported = pronDeviceUnsupported;
        this.practice = practice;
    }

    // Bits set in defaultMask0 / defaultMask1 replace the matching argument with its default value.
    public CallSummaryUiState(
            String callId,
            CallPhase phase,
            HeaderState persona,
            String agentName,
            String durationDisplay,
            int pronouncedWordCount,
            boolean hasPronunciation,
            int pronunciationScore,
            int accuracyPercent,
            int fluencyPercent,
            String topWinPrefix,
            String topWinAccent,
            String topWinSuffix,
            n42 fixes,
            n42 phonemes,
            n42 wordCells,
            n42 transcript,
            String summaryText,
            Integer reviewScore,
            n42 wentWell,
            n42 toFix,
            n42 corrections,
            String reviewLanguage,
            ReviewLanguage reviewLanguageMode,
            n42 fullTranscript,
            PronunciationState pronunciationState,
            PracticeSettings practice,
            int defaultMask0,
            int defaultMask1) {
        // Bit n of defaultMask0 matches argument n of the full constructor, counting from 0. For
        // example, wordCells is argument 15 and its bit is 32768. Only arguments 15 and 17 to 24,
        // and pronunciationState on bit 30, can be defaulted. Every earlier argument is always
        // used as passed. For example, defaultMask0 = 393216 (131072 | 262144) gives summaryText
        // "" and reviewScore null and keeps everything else. The five flags are always false and
        // pronDeviceUnsupported is always null, whatever the masks hold.
        this(
                callId,
                phase,
                persona,
                agentName,
                durationDisplay,
                pronouncedWordCount,
                hasPronunciation,
                pronunciationScore,
                accuracyPercent,
                fluencyPercent,
                topWinPrefix,
                topWinAccent,
                topWinSuffix,
                fixes,
                phonemes,
                (defaultMask0 & 32768) != 0 ? DefaultsHolder2.EMPTY_LIST : wordCells,
                transcript,
                (defaultMask0 & 131072) != 0 ? "" : summaryText,
                (defaultMask0 & 262144) != 0 ? null : reviewScore,
                (defaultMask0 & 524288) != 0 ? DefaultsHolder2.EMPTY_LIST : wentWell,
                (defaultMask0 & 1048576) != 0 ? DefaultsHolder2.EMPTY_LIST : toFix,
                (defaultMask0 & 2097152) != 0 ? DefaultsHolder2.EMPTY_LIST : corrections,
                (defaultMask0 & 4194304) != 0 ? null : reviewLanguage,
                (defaultMask0 & 8388608) != 0 ? ReviewLanguage.ENGLISH : reviewLanguageMode,
                (defaultMask0 & 16777216) != 0 ? DefaultsHolder2.EMPTY_LIST : fullTranscript,
                false,
                false,
                false,
                false,
                false,
                (defaultMask0 & 1073741824) != 0 ? PronunciationState.UNKNOWN : pronunciationState,
                null,
                defaultPractice(practice, defaultMask1));
    }

    /**
     * practice is argument 32, so its flag moves to bit 0 of the second mask. The other bits of
     * defaultMask1 are ignored.
     */
    private static PracticeSettings defaultPractice(PracticeSettings practice, int defaultMask1) {
        PracticeSettings resolved;
        if ((defaultMask1 & 1) != 0) {
            PracticeSettings.Companion.getClass();
            resolved = PracticeSettings.DEFAULT;
        } else {
            resolved = practice;
        }
        return resolved;
    }

    // A set bit in changeMask keeps the original's value for that field.
    public static CallSummaryUiState copy(
            CallSummaryUiState original,
            CallPhase newPhase,
            HeaderState newPersona,
            String newAgentName,
            String newTopWinPrefix,
            String newTopWinAccent,
            String newTopWinSuffix,
            n42 newFixes,
            n42 newPhonemes,
            n42 newWordCells,
            String newSummaryText,
            n42 newWentWell,
            n42 newToFix,
            ReviewLanguage newReviewLanguageMode,
            n42 newFullTranscript,
            boolean newIsTranscriptLoading,
            boolean newTranscriptFailed,
            boolean newHasRecording,
            boolean newIsSaved,
            boolean newIsPlaying,
            UnsupportedDeviceState newPronDeviceUnsupported,
            int changeMask) {
        // A set bit n keeps field n of the full constructor from the original. Fields run from
        // phase on bit 1 (2) through pronDeviceUnsupported on bit 31. callId, durationDisplay,
        // transcript, reviewScore, corrections, reviewLanguage, pronunciationState and practice
        // are always taken from the original. No bit can change them. For example, changeMask = -1
        // returns a field-for-field equal copy.
        String callId = original.callId;
        CallPhase phase;
        if ((changeMask & 2) != 0) {
            phase = original.phase;
        } else {
            phase = newPhase;
        }
        HeaderState persona;
        if ((changeMask & 4) != 0) {
            persona = original.persona;
        } else {
            persona = newPersona;
        }
        String agentName;
        if ((changeMask & 8) != 0) {
            agentName = original.agentName;
        } else {
            agentName = newAgentName;
        }
        String durationDisplay = original.durationDisplay;
        // There is no parameter for the score fields. A clear bit here resets them to 0 or false
        // instead of taking a new value. For example, changeMask = 0 zeroes pronouncedWordCount,
        // pronunciationScore, accuracyPercent and fluencyPercent.
        int pronouncedWordCount = (changeMask & 32) != 0 ? original.pronouncedWordCount : 0;
        boolean hasPronunciation = (changeMask & 64) != 0 ? original.hasPronunciation : false;
        int pronunciationScore = (changeMask & 128) != 0 ? original.pronunciationScore : 0;
        int accuracyPercent = (changeMask & 256) != 0 ? original.accuracyPercent : 0;
        int fluencyPercent = 0;
        if ((changeMask & 512) != 0) {
            fluencyPercent = original.fluencyPercent;
        }
        String topWinPrefix;
        if ((changeMask & 1024) != 0) {
            topWinPrefix = original.topWinPrefix;
        } else {
            topWinPrefix = newTopWinPrefix;
        }
        String topWinAccent;
        if ((changeMask & 2048) != 0) {
            topWinAccent = original.topWinAccent;
        } else {
            topWinAccent = newTopWinAccent;
        }
        String topWinSuffix;
        if ((changeMask & 4096) != 0) {
            topWinSuffix = original.topWinSuffix;
        } else {
            topWinSuffix = newTopWinSuffix;
        }
        n42 fixes;
        if ((changeMask & 8192) != 0) {
            fixes = original.fixes;
        } else {
            fixes = newFixes;
        }
        n42 phonemes;
        if ((changeMask & 16384) != 0) {
            phonemes = original.phonemes;
        } else {
            phonemes = newPhonemes;
        }
        n42 wordCells;
        if ((changeMask & 32768) != 0) {
            wordCells = original.wordCells;
        } else {
            wordCells = newWordCells;
        }
        n42 transcript = original.transcript;
        String summaryText;
        if ((changeMask & 131072) != 0) {
            summaryText = original.summaryText;
        } else {
            summaryText = newSummaryText;
        }
        Integer reviewScore = original.reviewScore;
        n42 wentWell;
        if ((changeMask & 524288) != 0) {
            wentWell = original.wentWell;
        } else {
            wentWell = newWentWell;
        }
        n42 toFix;
        if ((changeMask & 1048576) != 0) {
            toFix = original.toFix;
        } else {
            toFix = newToFix;
        }
        n42 corrections = original.corrections;
        String reviewLanguage = original.reviewLanguage;
        ReviewLanguage reviewLanguageMode;
        if ((changeMask & 8388608) != 0) {
            reviewLanguageMode = original.reviewLanguageMode;
        } else {
            reviewLanguageMode = newReviewLanguageMode;
        }
        n42 fullTranscript;
        if ((changeMask & 16777216) != 0) {
            fullTranscript = original.fullTranscript;
        } else {
            fullTranscript = newFullTranscript;
        }
        boolean isTranscriptLoading = (changeMask & 33554432) != 0 ? original.isTranscriptLoading : newIsTranscriptLoading;
        boolean transcriptFailed = (changeMask & 67108864) != 0 ? original.transcriptFailed : newTranscriptFailed;
        boolean hasRecording = (changeMask & 134217728) != 0 ? original.hasRecording : newHasRecording;
        boolean isSaved = (changeMask & 268435456) != 0 ? original.isSaved : newIsSaved;
        boolean isPlaying = (changeMask & 536870912) != 0 ? original.isPlaying : newIsPlaying;
        PronunciationState pronunciationState = original.pronunciationState;
        UnsupportedDeviceState pronDeviceUnsupported;
        // Integer.MIN_VALUE is bit 31, the sign bit, so any negative changeMask keeps the original
        // pronDeviceUnsupported.
        if ((changeMask & Integer.MIN_VALUE) != 0) {
            pronDeviceUnsupported = original.pronDeviceUnsupported;
        } else {
            pronDeviceUnsupported = newPronDeviceUnsupported;
        }
        PracticeSettings practice = original.practice;
        // The checks run after the selection. A null new value only throws when its bit is clear
        // and the value is actually used. Unlike the constructor, copy also requires phase,
        // persona, agentName and durationDisplay to be non-null. reviewScore, reviewLanguage and
        // pronDeviceUnsupported may still be null.
        original.getClass();
        callId.getClass();
        phase.getClass();
        persona.getClass();
        agentName.getClass();
        durationDisplay.getClass();
        topWinPrefix.getClass();
        topWinAccent.getClass();
        topWinSuffix.getClass();
        fixes.getClass();
        phonemes.getClass();
        wordCells.getClass();
        transcript.getClass();
        summaryText.getClass();
        wentWell.getClass();
        toFix.getClass();
        corrections.getClass();
        reviewLanguageMode.getClass();
        fullTranscript.getClass();
        pronunciationState.getClass();
        practice.getClass();
        return new CallSummaryUiState(
                callId,
                phase,
                persona,
                agentName,
                durationDisplay,
                pronouncedWordCount,
                hasPronunciation,
                pronunciationScore,
                accuracyPercent,
                fluencyPercent,
                topWinPrefix,
                topWinAccent,
                topWinSuffix,
                fixes,
                phonemes,
                wordCells,
                transcript,
                summaryText,
                reviewScore,
                wentWell,
                toFix,
                corrections,
                reviewLanguage,
                reviewLanguageMode,
                fullTranscript,
                isTranscriptLoading,
                transcriptFailed,
                hasRecording,
                isSaved,
                isPlaying,
                pronunciationState,
                pronDeviceUnsupported,
                practice);
    }

    /**
     * True when any review part or pronunciation data is present. summaryText counts only when
     * StringUtil.isBlank rejects it. fixes, phonemes, wordCells, transcript and the top-win
     * strings never make this true on their own.
     */
    public final boolean hasContent() {
        return !StringUtil.isBlank(summaryText)
                || !corrections.isEmpty()
                || !wentWell.isEmpty()
                || !toFix.isEmpty()
                || !fullTranscript.isEmpty()
                || hasPronunciation;
    }

    /**
     * Every field takes part. persona, reviewLanguageMode and pronunciationState are compared with
     * != rather than equals. A null on either side is handled by Equality.areEqual for the other
     * object fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallSummaryUiState)) {
            return false;
        }
        CallSummaryUiState other = (CallSummaryUiState) o;
        if (!Equality.areEqual(callId, other.callId)) {
            return false;
        }
        if (!Equality.areEqual(phase, other.phase)) {
            return false;
        }
        if (persona != other.persona) {
            return false;
        }
        if (!Equality.areEqual(agentName, other.agentName)) {
            return false;
        }
        if (!Equality.areEqual(durationDisplay, other.durationDisplay)) {
            return false;
        }
        if (pronouncedWordCount != other.pronouncedWordCount) {
            return false;
        }
        if (hasPronunciation != other.hasPronunciation) {
            return false;
        }
        if (pronunciationScore != other.pronunciationScore) {
            return false;
        }
        if (accuracyPercent != other.accuracyPercent) {
            return false;
        }
        if (fluencyPercent != other.fluencyPercent) {
            return false;
        }
        if (!Equality.areEqual(topWinPrefix, other.topWinPrefix)) {
            return false;
        }
        if (!Equality.areEqual(topWinAccent, other.topWinAccent)) {
            return false;
        }
        if (!Equality.areEqual(topWinSuffix, other.topWinSuffix)) {
            return false;
        }
        if (!Equality.areEqual(fixes, other.fixes)) {
            return false;
        }
        if (!Equality.areEqual(phonemes, other.phonemes)) {
            return false;
        }
        if (!Equality.areEqual(wordCells, other.wordCells)) {
            return false;
        }
        if (!Equality.areEqual(transcript, other.transcript)) {
            return false;
        }
        if (!Equality.areEqual(summaryText, other.summaryText)) {
            return false;
        }
        if (!Equality.areEqual(reviewScore, other.reviewScore)) {
            return false;
        }
        if (!Equality.areEqual(wentWell, other.wentWell)) {
            return false;
        }
        if (!Equality.areEqual(toFix, other.toFix)) {
            return false;
        }
        if (!Equality.areEqual(corrections, other.corrections)) {
            return false;
        }
        if (!Equality.areEqual(reviewLanguage, other.reviewLanguage)) {
            return false;
        }
        if (reviewLanguageMode != other.reviewLanguageMode) {
            return false;
        }
        if (!Equality.areEqual(fullTranscript, other.fullTranscript)) {
            return false;
        }
        if (isTranscriptLoading != other.isTranscriptLoading) {
            return false;
        }
        if (transcriptFailed != other.transcriptFailed) {
            return false;
        }
        if (hasRecording != other.hasRecording) {
            return false;
        }
        if (isSaved != other.isSaved) {
            return false;
        }
        if (isPlaying != other.isPlaying) {
            return false;
        }
        if (pronunciationState != other.pronunciationState) {
            return false;
        }
        if (!Equality.areEqual(pronDeviceUnsupported, other.pronDeviceUnsupported)) {
            return false;
        }
        if (!Equality.areEqual(practice, other.practice)) {
            return false;
        }
        return true;
    }

    /**
     * Folds fields in declaration order as hash * 31 plus the next field. A field moved in equals
     * must move here too, or equal states may hash differently. phase, persona,
     * reviewLanguageMode, pronunciationState and practice are dereferenced directly, so hashCode
     * needs them non-null.
     */
    @Override
    public int hashCode() {
        int hash = callId.hashCode() * 31;
        int hash1 = (phase.hashCode() + hash) * 31;
        int hash2 = HashUtils2.mixString(
                HashUtils2.mixString((persona.hashCode() + hash1) * 31, agentName, 31),
                durationDisplay,
                31);
        int hash3 = HashUtils2.mixBoolean(HashUtils.mixInt(pronouncedWordCount, hash2, 31), 31, hasPronunciation);
        int hash4 = HashUtils.mixInt(pronunciationScore, hash3, 31);
        int hash5 = HashUtils.mixInt(accuracyPercent, hash4, 31);
        int hash6 = HashUtils2.mixString(
                HashUtils2.mixString(
                        HashUtils2.mixString(HashUtils.mixInt(fluencyPercent, hash5, 31), topWinPrefix, 31),
                        topWinAccent,
                        31),
                topWinSuffix,
                31);
        int fixesHash = Definitions.mix(fixes, hash6, 31);
        int phonemesHash = Definitions.mix(phonemes, fixesHash, 31);
        int wordCellsHash = Definitions.mix(wordCells, phonemesHash, 31);
        int transcriptHash = HashUtils2.mixString(Definitions.mix(transcript, wordCellsHash, 31), summaryText, 31);
        Integer reviewScoreBoxed = this.reviewScore;
        // A null reviewScore contributes 0, the same as any boxed value whose hash is 0.
        int hash7 = (transcriptHash + (reviewScoreBoxed == null ? 0 : reviewScoreBoxed.hashCode())) * 31;
        int wentWellHash = Definitions.mix(wentWell, hash7, 31);
        int toFixHash = Definitions.mix(toFix, wentWellHash, 31);
        int correctionsHash = Definitions.mix(corrections, toFixHash, 31);
        String reviewLang = this.reviewLanguage;
        // A null reviewLanguage contributes 0 to the hash.
        int hash8 = (correctionsHash + (reviewLang == null ? 0 : reviewLang.hashCode())) * 31;
        int hash9 = (reviewLanguageMode.hashCode() + hash8) * 31;
        int flagsHash =
                HashUtils2.mixBoolean(
                        HashUtils2.mixBoolean(
                                HashUtils2.mixBoolean(
                                        HashUtils2.mixBoolean(
                                                HashUtils2.mixBoolean(
                                                        Definitions.mix(fullTranscript, hash9, 31),
                                                        31,
                                                        isTranscriptLoading),
                                                31,
                                                transcriptFailed),
                                        31,
                                        hasRecording),
                                31,
                                isSaved),
                        31,
                        isPlaying);
        int hash10 = (pronunciationState.hashCode() + flagsHash) * 31;
        // A null pronDeviceUnsupported contributes 0, so it hashes the same as a value whose hash
        // is 0.
        UnsupportedDeviceState dev = this.pronDeviceUnsupported;
        int hash11;
        if (dev != null) {
            hash11 = dev.hashCode();
        } else {
            hash11 = 0;
        }
        hash11 = (hash10 + hash11) * 31;
        return practice.hashCode() + hash11;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CallSummaryUiState(callId=");
        builder.append(callId);
        builder.append(", phase=");
        builder.append(phase);
        builder.append(", persona=");
        builder.append(persona);
        builder.append(", agentName=");
        builder.append(agentName);
        builder.append(", durationDisplay=");
        // Each helper call ends with the label of the value appended right after it. Keep label
        // and value pairs aligned when reordering.
        HashUtils2.appendStringInt(builder, durationDisplay, ", pronouncedWordCount=", pronouncedWordCount, ", hasPronunciation=");
        builder.append(hasPronunciation);
        builder.append(", pronunciationScore=");
        builder.append(pronunciationScore);
        builder.append(", accuracyPercent=");
        Definitions.appendIntPair(builder, accuracyPercent, ", fluencyPercent=", fluencyPercent, ", topWinPrefix=");
        BuilderUtils.appendStringPair(builder, topWinPrefix, ", topWinAccent=", topWinAccent, ", topWinSuffix=");
        builder.append(topWinSuffix);
        builder.append(", fixes=");
        builder.append(fixes);
        builder.append(", phonemes=");
        builder.append(phonemes);
        builder.append(", wordCells=");
        builder.append(wordCells);
        builder.append(", transcript=");
        builder.append(transcript);
        builder.append(", summaryText=");
        builder.append(summaryText);
        builder.append(", reviewScore=");
        builder.append(reviewScore);
        builder.append(", wentWell=");
        builder.append(wentWell);
        builder.append(", toFix=");
        builder.append(toFix);
        builder.append(", corrections=");
        builder.append(corrections);
        builder.append(", reviewLanguage=");
        builder.append(reviewLanguage);
        builder.append(", reviewLanguageMode=");
        builder.append(reviewLanguageMode);
        builder.append(", fullTranscript=");
        builder.append(fullTranscript);
        builder.append(", isTranscriptLoading=");
        builder.append(isTranscriptLoading);
        builder.append(", transcriptFailed=");
        HashUtils2.appendBoolPair(builder, transcriptFailed, ", hasRecording=", hasRecording, ", isSaved=");
        HashUtils2.appendBoolPair(builder, isSaved, ", isPlaying=", isPlaying, ", pronunciationState=");
        builder.append(pronunciationState);
        builder.append(", pronDeviceUnsupported=");
        builder.append(pronDeviceUnsupported);
        builder.append(", practice=");
        builder.append(practice);
        builder.append(")");
        return builder.toString();
    }
}
