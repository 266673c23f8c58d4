/*
 * Pairs an agent id string with an integer count and converts it to and from kotlinx.serialization
 * formats under the names agent_id and count. $serializer.deserialize reads elements in any order
 * the decoder gives and notes each one in a bit mask. It hands the mask to the constructor, which
 * throws MissingFieldException unless both were seen. Neither field has a default, so encoding
 * writes both every time.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class LookedUpPhraseAgentCountDto {
    public static final Companion Companion = new Companion();

    /**
     * Non-null after decoding; hashCode depends on that, since it calls agentId.hashCode()
     * directly.
     */
    public final String agentId;
    /**
     * No range check, so any int the payload holds, including negatives, is kept.
     */
    public final int count;

    // Both fields are required: bits 0 and 1 of i must be set
    public LookedUpPhraseAgentCountDto(int i, String str, int count) {
        // Example: a payload with only agent_id gives seen = 1, and 1 & 3 = 1 differs from 3, so
        // count is reported missing. A count of 0 that was present still passes, because the mask
        // is checked, not the value.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            // Unreachable after the helper throws; it only ends the branch.
            throw null;
        }
        this.agentId = str;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookedUpPhraseAgentCountDto)) {
            return false;
        }
        LookedUpPhraseAgentCountDto lookedUpPhraseAgentCountDto = (LookedUpPhraseAgentCountDto) obj;
        return Intrinsics.areEqual(this.agentId, lookedUpPhraseAgentCountDto.agentId) && this.count == lookedUpPhraseAgentCountDto.count;
    }

    @Override
    public final int hashCode() {
        // Example: agentId "a" (hash 97) with count 2 gives 2 + 97 * 31 = 3009.
        return Integer.hashCode(this.count) + (this.agentId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LookedUpPhraseAgentCountDto(agentId=" + this.agentId + ", count=" + this.count + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LookedUpPhraseAgentCountDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.LookedUpPhraseAgentCountDto", INSTANCE, 2);
            // false for both makes each element required.
            descriptorBuilder.addElement("agent_id", false);
            descriptorBuilder.addElement("count", false);
            descriptor = descriptorBuilder;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final LookedUpPhraseAgentCountDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedDescriptor);
            boolean running = true;
            String str = null;
            // These start values reach the constructor for absent elements, but the mask check
            // rejects the payload before they are stored.
            int count = 0;
            int seen = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    str = compositeDecoder.decodeStringElement(generatedDescriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Indexes outside 0 and 1 abort decoding.
                        throw new UnknownFieldException(index);
                    }
                    count = compositeDecoder.decodeIntElement(generatedDescriptor, 1);
                    seen |= 2;
                }
            }
            compositeDecoder.endStructure(generatedDescriptor);
            return new LookedUpPhraseAgentCountDto(seen, str, count);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, LookedUpPhraseAgentCountDto lookedUpPhraseAgentCountDto) {
            encoder.getClass();
            lookedUpPhraseAgentCountDto.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(generatedDescriptor);
            // The writes follow the descriptor indexes, agent_id at 0 and count at 1.
            compositeEncoder.encodeStringElement(generatedDescriptor, 0, lookedUpPhraseAgentCountDto.agentId);
            compositeEncoder.encodeIntElement(generatedDescriptor, 1, lookedUpPhraseAgentCountDto.count);
            compositeEncoder.endStructure(generatedDescriptor);
        }

        private $serializer() {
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

        public Companion() {
        }
    }
}
