/*
 * Represents one piece of message content whose kind string is the only required element; text,
 * audio_url, duration_sec, transcript and a nested practice card are optional and default to null.
 * $serializer.deserialize reads elements in any order, marking each in seenFields, and the
 * bit-mask constructor throws when kind is missing. The card is decoded and encoded through
 * PracticeCardDto's own serializer. serialize always writes kind and writes each optional element
 * only when non-null or when the format asks for defaults. equals, hashCode and toString cover all
 * six fields.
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

/**
 * Instances come from the bit-mask constructor, normally via $serializer.deserialize, which needs
 * only kind to be present.
 */
@Serializable
public final class MessageContentDto {
    public static final Companion Companion = new Companion();
    /**
     * kind is the only required element and is hashed without a null check.
     */
    public final String kind;
    public final String text;
    public final String audioUrl;
    /**
     * A boxed Integer so that an absent or null duration can be null; no range check is applied
     * here.
     */
    public final Integer durationSec;
    public final String transcript;
    /**
     * Non-null only when the input held a non-null card element, decoded through PracticeCardDto's
     * serializer.
     */
    public final PracticeCardDto card;

    // Each bit of seenFields marks a property present in the input; absent optional ones stay null
    public MessageContentDto(int seenFields, String kind, String text, String audioUrl, Integer durationSec, String transcript, PracticeCardDto card) {
        // kind is bit 1; input with only text and audio_url gives seenFields 2 | 4 = 6, and 6 & 1
        // = 0 fails, while an object holding just kind gives 1 and passes.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; it lets Java accept the final fields as
            // definitely assigned.
            throw null;
        }
        // kind is stored as passed, with no null check of its own.
        this.kind = kind;
        // Each optional field checks its own bit, so an element present with an explicit null and
        // an element absent both end up null.
        if ((seenFields & 2) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        if ((seenFields & 4) == 0) {
            this.audioUrl = null;
        } else {
            this.audioUrl = audioUrl;
        }
        if ((seenFields & 8) == 0) {
            this.durationSec = null;
        } else {
            this.durationSec = durationSec;
        }
        if ((seenFields & 16) == 0) {
            this.transcript = null;
        } else {
            this.transcript = transcript;
        }
        if ((seenFields & 32) == 0) {
            this.card = null;
        } else {
            this.card = card;
        }
    }

