/*
 * Holds a meeting setup made of a difficulty string and a memory flag, and converts it to and from
 * kotlinx.serialization formats. The nested serializer reads the elements difficulty and
 * use_memory in any order and records which ones arrived in a two-bit mask. It passes that mask to
 * a constructor that puts "STANDARD" and true in place of any missing element. Writing omits each
 * property that still equals its default unless the format asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;


@Serializable
public final class MeetingCustomSetupDto {
    public static final Companion Companion = new Companion();
    public final String difficulty;
    public final boolean useMemory;

    /**
     * Stores both values exactly as given, with no default substitution.
     */
    public MeetingCustomSetupDto(String difficulty, boolean useMemory) {
        this.difficulty = difficulty;
        this.useMemory = useMemory;
    }

    // Bits of i mark which properties were decoded; the others take their defaults.
    public MeetingCustomSetupDto(String difficulty, int i, boolean useMemory) {
        if ((i & 1) == 0) {
            this.difficulty = "STANDARD";
        } else {
            this.difficulty = difficulty;
        }
        // A missing use_memory means true, not Java's false. For example, a mask of 1 keeps the
        // decoded difficulty and sets useMemory to true.
        if ((i & 2) == 0) {
            this.useMemory = true;
        } else {
            this.useMemory = useMemory;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeetingCustomSetupDto)) {
            return false;
        }
        MeetingCustomSetupDto dto = (MeetingCustomSetupDto) obj;
        return Intrinsics.areEqual(this.difficulty, dto.difficulty) && this.useMemory == dto.useMemory;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the hash of difficulty times 31, plus Boolean.hashCode(useMemory), which
        // is 1231 for true and 1237 for false.
        int hashCode = this.difficulty.hashCode() * 31;
        return Boolean.hashCode(this.useMemory) + hashCode;
    }

    @Override
    public final String toString() {
        return "MeetingCustomSetupDto(difficulty=" + this.difficulty + ", useMemory=" + this.useMemory + ")";
    }

    public static final class $serializer implements GeneratedSerializer<MeetingCustomSetupDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingCustomSetupDto", INSTANCE, 2);
            generated.addElement("difficulty", true);
            // The key use_memory differs from the property name useMemory. Passing true marks both
            // elements optional, so either may be absent from input.
            generated.addElement("use_memory", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final MeetingCustomSetupDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            boolean reading = true;
            // This initial false never reaches the object on its own. If use_memory is absent, bit
            // 2 stays clear and the constructor picks true instead.
            boolean useMemory = false;
            String difficulty = null;
            int mask = 0;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    difficulty = composite.decodeStringElement(desc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    useMemory = composite.decodeBooleanElement(desc, 1);
                    mask |= 2;
                } else {
                    // An index other than -1, 0 or 1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            return new MeetingCustomSetupDto(difficulty, mask, useMemory);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MeetingCustomSetupDto meetingCustomSetupDto) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            // Difficulty is written only when it differs from "STANDARD" or the format encodes
            // defaults. An omitted value decodes back as "STANDARD".
            if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(meetingCustomSetupDto.difficulty, "STANDARD")) {
                composite.encodeStringElement(desc, 0, meetingCustomSetupDto.difficulty);
            }
            // Because the default is true, the flag is written only when it is false, unless
            // defaults are encoded. A setup with memory on and difficulty "STANDARD" therefore
            // writes no elements.
            if (composite.shouldEncodeElementDefault(desc, 1) || !meetingCustomSetupDto.useMemory) {
                composite.encodeBooleanElement(desc, 1, meetingCustomSetupDto.useMemory);
            }
            composite.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the single serializer instance used to encode or decode this type.
         */
        public final KSerializer<MeetingCustomSetupDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
