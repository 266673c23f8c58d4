package com.fennolor.aimatee.data.http;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ComposerSetters;
import unnamed.CoroutineErrors;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils2;
import unnamed.Serializable2;
import unnamed.er0;
import unnamed.fr0;

/**
 * Frame whose only field is kind. The no-argument constructor builds the "END" frame.
 */
@Serializable2
public final class CSVoicePlainKindFrame {

    public static final Companion Companion = new Companion();

    public final String kind;

    public static final class Companion {
        public final KSerializer serializer() {
            return CSVoicePlainKindFrame.$serializer.INSTANCE;
        }
    }

    // Used by the serializer; the field is required, so a missing bit in the mask fails.
    public CSVoicePlainKindFrame(int seenMask, String kind) {
        // Only bit 1 exists. Input with no kind element leaves the mask at 0 and fails here.
        if (1 != (seenMask & 1)) {
            ComposerSetters.throwMissingField(seenMask, 1, $serializer.INSTANCE.getDescriptor());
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
        return Equality.areEqual(this.kind, ((CSVoicePlainKindFrame) other).kind);
    }

    @Override
    public final int hashCode() {
        // Equal kind strings give equal hashes, which matches equals.
        return this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils2.buildString("CSVoicePlainKindFrame(kind=", this.kind, ")");
    }

    /**
     * Fixes kind to "END". Decoding can still produce other kinds, because the deserializer passes
     * the string through.
     */
    public CSVoicePlainKindFrame() {
        this.kind = "END";
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<CSVoicePlainKindFrame> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is declared above this block, so it is already set when it is passed here.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.http.CSVoicePlainKindFrame", INSTANCE, 1);
            generatedDescriptor.addElement("kind", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final CSVoicePlainKindFrame deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            er0 composite = decoder.c(serialDescriptor);
            String str = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = composite.w(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
                } else {
                    // If kind repeats, the later value replaces the earlier one and the mask bit
                    // stays set.
                    str = composite.t(serialDescriptor, 0);
                    seenMask |= 1;
                }
            }
            composite.b(serialDescriptor);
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
            frame.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            fr0 composite = encoder.c(serialDescriptor);
            composite.r(serialDescriptor, 0, frame.kind);
            composite.b(serialDescriptor);
        }
    }
}
