/*
 * Holds three integer counts and a nullable last-interaction string under the keys
 * dm_message_count, call_count, meeting_count and last_interaction_at. $serializer.deserialize
 * reads the keys in any order and sets one bit per key it sees. The five-argument constructor uses
 * that bitmask to fall back to 0 for the counts and null for the string. Every key is optional, so
 * an empty object decodes to all defaults. serialize leaves out any field still at its default
 * unless the format asks for defaults.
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


@Serializable
public final class AgentStatsDto {

    /**
     * Element 0; 0 when absent. The counts are plain ints with no range check, so negative values
     * are kept as given.
     */
    public final int dmMessageCount;

    public final int callCount;

    public final int meetingCount;

    /**
     * Kept as a string with no parsing; null both when the key is absent and when it holds an
     * explicit null.
     */
    public final String lastInteractionAt;

    public static final AgentStatsDto.Companion Companion = new AgentStatsDto.Companion();

    // seenFields is the bitmask of the properties present in the decoded input
    public AgentStatsDto(int seenFields, int dmMessageCount, int callCount, int meetingCount, String lastInteractionAt) {
        if ((seenFields & 1) == 0) {
            this.dmMessageCount = 0;
        } else {
            this.dmMessageCount = dmMessageCount;
        }

        if ((seenFields & 2) == 0) {
            this.callCount = 0;
        } else {
            this.callCount = callCount;
        }

        if ((seenFields & 4) == 0) {
            this.meetingCount = 0;
        } else {
            this.meetingCount = meetingCount;
        }

        if ((seenFields & 8) == 0) {
            this.lastInteractionAt = null;
        } else {
            this.lastInteractionAt = lastInteractionAt;
        }

    }

    @Override
    public String toString() {
        return "AgentStatsDto(dmMessageCount=" + this.dmMessageCount + ", callCount=" + this.callCount + ", meetingCount=" + this.meetingCount + ", lastInteractionAt=" + this.lastInteractionAt + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme in the order equals checks the fields; a null
        // timestamp adds 0.
        int result = Integer.hashCode(this.dmMessageCount) * 31 + Integer.hashCode(this.callCount);
        result = result * 31 + Integer.hashCode(this.meetingCount);
        String lastInteraction = this.lastInteractionAt;
        return result * 31 + (lastInteraction == null ? 0 : lastInteraction.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AgentStatsDto)) {
            return false;
        } else {
            AgentStatsDto dto = (AgentStatsDto)other;
            // Returns false at the first field that differs; the timestamp comparison is
            // null-safe.
            if (this.dmMessageCount != dto.dmMessageCount) {
                return false;
            } else if (this.callCount != dto.callCount) {
                return false;
            } else if (this.meetingCount != dto.meetingCount) {
                return false;
            } else {
                return Intrinsics.areEqual(this.lastInteractionAt, dto.lastInteractionAt);
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<AgentStatsDto> {

        public static final AgentStatsDto.$serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Index 3 gets a nullable wrapper so an explicit null is accepted; indexes 0 to 2
            // share the one IntSerializer.
            KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer[] serializers = new KSerializer[4];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            serializers[1] = intSerializer;
            serializers[2] = intSerializer;
            serializers[3] = nullableString;
            return serializers;
        }

        @Override
        public AgentStatsDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            // The locals start at the defaults, but the constructor decides from seenFields rather
            // than from these starting values.
            int dmMessageCount = 0;
            int callCount = 0;
            int meetingCount = 0;
            int seenFields = 0;
            String lastInteractionAt = null;

            while (reading) {
                // Loops until decodeElementIndex returns -1; an index above 3 throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        dmMessageCount = input.decodeIntElement(desc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        callCount = input.decodeIntElement(desc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        meetingCount = input.decodeIntElement(desc, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        // The previous value is passed in as the old value. An explicit null still
                        // sets bit 8, which yields the same null as an absent key.
                        lastInteractionAt = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, lastInteractionAt);
                        seenFields |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            return new AgentStatsDto(seenFields, dmMessageCount, callCount, meetingCount, lastInteractionAt);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AgentStatsDto value) {
            // The field values are read before the structure is opened. Each is then written only
            // when it is non-default or when shouldEncodeElementDefault asks for defaults. For
            // counts 3, 0, 0 and a null timestamp, only dm_message_count is written.
            String lastInteractionAt = value.lastInteractionAt;
            int meetingCount = value.meetingCount;
            int callCount = value.callCount;
            int dmMessageCount = value.dmMessageCount;
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            if (output.shouldEncodeElementDefault(desc, 0) || dmMessageCount != 0) {
                output.encodeIntElement(desc, 0, dmMessageCount);
            }

            if (output.shouldEncodeElementDefault(desc, 1) || callCount != 0) {
                output.encodeIntElement(desc, 1, callCount);
            }

            if (output.shouldEncodeElementDefault(desc, 2) || meetingCount != 0) {
                output.encodeIntElement(desc, 2, meetingCount);
            }

            // A null timestamp is skipped unless defaults are requested, in which case it is
            // written as an explicit null.
            if (output.shouldEncodeElementDefault(desc, 3) || lastInteractionAt != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, lastInteractionAt);
            }

            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // Every element is added as optional, matching the constructor's defaults for all four
            // bits.
            AgentStatsDto.$serializer serializer = new AgentStatsDto.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.AgentStatsDto", serializer, 4);
            generatedDescriptor.addElement("dm_message_count", true);
            generatedDescriptor.addElement("call_count", true);
            generatedDescriptor.addElement("meeting_count", true);
            generatedDescriptor.addElement("last_interaction_at", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {

        /**
         * Returns the shared $serializer instance.
         */
        public final KSerializer serializer() {
            return AgentStatsDto.$serializer.INSTANCE;
        }
    }
}
