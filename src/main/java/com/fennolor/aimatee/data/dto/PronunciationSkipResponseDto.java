/*
 * Holds a skip response of three strings (request id, status, reason) and converts it to and from
 * the serial format through the nested $serializer singleton that Companion.serializer() returns.
 * Every element is optional. deserialize collects a bit mask of the elements that appeared, and
 * the mask-taking constructor fills any absent field with "". serialize mirrors this by leaving
 * out a field whose value is "" unless the encoder asks for defaults, so an empty string and a
 * missing element read back the same. The only constructor takes the mask, so callers building an
 * instance must pass the bits for the fields they supply.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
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
        // Bit 1 is request_id, bit 2 status and bit 4 reason. For example, seen = 5 keeps
        // requestId and reason and sets status to "" whatever value was passed for it.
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
        if (!Intrinsics.areEqual(this.requestId, that.requestId)) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode yields 0 for null, so this hash does not throw on a null field, in line
        // with the null-tolerant equals above.
        int result = Objects.hashCode(this.requestId);
        result = result * 31 + Objects.hashCode(this.status);
        result = result * 31 + Objects.hashCode(this.reason);
        return result;
    }

    @Override
    public String toString() {
        return "PronunciationSkipResponseDto(requestId=" + this.requestId + ", status=" + this.status + ", reason=" + this.reason + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PronunciationSkipResponseDto> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor g = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationSkipResponseDto", INSTANCE, 3);
            // true marks each element optional, so no missing-field check runs, and absent
            // elements fall back to the constructor's "" defaults.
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
            CompositeDecoder input = decoder.beginStructure(desc);
            String requestId = null;
            String status = null;
            String reason = null;
            int n = 0;
            boolean more = true;
            while (more) {
                // Reads elements in whatever order the input gives until -1 signals the end.
                // Repeated elements overwrite the earlier value.
                int idx = input.decodeElementIndex(desc);
                if (idx == -1) {
                    more = false;
                } else if (idx == 0) {
                    requestId = input.decodeStringElement(desc, 0);
                    n |= 1;
                } else if (idx == 1) {
                    status = input.decodeStringElement(desc, 1);
                    n |= 2;
                } else if (idx == 2) {
                    reason = input.decodeStringElement(desc, 2);
                    n |= 4;
                } else {
                    // An index beyond the three declared elements is rejected.
                    throw new UnknownFieldException(idx);
                }
            }
            input.endStructure(desc);
            // Locals left null for unseen elements are never stored, because the constructor
            // substitutes "" whenever their bit is 0.
            return new PronunciationSkipResponseDto(n, requestId, status, reason);
        }

        @Override
        public void serialize(Encoder encoder, PronunciationSkipResponseDto self) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // shouldEncodeElementDefault reports whether the encoder is set to write default
            // values. If it is not, a requestId of "" is omitted, and decoding turns the missing
            // element back into "".
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(self.requestId, "")) {
                output.encodeStringElement(desc, 0, self.requestId);
            }
            // The same rule applies to status.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(self.status, "")) {
                output.encodeStringElement(desc, 1, self.status);
            }
            // The same rule applies to reason, so an all-empty response may encode as an empty
            // structure.
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(self.reason, "")) {
                output.encodeStringElement(desc, 2, self.reason);
            }
            output.endStructure(desc);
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
