package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import unnamed.ConversationKinds;
import unnamed.ConversationKind;
import unnamed.MistakeType;
import unnamed.PhonemeResult;
import unnamed.PronunciationTurn;
import unnamed.PronunciationWordScore;
import unnamed.ScriptMode;
import unnamed.SyllableDomain;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

/**
 * Each property's position in the descriptor fixes its index from 0 to 20. That same index selects
 * its mask bit, its childSerializers slot and its lazyChildSerializers slot, so adding or moving a
 * property means changing all four together.
 */
@Serializable
public final class PronunciationDto {
    /**
     * Gives callers the serializer singleton through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Has one slot per property index, 21 in all. Only slot 11, the words list, holds a Lazy; the
     * others stay null because their serializers are plain singletons used directly.
     */
    public static final Lazy[] lazyChildSerializers;
    /**
     * Required element 0, turn_id; the mask constructor throws when it is absent.
     */
    public final String turnId;
    /**
     * Required element 1, source_id; like turnId, it is always written by serialize.
     */
    public final String sourceId;
    /**
     * surface and mode default to the empty string when absent, and serialize omits them when they
     * are empty.
     */
    public final String surface;
    public final String mode;
    public final String referenceText;
    public final String recognizedText;
    /**
     * Each score defaults to 0.0 when absent, and serialize skips any score that Double.compare
     * finds equal to 0.0.
     */
    public final double accuracyScore;
    public final double fluencyScore;
    public final double completenessScore;
    public final double prosodyScore;
    public final double pronScore;
    /**
     * Holds the raw PronunciationWordDto entries, read and written with the list serializer in
     * lazyChildSerializers[11]; absent input gives an empty list.
     */
    public final List words;
    public final double audioSeconds;
    public final Long ts;
    public final String createdAt;
    public final Integer clientSeq;
    public final String engine;
    public final String engineVersion;
    public final String calibrationVersion;
    /**
     * Like the other nullable wrappers, this is null when absent and is passed to the domain turn
     * unchanged.
     */
    public final Boolean wrongSentence;
    public final Integer extraWords;

