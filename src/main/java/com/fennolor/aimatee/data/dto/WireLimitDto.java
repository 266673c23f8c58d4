/*
 * Describes a limit as an optional numeric value, a period string and an unlimited flag, and
 * converts it to and from kotlinx.serialization formats under the keys "value", "period" and
 * "unlimited". All three keys are optional. The $serializer marks each key it reads in a bit mask,
 * and the constructor replaces unread ones with null, "" and false. Encoding omits a field that
 * still equals its default, so decoding the output rebuilds an equal object.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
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

/**
 * Immutable once built; its only constructor is the mask-taking one the serializer uses.
 */
@Serializable
public final class WireLimitDto {
    public static final Companion Companion = new Companion();
    /**
     * The wire keys differ from these names: limitPeriod is "period" and limitValue is "value".
     */
    public final String limitPeriod;
    public final Integer limitValue;
    public final boolean unlimited;

    /**
     * Stateless singleton shared through Companion.serializer(); every call uses the one static
     * descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<WireLimitDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Elements get indices 0 "value", 1 "period", 2 "unlimited", and the true flag on each
            // makes all three optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.WireLimitDto", INSTANCE, 3);
            generatedDescriptor.addElement("value", true);
            generatedDescriptor.addElement("period", true);
            generatedDescriptor.addElement("unlimited", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index order matches the descriptor: only value is nullable, while period and
            // unlimited are non-null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        /**
         * Reads keys in any order until the end marker -1; a repeated key overwrites the earlier
         * value.
         */
        @Override
        public final WireLimitDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String period = null;
            Integer value = null;
            // Presence mask with bit 0 for value, bit 1 for period and bit 2 for unlimited.
            int i = 0;
            boolean unlimited = false;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    value = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, value);
                    i |= 1;
                } else if (index == 1) {
                    period = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                } else {
                    // Any index other than 0, 1 or 2 aborts with UnknownFieldException.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    unlimited = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                    i |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: {"unlimited":true} gives mask 4, so the constructor yields value null,
            // period "" and unlimited true; {} gives mask 0 and all three defaults.
            return new WireLimitDto(i, value, period, unlimited);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes each element only when it differs from its default or the encoder asks for
         * defaults, so an object holding only defaults encodes as an empty structure.
         */
        @Override
        public final void serialize(Encoder encoder, WireLimitDto wireLimitDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || wireLimitDto.limitValue != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, wireLimitDto.limitValue);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(wireLimitDto.limitPeriod, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 1, wireLimitDto.limitPeriod);
            }
            // false is the default, so unlimited is written only when true unless defaults are
            // requested.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || wireLimitDto.unlimited) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 2, wireLimitDto.unlimited);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Any argument whose mask bit is clear is ignored in favour of its default, because missing
     * keys are legal here.
     */
    public WireLimitDto(int i, Integer num, String str, boolean z) {
        if ((i & 1) == 0) {
            this.limitValue = null;
        } else {
            this.limitValue = num;
        }
        if ((i & 2) == 0) {
            this.limitPeriod = "";
        } else {
            this.limitPeriod = str;
        }
        if ((i & 4) == 0) {
            this.unlimited = false;
        } else {
            this.unlimited = z;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireLimitDto)) {
            return false;
        }
        WireLimitDto wireLimitDto = (WireLimitDto) obj;
        // All three fields must match, with null limit values counting as equal to each other.
        if (!Intrinsics.areEqual(this.limitValue, wireLimitDto.limitValue) || !Intrinsics.areEqual(this.limitPeriod, wireLimitDto.limitPeriod) || this.unlimited != wireLimitDto.unlimited) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31 in the same order as equals, and a
        // null value hashes to 0.
        int result = Objects.hashCode(this.limitValue);
        result = result * 31 + Objects.hashCode(this.limitPeriod);
        result = result * 31 + Boolean.hashCode(this.unlimited);
        return result;
    }

    @Override
    public final String toString() {
        // Labels the fields with their wire keys rather than their Java names.
        return "WireLimitDto(value=" + this.limitValue + ", period=" + this.limitPeriod + ", unlimited=" + this.unlimited + ")";
    }
}
