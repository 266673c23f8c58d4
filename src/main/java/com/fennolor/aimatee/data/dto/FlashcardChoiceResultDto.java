/*
 * Holds a flashcard multiple-choice result (a chosen index, a correctness flag, a grade string and
 * an optional interval in days) and converts it to and from kotlinx.serialization formats. The
 * nested $serializer singleton owns a four-element descriptor, and its element order
 * (chosen_index, correct, grade, next_interval_days) fixes the indices used by deserialize and
 * serialize and the bit positions in seen1. deserialize gathers values and a seen1 bitmask, then
 * passes both to the five-argument constructor, which rejects a missing required field and fills
 * defaults. serialize always writes the two required elements and skips grade or nextIntervalDays
 * while they hold their defaults, unless the format asks for defaults.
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
import java.util.Objects;

@Serializable
public final class FlashcardChoiceResultDto {
    /**
     * Its serializer() method returns the $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    public final int chosenIndex;
    public final boolean correct;
    /**
     * Defaults to "GOOD" when absent from decoded input, and serialize leaves it out while it
     * equals "GOOD", so a round trip restores it.
     */
    public final String grade;
    /**
     * Nullable: absent input decodes as null, and a null value is left out on write unless the
     * format encodes defaults.
     */
    public final Integer nextIntervalDays;

    /**
     * Parameter order differs from field order: nextIntervalDays comes second and correct comes
     * last, so positional callers must follow this order.
     */
    public FlashcardChoiceResultDto(int chosenIndex, Integer nextIntervalDays, String grade, boolean correct) {
        this.chosenIndex = chosenIndex;
        this.correct = correct;
        this.grade = grade;
        this.nextIntervalDays = nextIntervalDays;
    }

    // Used by the serializer: the bits of seen1 mark which fields were read, missing ones take their defaults.
    public FlashcardChoiceResultDto(int seen1, int chosenIndex, boolean correct, String grade, Integer nextIntervalDays) {
        // Bits 1 and 2 (chosen_index and correct) are both required. For example, seen1 = 5
        // (chosen_index and grade only) gives 5 & 3 = 1, which is not 3, so a missing-field
        // exception is thrown for the absent element.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chosenIndex = chosenIndex;
        this.correct = correct;
        // Example: seen1 = 11 (bits 1, 2 and 8) lacks bit 4, so grade becomes "GOOD" and
        // nextIntervalDays keeps the decoded value.
        if ((seen1 & 4) == 0) {
            this.grade = "GOOD";
        } else {
            this.grade = grade;
        }
        if ((seen1 & 8) == 0) {
            this.nextIntervalDays = null;
            return;
        }
        this.nextIntervalDays = nextIntervalDays;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlashcardChoiceResultDto)) {
            return false;
        }
        FlashcardChoiceResultDto dto = (FlashcardChoiceResultDto) o;
        if (chosenIndex != dto.chosenIndex) {
            return false;
        }
        if (correct != dto.correct) {
            return false;
        }
        if (!Intrinsics.areEqual(grade, dto.grade)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextIntervalDays, dto.nextIntervalDays)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, in declaration order, with the
        // multiply-by-31 scheme; a null grade or interval contributes 0 through Objects.hashCode.
        int result = Integer.hashCode(this.chosenIndex);
        result = result * 31 + Boolean.hashCode(this.correct);
        result = result * 31 + Objects.hashCode(this.grade);
        result = result * 31 + Objects.hashCode(this.nextIntervalDays);
        return result;
    }

    @Override
    public final String toString() {
        return "FlashcardChoiceResultDto(chosenIndex=" + chosenIndex + ", correct=" + correct + ", grade=" + grade
                + ", nextIntervalDays=" + nextIntervalDays + ")";
    }

    public static final class $serializer implements GeneratedSerializer<FlashcardChoiceResultDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is already assigned when this block runs, because static initializers run
            // in source order, so the descriptor gets a non-null serializer. The second argument
            // of addElement marks whether an element may be absent.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.FlashcardChoiceResultDto", INSTANCE, 4);
            serialDescriptor.addElement("chosen_index", false);
            serialDescriptor.addElement("correct", false);
            serialDescriptor.addElement("grade", true);
            serialDescriptor.addElement("next_interval_days", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Array order must match the descriptor indices; index 3 is wrapped as nullable so an
            // explicit null is accepted for the interval.
            KSerializer nullableInt = BuiltinSerializersKt.getNullable(intSerializer);
            return new KSerializer[] { intSerializer, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, nullableInt };
        }

        @Override
        public final FlashcardChoiceResultDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen1 = 0;
            int chosenIndex = 0;
            boolean correct = false;
            String grade = null;
            Integer nextIntervalDays = null;

            while (reading) {
                // Each case sets bit 1 << index and -1 ends the loop; a repeated key overwrites
                // the earlier value.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        chosenIndex = input.decodeIntElement(descriptor, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        correct = input.decodeBooleanElement(descriptor, 1);
                        seen1 |= 2;
                        break;
                    case 2:
                        grade = input.decodeStringElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    case 3:
                        // The earlier value is passed as the old value in case the key repeats.
                        nextIntervalDays = (Integer) input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, nextIntervalDays);
                        seen1 |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Required-field checks and defaults are applied by the constructor, not here.
            return new FlashcardChoiceResultDto(seen1, chosenIndex, correct, grade, nextIntervalDays);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, FlashcardChoiceResultDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            int chosenIndex = value.chosenIndex;
            Integer nextIntervalDays = value.nextIntervalDays;
            String grade = value.grade;
            output.encodeIntElement(descriptor, 0, chosenIndex);
            output.encodeBooleanElement(descriptor, 1, value.correct);
            // Optional fields are written when the format wants defaults or the value differs from the default.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(grade, "GOOD")) {
                output.encodeStringElement(descriptor, 2, grade);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || nextIntervalDays != null) {
                output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, nextIntervalDays);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is used.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
