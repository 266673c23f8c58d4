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
import unnamed.HashUtils;
import unnamed.MeetingRoomComposables;
import unnamed.ComposerSetters;
import unnamed.Serializable2;
import unnamed.HashUtils2;
import unnamed.GeneratedSerializerMarker;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;

/**
 * Wire form of one meeting goal. Elements 0–5 are id, text, source, achieved, achieved_at and
 * evidence. The descriptor, childSerializers(), the decode switch, the encode calls and the
 * seenMask bits all rely on that index order, so they must change together.
 */
@Serializable2
public final class MeetingGoalDto {

    public final String id;

    public final String text;

    /**
     * Origin of the goal; defaults to "PRESET".
     */
    public final String source;

    public final boolean achieved;

    public final String achievedAt;

    public final String evidence;

    public static final Companion Companion = new Companion();

    /**
     * Bit n of {@code seenMask} is set when element n was decoded; elements
     * without a bit take their defaults. {@code id} and {@code text} are required.
     */
    public MeetingGoalDto(int seenMask, String id, String text, String source, boolean achieved, String achievedAt, String evidence) {
        // Both required bits must be set: 1 for id and 2 for text. A payload with id, text and
        // achieved gives mask 1|2|8 = 11; 11 & 3 = 3 passes, and source falls back to "PRESET".
        // Mask 9 (text missing) gives 9 & 3 = 1 and goes to the missing-fields error.
        if (3 != (seenMask & 3)) {
            ComposerSetters.throwMissingFields(seenMask, 3, MeetingGoalDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.text = text;
        // This default must stay equal to the "PRESET" compared in serialize. Otherwise an omitted
        // source would decode to a different value than the one encoded.
        if ((seenMask & 4) == 0) {
            this.source = "PRESET";
        } else {
            this.source = source;
        }
        if ((seenMask & 8) == 0) {
            this.achieved = false;
        } else {
            this.achieved = achieved;
        }
        if ((seenMask & 16) == 0) {
            this.achievedAt = null;
        } else {
            this.achievedAt = achievedAt;
        }
        if ((seenMask & 32) == 0) {
            this.evidence = null;
        } else {
            this.evidence = evidence;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingGoalDto)) {
            return false;
        }
        MeetingGoalDto dto = (MeetingGoalDto) other;
        if (!Equality.areEqual(id, dto.id)) {
            return false;
        }
        if (!Equality.areEqual(text, dto.text)) {
            return false;
        }
        if (!Equality.areEqual(source, dto.source)) {
            return false;
        }
        if (achieved != dto.achieved) {
            return false;
        }
        if (!Equality.areEqual(achievedAt, dto.achievedAt)) {
            return false;
        }
        if (!Equality.areEqual(evidence, dto.evidence)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is hashed without a null check, so it must be non-null. Only achievedAt and evidence
        // may be null, and they count as 0. Each field is folded in with multiplier 31, in the
        // same order as equals.
        int result = HashUtils2.booleanHashStep(HashUtils2.hashStep(HashUtils2.hashStep(id.hashCode() * 31, text, 31), source, 31), 31, achieved);
        int withAchievedAt = (result + (achievedAt == null ? 0 : achievedAt.hashCode())) * 31;
        return withAchievedAt + (evidence != null ? evidence.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return HashUtils.finishBuilder(HashUtils2.startBuilder("MeetingGoalDto(id=", id, ", text=", text, ", source=").append(source).append(", achieved=").append(achieved)
                .append(", achievedAt="), achievedAt, ", evidence=", evidence, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingGoalDtoSerializer.INSTANCE;
        }
    }

    @GeneratedSerializerMarker
    public static final class MeetingGoalDtoSerializer implements GeneratedSerializer<MeetingGoalDto> {
        public static final MeetingGoalDtoSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            MeetingGoalDtoSerializer serializer = new MeetingGoalDtoSerializer();
            INSTANCE = serializer;
            // INSTANCE is assigned before the descriptor is built because the descriptor is given
            // the serializer itself. The count 6 must match the number of addElement calls.
            GeneratedDescriptor generatedSerialDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.MeetingGoalDto", serializer, 6);
            // Only id and text are flagged false, which matches the constructor's required-bit
            // check. Wire names are snake_case, as in achieved_at.
            generatedSerialDescriptor.addElement("id", false);
            generatedSerialDescriptor.addElement("text", false);
            generatedSerialDescriptor.addElement("source", true);
            generatedSerialDescriptor.addElement("achieved", true);
            generatedSerialDescriptor.addElement("achieved_at", true);
            generatedSerialDescriptor.addElement("evidence", true);
            descriptor = generatedSerialDescriptor;
        }

        private MeetingGoalDtoSerializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Only achieved_at and evidence are wrapped as nullable; the other three strings are
            // non-null elements.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, MeetingRoomComposables.nullable(stringSerializer), MeetingRoomComposables.nullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MeetingGoalDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
            boolean reading = true;
            // Locals start as null or false. They reach the object only for elements whose bit is
            // set; the constructor substitutes defaults for the rest.
            int seenMask = 0;
            boolean achieved = false;
            String id = null;
            String text = null;
            String source = null;
            String achievedAt = null;
            String evidence = null;
            while (reading) {
                int elementIndex = compositeDecoder.w(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = compositeDecoder.t(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        text = compositeDecoder.t(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        source = compositeDecoder.t(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        achieved = compositeDecoder.s(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        // The current value is passed back in, so a repeated element receives the
                        // earlier one.
                        achievedAt = (String) compositeDecoder.j(serialDescriptor, 4, StringSerializer.INSTANCE, achievedAt);
                        seenMask |= 16;
                        break;
                    case 5:
                        evidence = (String) compositeDecoder.j(serialDescriptor, 5, StringSerializer.INSTANCE, evidence);
                        seenMask |= 32;
                        break;
                    default:
                        // Any index other than -1 and 0–5 is rejected rather than skipped.
                        CoroutineErrors.throwUnknownField(elementIndex);
                        return null;
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new MeetingGoalDto(seenMask, id, text, source, achieved, achievedAt, evidence);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingGoalDto value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
            String id = value.id;
            String evidence = value.evidence;
            String achievedAt = value.achievedAt;
            boolean achieved = value.achieved;
            String source = value.source;
            compositeEncoder.r(serialDescriptor, 0, id);
            compositeEncoder.r(serialDescriptor, 1, value.text);
            // An element equal to its constructor default is skipped unless D(...) returns true.
            // Decoding then restores the same default, so the round trip holds. id and text are
            // always written.
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(source, "PRESET")) {
                compositeEncoder.r(serialDescriptor, 2, source);
            }
            if (compositeEncoder.D(serialDescriptor) || achieved) {
                compositeEncoder.q(serialDescriptor, 3, achieved);
            }
            if (compositeEncoder.D(serialDescriptor) || achievedAt != null) {
                compositeEncoder.B(serialDescriptor, 4, StringSerializer.INSTANCE, achievedAt);
            }
            if (compositeEncoder.D(serialDescriptor) || evidence != null) {
                compositeEncoder.B(serialDescriptor, 5, StringSerializer.INSTANCE, evidence);
            }
            compositeEncoder.b(serialDescriptor);
        }
    }
}
