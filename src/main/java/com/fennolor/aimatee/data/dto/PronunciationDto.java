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
import unnamed.BuilderUtils;
import unnamed.CollectionsUtils;
import unnamed.ComposeUtilsKt;
import unnamed.ConversationKind;
import unnamed.DataClassFormat;
import unnamed.DataClassFormatExtras;
import unnamed.LazySerializerFactory;
import unnamed.MistakeType;
import unnamed.PhonemeResult;
import unnamed.PronunciationTurn;
import unnamed.PronunciationWordScore;
import unnamed.ScriptMode;
import unnamed.SerializationFailures;
import unnamed.StableList;
import unnamed.SyllableDomain;
import unnamed.bb2;
import unnamed.eg1;
import unnamed.er0;
import unnamed.f82;
import unnamed.fm0;
import unnamed.fr0;
import unnamed.ib0;
import unnamed.k92;
import unnamed.m35;
import unnamed.p35;
import unnamed.ql2;
import unnamed.u81;
import unnamed.x14;
import unnamed.y81;
import unnamed.yi2;

/**
 * Wire form of one pronunciation turn, read and written by the generated serializer below. Only
 * turn_id and source_id are required; every other property falls back to a default when absent.
 */
@m35
public final class PronunciationDto {
    public static final Companion Companion = new Companion();
    public static final yi2[] lazyChildSerializers;
    public final String turnId;
    public final String sourceId;
    public final String surface;
    public final String mode;
    public final String referenceText;
    public final String recognizedText;
    public final double accuracyScore;
    public final double fluencyScore;
    public final double completenessScore;
    public final double prosodyScore;
    public final double pronScore;
    public final List words;
    public final double audioSeconds;
    public final Long ts;
    public final String createdAt;
    public final Integer clientSeq;
    public final String engine;
    public final String engineVersion;
    public final String calibrationVersion;
    public final Boolean wrongSentence;
    public final Integer extraWords;

    static {
        LazySerializerFactory factory = new LazySerializerFactory(29);
        // One entry per descriptor index. Only index 11, words, is filled, so every other slot
        // holds null.
        lazyChildSerializers = new yi2[]{null, null, null, null, null, null, null, null, null, null, null,
                f82.K(ql2.PUBLICATION, factory), null, null, null, null, null, null, null, null, null};
    }

