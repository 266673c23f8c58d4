/*
 * Wraps a single required string, sent under the key target_lang, for serialization with
 * kotlinx.serialization. The bitmask constructor rejects input that lacks the key, and serialize
 * always writes it, so the key appears in every encoded request.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class TranslateRequest {

    /**
     * Element index 0, under the key target_lang.
     */
    public final String targetLang;
    public static final Companion Companion = new Companion();

    /**
     * Builds a request in code, with no presence check.
     */
    public TranslateRequest(String targetLang) {
        this.targetLang = targetLang;
    }

    // Used by the serializer: "target_lang" is required.
    public TranslateRequest(int seen, String targetLang) {
        // Bit 1 is the only bit used. When it is clear the key was absent, so a missing-field
        // error built from the descriptor is thrown and no instance is created.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.targetLang = targetLang;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslateRequest)) {
            return false;
        }
        TranslateRequest translateRequest = (TranslateRequest) other;
        return Intrinsics.areEqual(this.targetLang, translateRequest.targetLang);
    }

    @Override
    public final int hashCode() {
        // Delegates wholly to the string, which stays consistent with equals because equality
        // compares only targetLang.
        return this.targetLang.hashCode();
    }

    @Override
    public final String toString() {
        return "TranslateRequest(targetLang=" + this.targetLang + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TranslateRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TranslateRequest", INSTANCE, 1);
            // false marks the key required, and the seen check in the bitmask constructor enforces
            // that.
            generatedDescriptor.addElement("target_lang", false);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final TranslateRequest deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            int seen = 0;
            String targetLang = null;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else {
                    // Only index 0 is known; -1 ends the loop, and any other index throws
                    // UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    targetLang = input.decodeStringElement(desc, 0);
                    // A plain assignment is enough because there is only one bit, and a repeated
                    // key simply overwrites targetLang.
                    seen = 1;
                }
            }
            input.endStructure(desc);
            return new TranslateRequest(seen, targetLang);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, TranslateRequest value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Written with no default check, since the key has no default and must always be
            // present.
            output.encodeStringElement(desc, 0, value.targetLang);
            output.endStructure(desc);
        }
    }
}
