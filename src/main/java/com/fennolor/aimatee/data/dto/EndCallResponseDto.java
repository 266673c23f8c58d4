/*
 * Wraps the optional stars_awarded object returned when a call ends and delegates its nested form
 * to StarsAwardedDto's serializer. The decoder loop accepts only that one element and records it
 * in bit 1; the constructor leaves starsAwarded null when the bit is clear. Encoding writes the
 * element only when it is non-null or the format encodes defaults. A null award therefore produces
 * a structure with no elements whenever defaults are not encoded.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class EndCallResponseDto {
    public static final Companion Companion = new Companion();
    public final StarsAwardedDto starsAwarded;

    /**
     * starsAwarded is null both when stars_awarded is missing (bit 1 clear) and when it is present
     * as an explicit null.
     */
    public EndCallResponseDto(int seen, StarsAwardedDto starsAwarded) {
        if ((seen & 1) == 0) {
            this.starsAwarded = null;
        } else {
            this.starsAwarded = starsAwarded;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EndCallResponseDto && Intrinsics.areEqual(this.starsAwarded, ((EndCallResponseDto) other).starsAwarded);
    }

    /**
     * Null maps to 0; otherwise the hash is the nested object's own, consistent with equals
     * comparing only this one field.
     */
    public int hashCode() {
        StarsAwardedDto starsAwardedDto = this.starsAwarded;
        if (starsAwardedDto == null) {
            return 0;
        }
        return starsAwardedDto.hashCode();
    }

    public String toString() {
        return "EndCallResponseDto(starsAwarded=" + this.starsAwarded + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<EndCallResponseDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.EndCallResponseDto", serializer, 1);
            // true marks the only element optional, so an input with no keys is accepted.
            generated.addElement("stars_awarded", true);
            descriptor = generated;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer[] childSerializers() {
            // The nullable wrapper lets an explicit null decode without error instead of being
            // passed to the nested serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StarsAwardedDto.$serializer.INSTANCE)};
        }

        public EndCallResponseDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            StarsAwardedDto starsAwardedDto = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Nested decoding is delegated to StarsAwardedDto's serializer, and the value
                    // read so far is passed as the previous value.
                    starsAwardedDto = (StarsAwardedDto) input.decodeNullableSerializableElement(desc, 0, StarsAwardedDto.$serializer.INSTANCE, starsAwardedDto);
                    seen |= 1;
                } else {
                    // Any index other than -1 or 0 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new EndCallResponseDto(seen, starsAwardedDto);
        }

        public void serialize(Encoder encoder, EndCallResponseDto value) {
            StarsAwardedDto starsAwarded = value.starsAwarded;
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Example: with a null award and defaults off, both conditions are false, so nothing
            // is written between beginStructure and endStructure.
            if (output.shouldEncodeElementDefault(desc, 0) || starsAwarded != null) {
                output.encodeNullableSerializableElement(desc, 0, StarsAwardedDto.$serializer.INSTANCE, starsAwarded);
            }
            output.endStructure(desc);
        }
    }
}
