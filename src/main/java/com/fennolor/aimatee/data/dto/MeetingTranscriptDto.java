/*
 * Holds a meeting id and its list of turns and converts them to and from a kotlinx.serialization
 * format through the nested $serializer. Decoding reads elements into locals and a presence mask,
 * then builds the object with the masked constructor. meeting_id is required, while turns is
 * optional and becomes an empty list when absent. Encoding skips an empty turns list unless the
 * encoder asks for defaults. Each turn goes through MeetingTurnDto's serializer inside a list
 * serializer held lazily in serializers[1].
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class MeetingTranscriptDto {

    public static final Companion Companion = new Companion();
    public final String meetingId;
    public final List turns;
    /**
     * Slot 1 lazily builds a list serializer over MeetingTurnDto. Slot 0 stays null because
     * meeting_id uses the string serializer singleton directly.
     */
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MeetingTurnDto.$serializer.INSTANCE))};

    public static final class $serializer implements GeneratedSerializer<MeetingTranscriptDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element in descriptor order; the first call also builds the lazy
            // list serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) MeetingTranscriptDto.serializers[1].getValue()};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MeetingTranscriptDto deserialize(Decoder decoder) {
            // getClass() on a null decoder throws NullPointerException, acting as the null check.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecodec = decoder.beginStructure(serialDescriptor);
            Lazy[] kSerializers = MeetingTranscriptDto.serializers;
            String meetingId = null;
            List turns = null;
            // Bit 0 is set when meeting_id is read and bit 1 when turns is read.
            int idx = 0;
            boolean decoding = true;
            while (decoding) {
                // Indices arrive in input order, and -1 ends the loop.
                int idx2 = compositeDecodec.decodeElementIndex(serialDescriptor);
                switch (idx2) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        meetingId = compositeDecodec.decodeStringElement(serialDescriptor, 0);
                        idx |= 0x1;
                        break;
                    case 1:
                        // The turns list is not nullable, so an explicit null fails inside the
                        // decoder.
                        turns = (List) compositeDecodec.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) kSerializers[1].getValue(), turns);
                        idx |= 0x2;
                        break;
                    default:
                        // An index other than 0 or 1 means decoder and descriptor disagree, which
                        // stops decoding.
                        throw new UnknownFieldException(idx2);
                }
            }
            compositeDecodec.endStructure(serialDescriptor);
            // The mask goes second here because this constructor takes meetingId first, unlike the
            // summary class.
            return new MeetingTranscriptDto(meetingId, idx, turns);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingTranscriptDto value) {
            encoder.getClass();
            // Both getClass() calls act as null checks on the encoder and the value.
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] kSerializers = MeetingTranscriptDto.serializers;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.meetingId);
            // An empty turns list is omitted, and decoding restores an empty list through the
            // cleared bit 1, so the round trip keeps the value.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.turns, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (SerializationStrategy) kSerializers[1].getValue(), value.turns);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        static {
            // Two elements: index 0 is required, and index 1 is optional with the empty-list
            // default.
            PluginGeneratedSerialDescriptor generatedClassSerialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingTranscriptDto", INSTANCE, 2);
            generatedClassSerialDescriptor.addElement("meeting_id", false);
            generatedClassSerialDescriptor.addElement("turns", true);
            descriptor = generatedClassSerialDescriptor;
        }
    }

    // Used by the serializer: bit 0 of i marks meetingId, bit 1 marks turns as present.
    public MeetingTranscriptDto(String meetingId, int i, List turns) {
        // Only bit 0 is required. For example, input with turns but no meeting_id gives i = 0x2,
        // so i & 0x1 = 0, and the missing-field exception names meeting_id.
        if (1 != (i & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.meetingId = meetingId;
        if ((i & 0x2) == 0) {
            this.turns = CollectionsKt.emptyList();
        } else {
            this.turns = turns;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeetingTranscriptDto)) {
            return false;
        }
        MeetingTranscriptDto other = (MeetingTranscriptDto) obj;
        if (!Intrinsics.areEqual(this.meetingId, other.meetingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.turns, other.turns)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * meetingId.hashCode() + turns.hashCode(), the same pattern the summary class
        // uses, but with direct hashCode calls instead of Objects.hashCode.
        return this.turns.hashCode() + (this.meetingId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MeetingTranscriptDto(meetingId=" + this.meetingId + ", turns=" + this.turns + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingTranscriptDto.$serializer.INSTANCE;
        }
    }
}
