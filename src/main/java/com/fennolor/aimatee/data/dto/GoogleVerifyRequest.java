package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.bb2;
import unnamed.er0;
import unnamed.fr0;
import unnamed.k92;
import unnamed.m35;
import unnamed.to3;
import unnamed.u81;
import unnamed.vz;
import unnamed.x14;

/**
 * Carries one required token, written and read under the key id_token.
 */
@m35
public final class GoogleVerifyRequest {
    public static final Companion Companion = new Companion();

    public final String idToken;

    /**
     * For direct use: getClass throws NullPointerException on a null token, so an instance built
     * here never holds null.
     */
    public GoogleVerifyRequest(String idToken) {
        idToken.getClass();
        this.idToken = idToken;
    }

    // The id token is required; a missing bit 0 in i fails deserialization
    public GoogleVerifyRequest(int i, String str) {
        // Example: i = 1 keeps str; i = 0, when id_token never appeared, goes to k92.e0.
        if (1 == (i & 1)) {
            this.idToken = str;
        } else {
            k92.e0(i, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if k92.e0 returns; throwing null raises NullPointerException in Java,
            // so this constructor never finishes without the token.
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
        return bb2.B0(this.idToken, ((GoogleVerifyRequest) request).idToken);
    }

    @Override
    public final int hashCode() {
        return this.idToken.hashCode();
    }

    @Override
    public final String toString() {
        return to3.n("GoogleVerifyRequest(idToken=", this.idToken, ")");
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<GoogleVerifyRequest> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            x14 descriptorBuilder = new x14("com.fennolor.aimatee.data.dto.GoogleVerifyRequest", INSTANCE, 1);
            // false here goes with the mask of 1 the int constructor insists on; renaming the key
            // changes what is read and written.
            descriptorBuilder.k("id_token", false);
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
            er0 compositeDecoder = decoder.c(generatedDescriptor);
            boolean running = true;
            String str = null;
            int i = 0;
            while (running) {
                int index = compositeDecoder.w(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else {
                    if (index != 0) {
                        vz.e(index);
                        return null;
                    }
                    // Any index 0 sets i to 1; a repeated key overwrites str with the later value.
                    str = compositeDecoder.t(generatedDescriptor, 0);
                    i = 1;
                }
            }
            compositeDecoder.b(generatedDescriptor);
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
            fr0 compositeEncoder = encoder.c(generatedDescriptor);
            // The token is always written, since there is no default to skip.
            compositeEncoder.r(generatedDescriptor, 0, googleVerifyRequest.idToken);
            compositeEncoder.b(generatedDescriptor);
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
