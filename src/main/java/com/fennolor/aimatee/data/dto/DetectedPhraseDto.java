/*
 * Carries a detected phrase with its kind and an optional short gloss, mapped to the serialized
 * keys phrase, kind and short_gloss. Decoding records each element it reads in a bit mask. The
 * constructor then rejects input that lacks either required element and defaults short_gloss to
 * null. Encoding always writes phrase and kind, and writes short_gloss only when it is non-null or
 * the format encodes defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class DetectedPhraseDto {
    /**
     * Companion.serializer() hands out the single $serializer instance used by formats.
     */
    public static final Companion Companion = new Companion();
    public final String kind;
    public final String phrase;
    public final String shortGloss;

    // phrase and kind (bits 1 and 2) are required; shortGloss is optional.
    public DetectedPhraseDto(int seen, String phrase, String kind, String shortGloss) {
        // Mask 3 tests bits 1 and 2 together. Example: seen 5 (phrase and gloss read) gives 5 & 3
        // = 1, so construction fails with a missing-field error that names kind.
        if (3 == (seen & 3)) {
            this.phrase = phrase;
            this.kind = kind;
            // Bit 4 is short_gloss. A missing key and an explicit null both leave it null.
            if ((seen & 4) == 0) {
                this.shortGloss = null;
            } else {
                this.shortGloss = shortGloss;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetectedPhraseDto)) {
            return false;
        }
        DetectedPhraseDto detectedPhraseDto = (DetectedPhraseDto) other;
        // All three properties take part in equality, matching the three folded into hashCode.
        return Intrinsics.areEqual(this.phrase, detectedPhraseDto.phrase) && Intrinsics.areEqual(this.kind, detectedPhraseDto.kind) && Intrinsics.areEqual(this.shortGloss, detectedPhraseDto.shortGloss);
    }

    public int hashCode() {
        int result = Objects.hashCode(this.phrase);
        result = result * 31 + Objects.hashCode(this.kind);
        result = result * 31 + Objects.hashCode(this.shortGloss);
        return result;
    }

    public String toString() {
        return "DetectedPhraseDto(phrase=" + this.phrase + ", kind=" + this.kind + ", shortGloss=" + this.shortGloss + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DetectedPhraseDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.DetectedPhraseDto", serializer, 3);
            // false marks phrase and kind as required in the descriptor, and the missing-field
            // report reads that flag; short_gloss is optional.
            generated.addElement("phrase", false);
            generated.addElement("kind", false);
            generated.addElement("short_gloss", true);
            descriptor = generated;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Index order must match the descriptor: two plain strings, then a nullable string for
         * short_gloss.
         */
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        /**
         * Loops until the decoder signals -1, setting bit 1, 2 or 4 for each element read; any
         * other index throws UnknownFieldException. The required-field check happens only in the
         * constructor, after endStructure.
         */
        public DetectedPhraseDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String shortGloss = null;
            int seen = 0;
            String phrase = null;
            String kind = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    phrase = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    kind = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    shortGloss = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, shortGloss);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            return new DetectedPhraseDto(seen, phrase, kind, shortGloss);
        }

        public void serialize(Encoder encoder, DetectedPhraseDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            String phrase = value.phrase;
            String shortGloss = value.shortGloss;
            // phrase and kind have no defaults, so they are always written, with no
            // shouldEncodeElementDefault check.
            output.encodeStringElement(serialDescriptor, 0, phrase);
            output.encodeStringElement(serialDescriptor, 1, value.kind);
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || shortGloss != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, shortGloss);
            }
            output.endStructure(serialDescriptor);
        }
    }
}
