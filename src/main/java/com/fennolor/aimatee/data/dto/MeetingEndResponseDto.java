/*
 * Immutable value with five optional wire fields (ok, meeting, reviewed, quota_charged, reverted),
 * converted to and from kotlinx.serialization formats by the nested $serializer singleton. On
 * output, $serializer writes a field only when it differs from its default or the encoder asks for
 * defaults. On input, it accepts any subset of fields and records each one that arrives as a bit
 * in an int mask. The bitmask constructor then replaces every field that did not arrive with its
 * default. equals and hashCode cover all five fields, so decoded copies of the same data compare
 * equal.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class MeetingEndResponseDto {
    /**
     * Defaults to true when absent from input, unlike reviewed and reverted, which default to
     * false.
     */
    public final boolean ok;

    /**
     * Null both when the key is missing and when it arrives as an explicit null; the two cases
     * cannot be told apart afterwards.
     */
    public final MeetingDetailDto meeting;

    public final boolean reviewed;

    public final double quotaCharged;

    public final boolean reverted;

    /**
     * Companion.serializer hands out the shared $serializer.INSTANCE, which is the entry point
     * kotlinx.serialization callers use for this type.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingEndResponseDto.$serializer.INSTANCE;
        }
    }

    // Fields whose bit is not set in "seen" take their default value.
    public MeetingEndResponseDto(int seen, boolean ok, MeetingDetailDto meeting, boolean reviewed, double quotaCharged, boolean reverted) {
        super();
        // Bit 1 is element 0 (ok), and each later field takes the next power of two, matching the
        // seen |= steps in deserialize. For example, input holding only "reviewed": true gives
        // seen = 4, so ok becomes true, meeting null, quotaCharged 0.0 and reverted false.
        if ((seen & 1) == 0) {
            ok = true;
        }

        this.ok = ok;
        if ((seen & 2) == 0) {
            meeting = null;
        }

        this.meeting = meeting;
        if ((seen & 4) == 0) {
            reviewed = false;
        }

        this.reviewed = reviewed;
        if ((seen & 8) == 0) {
            quotaCharged = 0.0D;
        }

        this.quotaCharged = quotaCharged;
        if ((seen & 16) == 0) {
            reverted = false;
        }

        this.reverted = reverted;
    }

    @Override
    public final String toString() {
        return "MeetingEndResponseDto(ok=" + this.ok + ", meeting=" + this.meeting + ", reviewed=" + this.reviewed + ", quotaCharged=" + this.quotaCharged + ", reverted=" + this.reverted + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; any field added to equals must
        // be added here too, or equal objects could hash differently.
        int result = Boolean.hashCode(this.ok);
        result = result * 31 + Objects.hashCode(this.meeting);
        result = result * 31 + Boolean.hashCode(this.reviewed);
        result = result * 31 + Double.hashCode(this.quotaCharged);
        result = result * 31 + Boolean.hashCode(this.reverted);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingEndResponseDto)) {
            return false;
        }
        MeetingEndResponseDto that = (MeetingEndResponseDto) other;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode, so equal objects always share a hash.
        return this.ok == that.ok && Intrinsics.areEqual(this.meeting, that.meeting) && this.reviewed == that.reviewed && Double.compare(this.quotaCharged, that.quotaCharged) == 0 && this.reverted == that.reverted;
    }

    public static final class $serializer implements GeneratedSerializer<MeetingEndResponseDto> {
        public static final $serializer INSTANCE;

        /**
         * Lists the five wire names in element index order 0 to 4; serialize, deserialize and
         * childSerializers all address elements by these indices, so the orders must stay aligned.
         */
        private static final SerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, MeetingEndResponseDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // ok is left out when it equals its default of true, so a successful value is usually
            // written without an "ok" key.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !value.ok) {
                output.encodeBooleanElement(descriptor, 0, value.ok);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || value.meeting != null) {
                output.encodeNullableSerializableElement(descriptor, 1, MeetingDetailDto.$serializer.INSTANCE, value.meeting);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || value.reviewed) {
                output.encodeBooleanElement(descriptor, 2, value.reviewed);
            }

            // Comparing with Double.compare means -0.0 counts as non-default and is written, while
            // 0.0 is omitted.
            if (output.shouldEncodeElementDefault(descriptor, 3) || Double.compare(value.quotaCharged, 0.0D) != 0) {
                output.encodeDoubleElement(descriptor, 3, value.quotaCharged);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || value.reverted) {
                output.encodeBooleanElement(descriptor, 4, value.reverted);
            }

            output.endStructure(descriptor);
        }

        @Override
        public final MeetingEndResponseDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // ok starts false here, but if "ok" never arrives its bit stays clear and the
            // constructor turns it into true.
            boolean ok = false;
            MeetingDetailDto meeting = null;
            double quotaCharged = 0.0D;
            boolean reviewed = false;
            boolean reverted = false;
            int seen = 0;
            boolean reading = true;

            while (reading) {
                // decodeElementIndex returns -1 when no elements remain. A key that repeats
                // re-enters its case, overwrites the local value and leaves the bit set, so the
                // later value wins.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        ok = input.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        meeting = (MeetingDetailDto) input.decodeNullableSerializableElement(descriptor, 1, MeetingDetailDto.$serializer.INSTANCE, meeting);
                        seen |= 2;
                        break;
                    case 2:
                        reviewed = input.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        quotaCharged = input.decodeDoubleElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        reverted = input.decodeBooleanElement(descriptor, 4);
                        seen |= 16;
                        break;
                    default:
                        // An index outside 0 to 4 aborts decoding. Whether unknown keys ever reach
                        // this point depends on the format's own settings.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new MeetingEndResponseDto(seen, ok, meeting, reviewed, quotaCharged, reverted);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
            super();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Element serializers in descriptor index order; meeting is wrapped as nullable so an
            // explicit null is accepted.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(MeetingDetailDto.$serializer.INSTANCE), BooleanSerializer.INSTANCE, DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Every element is registered as optional (true), so any of them may be missing from
            // input without error; "quota_charged" is the wire name of quotaCharged.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingEndResponseDto", instance, 5);
            serialDescriptor.addElement("ok", true);
            serialDescriptor.addElement("meeting", true);
            serialDescriptor.addElement("reviewed", true);
            serialDescriptor.addElement("quota_charged", true);
            serialDescriptor.addElement("reverted", true);
            descriptor = serialDescriptor;
        }
    }
}
