/*
 * Carries an uploaded voice memo record (message id, optional turn id, transcript, audio URL,
 * optional pronunciation and request data) and converts it to and from a serialized structure
 * through the nested $serializer. Decoding collects keys in any order into locals and a seen1 bit
 * mask, then the mask constructor rejects input without message_id and fills defaults for the
 * other five fields. Encoding always writes message_id and writes the others only when they differ
 * from their defaults or the encoder asks for defaults. toRequest turns the nested pronunciation
 * and request objects into their domain forms and builds a VoiceMemoUpload from them.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PaRequest;
import unnamed.PaSurface;
import unnamed.PronunciationTurn;
import unnamed.VoiceMemoUpload;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class VoiceMemoUploadDto {

    /**
     * Read from key "message_id", the only required element, so it is never filled with a default.
     */
    public final String messageId;

    /**
     * Read from key "pronunciation_turn_id" and left null when absent.
     */
    public final String pronunciationTurnId;

    /**
     * Read from key "transcript" and set to "" when absent, so hashCode can use it without a null
     * check.
     */
    public final String transcript;

    /**
     * Read from key "audio_url" and, like transcript, set to "" when absent.
     */
    public final String audioUrl;

    /**
     * Nested structure handled by PronunciationDto.$serializer, and null when absent.
     */
    public final PronunciationDto pronunciation;

    /**
     * Nested structure handled by PaRequestDto.$serializer, and null when absent; its requestId
     * feeds the fallback in toRequest.
     */
    public final PaRequestDto paRequest;

    // Used by the serializer; each bit of seen1 marks a field that was present in the input, message_id is required
    public VoiceMemoUploadDto(int seen1, String str, String str2, String str3, String str4, PronunciationDto pronunciationDto, PaRequestDto paRequestDto) {
        // Bit 1 stands for message_id; when it is clear, throwMissingFieldException reports the
        // field against the descriptor and throws, so construction stops here.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.messageId = str;
        // Example: input with only message_id and audio_url gives seen1 = 1 | 8 = 9, so transcript
        // becomes "" and pronunciationTurnId, pronunciation and paRequest become null.
        if ((seen1 & 2) == 0) {
            this.pronunciationTurnId = null;
        } else {
            this.pronunciationTurnId = str2;
        }
        if ((seen1 & 4) == 0) {
            this.transcript = "";
        } else {
            this.transcript = str3;
        }
        if ((seen1 & 8) == 0) {
            this.audioUrl = "";
        } else {
            this.audioUrl = str4;
        }
        if ((seen1 & 16) == 0) {
            this.pronunciation = null;
        } else {
            this.pronunciation = pronunciationDto;
        }
        if ((seen1 & 32) == 0) {
            this.paRequest = null;
        } else {
            this.paRequest = paRequestDto;
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Takes messageId, transcript and audioUrl as they are and converts the two nested objects,
     * and a nested object that is null stays null.
     */
    public final VoiceMemoUpload toRequest() {
        PaRequestDto paDto = this.paRequest;
        // Passes the surface DM_VOICE_MEMO to toModel, and a null result is kept and drives the
        // request id fallback below.
        PaRequest paRequest = paDto != null ? paDto.toModel(PaSurface.DM_VOICE_MEMO) : null;
        PronunciationDto pronunciationDto = this.pronunciation;
        PronunciationTurn pronunciation = pronunciationDto != null ? pronunciationDto.toDomain() : null;
        // The raw request id is only passed on when no request could be built from it
        String requestId = null;
        // Example: with toModel returning null, a requestId of "r1" is passed on, while null or "
        // " is blank and leaves requestId null; with no paDto at all requestId stays null.
        if (paDto != null) {
            String str = paDto.requestId;
            if (paRequest == null) {
                if (str != null && !StringsKt.isBlank(str)) {
                    requestId = str;
                }
            }
        }
        // paRequest and requestId are never both non-null, because requestId is set only when
        // paRequest is null.
        return new VoiceMemoUpload(
            this.messageId,
            this.transcript,
            this.audioUrl,
            pronunciation,
            paRequest,
            requestId
        );
    }

    public java.lang.String toString() {
        return "VoiceMemoUploadDto(messageId=" + this.messageId + ", pronunciationTurnId=" + this.pronunciationTurnId + ", transcript=" + this.transcript + ", audioUrl=" + this.audioUrl + ", pronunciation=" + this.pronunciation + ", paRequest=" + this.paRequest + ")";
    }

    @Override
    public int hashCode() {
        // messageId, transcript and audioUrl are hashed without null checks, and the three
        // nullable fields add 0 when null.
        int result = this.messageId.hashCode();
        result = result * 31 + (this.pronunciationTurnId == null ? 0 : this.pronunciationTurnId.hashCode());
        result = result * 31 + this.transcript.hashCode();
        result = result * 31 + this.audioUrl.hashCode();
        result = result * 31 + (this.pronunciation == null ? 0 : this.pronunciation.hashCode());
        return result * 31 + (this.paRequest != null ? this.paRequest.hashCode() : 0);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceMemoUploadDto)) {
            return false;
        }
        // Null-safe equality over all six fields, and the nested objects are compared through
        // their own equals.
        return Intrinsics.areEqual(this.messageId, ((VoiceMemoUploadDto) other).messageId) && Intrinsics.areEqual(this.pronunciationTurnId, ((VoiceMemoUploadDto) other).pronunciationTurnId) && Intrinsics.areEqual(this.transcript, ((VoiceMemoUploadDto) other).transcript) && Intrinsics.areEqual(this.audioUrl, ((VoiceMemoUploadDto) other).audioUrl) && Intrinsics.areEqual(this.pronunciation, ((VoiceMemoUploadDto) other).pronunciation) && Intrinsics.areEqual(this.paRequest, ((VoiceMemoUploadDto) other).paRequest);
    }

    public static final class $serializer implements GeneratedSerializer<VoiceMemoUploadDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Six elements whose order fixes the indices 0 to 5 and the seen1 bits 1, 2, 4, 8, 16
            // and 32.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.VoiceMemoUploadDto", INSTANCE, 6);
            // false marks message_id as required, so a missing key fails in the mask constructor
            // instead of getting a default.
            generatedDescriptor.addElement("message_id", false);
            generatedDescriptor.addElement("pronunciation_turn_id", true);
            generatedDescriptor.addElement("transcript", true);
            generatedDescriptor.addElement("audio_url", true);
            generatedDescriptor.addElement("pronunciation", true);
            generatedDescriptor.addElement("pa_request", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The nested objects reuse their own $serializer instances wrapped as nullable, while
            // transcript and audio_url use the plain string serializer because they are never
            // null.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer,
                    BuiltinSerializersKt.getNullable(PronunciationDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PaRequestDto.$serializer.INSTANCE)};
        }

        @Override
        public final VoiceMemoUploadDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen1 = 0;
            String messageId = null;
            String pronunciationTurnId = null;
            String transcript = null;
            String audioUrl = null;
            PronunciationDto pronunciation = null;
            PaRequestDto paRequest = null;
            while (reading) {
                // Keys may come in any order, and -1 signals the end of the structure.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        messageId = input.decodeStringElement(descriptor, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        pronunciationTurnId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, pronunciationTurnId);
                        seen1 |= 2;
                        break;
                    case 2:
                        transcript = input.decodeStringElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    case 3:
                        audioUrl = input.decodeStringElement(descriptor, 3);
                        seen1 |= 8;
                        break;
                    case 4:
                        // Passes the current value in as the previous value for this element.
                        pronunciation = (PronunciationDto) input.decodeNullableSerializableElement(descriptor, 4, PronunciationDto.$serializer.INSTANCE, pronunciation);
                        seen1 |= 16;
                        break;
                    case 5:
                        paRequest = (PaRequestDto) input.decodeNullableSerializableElement(descriptor, 5, PaRequestDto.$serializer.INSTANCE, paRequest);
                        seen1 |= 32;
                        break;
                    default:
                        // An index above 5 is not declared by this descriptor.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // A missing message_id is detected inside this constructor call, after the whole
            // structure has been read.
            return new VoiceMemoUploadDto(seen1, messageId, pronunciationTurnId, transcript, audioUrl, pronunciation, paRequest);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, VoiceMemoUploadDto dto) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String messageId = dto.messageId;
            PaRequestDto paRequest = dto.paRequest;
            PronunciationDto pronunciation = dto.pronunciation;
            String audioUrl = dto.audioUrl;
            String transcript = dto.transcript;
            String pronunciationTurnId = dto.pronunciationTurnId;
            // Written every time, because message_id has no default to leave out.
            output.encodeStringElement(descriptor, 0, messageId);
            // Fields holding their default value are only written when the encoder asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 1) || pronunciationTurnId != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, pronunciationTurnId);
            }
            // An empty transcript counts as the default and is dropped unless defaults are
            // requested.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(transcript, "")) {
                output.encodeStringElement(descriptor, 2, transcript);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(audioUrl, "")) {
                output.encodeStringElement(descriptor, 3, audioUrl);
            }
            // The nested objects are encoded with the same serializers used to decode them, so a
            // round trip keeps their structure.
            if (output.shouldEncodeElementDefault(descriptor, 4) || pronunciation != null) {
                output.encodeNullableSerializableElement(descriptor, 4, PronunciationDto.$serializer.INSTANCE, pronunciation);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || paRequest != null) {
                output.encodeNullableSerializableElement(descriptor, 5, PaRequestDto.$serializer.INSTANCE, paRequest);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same instance on every call.
            return $serializer.INSTANCE;
        }
    }
}
