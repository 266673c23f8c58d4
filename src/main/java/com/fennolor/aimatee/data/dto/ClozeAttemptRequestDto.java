/*
 * Describes a request that answers a cloze item and reads and writes it through
 * kotlinx.serialization under snake_case keys. It carries a kind tag that defaults to "CLOZE", a
 * required choice index, and optional session and client attempt ids. Callers build it with the
 * (choiceIndex, defaultsMask, sessionId, clientAttemptId) constructor, which always sets kind to
 * "CLOZE". The nested serializer decodes into the presentFields constructor, which throws when
 * choice_index is absent and fills the other fields with defaults. On encoding, choice_index is
 * always written, while kind, session_id and client_attempt_id are dropped when they hold "CLOZE",
 * null and null, unless the encoder asks for defaults.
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
import java.util.Objects;

@Serializable
public final class ClozeAttemptRequestDto {
    /**
     * Gives access to the serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Serialized under the key kind. It holds "CLOZE" whenever the object comes from the first
     * constructor or is decoded without a kind key.
     */
    public final String kind;
    public final int choiceIndex;
    public final String sessionId;
    public final String clientAttemptId;

    // Bits 4 and 8 of defaultsMask replace sessionId and clientAttemptId with null.
    public ClozeAttemptRequestDto(int choiceIndex, int defaultsMask, String sessionId, String clientAttemptId) {
        // Only bits 4 and 8 are tested. For example, a mask of 12 nulls both ids whatever was
        // passed in.
        String session = (defaultsMask & 4) != 0 ? null : sessionId;
        String clientAttempt = (defaultsMask & 8) != 0 ? null : clientAttemptId;
        // kind is not a parameter of this constructor, so objects built here always carry "CLOZE",
        // and serialize leaves kind out by default.
        this.kind = "CLOZE";
        this.choiceIndex = choiceIndex;
        this.sessionId = session;
        this.clientAttemptId = clientAttempt;
    }

    /**
     * Used by deserialize. Bit 2 (choice_index) is required. Bits 1, 4 and 8 decide, for kind,
     * sessionId and clientAttemptId, whether the decoded value or the default is kept.
     */
    public ClozeAttemptRequestDto(int presentFields, int choiceIndex, String kind, String sessionId, String clientAttemptId) {
        // Masking with 2 isolates the required bit, so other bits do not affect this check.
        // throwMissingFieldException throws MissingFieldException and uses the descriptor to name
        // the absent key.
        if(2 != (presentFields & 2)) {
            PluginExceptionsKt.throwMissingFieldException(presentFields, 2, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if((presentFields & 1) == 0) {
            this.kind = "CLOZE";
        }
        else {
            this.kind = kind;
        }
        // Assigned without a test because the check above already guarantees bit 2.
        this.choiceIndex = choiceIndex;
        if((presentFields & 4) == 0) {
            this.sessionId = null;
        }
        else {
            this.sessionId = sessionId;
        }
        if((presentFields & 8) == 0) {
            this.clientAttemptId = null;
        }
        else {
            this.clientAttemptId = clientAttemptId;
        }
    }

    /**
     * Compares all four fields. Intrinsics.areEqual accepts nulls, so two requests whose ids are
     * both null compare equal.
     */
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ClozeAttemptRequestDto)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.kind, ((ClozeAttemptRequestDto)object).kind)) {
            return false;
        }
        if(this.choiceIndex != ((ClozeAttemptRequestDto)object).choiceIndex) {
            return false;
        }
        if(!Intrinsics.areEqual(this.sessionId, ((ClozeAttemptRequestDto)object).sessionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.clientAttemptId, ((ClozeAttemptRequestDto)object).clientAttemptId);
    }

    /**
     * Folds the same fields as equals with multiplier 31. Objects.hashCode returns 0 for null, so
     * null ids hash without throwing.
     */
    public final int hashCode() {
        int result = Objects.hashCode(this.kind);
        result = result * 31 + Integer.hashCode(this.choiceIndex);
        result = result * 31 + Objects.hashCode(this.sessionId);
        result = result * 31 + Objects.hashCode(this.clientAttemptId);
        return result;
    }

    public final String toString() {
        return "ClozeAttemptRequestDto(kind=" + this.kind + ", choiceIndex=" + this.choiceIndex + ", sessionId=" + this.sessionId + ", clientAttemptId=" + this.clientAttemptId + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ClozeAttemptRequestDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // choice_index is the only element added with false (required), which is why the mask
            // constructor insists on bit 2. The other three keys are optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ClozeAttemptRequestDto", $serializer.INSTANCE, 4);
            generatedDescriptor.addElement("kind", true);
            generatedDescriptor.addElement("choice_index", false);
            generatedDescriptor.addElement("session_id", true);
            generatedDescriptor.addElement("client_attempt_id", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both ids use nullable string serializers, so an explicit null is accepted for them.
            // kind uses the plain string serializer and cannot be null.
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Loops over decodeElementIndex until it returns -1, storing each value and setting bit 1
         * << index. It then leaves the constructor to enforce choice_index and fill the defaults.
         */
        public ClozeAttemptRequestDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int choiceIndex = 0;
            int presentFields = 0;
            String kind = null;
            String sessionId = null;
            String clientAttemptId = null;
            int reading = 1;
            while(reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        kind = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        presentFields |= 1;
                        break;
                    }
                    case 1: {
                        choiceIndex = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        presentFields |= 2;
                        break;
                    }
                    case 2: {
                        // An explicit null in the input still sets bit 4. sessionId ends up null
                        // whether the key was absent or null.
                        sessionId = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sessionId);
                        presentFields |= 4;
                        break;
                    }
                    case 3: {
                        clientAttemptId = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, clientAttemptId);
                        presentFields |= 8;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: {"choice_index":2} gives presentFields = 2, which yields kind "CLOZE" and
            // both ids null. An empty object gives a mask of 0 and throws.
            return new ClozeAttemptRequestDto(presentFields, choiceIndex, kind, sessionId, clientAttemptId);
        }

        @Override  // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public void serialize(Encoder encoder, ClozeAttemptRequestDto dto) {
            encoder.getClass();
            dto.getClass();
            String kind = dto.kind;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // kind is compared by value with "CLOZE". Any other tag is always written, while
            // "CLOZE" is written only when the encoder wants defaults.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(kind, "CLOZE")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, kind);
            }
            int choiceIndex = dto.choiceIndex;
            String clientAttemptId = dto.clientAttemptId;
            String sessionId = dto.sessionId;
            // Required element, so it has no default check: it is written even when it is 0.
            compositeEncoder.encodeIntElement(serialDescriptor, 1, choiceIndex);
            // A null id is skipped by default. On decoding, the missing bit restores the same
            // null.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || sessionId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sessionId);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || clientAttemptId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, clientAttemptId);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }


    /**
     * Returns the shared $serializer instance for encode and decode calls.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
