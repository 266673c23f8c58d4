/*
 * Represents one agenda item (id, title and a user_slot flag) and converts it to and from
 * kotlinx.serialization formats. The nested $serializer decodes elements in any order, setting bit
 * 1 for id, 2 for title and 4 for user_slot. The mask-taking constructor then requires id and
 * title and defaults user_slot to false. Serialization writes id and title unconditionally, and
 * writes user_slot only when it is true or when the format asks for defaults.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class MeetingAgendaItemDto {
    /**
     * Static entry point for obtaining the serializer.
     */
    public static final Companion Companion = new Companion();

    public final String id;

    public final String title;

    /**
     * False unless the input explicitly sets user_slot.
     */
    public final boolean userSlot;

    /** Deserialization constructor; seen1 flags which fields were present in the input. */
    public MeetingAgendaItemDto(String id, int seen1, String title, boolean userSlot) {
        // 3 covers bits 1 and 2, so id and title must both appear. A mask of 5 (id and user_slot)
        // gives 5 & 3 = 1, which is not 3, so decoding throws; the throw null after the helper
        // only ends the branch.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        // When bit 4 is clear, user_slot was absent from the input, so the default false is stored
        // instead of the decoded local.
        if ((seen1 & 4) == 0) {
            this.userSlot = false;
        } else {
            this.userSlot = userSlot;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MeetingAgendaItemDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingAgendaItemDto", INSTANCE, 3);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("title", false);
            // Third element, marked optional; its index 2 corresponds to bit 4 in the seen mask.
            generatedDescriptor.addElement("user_slot", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Follows descriptor order: two strings, then a boolean.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final MeetingAgendaItemDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String id = null;
            String title = null;
            // Starts false, so the local already matches the default if user_slot never arrives.
            boolean userSlot = false;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Only indices 0 to 2 are known; any other index fails with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    userSlot = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Arguments follow this constructor's parameter order (id, mask, title, flag), not the
            // descriptor order.
            return new MeetingAgendaItemDto(id, seen, title, userSlot);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingAgendaItemDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.title);
            // A false flag equals the default and is omitted unless the format encodes defaults;
            // true is always written, so decoding restores the same value either way.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.userSlot) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 2, value.userSlot);
            }
            compositeEncoder.endStructure(serialDescriptor);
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
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingAgendaItemDto)) {
            return false;
        }
        MeetingAgendaItemDto meetingAgendaItemDto = (MeetingAgendaItemDto) other;
        // Compares id and title null-aware, and the flag by value.
        return Intrinsics.areEqual(this.id, meetingAgendaItemDto.id) && Intrinsics.areEqual(this.title, meetingAgendaItemDto.title) && this.userSlot == meetingAgendaItemDto.userSlot;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes with multiplier 31; Objects.hashCode maps a null id or
        // title to 0.
        int result = Objects.hashCode(this.id);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Boolean.hashCode(this.userSlot);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingAgendaItemDto(id=" + this.id + ", title=" + this.title + ", userSlot=" + this.userSlot + ")";
    }
}
