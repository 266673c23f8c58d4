/*
 * Carries two request values, an int tz and a boolean more, and serializes them with
 * kotlinx.serialization under the keys tz and more. tz is a required key, so the bitmask
 * constructor rejects input without it, while a missing more becomes false. When writing, tz is
 * always emitted, and more is emitted only when it is true or when the format asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class TodayDeckRequestDto {
    /**
     * Element index 1 and bit 2 of the seen mask; it is false when the key is absent.
     */
    public final boolean more;
    /**
     * Element index 0 and bit 1; the one key the decoder requires.
     */
    public final int tz;
    public static final Companion Companion = new Companion();

    /**
     * Builds a request in code with no mask, so both values are taken as given.
     */
    public TodayDeckRequestDto(int tz, boolean more) {
        this.tz = tz;
        this.more = more;
    }

    // Used by the serializer: "tz" is required, "more" defaults to false when absent.
    public TodayDeckRequestDto(int seen, int tz, boolean more) {
        // When bit 1 is clear, tz never appeared, so this throws a missing-field error built from
        // the descriptor instead of quietly using 0. Example: input holding only more gives seen =
        // 2, seen & 1 is 0, and construction fails.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tz = tz;
        if ((seen & 2) == 0) {
            this.more = false;
        } else {
            this.more = more;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TodayDeckRequestDto)) {
            return false;
        }
        TodayDeckRequestDto todayDeckRequestDto = (TodayDeckRequestDto) other;
        return this.tz == todayDeckRequestDto.tz && this.more == todayDeckRequestDto.more;
    }

    @Override
    public final int hashCode() {
        // Example: tz = 7 and more = true give 7 * 31 + 1231 = 1448, since Boolean.hashCode
        // returns 1231 for true.
        return (Integer.hashCode(this.tz) * 31) + Boolean.hashCode(this.more);
    }

    @Override
    public final String toString() {
        return "TodayDeckRequestDto(tz=" + this.tz + ", more=" + this.more + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TodayDeckRequestDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TodayDeckRequestDto", INSTANCE, 2);
            // false marks tz as required and true marks more as optional. The missing-field check
            // and the default skipping in serialize both follow these flags.
            generatedDescriptor.addElement("tz", false);
            generatedDescriptor.addElement("more", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final TodayDeckRequestDto deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            int tz = 0;
            int seen = 0;
            boolean more = false;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                // -1 ends the loop, indices 0 and 1 read tz and more and set their bits, and any
                // other index throws UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    tz = input.decodeIntElement(desc, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    more = input.decodeBooleanElement(desc, 1);
                    seen |= 2;
                }
            }
            input.endStructure(desc);
            return new TodayDeckRequestDto(seen, tz, more);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, TodayDeckRequestDto value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            int tz = value.tz;
            boolean more = value.more;
            // Written unconditionally because the key is required.
            output.encodeIntElement(desc, 0, tz);
            // A false more is the default and is dropped unless the format asks for defaults, so a
            // request with more = false is usually written with only tz.
            if (output.shouldEncodeElementDefault(desc, 1) || more) {
                output.encodeBooleanElement(desc, 1, more);
            }
            output.endStructure(desc);
        }
    }
}
