/*
 * Wraps one OutgoingContentDto with an optional seeded flag and an optional client reference id,
 * and converts it to and from a kotlinx.serialization structure. Content is nested through
 * OutgoingContentDto's own serializer, so encoding writes it as an inner object and decoding
 * applies that serializer's rules, including its required kind. deserialize gathers a bit mask of
 * seen elements and passes it to the mask-taking constructor, which requires content and sets the
 * optional pair to null when absent. serialize skips null optional elements unless the encoder
 * asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class OutgoingMessageDto {
    public static final Companion Companion = new Companion();

    public final OutgoingContentDto content;
    public final String clientRefId;
    public final Boolean seeded;

    /**
     * Arguments come in the order content, seeded, clientRefId, which is also the element order.
     * content is expected to be non-null, because hashCode calls content.hashCode() directly.
     */
    public OutgoingMessageDto(OutgoingContentDto content, Boolean seeded, String clientRefId) {
        this.content = content;
        this.seeded = seeded;
        this.clientRefId = clientRefId;
    }

    // Used by the serializer; bit n of seen is set when element n was present in the input.
    public OutgoingMessageDto(int seen, OutgoingContentDto content, Boolean seeded, String clientRefId) {
        // Bit 0 stands for content; without it the helper throws MissingFieldException naming the
        // field, so seen = 4 (only client_ref_id) is rejected.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.content = content;
        // Bits 1 and 2 cover seeded and client_ref_id, so seen = 1 yields a message whose seeded
        // and clientRefId are both null.
        if ((seen & 2) == 0) {
            this.seeded = null;
        } else {
            this.seeded = seeded;
        }
        if ((seen & 4) == 0) {
            this.clientRefId = null;
            return;
        }
        this.clientRefId = clientRefId;
    }

    public String toString() {
        return "OutgoingMessageDto(content=" + this.content + ", seeded=" + this.seeded + ", clientRefId=" + this.clientRefId + ")";
    }

    public int hashCode() {
        // 31-based combination of content, seeded and clientRefId, with null optional fields
        // counted as 0, matching equals below.
        int iHashCode = this.content.hashCode() * 31;
        Boolean bool = this.seeded;
        int iHashCode2 = (iHashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str = this.clientRefId;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutgoingMessageDto)) {
            return false;
        }
        OutgoingMessageDto outgoingMessageDto = (OutgoingMessageDto) other;
        // Content equality delegates to OutgoingContentDto.equals, so two messages match only when
        // all four content fields and both optional fields match.
        return Intrinsics.areEqual(this.content, outgoingMessageDto.content) && Intrinsics.areEqual(this.seeded, outgoingMessageDto.seeded) && Intrinsics.areEqual(this.clientRefId, outgoingMessageDto.clientRefId);
    }

    public static final class $serializer implements GeneratedSerializer<OutgoingMessageDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Three elements with indices 0 to 2 in addElement order; clientRefId travels under
            // the wire name client_ref_id, and only content is marked as required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.OutgoingMessageDto", INSTANCE, 3);
            generatedDescriptor.addElement("content", false);
            generatedDescriptor.addElement("seeded", true);
            generatedDescriptor.addElement("client_ref_id", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Content uses the nested serializer without a nullable wrapper, so a null content in
            // the input fails to decode instead of becoming null.
            return new KSerializer[]{OutgoingContentDto.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final OutgoingMessageDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            OutgoingContentDto outgoingContentDto = null;
            Boolean seeded = null;
            String clientRefId = null;
            boolean decoding = true;
            int seen = 0;
            while (decoding) {
                // Loops until -1; each recognised index decodes its element with the matching
                // child serializer and sets its bit, and any other index throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    outgoingContentDto = (OutgoingContentDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, OutgoingContentDto.$serializer.INSTANCE, outgoingContentDto);
                    seen |= 1;
                } else if (index == 1) {
                    seeded = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, seeded);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    clientRefId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, clientRefId);
                    seen |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // If content was absent it is still null here, and the constructor turns that into
            // MissingFieldException.
            return new OutgoingMessageDto(seen, outgoingContentDto, seeded, clientRefId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, OutgoingMessageDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Content is always written as a nested structure through OutgoingContentDto's
            // serializer, which applies its own omission of null fields.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, OutgoingContentDto.$serializer.INSTANCE, value.content);
            // seeded and client_ref_id are omitted when null unless the encoder requests defaults,
            // so with Json's default settings a message built with only content encodes with a
            // single content key.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.seeded != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, value.seeded);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.clientRefId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.clientRefId);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<OutgoingMessageDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
