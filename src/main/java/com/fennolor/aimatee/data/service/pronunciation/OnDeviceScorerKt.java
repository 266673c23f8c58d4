package com.fennolor.aimatee.data.service.pronunciation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import timber.log.Timber;

import unnamed.PronSurface;
import unnamed.Cancelled;
import unnamed.CoroutineErrors;
import unnamed.PronNoSpeech;
import unnamed.EngineOutcome;
import unnamed.EngineSuccess;
import unnamed.ErrorKind;
import unnamed.PronFailed;
import unnamed.FailureResult;
import unnamed.JsonMapBuilder;
import unnamed.LocalPronunciation;
import unnamed.LocalWord;
import unnamed.MistakeType;
import unnamed.NoSpeech;
import unnamed.PhonemeEntry;
import unnamed.PhonemeResult;
import unnamed.PronunciationResult;
import unnamed.ScoreOutcome;
import unnamed.PronScored;
import unnamed.SessionType;
import unnamed.Skipped;
import unnamed.Unsupported;
import unnamed.PronUnsupported;
import unnamed.ModelSkipReason;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import unnamed.WordResult;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Mapping from on-device engine results to domain types and to the JSON record
 * of a scored attempt.
 */
public final class OnDeviceScorerKt {
    /**
     * The cause walk stops after 8 throwables, so a cyclic or very long cause chain still ends.
     */
    private static final int MAX_CAUSE_DEPTH = 8;
    /**
     * Substrings that mark native-allocation memory pressure in a Throwable's
     * chain (lowercase; matched against the lowercased message in [isMemoryFailure]).
     */
    private static final List<String> MEMORY_FAILURE_MARKERS = CollectionsKt.listOf(
            new String[]{"out of memory", "bad_alloc", "failed to allocate", "cannot allocate"}
    );