    // Bit n of seenMask tells whether property n was present in the input.
    public PronunciationDto(int seenMask, String turnId, String sourceId, String surface, String mode,
            String referenceText, String recognizedText, double accuracyScore, double fluencyScore,
            double completenessScore, double prosodyScore, double pronScore, List words, double audioSeconds,
            Long ts, String createdAt, Integer clientSeq, String engine, String engineVersion,
            String calibrationVersion, Boolean wrongSentence, Integer extraWords) {
        // turn_id and source_id are the only required properties, at bits 1 and 2, so both must
        // have been seen. For example, a mask of 0x5 gives 5 & 3 = 1, and construction stops here
        // before any field is assigned.
        if (3 != (seenMask & 3)) {
            k92.e0(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.turnId = turnId;
        this.sourceId = sourceId;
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
        // This default is the same object the serializer compares words against before writing. An
        // absent list and that default cannot be told apart after decoding.
        this.words = (seenMask & 0x800) == 0 ? eg1.n : words;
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
        if ((seenMask & 0x100000) == 0) {
            this.extraWords = null;
            return;
        }
        this.extraWords = extraWords;
    }

    /**
     * Maps the wire form to a PronunciationTurn. It converts surface, mode and each word's
     * errorType from strings, and builds stable lists for words, phonemes and syllables in input
     * order.
     */
    public final PronunciationTurn toDomain() {
        ScriptMode scriptMode;
        String refText;

        ConversationKind meetingType = ComposeUtilsKt.parseMeetingType(surface);
        // Locale.ROOT keeps the case mapping independent of the device locale, so "scripted" and
        // "Scripted" both match. Any other value, including "", is UNSCRIPTED.
        String s = mode.toUpperCase(Locale.ROOT);

        switch (s) {
            case "SCRIPTED":
                scriptMode = ScriptMode.SCRIPTED;
                break;
            default:
                scriptMode = ScriptMode.UNSCRIPTED;
                break;
        }

        String _refText = referenceText;
        // Empty reference text is passed on as null, so the domain sees a single form of "no
        // reference".
        if (_refText != null && _refText.length() > 0) {
            refText = _refText;
        } else {
            refText = null;
        }

        Iterable wordDtos = words;
        ArrayList wordScores = new ArrayList<>(fm0.a0(wordDtos, 10));
        for (PronunciationWordDto wordDto : (Iterable<PronunciationWordDto>) wordDtos) {
            String word = wordDto.word;
            double accuracy = wordDto.accuracy;
            String errorType = wordDto.errorType;
            MistakeType mistakeType;
            // Matching is case-sensitive, and errorType must not be null, since a switch on a null
            // String throws NullPointerException. Any unrecognized value, "None" included, becomes
            // NONE.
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
            Iterable phonemeDtos = wordDto.phonemes;
            ArrayList phonemes = new ArrayList<>(fm0.a0(phonemeDtos, 10));
            for (PronunciationPhonemeDto phonemeDto : (Iterable<PronunciationPhonemeDto>) phonemeDtos) {
                phonemes.add(new PhonemeResult(phonemeDto.phoneme, phonemeDto.accuracy));
            }
            StableList phonemeList = CollectionsUtils.toStableList(phonemes);
            Iterable syllableDtos = wordDto.syllables;
            ArrayList syllables = new ArrayList<>(fm0.a0(syllableDtos, 10));
            for (PronunciationSyllableDto syllableDto : (Iterable<PronunciationSyllableDto>) syllableDtos) {
                syllables.add(new SyllableDomain(syllableDto.syllable, syllableDto.accuracy));
            }
            StableList syllableList = CollectionsUtils.toStableList(syllables);
            Long offsetMs = wordDto.offsetMs;
            Long durationMs = wordDto.durationMs;
            wordScores.add(new PronunciationWordScore(word, accuracy, mistakeType, phonemeList, syllableList,
                    offsetMs, durationMs, true, null));
        }
        StableList wordList = CollectionsUtils.toStableList(wordScores);

        // Without ts, the timestamp comes from createdAt, else 0.
        Long tsValue = this.ts;
        long timestamp;
        if (tsValue == null) {
            String created = this.createdAt;
            if (created != null) {
                // A null result from the parse is handled like a missing createdAt and yields 0. A
                // present ts wins even when createdAt is also set.
                tsValue = AppHelpers.parseDateToEpochMillis(created);
            } else {
                tsValue = null;
            }
            if (tsValue == null) {
                timestamp = 0L;
            } else {
                timestamp = tsValue;
            }
        } else {
            timestamp = tsValue;
        }

        // The argument order differs from the field order: extraWords comes before wrongSentence.
        // engineVersion and calibrationVersion are not carried over, and createdAt only feeds the
        // timestamp.
        return new PronunciationTurn(turnId, sourceId, meetingType, scriptMode, refText, recognizedText,
                accuracyScore, fluencyScore, completenessScore, prosodyScore, pronScore, wordList, audioSeconds,
                timestamp, clientSeq, engine, extraWords, wrongSentence);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PronunciationDto)) return false;
        PronunciationDto dto = (PronunciationDto) other;
        if (!bb2.B0(turnId, dto.turnId)) return false;
        if (!bb2.B0(sourceId, dto.sourceId)) return false;
        if (!bb2.B0(surface, dto.surface)) return false;
        if (!bb2.B0(mode, dto.mode)) return false;
        if (!bb2.B0(referenceText, dto.referenceText)) return false;
        if (!bb2.B0(recognizedText, dto.recognizedText)) return false;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        if (Double.compare(accuracyScore, dto.accuracyScore) != 0) return false;
        if (Double.compare(fluencyScore, dto.fluencyScore) != 0) return false;
        if (Double.compare(completenessScore, dto.completenessScore) != 0) return false;
        if (Double.compare(prosodyScore, dto.prosodyScore) != 0) return false;
        if (Double.compare(pronScore, dto.pronScore) != 0) return false;
        if (!bb2.B0(words, dto.words)) return false;
        if (Double.compare(audioSeconds, dto.audioSeconds) != 0) return false;
        if (!bb2.B0(ts, dto.ts)) return false;
        if (!bb2.B0(createdAt, dto.createdAt)) return false;
        if (!bb2.B0(clientSeq, dto.clientSeq)) return false;
        if (!bb2.B0(engine, dto.engine)) return false;
        if (!bb2.B0(engineVersion, dto.engineVersion)) return false;
        if (!bb2.B0(calibrationVersion, dto.calibrationVersion)) return false;
        if (!bb2.B0(wrongSentence, dto.wrongSentence)) return false;
        if (!bb2.B0(extraWords, dto.extraWords)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with factor 31, and nulls contribute 0. Keep this
        // in step with equals when adding a field.
        int result = DataClassFormat.hashString(DataClassFormat.hashString(
                DataClassFormat.hashString(turnId.hashCode() * 31, sourceId, 31), surface, 31), mode, 31);
        int nullHash = 0;
        result = DataClassFormat.hashString(
                (result + (referenceText == null ? 0 : referenceText.hashCode())) * 31, recognizedText, 31);
        result = DataClassFormat.hashDouble(accuracyScore, result, 31);
        result = DataClassFormat.hashDouble(fluencyScore, result, 31);
        result = DataClassFormat.hashDouble(completenessScore, result, 31);
        result = DataClassFormat.hashDouble(prosodyScore, result, 31);
        result = DataClassFormat.hashDouble(pronScore, result, 31);
        result = DataClassFormatExtras.hashList(words, result, 31);
        result = DataClassFormat.hashDouble(audioSeconds, result, 31);
        result = (result + (ts == null ? 0 : ts.hashCode())) * 31;
        result = (result + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        result = (result + (clientSeq == null ? 0 : clientSeq.hashCode())) * 31;
        result = (result + (engine == null ? 0 : engine.hashCode())) * 31;
        result = (result + (engineVersion == null ? 0 : engineVersion.hashCode())) * 31;
        result = (result + (calibrationVersion == null ? 0 : calibrationVersion.hashCode())) * 31;
        result = (result + (wrongSentence == null ? 0 : wrongSentence.hashCode())) * 31;
        return result + (extraWords != null ? extraWords.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        StringBuilder builder = DataClassFormat.startBuilder("PronunciationDto(turnId=", turnId, ", sourceId=",
                sourceId, ", surface=");
        DataClassFormatExtras.appendTwo(builder, surface, ", mode=", mode, ", referenceText=");
        DataClassFormatExtras.appendTwo(builder, referenceText, ", recognizedText=", recognizedText,
                ", accuracyScore=");
        // Labels and values alternate in field order, and every field appears exactly once.
        builder.append(accuracyScore);
        BuilderUtils.appendDouble(builder, ", fluencyScore=", fluencyScore, ", completenessScore=");
        builder.append(completenessScore);
        BuilderUtils.appendDouble(builder, ", prosodyScore=", prosodyScore, ", pronScore=");
        builder.append(pronScore);
        builder.append(", words=");
        builder.append(words);
        BuilderUtils.appendDouble(builder, ", audioSeconds=", audioSeconds, ", ts=");
        builder.append(ts);
        builder.append(", createdAt=");
        builder.append(createdAt);
        builder.append(", clientSeq=");
        builder.append(clientSeq);
        builder.append(", engine=");
        builder.append(engine);
        builder.append(", engineVersion=");
        DataClassFormatExtras.appendTwo(builder, engineVersion, ", calibrationVersion=", calibrationVersion,
                ", wrongSentence=");
        return builder.append(wrongSentence).append(", extraWords=").append(extraWords).append(")").toString();
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<PronunciationDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes each property's index and mask bit. It must match the field
            // order, the deserialize switch and childSerializers. Only turn_id and source_id are
            // marked false, which matches the required mask 3 in the constructor.
            x14 generatedDescriptor = new x14("com.fennolor.aimatee.data.dto.PronunciationDto", INSTANCE, 21);
            generatedDescriptor.k("turn_id", false);
            generatedDescriptor.k("source_id", false);
            generatedDescriptor.k("surface", true);
            generatedDescriptor.k("mode", true);
            generatedDescriptor.k("reference_text", true);
            generatedDescriptor.k("recognized_text", true);
            generatedDescriptor.k("accuracy_score", true);
            generatedDescriptor.k("fluency_score", true);
            generatedDescriptor.k("completeness_score", true);
            generatedDescriptor.k("prosody_score", true);
            generatedDescriptor.k("pron_score", true);
            generatedDescriptor.k("words", true);
            generatedDescriptor.k("audio_seconds", true);
            generatedDescriptor.k("ts", true);
            generatedDescriptor.k("created_at", true);
            generatedDescriptor.k("client_seq", true);
            generatedDescriptor.k("engine", true);
            generatedDescriptor.k("engine_version", true);
            generatedDescriptor.k("calibration_version", true);
            generatedDescriptor.k("wrong_sentence", true);
            generatedDescriptor.k("extra_words", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Slots follow descriptor indices. Slots 4 and 13 to 20 are the fields held as
            // nullable types. Slot 11 takes the serializer for words, the only non-null entry of
            // lazies.
            yi2[] lazies = PronunciationDto.lazyChildSerializers;
            Object[] serializers = new KSerializer[21];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = ib0.S(stringSerializer);
            serializers[5] = stringSerializer;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            serializers[6] = doubleSerializer;
            serializers[7] = doubleSerializer;
            serializers[8] = doubleSerializer;
            serializers[9] = doubleSerializer;
            serializers[10] = doubleSerializer;
            serializers[11] = lazies[11].getValue();
            serializers[12] = doubleSerializer;
            serializers[13] = ib0.S(LongSerializer.INSTANCE);
            serializers[14] = ib0.S(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[15] = ib0.S(intSerializer);
            serializers[16] = ib0.S(stringSerializer);
            serializers[17] = ib0.S(stringSerializer);
            serializers[18] = ib0.S(stringSerializer);
            serializers[19] = ib0.S(BooleanSerializer.INSTANCE);
            serializers[20] = ib0.S(intSerializer);
            return (KSerializer[]) serializers;
        }

        @Override
        public final PronunciationDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            er0 composite = decoder.c(descriptor);
            yi2[] lazies = PronunciationDto.lazyChildSerializers;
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
            // Reads properties in whatever order the input lists them, until -1. A property that
            // never appears keeps its local starting value, which the constructor ignores because
            // its bit is clear. For example, an absent surface is still null here but becomes "".
            while (reading != 0) {
                int index = composite.w(descriptor);
                int bit;
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        turnId = composite.t(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        sourceId = composite.t(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        surface = composite.t(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        mode = composite.t(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        // A repeated key is read again, and its result replaces the earlier one.
                        referenceText = (String) composite.j(descriptor, 4, StringSerializer.INSTANCE, referenceText);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        recognizedText = composite.t(descriptor, 5);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        accuracyScore = composite.y(descriptor, 6);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        fluencyScore = composite.y(descriptor, 7);
                        seenMask |= 0x80;
                        continue;
                    case 8:
                        completenessScore = composite.y(descriptor, 8);
                        seenMask |= 0x100;
                        continue;
                    case 9:
                        prosodyScore = composite.y(descriptor, 9);
                        seenMask |= 0x200;
                        continue;
                    case 10:
                        pronScore = composite.y(descriptor, 10);
                        seenMask |= 0x400;
                        continue;
                    case 11:
                        words = (List) composite.i(descriptor, 11, (y81) lazies[11].getValue(), words);
                        seenMask |= 0x800;
                        continue;
                    case 12:
                        audioSeconds = composite.y(descriptor, 12);
                        seenMask |= 0x1000;
                        continue;
                    case 13:
                        ts = (Long) composite.j(descriptor, 13, LongSerializer.INSTANCE, ts);
                        seenMask |= 0x2000;
                        continue;
                    case 14:
                        createdAt = (String) composite.j(descriptor, 14, StringSerializer.INSTANCE, createdAt);
                        seenMask |= 0x4000;
                        continue;
                    case 15:
                        clientSeq = (Integer) composite.j(descriptor, 15, IntSerializer.INSTANCE, clientSeq);
                        // From index 15 on, the bit is set after the switch instead of inline.
                        // Either way, property n sets bit 1 << n; for example, 15 gives 32768 =
                        // 0x8000, which matches the constructor's tests.
                        bit = 32768;
                        break;
                    case 16:
                        engine = (String) composite.j(descriptor, 16, StringSerializer.INSTANCE, engine);
                        bit = 65536;
                        break;
                    case 17:
                        engineVersion = (String) composite.j(descriptor, 17, StringSerializer.INSTANCE, engineVersion);
                        bit = 131072;
                        break;
                    case 18:
                        calibrationVersion = (String) composite.j(descriptor, 18, StringSerializer.INSTANCE,
                                calibrationVersion);
                        bit = 262144;
                        break;
                    case 19:
                        wrongSentence = (Boolean) composite.j(descriptor, 19, BooleanSerializer.INSTANCE, wrongSentence);
                        bit = 524288;
                        break;
                    case 20:
                        extraWords = (Integer) composite.j(descriptor, 20, IntSerializer.INSTANCE, extraWords);
                        bit = 1048576;
                        break;
                    default:
                        // An index outside 0 to 20 goes to unknownField, and no DTO is built for
                        // that input.
                        SerializationFailures.unknownField(index);
                        return null;
                }
                seenMask |= bit;
            }
            composite.b(descriptor);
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
            fr0 composite = encoder.c(descriptor);
            yi2[] lazies = PronunciationDto.lazyChildSerializers;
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
            // The two required properties are always written, matching the required mask on
            // decode.
            composite.r(descriptor, 0, turnId);
            composite.r(descriptor, 1, dto.sourceId);
            // A property equal to the default the constructor substitutes for a missing bit is
            // skipped unless the first check asks for it. Decoding restores that same default, so
            // the value survives the round trip. Changing a default here or in the constructor
            // alone would break that.
            if (composite.D(descriptor) || !bb2.B0(surface, "")) {
                composite.r(descriptor, 2, surface);
            }
            if (composite.D(descriptor) || !bb2.B0(mode, "")) {
                composite.r(descriptor, 3, mode);
            }
            if (composite.D(descriptor) || referenceText != null) {
                composite.B(descriptor, 4, StringSerializer.INSTANCE, referenceText);
            }
            if (composite.D(descriptor) || !bb2.B0(recognizedText, "")) {
                composite.r(descriptor, 5, recognizedText);
            }
            // Double.compare treats -0.0 and NaN as different from 0.0, so only a positive zero is
            // left out. -0.0 compares as -1 and is written, so its sign survives a round trip.
            if (composite.D(descriptor) || Double.compare(accuracyScore, 0.0) != 0) {
                composite.z(descriptor, 6, accuracyScore);
            }
            if (composite.D(descriptor) || Double.compare(fluencyScore, 0.0) != 0) {
                composite.z(descriptor, 7, fluencyScore);
            }
            if (composite.D(descriptor) || Double.compare(completenessScore, 0.0) != 0) {
                composite.z(descriptor, 8, completenessScore);
            }
            if (composite.D(descriptor) || Double.compare(prosodyScore, 0.0) != 0) {
                composite.z(descriptor, 9, prosodyScore);
            }
            if (composite.D(descriptor) || Double.compare(pronScore, 0.0) != 0) {
                composite.z(descriptor, 10, pronScore);
            }
            if (composite.D(descriptor) || !bb2.B0(words, eg1.n)) {
                composite.s(descriptor, 11, (p35) lazies[11].getValue(), words);
            }
            if (composite.D(descriptor) || Double.compare(audioSeconds, 0.0) != 0) {
                composite.z(descriptor, 12, audioSeconds);
            }
            if (composite.D(descriptor) || ts != null) {
                composite.B(descriptor, 13, LongSerializer.INSTANCE, ts);
            }
            if (composite.D(descriptor) || createdAt != null) {
                composite.B(descriptor, 14, StringSerializer.INSTANCE, createdAt);
            }
            if (composite.D(descriptor) || clientSeq != null) {
                composite.B(descriptor, 15, IntSerializer.INSTANCE, clientSeq);
            }
            if (composite.D(descriptor) || engine != null) {
                composite.B(descriptor, 16, StringSerializer.INSTANCE, engine);
            }
            if (composite.D(descriptor) || engineVersion != null) {
                composite.B(descriptor, 17, StringSerializer.INSTANCE, engineVersion);
            }
            if (composite.D(descriptor) || calibrationVersion != null) {
                composite.B(descriptor, 18, StringSerializer.INSTANCE, calibrationVersion);
            }
            if (composite.D(descriptor) || wrongSentence != null) {
                composite.B(descriptor, 19, BooleanSerializer.INSTANCE, wrongSentence);
            }
            if (composite.D(descriptor) || extraWords != null) {
                composite.B(descriptor, 20, IntSerializer.INSTANCE, extraWords);
            }
            composite.b(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared generated serializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
