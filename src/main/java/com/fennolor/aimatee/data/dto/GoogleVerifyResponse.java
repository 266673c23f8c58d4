/*
 * Holds the result of a verification call, a session token string plus a UserDto, and converts it
 * to and from kotlinx.serialization formats under the names session_jwt and user.
 * $serializer.deserialize reads the elements in whatever order the decoder yields them and tracks
 * which were seen in a two-bit mask. It passes that mask to the constructor, which fails unless
 * both arrived. The nested user object is read and written through UserDto's own serializer, so
 * its shape follows that class. Encoding writes both fields every time.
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
public final class GoogleVerifyResponse {
    public static final Companion Companion = new Companion();

    /**
     * Non-null after deserialization: it is read as a non-nullable string, and the constructor
     * rejects its absence.
     */
    public final String sessionJwt;
    /**
     * Decoded as a non-nullable element through UserDto.$serializer, so it is set whenever
     * construction succeeds.
     */
    public final UserDto user;

    // Both fields are required: bits 0 and 1 of i must be set
    public GoogleVerifyResponse(int i, String str, UserDto userDto) {
        // Example: i = 1 (only session_jwt seen) gives 1 & 3 = 1, not 3, so construction fails and
        // reports user as missing; only i = 3 passes.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            // The throw null is unreachable after the helper throws; it only closes the branch.
            throw null;
        }
        this.sessionJwt = str;
        this.user = userDto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleVerifyResponse)) {
            return false;
        }
        GoogleVerifyResponse response = (GoogleVerifyResponse) obj;
        return Intrinsics.areEqual(this.sessionJwt, response.sessionJwt) && Intrinsics.areEqual(this.user, response.user);
    }

    @Override
    public final int hashCode() {
        // sessionJwt is weighted by 31 and user is added, covering the same two fields that equals
        // compares.
        return this.user.hashCode() + (this.sessionJwt.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GoogleVerifyResponse(sessionJwt=" + this.sessionJwt + ", user=" + this.user + ")";
    }

    public static final class $serializer implements GeneratedSerializer<GoogleVerifyResponse> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.GoogleVerifyResponse", INSTANCE, 2);
            // Both elements are marked required (false), so a payload lacking either is rejected
            // in the constructor rather than defaulted.
            descriptorBuilder.addElement("session_jwt", false);
            descriptorBuilder.addElement("user", false);
            descriptor = descriptorBuilder;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array order must match the descriptor indexes: 0 for session_jwt, 1 for user.
            return new KSerializer[]{StringSerializer.INSTANCE, UserDto.$serializer.INSTANCE};
        }

        @Override
        public final GoogleVerifyResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedDescriptor);
            boolean running = true;
            String str = null;
            UserDto userDto = null;
            int i = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    str = compositeDecoder.decodeStringElement(generatedDescriptor, 0);
                    i |= 1;
                } else {
                    if (index != 1) {
                        // Indexes beyond the two declared elements abort decoding.
                        throw new UnknownFieldException(index);
                    }
                    // The user object is a nested structure, so it goes through
                    // decodeSerializableElement with UserDto's serializer rather than a primitive
                    // read.
                    userDto = (UserDto) compositeDecoder.decodeSerializableElement(generatedDescriptor, 1, UserDto.$serializer.INSTANCE, userDto);
                    i |= 2;
                }
            }
            compositeDecoder.endStructure(generatedDescriptor);
            return new GoogleVerifyResponse(i, str, userDto);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, GoogleVerifyResponse googleVerifyResponse) {
            encoder.getClass();
            googleVerifyResponse.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(generatedDescriptor);
            // Both elements are written unconditionally because neither has a default.
            compositeEncoder.encodeStringElement(generatedDescriptor, 0, googleVerifyResponse.sessionJwt);
            compositeEncoder.encodeSerializableElement(generatedDescriptor, 1, UserDto.$serializer.INSTANCE, googleVerifyResponse.user);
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
