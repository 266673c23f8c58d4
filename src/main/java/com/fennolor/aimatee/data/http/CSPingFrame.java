/*
 * Models a ping frame with a kind string and a long timestamp, carried on the wire under the key
 * t, plus its conversion through kotlinx.serialization. The class builds instances through its
 * three-argument constructor, which $serializer.deserialize calls after collecting both keys into
 * a bitmask. That constructor rejects input missing either key. Serialization writes kind and then
 * t every time.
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
public final class CSPingFrame {
    public static final Companion Companion = new Companion();
    public final String kind;
    public final long timestamp;

    /** Deserialization constructor; both fields are required. */
    public CSPingFrame(long timestamp, int seen, String kind) {
        // Mask 3 covers kind (bit 1) and t (bit 2). A frame holding only t gives seen 2 and fails.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        // timestamp is stored as given, with no check on its range or unit.
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CSPingFrame)) {
            return false;
        }
        CSPingFrame cSPingFrame = (CSPingFrame) other;
        if (!Intrinsics.areEqual(this.kind, cSPingFrame.kind) || this.timestamp != cSPingFrame.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so the upper half of the
        // timestamp also affects the hash.
        return (this.kind.hashCode() * 31) + Long.hashCode(this.timestamp);
    }

    @Override
    public final String toString() {
        // Prints the wire name t rather than the field name timestamp.
        return "CSPingFrame(kind=" + this.kind + ", t=" + this.timestamp + ')';
    }

    public static final class $serializer implements GeneratedSerializer<CSPingFrame> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final CSPingFrame deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // timestamp starts at 0 and is kept only if the t key set bit 2.
            long timestamp = 0L;
            boolean running = true;
            int seen = 0;
            String kind = null;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // The branches are the reverse of the other frames: any index other than -1 is
                // handled first, and -1 ends the loop in the else branch.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        kind = beginStructure.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        timestamp = beginStructure.decodeLongElement(descriptor2, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    running = false;
                }
            }
            beginStructure.endStructure(descriptor2);
            // The argument order is (timestamp, seen, kind).
            return new CSPingFrame(timestamp, seen, kind);
        }

        @Override
        public final void serialize(Encoder encoder, CSPingFrame cSPingFrame) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeStringElement(descriptor2, 0, cSPingFrame.kind);
            beginStructure.encodeLongElement(descriptor2, 1, cSPingFrame.timestamp);
            beginStructure.endStructure(descriptor2);
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.http.CSPingFrame", INSTANCE, 2);
            generatedDescriptor.addElement("kind", false);
            // The field timestamp is named t on the wire, so renaming it here changes the key both
            // sides exchange.
            generatedDescriptor.addElement("t", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Entry point for callers that need this frame's serializer object.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
