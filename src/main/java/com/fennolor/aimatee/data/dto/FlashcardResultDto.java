/*
 * Holds a flashcard grading result in which only grade is required, while the interval, due time,
 * chosen index and correctness are all nullable, and converts it to and from kotlinx.serialization
 * formats. The $serializer singleton's five-element descriptor (grade, next_interval_days,
 * next_due_at, chosen_index, correct) fixes each element's index and its seen1 bit, 1 << index.
 * deserialize loops over the decoder's element indices, records each read in seen1, and passes
 * everything to the seen1 constructor, which throws when grade is missing and sets every absent
 * optional field to null. serialize always writes grade and writes each optional element only when
 * it is non-null or the format encodes defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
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


@Serializable
public final class FlashcardResultDto {
    public static final Companion Companion = new Companion();
    public final String grade;
    public final Integer nextIntervalDays;
    public final String nextDueAt;
    public final Integer chosenIndex;
    public final Boolean correct;

    /**
     * Leaves chosenIndex and correct null. The parameter order is grade, nextDueAt,
     * nextIntervalDays, which differs from the field order, so positional callers must take care.
     */
    public FlashcardResultDto(String grade, String nextDueAt, Integer nextIntervalDays) {
        this.grade = grade;
        this.nextIntervalDays = nextIntervalDays;
        this.nextDueAt = nextDueAt;
        this.chosenIndex = null;
        this.correct = null;
    }

    // Used by the serializer: the bits of seen1 mark which fields were read, missing ones take their defaults.
    public FlashcardResultDto(int seen1, String grade, Integer nextIntervalDays, String nextDueAt, Integer chosenIndex, Boolean correct) {
        // Only bit 1 (grade) is required. For example, seen1 = 30 (every optional field but no
        // grade) gives 30 & 1 = 0 and throws.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.grade = grade;
        // Example: seen1 = 5 (grade and next_due_at) keeps grade and nextDueAt and leaves
        // nextIntervalDays, chosenIndex and correct null.
        if ((seen1 & 2) == 0) {
            this.nextIntervalDays = null;
        } else {
            this.nextIntervalDays = nextIntervalDays;
        }

        if ((seen1 & 4) == 0) {
            this.nextDueAt = null;
        } else {
            this.nextDueAt = nextDueAt;
        }

        if ((seen1 & 8) == 0) {
            this.chosenIndex = null;
        } else {
            this.chosenIndex = chosenIndex;
        }

        if ((seen1 & 16) == 0) {
            this.correct = null;
            return;
        }
        this.correct = correct;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlashcardResultDto)) {
            return false;
        }
        FlashcardResultDto dto = (FlashcardResultDto) o;
        if (!Intrinsics.areEqual(grade, dto.grade)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextIntervalDays, dto.nextIntervalDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextDueAt, dto.nextDueAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(chosenIndex, dto.chosenIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(correct, dto.correct)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // grade is hashed directly, so it must be non-null; decoding always provides it because
        // decodeStringElement yields a String and the element is required. Each nullable field
        // adds 0 when null.
        int hash = grade.hashCode() * 31;
        Integer nextIntervalDays = this.nextIntervalDays;
        int hash1 = (hash + (nextIntervalDays == null ? 0 : nextIntervalDays.hashCode())) * 31;
        String nextDueAt = this.nextDueAt;
        int hash2 = (hash1 + (nextDueAt == null ? 0 : nextDueAt.hashCode())) * 31;
        Integer chosenIndex = this.chosenIndex;
        int hash3 = (hash2 + (chosenIndex == null ? 0 : chosenIndex.hashCode())) * 31;
        Boolean correct = this.correct;
        return hash3 + (correct != null ? correct.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FlashcardResultDto(grade=" + grade + ", nextIntervalDays=" + nextIntervalDays + ", nextDueAt=" + nextDueAt
                + ", chosenIndex=" + chosenIndex + ", correct=" + correct + ")";
    }

    public static final class $serializer implements GeneratedSerializer<FlashcardResultDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order here must stay in step with the switch in deserialize, the bit masks
            // in the constructor and the childSerializers array; only grade is marked
            // non-optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.FlashcardResultDto", INSTANCE, 5);
            serialDescriptor.addElement("grade", false);
            serialDescriptor.addElement("next_interval_days", true);
            serialDescriptor.addElement("next_due_at", true);
            serialDescriptor.addElement("chosen_index", true);
            serialDescriptor.addElement("correct", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Every element except grade is wrapped as nullable, so an explicit null decodes to
            // null instead of failing.
            return new KSerializer[] { stringSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE) };
        }

        @Override
        public final FlashcardResultDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen1 = 0;
            String grade = null;
            Integer nextIntervalDays = null;
            String nextDueAt = null;
            Integer chosenIndex = null;
            Boolean correct = null;

            while (reading) {
                // Each case records its field with bit 1 << index, and -1 ends the loop.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        grade = input.decodeStringElement(descriptor, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        // The earlier value is passed as the old value in case the key repeats.
                        nextIntervalDays = (Integer) input.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, nextIntervalDays);
                        seen1 |= 2;
                        break;
                    case 2:
                        nextDueAt = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, nextDueAt);
                        seen1 |= 4;
                        break;
                    case 3:
                        chosenIndex = (Integer) input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, chosenIndex);
                        seen1 |= 8;
                        break;
                    case 4:
                        correct = (Boolean) input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, correct);
                        seen1 |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The missing-grade check and the null defaults are applied by the constructor.
            return new FlashcardResultDto(seen1, grade, nextIntervalDays, nextDueAt, chosenIndex, correct);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, FlashcardResultDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String grade = value.grade;
            Boolean correct = value.correct;
            Integer chosenIndex = value.chosenIndex;
            String nextDueAt = value.nextDueAt;
            Integer nextIntervalDays = value.nextIntervalDays;
            // grade is always written because it has no default.
            output.encodeStringElement(descriptor, 0, grade);
            // Optional fields are written when the format wants defaults or the value is set.
            if (output.shouldEncodeElementDefault(descriptor, 1) || nextIntervalDays != null) {
                output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, nextIntervalDays);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || nextDueAt != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, nextDueAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || chosenIndex != null) {
                output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, chosenIndex);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || correct != null) {
                output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, correct);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default applies.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
