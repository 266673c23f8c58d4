/*
 * Carries one required id token string for a verification request and converts it to and from
 * kotlinx.serialization formats under the element name id_token. Callers building a request use
 * the one-argument constructor. $serializer.deserialize decodes the element, sets bit 0 of a mask
 * and passes it to the two-argument constructor, which rejects a payload that lacked the token.
 * Encoding always writes the token, since it has no default.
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
public final class GoogleVerifyRequest {
    public static final Companion Companion = new Companion();

    /**
     * Non-null in both construction paths: the public constructor checks it, and the decoder reads
     * it as a non-nullable string.
     */
    public final String idToken;

    public GoogleVerifyRequest(String idToken) {
        // getClass() throws NullPointerException for a null token before it is stored.
        idToken.getClass();
        this.idToken = idToken;
    }

    // The id token is required; a missing bit 0 in i fails deserialization
    public GoogleVerifyRequest(int i, String str) {
        // Example: a decode that saw id_token passes i = 1 and stores str; one that saw nothing
        // passes i = 0 and fails below.
        if (1 == (i & 1)) {
            this.idToken = str;
        } else {
            // throwMissingFieldException always throws MissingFieldException naming the absent
            // element from the descriptor. The throw null after it is never reached and only ends
            // the branch, so the final field needs no assignment here.
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleVerifyRequest)) {
            return false;
        }
        GoogleVerifyRequest request = (GoogleVerifyRequest) obj;
        return Intrinsics.areEqual(this.idToken, ((GoogleVerifyRequest) request).idToken);
    }

    @Override
    public final int hashCode() {
        // Relies on idToken being non-null, which both constructors ensure.
        return this.idToken.hashCode();
    }

    @Override
    public final String toString() {
        return "GoogleVerifyRequest(idToken=" + this.idToken + ")";
    }

    public static final class $serializer implements GeneratedSerializer<GoogleVerifyRequest> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.GoogleVerifyRequest", INSTANCE, 1);
            // false marks the element as required. The serial name differs from the field name, so
            // the payload key is id_token.
            descriptorBuilder.addElement("id_token", false);
            descriptor = descriptorBuilder;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final GoogleVerifyRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedDescriptor);
            boolean running = true;
            String str = null;
            int i = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // A repeated key overwrites the earlier string.
                    str = compositeDecoder.decodeStringElement(generatedDescriptor, 0);
                    // Plain assignment is enough because only one bit exists to set.
                    i = 1;
                }
            }
            compositeDecoder.endStructure(generatedDescriptor);
            return new GoogleVerifyRequest(i, str);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, GoogleVerifyRequest googleVerifyRequest) {
            encoder.getClass();
            googleVerifyRequest.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(generatedDescriptor);
            // Written unconditionally because there is no default to skip.
            compositeEncoder.encodeStringElement(generatedDescriptor, 0, googleVerifyRequest.idToken);
            compositeEncoder.endStructure(generatedDescriptor);
        }

        private $serializer() {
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

        public Companion() {
        }
    }
}
