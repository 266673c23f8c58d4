/*
 * Carries one email value as a request body and converts it to and from kotlinx.serialization
 * formats under the key email. Decoding loops until the decoder reports the end and notes whether
 * email appeared. The mask-taking constructor then throws if it did not. Encoding always writes
 * email.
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
public final class MagicLinkRequest {
    /**
     * Static entry point that hands out the serializer instance.
     */
    public static final Companion Companion = new Companion();

    public final String email;

    /**
     * Constructor for building a request in code; the email string is stored as given.
     */
    public MagicLinkRequest(String email) {
        this.email = email;
    }

    /** Deserialization constructor; seen1 flags which fields were present in the input. */
    public MagicLinkRequest(int seen1, String email) {
        // email is bit 1 and required, so an input with no email key yields mask 0 and throws. The
        // throw null after the helper only ends the branch for the final field.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
    }

    public static final class $serializer implements GeneratedSerializer<MagicLinkRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The descriptor has a single required element, email, at index 0.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MagicLinkRequest", INSTANCE, 1);
            generatedDescriptor.addElement("email", false);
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
        public final MagicLinkRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String email = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // Any key other than email (index 0) fails with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    email = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // Assigned rather than OR-ed because email is the only tracked element.
                    seen = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new MagicLinkRequest(seen, email);
        }

        @Override
        public final void serialize(Encoder encoder, MagicLinkRequest value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Always written, since email has no default value.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.email);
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
        // Equality depends only on email, compared null-aware.
        return (other instanceof MagicLinkRequest) && Intrinsics.areEqual(this.email, ((MagicLinkRequest) other).email);
    }

    @Override
    public final int hashCode() {
        // Uses the email string's own hash, which requires email to be non-null.
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return "MagicLinkRequest(email=" + this.email + ")";
    }
}
