package com.fennolor.aimatee.data.dto;

import java.util.List;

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

import unnamed.BuilderUtils;
import unnamed.CoroutineErrors;
import unnamed.Definitions;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.bb2;
import unnamed.eg1;
import unnamed.er0;
import unnamed.f82;
import unnamed.fr0;
import unnamed.ib0;
import unnamed.kl0;
import unnamed.m35;
import unnamed.p35;
import unnamed.ql2;
import unnamed.u81;
import unnamed.x14;
import unnamed.y81;
import unnamed.yi2;

@m35
public final class ClientPronunciationResultDto {
    public final String calibrationVersion;
    public final String engine;
    public final String engineVersion;
    public final int audioMs;
    public final double completenessScore;
    public final Device device;
    public final double fluencyScore;
    public final int extraWords;
    public final long latencyMs;
    public final double prosodyScore;
    public final double pronScore;
    public final double accuracyScore;
    public final String recognizedText;
    public final String refHash;
    public final int trimOffsetMs;
    public final List words;
    public final boolean wrongSentence;
    public static final Companion Companion = new Companion();
    /**
     * One slot per descriptor element, 17 in all. Only index 15 (words) has an entry; it is
     * resolved through getValue() wherever it is used, and the null slots are never read.
     */
    public static final yi2[] fieldSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, f82.K(ql2.PUBLICATION, new kl0(2)), null};

    public static final class Companion {
        /**
         * Always returns the single $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @m35
    public static final class Device {
        public static final Companion Companion = new Companion();
        public final String abi;
        public final String model;
        public final Integer ramMb;
        public final Integer threads;

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * All four fields are nullable and default to null when their bit (1, 2, 4, 8) is clear. A
         * Device decoded from an empty object therefore equals one built with seen = 0.
         */
        public Device(int seen, String model, Integer ramMb, String abi, Integer threads) {
            if ((seen & 1) == 0) {
                this.model = null;
            } else {
                this.model = model;
            }
            if ((seen & 2) == 0) {
                this.ramMb = null;
            } else {
                this.ramMb = ramMb;
            }
            if ((seen & 4) == 0) {
                this.abi = null;
            } else {
                this.abi = abi;
            }
            if ((seen & 8) == 0) {
                this.threads = null;
            } else {
                this.threads = threads;
            }
        }

        @u81
        public static final class $serializer implements GeneratedSerializer<Device> {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // The element count passed here (4) must equal the number of k calls below.
                // Descriptors for Word and the outer class follow the same rule with 8 and 17.
                x14 builder = new x14("com.fennolor.aimatee.data.dto.ClientPronunciationResultDto.Device", INSTANCE, 4);
                builder.k("model", true);
                builder.k("ram_mb", true);
                builder.k("abi", true);
                builder.k("threads", true);
                descriptor = builder;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                // Every Device element may be null, so each serializer is wrapped by ib0.S. The
                // order must match model, ram_mb, abi, threads.
                return new KSerializer[]{ib0.S(stringSerializer), ib0.S(intSerializer), ib0.S(stringSerializer), ib0.S(intSerializer)};
            }

            @Override
            public final Device deserialize(Decoder decoder) {
                decoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                er0 input = decoder.c(serialDescriptor);
                String model = null;
                Integer ramMb = null;
                String abi = null;
                Integer threads = null;
                boolean reading = true;
                int seen = 0;
                while (reading) {
                    int index = input.w(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Nullable elements go through j with their element serializer and the
                        // value read so far. Plain strings use t.
                        model = (String) input.j(serialDescriptor, 0, StringSerializer.INSTANCE, model);
                        seen |= 1;
                    } else if (index == 1) {
                        ramMb = (Integer) input.j(serialDescriptor, 1, IntSerializer.INSTANCE, ramMb);
                        seen |= 2;
                    } else if (index == 2) {
                        abi = (String) input.j(serialDescriptor, 2, StringSerializer.INSTANCE, abi);
                        seen |= 4;
                    } else if (index == 3) {
                        threads = (Integer) input.j(serialDescriptor, 3, IntSerializer.INSTANCE, threads);
                        seen |= 8;
                    } else {
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                    }
                }
                input.b(serialDescriptor);
                return new Device(seen, model, ramMb, abi, threads);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Device device) {
                encoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                fr0 output = encoder.c(serialDescriptor);
                // Null fields are dropped unless D asks for defaults, and they come back as null
                // on decoding.
                if (output.D(serialDescriptor) || device.model != null) {
                    output.B(serialDescriptor, 0, StringSerializer.INSTANCE, device.model);
                }
                if (output.D(serialDescriptor) || device.ramMb != null) {
                    output.B(serialDescriptor, 1, IntSerializer.INSTANCE, device.ramMb);
                }
                if (output.D(serialDescriptor) || device.abi != null) {
                    output.B(serialDescriptor, 2, StringSerializer.INSTANCE, device.abi);
                }
                if (output.D(serialDescriptor) || device.threads != null) {
                    output.B(serialDescriptor, 3, IntSerializer.INSTANCE, device.threads);
                }
                output.b(serialDescriptor);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Device)) {
                return false;
            }
            Device device = (Device) obj;
            if (!bb2.B0(this.model, device.model)) {
                return false;
            }
            if (!bb2.B0(this.ramMb, device.ramMb)) {
                return false;
            }
            if (!bb2.B0(this.abi, device.abi)) {
                return false;
            }
            return bb2.B0(this.threads, device.threads);
        }

        @Override
        public final int hashCode() {
            String model = this.model;
            int hash = 0;
            int withModel = (model == null ? 0 : model.hashCode()) * 31;
            Integer ramMb = this.ramMb;
            int withRam = (withModel + (ramMb == null ? 0 : ramMb.hashCode())) * 31;
            String abi = this.abi;
            int withAbi = (withRam + (abi == null ? 0 : abi.hashCode())) * 31;
            Integer threads = this.threads;
            if (threads != null) {
                hash = threads.hashCode();
            }
            return withAbi + hash;
        }

        @Override
        public final String toString() {
            return "Device(model=" + this.model + ", ramMb=" + this.ramMb + ", abi=" + this.abi + ", threads=" + this.threads + ")";
        }
    }

    @m35
    public static final class Word {
        private final Integer accuracyPlaceholder = null;
        public final Integer accuracy;
        public final Integer breakBeforeMs;
        public final Integer durationMs;
        public final String errorType;
        public final Integer offsetMs;
        public final List phonemes;
        public final boolean scored;
        public final String word;
        public static final Companion Companion = new Companion();
        /**
         * Eight slots matching the Word descriptor. Only index 4 (phonemes) carries an entry.
         */
        public static final yi2[] fieldSerializers = {null, null, null, null, f82.K(ql2.PUBLICATION, new kl0(3)), null, null, null};

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Unlike Device, the defaults here are not all null. word falls back to "", scored to
         * false, errorType to the string "None" and phonemes to eg1.n. serialize checks against
         * these exact values.
         */
        public Word(int seen, String word, boolean scored, Integer accuracy, String errorType, List phonemes, Integer offsetMs, Integer durationMs, Integer breakBeforeMs) {
            if ((seen & 1) == 0) {
                this.word = "";
            } else {
                this.word = word;
            }
            if ((seen & 2) == 0) {
                this.scored = false;
            } else {
                this.scored = scored;
            }
            if ((seen & 4) == 0) {
                this.accuracy = null;
            } else {
                this.accuracy = accuracy;
            }
            if ((seen & 8) == 0) {
                // The default here is the literal text "None", not null. An errorType of "None" is
                // omitted on output and restored on input.
                this.errorType = "None";
            } else {
                this.errorType = errorType;
            }
            if ((seen & 16) == 0) {
                this.phonemes = eg1.n;
            } else {
                this.phonemes = phonemes;
            }
            if ((seen & 32) == 0) {
                this.offsetMs = null;
            } else {
                this.offsetMs = offsetMs;
            }
            if ((seen & 64) == 0) {
                this.durationMs = null;
            } else {
                this.durationMs = durationMs;
            }
            if ((seen & 128) == 0) {
                this.breakBeforeMs = null;
            } else {
                this.breakBeforeMs = breakBeforeMs;
            }
        }

        @u81
        public static final class $serializer implements GeneratedSerializer<Word> {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                x14 builder = new x14("com.fennolor.aimatee.data.dto.ClientPronunciationResultDto.Word", INSTANCE, 8);
                builder.k("word", true);
                builder.k("scored", true);
                builder.k("accuracy", true);
                builder.k("error_type", true);
                builder.k("phonemes", true);
                builder.k("offset_ms", true);
                builder.k("duration_ms", true);
                builder.k("break_before_ms", true);
                descriptor = builder;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                yi2[] serializers = Word.fieldSerializers;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                // Positions follow the Word descriptor. word and errorType are plain strings,
                // scored is a boolean, phonemes comes from fieldSerializers[4], and the four
                // nullable Integer fields are wrapped by ib0.S.
                return new KSerializer[]{stringSerializer, BooleanSerializer.INSTANCE, ib0.S(intSerializer), stringSerializer, (KSerializer) serializers[4].getValue(), ib0.S(intSerializer), ib0.S(intSerializer), ib0.S(intSerializer)};
            }

            @Override
            public final Word deserialize(Decoder decoder) {
                decoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                er0 input = decoder.c(serialDescriptor);
                yi2[] serializers = Word.fieldSerializers;
                Integer accuracy = null;
                List phonemes = null;
                Integer offsetMs = null;
                Integer durationMs = null;
                Integer breakBeforeMs = null;
                String word = null;
                String errorType = null;
                boolean reading = true;
                boolean scored = false;
                int seen = 0;
                while (reading) {
                    // -1 ends the loop. Indices 0..3 map to model, ram_mb, abi and threads.
                    int index = input.w(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        word = input.t(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        scored = input.s(serialDescriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        accuracy = (Integer) input.j(serialDescriptor, 2, IntSerializer.INSTANCE, accuracy);
                        seen |= 4;
                    } else if (index == 3) {
                        errorType = input.t(serialDescriptor, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        // The list is read with i using the serializer from fieldSerializers[4],
                        // and the previous value is passed along with it.
                        phonemes = (List) input.i(serialDescriptor, 4, (y81) serializers[4].getValue(), phonemes);
                        seen |= 16;
                    } else if (index == 5) {
                        offsetMs = (Integer) input.j(serialDescriptor, 5, IntSerializer.INSTANCE, offsetMs);
                        seen |= 32;
                    } else if (index == 6) {
                        durationMs = (Integer) input.j(serialDescriptor, 6, IntSerializer.INSTANCE, durationMs);
                        seen |= 64;
                    } else if (index == 7) {
                        breakBeforeMs = (Integer) input.j(serialDescriptor, 7, IntSerializer.INSTANCE, breakBeforeMs);
                        seen |= 128;
                    } else {
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                    }
                }
                input.b(serialDescriptor);
                return new Word(seen, word, scored, accuracy, errorType, phonemes, offsetMs, durationMs, breakBeforeMs);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Word word2) {
                encoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                fr0 output = encoder.c(serialDescriptor);
                yi2[] serializers = Word.fieldSerializers;
                // Fields are written in index order 0..7. The skip checks mirror the Word
                // constructor defaults, so a round trip keeps every value.
                if (output.D(serialDescriptor) || !bb2.B0(word2.word, "")) {
                    output.r(serialDescriptor, 0, word2.word);
                }
                if (output.D(serialDescriptor) || word2.scored) {
                    output.q(serialDescriptor, 1, word2.scored);
                }
                if (output.D(serialDescriptor) || word2.accuracy != null) {
                    output.B(serialDescriptor, 2, IntSerializer.INSTANCE, word2.accuracy);
                }
                if (output.D(serialDescriptor) || !bb2.B0(word2.errorType, "None")) {
                    output.r(serialDescriptor, 3, word2.errorType);
                }
                // phonemes is omitted only when it matches eg1.n, the constructor's fallback for
                // bit 16.
                if (output.D(serialDescriptor) || !bb2.B0(word2.phonemes, eg1.n)) {
                    output.s(serialDescriptor, 4, (p35) serializers[4].getValue(), word2.phonemes);
                }
                if (output.D(serialDescriptor) || word2.offsetMs != null) {
                    output.B(serialDescriptor, 5, IntSerializer.INSTANCE, word2.offsetMs);
                }
                if (output.D(serialDescriptor) || word2.durationMs != null) {
                    output.B(serialDescriptor, 6, IntSerializer.INSTANCE, word2.durationMs);
                }
                if (output.D(serialDescriptor) || word2.breakBeforeMs != null) {
                    output.B(serialDescriptor, 7, IntSerializer.INSTANCE, word2.breakBeforeMs);
                }
                output.b(serialDescriptor);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Word)) {
                return false;
            }
            Word word2 = (Word) obj;
            if (!bb2.B0(this.word, word2.word)) {
                return false;
            }
            if (this.scored != word2.scored) {
                return false;
            }
            if (!bb2.B0(this.accuracy, word2.accuracy)) {
                return false;
            }
            if (!bb2.B0(this.errorType, word2.errorType)) {
                return false;
            }
            if (!bb2.B0(this.phonemes, word2.phonemes)) {
                return false;
            }
            if (!bb2.B0(this.offsetMs, word2.offsetMs)) {
                return false;
            }
            if (!bb2.B0(this.durationMs, word2.durationMs)) {
                return false;
            }
            return bb2.B0(this.breakBeforeMs, word2.breakBeforeMs);
        }

        @Override
        public final int hashCode() {
            int withScored = HashUtils2.addBooleanHash(this.word.hashCode() * 31, 31, this.scored);
            Integer accuracy = this.accuracy;
            int hash = 0;
            int withErrorType = HashUtils2.addStringHash((withScored + (accuracy == null ? 0 : accuracy.hashCode())) * 31, this.errorType, 31);
            List phonemes = this.phonemes;
            int withPhonemes = BuilderUtils.addListHash(phonemes, withErrorType, 31);
            Integer offsetMs = this.offsetMs;
            int withOffset = (withPhonemes + (offsetMs == null ? 0 : offsetMs.hashCode())) * 31;
            Integer durationMs = this.durationMs;
            int withDuration = (withOffset + (durationMs == null ? 0 : durationMs.hashCode())) * 31;
            Integer breakBeforeMs = this.breakBeforeMs;
            if (breakBeforeMs != null) {
                hash = breakBeforeMs.hashCode();
            }
            return withDuration + hash;
        }

        @Override
        public final String toString() {
            return "Word(word=" + this.word + ", scored=" + this.scored + ", accuracy=" + this.accuracy + ", errorType=" + this.errorType + ", phonemes=" + this.phonemes + ", offsetMs=" + this.offsetMs + ", durationMs=" + this.durationMs + ", breakBeforeMs=" + this.breakBeforeMs + ")";
        }
    }

    @m35
    public static final class Phoneme {
        public static final Companion Companion = new Companion();
        public final int accuracy;
        public final String phoneme;

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * With bit 2 clear, accuracy is 0. A decoded phoneme with no accuracy key cannot be told
         * apart from one scored 0.
         */
        public Phoneme(int seen, String phoneme, int accuracy) {
            if ((seen & 1) == 0) {
                this.phoneme = "";
            } else {
                this.phoneme = phoneme;
            }
            if ((seen & 2) == 0) {
                this.accuracy = 0;
            } else {
                this.accuracy = accuracy;
            }
        }

        @u81
        public static final class $serializer implements GeneratedSerializer<Phoneme> {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                x14 builder = new x14("com.fennolor.aimatee.data.dto.ClientPronunciationResultDto.Phoneme", INSTANCE, 2);
                builder.k("phoneme", true);
                builder.k("accuracy", true);
                descriptor = builder;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
            }

            @Override
            public final Phoneme deserialize(Decoder decoder) {
                decoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                er0 input = decoder.c(serialDescriptor);
                String phoneme = null;
                boolean reading = true;
                int seen = 0;
                int accuracy = 0;
                while (reading) {
                    int index = input.w(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        phoneme = input.t(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        accuracy = input.m(serialDescriptor, 1);
                        seen |= 2;
                    } else {
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                    }
                }
                input.b(serialDescriptor);
                return new Phoneme(seen, phoneme, accuracy);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Phoneme phoneme2) {
                encoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                fr0 output = encoder.c(serialDescriptor);
                if (output.D(serialDescriptor) || !bb2.B0(phoneme2.phoneme, "")) {
                    output.r(serialDescriptor, 0, phoneme2.phoneme);
                }
                // An accuracy of 0 is skipped unless D asks for defaults, since the constructor
                // restores 0 when the key is absent.
                if (output.D(serialDescriptor) || phoneme2.accuracy != 0) {
                    output.m(1, phoneme2.accuracy, serialDescriptor);
                }
                output.b(serialDescriptor);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Phoneme)) {
                return false;
            }
            Phoneme phoneme2 = (Phoneme) obj;
            if (!bb2.B0(this.phoneme, phoneme2.phoneme)) {
                return false;
            }
            return this.accuracy == phoneme2.accuracy;
        }

        @Override
        public final int hashCode() {
            // Example: phoneme "a" (hash 97) with accuracy 80 gives 80 + 97 * 31 = 3087.
            return Integer.hashCode(this.accuracy) + (this.phoneme.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return Definitions.joinWithInt(this.accuracy, "Phoneme(phoneme=", this.phoneme, ", accuracy=", ")");
        }
    }

    /**
     * Bit i of seen marks descriptor element i as present: engine is 1, engineVersion 2, and so on
     * up to device at 65536. A clear bit replaces the matching argument with its default, so seen
     * = 0 yields all defaults whatever else is passed. Example: seen = 1 | 16 | 32768 = 32785
     * keeps only engine, accuracyScore and words.
     */
    public ClientPronunciationResultDto(int seen, String engine, String engineVersion, String calibrationVersion, String refHash, double accuracyScore, double fluencyScore, double completenessScore, double prosodyScore, double pronScore, String recognizedText, boolean wrongSentence, int extraWords, int audioMs, int trimOffsetMs, long latencyMs, List words, Device device) {
        if ((seen & 1) == 0) {
            this.engine = "";
        } else {
            this.engine = engine;
        }
        if ((seen & 2) == 0) {
            this.engineVersion = "";
        } else {
            this.engineVersion = engineVersion;
        }
        if ((seen & 4) == 0) {
            this.calibrationVersion = "";
        } else {
            this.calibrationVersion = calibrationVersion;
        }
        if ((seen & 8) == 0) {
            this.refHash = null;
        } else {
            this.refHash = refHash;
        }
        if ((seen & 16) == 0) {
            this.accuracyScore = 0.0d;
        } else {
            this.accuracyScore = accuracyScore;
        }
        if ((seen & 32) == 0) {
            this.fluencyScore = 0.0d;
        } else {
            this.fluencyScore = fluencyScore;
        }
        if ((seen & 64) == 0) {
            this.completenessScore = 0.0d;
        } else {
            this.completenessScore = completenessScore;
        }
        if ((seen & 128) == 0) {
            this.prosodyScore = 0.0d;
        } else {
            this.prosodyScore = prosodyScore;
        }
        if ((seen & 256) == 0) {
            this.pronScore = 0.0d;
        } else {
            this.pronScore = pronScore;
        }
        if ((seen & 512) == 0) {
            this.recognizedText = "";
        } else {
            this.recognizedText = recognizedText;
        }
        if ((seen & 1024) == 0) {
            this.wrongSentence = false;
        } else {
            this.wrongSentence = wrongSentence;
        }
        if ((seen & 2048) == 0) {
            this.extraWords = 0;
        } else {
            this.extraWords = extraWords;
        }
        if ((seen & 4096) == 0) {
            this.audioMs = 0;
        } else {
            this.audioMs = audioMs;
        }
        if ((seen & 8192) == 0) {
            this.trimOffsetMs = 0;
        } else {
            this.trimOffsetMs = trimOffsetMs;
        }
        // latencyMs is a long, read with h and written with C. With bit 16384 clear it becomes 0
        // like the int fields.
        this.latencyMs = (seen & 16384) == 0 ? 0 : latencyMs;
        if ((seen & 32768) == 0) {
            this.words = eg1.n;
        } else {
            this.words = words;
        }
        if ((seen & 65536) == 0) {
            this.device = null;
        } else {
            this.device = device;
        }
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<ClientPronunciationResultDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element indices are fixed by the order of these calls: engine is 0 and device is 16.
            // deserialize, serialize, childSerializers, fieldSerializers and the seen bits all use
            // the same numbering, so reordering or inserting a name means renumbering every one of
            // them. The quoted strings are the serialized keys, and a payload that still uses an
            // old key will no longer fill the field.
            x14 builder = new x14("com.fennolor.aimatee.data.dto.ClientPronunciationResultDto", INSTANCE, 17);
            builder.k("engine", true);
            builder.k("engine_version", true);
            builder.k("calibration_version", true);
            builder.k("ref_hash", true);
            builder.k("accuracy_score", true);
            builder.k("fluency_score", true);
            builder.k("completeness_score", true);
            builder.k("prosody_score", true);
            builder.k("pron_score", true);
            builder.k("recognized_text", true);
            builder.k("wrong_sentence", true);
            builder.k("extra_words", true);
            builder.k("audio_ms", true);
            builder.k("trim_offset_ms", true);
            builder.k("latency_ms", true);
            builder.k("words", true);
            builder.k("device", true);
            descriptor = builder;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            yi2[] serializers = ClientPronunciationResultDto.fieldSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Must list one serializer per element in descriptor order. refHash and device, which
            // may be null, are wrapped by ib0.S. words comes from fieldSerializers[15].
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, ib0.S(stringSerializer), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE, intSerializer, intSerializer, intSerializer, LongSerializer.INSTANCE, (KSerializer) serializers[15].getValue(), ib0.S(Device.$serializer.INSTANCE)};
        }

        @Override
        public final ClientPronunciationResultDto deserialize(Decoder decoder) {
            int mask;
            // getClass() throws NullPointerException on a null decoder before any reading starts.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            er0 input = decoder.c(serialDescriptor);
            yi2[] serializers = ClientPronunciationResultDto.fieldSerializers;
            List words = null;
            String recognizedText = null;
            double accuracyScore = 0.0d;
            Device device = null;
            String refHash = null;
            long latencyMs = 0;
            double pronScore = 0.0d;
            double prosodyScore = 0.0d;
            double completenessScore = 0.0d;
            double fluencyScore = 0.0d;
            String calibrationVersion = null;
            String engineVersion = null;
            String engine = null;
            boolean reading = true;
            boolean wrongSentence = false;
            int seen = 0;
            int audioMs = 0;
            int trimOffsetMs = 0;
            int extraWords = 0;
            // Reads elements in whatever order the decoder yields them. A key that appears twice
            // is read again and overwrites the earlier value; its bit is simply set again.
            while (reading) {
                int index = input.w(serialDescriptor);
                switch (index) {
                    // -1 ends the loop. The continue skips the seen = mask update below, which
                    // would otherwise use a stale mask.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        engine = input.t(serialDescriptor, 0);
                        mask = seen | 1;
                        break;
                    case 1:
                        engineVersion = input.t(serialDescriptor, 1);
                        mask = seen | 2;
                        break;
                    case 2:
                        calibrationVersion = input.t(serialDescriptor, 2);
                        mask = seen | 4;
                        break;
                    case 3:
                        refHash = (String) input.j(serialDescriptor, 3, StringSerializer.INSTANCE, refHash);
                        mask = seen | 8;
                        break;
                    case 4:
                        accuracyScore = input.y(serialDescriptor, 4);
                        mask = seen | 16;
                        break;
                    case 5:
                        fluencyScore = input.y(serialDescriptor, 5);
                        mask = seen | 32;
                        break;
                    case 6:
                        completenessScore = input.y(serialDescriptor, 6);
                        mask = seen | 64;
                        break;
                    case 7:
                        prosodyScore = input.y(serialDescriptor, 7);
                        mask = seen | 128;
                        break;
                    case 8:
                        pronScore = input.y(serialDescriptor, 8);
                        mask = seen | 256;
                        break;
                    case 9:
                        recognizedText = input.t(serialDescriptor, 9);
                        mask = seen | 512;
                        break;
                    case 10:
                        wrongSentence = input.s(serialDescriptor, 10);
                        mask = seen | 1024;
                        break;
                    case 11:
                        extraWords = input.m(serialDescriptor, 11);
                        mask = seen | 2048;
                        break;
                    case 12:
                        audioMs = input.m(serialDescriptor, 12);
                        mask = seen | 4096;
                        break;
                    case 13:
                        trimOffsetMs = input.m(serialDescriptor, 13);
                        mask = seen | 8192;
                        break;
                    case 14:
                        latencyMs = input.h(serialDescriptor, 14);
                        mask = seen | 16384;
                        break;
                    case 15:
                        words = (List) input.i(serialDescriptor, 15, (y81) serializers[15].getValue(), words);
                        mask = seen | 32768;
                        break;
                    case 16:
                        device = (Device) input.j(serialDescriptor, 16, Device.$serializer.INSTANCE, device);
                        mask = seen | 65536;
                        break;
                    default:
                        // Any index outside 0..16 goes to throwUnknownIndex. The null after it is
                        // only what a caller would get if that call returned normally.
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                }
                // mask is assigned in every case that reaches here, so seen gains exactly the bit
                // for the element just read.
                seen = mask;
            }
            // Ends the structure begun by c above. It runs only once the loop has seen -1.
            input.b(serialDescriptor);
            return new ClientPronunciationResultDto(seen, engine, engineVersion, calibrationVersion, refHash, accuracyScore, fluencyScore, completenessScore, prosodyScore, pronScore, recognizedText, wrongSentence, extraWords, audioMs, trimOffsetMs, latencyMs, words, device);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, ClientPronunciationResultDto clientPronunciationResultDto) {
            encoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            fr0 output = encoder.c(serialDescriptor);
            yi2[] serializers = ClientPronunciationResultDto.fieldSerializers;
            // If D returns true, every field is written even at its default. Otherwise a field
            // equal to the value the constructor would supply when its bit is clear is skipped, so
            // reading the output back gives an equal object.
            if (output.D(serialDescriptor) || !bb2.B0(clientPronunciationResultDto.engine, "")) {
                output.r(serialDescriptor, 0, clientPronunciationResultDto.engine);
            }
            if (output.D(serialDescriptor) || !bb2.B0(clientPronunciationResultDto.engineVersion, "")) {
                output.r(serialDescriptor, 1, clientPronunciationResultDto.engineVersion);
            }
            if (output.D(serialDescriptor) || !bb2.B0(clientPronunciationResultDto.calibrationVersion, "")) {
                output.r(serialDescriptor, 2, clientPronunciationResultDto.calibrationVersion);
            }
            if (output.D(serialDescriptor) || clientPronunciationResultDto.refHash != null) {
                output.B(serialDescriptor, 3, StringSerializer.INSTANCE, clientPronunciationResultDto.refHash);
            }
            // Double.compare treats -0.0 as different from 0.0, so a score of -0.0 is written out.
            // Only an exact positive zero counts as the default and is left out.
            if (output.D(serialDescriptor) || Double.compare(clientPronunciationResultDto.accuracyScore, 0.0d) != 0) {
                output.z(serialDescriptor, 4, clientPronunciationResultDto.accuracyScore);
            }
            if (output.D(serialDescriptor) || Double.compare(clientPronunciationResultDto.fluencyScore, 0.0d) != 0) {
                output.z(serialDescriptor, 5, clientPronunciationResultDto.fluencyScore);
            }
            if (output.D(serialDescriptor) || Double.compare(clientPronunciationResultDto.completenessScore, 0.0d) != 0) {
                output.z(serialDescriptor, 6, clientPronunciationResultDto.completenessScore);
            }
            if (output.D(serialDescriptor) || Double.compare(clientPronunciationResultDto.prosodyScore, 0.0d) != 0) {
                output.z(serialDescriptor, 7, clientPronunciationResultDto.prosodyScore);
            }
            if (output.D(serialDescriptor) || Double.compare(clientPronunciationResultDto.pronScore, 0.0d) != 0) {
                output.z(serialDescriptor, 8, clientPronunciationResultDto.pronScore);
            }
            if (output.D(serialDescriptor) || !bb2.B0(clientPronunciationResultDto.recognizedText, "")) {
                output.r(serialDescriptor, 9, clientPronunciationResultDto.recognizedText);
            }
            if (output.D(serialDescriptor) || clientPronunciationResultDto.wrongSentence) {
                output.q(serialDescriptor, 10, clientPronunciationResultDto.wrongSentence);
            }
            if (output.D(serialDescriptor) || clientPronunciationResultDto.extraWords != 0) {
                output.m(11, clientPronunciationResultDto.extraWords, serialDescriptor);
            }
            if (output.D(serialDescriptor) || clientPronunciationResultDto.audioMs != 0) {
                output.m(12, clientPronunciationResultDto.audioMs, serialDescriptor);
            }
            if (output.D(serialDescriptor) || clientPronunciationResultDto.trimOffsetMs != 0) {
                output.m(13, clientPronunciationResultDto.trimOffsetMs, serialDescriptor);
            }
            if (output.D(serialDescriptor) || clientPronunciationResultDto.latencyMs != 0) {
                output.C(serialDescriptor, 14, clientPronunciationResultDto.latencyMs);
            }
            // words is omitted only when bb2.B0 matches it to eg1.n, the same value the
            // constructor uses when bit 32768 is clear. An equal list built some other way may
            // therefore still be written.
            if (output.D(serialDescriptor) || !bb2.B0(clientPronunciationResultDto.words, eg1.n)) {
                output.s(serialDescriptor, 15, (p35) serializers[15].getValue(), clientPronunciationResultDto.words);
            }
            if (output.D(serialDescriptor) || clientPronunciationResultDto.device != null) {
                output.B(serialDescriptor, 16, Device.$serializer.INSTANCE, clientPronunciationResultDto.device);
            }
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Compares every field in descriptor order. Strings, boxed values, lists and device go through
     * bb2.B0, while primitives are compared directly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientPronunciationResultDto)) {
            return false;
        }
        ClientPronunciationResultDto clientPronunciationResultDto = (ClientPronunciationResultDto) obj;
        if (!bb2.B0(this.engine, clientPronunciationResultDto.engine)) {
            return false;
        }
        if (!bb2.B0(this.engineVersion, clientPronunciationResultDto.engineVersion)) {
            return false;
        }
        if (!bb2.B0(this.calibrationVersion, clientPronunciationResultDto.calibrationVersion)) {
            return false;
        }
        if (!bb2.B0(this.refHash, clientPronunciationResultDto.refHash)) {
            return false;
        }
        // Scores are compared with Double.compare, so two NaN scores count as equal and 0.0 and
        // -0.0 do not.
        if (Double.compare(this.accuracyScore, clientPronunciationResultDto.accuracyScore) != 0) {
            return false;
        }
        if (Double.compare(this.fluencyScore, clientPronunciationResultDto.fluencyScore) != 0) {
            return false;
        }
        if (Double.compare(this.completenessScore, clientPronunciationResultDto.completenessScore) != 0) {
            return false;
        }
        if (Double.compare(this.prosodyScore, clientPronunciationResultDto.prosodyScore) != 0) {
            return false;
        }
        if (Double.compare(this.pronScore, clientPronunciationResultDto.pronScore) != 0) {
            return false;
        }
        if (!bb2.B0(this.recognizedText, clientPronunciationResultDto.recognizedText)) {
            return false;
        }
        if (this.wrongSentence != clientPronunciationResultDto.wrongSentence) {
            return false;
        }
        if (this.extraWords != clientPronunciationResultDto.extraWords) {
            return false;
        }
        if (this.audioMs != clientPronunciationResultDto.audioMs) {
            return false;
        }
        if (this.trimOffsetMs != clientPronunciationResultDto.trimOffsetMs) {
            return false;
        }
        if (this.latencyMs != clientPronunciationResultDto.latencyMs) {
            return false;
        }
        if (!bb2.B0(this.words, clientPronunciationResultDto.words)) {
            return false;
        }
        return bb2.B0(this.device, clientPronunciationResultDto.device);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them. A field added
        // to equals must also be added here, or equal objects may hash differently.
        int hash = HashUtils2.addStringHash(HashUtils2.addStringHash(this.engine.hashCode() * 31, this.engineVersion, 31), this.calibrationVersion, 31);
        String refHash = this.refHash;
        int withRefHash = (hash + (refHash == null ? 0 : refHash.hashCode())) * 31;
        int withAccuracy = HashUtils2.addDoubleHash(this.accuracyScore, withRefHash, 31);
        int withFluency = HashUtils2.addDoubleHash(this.fluencyScore, withAccuracy, 31);
        int withCompleteness = HashUtils2.addDoubleHash(this.completenessScore, withFluency, 31);
        int withProsody = HashUtils2.addDoubleHash(this.prosodyScore, withCompleteness, 31);
        int withSentence = HashUtils2.addBooleanHash(HashUtils2.addStringHash(HashUtils2.addDoubleHash(this.pronScore, withProsody, 31), this.recognizedText, 31), 31, this.wrongSentence);
        int withExtraWords = HashUtils.addIntHash(this.extraWords, withSentence, 31);
        int withAudio = HashUtils.addIntHash(this.audioMs, withExtraWords, 31);
        int withLatency = HashUtils2.addLongHash(HashUtils.addIntHash(this.trimOffsetMs, withAudio, 31), 31, this.latencyMs);
        int withWords = BuilderUtils.addListHash(this.words, withLatency, 31);
        Device device = this.device;
        // A null device adds 0 to the hash.
        return withWords + (device != null ? device.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Uses the camelCase field names, not the serialized keys. Doubles and the long are
        // appended with their usual string forms.
        StringBuilder builder = HashUtils2.startBuilder("ClientPronunciationResultDto(engine=", this.engine, ", engineVersion=", this.engineVersion, ", calibrationVersion=");
        BuilderUtils.appendFields(builder, this.calibrationVersion, ", refHash=", this.refHash, ", accuracyScore=");
        builder.append(this.accuracyScore);
        builder.append(", fluencyScore=");
        builder.append(this.fluencyScore);
        builder.append(", completenessScore=");
        builder.append(this.completenessScore);
        builder.append(", prosodyScore=");
        builder.append(this.prosodyScore);
        builder.append(", pronScore=");
        builder.append(this.pronScore);
        builder.append(", recognizedText=");
        builder.append(this.recognizedText);
        builder.append(", wrongSentence=");
        builder.append(this.wrongSentence);
        builder.append(", extraWords=");
        builder.append(this.extraWords);
        builder.append(", audioMs=");
        builder.append(this.audioMs);
        builder.append(", trimOffsetMs=");
        builder.append(this.trimOffsetMs);
        builder.append(", latencyMs=");
        builder.append(this.latencyMs);
        builder.append(", words=");
        builder.append(this.words);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(")");
        return builder.toString();
    }
}
