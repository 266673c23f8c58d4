/*
 * Carries only a kind string, which the no-argument constructor sets to END, and converts it to
 * and from a kotlinx.serialization structure with a single required element named kind. The nested
 * serializer writes that one element. When reading, it sets bit 1 of a mask once kind arrives, and
 * the two-argument constructor rejects the frame if that bit is still clear. Equality and hashing
 * depend only on kind.
 */
package com.fennolor.aimatee.data.http;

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
public final class CSVoicePlainKindFrame {

    /**
     * Static holder whose serializer() returns the shared serializer instance.
     */
    public static final Companion Companion = new Companion();

    public final String kind;

    public static final class Companion {
        public final KSerializer serializer() {
            return CSVoicePlainKindFrame.$serializer.INSTANCE;
        }
    }

    // Used by the serializer; the field is required, so a missing bit in the mask fails.
    public CSVoicePlainKindFrame(int seenMask, String kind) {
        // Only bit 1 exists: an empty structure leaves the mask at 0, and 0 & 1 = 0 fails with
        // MissingFieldException. The throw after the helper only gives the branch a definite exit.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CSVoicePlainKindFrame)) {
            return false;
        }
        // Intrinsics.areEqual treats two null kinds as equal and compares non-null kinds with
        // equals.
        return Intrinsics.areEqual(this.kind, ((CSVoicePlainKindFrame) other).kind);
    }

    @Override
    public final int hashCode() {
        // Uses the kind's own hash, so frames that are equal under equals also share a hash.
        return this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return "CSVoicePlainKindFrame(kind=" + this.kind + ")";
    }

    public CSVoicePlainKindFrame() {
        // Frames built in code always hold END; a different kind can come only from decoding.
        this.kind = "END";
    }

    public static final class $serializer implements GeneratedSerializer<CSVoicePlainKindFrame> {

        /**
         * Assigned before the static block because statics initialise in text order, so the
         * descriptor receives a non-null instance.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.http.CSVoicePlainKindFrame", INSTANCE, 1);
            generatedDescriptor.addElement("kind", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // A single String serializer for element 0, matching the one addElement call.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final CSVoicePlainKindFrame deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String str = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                // Loops until -1. A repeated kind overwrites the earlier value and leaves the mask
                // at 1.
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    str = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            }
            composite.endStructure(serialDescriptor);
            return new CSVoicePlainKindFrame(seenMask, str);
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
        public final void serialize(Encoder encoder, CSVoicePlainKindFrame frame) {
            encoder.getClass();
            // getClass() forces a NullPointerException on a null encoder or frame before the
            // structure is opened.
            frame.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, frame.kind);
            composite.endStructure(serialDescriptor);
        }
    }
}
