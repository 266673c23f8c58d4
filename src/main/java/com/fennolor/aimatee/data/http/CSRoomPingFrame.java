/*
 * Carries a kind fixed to PING and a long timestamp, exchanged under the element names kind and t,
 * and converts them to and from kotlinx.serialization elements. Code builds a frame from a
 * timestamp alone. The nested serializer writes kind and then t. When reading, it marks each
 * element in a bit mask so that the three-argument constructor can reject input missing either
 * one. Equality, hashing and the text form cover both fields, and the text form labels the
 * timestamp t to match the element name.
 */
package com.fennolor.aimatee.data.http;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class CSRoomPingFrame {

    /**
     * Static holder whose serializer() returns the single serializer instance that all callers
     * share.
     */
    public static final Companion Companion = new Companion();

    public final String kind;
    public final long timestamp;

    public static final class Companion {
        public final KSerializer serializer() {
            return CSRoomPingFrame.$serializer.INSTANCE;
        }
    }

    // Used by the serializer; both fields are required, so a missing bit in the mask fails.
    public CSRoomPingFrame(long timestamp, int seenMask, String kind) {
        // Bit 1 (kind) and bit 2 (t) must both be set: input with only t gives mask 2, and 2 & 3 =
        // 2 fails. The helper throws MissingFieldException, and the throw after it only gives the
        // branch a definite exit.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CSRoomPingFrame)) {
            return false;
        }
        CSRoomPingFrame frame = (CSRoomPingFrame) other;
        return Intrinsics.areEqual(this.kind, frame.kind) && this.timestamp == frame.timestamp;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits. For t = 5 the result is 5 + 31 ×
        // kind.hashCode(), which is the kind-first formula with the terms swapped.
        return java.lang.Long.hashCode(this.timestamp) + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CSRoomPingFrame(kind=" + this.kind + ", t=" + this.timestamp + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CSRoomPingFrame> {

        /**
         * Assigned before the static block because statics initialise in text order; the
         * descriptor below receives this instance, which would be null if the lines were swapped.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.http.CSRoomPingFrame", INSTANCE, 2);
            generatedDescriptor.addElement("kind", false);
            // The timestamp's element name is t, not timestamp, so input must use t; false marks
            // it required.
            generatedDescriptor.addElement("t", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final CSRoomPingFrame deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The long stays 0 if t never arrives, but the mask check rejects that case instead of
            // accepting 0 as a timestamp.
            long decodeLongElement = 0L;
            boolean reading = true;
            int seenMask = 0;
            String decodeStringElement = null;
            while (reading) {
                // Returns -1 when the structure ends; elements may arrive in any order, and a
                // repeated one overwrites the earlier value.
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodeStringElement = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    decodeLongElement = composite.decodeLongElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            }
            composite.endStructure(serialDescriptor);
            // The constructor takes timestamp, mask and kind in that order, which differs from
            // element order.
            return new CSRoomPingFrame(decodeLongElement, seenMask, decodeStringElement);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final void serialize(Encoder encoder, CSRoomPingFrame frame) {
            encoder.getClass();
            // getClass() forces a NullPointerException on a null encoder or frame.
            frame.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, frame.kind);
            // Writes the timestamp as element 1 under the name t.
            composite.encodeLongElement(serialDescriptor, 1, frame.timestamp);
            composite.endStructure(serialDescriptor);
        }
    }

    public CSRoomPingFrame(long timestamp) {
        // The kind is fixed, so only decoding can yield a different kind value.
        this.kind = "PING";
        this.timestamp = timestamp;
    }
}
