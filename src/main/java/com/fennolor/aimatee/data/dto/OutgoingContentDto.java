/*
 * Holds one piece of outgoing message content, a kind tag plus optional text, audio URL and
 * duration in seconds, and converts it to and from a kotlinx.serialization structure. The nested
 * $serializer owns a single four-element descriptor that fixes each element's index and wire name.
 * deserialize builds a bit mask of the elements it saw and hands it to the mask-taking
 * constructor, which requires kind and sets the other fields to null when they are absent.
 * serialize always writes kind and writes the optional elements only when they are non-null or the
 * encoder asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * kind is the only element without a fallback, so any input lacking it is rejected; text,
 * audio_url and duration_sec fall back to null.
 */
@Serializable
public final class OutgoingContentDto {
    public static final Companion Companion = new Companion();

    public final String kind;
    public final String text;
    public final String audioUrl;
    public final Integer durationSec;

    /**
     * Builds a text message: kind is fixed to "TEXT" and the audio fields stay null, so with
     * Json's default settings it encodes as only kind and text, e.g. {"kind":"TEXT","text":"hi"}.
     */
    public OutgoingContentDto(String text) {
        this.kind = "TEXT";
        this.text = text;
        this.audioUrl = null;
        this.durationSec = null;
    }

    // Used by the serializer; bit n of seen is set when element n was present in the input.
    public OutgoingContentDto(int seen, String kind, String text, String audioUrl, Integer durationSec) {
        // Bit 0 marks kind; if it is missing the helper throws MissingFieldException naming the
        // field from the descriptor. For example seen = 6 (text and audio_url only) fails, while
        // seen = 1 gives an object with only kind set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        // Optional elements use bits 1, 2 and 3; an absent one is stored as null whatever argument
        // was passed, so seen = 3 keeps text and drops audioUrl and durationSec.
        if ((seen & 2) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        if ((seen & 4) == 0) {
            this.audioUrl = null;
        } else {
            this.audioUrl = audioUrl;
        }
        if ((seen & 8) == 0) {
            this.durationSec = null;
            return;
        }
        this.durationSec = durationSec;
    }

    public String toString() {
        return "OutgoingContentDto(kind=" + this.kind + ", text=" + this.text + ", audioUrl=" + this.audioUrl + ", durationSec=" + this.durationSec + ")";
    }

    public int hashCode() {
        // Combines the four fields with the usual 31 multiplier, counting null optional fields as
        // 0; kind is dereferenced directly, which relies on both constructors leaving it non-null.
        int iHashCode = this.kind.hashCode() * 31;
        String str = this.text;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.audioUrl;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.durationSec;
        return iHashCode3 + (num != null ? num.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutgoingContentDto)) {
            return false;
        }
        OutgoingContentDto outgoingContentDto = (OutgoingContentDto) other;
        // Null-aware comparison of all four fields, consistent with hashCode.
        return Intrinsics.areEqual(this.kind, outgoingContentDto.kind) && Intrinsics.areEqual(this.text, outgoingContentDto.text) && Intrinsics.areEqual(this.audioUrl, outgoingContentDto.audioUrl) && Intrinsics.areEqual(this.durationSec, outgoingContentDto.durationSec);
    }

    public static final class $serializer implements GeneratedSerializer<OutgoingContentDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element indices 0 to 3 follow the order of the addElement calls and must match
            // childSerializers, the deserialize branches, serialize and the seen bits. The strings
            // are the wire names, so audioUrl travels as audio_url and durationSec as
            // duration_sec, and the boolean marks an element as optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.OutgoingContentDto", INSTANCE, 4);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("text", true);
            generatedDescriptor.addElement("audio_url", true);
            generatedDescriptor.addElement("duration_sec", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element index: kind takes a plain string, and the other three
            // accept null.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public final OutgoingContentDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String kind = null;
            String text = null;
            String audioUrl = null;
            Integer durationSec = null;
            int seen = 0;
            boolean decoding = true;
            while (decoding) {
                // The decoder reports which element comes next, and -1 means the structure is
                // finished. Elements may arrive in any order, so each branch records its bit in
                // seen instead of relying on position.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    kind = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    text = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, text);
                    seen |= 2;
                } else if (index == 2) {
                    audioUrl = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, audioUrl);
                    seen |= 4;
                } else {
                    // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    durationSec = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, durationSec);
                    seen |= 8;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // seen lets the constructor check that kind was present, which the values alone cannot
            // show because kind starts as null.
            return new OutgoingContentDto(seen, kind, text, audioUrl, durationSec);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, OutgoingContentDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.kind);
            // Each optional element is written when it is non-null or the encoder asks for default
            // values. Otherwise it is left out, and decoding restores it as null, so a round trip
            // yields an equal object.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.text != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.text);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.audioUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.audioUrl);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.durationSec != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, value.durationSec);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the one shared serializer, for use with a format such as Json.
         */
        public final KSerializer<OutgoingContentDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
