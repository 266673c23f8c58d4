/*
 * Maps one meeting turn between its snake_case wire form and an immutable Java value with six
 * public final fields. Decoding runs through $serializer.deserialize, which reads elements in any
 * order, records each one as a bit in seenFields and hands everything to the bit-mask constructor.
 * That constructor rejects input lacking speaker_id or speaker_kind and fills absent optional
 * fields with their defaults. Encoding goes the other way and skips optional fields still at their
 * defaults unless the format asks for them, so decoding the output restores the same values.
 * equals, hashCode and toString compare, hash and print all six fields.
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

/**
 * Fields are set only by the bit-mask constructor, which $serializer.deserialize calls, so code
 * that builds an instance by hand must pass a seenFields value with bits 1 and 2 set or the
 * constructor throws.
 */
@Serializable
public final class MeetingTurnDto {
    public final String speakerId;
    public final String speakerKind;
    public final String text;
    public final String startedAt;
    public final String turnId;
    /**
     * The only nullable property: both an absent element and an explicit null end up as null, and
     * the encoder omits it while it is null unless defaults are requested.
     */
    public final Integer shadowBestScore;

    // Each bit of seenFields marks a property present in the input; absent optional ones take their defaults
    public MeetingTurnDto(int seenFields, String speakerId, String speakerKind, String text, String startedAt, String turnId, Integer shadowBestScore) {
        // Bits 1 and 2 stand for speaker_id and speaker_kind, so mask 3 demands both; for example
        // input with only speaker_id and text gives seenFields 1 | 4 = 5, and 5 & 3 = 1 fails the
        // check.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; the throw lets Java's definite-assignment rules
            // accept the final fields assigned below.
            throw null;
        }
        // Required values are stored exactly as passed, with no null check of their own.
        this.speakerId = speakerId;
        this.speakerKind = speakerKind;
        if ((seenFields & 4) == 0) {
            // An empty string, not null, is the default for text, started_at and turn_id, and it
            // is the value the encoder compares against before skipping them.
            this.text = "";
        } else {
            this.text = text;
        }
        if ((seenFields & 8) == 0) {
            this.startedAt = "";
        } else {
            this.startedAt = startedAt;
        }
        if ((seenFields & 16) == 0) {
            this.turnId = "";
        } else {
            this.turnId = turnId;
        }
        if ((seenFields & 32) == 0) {
            this.shadowBestScore = null;
        } else {
            this.shadowBestScore = shadowBestScore;
        }
    }

    /**
     * Callers obtain the serializer through Companion.serializer(), which returns the shared
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with the factor 31; Objects.hashCode maps a
        // null field to 0, so two turns equal under equals hash alike.
        int result = Objects.hashCode(this.speakerId);
        result = result * 31 + Objects.hashCode(this.speakerKind);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.startedAt);
        result = result * 31 + Objects.hashCode(this.turnId);
        result = result * 31 + Objects.hashCode(this.shadowBestScore);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingTurnDto(speakerId=" + this.speakerId + ", speakerKind=" + this.speakerKind + ", text=" + this.text + ", startedAt=" + this.startedAt + ", turnId=" + this.turnId + ", shadowBestScore=" + this.shadowBestScore + ")";
    }

    /**
     * INSTANCE is the single serializer used for every turn, and its descriptor is built once when
     * the class loads.
     */
    public static final class $serializer implements GeneratedSerializer<MeetingTurnDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares six elements; the order of the addElement calls fixes each element's index,
            // and index i corresponds to bit 1 << i of seenFields.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingTurnDto", INSTANCE, 6);
            // The second argument marks an element as optional; false makes speaker_id and
            // speaker_kind required, matching mask 3 in the constructor.
            generatedDescriptor.addElement("speaker_id", false);
            generatedDescriptor.addElement("speaker_kind", false);
            generatedDescriptor.addElement("text", true);
            generatedDescriptor.addElement("started_at", true);
            generatedDescriptor.addElement("turn_id", true);
            generatedDescriptor.addElement("shadow_best_score", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element, in descriptor index order; only shadow_best_score is
            // wrapped as nullable, the other five are plain strings.
            KSerializer nullableInt = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, nullableInt};
        }

        @Override
        public final MeetingTurnDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Locals start as null and change only for elements the decoder reports, so anything
            // absent reaches the constructor as null with its bit clear.
            boolean reading = true;
            int seenFields = 0;
            String speakerId = null;
            String speakerKind = null;
            String text = null;
            String startedAt = null;
            String turnId = null;
            Integer shadowBestScore = null;
            while (reading) {
                // The format chooses the order of elements, so the loop accepts them in any
                // sequence; a repeated element overwrites the earlier value and sets the same bit
                // again.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal and stops the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        speakerId = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        speakerKind = input.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        text = input.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        startedAt = input.decodeStringElement(descriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        turnId = input.decodeStringElement(descriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        // The value read so far is passed in as the previous one, and an explicit
                        // null from the input still sets bit 32.
                        shadowBestScore = (Integer) input.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, shadowBestScore);
                        seenFields |= 32;
                        break;
                    default:
                        // Any index outside 0..5 is rejected with UnknownFieldException rather
                        // than ignored.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor runs its missing-field check.
            input.endStructure(descriptor);
            return new MeetingTurnDto(seenFields, speakerId, speakerKind, text, startedAt, turnId, shadowBestScore);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MeetingTurnDto dto) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String speakerId = dto.speakerId;
            Integer shadowBestScore = dto.shadowBestScore;
            String turnId = dto.turnId;
            String startedAt = dto.startedAt;
            String text = dto.text;
            // speaker_id and speaker_kind are written unconditionally because they have no default
            // to fall back on.
            output.encodeStringElement(descriptor, 0, speakerId);
            output.encodeStringElement(descriptor, 1, dto.speakerKind);
            // Optional properties are written when they differ from the default or the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(text, "")) {
                // For example a turn whose text is "" under a format that does not encode defaults
                // writes no text key; decoding that output leaves bit 4 clear, so text comes back
                // as "" again.
                output.encodeStringElement(descriptor, 2, text);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(startedAt, "")) {
                output.encodeStringElement(descriptor, 3, startedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(turnId, "")) {
                output.encodeStringElement(descriptor, 4, turnId);
            }
            // shadow_best_score is compared with null, its default, instead of with an empty
            // string.
            if (output.shouldEncodeElementDefault(descriptor, 5) || shadowBestScore != null) {
                output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, shadowBestScore);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Delegates to the interface default, as MeetingTurnDto takes no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and since the class is final no subclass can make equality
        // asymmetric.
        if (!(obj instanceof MeetingTurnDto)) {
            return false;
        }
        MeetingTurnDto meetingTurnDto = (MeetingTurnDto) obj;
        // Two turns are equal only when all six fields match, with null equal to null, the same
        // fields hashCode uses.
        if (!Intrinsics.areEqual(this.speakerId, meetingTurnDto.speakerId) || !Intrinsics.areEqual(this.speakerKind, meetingTurnDto.speakerKind) || !Intrinsics.areEqual(this.text, meetingTurnDto.text) || !Intrinsics.areEqual(this.startedAt, meetingTurnDto.startedAt) || !Intrinsics.areEqual(this.turnId, meetingTurnDto.turnId) || !Intrinsics.areEqual(this.shadowBestScore, meetingTurnDto.shadowBestScore)) {
            return false;
        }
        return true;
    }
}
