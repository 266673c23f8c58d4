/*
 * Carries one star award, made up of an id, an amount, a reason, a source and an optional weekly
 * total, and converts it to and from kotlinx.serialization formats through the nested $serializer.
 * Every element is optional. Decoding sets a bit in a seen mask for each element it reads, and the
 * constructor fills any unset bit with a default: "" for strings, 0 for amount and null for
 * weekTotal. Encoding mirrors this by skipping each element whose value equals its default unless
 * the format asks for defaults, so omitted and defaulted values survive a round trip unchanged.
 * Companion.serializer returns the shared serializer instance.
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
public final class StarsAwardedDto {
    public static final Companion Companion = new Companion();
    public final String awardId;
    public final int amount;
    public final String reason;
    public final String source;
    public final Integer weekTotal;

    // seen has one bit per decoded field; missing fields take their defaults.
    public StarsAwardedDto(int seen, String awardId, int amount, String reason, String source, Integer weekTotal) {
        // No bit is required. An empty object decodes with seen 0 and yields awardId "", amount 0,
        // reason "", source "" and weekTotal null. With seen 6 (masks 2 and 4), only the decoded
        // amount and reason are kept and the rest take defaults.
        if ((seen & 1) == 0) {
            this.awardId = "";
        } else {
            this.awardId = awardId;
        }
        if ((seen & 2) == 0) {
            this.amount = 0;
        } else {
            this.amount = amount;
        }
        if ((seen & 4) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
        if ((seen & 8) == 0) {
            this.source = "";
        } else {
            this.source = source;
        }
        // 0x10 is the week_total element. As with soulBlurb-style nullable fields, an explicit
        // null in input sets the bit but still leaves weekTotal null.
        if ((seen & 0x10) == 0) {
            this.weekTotal = null;
            return;
        }
        this.weekTotal = weekTotal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof com.fennolor.aimatee.data.dto.StarsAwardedDto)) {
            return false;
        }
        com.fennolor.aimatee.data.dto.StarsAwardedDto pullDto = (com.fennolor.aimatee.data.dto.StarsAwardedDto) other;
        // Intrinsics.areEqual handles a null on either side and, for the boxed weekTotal further
        // down, compares the Integer by value rather than by reference.
        if (!Intrinsics.areEqual(this.awardId, pullDto.awardId)) {
            return false;
        }
        if (this.amount != pullDto.amount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, pullDto.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, pullDto.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekTotal, pullDto.weekTotal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.awardId);
        // Integer.hashCode of an int is the value itself, so amount contributes unchanged. A null
        // weekTotal adds 0 through Objects.hashCode.
        result = result * 31 + Integer.hashCode(this.amount);
        result = result * 31 + Objects.hashCode(this.reason);
        result = result * 31 + Objects.hashCode(this.source);
        result = result * 31 + Objects.hashCode(this.weekTotal);
        return result;
    }

    @Override
    public final String toString() {
        return "StarsAwardedDto(awardId=" + this.awardId + ", amount=" + this.amount + ", reason=" + this.reason + ", source=" + this.source + ", weekTotal=" + this.weekTotal + ")";
    }

    public static final class $serializer implements GeneratedSerializer<StarsAwardedDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declaration order sets the indices 0 to 4 that deserialize and the constructor's
            // masks rely on, where element i is bit 1 << i. Each element is flagged optional to
            // match the defaults the constructor applies.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.StarsAwardedDto", INSTANCE, 5);
            generated.addElement("award_id", true);
            generated.addElement("amount", true);
            generated.addElement("reason", true);
            generated.addElement("source", true);
            generated.addElement("week_total", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // weekTotal uses the nullable wrapper so it can read an explicit null. The other four
            // slots are non-null serializers.
            return new KSerializer[]{StringSerializer.INSTANCE, intSerializer, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(intSerializer)};
        }

        @Override
        public final StarsAwardedDto deserialize(Decoder decoder) {
            // Locals start at placeholder values. Any argument whose seen bit stays clear is
            // ignored by the constructor, which substitutes its default instead.
            int amount = 0;
            SerialDescriptor descriptor = StarsAwardedDto.$serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String awardId = null;
            int seen = 0;
            String reason = null;
            Integer weekTotal = null;
            String source = null;
            while (true) {
                // -1 signals the end of the structure and breaks the loop. An index of 5 or more
                // raises UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                }
                if (index == 0) {
                    awardId = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    amount = compositeDecoder.decodeIntElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    reason = compositeDecoder.decodeStringElement(descriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    source = compositeDecoder.decodeStringElement(descriptor, 3);
                    seen |= 8;
                } else {
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    // The nullable decode returns a boxed value, which is cast back to Integer. An
                    // explicit null still sets mask 16.
                    weekTotal = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, weekTotal);
                    seen |= 16;
                }
            }
            // endStructure has to run before construction so the format finishes the object first.
            compositeDecoder.endStructure(descriptor);
            return new StarsAwardedDto(seen, awardId, amount, reason, source, weekTotal);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return StarsAwardedDto.$serializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, StarsAwardedDto value) {
            SerialDescriptor desc = StarsAwardedDto.$serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            // shouldEncodeElementDefault is true only when the format is configured to encode
            // defaults. Otherwise an award with amount 0 and an empty reason writes neither, for
            // example {"award_id":"a1","source":"x"}, and decoding that restores the same amount 0
            // and reason "".
            if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.awardId, "")) {
                compositeEncoder.encodeStringElement(desc, 0, value.awardId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.amount != 0) {
                compositeEncoder.encodeIntElement(desc, 1, value.amount);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.reason, "")) {
                compositeEncoder.encodeStringElement(desc, 2, value.reason);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.source, "")) {
                compositeEncoder.encodeStringElement(desc, 3, value.source);
            }
            // weekTotal is written when it is non-null or when defaults are requested. In the
            // second case a null value is written as an explicit null.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || value.weekTotal != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, value.weekTotal);
            }
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Formats take this serializer to encode or decode a StarsAwardedDto.
         */
        public final KSerializer serializer() {
            return StarsAwardedDto.$serializer.INSTANCE;
        }
    }
}
