/*
 * Carries one practice card result between the app and a kotlinx.serialization format: card type,
 * title, an optional score, an optional correct flag and an xp count. The nested $serializer reads
 * elements in whatever order the input gives them, records each one seen in a bit mask, then
 * passes the values and the mask to the masked constructor, which fills absent fields with
 * defaults. Encoding skips values equal to those defaults unless the format asks for them, so
 * decoding an encoded object gives back an equal one. Companion.serializer() is the way to obtain
 * that single serializer instance.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class PracticeCardOutcomeDto {
    /**
     * Static entry point so callers can write PracticeCardOutcomeDto.Companion.serializer() when
     * passing this type to a format.
     */
    public static final Companion Companion = new Companion();
    /**
     * Serial element order is card_type, title, score, correct, xp; that order fixes each field's
     * bit in seen0 and its index in the serializer, not the order of these declarations.
     */
    public final String cardType;
    /**
     * Null both when the element is absent and when the input holds an explicit null.
     */
    public final Boolean correct;
    public final Integer score;
    public final String title;
    public final int xp;

    // Each bit of seen0 marks a field present in the decoded input; absent fields take their defaults.
    public PracticeCardOutcomeDto(int seen0, String cardType, String title, Integer score, Boolean correct, int xp) {
        // Example: seen0 = 21 (binary 10101) keeps cardType, score and xp from the arguments,
        // while title becomes "" and correct becomes null.
        if ((seen0 & 1) == 0) {
            this.cardType = "";
        } else {
            this.cardType = cardType;
        }
        if ((seen0 & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seen0 & 4) == 0) {
            this.score = null;
        } else {
            this.score = score;
        }
        if ((seen0 & 8) == 0) {
            this.correct = null;
        } else {
            this.correct = correct;
        }
        if ((seen0 & 16) == 0) {
            // xp is a primitive, so absence reads as 0 and cannot be told apart from an explicit
            // 0.
            this.xp = 0;
        } else {
            this.xp = xp;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PracticeCardOutcomeDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Five elements, each added with optional = true, so a decoded object may omit any of
            // them without an error.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeCardOutcomeDto", $serializer, 5);
            generatedDescriptor.addElement("card_type", true);
            generatedDescriptor.addElement("title", true);
            generatedDescriptor.addElement("score", true);
            generatedDescriptor.addElement("correct", true);
            generatedDescriptor.addElement("xp", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Entries must follow the element index order 0 to 4; score and correct are wrapped as
            // nullable, while xp uses the plain int serializer and so rejects null.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), intSerializer};
        }

        @Override
        public PracticeCardOutcomeDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder structure = decoder.beginStructure(descriptor2);
            String cardType = null;
            String title = null;
            Integer score = null;
            Boolean correct = null;
            boolean done = false;
            // Bit n is set when element index n is read; the masked constructor relies on the same
            // bit layout.
            int seenMask = 0;
            int xp = 0;
            while (!done) {
                int index = structure.decodeElementIndex(descriptor2);
                switch (index) {
                    // Index -1 is the decoder's signal that no elements remain.
                    case -1:
                        done = true;
                        break;
                    case 0:
                        cardType = structure.decodeStringElement(descriptor2, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        title = structure.decodeStringElement(descriptor2, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // An explicit null still sets bit 4, so score ends as null exactly as when
                        // it is absent.
                        score = (Integer) structure.decodeNullableSerializableElement(descriptor2, 2, IntSerializer.INSTANCE, score);
                        seenMask |= 4;
                        break;
                    case 3:
                        correct = (Boolean) structure.decodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, correct);
                        seenMask |= 8;
                        break;
                    case 4:
                        xp = structure.decodeIntElement(descriptor2, 4);
                        seenMask |= 16;
                        break;
                    default:
                        // Any index beyond the five declared elements stops decoding with an
                        // exception.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure must be closed before the object is built, so the decoder can check
            // that its input ends where this structure does.
            structure.endStructure(descriptor2);
            return new PracticeCardOutcomeDto(seenMask, cardType, title, score, correct, xp);
        }

        @Override
        public void serialize(Encoder encoder, PracticeCardOutcomeDto value) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // Fields holding their default value are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.cardType, "")) {
                output.encodeStringElement(descriptor2, 0, value.cardType);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(value.title, "")) {
                output.encodeStringElement(descriptor2, 1, value.title);
            }
            // A null score is only written, as an explicit null, when the format requests
            // defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 2) || value.score != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, IntSerializer.INSTANCE, value.score);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || value.correct != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, value.correct);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || value.xp != 0) {
                output.encodeIntElement(descriptor2, 4, value.xp);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is used unchanged.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer<PracticeCardOutcomeDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeCardOutcomeDto)) {
            return false;
        }
        PracticeCardOutcomeDto practiceCardOutcomeDto = (PracticeCardOutcomeDto) other;
        // Intrinsics.areEqual treats two nulls as equal, so a missing score or correct on both
        // sides still compares equal.
        return Intrinsics.areEqual(this.cardType, practiceCardOutcomeDto.cardType) && Intrinsics.areEqual(this.title, practiceCardOutcomeDto.title) && Intrinsics.areEqual(this.score, practiceCardOutcomeDto.score) && Intrinsics.areEqual(this.correct, practiceCardOutcomeDto.correct) && this.xp == practiceCardOutcomeDto.xp;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects hash alike; Objects.hashCode gives
        // 0 for a null field.
        int result = Objects.hashCode(this.cardType);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.score);
        result = result * 31 + Objects.hashCode(this.correct);
        result = result * 31 + Integer.hashCode(this.xp);
        return result;
    }

    @Override
    public String toString() {
        // Null score or correct print as "null", which makes absent values visible in logs.
        return "PracticeCardOutcomeDto(cardType=" + this.cardType + ", title=" + this.title + ", score=" + this.score + ", correct=" + this.correct + ", xp=" + this.xp + ")";
    }
}
