/*
 * Holds an interview meeting setup (position, objective, difficulty and a memory flag) and
 * converts it through kotlinx.serialization. The four-argument constructor takes the values
 * exactly as given. The mask constructor used by $serializer.deserialize fills absent elements
 * with "", "", "STANDARD" and false. serialize omits elements that equal those same defaults
 * unless the encoder asks for defaults, so decoding its output restores the same values.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class MeetingInterviewConfigDto {

    /**
     * An empty string when the "position" element is absent.
     */
    public final String position;

    /**
     * An empty string when the "objective" element is absent.
     */
    public final String objective;

    /**
     * Defaults to "STANDARD".
     */
    public final String difficulty;

    /**
     * Written under the serial name "use_memory". It is false when absent.
     */
    public final boolean useMemory;

    public static final Companion Companion = new Companion();

    /**
     * Applies no defaults or checks, so callers supply every value, including difficulty.
     */
    public MeetingInterviewConfigDto(String position, String objective, String difficulty, boolean useMemory) {
        this.position = position;
        this.objective = objective;
        this.difficulty = difficulty;
        this.useMemory = useMemory;
    }

    /**
     * Bit n of {@code seenMask} is set when element n was decoded; elements
     * without a bit take their defaults.
     */
    public MeetingInterviewConfigDto(int seenMask, String position, String objective, String difficulty, boolean useMemory) {
        // For example, input containing only difficulty "HARD" gives mask 4. position and
        // objective become "", difficulty becomes "HARD" and useMemory becomes false.
        if ((seenMask & 1) == 0) {
            this.position = "";
        } else {
            this.position = position;
        }
        if ((seenMask & 2) == 0) {
            this.objective = "";
        } else {
            this.objective = objective;
        }
        if ((seenMask & 4) == 0) {
            // This default must stay in step with the "STANDARD" comparison in serialize.
            this.difficulty = "STANDARD";
        } else {
            this.difficulty = difficulty;
        }
        if ((seenMask & 8) == 0) {
            this.useMemory = false;
        } else {
            this.useMemory = useMemory;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingInterviewConfigDto)) {
            return false;
        }
        MeetingInterviewConfigDto dto = (MeetingInterviewConfigDto) other;
        if (!Intrinsics.areEqual(position, dto.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(objective, dto.objective)) {
            return false;
        }
        if (!Intrinsics.areEqual(difficulty, dto.difficulty)) {
            return false;
        }
        // Checks the same four fields that hashCode folds in.
        return useMemory == dto.useMemory;
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.position);
        result = result * 31 + Objects.hashCode(this.objective);
        result = result * 31 + Objects.hashCode(this.difficulty);
        result = result * 31 + Boolean.hashCode(this.useMemory);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingInterviewConfigDto(position=" + this.position + ", objective=" + this.objective + ", difficulty=" + this.difficulty + ", useMemory=" + this.useMemory + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MeetingInterviewConfigDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer meetingInterviewConfigDtoSerializer = new $serializer();
            INSTANCE = meetingInterviewConfigDtoSerializer;
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingInterviewConfigDto", meetingInterviewConfigDtoSerializer, 4);
            // Every element is marked optional, so an empty object decodes to the all-defaults
            // configuration instead of failing.
            generatedSerialDescriptor.addElement("position", true);
            generatedSerialDescriptor.addElement("objective", true);
            generatedSerialDescriptor.addElement("difficulty", true);
            generatedSerialDescriptor.addElement("use_memory", true);
            descriptor = generatedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array positions match element indices 0 through 3, and none of the elements is
            // nullable.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MeetingInterviewConfigDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seenMask = 0;
            boolean useMemory = false;
            String position = null;
            String objective = null;
            String difficulty = null;
            while (reading) {
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    // Each case ORs in the bit 1 << index. For example, position and use_memory
                    // together give 1 | 8 = 9.
                    case 0:
                        position = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        objective = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        difficulty = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        useMemory = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    default:
                        // Any index outside 0..3 is rejected.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Bits left unset make the constructor ignore the null or false locals and use the
            // defaults instead.
            return new MeetingInterviewConfigDto(seenMask, position, objective, difficulty, useMemory);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingInterviewConfigDto value) {
            boolean useMemory = value.useMemory;
            String difficulty = value.difficulty;
            String objective = value.objective;
            String position = value.position;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // An empty position is omitted unless defaults are requested. Decoding then restores
            // "".
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(position, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, position);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(objective, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 1, objective);
            }
            // Only a difficulty other than "STANDARD" is written by default.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(difficulty, "STANDARD")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, difficulty);
            }
            // Only true is written unless defaults are requested, since false is the decode
            // default.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || useMemory) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 3, useMemory);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
