/*
 * Holds a daily usage limit: an error text, a cap, a used count and an optional reset time string.
 * Every element is optional; the masked constructor turns absent ones into "", 0, 0 and null, and
 * the encoder skips values equal to those defaults unless the format asks for them. Decoding reads
 * elements in input order through an if-else chain, sets one bit per element seen, and rejects
 * unknown element indices.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class PracticeDailyLimitDto {
    public static final Companion Companion = new Companion();
    public final int cap;
    public final String error;
    public final String resetAt;
    public final int used;

    // Each bit of seen0 marks a field present in the decoded input; absent fields take their defaults.
    public PracticeDailyLimitDto(int seen0, int cap, int used, String error, String resetAt) {
        // The constructor takes cap, used, error, resetAt, but the bits follow serial order: error
        // is bit 1, cap bit 2, used bit 4, reset_at bit 8.
        if ((seen0 & 1) == 0) {
            // Example: seen0 = 6 (binary 0110) keeps cap and used from the arguments, sets error
            // to "" and leaves resetAt null.
            this.error = "";
        } else {
            this.error = error;
        }
        if ((seen0 & 2) == 0) {
            // Because absence gives 0, a missing cap and an explicit cap of 0 produce the same
            // object.
            this.cap = 0;
        } else {
            this.cap = cap;
        }
        if ((seen0 & 4) == 0) {
            this.used = 0;
        } else {
            this.used = used;
        }
        if ((seen0 & 8) == 0) {
            this.resetAt = null;
        } else {
            this.resetAt = resetAt;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PracticeDailyLimitDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Four elements, each marked optional, so an empty object decodes to all defaults.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeDailyLimitDto", $serializer, 4);
            generatedDescriptor.addElement("error", true);
            generatedDescriptor.addElement("cap", true);
            generatedDescriptor.addElement("used", true);
            generatedDescriptor.addElement("reset_at", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Order must match element indices; only reset_at accepts null, while cap and used use
            // the plain int serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, intSerializer, intSerializer, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public PracticeDailyLimitDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder structure = decoder.beginStructure(descriptor2);
            int seenMask = 0;
            String error = null;
            String resetAt = null;
            int cap = 0;
            int used = 0;
            boolean reading = true;
            while (reading) {
                int index = structure.decodeElementIndex(descriptor2);
                // -1 means the input has no further elements for this structure.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    error = structure.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    cap = structure.decodeIntElement(descriptor2, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    used = structure.decodeIntElement(descriptor2, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    // An explicit null sets bit 8 but leaves resetAt null, the same result as an
                    // absent element.
                    resetAt = (String) structure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, resetAt);
                    seenMask |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor2);
            // Arguments are passed in constructor order, which differs from the bit order recorded
            // in seenMask.
            return new PracticeDailyLimitDto(seenMask, cap, used, error, resetAt);
        }

        @Override
        public void serialize(Encoder encoder, PracticeDailyLimitDto value) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // Fields holding their default value are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.error, "")) {
                output.encodeStringElement(descriptor2, 0, value.error);
            }
            // A cap of 0 equals the default, so it is written only when the format asks for
            // defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 1) || value.cap != 0) {
                output.encodeIntElement(descriptor2, 1, value.cap);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || value.used != 0) {
                output.encodeIntElement(descriptor2, 2, value.used);
            }
            // A null resetAt is skipped unless defaults are requested, in which case an explicit
            // null is written.
            if (output.shouldEncodeElementDefault(descriptor2, 3) || value.resetAt != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, value.resetAt);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer<PracticeDailyLimitDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeDailyLimitDto)) {
            return false;
        }
        PracticeDailyLimitDto practiceDailyLimitDto = (PracticeDailyLimitDto) other;
        // Compares all four fields; Intrinsics.areEqual treats two null resetAt values as equal.
        return Intrinsics.areEqual(this.error, practiceDailyLimitDto.error) && this.cap == practiceDailyLimitDto.cap && this.used == practiceDailyLimitDto.used && Intrinsics.areEqual(this.resetAt, practiceDailyLimitDto.resetAt);
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields used by equals in the same order, with a null field
        // contributing 0.
        int result = Objects.hashCode(this.error);
        result = result * 31 + Integer.hashCode(this.cap);
        result = result * 31 + Integer.hashCode(this.used);
        result = result * 31 + Objects.hashCode(this.resetAt);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeDailyLimitDto(error=" + this.error + ", cap=" + this.cap + ", used=" + this.used + ", resetAt=" + this.resetAt + ")";
    }
}
