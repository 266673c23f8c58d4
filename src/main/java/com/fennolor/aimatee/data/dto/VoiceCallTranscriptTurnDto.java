/*
 * Holds one turn of a call transcript and converts it to and from structured data through
 * kotlinx.serialization. Every field is optional: the three text fields default to the empty
 * string, and the start time and score default to null. The nested $serializer reads keys in any
 * order into a bit mask, which the constructor uses to pick defaults. On output, it leaves out any
 * field equal to its default unless the format asks for defaults. equals and hashCode both cover
 * all five fields.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

/** 통화 transcript 의 한 턴. */
@Serializable
public final class VoiceCallTranscriptTurnDto {
    /**
     * Because of the constructor default, this is "" rather than null when turn_id is absent from
     * the input.
     */
    public final String turnId;
    public final String speakerKind;
    public final String text;
    public final String startedAt;
    /**
     * This stays null when shadow_best_score is absent or explicitly null.
     */
    public final Integer shadowBestScore;
    public static final VoiceCallTranscriptTurnDto.Companion Companion = new VoiceCallTranscriptTurnDto.Companion();

    /** 직렬화용 생성자: seenMask 에 비트가 없는 필드는 기본값을 쓴다. */
    public VoiceCallTranscriptTurnDto(int seenMask, String turnId, String speakerKind, String text, String startedAt, Integer shadowBestScore) {
        super();
        // Bit i of seenMask stands for element i: 1 is turn_id, 2 is speaker_kind, 4 is text, 8 is
        // started_at and 0x10 is shadow_best_score. For example, mask 0x06 keeps speakerKind and
        // text, sets turnId to "" and leaves the other two null.
        if ((seenMask & 1) == 0) {
            this.turnId = "";
        } else {
            this.turnId = turnId;
        }
        if ((seenMask & 2) == 0) {
            this.speakerKind = "";
        } else {
            this.speakerKind = speakerKind;
        }
        if ((seenMask & 4) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
        if ((seenMask & 8) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seenMask & 0x10) == 0) {
            this.shadowBestScore = null;
            // The early return takes the place of an else branch, and the result is the same.
            return;
        }
        this.shadowBestScore = shadowBestScore;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first. After that, all five fields are compared in declaration
        // order and the method stops at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceCallTranscriptTurnDto)) {
            return false;
        }
        VoiceCallTranscriptTurnDto dto = (VoiceCallTranscriptTurnDto) other;
        if (!Intrinsics.areEqual(turnId, dto.turnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(speakerKind, dto.speakerKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, dto.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(startedAt, dto.startedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(shadowBestScore, dto.shadowBestScore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same fields and order as equals, with multiplier 31, and null fields
        // contribute 0.
        int result = Objects.hashCode(this.turnId);
        result = result * 31 + Objects.hashCode(this.speakerKind);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.startedAt);
        result = result * 31 + Objects.hashCode(this.shadowBestScore);
        return result;
    }

    @Override
    public final String toString() {
        return "VoiceCallTranscriptTurnDto(turnId=" + this.turnId + ", speakerKind=" + this.speakerKind + ", text=" + this.text + ", startedAt=" + this.startedAt + ", shadowBestScore=" + this.shadowBestScore + ")";
    }

    public static final class Companion {
        /**
         * Returns the shared singleton serializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * This is a stateless singleton. Its five-element descriptor fixes the indices that serialize,
     * deserialize and childSerializers all use.
     */
    public static final class $serializer implements GeneratedSerializer<VoiceCallTranscriptTurnDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
            super();
        }

        @Override
        public final void serialize(Encoder encoder, VoiceCallTranscriptTurnDto value) {
            Integer shadowBestScore = value.shadowBestScore;
            String startedAt = value.startedAt;
            String text = value.text;
            String speakerKind = value.speakerKind;
            String turnId = value.turnId;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // D: 기본값이어도 인코딩해야 하는지 여부
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(turnId, "")) {
                output.encodeStringElement(descriptor, 0, turnId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(speakerKind, "")) {
                output.encodeStringElement(descriptor, 1, speakerKind);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(text, "")) {
                output.encodeStringElement(descriptor, 2, text);
            }
            // A null start time or score is skipped in the same way as the defaults above.
            if (output.shouldEncodeElementDefault(descriptor, 3) || startedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, startedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || shadowBestScore != null) {
                output.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, shadowBestScore);
            }
            output.endStructure(descriptor);
        }

        @Override
        public final VoiceCallTranscriptTurnDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean decoding = true;
            // The mask records which indices were read, and the constructor replaces the
            // placeholder locals of any unread fields.
            int bitMask0 = 0;
            String turnId = null;
            String speakerKind = null;
            String text = null;
            String startedAt = null;
            Integer shadowBestScore = null;
            while (decoding) {
                // Keys may come in any order, and -1 ends the loop.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // turn_id is read as a non-nullable string, unlike started_at below.
                        turnId = input.decodeStringElement(descriptor, 0);
                        bitMask0 |= 1;
                        break;
                    case 1:
                        speakerKind = input.decodeStringElement(descriptor, 1);
                        bitMask0 |= 2;
                        break;
                    case 2:
                        text = input.decodeStringElement(descriptor, 2);
                        bitMask0 |= 4;
                        break;
                    case 3:
                        startedAt = (String) input.decodeNullableSerializableElement(descriptor, 3,
                                StringSerializer.INSTANCE, startedAt);
                        bitMask0 |= 8;
                        break;
                    case 4:
                        shadowBestScore = (Integer) input.decodeNullableSerializableElement(descriptor, 4,
                                IntSerializer.INSTANCE, shadowBestScore);
                        bitMask0 |= 0x10;
                        break;
                    default:
                        // An index outside 0 to 4 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // No element is required, so any subset of keys, including none, yields an instance
            // filled with defaults.
            return new VoiceCallTranscriptTurnDto(bitMask0, turnId, speakerKind, text, startedAt, shadowBestScore);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array order matches the descriptor. The first three elements are plain non-nullable
            // strings, and the last two are wrapped as nullable.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer obj;
            obj = new $serializer();
            INSTANCE = obj;
            final PluginGeneratedSerialDescriptor serialDesc;
            // All five elements are added with the optional flag set to true, which matches the
            // constructor having no required bit.
            serialDesc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.VoiceCallTranscriptTurnDto", obj, 5);
            serialDesc.addElement("turn_id", true);
            serialDesc.addElement("speaker_kind", true);
            serialDesc.addElement("text", true);
            serialDesc.addElement("started_at", true);
            serialDesc.addElement("shadow_best_score", true);
            descriptor = serialDesc;
        }
    }
}
