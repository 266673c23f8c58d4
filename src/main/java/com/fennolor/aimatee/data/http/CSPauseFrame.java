/*
 * Models a frame that turns a paused state on or off, tagged with kind PAUSE, and its conversion
 * through kotlinx.serialization. The one-argument constructor is for building frames.
 * $serializer.deserialize collects kind and paused into a bitmask and passes it to the
 * three-argument constructor, which refuses input missing either key. Serialization always writes
 * both elements, kind first.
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


/**
 * kind is fixed to PAUSE only for frames built in code; decoded frames keep whatever kind string
 * arrived.
 */
@Serializable
public final class CSPauseFrame {
    public static final Companion Companion = new Companion();
    public final String kind;
    public final boolean paused;

    public CSPauseFrame(boolean paused) {
        this.kind = "PAUSE";
        this.paused = paused;
    }

    /** Deserialization constructor; both fields are required. */
    public CSPauseFrame(String kind, int seen, boolean paused) {
        // 3 sets bits 1 and 2. Input holding only kind gives seen 1, and 1 & 3 is not 3, so the
        // missing paused key is reported.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.paused = paused;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CSPauseFrame)) {
            return false;
        }
        CSPauseFrame cSPauseFrame = (CSPauseFrame) other;
        if (!Intrinsics.areEqual(this.kind, cSPauseFrame.kind) || this.paused != cSPauseFrame.paused) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with paused true the result is the hash of kind times 31 plus
        // Boolean.hashCode(true), which is 1231.
        return (this.kind.hashCode() * 31) + Boolean.hashCode(this.paused);
    }

    @Override
    public final String toString() {
        return "CSPauseFrame(kind=" + this.kind + ", paused=" + this.paused + ')';
    }

    public static final class $serializer implements GeneratedSerializer<CSPauseFrame> {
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
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final CSPauseFrame deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean running = true;
            int seen = 0;
            // paused starts as false but reaches the object only if bit 2 is set, so a missing key
            // never becomes a quiet false.
            boolean paused = false;
            String kind = null;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    running = false;
                } else if (decodeElementIndex == 0) {
                    kind = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    paused = beginStructure.decodeBooleanElement(descriptor2, 1);
                    seen |= 2;
                } else {
                    // Any index other than -1, 0 or 1 is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // The argument order is (kind, seen, paused), which is not the element order.
            return new CSPauseFrame(kind, seen, paused);
        }

        @Override
        public final void serialize(Encoder encoder, CSPauseFrame cSPauseFrame) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Both elements are written unconditionally, since neither has a default to skip.
            beginStructure.encodeStringElement(descriptor2, 0, cSPauseFrame.kind);
            beginStructure.encodeBooleanElement(descriptor2, 1, cSPauseFrame.paused);
            beginStructure.endStructure(descriptor2);
        }

        static {
            // Both elements are required and named like their fields. The false flag is why a
            // missing key fails instead of taking a default.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.http.CSPauseFrame", INSTANCE, 2);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("paused", false);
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
