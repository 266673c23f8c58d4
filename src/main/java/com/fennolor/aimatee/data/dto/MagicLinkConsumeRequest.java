/*
 * Carries one token value as a request body and converts it to and from kotlinx.serialization
 * formats under the key token. Its $serializer reads elements until the decoder signals the end
 * and records whether token was seen. It passes that flag to the mask-taking constructor, which
 * throws when token is missing. Serialization writes the token every time.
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
public final class MagicLinkConsumeRequest {
    /**
     * Static entry point through which callers obtain the serializer.
     */
    public static final Companion Companion = new Companion();

    public final String token;

    /**
     * Direct constructor for callers that build a request; it performs no checks.
     */
    public MagicLinkConsumeRequest(String token) {
        this.token = token;
    }

    /** Deserialization constructor; seen1 flags which fields were present in the input. */
    public MagicLinkConsumeRequest(int seen1, String token) {
        // Bit 1 stands for token, the only element, and it is required: a mask of 0 (an empty
        // object) throws. The helper always throws, and the throw null only ends the branch for
        // the final field.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
    }

    public static final class $serializer implements GeneratedSerializer<MagicLinkConsumeRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The descriptor has one element, token, which is marked not optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MagicLinkConsumeRequest", INSTANCE, 1);
            generatedDescriptor.addElement("token", false);
            descriptor = generatedDescriptor;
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
        public final MagicLinkConsumeRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String token = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Only index 0 exists, so any other index fails with UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    token = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // A plain assignment is enough because there is only one bit to set.
                    seen = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new MagicLinkConsumeRequest(seen, token);
        }

        @Override
        public final void serialize(Encoder encoder, MagicLinkConsumeRequest value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // token has no default, so it is written unconditionally.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.token);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another MagicLinkConsumeRequest whose token compares equal under
        // null-aware equality.
        return (other instanceof MagicLinkConsumeRequest) && Intrinsics.areEqual(this.token, ((MagicLinkConsumeRequest) other).token);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on token directly, so this relies on token being non-null.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "MagicLinkConsumeRequest(token=" + this.token + ")";
    }
}
