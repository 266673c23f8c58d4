/*
 * Holds one meeting goal as an immutable value and converts it to and from any
 * kotlinx.serialization format. The nested $serializer's deserialize reads elements in whatever
 * order the decoder reports them and records each index it sees as a bit in a mask. It then hands
 * that mask and the raw values to the mask constructor, which rejects input lacking id or text and
 * fills defaults for every other absent element. serialize always writes id and text, and it skips
 * each optional element that equals its default unless the encoder asks for defaults, so a round
 * trip restores the same values. equals, hashCode and toString cover all six fields in the same
 * order.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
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
public final class MeetingGoalDto {

    public final String id;

    public final String text;

    /**
     * Origin of the goal; defaults to "PRESET".
     */
    public final String source;

    public final boolean achieved;

    /**
     * Written under the serial name "achieved_at" rather than the field name. It is null when that
     * element is absent or decoded as null.
     */
    public final String achievedAt;

    /**
     * Nullable. It is null when the "evidence" element is absent or explicitly null.
     */
    public final String evidence;

    /**
     * Gives callers the shared $serializer instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Bit n of {@code seenMask} is set when element n was decoded; elements
     * without a bit take their defaults. {@code id} and {@code text} are required.
     */
    public MeetingGoalDto(int seenMask, String id, String text, String source, boolean achieved, String achievedAt, String evidence) {
        // Mask 3 covers bits 0 and 1 (id and text). For example, input with only id and source
        // gives mask 0b101 = 5, and 5 & 3 = 1, which is not 3, so the missing text raises the
        // exception. The exception receives the actual mask, the required mask and the descriptor
        // so it can name the missing element.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.text = text;
        // Bit 2 (value 4) is source. The default here must match the "PRESET" check in serialize,
        // or omitted values would decode differently.
        if ((seenMask & 4) == 0) {
            this.source = "PRESET";
        } else {
            this.source = source;
        }
        // Bits 3, 4 and 5 (values 8, 16, 32) cover achieved, achievedAt and evidence. Absent
        // elements become false, null and null.
        if ((seenMask & 8) == 0) {
            this.achieved = false;
        } else {
            this.achieved = achieved;
        }
        if ((seenMask & 16) == 0) {
            this.achievedAt = null;
        } else {
            this.achievedAt = achievedAt;
        }
        if ((seenMask & 32) == 0) {
            this.evidence = null;
        } else {
            this.evidence = evidence;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingGoalDto)) {
            return false;
        }
        MeetingGoalDto dto = (MeetingGoalDto) other;
        // Intrinsics.areEqual treats two nulls as equal, which matters for the nullable achievedAt
        // and evidence fields.
        if (!Intrinsics.areEqual(id, dto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, dto.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, dto.source)) {
            return false;
        }
        if (achieved != dto.achieved) {
            return false;
        }
        if (!Intrinsics.areEqual(achievedAt, dto.achievedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(evidence, dto.evidence)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields with multiplier 31 in the same order equals checks them, so equal objects
        // hash equally. Objects.hashCode yields 0 for null fields.
        int result = Objects.hashCode(this.id);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.source);
        result = result * 31 + Boolean.hashCode(this.achieved);
        result = result * 31 + Objects.hashCode(this.achievedAt);
        result = result * 31 + Objects.hashCode(this.evidence);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingGoalDto(id=" + this.id + ", text=" + this.text + ", source=" + this.source + ", achieved=" + this.achieved + ", achievedAt=" + this.achievedAt + ", evidence=" + this.evidence + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MeetingGoalDto> {
        /**
         * Set in the static block before the descriptor is built, because the descriptor
         * constructor takes this serializer itself.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count is 6. The order of the addElement calls fixes the indices used by
            // decode, encode and the mask bits. The boolean marks an element optional, so only id
            // and text are required.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingGoalDto", serializer, 6);
            generatedSerialDescriptor.addElement("id", false);
            generatedSerialDescriptor.addElement("text", false);
            generatedSerialDescriptor.addElement("source", true);
            generatedSerialDescriptor.addElement("achieved", true);
            generatedSerialDescriptor.addElement("achieved_at", true);
            generatedSerialDescriptor.addElement("evidence", true);
            descriptor = generatedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array positions match element indices. Only elements 4 and 5 are wrapped as
            // nullable.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MeetingGoalDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Each case ORs in the bit 1 << index. For example, decoding id and achieved gives 1 |
            // 8 = 9.
            int seenMask = 0;
            boolean achieved = false;
            String id = null;
            String text = null;
            String source = null;
            String achievedAt = null;
            String evidence = null;
            while (reading) {
                // -1 means the decoder has no more elements, which ends the loop.
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        text = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        source = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        achieved = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        // An explicit null still sets bit 16, so a null value and an absent
                        // element both leave achievedAt null.
                        achievedAt = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, achievedAt);
                        seenMask |= 16;
                        break;
                    case 5:
                        evidence = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, evidence);
                        seenMask |= 32;
                        break;
                    default:
                        // Any index outside 0..5 is rejected rather than ignored.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            // The structure is closed before construction, so a missing-field error comes only
            // after all input has been read.
            compositeDecoder.endStructure(serialDescriptor);
            return new MeetingGoalDto(seenMask, id, text, source, achieved, achievedAt, evidence);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingGoalDto value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            String id = value.id;
            String evidence = value.evidence;
            String achievedAt = value.achievedAt;
            boolean achieved = value.achieved;
            String source = value.source;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, id);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.text);
            // shouldEncodeElementDefault is true when the format is set to encode defaults.
            // Otherwise a source of "PRESET" is left out and restored by the mask constructor on
            // decode.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(source, "PRESET")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, source);
            }
            // Only true is written unless defaults are requested, since false is the decode
            // default.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || achieved) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 3, achieved);
            }
            // A null achievedAt is omitted by default. When defaults are requested, it is written
            // through the nullable path as an explicit null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || achievedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, achievedAt);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || evidence != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, evidence);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
