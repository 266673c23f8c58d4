/*
 * Holds a skip request made of two strings, a request id and a reason, and converts it to and from
 * the serial format through the nested $serializer singleton that Companion.serializer() returns.
 * Both elements are required. deserialize records each element it reads as a bit in a mask and
 * passes that mask to the three-argument constructor, which throws a missing-field error unless
 * both bits are set. serialize always writes both elements, under the serial names request_id and
 * reason rather than the Java field names.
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
public final class PronunciationSkipRequestDto {

    /**
     * Static entry point through which callers obtain the serializer for this type.
     */
    public static final Companion Companion = new Companion();

    public final String requestId;

    public final String reason;

    public PronunciationSkipRequestDto(String requestId, String reason) {
        this.requestId = requestId;
        this.reason = reason;
    }

    // Used by the generated serializer; each bit of seen marks a field read from the input.
    public PronunciationSkipRequestDto(String requestId,
                                       int seen,
                                       String reason) {
        // Mask 3 covers both bits. For example, seen = 1 (only request_id read) gives 1 & 3 = 1,
        // so the check fails and the exception reports the element whose bit is absent, here
        // reason.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Not reached, since the call above throws; it ends the branch so the final fields are
            // never assigned on this path.
            throw null;
        }
        this.requestId = requestId;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PronunciationSkipRequestDto)) return false;
        PronunciationSkipRequestDto that = (PronunciationSkipRequestDto) other;
        // Intrinsics.areEqual tolerates null, so two null request ids compare equal instead of
        // throwing.
        if (!Intrinsics.areEqual(this.requestId, that.requestId)) return false;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes with the multiplier 31, using the same fields that equals
        // compares.
        int result = requestId.hashCode();
        result = 31 * result + reason.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PronunciationSkipRequestDto(requestId=" + this.requestId + ", reason=" + this.reason + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PronunciationSkipRequestDto> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name, and the descriptor declares two
            // elements. Their order here (0 = request_id, 1 = reason) must match the indices used
            // in childSerializers, deserialize and serialize.
            PluginGeneratedSerialDescriptor g = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationSkipRequestDto", INSTANCE, 2);
            // false marks the element as required, which is why the constructor demands both mask
            // bits.
            g.addElement("request_id", false);
            g.addElement("reason", false);
            descriptor = g;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] arr = new KSerializer[2];
            arr[0] = StringSerializer.INSTANCE;
            arr[1] = StringSerializer.INSTANCE;
            return arr;
        }

        @Override
        public PronunciationSkipRequestDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String requestId = null;
            String reason = null;
            int n = 0;
            boolean more = true;
            while (more) {
                // Returns the next element's index in input order, so elements may arrive in any
                // order, or -1 (DECODE_DONE) once the structure has no more elements.
                int idx = input.decodeElementIndex(desc);
                if (idx == -1) {
                    more = false;
                } else if (idx == 0) {
                    requestId = input.decodeStringElement(desc, 0);
                    n |= 1;
                } else if (idx == 1) {
                    reason = input.decodeStringElement(desc, 1);
                    n |= 2;
                } else {
                    // Any index outside the two declared elements is rejected rather than skipped.
                    throw new UnknownFieldException(idx);
                }
            }
            // Closes the structure opened by beginStructure; it must follow the loop before the
            // object is built.
            input.endStructure(desc);
            // Locals still null here never reach the fields, because the constructor throws for
            // any mask other than 3.
            return new PronunciationSkipRequestDto(requestId, n, reason);
        }

        @Override
        public void serialize(Encoder encoder, PronunciationSkipRequestDto self) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Both elements are written unconditionally, since neither has a default value.
            output.encodeStringElement(desc, 0, self.requestId);
            output.encodeStringElement(desc, 1, self.reason);
            output.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, since the class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