    /**
     * Returns true if any of the first 8 throwables in the chain is an OutOfMemoryError or has a
     * message containing a marker. A null error gives false.
     */
    public static final boolean isMemoryFailure(Throwable error) {
        int depth = 0;
        for (Throwable current = error; current != null && depth < MAX_CAUSE_DEPTH; current = current.getCause(), depth++) {
            if (current instanceof OutOfMemoryError) {
                return true;
            }
            String message = current.getMessage();
            // Lowercasing uses Locale.ROOT so matching does not change with the device locale. A
            // null message becomes "", which matches no marker.
            String lowered = message != null ? message.toLowerCase(Locale.ROOT) : null;
            if (lowered == null) {
                lowered = "";
            }
            for (String marker : MEMORY_FAILURE_MARKERS) {
                if (StringsKt.contains(lowered, marker, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A success gives a ScoredResult with the domain score and the JSON record. NoSpeech and
     * Skipped both give EmptyScore. Unsupported, Cancelled and FailureResult map to their own
     * score types.
     */
    public static final ScoreOutcome mapEngineResult(EngineOutcome engineOutcome, OnDeviceScorer.DeviceInfo info) {
        engineOutcome.getClass();
        info.getClass();
        if (engineOutcome instanceof EngineSuccess) {
            EngineSuccess engineSuccess = (EngineSuccess) engineOutcome;
            PronunciationResult result = engineSuccess.result;
            String trimError = engineSuccess.warning;
            // A trim warning does not fail scoring. It is only logged, and the result is still
            // used.
            if (trimError != null) {
                Timber.d("Silero VAD failed, trimmed by energy only: %s", trimError);
            }
            LocalPronunciation score = toLocal(result);
            String model = info.getModel();
            int ramMb = info.getRamMb();
            String abi = info.getAbi();
            int threads = engineSuccess.threads;
            // The record is built from the raw engine result, not from toLocal's copy, so fields
            // toLocal drops are still recorded.
            JsonMapBuilder recorder = new JsonMapBuilder(14);
            recorder.put("engine", JsonElementKt.JsonPrimitive(result.engine));
            recorder.put("engine_version", JsonElementKt.JsonPrimitive(result.engineVersion));
            recorder.put("calibration_version", JsonElementKt.JsonPrimitive(result.calibrationVersion));
            recorder.put("ref_hash", JsonElementKt.JsonPrimitive(result.refHash));
            recorder.put("accuracy_score", JsonElementKt.JsonPrimitive(Double.valueOf(result.accuracyScore)));
            recorder.put("fluency_score", JsonElementKt.JsonPrimitive(Double.valueOf(result.fluencyScore)));
            recorder.put("completeness_score", JsonElementKt.JsonPrimitive(Double.valueOf(result.completenessScore)));
            recorder.put("prosody_score", JsonElementKt.JsonPrimitive(Double.valueOf(result.prosodyScore)));
            recorder.put("pron_score", JsonElementKt.JsonPrimitive(Double.valueOf(result.pronScore)));
            recorder.put("recognized_text", JsonElementKt.JsonPrimitive(result.recognizedText));
            recorder.put("wrong_sentence", JsonElementKt.JsonPrimitive(result.wrongSentence));
            recorder.put("extra_words", JsonElementKt.JsonPrimitive(result.extraWords));
            recorder.put("audio_ms", JsonElementKt.JsonPrimitive(result.audioMs));
            recorder.put("trim_offset_ms", JsonElementKt.JsonPrimitive(result.trimOffsetMs));
            recorder.put("latency_ms", JsonElementKt.JsonPrimitive(result.latencyMs));
            Iterable<WordResult> words = result.words;
            ArrayList wordJsons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
            for (WordResult wordResult : words) {
                JsonMapBuilder wordJson = new JsonMapBuilder(14);
                wordJson.put("word", JsonElementKt.JsonPrimitive(wordResult.word));
                wordJson.put("scored", JsonElementKt.JsonPrimitive(wordResult.scored));
                wordJson.put("accuracy", JsonElementKt.JsonPrimitive(wordResult.accuracy));
                wordJson.put("error_type", JsonElementKt.JsonPrimitive(wordResult.errorType.label));
                ArrayList phonemeJsons = new ArrayList<>();
                for (PhonemeEntry phonemeEntry : wordResult.phonemes) {
                    Map phonemeJson = new LinkedHashMap<>();
                    phonemeJson.put("phoneme", JsonElementKt.JsonPrimitive(phonemeEntry.phoneme));
                    phonemeJson.put("accuracy", JsonElementKt.JsonPrimitive(phonemeEntry.accuracy));
                    phonemeJsons.add(new JsonObject(phonemeJson));
                }
                wordJson.put("phonemes", new JsonArray(phonemeJsons));
                // Syllables are always an empty array, so the key is present in every word.
                wordJson.put("syllables", new JsonArray(CollectionsKt.emptyList()));
                Integer num = wordResult.offsetMs;
                // With no offset the key is left out, not written as null. duration_ms below is
                // still written, unlike in toLocal.
                if (num != null) {
                    wordJson.put("offset_ms", JsonElementKt.JsonPrimitive(num));
                }
                wordJson.put("duration_ms", JsonElementKt.JsonPrimitive(Integer.valueOf(wordResult.durationMs)));
                wordJson.put("break_before_ms", JsonElementKt.JsonPrimitive(wordResult.breakBeforeMs));
                Map wordValues = (Map) wordJson.values;
                wordJsons.add(new JsonObject(wordValues));
            }
            recorder.put("words", new JsonArray(wordJsons));
            Map features = result.features;
            int capacity = MapsKt.mapCapacity(features.size());
            Map featureJson = new LinkedHashMap<>(capacity);
            for (Map.Entry entry : (Set<Map.Entry>) features.entrySet()) {
                featureJson.put(entry.getKey(), JsonElementKt.JsonPrimitive((Number) entry.getValue()));
            }
            recorder.put("features", new JsonObject(featureJson));
            // model and abi are omitted when null. ram_mb and threads are always present.
            Map device = new LinkedHashMap<>();
            if (model != null) {
                device.put("model", JsonElementKt.JsonPrimitive(model));
            }
            device.put("ram_mb", JsonElementKt.JsonPrimitive(Integer.valueOf(ramMb)));
            if (abi != null) {
                device.put("abi", JsonElementKt.JsonPrimitive(abi));
            }
            device.put("threads", JsonElementKt.JsonPrimitive(Integer.valueOf(threads)));
            recorder.put("device", new JsonObject(device));
            Map recorderValues = (Map) recorder.values;
            JsonObject jsonObject = new JsonObject(recorderValues);
            String inputJson = jsonObject.toString();
            return new PronScored(score, inputJson);
        }
        // NoSpeech and Skipped both fall through to EmptyScore below.
        if (!engineOutcome.equals(NoSpeech.INSTANCE) && !engineOutcome.equals(Skipped.INSTANCE)) {
            if (engineOutcome.equals(Unsupported.INSTANCE)) {
                return new PronUnsupported(ModelSkipReason.NO_MODEL);
            }
            if (engineOutcome.equals(Cancelled.INSTANCE)) {
                return new PronFailed(null);
            }
            if (engineOutcome instanceof FailureResult) {
                return new PronFailed(((FailureResult) engineOutcome).exception);
            }
            // Any outcome type not matched above reaches this branch.
            CoroutineErrors.unreachable();
            return null;
        }
        return PronNoSpeech.INSTANCE;
    }

    /**
     * Maps by ErrorKind declaration order 0 to 5. Reordering those constants silently changes the
     * mapping, and added ones reach the default branch.
     */
    private static final MistakeType toDomain(ErrorKind errorKind) {
        switch (errorKind.ordinal()) {
            case 0:
                return MistakeType.NONE;
            case 1:
                return MistakeType.OMISSION;
            case 2:
                return MistakeType.MISPRONUNCIATION;
            case 3:
                return MistakeType.UNEXPECTED_BREAK;
            case 4:
                return MistakeType.MISSING_BREAK;
            case 5:
                return MistakeType.MONOTONE;
            default:
                CoroutineErrors.unreachable();
                return null;
        }
    }

    /**
     * Maps by AttemptSource declaration order: 0 shadowing, 1 DM voice memo, 2 voice call, 3
     * meeting. Reordering the constants changes the result.
     */
    static final SessionType toEngine(PronSurface attemptSource) {
        int ordinal = attemptSource.ordinal();
        if (ordinal == 0) {
            return SessionType.SHADOWING;
        }
        if (ordinal == 1) {
            return SessionType.DM_VOICE_MEMO;
        }
        if (ordinal == 2) {
            return SessionType.VOICE_CALL;
        }
        if (ordinal != 3) {
            CoroutineErrors.unreachable();
            return null;
        }
        return SessionType.MEETING;
    }

    /**
     * Copies the scores and per-word data into domain types, keeping word and phoneme order.
     */
    public static final LocalPronunciation toLocal(PronunciationResult result) {
        result.getClass();
        double accuracyScore = result.accuracyScore;
        double fluencyScore = result.fluencyScore;
        double completenessScore = result.completenessScore;
        double prosodyScore = result.prosodyScore;
        double pronScore = result.pronScore;
        Iterable<WordResult> words = result.words;
        ArrayList<LocalWord> localWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
        for (WordResult word : words) {
            String text = word.word;
            boolean scored = word.scored;
            Integer accuracy = word.accuracy;
            MistakeType mistakeType = toDomain(word.errorType);
            Iterable<PhonemeEntry> phonemeEntries = word.phonemes;
            ArrayList<PhonemeResult> phonemes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phonemeEntries, 10));
            for (PhonemeEntry phonemeEntry : phonemeEntries) {
                phonemes.add(new PhonemeResult(phonemeEntry.phoneme, phonemeEntry.accuracy));
            }
            ImmutableList phonemeList = ExtensionsKt.toImmutableList(phonemes);
            Integer offsetMs = word.offsetMs;
            // A duration is only kept when the word has an offset.
            Integer durationMs = offsetMs == null ? null : Integer.valueOf(word.durationMs);
            Integer breakBeforeMs = word.breakBeforeMs;
            localWords.add(new LocalWord(text, scored, accuracy, mistakeType, phonemeList, offsetMs, durationMs, breakBeforeMs));
        }
        ImmutableList wordList = ExtensionsKt.toImmutableList(localWords);
        boolean wrongSentence = result.wrongSentence;
        int extraWords = result.extraWords;
        String recognizedText = result.recognizedText;
        int audioMs = result.audioMs;
        String engine = result.engine;
        String engineVersion = result.engineVersion;
        String calibrationVersion = result.calibrationVersion;
        return new LocalPronunciation(accuracyScore, fluencyScore, completenessScore, prosodyScore, pronScore, wordList,
                wrongSentence, extraWords, recognizedText, audioMs, engine, engineVersion, calibrationVersion);
    }
}
