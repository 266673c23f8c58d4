package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.bb2;
import unnamed.er0;
import unnamed.fr0;
import unnamed.gq3;
import unnamed.k92;
import unnamed.m35;
import unnamed.u81;
import unnamed.vz;
import unnamed.x14;

/**
 * Pairs an agent id with a count; agent_id and count are both required.
 */
@m35
public final class LookedUpPhraseAgentCountDto {
    public static final Companion Companion = new Companion();

    public final String agentId;
    public final int count;

    // Both fields are required: bits 0 and 1 of i must be set
    public LookedUpPhraseAgentCountDto(int i, String str, int count) {
        // Example: input without count gives i = 1, and 1 & 3 is not 3, so construction fails even
        // though count started at 0 in deserialize.
        if (3 != (i & 3)) {
            k92.e0(i, 3, $serializer.INSTANCE.getDescriptor());
            // If k92.e0 returns, throwing null raises NullPointerException, so no instance holds a
            // missing field.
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
        return bb2.B0(this.agentId, lookedUpPhraseAgentCountDto.agentId) && this.count == lookedUpPhraseAgentCountDto.count;
    }

    @Override
    public final int hashCode() {
        // Equals 31 × agentId.hashCode() + count; agentId is not null-checked here, so it must be
        // set.
        return Integer.hashCode(this.count) + (this.agentId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return gq3.k(this.count, "LookedUpPhraseAgentCountDto(agentId=", this.agentId, ", count=", ")");
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<LookedUpPhraseAgentCountDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            x14 descriptorBuilder = new x14("com.fennolor.aimatee.data.dto.LookedUpPhraseAgentCountDto", INSTANCE, 2);
            descriptorBuilder.k("agent_id", false);
            // Both keys pass false, matching the mask of 3 the constructor requires.
            descriptorBuilder.k("count", false);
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
            er0 compositeDecoder = decoder.c(generatedDescriptor);
            boolean running = true;
            String str = null;
            // This 0 start value is never accepted on its own: without index 1, bit 1 of seen
            // stays clear and construction fails.
            int count = 0;
            int seen = 0;
            while (running) {
                int index = compositeDecoder.w(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    str = compositeDecoder.t(generatedDescriptor, 0);
                    // seen gets one bit per field index, 1 for agent_id and 2 for count.
                    seen |= 1;
                } else {
                    if (index != 1) {
                        vz.e(index);
                        return null;
                    }
                    count = compositeDecoder.m(generatedDescriptor, 1);
                    seen |= 2;
                }
            }
            compositeDecoder.b(generatedDescriptor);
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
            fr0 compositeEncoder = encoder.c(generatedDescriptor);
            // Both fields are written unconditionally, agent_id at index 0 before count at 1.
            compositeEncoder.r(generatedDescriptor, 0, lookedUpPhraseAgentCountDto.agentId);
            compositeEncoder.m(1, lookedUpPhraseAgentCountDto.count, generatedDescriptor);
            compositeEncoder.b(generatedDescriptor);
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
