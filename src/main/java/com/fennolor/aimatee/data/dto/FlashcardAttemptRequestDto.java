/*
 * Carries a flashcard grade for a request body, tagged with a kind that defaults to FLASHCARD.
 * Callers use the one-argument constructor. The nested $serializer always writes grade, and writes
 * kind only when it differs from FLASHCARD or the encoder asks for defaults. On decoding, the keys
 * seen are gathered in a bit mask and passed to the mask-taking constructor, which throws a
 * missing-field error if grade never appeared.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class FlashcardAttemptRequestDto {
    public static final Companion Companion = new Companion();

    /**
     * Discriminator string; the public constructor fixes it to FLASHCARD, but decoding keeps
     * whatever string the input supplies.
     */
    public final String kind;

    public final String grade;

    /**
     * kind is always FLASHCARD here, and grade is stored as given.
     */
    public FlashcardAttemptRequestDto(String grade) {
        this.kind = "FLASHCARD";
        this.grade = grade;
    }

    // Bit 1 of seenFields (grade) is required; kind falls back to "FLASHCARD".
    public FlashcardAttemptRequestDto(String kind, int seenFields, String grade) {
        // Mask bit 2 is grade; for example, input with only kind gives mask 1, and since 1 & 2 is
        // 0 the call throws a missing-field error. The throw after it is only there because Java
        // cannot see that the call never returns normally.
        if (2 != (seenFields & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 2, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // For example, mask 2 (grade only) yields kind FLASHCARD, while mask 3 keeps the decoded
        // kind.
        this.kind = (seenFields & 1) == 0 ? "FLASHCARD" : kind;
        this.grade = grade;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlashcardAttemptRequestDto)) {
            return false;
        }
        FlashcardAttemptRequestDto dto = (FlashcardAttemptRequestDto) other;
        if (!Intrinsics.areEqual(kind, dto.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(grade, dto.grade)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines kind and then grade with the 31 multiplier, consistent with equals.
        int result = kind.hashCode() * 31;
        return grade.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FlashcardAttemptRequestDto(kind=" + this.kind + ", grade=" + this.grade + ")";
    }

    public static final class $serializer implements GeneratedSerializer<FlashcardAttemptRequestDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, FlashcardAttemptRequestDto value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // kind is omitted when it equals FLASHCARD, because decoding restores that value from
            // the missing mask bit.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.kind, "FLASHCARD")) {
                output.encodeStringElement(serialDesc, 0, value.kind);
            }

            // grade is required in the descriptor, so it is always written.
            output.encodeStringElement(serialDesc, 1, value.grade);
            output.endStructure(serialDesc);
        }

        @Override
        public final FlashcardAttemptRequestDto deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String kind = null;
            boolean reading = true;
            int bitMask0 = 0;
            String grade = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = input.decodeStringElement(serialDesc, 0);
                        bitMask0 |= 1;
                        break;
                    case 1:
                        // grade is decoded as a non-nullable string, so a JSON null here fails
                        // inside the decoder rather than producing a null grade.
                        grade = input.decodeStringElement(serialDesc, 1);
                        bitMask0 |= 2;
                        break;
                    default:
                        // Any index other than -1, 0 or 1 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            return new FlashcardAttemptRequestDto(kind, bitMask0, grade);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Two non-nullable string serializers in index order: kind, then grade.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.FlashcardAttemptRequestDto", serializer, 2);
            generatedDescriptor.addElement("kind", true);
            // false marks grade as required, and that is the rule the constructor enforces through
            // mask bit 2.
            generatedDescriptor.addElement("grade", false);
            descriptor = generatedDescriptor;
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
}
