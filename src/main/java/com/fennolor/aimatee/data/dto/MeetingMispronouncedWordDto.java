/*
 * Holds one mispronounced word from a meeting's pronunciation result and maps it to and from
 * kotlinx.serialization formats. The word carries an accuracy score, an optional list of
 * per-phoneme scores, an error type and optional timing in milliseconds. The nested $serializer
 * reads elements by index into locals and records each index it sees as one bit. It then passes
 * those bits to the mask constructor, which gives every unseen field its default. Writing skips
 * fields that still hold their default unless the encoder asks for defaults. Phoneme entries go
 * through MeetingPhonemeScoreDto's serializer, wrapped in a list serializer that is built lazily.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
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

@Serializable
public final class MeetingMispronouncedWordDto {
    /**
     * Static entry point; its serializer() hands out the shared $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializers, indexed like the descriptor's elements; only index 2 (phonemes)
     * needs one, a list serializer built on first use, and PUBLICATION mode lets racing threads
     * each build one while all see a single published value.
     */
    public static final Lazy[] fieldSerializers = {
            null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MeetingPhonemeScoreDto.$serializer.INSTANCE)),
            null, null, null
    };

    public final String word;
    public final double accuracy;
    public final List phonemes;
    public final String errorType;
    public final Long offsetMs;
    public final Long durationMs;

    // Fields whose bit is not set in the mask take their default value.
    public MeetingMispronouncedWordDto(double accuracy, int mask1, Long offsetMs, Long durationMs, String word, String errorType, List phonemes) {
        // Bit n matches element index n (1 word, 2 accuracy, 4 phonemes, 8 error_type, 16
        // offset_ms, 32 duration_ms); e.g. input holding only word "cat" and offset_ms 120 gives
        // mask 1|16 = 17, so accuracy becomes 0.0 and phonemes, errorType and durationMs stay
        // null.
        this.word = (mask1 & 1) == 0 ? "" : word;
        if ((mask1 & 2) == 0) this.accuracy = 0.0;
        else this.accuracy = accuracy;
        if ((mask1 & 4) == 0) this.phonemes = null;
        else this.phonemes = phonemes;
        if ((mask1 & 8) == 0) this.errorType = null;
        else this.errorType = errorType;
        if ((mask1 & 16) == 0) this.offsetMs = null;
        else this.offsetMs = offsetMs;
        if ((mask1 & 32) == 0) this.durationMs = null;
        else this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeetingMispronouncedWordDto)) return false;
        MeetingMispronouncedWordDto that = (MeetingMispronouncedWordDto) other;
        if (!Intrinsics.areEqual(this.word, that.word)) return false;
        // Double.compare instead of == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches Double.hashCode below and keeps equals and hashCode consistent.
        if (Double.compare(this.accuracy, that.accuracy) != 0) return false;
        if (!Intrinsics.areEqual(this.phonemes, that.phonemes)) return false;
        if (!Intrinsics.areEqual(this.errorType, that.errorType)) return false;
        if (!Intrinsics.areEqual(this.offsetMs, that.offsetMs)) return false;
        return Intrinsics.areEqual(this.durationMs, that.durationMs);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null field to 0, so absent optional fields hash without
        // throwing; each step multiplies by 31 before adding the next field, in the order equals
        // compares them.
        int result = Objects.hashCode(this.word);
        result = result * 31 + Double.hashCode(this.accuracy);
        result = result * 31 + Objects.hashCode(this.phonemes);
        result = result * 31 + Objects.hashCode(this.errorType);
        result = result * 31 + Objects.hashCode(this.offsetMs);
        result = result * 31 + Objects.hashCode(this.durationMs);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingMispronouncedWordDto(word=" + this.word + ", accuracy=" + this.accuracy + ", phonemes=" + this.phonemes + ", errorType=" + this.errorType + ", offsetMs=" + this.offsetMs + ", durationMs=" + this.durationMs + ")";
    }

    public static final class $serializer implements GeneratedSerializer<MeetingMispronouncedWordDto> {
        private static final SerialDescriptor descriptor;
        /**
         * Static initializers run in source order, so INSTANCE already exists when the static
         * block below passes it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingMispronouncedWordDto", INSTANCE, 6);
            // These names are the wire keys, snake_case for the last three, and marking every
            // element optional is what allows the mask constructor to fill in defaults instead of
            // failing.
            generatedDescriptor.addElement("word", true);
            generatedDescriptor.addElement("accuracy", true);
            generatedDescriptor.addElement("phonemes", true);
            generatedDescriptor.addElement("error_type", true);
            generatedDescriptor.addElement("offset_ms", true);
            generatedDescriptor.addElement("duration_ms", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] fieldSerializers = MeetingMispronouncedWordDto.fieldSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The returned array must follow element order; every element except word and accuracy
            // is wrapped as nullable, so an explicit null is accepted for those four.
            KSerializer phonemesSerializer = BuiltinSerializersKt.getNullable((KSerializer) fieldSerializers[2].getValue());
            KSerializer errorSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[] { stringSerializer, DoubleSerializer.INSTANCE, phonemesSerializer, errorSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer) };
        }

        @Override
        public final MeetingMispronouncedWordDto deserialize(Decoder decoder) {
            boolean decoding = true;
            int bitMask = 0;
            double accuracy = 0.0;
            String word = null;
            List phonemes = null;
            String error = null;
            Long offset = null;
            Long duration = null;

            // getClass() throws NullPointerException when decoder is null, so a null argument
            // fails before any structure is opened.
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Lazy fieldSer = MeetingMispronouncedWordDto.fieldSerializers[2];

            while (decoding) {
                // Elements may arrive in any order and any may be missing; -1 ends the loop once
                // the structure is exhausted, and an index outside 0..5 throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        word = compositeDecoder.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        accuracy = compositeDecoder.decodeDoubleElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        // Bit 4 is set even when the value read is null; since the default is also
                        // null, an absent and an explicit null phonemes list produce the same
                        // object, and the same holds for cases 3 to 5.
                        phonemes = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy) fieldSer.getValue(), phonemes);
                        bitMask |= 4;
                        break;
                    case 3:
                        error = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, error);
                        bitMask |= 8;
                        break;
                    case 4:
                        offset = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, offset);
                        bitMask |= 16;
                        break;
                    case 5:
                        duration = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, duration);
                        bitMask |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure closes what beginStructure opened and must come after the loop, before
            // the object is built.
            compositeDecoder.endStructure(descriptor);
            // The constructor's parameter order (accuracy, mask, offset, duration, word, error,
            // phonemes) differs from field order, so arguments must be placed by name, not
            // position.
            return new MeetingMispronouncedWordDto(accuracy, bitMask, offset, duration, word, error, phonemes);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MeetingMispronouncedWordDto value) {
            encoder.getClass();
            // value.getClass() likewise rejects a null object before anything is written.
            value.getClass();
            Long durationMs = value.durationMs;
            Long offsetMs = value.offsetMs;
            String errorType = value.errorType;
            List phonemes = value.phonemes;
            double accuracy = value.accuracy;
            String word = value.word;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Lazy fieldSer = MeetingMispronouncedWordDto.fieldSerializers[2];

            // Default values are written only when the encoder asks for them.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(word, "")) {
                compositeEncoder.encodeStringElement(descriptor, 0, word);
            }
            // Double.compare tells -0.0 apart from 0.0, so -0.0 and NaN are written even when
            // defaults are skipped.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || Double.compare(accuracy, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 1, accuracy);
            }
            // An encoder that asks for defaults receives an explicit null for a missing phonemes
            // list; otherwise the element is left out entirely.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || phonemes != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, (SerializationStrategy) fieldSer.getValue(), phonemes);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || errorType != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, errorType);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || offsetMs != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, offsetMs);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || durationMs != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, durationMs);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface's default, as this class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
