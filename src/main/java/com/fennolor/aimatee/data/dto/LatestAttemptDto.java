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
import unnamed.ib0;
import unnamed.m35;
import unnamed.u81;
import unnamed.vz;
import unnamed.x14;

/**
 * Holds an optional session id and an attempt number that defaults to 1 rather than 0.
 */
@m35
public final class LatestAttemptDto {
    public static final Companion Companion = new Companion();

    public final int attemptNo;
    public final String sessionId;

    // Bit 0 of i marks sessionId as present, bit 1 marks attemptNo; attemptNo defaults to 1
    public LatestAttemptDto(int i, String str, int attemptNo) {
        // Examples: i = 0 gives a null sessionId and attemptNo 1; i = 3 keeps both given values.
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
        return bb2.B0(this.sessionId, latestAttemptDto.sessionId) && this.attemptNo == latestAttemptDto.attemptNo;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionId;
        // 31 × the sessionId hash (0 when null) plus the attemptNo hash; an all-default instance
        // hashes to Integer.hashCode(1), which is 1.
        return Integer.hashCode(this.attemptNo) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return gq3.k(this.attemptNo, "LatestAttemptDto(sessionId=", this.sessionId, ", attemptNo=", ")");
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<LatestAttemptDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both keys pass true, matching the two fields the constructor fills with defaults
            // when missing.
            x14 descriptorBuilder = new x14("com.fennolor.aimatee.data.dto.LatestAttemptDto", INSTANCE, 2);
            descriptorBuilder.k("session_id", true);
            descriptorBuilder.k("attempt_no", true);
            descriptor = descriptorBuilder;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match indices: session_id at 0, attempt_no at 1.
            return new KSerializer[]{ib0.S(StringSerializer.INSTANCE), IntSerializer.INSTANCE};
        }

        @Override
        public final LatestAttemptDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            er0 compositeDecoder = decoder.c(generatedDescriptor);
            boolean running = true;
            String str = null;
            // This 0 never reaches the object when attempt_no is absent: bit 1 stays clear and the
            // constructor puts in 1.
            int attemptNo = 0;
            int i = 0;
            while (running) {
                int index = compositeDecoder.w(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    str = (String) compositeDecoder.j(generatedDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                } else {
                    if (index != 1) {
                        vz.e(index);
                        return null;
                    }
                    // Setting bit 1 keeps an explicit 0 from input as 0 instead of turning it into
                    // 1.
                    attemptNo = compositeDecoder.m(generatedDescriptor, 1);
                    i |= 2;
                }
            }
            compositeDecoder.b(generatedDescriptor);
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
            fr0 compositeEncoder = encoder.c(generatedDescriptor);
            // Fields still holding their default values are skipped unless the encoder asks for them
            if (compositeEncoder.D(generatedDescriptor) || latestAttemptDto.sessionId != null) {
                compositeEncoder.B(generatedDescriptor, 0, StringSerializer.INSTANCE, latestAttemptDto.sessionId);
            }
            // The 1 compared here must stay equal to the constructor default, or a skipped value
            // is read back as a different number.
            if (compositeEncoder.D(generatedDescriptor) || latestAttemptDto.attemptNo != 1) {
                compositeEncoder.m(1, latestAttemptDto.attemptNo, generatedDescriptor);
            }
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
