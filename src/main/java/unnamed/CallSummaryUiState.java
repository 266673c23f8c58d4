/*
 * Immutable holder of 33 public final fields that describe one call's summary: identity and phase,
 * pronunciation counts and percentages, a three-part topWin string, several lists (fixes,
 * phonemes, wordCells, transcript and others), the reviewScore group, and flags for transcript
 * loading, recording, saving and playback. The primary constructor null-checks the required fields
 * and stores them. The mask constructor fills chosen fields with defaults and always starts the
 * five flags as false. The static copy builds a new instance under a keep-mask, since no field can
 * change after construction, and equals, hashCode and toString walk every field in declaration
 * order.
 */
package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Objects;

public final class CallSummaryUiState {

    public static final CallSummaryCompanion Companion = new CallSummaryCompanion();

    /**
     * Required non-null and fixed for the life of a summary: copy has no parameter for it and
     * always takes the original's value.
     */
    public final String callId;
    /**
     * The constructor accepts null for phase, persona, agentName and durationDisplay, but copy
     * calls getClass() on all four and so throws NullPointerException if any of them is null.
     */
    public final CallPhase phase;
    public final Level2 persona;
    public final String agentName;
    public final String durationDisplay;

    /**
     * copy takes no replacement arguments for these five values: a set keep bit (bits 5 to 9)
     * preserves the original, and a clear bit resets the value to 0 or false.
     */
    public final int pronouncedWordCount;
    public final boolean hasPronunciation;
    public final int pronunciationScore;
    public final int accuracyPercent;
    public final int fluencyPercent;

    /**
     * All three must be non-null; copy replaces each one separately through bits 10, 11 and 12
     * (1024, 2048, 4096).
     */
    public final String topWinPrefix;
    public final String topWinAccent;
    public final String topWinSuffix;

    /**
     * Every list field is required non-null; the mask constructor supplies an empty persistent
     * list as the default for wordCells, wentWell, toFix, corrections and fullTranscript.
     */
    public final ImmutableList fixes;
    public final ImmutableList phonemes;
    public final ImmutableList wordCells;
    public final ImmutableList transcript;

    public final String summaryText;
    /**
     * Nullable; the mask constructor's default is null, and copy always carries over the
     * original's value because it never tests bit 18.
     */
    public final Integer reviewScore;
    public final ImmutableList wentWell;
    public final ImmutableList toFix;
    public final ImmutableList corrections;
    /**
     * Nullable and defaulted to null, while reviewLanguageMode beside it is required and defaults
     * to ReviewLanguage.ENGLISH.
     */
    public final String reviewLanguage;
    public final ReviewLanguage reviewLanguageMode;
    public final ImmutableList fullTranscript;
    /**
     * The mask constructor always sets these five flags to false, so a true value can come only
     * from the full constructor or from copy (bits 25 to 29).
     */
    public final boolean isTranscriptLoading;
    public final boolean transcriptFailed;
    public final boolean hasRecording;
    public final boolean isSaved;
    public final boolean isPlaying;
    /**
     * Required; defaults to PronunciationState.UNKNOWN in the mask constructor and is always
     * carried over unchanged by copy.
     */
    public final PronunciationState pronunciationState;
    /**
     * Nullable; the mask constructor always passes null, and copy selects it with bit 31, the sign
     * bit.
     */
    public final UnsupportedDeviceState pronDeviceUnsupported;
    /**
     * Required. Its default, PracticeSettings.DEFAULT, is chosen by bit 0 of the second mask
     * because this is field index 32 and one int mask holds only bits 0 to 31. copy always keeps
     * the original's value.
     */
    public final PracticeSettings practice;

