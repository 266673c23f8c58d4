package com.fennolor.aimatee.data.http;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ComposerSetters;
import unnamed.CoroutineErrors;
import unnamed.Definitions;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.Serializable2;
import unnamed.er0;
import unnamed.fr0;

/**
 * Client frame with a kind, a seq number, pcmB64 text and an end_of_turn flag.
 */
@Serializable2
public final class CSRoomAudioChunkFrame {

    public static final Companion Companion = new Companion();

    public final String kind;
    public final String pcmB64;
    public final int seq;

    public static final class Companion {
        public final KSerializer serializer() {
            return CSRoomAudioChunkFrame.$serializer.INSTANCE;
        }
    }

    // Used by the serializer; all four fields are required, so a missing bit in the mask fails.
    public CSRoomAudioChunkFrame(int seenMask, int seq, String kind, String pcmB64, boolean endOfTurn) {
        // Mask 15 is bits 1, 2, 4 and 8 for kind, seq, pcm_b64 and end_of_turn. For example, a
        // payload without end_of_turn gives 7 and fails here.
        if (15 != (seenMask & 15)) {
            ComposerSetters.throwMissingField(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.seq = seq;
        this.pcmB64 = pcmB64;
        this.endOfTurn = endOfTurn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CSRoomAudioChunkFrame)) {
            return false;
        }
        CSRoomAudioChunkFrame frame = (CSRoomAudioChunkFrame) other;
        return Equality.areEqual(this.kind, frame.kind) && this.seq == frame.seq && Equality.areEqual(this.pcmB64, frame.pcmB64) && this.endOfTurn == frame.endOfTurn;
    }

    @Override
    public final int hashCode() {
        // Combines all four fields that equals compares, so equal frames hash alike.
        return java.lang.Boolean.hashCode(this.endOfTurn) + HashUtils2.combineHash(HashUtils.mix(this.seq, this.kind.hashCode() * 31, 31), this.pcmB64, 31);
    }

    @Override
    public final String toString() {
        // The result holds the whole pcmB64 string, so its length grows with the chunk.
        return Definitions.startDescription(this.seq, "CSRoomAudioChunkFrame(kind=", this.kind, ", seq=", ", pcmB64=").append(this.pcmB64).append(", endOfTurn=").append(this.endOfTurn).append(")").toString();
    }

    /**
     * It is declared after the methods but still assigned in both constructors, as final requires.
     */
    public final boolean endOfTurn;

    public CSRoomAudioChunkFrame(String pcmB64, int seq, boolean endOfTurn) {
        this.kind = "AUDIO_CHUNK";
        // A null pcmB64 throws a NullPointerException here, so no frame is built with it.
        pcmB64.getClass();
        this.seq = seq;
        this.pcmB64 = pcmB64;
        this.endOfTurn = endOfTurn;
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<CSRoomAudioChunkFrame> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.http.CSRoomAudioChunkFrame", INSTANCE, 4);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("seq", false);
            // The wire names are snake_case and differ from the field names. Changing these
            // strings changes the wire format; renaming the fields does not.
            generatedDescriptor.addElement("pcm_b64", false);
            generatedDescriptor.addElement("end_of_turn", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must follow the descriptor indices 0 to 3.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final CSRoomAudioChunkFrame deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            er0 composite = decoder.c(serialDescriptor);
            boolean reading = true;
            String pcmB64 = null;
            boolean decodeBooleanElement = false;
            int decodeIntElement = 0;
            String decodeStringElement = null;
            int seenMask = 0;
            while (reading) {
                int decodeElementIndex = composite.w(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodeStringElement = composite.t(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    decodeIntElement = composite.m(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    pcmB64 = composite.t(serialDescriptor, 2);
                    seenMask |= 4;
                } else if (decodeElementIndex != 3) {
                    CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
                } else {
                    decodeBooleanElement = composite.s(serialDescriptor, 3);
                    seenMask |= 8;
                }
            }
            composite.b(serialDescriptor);
            // The argument order here is mask, seq, kind, pcmB64, endOfTurn, not wire order.
            // Swapping kind and pcmB64 would still compile, since both are strings.
            return new CSRoomAudioChunkFrame(seenMask, decodeIntElement, decodeStringElement, pcmB64, decodeBooleanElement);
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
        public final void serialize(Encoder encoder, CSRoomAudioChunkFrame frame) {
            encoder.getClass();
            frame.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            fr0 composite = encoder.c(serialDescriptor);
            composite.r(serialDescriptor, 0, frame.kind);
            // Unlike the string and boolean writes, this call takes the index first and the
            // descriptor last.
            composite.m(1, frame.seq, serialDescriptor);
            composite.r(serialDescriptor, 2, frame.pcmB64);
            composite.q(serialDescriptor, 3, frame.endOfTurn);
            composite.b(serialDescriptor);
        }
    }
}