    @Override
    public final int hashCode() {
        // kind is required, so it is hashed directly; when every optional field is null the result
        // is kind.hashCode() multiplied by 31 five times, wrapping on int overflow.
        int hashCode = this.kind.hashCode() * 31;
        String text = this.text;
        // Each optional field adds 0 when null before the running value is multiplied by 31 again.
        int hashCode2 = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        String audioUrl = this.audioUrl;
        int hashCode3 = (hashCode2 + (audioUrl == null ? 0 : audioUrl.hashCode())) * 31;
        Integer durationSec = this.durationSec;
        int hashCode4 = (hashCode3 + (durationSec == null ? 0 : durationSec.hashCode())) * 31;
        String transcript = this.transcript;
        int hashCode5 = (hashCode4 + (transcript == null ? 0 : transcript.hashCode())) * 31;
        PracticeCardDto practiceCardDto = this.card;
        // The card contributes its own hashCode, or 0 when absent, with no final multiplication.
        return hashCode5 + (practiceCardDto != null ? practiceCardDto.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MessageContentDto(kind=" + this.kind + ", text=" + this.text + ", audioUrl=" + this.audioUrl + ", durationSec=" + this.durationSec + ", transcript=" + this.transcript + ", card=" + this.card + ")";
    }

    /**
     * INSTANCE is the single serializer for all content, and its descriptor is built once when the
     * class loads.
     */
    public static final class $serializer implements GeneratedSerializer<MessageContentDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares six elements; the order of addElement fixes each index and its bit 1 <<
            // index, so card at index 5 is bit 32.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MessageContentDto", INSTANCE, 6);
            // The false flag makes kind required, matching mask 1 in the constructor; the five
            // others are optional.
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("text", true);
            generatedDescriptor.addElement("audio_url", true);
            generatedDescriptor.addElement("duration_sec", true);
            generatedDescriptor.addElement("transcript", true);
            generatedDescriptor.addElement("card", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Must follow descriptor index order: a plain string for kind, nullable wrappers for
            // the rest, and PracticeCardDto's serializer for the nested card.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(PracticeCardDto.$serializer.INSTANCE)};
        }

        @Override
        public final MessageContentDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seenFields = 0;
            // All locals start null; an element the input lacks keeps null and leaves its bit
            // clear for the constructor to check.
            String kind = null;
            String text = null;
            String audioUrl = null;
            Integer durationSec = null;
            String transcript = null;
            PracticeCardDto practiceCardDto = null;
            while (reading) {
                // Elements may arrive in any order, and a repeated element overwrites the earlier
                // value while setting the same bit again.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        text = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, text);
                        seenFields |= 2;
                        break;
                    case 2:
                        audioUrl = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, audioUrl);
                        seenFields |= 4;
                        break;
                    case 3:
                        // duration_sec is read as a nullable Int, so an explicit null is accepted
                        // and still sets bit 8.
                        durationSec = (Integer) input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, durationSec);
                        seenFields |= 8;
                        break;
                    case 4:
                        transcript = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, transcript);
                        seenFields |= 16;
                        break;
                    case 5:
                        // The nested card is decoded by PracticeCardDto's serializer, with any
                        // card read earlier passed in as the previous value.
                        practiceCardDto = (PracticeCardDto) input.decodeNullableSerializableElement(descriptor, 5, PracticeCardDto.$serializer.INSTANCE, practiceCardDto);
                        seenFields |= 32;
                        break;
                    default:
                        // Indices outside 0..5 raise UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // The constructor, not this loop, decides whether kind is missing.
            return new MessageContentDto(seenFields, kind, text, audioUrl, durationSec, transcript, practiceCardDto);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MessageContentDto dto) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String kind = dto.kind;
            PracticeCardDto practiceCardDto = dto.card;
            String transcript = dto.transcript;
            Integer durationSec = dto.durationSec;
            String audioUrl = dto.audioUrl;
            String text = dto.text;
            // kind is written every time because it has no default.
            output.encodeStringElement(descriptor, 0, kind);
            // Optional properties are written when set or when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 1) || text != null) {
                // For example a null text under a format that does not encode defaults writes
                // nothing; decoding that output leaves bit 2 clear, so text is null again.
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, text);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || audioUrl != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, audioUrl);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || durationSec != null) {
                output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, durationSec);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || transcript != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, transcript);
            }
            // The card is handed to PracticeCardDto's serializer only when present or when
            // defaults are requested.
            if (output.shouldEncodeElementDefault(descriptor, 5) || practiceCardDto != null) {
                output.encodeNullableSerializableElement(descriptor, 5, PracticeCardDto.$serializer.INSTANCE, practiceCardDto);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Delegates to the interface default, as MessageContentDto takes no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Always the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageContentDto)) {
            return false;
        }
        MessageContentDto messageContentDto = (MessageContentDto) obj;
        // Equal only when all six fields match, with null equal to null; the card is compared
        // through its own equals.
        if (!Intrinsics.areEqual(this.kind, messageContentDto.kind) || !Intrinsics.areEqual(this.text, messageContentDto.text) || !Intrinsics.areEqual(this.audioUrl, messageContentDto.audioUrl) || !Intrinsics.areEqual(this.durationSec, messageContentDto.durationSec) || !Intrinsics.areEqual(this.transcript, messageContentDto.transcript) || !Intrinsics.areEqual(this.card, messageContentDto.card)) {
            return false;
        }
        return true;
    }
}