    public CallSummaryUiState(
            String callId,
            CallPhase phase,
            Level2 persona,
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
            ImmutableList fixes,
            ImmutableList phonemes,
            ImmutableList wordCells,
            ImmutableList transcript,
            String summaryText,
            Integer reviewScore,
            ImmutableList wentWell,
            ImmutableList toFix,
            ImmutableList corrections,
            String reviewLanguage,
            ReviewLanguage reviewLanguageMode,
            ImmutableList fullTranscript,
            boolean isTranscriptLoading,
            boolean transcriptFailed,
            boolean hasRecording,
            boolean isSaved,
            boolean isPlaying,
            PronunciationState pronunciationState,
            UnsupportedDeviceState pronDeviceUnsupported,
            PracticeSettings practice) {
        // Each getClass() call here is only a null check: a null required argument throws
        // NullPointerException before any field is assigned. The fields not checked (phase,
        // persona, agentName, durationDisplay, reviewScore, reviewLanguage, pronDeviceUnsupported)
        // may be null.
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
            Level2 persona,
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
            ImmutableList fixes,
            ImmutableList phonemes,
            ImmutableList wordCells,
            ImmutableList transcript,
            String summaryText,
            Integer reviewScore,
            ImmutableList wentWell,
            ImmutableList toFix,
            ImmutableList corrections,
            String reviewLanguage,
            ReviewLanguage reviewLanguageMode,
            ImmutableList fullTranscript,
            PronunciationState pronunciationState,
            PracticeSettings practice,
            int defaultMask0,
            int defaultMask1) {
        // Bit n of defaultMask0 stands for field index n in declaration order, so 32768 is bit 15
        // (wordCells) and 1073741824 is bit 30 (pronunciationState). Only bits 15, 17 to 24 and 30
        // are read. Every other argument, such as callId or the scores, passes through whatever
        // the mask holds, and the five flags and pronDeviceUnsupported are fixed at false and
        // null. The chosen values still go through the primary constructor's null checks, so an
        // unmasked null summaryText still throws.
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
                (defaultMask0 & 32768) != 0 ? ExtensionsKt.persistentListOf() : wordCells,
                transcript,
                (defaultMask0 & 131072) != 0 ? "" : summaryText,
                (defaultMask0 & 262144) != 0 ? null : reviewScore,
                (defaultMask0 & 524288) != 0 ? ExtensionsKt.persistentListOf() : wentWell,
                (defaultMask0 & 1048576) != 0 ? ExtensionsKt.persistentListOf() : toFix,
                (defaultMask0 & 2097152) != 0 ? ExtensionsKt.persistentListOf() : corrections,
                (defaultMask0 & 4194304) != 0 ? null : reviewLanguage,
                (defaultMask0 & 8388608) != 0 ? ReviewLanguage.ENGLISH : reviewLanguageMode,
                (defaultMask0 & 16777216) != 0 ? ExtensionsKt.persistentListOf() : fullTranscript,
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
     * Example: defaultMask1 = 1 yields PracticeSettings.DEFAULT even when practice is non-null.
     * defaultMask1 = 0 returns practice as given, and a null practice then fails the primary
     * constructor's check. Bits above bit 0 are ignored.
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
            Level2 newPersona,
            String newAgentName,
            String newTopWinPrefix,
            String newTopWinAccent,
            String newTopWinSuffix,
            ImmutableList newFixes,
            ImmutableList newPhonemes,
            ImmutableList newWordCells,
            String newSummaryText,
            ImmutableList newWentWell,
            ImmutableList newToFix,
            ReviewLanguage newReviewLanguageMode,
            ImmutableList newFullTranscript,
            boolean newIsTranscriptLoading,
            boolean newTranscriptFailed,
            boolean newHasRecording,
            boolean newIsSaved,
            boolean newIsPlaying,
            UnsupportedDeviceState newPronDeviceUnsupported,
            int changeMask) {
        // Keep bits use the same numbering as the mask constructor: bit n of changeMask stands for
        // field index n. callId, durationDisplay, transcript, reviewScore, corrections,
        // reviewLanguage, pronunciationState and practice have no parameters and always come from
        // the original.
        String callId = original.callId;
        CallPhase phase;
        // Example: changeMask = 2 keeps the original phase and takes newPersona and newAgentName.
        // Because bits 5 to 9 are clear, it also resets the word count and the three scores to 0
        // and hasPronunciation to false.
        if ((changeMask & 2) != 0) {
            phase = original.phase;
        } else {
            phase = newPhase;
        }
        Level2 persona;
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
        // With changeMask = 32 (bit 5 only), pronouncedWordCount survives while
        // pronunciationScore, accuracyPercent and fluencyPercent become 0. copy cannot set any of
        // these five to a new non-zero value.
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
        ImmutableList fixes;
        if ((changeMask & 8192) != 0) {
            fixes = original.fixes;
        } else {
            fixes = newFixes;
        }
        ImmutableList phonemes;
        if ((changeMask & 16384) != 0) {
            phonemes = original.phonemes;
        } else {
            phonemes = newPhonemes;
        }
        ImmutableList wordCells;
        if ((changeMask & 32768) != 0) {
            wordCells = original.wordCells;
        } else {
            wordCells = newWordCells;
        }
        // Bit 16 (65536) is never tested, so transcript cannot be replaced through copy.
        ImmutableList transcript = original.transcript;
        String summaryText;
        if ((changeMask & 131072) != 0) {
            summaryText = original.summaryText;
        } else {
            summaryText = newSummaryText;
        }
        // Bit 18 is not tested, so reviewScore always keeps the original value, including null.
        Integer reviewScore = original.reviewScore;
        ImmutableList wentWell;
        if ((changeMask & 524288) != 0) {
            wentWell = original.wentWell;
        } else {
            wentWell = newWentWell;
        }
        ImmutableList toFix;
        if ((changeMask & 1048576) != 0) {
            toFix = original.toFix;
        } else {
            toFix = newToFix;
        }
        // Bits 21 and 22 are not tested, so corrections and reviewLanguage are always carried
        // over.
        ImmutableList corrections = original.corrections;
        String reviewLanguage = original.reviewLanguage;
        ReviewLanguage reviewLanguageMode;
        if ((changeMask & 8388608) != 0) {
            reviewLanguageMode = original.reviewLanguageMode;
        } else {
            reviewLanguageMode = newReviewLanguageMode;
        }
        ImmutableList fullTranscript;
        if ((changeMask & 16777216) != 0) {
            fullTranscript = original.fullTranscript;
        } else {
            fullTranscript = newFullTranscript;
        }
        // The flags use bits 25 to 29. A clear bit takes the new boolean, so changeMask = 0 sets
        // all five from the arguments.
        boolean isTranscriptLoading = (changeMask & 33554432) != 0 ? original.isTranscriptLoading : newIsTranscriptLoading;
        boolean transcriptFailed = (changeMask & 67108864) != 0 ? original.transcriptFailed : newTranscriptFailed;
        boolean hasRecording = (changeMask & 134217728) != 0 ? original.hasRecording : newHasRecording;
        boolean isSaved = (changeMask & 268435456) != 0 ? original.isSaved : newIsSaved;
        boolean isPlaying = (changeMask & 536870912) != 0 ? original.isPlaying : newIsPlaying;
        PronunciationState pronunciationState = original.pronunciationState;
        UnsupportedDeviceState pronDeviceUnsupported;
        // Bit 31 is the sign bit, hence Integer.MIN_VALUE (0x80000000) as the test value; any
        // negative changeMask keeps the original pronDeviceUnsupported.
        if ((changeMask & Integer.MIN_VALUE) != 0) {
            pronDeviceUnsupported = original.pronDeviceUnsupported;
        } else {
            pronDeviceUnsupported = newPronDeviceUnsupported;
        }
        PracticeSettings practice = original.practice;
        // The null checks run only after every value is chosen, so a null new argument fails only
        // when its keep bit is clear. For example, newPhase = null with bit 1 set passes as long
        // as original.phase is non-null. A null original has already failed earlier, when its
        // callId was read.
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
        // The primary constructor repeats the required-field null checks on the chosen values.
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
     * Returns true as soon as one source has material: a non-blank summaryText, a non-empty
     * corrections, wentWell, toFix or fullTranscript list, or hasPronunciation. fixes, phonemes,
     * wordCells and transcript are not consulted, so a state holding only those returns false.
     * Example: a summaryText of three spaces, every checked list empty and hasPronunciation false
     * gives false, because isBlank treats whitespace-only text as blank.
     */
    public final boolean hasContent() {
        return !StringsKt.isBlank(summaryText)
                || !corrections.isEmpty()
                || !wentWell.isEmpty()
                || !toFix.isEmpty()
                || !fullTranscript.isEmpty()
                || hasPronunciation;
    }

    @Override
    public boolean equals(Object o) {
        // For the same instance, returns true without walking the fields.
        if (this == o) {
            return true;
        }
        // Also rejects null, which is never an instance of any class.
        if (!(o instanceof CallSummaryUiState)) {
            return false;
        }
        CallSummaryUiState other = (CallSummaryUiState) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(callId, other.callId)) {
            return false;
        }
        if (!Intrinsics.areEqual(phase, other.phase)) {
            return false;
        }
        // persona is compared with ==, that is by identity; reviewLanguageMode and
        // pronunciationState below are compared the same way.
        if (persona != other.persona) {
            return false;
        }
        if (!Intrinsics.areEqual(agentName, other.agentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(durationDisplay, other.durationDisplay)) {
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
        if (!Intrinsics.areEqual(topWinPrefix, other.topWinPrefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(topWinAccent, other.topWinAccent)) {
            return false;
        }
        if (!Intrinsics.areEqual(topWinSuffix, other.topWinSuffix)) {
            return false;
        }
        if (!Intrinsics.areEqual(fixes, other.fixes)) {
            return false;
        }
        if (!Intrinsics.areEqual(phonemes, other.phonemes)) {
            return false;
        }
        if (!Intrinsics.areEqual(wordCells, other.wordCells)) {
            return false;
        }
        if (!Intrinsics.areEqual(transcript, other.transcript)) {
            return false;
        }
        if (!Intrinsics.areEqual(summaryText, other.summaryText)) {
            return false;
        }
        // reviewScore is a boxed Integer, so areEqual compares values. Two separately boxed 500s
        // are equal here, even though == on them could be false outside the Integer cache range of
        // -128 to 127.
        if (!Intrinsics.areEqual(reviewScore, other.reviewScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(wentWell, other.wentWell)) {
            return false;
        }
        if (!Intrinsics.areEqual(toFix, other.toFix)) {
            return false;
        }
        if (!Intrinsics.areEqual(corrections, other.corrections)) {
            return false;
        }
        if (!Intrinsics.areEqual(reviewLanguage, other.reviewLanguage)) {
            return false;
        }
        if (reviewLanguageMode != other.reviewLanguageMode) {
            return false;
        }
        if (!Intrinsics.areEqual(fullTranscript, other.fullTranscript)) {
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
        if (!Intrinsics.areEqual(pronDeviceUnsupported, other.pronDeviceUnsupported)) {
            return false;
        }
        // A field added to the class must also be added here and to hashCode; otherwise states
        // that differ only in that field would compare equal.
        if (!Intrinsics.areEqual(practice, other.practice)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all 33 fields with multiplier 31, in the same order equals checks them.
        // Objects.hashCode gives 0 for null, Integer.hashCode returns the value itself, and
        // Boolean.hashCode gives 1231 for true and 1237 for false. int overflow wraps around.
        // Example: isPlaying is followed by three more fields, so two states differing only in
        // isPlaying differ by (1237 - 1231) * 31^3 = 6 * 29791 = 178746, modulo 2^32.
        int result = Objects.hashCode(this.callId);
        result = result * 31 + Objects.hashCode(this.phase);
        result = result * 31 + Objects.hashCode(this.persona);
        result = result * 31 + Objects.hashCode(this.agentName);
        result = result * 31 + Objects.hashCode(this.durationDisplay);
        result = result * 31 + Integer.hashCode(this.pronouncedWordCount);
        result = result * 31 + Boolean.hashCode(this.hasPronunciation);
        result = result * 31 + Integer.hashCode(this.pronunciationScore);
        result = result * 31 + Integer.hashCode(this.accuracyPercent);
        result = result * 31 + Integer.hashCode(this.fluencyPercent);
        result = result * 31 + Objects.hashCode(this.topWinPrefix);
        result = result * 31 + Objects.hashCode(this.topWinAccent);
        result = result * 31 + Objects.hashCode(this.topWinSuffix);
        result = result * 31 + Objects.hashCode(this.fixes);
        result = result * 31 + Objects.hashCode(this.phonemes);
        result = result * 31 + Objects.hashCode(this.wordCells);
        result = result * 31 + Objects.hashCode(this.transcript);
        result = result * 31 + Objects.hashCode(this.summaryText);
        result = result * 31 + Objects.hashCode(this.reviewScore);
        result = result * 31 + Objects.hashCode(this.wentWell);
        result = result * 31 + Objects.hashCode(this.toFix);
        result = result * 31 + Objects.hashCode(this.corrections);
        result = result * 31 + Objects.hashCode(this.reviewLanguage);
        result = result * 31 + Objects.hashCode(this.reviewLanguageMode);
        result = result * 31 + Objects.hashCode(this.fullTranscript);
        result = result * 31 + Boolean.hashCode(this.isTranscriptLoading);
        result = result * 31 + Boolean.hashCode(this.transcriptFailed);
        result = result * 31 + Boolean.hashCode(this.hasRecording);
        result = result * 31 + Boolean.hashCode(this.isSaved);
        result = result * 31 + Boolean.hashCode(this.isPlaying);
        result = result * 31 + Objects.hashCode(this.pronunciationState);
        result = result * 31 + Objects.hashCode(this.pronDeviceUnsupported);
        result = result * 31 + Objects.hashCode(this.practice);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order; lists print through their own
        // toString, and nulls print as null.
        return "CallSummaryUiState(callId=" + this.callId + ", phase=" + this.phase + ", persona=" + this.persona + ", agentName=" + this.agentName + ", durationDisplay=" + this.durationDisplay + ", pronouncedWordCount=" + this.pronouncedWordCount + ", hasPronunciation=" + this.hasPronunciation + ", pronunciationScore=" + this.pronunciationScore + ", accuracyPercent=" + this.accuracyPercent + ", fluencyPercent=" + this.fluencyPercent + ", topWinPrefix=" + this.topWinPrefix + ", topWinAccent=" + this.topWinAccent + ", topWinSuffix=" + this.topWinSuffix + ", fixes=" + this.fixes + ", phonemes=" + this.phonemes + ", wordCells=" + this.wordCells + ", transcript=" + this.transcript + ", summaryText=" + this.summaryText + ", reviewScore=" + this.reviewScore + ", wentWell=" + this.wentWell + ", toFix=" + this.toFix + ", corrections=" + this.corrections + ", reviewLanguage=" + this.reviewLanguage + ", reviewLanguageMode=" + this.reviewLanguageMode + ", fullTranscript=" + this.fullTranscript + ", isTranscriptLoading=" + this.isTranscriptLoading + ", transcriptFailed=" + this.transcriptFailed + ", hasRecording=" + this.hasRecording + ", isSaved=" + this.isSaved + ", isPlaying=" + this.isPlaying + ", pronunciationState=" + this.pronunciationState + ", pronDeviceUnsupported=" + this.pronDeviceUnsupported + ", practice=" + this.practice + ")";
    }
}
