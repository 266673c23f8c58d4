/*
 * Models a frame whose only content is its kind string, with conversion through
 * kotlinx.serialization. The no-argument constructor builds one with kind CEDE_TURN. Decoding goes
 * through $serializer.deserialize and the two-argument constructor, which requires the kind key
 * but accepts any string for it. Equality and hashing therefore depend on kind alone.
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

/**
 * Frame that carries only a `kind` discriminator with no extra payload.
 * The no-argument constructor sets the kind to `CEDE_TURN`.
 */
@Serializable
public final class CSPlainKindFrame {
    public static final Companion Companion = new Companion();
    public final String kind;

    /**
     * This constructor cannot set any other kind; a different value has to come through the
     * two-argument constructor.
     */
    public CSPlainKindFrame() {
        this.kind = "CEDE_TURN";
    }

    /** Deserialization constructor; the `kind` field is required. */
    public CSPlainKindFrame(int seen, String kind) {
        // Mask 1 is the single kind bit, so an object without kind gives seen 0 and fails.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The type check and the kind comparison are combined, so either a non-frame or a
        // different kind returns false.
        if (!(other instanceof CSPlainKindFrame) || !Intrinsics.areEqual(this.kind, ((CSPlainKindFrame) other).kind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // kind is non-null after either constructor, so it is dereferenced directly.
        return this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return "CSPlainKindFrame(kind=" + this.kind + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CSPlainKindFrame> {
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
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final CSPlainKindFrame deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean running = true;
            int seen = 0;
            String kind = null;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    running = false;
                } else if (decodeElementIndex == 0) {
                    kind = beginStructure.decodeStringElement(descriptor2, 0);
                    // Assigning 1 gives the same mask as or-ing because kind is the only element.
                    // Adding a field would need |= so that bits add up.
                    seen = 1;
                } else {
                    // Any index other than -1 or 0 is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            return new CSPlainKindFrame(seen, kind);
        }

        @Override
        public final void serialize(Encoder encoder, CSPlainKindFrame cSPlainKindFrame) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // The single element is always written, with no default check.
            beginStructure.encodeStringElement(descriptor2, 0, cSPlainKindFrame.kind);
            beginStructure.endStructure(descriptor2);
        }

        static {
            // One element, required (false), with the fully qualified class name as the serial
            // name.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.http.CSPlainKindFrame", INSTANCE, 1);
            generatedDescriptor.addElement("kind", false);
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
