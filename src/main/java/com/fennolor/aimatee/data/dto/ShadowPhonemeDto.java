/*
 * Holds one phoneme and its accuracy score in a serialized form, with a nested $serializer that
 * reads and writes the keys phoneme and accuracy. deserialize records which keys appeared in a
 * bitmask, and the constructor puts in the empty string or 0.0 for any that were absent. serialize
 * skips values equal to those defaults unless the encoder asks for them. Element indices 0 and 1
 * must stay matched across the descriptor, childSerializers, deserialize, serialize and the
 * constructor bits.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


/**
 * A phoneme with its pronunciation accuracy. Missing fields take their defaults.
 */
@Serializable
public final class ShadowPhonemeDto {
    public static final Companion Companion = new Companion();
    public final String phoneme;
    public final double accuracy;

    /**
     * Each bit of {@code seenFields} marks a property that was present in the input;
     * properties whose bit is clear take their default value.
     */
    public ShadowPhonemeDto(int seenFields, String phoneme, double accuracy) {
        // Bit 1 covers phoneme and bit 2 covers accuracy: a mask of 2, for instance, keeps the
        // passed accuracy but sets phoneme to the empty string.
        this.phoneme = (seenFields & 1) == 0 ? "" : phoneme;
        if ((seenFields & 2) == 0) {
            this.accuracy = 0.0;
            return;
        }
        this.accuracy = accuracy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowPhonemeDto)) {
            return false;
        }
        ShadowPhonemeDto dto = (ShadowPhonemeDto) other;
        if (!Intrinsics.areEqual(phoneme, dto.phoneme)) {
            return false;
        }
        // Double.compare is used instead of == so that equality agrees with Double.hashCode: two
        // NaN accuracies compare equal, while 0.0 and -0.0 do not.
        return Double.compare(accuracy, dto.accuracy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the phoneme hash times 31 with the accuracy hash, the same two properties that
        // equals compares.
        int result = phoneme.hashCode() * 31;
        return Double.hashCode(accuracy) + result;
    }

    @Override
    public final String toString() {
        return "ShadowPhonemeDto(phoneme=" + phoneme + ", accuracy=" + accuracy + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ShadowPhonemeDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Two elements, phoneme at index 0 and accuracy at index 1, both flagged optional so
            // either key may be missing from the input.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowPhonemeDto", INSTANCE, 2);
            serialDescriptor.addElement("phoneme", true);
            serialDescriptor.addElement("accuracy", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        public final ShadowPhonemeDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // These start as placeholders; the constructor replaces whichever ones were not seen.
            double accuracy = 0.0;
            boolean reading = true;
            int seenFields = 0;
            String phoneme = null;
            while (reading) {
                // Index -1 ends the loop, 0 and 1 decode their value and set their bit, and any
                // other index throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            accuracy = input.decodeDoubleElement(descriptor, 1);
                            seenFields |= 2;
                            continue;
                        }
                        throw new UnknownFieldException(index);
                    }
                    phoneme = input.decodeStringElement(descriptor, 0);
                    seenFields |= 1;
                    continue;
                }
                reading = false;
            }
            input.endStructure(descriptor);
            return new ShadowPhonemeDto(seenFields, phoneme, accuracy);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, ShadowPhonemeDto dto) {
            double accuracy = dto.accuracy;
            String phoneme = dto.phoneme;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Values equal to their defaults are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(phoneme, "")) {
                output.encodeStringElement(descriptor, 0, phoneme);
            }
            // Double.compare counts -0.0 as different from 0.0, so a -0.0 accuracy is still
            // written; only a positive zero is dropped when defaults are not encoded.
            if (output.shouldEncodeElementDefault(descriptor, 1) || Double.compare(accuracy, 0.0) != 0) {
                output.encodeDoubleElement(descriptor, 1, accuracy);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class takes no type parameters, so the interface's default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
