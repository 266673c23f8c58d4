package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.CoroutineErrors;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils2;
import unnamed.Serializable2;
import unnamed.er0;
import unnamed.fr0;

/**
 * Every element is optional. An absent key becomes "" rather than null, and the serializer leaves
 * out "" values, so the default round-trips as a missing key.
 */
@Serializable2
public final class PronunciationSkipResponseDto {

    public static final Companion Companion = new Companion();

    public final String requestId;

    public final String status;

    public final String reason;

    // Used by the generated serializer; fields whose bit is missing from seen default to "".
    public PronunciationSkipResponseDto(int seen,
                                        String requestId,
                                        String status,
                                        String reason) {
        // Bits: 1 request_id, 2 status, 4 reason. For example, seen 5 keeps requestId and reason
        // while status becomes "".
        if ((seen & 1) == 0) {
            this.requestId = "";
        } else {
            this.requestId = requestId;
        }
        if ((seen & 2) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((seen & 4) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PronunciationSkipResponseDto)) return false;
        PronunciationSkipResponseDto that = (PronunciationSkipResponseDto) other;
        if (!Equality.areEqual(this.requestId, that.requestId)) return false;
        if (!Equality.areEqual(this.status, that.status)) return false;
        if (!Equality.areEqual(this.reason, that.reason)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = HashUtils2.hashStep(requestId.hashCode() * 31, status, 31);
        return reason.hashCode() + result;
    }

    @Override
    public String toString() {
        return HashUtils2.finishBuilder(HashUtils2.startBuilder("PronunciationSkipResponseDto(requestId=", requestId, ", status=", status, ", reason="), reason, ")");
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<PronunciationSkipResponseDto> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor g = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.PronunciationSkipResponseDto", INSTANCE, 3);
            // true marks each element optional. That is why this class has no missing-fields check
            // and the constructor supplies defaults instead.
            g.addElement("request_id", true);
            g.addElement("status", true);
            g.addElement("reason", true);
            descriptor = g;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] arr = new KSerializer[3];
            arr[0] = StringSerializer.INSTANCE;
            arr[1] = StringSerializer.INSTANCE;
            arr[2] = StringSerializer.INSTANCE;
            return arr;
        }

        @Override
        public PronunciationSkipResponseDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            er0 input = decoder.c(desc);
            String requestId = null;
            String status = null;
            String reason = null;
            int n = 0;
            boolean more = true;
            while (more) {
                int idx = input.w(desc);
                // -1 ends the loop. Indices 0 to 2 follow the addElement order.
                if (idx == -1) {
                    more = false;
                } else if (idx == 0) {
                    requestId = input.t(desc, 0);
                    n |= 1;
                } else if (idx == 1) {
                    status = input.t(desc, 1);
                    n |= 2;
                } else if (idx == 2) {
                    reason = input.t(desc, 2);
                    // The bit values must match the masks tested in the constructor. A mismatched
                    // bit would turn a read value into "".
                    n |= 4;
                } else {
                    CoroutineErrors.throwUnknownField(idx);
                    return null;
                }
            }
            input.b(desc);
            // n lets the constructor tell a key that was absent from one that was read.
            return new PronunciationSkipResponseDto(n, requestId, status, reason);
        }

        @Override
        public void serialize(Encoder encoder, PronunciationSkipResponseDto self) {
            SerialDescriptor desc = descriptor;
            fr0 output = encoder.c(desc);
            // A field equal to the "" default is written only when output.D(desc) holds. Changing
            // the default here without changing it in the constructor would break round-tripping.
            if (output.D(desc) || !Equality.areEqual(self.requestId, "")) {
                output.r(desc, 0, self.requestId);
            }
            if (output.D(desc) || !Equality.areEqual(self.status, "")) {
                output.r(desc, 1, self.status);
            }
            if (output.D(desc) || !Equality.areEqual(self.reason, "")) {
                output.r(desc, 2, self.reason);
            }
            output.b(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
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
    }
}
