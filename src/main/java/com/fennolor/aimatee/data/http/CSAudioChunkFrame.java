/*
 * Models one audio frame, made of a sequence number, base64 PCM text and an end-of-turn flag, and
 * its conversion through kotlinx.serialization. Code that builds a frame uses the three-argument
 * constructor, which fixes kind to AUDIO_CHUNK. The decoding path uses the five-argument
 * constructor, fed by $serializer.deserialize. All four elements are required, so decoding fails
 * unless every key is present. Encoding always writes all four in index order: kind, seq, pcm_b64,
 * end_of_turn.
 */
package com.fennolor.aimatee.data.http;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


/**
 * Audio chunk frame carrying base64-encoded PCM. The public constructor
 * always sets the `kind` discriminator to `AUDIO_CHUNK`.
 */
@Serializable
public final class CSAudioChunkFrame {
    public static final Companion Companion = new Companion();
    public final String kind;
    public final int seq;
    public final String pcmB64;
    public final boolean endOfTurn;

    /**
     * The parameter order (pcmB64, seq, endOfTurn) differs from the field order. kind is not a
     * parameter, so frames built here always carry AUDIO_CHUNK.
     */
    public CSAudioChunkFrame(String pcmB64, int seq, boolean endOfTurn) {
        this.kind = "AUDIO_CHUNK";
        this.seq = seq;
        this.pcmB64 = pcmB64;
        this.endOfTurn = endOfTurn;
    }

    /** Deserialization constructor; all four fields are required. */
    public CSAudioChunkFrame(int seen, int seq, String kind, String pcmB64, boolean endOfTurn) {
        // 15 sets bits 1, 2, 4 and 8 together. For input lacking end_of_turn, seen is 7, and 7 &
        // 15 is not 15, so the library exception names the missing element from the descriptor.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this branch ends here and the fields below are
            // never assigned from partial input.
            throw null;
        }
        // kind is kept as decoded and is not compared with AUDIO_CHUNK, so any string is accepted.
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
        if (!(other instanceof CSAudioChunkFrame)) {
            return false;
        }
        CSAudioChunkFrame cSAudioChunkFrame = (CSAudioChunkFrame) other;
        if (!Intrinsics.areEqual(this.kind, cSAudioChunkFrame.kind) || this.seq != cSAudioChunkFrame.seq || !Intrinsics.areEqual(this.pcmB64, cSAudioChunkFrame.pcmB64) || this.endOfTurn != cSAudioChunkFrame.endOfTurn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All four fields feed the hash. kind and pcmB64 are dereferenced directly, so pcmB64 must
        // be non-null; kind always is after either constructor.
        return (((((this.kind.hashCode() * 31) + this.seq) * 31) + this.pcmB64.hashCode()) * 31) + Boolean.hashCode(this.endOfTurn);
    }

    @Override
    public final String toString() {
        // Prints the full base64 payload, so the string grows with the chunk size.
        StringBuilder sb = new StringBuilder();
        sb.append("CSAudioChunkFrame(kind=");
        sb.append(this.kind);
        sb.append(", seq=");
        sb.append(this.seq);
        sb.append(", pcmB64=");
        sb.append(this.pcmB64);
        sb.append(", endOfTurn=");
        sb.append(this.endOfTurn);
        sb.append(')');
        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<CSAudioChunkFrame> {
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
            // Element order is kind, seq, pcm_b64, end_of_turn, and none of them is nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final CSAudioChunkFrame deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean running = true;
            int seen = 0;
            // The primitive locals start at 0 and false. These placeholders only reach the object
            // when their bit is set, because the constructor rejects any incomplete mask.
            int seq = 0;
            boolean endOfTurn = false;
            String kind = null;
            String pcmB64 = null;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    running = false;
                } else if (decodeElementIndex == 0) {
                    kind = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    seq = beginStructure.decodeIntElement(descriptor2, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    pcmB64 = beginStructure.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    endOfTurn = beginStructure.decodeBooleanElement(descriptor2, 3);
                    seen |= 8;
                } else {
                    // Any index outside 0 to 3, other than the -1 end marker, is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // Arguments follow the constructor's order (seen, seq, kind, pcmB64, endOfTurn), not
            // the element order.
            return new CSAudioChunkFrame(seen, seq, kind, pcmB64, endOfTurn);
        }

        @Override
        public final void serialize(Encoder encoder, CSAudioChunkFrame cSAudioChunkFrame) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // There is no default check here: all four elements are written every time, in index
            // order.
            beginStructure.encodeStringElement(descriptor2, 0, cSAudioChunkFrame.kind);
            beginStructure.encodeIntElement(descriptor2, 1, cSAudioChunkFrame.seq);
            beginStructure.encodeStringElement(descriptor2, 2, cSAudioChunkFrame.pcmB64);
            beginStructure.encodeBooleanElement(descriptor2, 3, cSAudioChunkFrame.endOfTurn);
            beginStructure.endStructure(descriptor2);
        }

        static {
            // All four elements are marked not optional (false), which matches the mask 15 in the
            // constructor. pcmB64 and endOfTurn use snake_case names on the wire.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.http.CSAudioChunkFrame", INSTANCE, 4);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("seq", false);
            generatedDescriptor.addElement("pcm_b64", false);
            generatedDescriptor.addElement("end_of_turn", false);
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
