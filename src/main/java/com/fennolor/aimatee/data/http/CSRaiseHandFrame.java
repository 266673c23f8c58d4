/*
 * Holds a two-field message, a kind fixed to RAISE_HAND and a raised flag, and converts it to and
 * from kotlinx.serialization elements. Code builds frames with the one-argument constructor. The
 * nested serializer writes kind and then raised in element order. When reading, it accepts the
 * elements in any order and records each one in a bit mask, which the three-argument constructor
 * checks before accepting the values. Equality, hashing and the text form cover both fields.
 */
package com.fennolor.aimatee.data.http;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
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
public final class CSRaiseHandFrame {

    /**
     * Static holder whose serializer() returns the single serializer instance that every caller
     * shares, rather than a new one.
     */
    public static final Companion Companion = new Companion();

    public final String kind;
    public final boolean raised;

    public static final class Companion {
        public final KSerializer serializer() {
            return CSRaiseHandFrame.$serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CSRaiseHandFrame)) {
            return false;
        }
        CSRaiseHandFrame frame = (CSRaiseHandFrame) other;
        return Intrinsics.areEqual(this.kind, frame.kind) && this.raised == frame.raised;
    }

    @Override
    public final int hashCode() {
        // Multiplies the kind's hash by 31 and adds Boolean.hashCode, which is 1231 for true and
        // 1237 for false, so two frames of the same kind whose flags differ have hashes 6 apart.
        return (this.kind.hashCode() * 31) + java.lang.Boolean.hashCode(this.raised);
    }

    @Override
    public final String toString() {
        return "CSRaiseHandFrame(kind=" + this.kind + ", raised=" + this.raised + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CSRaiseHandFrame> {

        /**
         * Java runs static initialisers in text order, so INSTANCE is assigned before the static
         * block below hands it to the descriptor; moving this line below the block would pass
         * null.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.http.CSRaiseHandFrame", INSTANCE, 2);
            // Element 0 is kind and element 1 is raised, and false marks each as required;
            // childSerializers, serialize and deserialize all depend on these indices.
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("raised", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final CSRaiseHandFrame deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seenMask = 0;
            boolean decodeBooleanElement = false;
            String decodeStringElement = null;
            while (reading) {
                // Returns the index of the next element present in the input, or -1 once the
                // structure is exhausted; a repeated index overwrites the earlier value.
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodeStringElement = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    decodeBooleanElement = composite.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            }
            composite.endStructure(serialDescriptor);
            // A missing element leaves its bit clear: input carrying only kind gives mask 1, which
            // the constructor rejects.
            return new CSRaiseHandFrame(decodeStringElement, seenMask, decodeBooleanElement);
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
        public final void serialize(Encoder encoder, CSRaiseHandFrame frame) {
            encoder.getClass();
            // getClass() is called only to force a NullPointerException on a null encoder or frame
            // before anything is written.
            frame.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, frame.kind);
            composite.encodeBooleanElement(serialDescriptor, 1, frame.raised);
            composite.endStructure(serialDescriptor);
        }
    }

    public CSRaiseHandFrame(boolean raised) {
        // The kind is fixed here, so frames built in code always carry RAISE_HAND; only decoding
        // can produce another value.
        this.kind = "RAISE_HAND";
        this.raised = raised;
    }

    // Used by the serializer; both fields are required, so a missing bit in the mask fails.
    public CSRaiseHandFrame(String kind, int seenMask, boolean raised) {
        // Both bits must be set: mask 1 gives 1 & 3 = 1 and fails, while mask 3 passes. The
        // library helper throws MissingFieldException naming the absent element, and the throw
        // after it only gives this branch a definite exit.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.raised = raised;
    }
}