    static {
        // With PUBLICATION mode, concurrent first readers may each run this factory, but every
        // reader then sees the single value that was published first.
        Function0 factory = () -> new ArrayListSerializer(PronunciationWordDto.$serializer.INSTANCE);
        // The Lazy sits at index 11 to match the words element; the codec methods read only
        // lazies[11], so a Lazy in any other slot would never be used.
        lazyChildSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null, null, null, null, null, null, null, null, null};
    }

    // Bit n of seenMask tells whether property n was present in the input.
    public PronunciationDto(int seenMask, String turnId, String sourceId, String surface, String mode,
            String referenceText, String recognizedText, double accuracyScore, double fluencyScore,
            double completenessScore, double prosodyScore, double pronScore, List words, double audioSeconds,
            Long ts, String createdAt, Integer clientSeq, String engine, String engineVersion,
            String calibrationVersion, Boolean wrongSentence, Integer extraWords) {
        // Bits 0 and 1 are turn_id and source_id, so both must be set. A mask of 11 (turn_id,
        // source_id and mode) passes; a mask of 1 with only turn_id gives 1 & 3 = 1 and throws,
        // naming the missing elements from the descriptor.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.turnId = turnId;
        this.sourceId = sourceId;
        // Every optional property below follows this pattern: a clear bit means the element was
        // absent, and the field takes its default whatever the matching argument holds. With mask
        // 11, bit 4 is clear, so surface becomes "".
        if ((seenMask & 4) == 0) {
            this.surface = "";
        } else {
            this.surface = surface;
        }
        if ((seenMask & 8) == 0) {
            this.mode = "";
        } else {
            this.mode = mode;
        }
        if ((seenMask & 0x10) == 0) {
            this.referenceText = null;
        } else {
            this.referenceText = referenceText;
        }
        if ((seenMask & 0x20) == 0) {
            this.recognizedText = "";
        } else {
            this.recognizedText = recognizedText;
        }
        if ((seenMask & 0x40) == 0) {
            this.accuracyScore = 0.0;
        } else {
            this.accuracyScore = accuracyScore;
        }
        if ((seenMask & 0x80) == 0) {
            this.fluencyScore = 0.0;
        } else {
            this.fluencyScore = fluencyScore;
        }
        if ((seenMask & 0x100) == 0) {
            this.completenessScore = 0.0;
        } else {
            this.completenessScore = completenessScore;
        }
        if ((seenMask & 0x200) == 0) {
            this.prosodyScore = 0.0;
        } else {
            this.prosodyScore = prosodyScore;
        }
        if ((seenMask & 0x400) == 0) {
            this.pronScore = 0.0;
        } else {
            this.pronScore = pronScore;
        }
        // Absent words get the empty list from CollectionsKt, which serialize later compares
        // against to decide whether to write the element.
        this.words = (seenMask & 0x800) == 0 ? CollectionsKt.emptyList() : words;
        if ((seenMask & 0x1000) == 0) {
            this.audioSeconds = 0.0;
        } else {
            this.audioSeconds = audioSeconds;
        }
        if ((seenMask & 0x2000) == 0) {
            this.ts = null;
        } else {
            this.ts = ts;
        }
        if ((seenMask & 0x4000) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((0x8000 & seenMask) == 0) {
            this.clientSeq = null;
        } else {
            this.clientSeq = clientSeq;
        }
        if ((0x10000 & seenMask) == 0) {
            this.engine = null;
        } else {
            this.engine = engine;
        }
        if ((0x20000 & seenMask) == 0) {
            this.engineVersion = null;
        } else {
            this.engineVersion = engineVersion;
        }
        if ((0x40000 & seenMask) == 0) {
            this.calibrationVersion = null;
        } else {
            this.calibrationVersion = calibrationVersion;
        }
        if ((0x80000 & seenMask) == 0) {
            this.wrongSentence = null;
        } else {
            this.wrongSentence = wrongSentence;
        }
        // Bit 20 belongs to the last property. Returning here leaves extraWords null and skips the
        // assignment after the block.
        if ((seenMask & 0x100000) == 0) {
            this.extraWords = null;
            return;
        }
        this.extraWords = extraWords;
    }

    /**
     * Builds the domain turn field by field without changing this record, copying each nested list
     * into an immutable list.
     */
    public final PronunciationTurn toDomain() {
        ScriptMode scriptMode;
        String refText;

        // The surface text, including its empty default, is interpreted entirely by
        // ConversationKinds.parseMeetingType.
        ConversationKind meetingType = ConversationKinds.parseMeetingType(surface);
        // Upper-casing with Locale.ROOT makes the match case-insensitive without locale-specific
        // casing rules, so "scripted" and "Scripted" both become SCRIPTED.
        String s = mode.toUpperCase(Locale.ROOT);

        switch (s) {
            case "SCRIPTED":
                scriptMode = ScriptMode.SCRIPTED;
                break;
            // Any other value, including the empty default, maps to UNSCRIPTED; "free", for
            // example, gives UNSCRIPTED.
            default:
                scriptMode = ScriptMode.UNSCRIPTED;
                break;
        }

        String _refText = referenceText;
        // An empty reference text is treated like a missing one, so the domain turn sees null for
        // both "" and null.
        if (_refText != null && _refText.length() > 0) {
            refText = _refText;
        } else {
            refText = null;
        }

        Iterable wordDtos = words;
        // collectionSizeOrDefault presizes the list with the source size when the source is a
        // Collection, and with 10 otherwise.
        ArrayList wordScores = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wordDtos, 10));
        for (PronunciationWordDto wordDto : (Iterable<PronunciationWordDto>) wordDtos) {
            String word = wordDto.word;
            double accuracy = wordDto.accuracy;
            String errorType = wordDto.errorType;
            MistakeType mistakeType;
            // Error labels are matched exactly and case-sensitively, so "mispronunciation" in
            // lower case, or any unknown label, becomes MistakeType.NONE.
            switch (errorType) {
                case "MissingBreak":
                    mistakeType = MistakeType.MISSING_BREAK;
                    break;
                case "Monotone":
                    mistakeType = MistakeType.MONOTONE;
                    break;
                case "Mispronunciation":
                    mistakeType = MistakeType.MISPRONUNCIATION;
                    break;
                case "UnexpectedBreak":
                    mistakeType = MistakeType.UNEXPECTED_BREAK;
                    break;
                case "Omission":
                    mistakeType = MistakeType.OMISSION;
                    break;
                case "Insertion":
                    mistakeType = MistakeType.INSERTION;
                    break;
                default:
                    mistakeType = MistakeType.NONE;
                    break;
            }
            // Phonemes and syllables are mapped in their source order, each keeping its text and
            // accuracy pair.
            Iterable phonemeDtos = wordDto.phonemes;
            ArrayList phonemes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phonemeDtos, 10));
            for (PronunciationPhonemeDto phonemeDto : (Iterable<PronunciationPhonemeDto>) phonemeDtos) {
                phonemes.add(new PhonemeResult(phonemeDto.phoneme, phonemeDto.accuracy));
            }
            ImmutableList phonemeList = ExtensionsKt.toImmutableList(phonemes);
            Iterable syllableDtos = wordDto.syllables;
            ArrayList syllables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(syllableDtos, 10));
            for (PronunciationSyllableDto syllableDto : (Iterable<PronunciationSyllableDto>) syllableDtos) {
                syllables.add(new SyllableDomain(syllableDto.syllable, syllableDto.accuracy));
            }
            ImmutableList syllableList = ExtensionsKt.toImmutableList(syllables);
            Long offsetMs = wordDto.offsetMs;
            Long durationMs = wordDto.durationMs;
            // Offset and duration are passed through as nullable Longs without conversion; the
            // last two arguments are the same for every word.
            wordScores.add(new PronunciationWordScore(word, accuracy, mistakeType, phonemeList, syllableList,
                    offsetMs, durationMs, true, null));
        }
        ImmutableList wordList = ExtensionsKt.toImmutableList(wordScores);

        // Without ts, the timestamp comes from createdAt, else 0.
        Long tsValue = this.ts;
        long timestamp;
        // A present ts wins even when createdAt is also set; createdAt is only parsed when ts is
        // null.
        if (tsValue == null) {
            String created = this.createdAt;
            if (created != null) {
                tsValue = AppHelpers.parseDateToEpochMillis(created);
            } else {
                tsValue = null;
            }
            // A null createdAt, or a null result from the parser, leaves tsValue null, so the
            // timestamp becomes 0L and the domain timestamp is never null.
            if (tsValue == null) {
                timestamp = 0L;
            } else {
                timestamp = tsValue;
            }
        } else {
            timestamp = tsValue;
        }

        // The argument order must match PronunciationTurn's constructor. The resolved long
        // replaces ts, and createdAt, engineVersion and calibrationVersion are not passed.
        return new PronunciationTurn(turnId, sourceId, meetingType, scriptMode, refText, recognizedText,
                accuracyScore, fluencyScore, completenessScore, prosodyScore, pronScore, wordList, audioSeconds,
                timestamp, clientSeq, engine, extraWords, wrongSentence);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all 21 properties. Doubles use Double.compare, so NaN equals NaN and 0.0
        // differs from -0.0, which agrees with the Double.hashCode used in hashCode.
        if (this == other) return true;
        if (!(other instanceof PronunciationDto)) return false;
        PronunciationDto dto = (PronunciationDto) other;
        if (!Intrinsics.areEqual(turnId, dto.turnId)) return false;
        if (!Intrinsics.areEqual(sourceId, dto.sourceId)) return false;
        if (!Intrinsics.areEqual(surface, dto.surface)) return false;
        if (!Intrinsics.areEqual(mode, dto.mode)) return false;
        if (!Intrinsics.areEqual(referenceText, dto.referenceText)) return false;
        if (!Intrinsics.areEqual(recognizedText, dto.recognizedText)) return false;
        if (Double.compare(accuracyScore, dto.accuracyScore) != 0) return false;
        if (Double.compare(fluencyScore, dto.fluencyScore) != 0) return false;
        if (Double.compare(completenessScore, dto.completenessScore) != 0) return false;
        if (Double.compare(prosodyScore, dto.prosodyScore) != 0) return false;
        if (Double.compare(pronScore, dto.pronScore) != 0) return false;
        if (!Intrinsics.areEqual(words, dto.words)) return false;
        if (Double.compare(audioSeconds, dto.audioSeconds) != 0) return false;
        if (!Intrinsics.areEqual(ts, dto.ts)) return false;
        if (!Intrinsics.areEqual(createdAt, dto.createdAt)) return false;
        if (!Intrinsics.areEqual(clientSeq, dto.clientSeq)) return false;
        if (!Intrinsics.areEqual(engine, dto.engine)) return false;
        if (!Intrinsics.areEqual(engineVersion, dto.engineVersion)) return false;
        if (!Intrinsics.areEqual(calibrationVersion, dto.calibrationVersion)) return false;
        if (!Intrinsics.areEqual(wrongSentence, dto.wrongSentence)) return false;
        if (!Intrinsics.areEqual(extraWords, dto.extraWords)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same 21 properties in declaration order with the usual multiplier of 31; null
        // fields add 0 through Objects.hashCode, and overflow wraps as int arithmetic does.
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
        result = result * 31 + Objects.hashCode(this.ts);
        result = result * 31 + Objects.hashCode(this.createdAt);
        result = result * 31 + Objects.hashCode(this.clientSeq);
        result = result * 31 + Objects.hashCode(this.engine);
        result = result * 31 + Objects.hashCode(this.engineVersion);
        result = result * 31 + Objects.hashCode(this.calibrationVersion);
        result = result * 31 + Objects.hashCode(this.wrongSentence);
        result = result * 31 + Objects.hashCode(this.extraWords);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every property in declaration order; words prints through the list's own toString.
        return "PronunciationDto(turnId=" + this.turnId + ", sourceId=" + this.sourceId + ", surface=" + this.surface + ", mode=" + this.mode + ", referenceText=" + this.referenceText + ", recognizedText=" + this.recognizedText + ", accuracyScore=" + this.accuracyScore + ", fluencyScore=" + this.fluencyScore + ", completenessScore=" + this.completenessScore + ", prosodyScore=" + this.prosodyScore + ", pronScore=" + this.pronScore + ", words=" + this.words + ", audioSeconds=" + this.audioSeconds + ", ts=" + this.ts + ", createdAt=" + this.createdAt + ", clientSeq=" + this.clientSeq + ", engine=" + this.engine + ", engineVersion=" + this.engineVersion + ", calibrationVersion=" + this.calibrationVersion + ", wrongSentence=" + this.wrongSentence + ", extraWords=" + this.extraWords + ")";
    }

    /**
     * Is the single codec for this type. serialize and deserialize walk the elements by descriptor
     * index, and childSerializers supplies the serializer for each index in the same order.
     */
    public static final class $serializer implements GeneratedSerializer<PronunciationDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the full class path, and 21 equals the number of addElement calls
            // below. The boolean marks an element optional, so only turn_id and source_id are
            // required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationDto", INSTANCE, 21);
            generatedDescriptor.addElement("turn_id", false);
            generatedDescriptor.addElement("source_id", false);
            generatedDescriptor.addElement("surface", true);
            generatedDescriptor.addElement("mode", true);
            generatedDescriptor.addElement("reference_text", true);
            generatedDescriptor.addElement("recognized_text", true);
            generatedDescriptor.addElement("accuracy_score", true);
            generatedDescriptor.addElement("fluency_score", true);
            generatedDescriptor.addElement("completeness_score", true);
            generatedDescriptor.addElement("prosody_score", true);
            generatedDescriptor.addElement("pron_score", true);
            generatedDescriptor.addElement("words", true);
            generatedDescriptor.addElement("audio_seconds", true);
            generatedDescriptor.addElement("ts", true);
            generatedDescriptor.addElement("created_at", true);
            generatedDescriptor.addElement("client_seq", true);
            generatedDescriptor.addElement("engine", true);
            generatedDescriptor.addElement("engine_version", true);
            generatedDescriptor.addElement("calibration_version", true);
            generatedDescriptor.addElement("wrong_sentence", true);
            generatedDescriptor.addElement("extra_words", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazies = PronunciationDto.lazyChildSerializers;
            // Slots must follow the descriptor indices. Elements 4 and 13 to 20 get nullable
            // wrappers and accept an explicit null in input; the rest do not.
            Object[] serializers = new KSerializer[21];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = stringSerializer;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            serializers[6] = doubleSerializer;
            serializers[7] = doubleSerializer;
            serializers[8] = doubleSerializer;
            serializers[9] = doubleSerializer;
            serializers[10] = doubleSerializer;
            // Reading lazies[11] here builds the list serializer the first time any caller asks
            // for it.
            serializers[11] = lazies[11].getValue();
            serializers[12] = doubleSerializer;
            serializers[13] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[14] = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[15] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[16] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[17] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[18] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[19] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            serializers[20] = BuiltinSerializersKt.getNullable(intSerializer);
            return (KSerializer[]) serializers;
        }

        @Override
        public final PronunciationDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] lazies = PronunciationDto.lazyChildSerializers;
            // These locals start at the defaults, but the constructor applies defaults from the
            // mask bits, not from these starting values.
            double accuracyScore = 0.0;
            double fluencyScore = 0.0;
            double completenessScore = 0.0;
            double prosodyScore = 0.0;
            double pronScore = 0.0;
            double audioSeconds = 0.0;
            String engine = null;
            Integer clientSeq = null;
            String createdAt = null;
            Long ts = null;
            String engineVersion = null;
            Integer extraWords = null;
            List words = null;
            // Collects 1 << index for each decoded element; decoding turn_id, source_id and mode
            // gives 1 | 2 | 8 = 11.
            int seenMask = 0;
            String calibrationVersion = null;
            Boolean wrongSentence = null;
            String surface = null;
            String mode = null;
            String referenceText = null;
            String recognizedText = null;
            int reading = 1;
            String turnId = null;
            String sourceId = null;
            while (reading != 0) {
                // decodeElementIndex returns -1 when the structure has no more elements, which
                // ends the loop. Elements may arrive in any order, and a repeated index just
                // reassigns the local.
                int index = composite.decodeElementIndex(descriptor);
                int bit;
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        turnId = composite.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        sourceId = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        surface = composite.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        mode = composite.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        // Passes the current local as the previous value; this nullable decoder,
                        // like the others below, accepts an explicit null.
                        referenceText = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, referenceText);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        recognizedText = composite.decodeStringElement(descriptor, 5);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        accuracyScore = composite.decodeDoubleElement(descriptor, 6);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        fluencyScore = composite.decodeDoubleElement(descriptor, 7);
                        seenMask |= 0x80;
                        continue;
                    case 8:
                        completenessScore = composite.decodeDoubleElement(descriptor, 8);
                        seenMask |= 0x100;
                        continue;
                    case 9:
                        prosodyScore = composite.decodeDoubleElement(descriptor, 9);
                        seenMask |= 0x200;
                        continue;
                    case 10:
                        pronScore = composite.decodeDoubleElement(descriptor, 10);
                        seenMask |= 0x400;
                        continue;
                    case 11:
                        // Decodes words through the lazily built list serializer of
                        // PronunciationWordDto, shared with serialize.
                        words = (List) composite.decodeSerializableElement(descriptor, 11, (DeserializationStrategy) lazies[11].getValue(), words);
                        seenMask |= 0x800;
                        continue;
                    case 12:
                        audioSeconds = composite.decodeDoubleElement(descriptor, 12);
                        seenMask |= 0x1000;
                        continue;
                    case 13:
                        ts = (Long) composite.decodeNullableSerializableElement(descriptor, 13, LongSerializer.INSTANCE, ts);
                        seenMask |= 0x2000;
                        continue;
                    case 14:
                        createdAt = (String) composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, createdAt);
                        seenMask |= 0x4000;
                        continue;
                    case 15:
                        clientSeq = (Integer) composite.decodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, clientSeq);
                        // From index 15 on, the bit is set after the switch instead of inside each
                        // case. 32768 is 0x8000, or 1 << 15, and the later values keep doubling up
                        // to 1 << 20.
                        bit = 32768;
                        break;
                    case 16:
                        engine = (String) composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, engine);
                        bit = 65536;
                        break;
                    case 17:
                        engineVersion = (String) composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, engineVersion);
                        bit = 131072;
                        break;
                    case 18:
                        calibrationVersion = (String) composite.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE,
                                calibrationVersion);
                        bit = 262144;
                        break;
                    case 19:
                        wrongSentence = (Boolean) composite.decodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE, wrongSentence);
                        bit = 524288;
                        break;
                    case 20:
                        extraWords = (Integer) composite.decodeNullableSerializableElement(descriptor, 20, IntSerializer.INSTANCE, extraWords);
                        bit = 1048576;
                        break;
                    default:
                        // Any index outside 0 to 20 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
                seenMask |= bit;
            }
            // The structure is closed before the constructor runs, so the format's
            // end-of-structure handling happens before any missing-field error is thrown.
            composite.endStructure(descriptor);
            // The constructor, not this method, applies defaults and enforces the required fields.
            return new PronunciationDto(seenMask, turnId, sourceId, surface, mode, referenceText, recognizedText,
                    accuracyScore, fluencyScore, completenessScore, prosodyScore, pronScore, words, audioSeconds, ts,
                    createdAt, clientSeq, engine, engineVersion, calibrationVersion, wrongSentence, extraWords);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PronunciationDto dto) {
            Integer extraWords = dto.extraWords;
            Boolean wrongSentence = dto.wrongSentence;
            String calibrationVersion = dto.calibrationVersion;
            String engineVersion = dto.engineVersion;
            String engine = dto.engine;
            Integer clientSeq = dto.clientSeq;
            String createdAt = dto.createdAt;
            Long ts = dto.ts;
            double audioSeconds = dto.audioSeconds;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] lazies = PronunciationDto.lazyChildSerializers;
            String turnId = dto.turnId;
            List words = dto.words;
            double pronScore = dto.pronScore;
            double prosodyScore = dto.prosodyScore;
            double completenessScore = dto.completenessScore;
            double fluencyScore = dto.fluencyScore;
            double accuracyScore = dto.accuracyScore;
            String recognizedText = dto.recognizedText;
            String referenceText = dto.referenceText;
            String mode = dto.mode;
            String surface = dto.surface;
            // Elements 0 and 1 are written unconditionally, matching their required status in the
            // descriptor.
            composite.encodeStringElement(descriptor, 0, turnId);
            composite.encodeStringElement(descriptor, 1, dto.sourceId);
            // An optional element is written when the encoder asks for defaults or when its value
            // differs from the default the constructor would restore. An empty mode is skipped and
            // read back as "" because its bit stays clear.
            if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(surface, "")) {
                composite.encodeStringElement(descriptor, 2, surface);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(mode, "")) {
                composite.encodeStringElement(descriptor, 3, mode);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || referenceText != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, referenceText);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(recognizedText, "")) {
                composite.encodeStringElement(descriptor, 5, recognizedText);
            }
            // Double.compare treats -0.0 as different from 0.0, so a score of -0.0 is written
            // while 0.0 is skipped.
            if (composite.shouldEncodeElementDefault(descriptor, 6) || Double.compare(accuracyScore, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 6, accuracyScore);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 7) || Double.compare(fluencyScore, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 7, fluencyScore);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 8) || Double.compare(completenessScore, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 8, completenessScore);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 9) || Double.compare(prosodyScore, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 9, prosodyScore);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 10) || Double.compare(pronScore, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 10, pronScore);
            }
            // This is list equality, so any empty list is skipped, not only the one the
            // constructor assigns.
            if (composite.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(words, CollectionsKt.emptyList())) {
                composite.encodeSerializableElement(descriptor, 11, (SerializationStrategy) lazies[11].getValue(), words);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 12) || Double.compare(audioSeconds, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 12, audioSeconds);
            }
            // A null value is skipped unless defaults are encoded, in which case an explicit null
            // is written.
            if (composite.shouldEncodeElementDefault(descriptor, 13) || ts != null) {
                composite.encodeNullableSerializableElement(descriptor, 13, LongSerializer.INSTANCE, ts);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 14) || createdAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, createdAt);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 15) || clientSeq != null) {
                composite.encodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, clientSeq);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 16) || engine != null) {
                composite.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, engine);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 17) || engineVersion != null) {
                composite.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, engineVersion);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 18) || calibrationVersion != null) {
                composite.encodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, calibrationVersion);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 19) || wrongSentence != null) {
                composite.encodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE, wrongSentence);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 20) || extraWords != null) {
                composite.encodeNullableSerializableElement(descriptor, 20, IntSerializer.INSTANCE, extraWords);
            }
            // Closes the structure opened above, after all 21 elements have been considered in
            // index order.
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Defers to the interface's default implementation.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the same $serializer instance on every call, for use with any format that takes
         * a KSerializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
