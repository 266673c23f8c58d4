/*
 * Describes an attempt by an optional session id and an attempt number, and converts it to and
 * from kotlinx.serialization formats under the names session_id and attempt_no. Decoding records
 * which elements were seen in a two-bit mask. The constructor then fills in null for an absent
 * session id and 1 for an absent attempt number. Encoding mirrors those defaults by leaving out a
 * null session id and an attempt number of 1, so decoding that output restores an equal object.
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
public final class LatestAttemptDto {
    public static final Companion Companion = new Companion();

    /**
     * Defaults to 1, not 0, when absent. There is no range check, so zero or negative values from
     * the payload are kept.
     */
    public final int attemptNo;
    /**
     * Null when the element is absent or sent as an explicit null.
     */
    public final String sessionId;

    // Bit 0 of i marks sessionId as present, bit 1 marks attemptNo; attemptNo defaults to 1
    public LatestAttemptDto(int i, String str, int attemptNo) {
        // Example: a payload with only session_id gives i = 1, so sessionId keeps str and
        // attemptNo falls to 1. With only attempt_no = 3, i = 2 yields sessionId null and
        // attemptNo 3.
        this.sessionId = (i & 1) == 0 ? null : str;
        if ((i & 2) == 0) {
            this.attemptNo = 1;
        } else {
            this.attemptNo = attemptNo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestAttemptDto)) {
            return false;
        }
        LatestAttemptDto latestAttemptDto = (LatestAttemptDto) obj;
        return Intrinsics.areEqual(this.sessionId, latestAttemptDto.sessionId) && this.attemptNo == latestAttemptDto.attemptNo;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionId;
        // Example: a null sessionId with attemptNo 1 hashes to 1 + 0 * 31 = 1.
        return Integer.hashCode(this.attemptNo) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "LatestAttemptDto(sessionId=" + this.sessionId + ", attemptNo=" + this.attemptNo + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LatestAttemptDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.LatestAttemptDto", INSTANCE, 2);
            // Both flags are true, so either element may be left out of the payload.
            descriptorBuilder.addElement("session_id", true);
            descriptorBuilder.addElement("attempt_no", true);
            descriptor = descriptorBuilder;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 0 is a nullable string and index 1 a plain int, matching the descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE};
        }

        @Override
        public final LatestAttemptDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedDescriptor);
            boolean running = true;
            String str = null;
            // This 0 start value never reaches the object: without bit 1 the constructor
            // substitutes 1.
            int attemptNo = 0;
            int i = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    str = (String) compositeDecoder.decodeNullableSerializableElement(generatedDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                } else {
                    if (index != 1) {
                        // Indexes beyond the two declared elements abort decoding.
                        throw new UnknownFieldException(index);
                    }
                    attemptNo = compositeDecoder.decodeIntElement(generatedDescriptor, 1);
                    i |= 2;
                }
            }
            compositeDecoder.endStructure(generatedDescriptor);
            return new LatestAttemptDto(i, str, attemptNo);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, LatestAttemptDto latestAttemptDto) {
            encoder.getClass();
            latestAttemptDto.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(generatedDescriptor);
            // Fields still holding their default values are skipped unless the encoder asks for them
            if (compositeEncoder.shouldEncodeElementDefault(generatedDescriptor, 0) || latestAttemptDto.sessionId != null) {
                compositeEncoder.encodeNullableSerializableElement(generatedDescriptor, 0, StringSerializer.INSTANCE, latestAttemptDto.sessionId);
            }
            // An attemptNo of 1 is left out because decoding restores it; a value such as 2 is
            // always written.
            if (compositeEncoder.shouldEncodeElementDefault(generatedDescriptor, 1) || latestAttemptDto.attemptNo != 1) {
                compositeEncoder.encodeIntElement(generatedDescriptor, 1, latestAttemptDto.attemptNo);
            }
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
