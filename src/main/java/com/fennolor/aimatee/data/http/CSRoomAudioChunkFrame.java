/*
 * Carries a string payload pcmB64, an int seq and an endOfTurn flag under a kind fixed to
 * AUDIO_CHUNK. It converts them to and from kotlinx.serialization elements named kind, seq,
 * pcm_b64 and end_of_turn. Code builds frames through the three-argument constructor. The nested
 * serializer writes the four elements in index order and, when reading, records each arrival in a
 * four-bit mask that the five-argument constructor checks before storing the values. Equality,
 * hashing and the text form use all four fields.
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
import java.util.Objects;

@Serializable
public final class CSRoomAudioChunkFrame {

    /**
     * Static holder whose serializer() returns the one shared serializer instance.
     */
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
        // All four bits (1, 2, 4, 8) must be present. For input lacking end_of_turn the mask is
        // 1|2|4 = 7, and 7 & 15 = 7 fails with MissingFieldException.
        if (15 != (seenMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The parameter order (mask, seq, kind, payload, flag) differs from element index order,
        // so callers must pass the arguments by position in this order.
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
        return Intrinsics.areEqual(this.kind, frame.kind) && this.seq == frame.seq && Intrinsics.areEqual(this.pcmB64, frame.pcmB64) && this.endOfTurn == frame.endOfTurn;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null field to 0. Each later step multiplies the running result
        // by 31 before adding the next field, so field order affects the hash.
        int result = Objects.hashCode(this.kind);
        result = result * 31 + Integer.hashCode(this.seq);
        result = result * 31 + Objects.hashCode(this.pcmB64);
        result = result * 31 + Boolean.hashCode(this.endOfTurn);
        return result;
    }

    @Override
    public final String toString() {
        return "CSRoomAudioChunkFrame(kind=" + this.kind + ", seq=" + this.seq + ", pcmB64=" + this.pcmB64 + ", endOfTurn=" + this.endOfTurn + ")";
    }

    /**
     * Declared after the methods but still assigned by both constructors, as a final field must
     * be.
     */
    public final boolean endOfTurn;

    public CSRoomAudioChunkFrame(String pcmB64, int seq, boolean endOfTurn) {
        this.kind = "AUDIO_CHUNK";
        // getClass() forces a NullPointerException on a null payload, so frames built in code
        // never hold a null pcmB64.
        pcmB64.getClass();
        this.seq = seq;
        this.pcmB64 = pcmB64;
        this.endOfTurn = endOfTurn;
    }

    public static final class $serializer implements GeneratedSerializer<CSRoomAudioChunkFrame> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // The 4 is the element count and must match the addElement calls below and the array
            // in childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.http.CSRoomAudioChunkFrame", INSTANCE, 4);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("seq", false);
            // The format reads and writes these element names, not the Java field names, so
            // renaming pcmB64 or endOfTurn leaves the wire names unchanged.
            generatedDescriptor.addElement("pcm_b64", false);
            generatedDescriptor.addElement("end_of_turn", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element in index order: String for kind, Int for seq, String for
            // pcm_b64 and Boolean for end_of_turn.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final CSRoomAudioChunkFrame deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Each local starts at null, false or 0, so an element that never arrives keeps its
            // default; the mask check then rejects the frame instead of accepting that default.
            String pcmB64 = null;
            boolean decodeBooleanElement = false;
            int decodeIntElement = 0;
            String decodeStringElement = null;
            int seenMask = 0;
            while (reading) {
                // An index of -1 means the structure is exhausted; the other indices may come in
                // any order.
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodeStringElement = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    decodeIntElement = composite.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    pcmB64 = composite.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                } else if (decodeElementIndex != 3) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    decodeBooleanElement = composite.decodeBooleanElement(serialDescriptor, 3);
                    seenMask |= 8;
                }
            }
            composite.endStructure(serialDescriptor);
            // The arguments follow the constructor's order rather than index order: the int from
            // element 1 goes second and the string from element 0 goes third.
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
            // getClass() forces a NullPointerException on a null encoder or frame before anything
            // is written.
            frame.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Elements are written in index order 0 to 3, matching the descriptor.
            composite.encodeStringElement(serialDescriptor, 0, frame.kind);
            composite.encodeIntElement(serialDescriptor, 1, frame.seq);
            composite.encodeStringElement(serialDescriptor, 2, frame.pcmB64);
            composite.encodeBooleanElement(serialDescriptor, 3, frame.endOfTurn);
            composite.endStructure(serialDescriptor);
        }
    }
}
