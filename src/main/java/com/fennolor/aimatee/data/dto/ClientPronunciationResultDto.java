/*
 * Holds one pronunciation-scoring result as an immutable value and converts it to and from any
 * kotlinx.serialization format. The value is made of top-level scores and counters, optional
 * device details, and a list of words that each carry a list of phonemes. Each of the four classes
 * pairs a bitmask constructor with a singleton serializer. deserialize walks the element indices
 * the decoder reports, stores each value and sets one bit per index, and the constructor then puts
 * a fixed default in every field whose bit is clear; serialize mirrors this by leaving out any
 * element equal to that default unless the encoder asks for defaults. The outer serializer reaches
 * Word through a lazily built list serializer and Word reaches Phoneme the same way, while Device
 * is nested directly, so element indices, mask bits, serializer positions and lazy-array slots
 * must stay aligned in every class.
 */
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Top-level result whose 17 elements are all optional on input: a missing key yields an empty
 * string, a zero number, false, an empty word list or null, depending on the field's type.
 */
@Serializable
public final class ClientPronunciationResultDto {
    public final String calibrationVersion;
    public final String engine;
    public final String engineVersion;
    /**
     * audioMs, extraWords and trimOffsetMs are plain ints and latencyMs is a long, so a missing
     * key decodes to 0 rather than null; once decoded, a missing value and a reported 0 look the
     * same.
     */
    public final int audioMs;
    public final double completenessScore;
    /**
     * Null both when the input has no device key and when it carries an explicit null under that
     * key.
     */
    public final Device device;
    public final double fluencyScore;
    public final int extraWords;
    public final long latencyMs;
    public final double prosodyScore;
    public final double pronScore;
    public final double accuracyScore;
    public final String recognizedText;
    /**
     * The only top-level string that can be null: its default is null, while engine,
     * engineVersion, calibrationVersion and recognizedText default to the empty string.
     */
    public final String refHash;
    public final int trimOffsetMs;
    /**
     * Raw List holding Word values, read through the list serializer in slot 15 of
     * fieldSerializers; it is an empty list when the key is missing.
     */
    public final List words;
    public final boolean wrongSentence;
    public static final Companion Companion = new Companion();
    /**
     * Holds one slot per element index, 17 in all, and only slot 15 (words) is filled. That
     * serializer is built on first use in PUBLICATION mode: concurrent first callers may each
     * build one, but all of them then see the single stored value. If the words element moves,
     * this slot must move to the new index.
     */
    public static final Lazy[] fieldSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Word.$serializer.INSTANCE)), null};

    /**
     * Lookup point for the serializer; serializer() returns the same shared instance on every
     * call.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Optional device details. All four elements are nullable and a missing key becomes null, so
     * an empty object and an object holding only explicit nulls decode to equal values.
     */
    @Serializable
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
         * Bit 1 marks model, 2 ram_mb, 4 abi and 8 threads, matching element indices 0 to 3. For
         * example, seen = 5 keeps model and abi and nulls ramMb and threads, even when non-null
         * arguments are passed for them.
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

        /**
         * Stateless singleton that maps Device to a structure of four optional elements named
         * model, ram_mb, abi and threads.
         */
        public static final class $serializer implements GeneratedSerializer<Device> {
            /**
             * Declared before the static block, so INSTANCE is already set when it is handed to
             * the descriptor; swapping the two would pass null.
             */
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // The count 4 must equal the number of addElement calls. The order of those calls
                // fixes the indices used by deserialize, serialize and childSerializers.
                PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ClientPronunciationResultDto.Device", INSTANCE, 4);
                // The true flag marks the element optional, so a decoder does not fail when its
                // key is missing.
                builder.addElement("model", true);
                builder.addElement("ram_mb", true);
                builder.addElement("abi", true);
                builder.addElement("threads", true);
                descriptor = builder;
            }

            private $serializer() {
            }

            /**
             * Element i's serializer sits at position i. All four are wrapped as nullable because
             * every Device field accepts null.
             */
            @Override
            public final KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
            }

            /**
             * Reads elements in whatever order the decoder yields them. Each branch stores the
             * value and sets the matching bit, and index -1 ends the loop.
             */
            @Override
            public final Device deserialize(Decoder decoder) {
                // Throws NullPointerException right away when decoder is null, before any
                // structure is opened.
                decoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                String model = null;
                Integer ramMb = null;
                String abi = null;
                Integer threads = null;
                boolean reading = true;
                int seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The value read so far is passed as the previous value, so a repeated key
                        // hands the decoder the earlier result. The bit is set even when the
                        // decoded value is null.
                        model = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, model);
                        seen |= 1;
                    } else if (index == 1) {
                        ramMb = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, ramMb);
                        seen |= 2;
                    } else if (index == 2) {
                        abi = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, abi);
                        seen |= 4;
                    } else if (index == 3) {
                        threads = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, threads);
                        seen |= 8;
                    } else {
                        // Any index outside 0 to 3 aborts decoding with UnknownFieldException
                        // instead of being skipped here.
                        throw new UnknownFieldException(index);
                    }
                }
                // endStructure is called once the loop has seen index -1, and only then is the
                // Device built.
                input.endStructure(serialDescriptor);
                // The mask, not whether a local is null, decides which fields keep their decoded
                // value.
                return new Device(seen, model, ramMb, abi, threads);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Writes an element only when the encoder requests defaults or the value is non-null.
             * With a format that leaves defaults out, a Device whose fields are all null is
             * written as an empty structure.
             */
            @Override
            public final void serialize(Encoder encoder, Device device) {
                encoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                // shouldEncodeElementDefault is tested before the null check, so an encoder that
                // asks for defaults receives explicit nulls as well.
                if (output.shouldEncodeElementDefault(serialDescriptor, 0) || device.model != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, device.model);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 1) || device.ramMb != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, device.ramMb);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 2) || device.abi != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, device.abi);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 3) || device.threads != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, device.threads);
                }
                output.endStructure(serialDescriptor);
            }

            /**
             * Device takes no type parameters, so the interface default is kept.
             */
            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }
        }

        /**
         * Compares all four fields with null-safe equality, so two Devices holding only nulls are
         * equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Device)) {
                return false;
            }
            Device device = (Device) obj;
            if (!Intrinsics.areEqual(this.model, device.model)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ramMb, device.ramMb)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.abi, device.abi)) {
                return false;
            }
            return Intrinsics.areEqual(this.threads, device.threads);
        }

        /**
         * Folds the four field hashes with multiplier 31 in element order, counting null as 0:
         * ((h(model) * 31 + h(ramMb)) * 31 + h(abi)) * 31 + h(threads). For model null, ramMb 2,
         * abi null and threads 4 this gives ((0 * 31 + 2) * 31 + 0) * 31 + 4 = 1926.
         */
        @Override
        public final int hashCode() {
            String model = this.model;
            // Holds the hash of threads and stays 0 when threads is null.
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

        /**
         * Lists the fields in element order and prints null for the ones that are missing.
         */
        @Override
        public final String toString() {
            return "Device(model=" + this.model + ", ramMb=" + this.ramMb + ", abi=" + this.abi + ", threads=" + this.threads + ")";
        }
    }

    /**
     * One word of the result. Its eight elements are optional, with these defaults: an empty word,
     * scored false, errorType "None", an empty phoneme list, and null for accuracy and the three
     * timing fields.
     */
    @Serializable
    public static final class Word {
        private final Integer accuracyPlaceholder = null;
        /**
         * Nullable, unlike Phoneme.accuracy, so a word with no accuracy key keeps null rather than
         * 0.
         */
        public final Integer accuracy;
        public final Integer breakBeforeMs;
        public final Integer durationMs;
        /**
         * Defaults to the literal "None" rather than null or an empty string. serialize compares
         * against that same literal to decide whether to leave the element out.
         */
        public final String errorType;
        public final Integer offsetMs;
        /**
         * Raw List holding Phoneme values, read through slot 4 of Word.fieldSerializers.
         */
        public final List phonemes;
        /**
         * false both when the key is missing and when it is sent as false; serialize writes it
         * only when true.
         */
        public final boolean scored;
        public final String word;
        public static final Companion Companion = new Companion();
        /**
         * Eight slots aligned with Word's element indices. Only slot 4 (phonemes) is filled, with
         * a list serializer of Phoneme built on first use.
         */
        public static final Lazy[] fieldSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Phoneme.$serializer.INSTANCE)), null, null, null};

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Bits 1 through 128 correspond to the elements word, scored, accuracy, error_type,
         * phonemes, offset_ms, duration_ms and break_before_ms. With seen = 3 only word and scored
         * are kept, errorType becomes "None" and phonemes becomes an empty list.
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
                this.errorType = "None";
            } else {
                this.errorType = errorType;
            }
            if ((seen & 16) == 0) {
                this.phonemes = CollectionsKt.emptyList();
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

        /**
         * Stateless singleton that maps Word to a structure of eight optional, snake_case-named
         * elements.
         */
        public static final class $serializer implements GeneratedSerializer<Word> {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // The count 8 must equal the eight addElement calls below and the length of
                // Word.fieldSerializers.
                PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ClientPronunciationResultDto.Word", INSTANCE, 8);
                builder.addElement("word", true);
                builder.addElement("scored", true);
                builder.addElement("accuracy", true);
                // Serial names use snake_case, so the field errorType is read from and written to
                // the key error_type. The same holds for offset_ms, duration_ms and
                // break_before_ms.
                builder.addElement("error_type", true);
                builder.addElement("phonemes", true);
                builder.addElement("offset_ms", true);
                builder.addElement("duration_ms", true);
                builder.addElement("break_before_ms", true);
                descriptor = builder;
            }

            private $serializer() {
            }

            /**
             * word and errorType use the plain string serializer because those fields are not
             * nullable, while accuracy and the three timing fields are wrapped as nullable.
             * Reading slot 4 forces the phoneme list serializer to be built.
             */
            @Override
            public final KSerializer[] childSerializers() {
                Lazy[] serializers = Word.fieldSerializers;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(intSerializer), stringSerializer, (KSerializer) serializers[4].getValue(), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
            }

            /**
             * Uses the same index loop as Device. The locals start at null or false, and the
             * constructor replaces any of them whose bit stays clear.
             */
            @Override
            public final Word deserialize(Decoder decoder) {
                decoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                Lazy[] serializers = Word.fieldSerializers;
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
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Read as a non-nullable string, whereas accuracy goes through the
                        // nullable path.
                        word = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        scored = input.decodeBooleanElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        accuracy = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, accuracy);
                        seen |= 4;
                    } else if (index == 3) {
                        errorType = input.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        // Reading serializers[4] here builds the phoneme list serializer the first
                        // time a word with a phonemes key is decoded.
                        phonemes = (List) input.decodeSerializableElement(serialDescriptor, 4, (DeserializationStrategy) serializers[4].getValue(), phonemes);
                        seen |= 16;
                    } else if (index == 5) {
                        offsetMs = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, offsetMs);
                        seen |= 32;
                    } else if (index == 6) {
                        durationMs = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, durationMs);
                        seen |= 64;
                    } else if (index == 7) {
                        breakBeforeMs = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, breakBeforeMs);
                        seen |= 128;
                    } else {
                        // Any index outside 0 to 7 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(serialDescriptor);
                // The argument order differs from the field declaration order; it follows the
                // element order that the bits refer to.
                return new Word(seen, word, scored, accuracy, errorType, phonemes, offsetMs, durationMs, breakBeforeMs);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Leaves out each element equal to its constructor default unless the encoder asks for
             * defaults. An empty word, scored false, null numbers, errorType "None" and an empty
             * phoneme list are all skipped.
             */
            @Override
            public final void serialize(Encoder encoder, Word word2) {
                encoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                Lazy[] serializers = Word.fieldSerializers;
                if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(word2.word, "")) {
                    output.encodeStringElement(serialDescriptor, 0, word2.word);
                }
                // A boolean is skipped only when false; a true value is written in every case.
                if (output.shouldEncodeElementDefault(serialDescriptor, 1) || word2.scored) {
                    output.encodeBooleanElement(serialDescriptor, 1, word2.scored);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 2) || word2.accuracy != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, word2.accuracy);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(word2.errorType, "None")) {
                    output.encodeStringElement(serialDescriptor, 3, word2.errorType);
                }
                // Compares against an empty list by equality, so any empty List is left out, not
                // only the shared empty instance.
                if (output.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(word2.phonemes, CollectionsKt.emptyList())) {
                    output.encodeSerializableElement(serialDescriptor, 4, (SerializationStrategy) serializers[4].getValue(), word2.phonemes);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 5) || word2.offsetMs != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, word2.offsetMs);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 6) || word2.durationMs != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, word2.durationMs);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 7) || word2.breakBeforeMs != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, word2.breakBeforeMs);
                }
                output.endStructure(serialDescriptor);
            }

            /**
             * Word takes no type parameters, so the interface default is kept.
             */
            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }
        }

        /**
         * Compares all eight fields. phonemes uses List equality, which compares the Phoneme
         * elements pairwise in order.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Word)) {
                return false;
            }
            Word word2 = (Word) obj;
            if (!Intrinsics.areEqual(this.word, word2.word)) {
                return false;
            }
            if (this.scored != word2.scored) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accuracy, word2.accuracy)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorType, word2.errorType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phonemes, word2.phonemes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.offsetMs, word2.offsetMs)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.durationMs, word2.durationMs)) {
                return false;
            }
            return Intrinsics.areEqual(this.breakBeforeMs, word2.breakBeforeMs);
        }

        /**
         * Uses the same 31-based fold over the eight fields in element order, with
         * Objects.hashCode turning null into 0. For an all-default Word, the empty word hashes to
         * 0 and then result = 0 * 31 + Boolean.hashCode(false) = 1237 before accuracy is folded
         * in.
         */
        @Override
        public final int hashCode() {
            int result = Objects.hashCode(this.word);
            result = result * 31 + Boolean.hashCode(this.scored);
            result = result * 31 + Objects.hashCode(this.accuracy);
            result = result * 31 + Objects.hashCode(this.errorType);
            result = result * 31 + Objects.hashCode(this.phonemes);
            result = result * 31 + Objects.hashCode(this.offsetMs);
            result = result * 31 + Objects.hashCode(this.durationMs);
            result = result * 31 + Objects.hashCode(this.breakBeforeMs);
            return result;
        }

        /**
         * Prints the nested phoneme list through each Phoneme's own toString.
         */
        @Override
        public final String toString() {
            return "Word(word=" + this.word + ", scored=" + this.scored + ", accuracy=" + this.accuracy + ", errorType=" + this.errorType + ", phonemes=" + this.phonemes + ", offsetMs=" + this.offsetMs + ", durationMs=" + this.durationMs + ", breakBeforeMs=" + this.breakBeforeMs + ")";
        }
    }

    /**
     * A single phoneme label with an integer accuracy. Both elements are optional and default to
     * "" and 0.
     */
    @Serializable
    public static final class Phoneme {
        public static final Companion Companion = new Companion();
        /**
         * Non-nullable int, so a missing key and an explicit 0 decode to the same value.
         */
        public final int accuracy;
        public final String phoneme;

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Bit 1 keeps phoneme and bit 2 keeps accuracy. For example, seen = 2 gives phoneme ""
         * together with the accuracy that was passed.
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

        /**
         * Stateless singleton that maps Phoneme to a structure of two optional elements named
         * phoneme and accuracy.
         */
        public static final class $serializer implements GeneratedSerializer<Phoneme> {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // The count 2 must equal the two addElement calls below and the two serializers
                // returned by childSerializers.
                PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ClientPronunciationResultDto.Phoneme", INSTANCE, 2);
                builder.addElement("phoneme", true);
                builder.addElement("accuracy", true);
                descriptor = builder;
            }

            private $serializer() {
            }

            /**
             * Both element serializers are non-nullable, matching the String and int fields.
             */
            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
            }

            /**
             * phoneme starts as null and accuracy as 0. If a key is missing its bit stays clear
             * and the constructor substitutes "" or 0, so the null local never reaches the field.
             */
            @Override
            public final Phoneme deserialize(Decoder decoder) {
                decoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                String phoneme = null;
                boolean reading = true;
                int seen = 0;
                int accuracy = 0;
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        phoneme = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        accuracy = input.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                    } else {
                        // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(serialDescriptor);
                return new Phoneme(seen, phoneme, accuracy);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * An empty label and an accuracy of 0 are left out unless defaults are requested, so a
             * Phoneme with phoneme "" and accuracy 0 is written as an empty structure.
             */
            @Override
            public final void serialize(Encoder encoder, Phoneme phoneme2) {
                encoder.getClass();
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(phoneme2.phoneme, "")) {
                    output.encodeStringElement(serialDescriptor, 0, phoneme2.phoneme);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 1) || phoneme2.accuracy != 0) {
                    output.encodeIntElement(serialDescriptor, 1, phoneme2.accuracy);
                }
                output.endStructure(serialDescriptor);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }
        }

        /**
         * Equal when both the label and the accuracy match.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Phoneme)) {
                return false;
            }
            Phoneme phoneme2 = (Phoneme) obj;
            if (!Intrinsics.areEqual(this.phoneme, phoneme2.phoneme)) {
                return false;
            }
            return this.accuracy == phoneme2.accuracy;
        }

        /**
         * Computes the phoneme hash times 31 plus the accuracy. For phoneme "a" (hash 97) and
         * accuracy 80 this is 97 * 31 + 80 = 3087.
         */
        @Override
        public final int hashCode() {
            return Integer.hashCode(this.accuracy) + (this.phoneme.hashCode() * 31);
        }

        /**
         * Prints both fields in element order.
         */
        @Override
        public final String toString() {
            return "Phoneme(phoneme=" + this.phoneme + ", accuracy=" + this.accuracy + ")";
        }
    }

    /**
     * Seventeen bits, 1 through 65536, correspond to element indices 0 through 16, in the order
     * the parameters follow seen. For seen = 1 | 16 | 32768 = 32785 only engine, accuracyScore and
     * words keep their arguments, and every other field takes its default.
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
            // refHash is the one string here whose default is null.
            this.refHash = null;
        } else {
            this.refHash = refHash;
        }
        // All five scores default to 0.0, so after decoding a missing score cannot be told apart
        // from a reported 0.0.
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
        // The same bit test as the other fields, written as one expression; the int 0 is widened
        // to the long default.
        this.latencyMs = (seen & 16384) == 0 ? 0 : latencyMs;
        if ((seen & 32768) == 0) {
            // words never defaults to null; a missing key gives an empty list.
            this.words = CollectionsKt.emptyList();
        } else {
            this.words = words;
        }
        if ((seen & 65536) == 0) {
            this.device = null;
        } else {
            this.device = device;
        }
    }

    /**
     * Stateless singleton that maps the result to 17 optional elements with snake_case names,
     * delegating words to the lazy list serializer and device to the Device serializer.
     */
    public static final class $serializer implements GeneratedSerializer<ClientPronunciationResultDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count 17 must equal the addElement calls below, the length of fieldSerializers,
            // the number of value cases in deserialize and the highest bit, 65536, in the
            // constructor.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ClientPronunciationResultDto", INSTANCE, 17);
            // The order of these calls is the contract: engine is index 0 and device is 16. Every
            // bit, switch case, serializer position and fieldSerializers slot refers to these
            // indices.
            builder.addElement("engine", true);
            builder.addElement("engine_version", true);
            builder.addElement("calibration_version", true);
            builder.addElement("ref_hash", true);
            builder.addElement("accuracy_score", true);
            builder.addElement("fluency_score", true);
            builder.addElement("completeness_score", true);
            builder.addElement("prosody_score", true);
            builder.addElement("pron_score", true);
            builder.addElement("recognized_text", true);
            builder.addElement("wrong_sentence", true);
            builder.addElement("extra_words", true);
            builder.addElement("audio_ms", true);
            builder.addElement("trim_offset_ms", true);
            builder.addElement("latency_ms", true);
            builder.addElement("words", true);
            builder.addElement("device", true);
            descriptor = builder;
        }

        private $serializer() {
        }

        /**
         * Positions follow element indices: three plain strings, a nullable refHash, five doubles,
         * recognizedText, a boolean, three ints, a long, the lazy word list at 15 and a nullable
         * Device at 16.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = ClientPronunciationResultDto.fieldSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE, intSerializer, intSerializer, intSerializer, LongSerializer.INSTANCE, (KSerializer) serializers[15].getValue(), BuiltinSerializersKt.getNullable(Device.$serializer.INSTANCE)};
        }

        /**
         * Runs the same index loop as the nested serializers, but through a switch. Each case
         * stores its value and computes the new bit set into mask, which is copied to seen after
         * the switch.
         */
        @Override
        public final ClientPronunciationResultDto deserialize(Decoder decoder) {
            // Holds the updated bit set for the current case until it is copied into seen.
            int mask;
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = ClientPronunciationResultDto.fieldSerializers;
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
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // Index -1 stops the loop. continue skips the copy of mask into seen, so a
                    // stale mask is never applied.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        engine = input.decodeStringElement(serialDescriptor, 0);
                        mask = seen | 1;
                        break;
                    case 1:
                        engineVersion = input.decodeStringElement(serialDescriptor, 1);
                        mask = seen | 2;
                        break;
                    case 2:
                        calibrationVersion = input.decodeStringElement(serialDescriptor, 2);
                        mask = seen | 4;
                        break;
                    case 3:
                        // A nullable string: an explicit null still sets bit 8 and leaves refHash
                        // null.
                        refHash = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, refHash);
                        mask = seen | 8;
                        break;
                    case 4:
                        accuracyScore = input.decodeDoubleElement(serialDescriptor, 4);
                        mask = seen | 16;
                        break;
                    case 5:
                        fluencyScore = input.decodeDoubleElement(serialDescriptor, 5);
                        mask = seen | 32;
                        break;
                    case 6:
                        completenessScore = input.decodeDoubleElement(serialDescriptor, 6);
                        mask = seen | 64;
                        break;
                    case 7:
                        prosodyScore = input.decodeDoubleElement(serialDescriptor, 7);
                        mask = seen | 128;
                        break;
                    case 8:
                        pronScore = input.decodeDoubleElement(serialDescriptor, 8);
                        mask = seen | 256;
                        break;
                    case 9:
                        recognizedText = input.decodeStringElement(serialDescriptor, 9);
                        mask = seen | 512;
                        break;
                    case 10:
                        wrongSentence = input.decodeBooleanElement(serialDescriptor, 10);
                        mask = seen | 1024;
                        break;
                    case 11:
                        extraWords = input.decodeIntElement(serialDescriptor, 11);
                        mask = seen | 2048;
                        break;
                    case 12:
                        audioMs = input.decodeIntElement(serialDescriptor, 12);
                        mask = seen | 4096;
                        break;
                    case 13:
                        trimOffsetMs = input.decodeIntElement(serialDescriptor, 13);
                        mask = seen | 8192;
                        break;
                    case 14:
                        latencyMs = input.decodeLongElement(serialDescriptor, 14);
                        mask = seen | 16384;
                        break;
                    case 15:
                        // Word's serializer is reached only through this lazy slot, so the first
                        // result that has a words key builds it.
                        words = (List) input.decodeSerializableElement(serialDescriptor, 15, (DeserializationStrategy) serializers[15].getValue(), words);
                        mask = seen | 32768;
                        break;
                    case 16:
                        // Decoded with the Device serializer directly. An explicit null here still
                        // sets bit 65536 and leaves device null.
                        device = (Device) input.decodeNullableSerializableElement(serialDescriptor, 16, Device.$serializer.INSTANCE, device);
                        mask = seen | 65536;
                        break;
                    default:
                        // Any index outside 0 to 16 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
                // Reached only after a value case, because the -1 case continues and the default
                // case throws.
                seen = mask;
            }
            // The result is built only after endStructure, so the object is fully read before
            // construction.
            input.endStructure(serialDescriptor);
            return new ClientPronunciationResultDto(seen, engine, engineVersion, calibrationVersion, refHash, accuracyScore, fluencyScore, completenessScore, prosodyScore, pronScore, recognizedText, wrongSentence, extraWords, audioMs, trimOffsetMs, latencyMs, words, device);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes each element when the encoder asks for defaults or the value differs from the
         * constructor default, and leaves it out otherwise. Decoding the output therefore restores
         * the same defaults for the elements that were left out.
         */
        @Override
        public final void serialize(Encoder encoder, ClientPronunciationResultDto clientPronunciationResultDto) {
            encoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = ClientPronunciationResultDto.fieldSerializers;
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(clientPronunciationResultDto.engine, "")) {
                output.encodeStringElement(serialDescriptor, 0, clientPronunciationResultDto.engine);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(clientPronunciationResultDto.engineVersion, "")) {
                output.encodeStringElement(serialDescriptor, 1, clientPronunciationResultDto.engineVersion);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(clientPronunciationResultDto.calibrationVersion, "")) {
                output.encodeStringElement(serialDescriptor, 2, clientPronunciationResultDto.calibrationVersion);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || clientPronunciationResultDto.refHash != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, clientPronunciationResultDto.refHash);
            }
            // Double.compare, not ==, decides whether a score is left out. -0.0 compares unequal
            // to 0.0 and is written, NaN is written too, and only exactly 0.0 is skipped.
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || Double.compare(clientPronunciationResultDto.accuracyScore, 0.0d) != 0) {
                output.encodeDoubleElement(serialDescriptor, 4, clientPronunciationResultDto.accuracyScore);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || Double.compare(clientPronunciationResultDto.fluencyScore, 0.0d) != 0) {
                output.encodeDoubleElement(serialDescriptor, 5, clientPronunciationResultDto.fluencyScore);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || Double.compare(clientPronunciationResultDto.completenessScore, 0.0d) != 0) {
                output.encodeDoubleElement(serialDescriptor, 6, clientPronunciationResultDto.completenessScore);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || Double.compare(clientPronunciationResultDto.prosodyScore, 0.0d) != 0) {
                output.encodeDoubleElement(serialDescriptor, 7, clientPronunciationResultDto.prosodyScore);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || Double.compare(clientPronunciationResultDto.pronScore, 0.0d) != 0) {
                output.encodeDoubleElement(serialDescriptor, 8, clientPronunciationResultDto.pronScore);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(clientPronunciationResultDto.recognizedText, "")) {
                output.encodeStringElement(serialDescriptor, 9, clientPronunciationResultDto.recognizedText);
            }
            // wrongSentence is written only when true or when defaults are requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 10) || clientPronunciationResultDto.wrongSentence) {
                output.encodeBooleanElement(serialDescriptor, 10, clientPronunciationResultDto.wrongSentence);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 11) || clientPronunciationResultDto.extraWords != 0) {
                output.encodeIntElement(serialDescriptor, 11, clientPronunciationResultDto.extraWords);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 12) || clientPronunciationResultDto.audioMs != 0) {
                output.encodeIntElement(serialDescriptor, 12, clientPronunciationResultDto.audioMs);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 13) || clientPronunciationResultDto.trimOffsetMs != 0) {
                output.encodeIntElement(serialDescriptor, 13, clientPronunciationResultDto.trimOffsetMs);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 14) || clientPronunciationResultDto.latencyMs != 0) {
                output.encodeLongElement(serialDescriptor, 14, clientPronunciationResultDto.latencyMs);
            }
            // Any empty word list is left out, because List equality treats all empty lists as
            // equal.
            if (output.shouldEncodeElementDefault(serialDescriptor, 15) || !Intrinsics.areEqual(clientPronunciationResultDto.words, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(serialDescriptor, 15, (SerializationStrategy) serializers[15].getValue(), clientPronunciationResultDto.words);
            }
            // device is left out when null unless defaults are requested, in which case an
            // explicit null is written.
            if (output.shouldEncodeElementDefault(serialDescriptor, 16) || clientPronunciationResultDto.device != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 16, Device.$serializer.INSTANCE, clientPronunciationResultDto.device);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Doubles are compared with Double.compare, so two results with NaN scores are equal and 0.0
     * differs from -0.0, which keeps equals consistent with Double.hashCode in hashCode.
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
        if (!Intrinsics.areEqual(this.engine, clientPronunciationResultDto.engine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engineVersion, clientPronunciationResultDto.engineVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calibrationVersion, clientPronunciationResultDto.calibrationVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refHash, clientPronunciationResultDto.refHash)) {
            return false;
        }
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
        if (!Intrinsics.areEqual(this.recognizedText, clientPronunciationResultDto.recognizedText)) {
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
        if (!Intrinsics.areEqual(this.words, clientPronunciationResultDto.words)) {
            return false;
        }
        return Intrinsics.areEqual(this.device, clientPronunciationResultDto.device);
    }

    /**
     * Folds all 17 field hashes in element order with multiplier 31, and Objects.hashCode maps a
     * null refHash or device to 0. Overflow wraps around in int arithmetic, which only changes the
     * hash value.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.engine);
        result = result * 31 + Objects.hashCode(this.engineVersion);
        result = result * 31 + Objects.hashCode(this.calibrationVersion);
        result = result * 31 + Objects.hashCode(this.refHash);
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
        result = result * 31 + Objects.hashCode(this.device);
        return result;
    }

    /**
     * Prints recognizedText as is, and the nested words and device through their own toString.
     */
    @Override
    public final String toString() {
        return "ClientPronunciationResultDto(engine=" + this.engine + ", engineVersion=" + this.engineVersion + ", calibrationVersion=" + this.calibrationVersion + ", refHash=" + this.refHash + ", accuracyScore=" + this.accuracyScore + ", fluencyScore=" + this.fluencyScore + ", completenessScore=" + this.completenessScore + ", prosodyScore=" + this.prosodyScore + ", pronScore=" + this.pronScore + ", recognizedText=" + this.recognizedText + ", wrongSentence=" + this.wrongSentence + ", extraWords=" + this.extraWords + ", audioMs=" + this.audioMs + ", trimOffsetMs=" + this.trimOffsetMs + ", latencyMs=" + this.latencyMs + ", words=" + this.words + ", device=" + this.device + ")";
    }
}
