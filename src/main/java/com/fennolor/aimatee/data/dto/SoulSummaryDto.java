/*
 * Holds one summary record with a required id, label and index plus an optional blurb, and
 * converts it to and from any kotlinx.serialization format through the nested $serializer.
 * Decoding reads elements in whatever order the format yields them and records each one as a bit
 * in a seen mask. It then hands the mask to the constructor, which rejects input that lacks any
 * required element. Encoding always writes the three required elements, and writes the blurb only
 * when it is non-null or the format asks for defaults. Companion.serializer returns the single
 * shared serializer instance.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class SoulSummaryDto {
    public static final Companion Companion = new Companion();
    public final String soulId;
    public final String soulLabel;
    public final int soulIdx;
    public final String soulBlurb;

    // seen has one bit per decoded field; the first three fields are required.
    public SoulSummaryDto(int seen, int soulIdx, String soulId, String soulLabel, String soulBlurb) {
        // The mask 7 covers bits 0 to 2, which are soulId, soulLabel and soulIdx. For example,
        // seen 11 (id, label and blurb read) gives 11 & 7 = 3, so decoding fails because soulIdx
        // was never read.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.soulId = soulId;
        this.soulLabel = soulLabel;
        this.soulIdx = soulIdx;
        // Mask 8 is soul_blurb, and it is set whenever the element was present, even as an
        // explicit null. An absent blurb and a null blurb therefore both end up as null here.
        if ((seen & 8) == 0) {
            this.soulBlurb = null;
            return;
        }
        this.soulBlurb = soulBlurb;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof com.fennolor.aimatee.data.dto.SoulSummaryDto)) {
            return false;
        }
        com.fennolor.aimatee.data.dto.SoulSummaryDto pullDto = (com.fennolor.aimatee.data.dto.SoulSummaryDto) other;
        // Intrinsics.areEqual treats two nulls as equal, so two records that both lack a blurb
        // still compare equal when their other fields match.
        if (!Intrinsics.areEqual(this.soulId, pullDto.soulId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soulLabel, pullDto.soulLabel)) {
            return false;
        }
        if (this.soulIdx != pullDto.soulIdx) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soulBlurb, pullDto.soulBlurb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the usual multiply-by-31 scheme, so
        // records that are equal by equals give the same value. Objects.hashCode turns a null
        // blurb into 0.
        int result = Objects.hashCode(this.soulId);
        result = result * 31 + Objects.hashCode(this.soulLabel);
        result = result * 31 + Integer.hashCode(this.soulIdx);
        result = result * 31 + Objects.hashCode(this.soulBlurb);
        return result;
    }

    @Override
    public final String toString() {
        return "SoulSummaryDto(soulId=" + this.soulId + ", soulLabel=" + this.soulLabel + ", soulIdx=" + this.soulIdx + ", soulBlurb=" + this.soulBlurb + ")";
    }

    public static final class $serializer implements GeneratedSerializer<SoulSummaryDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of elements here fixes the indices 0 to 3 that deserialize, serialize and
            // the constructor's mask all rely on, where element i maps to bit 1 << i. The boolean
            // marks whether the element may be absent from input.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.SoulSummaryDto", INSTANCE, 4);
            generated.addElement("soul_id", false);
            generated.addElement("soul_label", false);
            generated.addElement("soul_idx", false);
            generated.addElement("soul_blurb", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Lists the element serializers in descriptor order. The blurb slot is wrapped as
            // nullable so an explicit null is accepted for it.
            StringSerializer serializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{serializer, serializer, intSerializer, BuiltinSerializersKt.getNullable(serializer)};
        }

        @Override
        public final SoulSummaryDto deserialize(Decoder decoder) {
            int nextSeen;
            SerialDescriptor desc = SoulSummaryDto.$serializer.descriptor;
            CompositeDecoder decoderBegin = decoder.beginStructure(desc);
            String soulId = null;
            boolean reading = true;
            int soulIdx = 0;
            int seen = 0;
            String soulLabel = null;
            String soulBlurb = null;
            while (reading) {
                // decodeElementIndex returns -1 once the structure is exhausted, which ends the
                // loop. Any index past 3 raises UnknownFieldException.
                int index = decoderBegin.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                // The nullable decode accepts an explicit null and still sets mask
                                // 8, so the constructor keeps the null it read.
                                soulBlurb = (String) decoderBegin.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, soulBlurb);
                                nextSeen = seen | 8;
                            } else {
                                soulIdx = decoderBegin.decodeIntElement(desc, 2);
                                nextSeen = seen | 4;
                            }
                        } else {
                            soulLabel = decoderBegin.decodeStringElement(desc, 1);
                            nextSeen = seen | 2;
                        }
                    } else {
                        soulId = decoderBegin.decodeStringElement(desc, 0);
                        nextSeen = seen | 1;
                    }
                    seen = nextSeen;
                } else {
                    reading = false;
                }
            }
            // endStructure runs before construction so the format can close the object first. As a
            // result, a missing required field is reported only after the whole object has been
            // read.
            decoderBegin.endStructure(desc);
            return new SoulSummaryDto(seen, soulIdx, soulId, soulLabel, soulBlurb);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return SoulSummaryDto.$serializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, SoulSummaryDto value) {
            SerialDescriptor desc = SoulSummaryDto.$serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            compositeEncoder.encodeStringElement(desc, 0, value.soulId);
            compositeEncoder.encodeStringElement(desc, 1, value.soulLabel);
            compositeEncoder.encodeIntElement(desc, 2, value.soulIdx);
            // shouldEncodeElementDefault is true when the format is set to encode defaults.
            // Otherwise a null blurb is left out, and decoding its absence restores null, so the
            // round trip is unchanged.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || value.soulBlurb != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.soulBlurb);
            }
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class takes no type parameters, so this falls back to the interface default.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Formats such as Json take this serializer to encode or decode a SoulSummaryDto.
         */
        public final KSerializer serializer() {
            return SoulSummaryDto.$serializer.INSTANCE;
        }
    }
}
