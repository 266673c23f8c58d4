/*
 * Holds one phoneme with its accuracy score and converts it to and from any kotlinx.serialization
 * format. The nested serializer declares two elements: phoneme, which is required, and accuracy,
 * which is optional with a default of 0.0. deserialize accepts the elements in any order the
 * decoder yields them and records each one in a bit mask. The mask-taking constructor then rejects
 * a missing phoneme and fills in 0.0 for a missing accuracy. serialize always writes phoneme, but
 * writes accuracy only when it is non-zero or the encoder asks for defaults.
 * Companion.serializer() returns the single serializer instance.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class PronunciationPhonemeDto {

    public static final Companion Companion = new Companion();
    public final double accuracy;

    public final String phoneme;

    public static final class $serializer implements GeneratedSerializer<PronunciationPhonemeDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes the indices 0 and 1 that childSerializers,
            // deserialize and serialize all rely on. The boolean marks an element as optional, so
            // only phoneme is required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationPhonemeDto", INSTANCE, 2);
            generatedDescriptor.addElement("phoneme", false);
            generatedDescriptor.addElement("accuracy", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Lists the serializers in descriptor index order: a string serializer for phoneme and
            // a double serializer for accuracy.
            return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        public final PronunciationPhonemeDto deserialize(Decoder decoder) {
            // getClass() is called only to throw a NullPointerException at once when the decoder
            // is null.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seenMask = 0;
            String phoneme = null;
            boolean reading = true;
            double accuracy = 0.0d;
            // Reads until decodeElementIndex returns -1, which marks the end of the structure. A
            // repeated key overwrites the earlier value and sets the same bit again.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    phoneme = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than the two declared elements stops decoding with an
                        // exception.
                        throw new UnknownFieldException(index);
                    }
                    accuracy = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            }
            // endStructure must run after the loop so the decoder can close the object before the
            // DTO is built.
            compositeDecoder.endStructure(serialDescriptor);
            // Missing fields are judged by the constructor, not by this loop. For example, input
            // that carries only accuracy gives seenMask 2, and the constructor then throws a
            // missing-field exception.
            return new PronunciationPhonemeDto(seenMask, phoneme, accuracy);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PronunciationPhonemeDto pronunciationPhonemeDto) {
            encoder.getClass();
            pronunciationPhonemeDto.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            String phoneme = pronunciationPhonemeDto.phoneme;
            double accuracy = pronunciationPhonemeDto.accuracy;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, phoneme);
            // D tells whether default values are written as well
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || Double.compare(accuracy, 0.0d) != 0) {
                compositeEncoder.encodeDoubleElement(serialDescriptor, 1, accuracy);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return PronunciationPhonemeDto.$serializer.INSTANCE;
        }
    }

    // Deserialization constructor: bit 0 of seenMask marks phoneme as read, bit 1 accuracy.
    public PronunciationPhonemeDto(int seenMask, String phoneme, double accuracy) {
        // A clear bit 0 means phoneme never arrived. throwMissingFieldException reports the
        // missing element through the descriptor and does not return, so the following throw null
        // is never reached.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phoneme = phoneme;
        // A missing accuracy becomes 0.0, the same value serialize omits. An object serialized
        // without accuracy therefore decodes back equal.
        if ((seenMask & 2) == 0) {
            this.accuracy = 0.0d;
        } else {
            this.accuracy = accuracy;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PronunciationPhonemeDto)) {
            return false;
        }
        PronunciationPhonemeDto pronunciationPhonemeDto = (PronunciationPhonemeDto) obj;
        // Uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which keeps equals
        // consistent with Double.hashCode.
        return Intrinsics.areEqual(this.phoneme, pronunciationPhonemeDto.phoneme) && Double.compare(this.accuracy, pronunciationPhonemeDto.accuracy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with the usual multiplier of 31: the phoneme's hash times 31,
        // plus the accuracy's hash.
        return Double.hashCode(this.accuracy) + (this.phoneme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PronunciationPhonemeDto(phoneme=");
        sb.append(this.phoneme);
        sb.append(", accuracy=");
        sb.append(this.accuracy);
        sb.append(")");
        return sb.toString();
    }
}
