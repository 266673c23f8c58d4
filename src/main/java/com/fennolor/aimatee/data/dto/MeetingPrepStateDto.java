/*
 * Holds a meeting's preparation state together with the meeting id and maps both to and from
 * kotlinx.serialization formats under the keys state and meeting_id. Unlike the other DTOs here,
 * both elements are required. The $serializer decodes them in any order and sets one bit per
 * element. The mask constructor throws a missing-field exception unless both bits are present.
 * Encoding always writes both strings and skips nothing as a default.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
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
public final class MeetingPrepStateDto {
    public static final Companion Companion = new Companion();

    public final String state;
    public final String meetingId;

    // Both fields are required; a missing one fails the decoding.
    public MeetingPrepStateDto(String state, int mask1, String meetingId) {
        // Mask 3 means both bits; e.g. input holding only state gives mask 1, 1 & 3 is 1, so the
        // helper throws an exception built from the mask and descriptor that names meeting_id as
        // missing.
        if (3 != (mask1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Reached only when both bits are set, so both fields were present in the input.
        this.state = state;
        this.meetingId = meetingId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeetingPrepStateDto)) return false;
        MeetingPrepStateDto that = (MeetingPrepStateDto) other;
        if (!Intrinsics.areEqual(this.state, that.state)) return false;
        return Intrinsics.areEqual(this.meetingId, that.meetingId);
    }

    @Override
    public final int hashCode() {
        int result = state.hashCode();
        // Yields 31 * state hash + meetingId hash, the same field order equals uses.
        return meetingId.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "MeetingPrepStateDto(state=" + this.state + ", meetingId=" + this.meetingId + ")";
    }

    public static final class $serializer implements GeneratedSerializer<MeetingPrepStateDto> {
        private static final SerialDescriptor descriptor;
        /**
         * Assigned before the static block runs, so the descriptor receives the finished
         * singleton.
         */
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingPrepStateDto", INSTANCE, 2);
            // false marks each element required, matching the constructor's check for mask 3.
            generatedDescriptor.addElement("state", false);
            generatedDescriptor.addElement("meeting_id", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One shared string serializer serves both elements; neither is wrapped as nullable.
            return new KSerializer[] { stringSerializer, stringSerializer };
        }

        @Override
        public final MeetingPrepStateDto deserialize(Decoder decoder) {
            boolean decoding = true;
            int bitMask = 0;
            String state = null;
            String meetingId = null;

            // getClass() throws NullPointerException on a null decoder before decoding begins.
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

            while (decoding) {
                // -1 ends the loop once no elements remain; an index other than 0 or 1 throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        state = compositeDecoder.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        meetingId = compositeDecoder.decodeStringElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(descriptor);
            // A missing element surfaces from this constructor call as the thrown exception, never
            // as a null field.
            return new MeetingPrepStateDto(state, bitMask, meetingId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MeetingPrepStateDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

            // Written unconditionally in index order, with no shouldEncodeElementDefault check,
            // since neither element has a default.
            compositeEncoder.encodeStringElement(descriptor, 0, value.state);
            compositeEncoder.encodeStringElement(descriptor, 1, value.meetingId);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, as the class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same singleton each time.
            return $serializer.INSTANCE;
        }
    }
}
