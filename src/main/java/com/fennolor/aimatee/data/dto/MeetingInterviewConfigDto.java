package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Equality;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Serializable2;
import unnamed.HashUtils2;
import unnamed.GeneratedSerializerMarker;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;

/**
 * Wire form of an interview setup. All four elements are optional, so an empty payload decodes to
 * position "", objective "", difficulty "STANDARD" and useMemory false.
 */
@Serializable2
public final class MeetingInterviewConfigDto {

    public final String position;

    public final String objective;

    /**
     * Defaults to "STANDARD".
     */
    public final String difficulty;

    public final boolean useMemory;

    public static final Companion Companion = new Companion();

    /**
     * Stores the arguments as given, with no defaults applied. position must be non-null, because
     * hashCode calls position.hashCode() directly.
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
        // No bit is required here, so mask 0 is valid. For example, mask 4 (only difficulty) keeps
        // the decoded difficulty and sets position and objective to "".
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
        // "STANDARD" must match the literal in serialize so that an omitted difficulty
        // round-trips.
        if ((seenMask & 4) == 0) {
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
        if (!Equality.areEqual(position, dto.position)) {
            return false;
        }
        if (!Equality.areEqual(objective, dto.objective)) {
            return false;
        }
        if (!Equality.areEqual(difficulty, dto.difficulty)) {
            return false;
        }
        return useMemory == dto.useMemory;
    }

    @Override
    public final int hashCode() {
        // A null position throws here. The fields are folded with multiplier 31, and the boolean
        // is added last with no further multiply.
        int result = HashUtils2.hashStep(HashUtils2.hashStep(position.hashCode() * 31, objective, 31), difficulty, 31);
        return Boolean.hashCode(useMemory) + result;
    }

    @Override
    public final String toString() {
        return HashUtils2.startBuilder("MeetingInterviewConfigDto(position=", position, ", objective=", objective, ", difficulty=").append(difficulty)
                .append(", useMemory=").append(useMemory).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingInterviewConfigDtoSerializer.INSTANCE;
        }
    }

    @GeneratedSerializerMarker
    public static final class MeetingInterviewConfigDtoSerializer implements GeneratedSerializer<MeetingInterviewConfigDto> {
        public static final MeetingInterviewConfigDtoSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            MeetingInterviewConfigDtoSerializer meetingInterviewConfigDtoSerializer = new MeetingInterviewConfigDtoSerializer();
            INSTANCE = meetingInterviewConfigDtoSerializer;
            // The count 4 must match the number of addElement calls. Every flag is true because
            // every element has a constructor default.
            GeneratedDescriptor generatedSerialDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.MeetingInterviewConfigDto", meetingInterviewConfigDtoSerializer, 4);
            generatedSerialDescriptor.addElement("position", true);
            generatedSerialDescriptor.addElement("objective", true);
            generatedSerialDescriptor.addElement("difficulty", true);
            generatedSerialDescriptor.addElement("use_memory", true);
            descriptor = generatedSerialDescriptor;
        }

        private MeetingInterviewConfigDtoSerializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MeetingInterviewConfigDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
            boolean reading = true;
            int seenMask = 0;
            boolean useMemory = false;
            String position = null;
            String objective = null;
            String difficulty = null;
            while (reading) {
                int elementIndex = compositeDecoder.w(serialDescriptor);
                // Index -1 ends the loop, and indices outside 0–3 are rejected rather than
                // skipped.
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        position = compositeDecoder.t(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        objective = compositeDecoder.t(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        difficulty = compositeDecoder.t(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        useMemory = compositeDecoder.s(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    default:
                        CoroutineErrors.throwUnknownField(elementIndex);
                        return null;
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new MeetingInterviewConfigDto(seenMask, position, objective, difficulty, useMemory);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingInterviewConfigDto value) {
            boolean useMemory = value.useMemory;
            String difficulty = value.difficulty;
            String objective = value.objective;
            String position = value.position;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
            // Empty strings, "STANDARD" and false are omitted unless D(...) returns true, so a
            // config holding only defaults is written with no elements. Decoding restores the same
            // values from the constructor defaults.
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(position, "")) {
                compositeEncoder.r(serialDescriptor, 0, position);
            }
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(objective, "")) {
                compositeEncoder.r(serialDescriptor, 1, objective);
            }
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(difficulty, "STANDARD")) {
                compositeEncoder.r(serialDescriptor, 2, difficulty);
            }
            if (compositeEncoder.D(serialDescriptor) || useMemory) {
                compositeEncoder.q(serialDescriptor, 3, useMemory);
            }
            compositeEncoder.b(serialDescriptor);
        }
    }
}
