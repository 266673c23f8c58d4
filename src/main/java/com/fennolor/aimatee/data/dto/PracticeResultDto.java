/*
 * Holds up to four nested result objects, each nullable and each converted by its own type's
 * serializer. Their keys are flashcard, cloze, shadowing and flashcard_choice. Decoding records in
 * a bit mask which keys arrived, and the mask constructor leaves every missing one null. Encoding
 * writes a key only when its value is non-null or the format asks for defaults. A direct
 * four-argument constructor stores values as given, and equals, hashCode and toString all follow
 * element order.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


// com.fennolor.aimatee.data.dto.PracticeResultDto
@Serializable
public final class PracticeResultDto {
    /**
     * Shared entry point: serializer() returns the singleton $serializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * cloze is declared first, but in element order flashcard is index 0 and cloze index 1. Those
     * indices, not the declaration order, drive encoding and decoding.
     */
    public final ClozeResultDto cloze;
    public final FlashcardResultDto flashcard;
    public final FlashcardChoiceResultDto flashcardChoice;
    public final ShadowingResultDto shadowing;

    /**
     * Compares the four nested objects with a null-safe check in element order, so the result
     * depends on each nested type's own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PracticeResultDto)) {
                return false;
            }
            PracticeResultDto practiceResultDto = (PracticeResultDto) obj;
            if (!Intrinsics.areEqual(this.flashcard, practiceResultDto.flashcard)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cloze, practiceResultDto.cloze)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shadowing, practiceResultDto.shadowing)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.flashcardChoice, practiceResultDto.flashcardChoice)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each null nested object adds 0, so with all four null the result is 0. With only flashcard
     * set, the result is flashcard.hashCode() * 31 * 31 * 31 = flashcard.hashCode() * 29791,
     * wrapping on int overflow.
     */
    @Override
    public final int hashCode() {
        FlashcardResultDto flashcardResultDto = this.flashcard;
        int i = 0;
        int hashCode = (flashcardResultDto == null ? 0 : flashcardResultDto.hashCode()) * 31;
        ClozeResultDto clozeResultDto = this.cloze;
        int hashCode1 = (hashCode + (clozeResultDto == null ? 0 : clozeResultDto.hashCode())) * 31;
        ShadowingResultDto shadowingResultDto = this.shadowing;
        int hashCode2 = (hashCode1 + (shadowingResultDto == null ? 0 : shadowingResultDto.hashCode())) * 31;
        FlashcardChoiceResultDto flashcardChoiceResultDto = this.flashcardChoice;
        if (flashcardChoiceResultDto != null) {
            i = flashcardChoiceResultDto.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "PracticeResultDto(flashcard=" + this.flashcard + ", cloze=" + this.cloze + ", shadowing=" + this.shadowing + ", flashcardChoice=" + this.flashcardChoice + ")";
    }

    /**
     * Stores each argument as given; the parameters follow element order.
     */
    public PracticeResultDto(FlashcardResultDto flashcardResultDto, ClozeResultDto clozeResultDto, ShadowingResultDto shadowingResultDto, FlashcardChoiceResultDto flashcardChoiceResultDto) {
        this.flashcard = flashcardResultDto;
        this.cloze = clozeResultDto;
        this.shadowing = shadowingResultDto;
        this.flashcardChoice = flashcardChoiceResultDto;
    }

    /**
     * Singleton serializer whose descriptor fixes element indices 0 to 3 for every method below.
     */
    public static final class $serializer implements GeneratedSerializer<PracticeResultDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Four elements, all marked optional. The position of each addElement call is the
            // index decodeElementIndex reports for that key.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeResultDto", $serializer, 4);
            generatedDescriptor.addElement("flashcard", true);
            generatedDescriptor.addElement("cloze", true);
            generatedDescriptor.addElement("shadowing", true);
            generatedDescriptor.addElement("flashcard_choice", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Each element is its nested type's serializer wrapped as nullable, so any of the four
            // keys may carry an explicit null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(FlashcardResultDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(ClozeResultDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(ShadowingResultDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(FlashcardChoiceResultDto.$serializer.INSTANCE)};
        }

        @Override
        public final PracticeResultDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Reading element n sets bit 1<<n. For {"cloze":{...},"shadowing":null} the mask is
            // 2|4 = 6. shadowing ends up null exactly as it would if the key were absent.
            int mask = 0;
            FlashcardResultDto flashcard = null;
            ClozeResultDto cloze = null;
            ShadowingResultDto shadowing = null;
            FlashcardChoiceResultDto flashcardChoice = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        flashcard = (FlashcardResultDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, FlashcardResultDto.$serializer.INSTANCE, flashcard);
                        mask |= 1;
                        break;
                    case 1:
                        cloze = (ClozeResultDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, ClozeResultDto.$serializer.INSTANCE, cloze);
                        mask |= 2;
                        break;
                    case 2:
                        shadowing = (ShadowingResultDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, ShadowingResultDto.$serializer.INSTANCE, shadowing);
                        mask |= 4;
                        break;
                    case 3:
                        flashcardChoice = (FlashcardChoiceResultDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, FlashcardChoiceResultDto.$serializer.INSTANCE, flashcardChoice);
                        mask |= 8;
                        break;
                    // Any index outside 0..3 stops decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            // Passes the mask first, then the four nested values in element order.
            return new PracticeResultDto(mask, flashcard, cloze, shadowing, flashcardChoice);
        }

        @Override
        public final void serialize(Encoder encoder, PracticeResultDto practiceResultDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // A null element is written only when the format asks for defaults. Otherwise it is
            // left out, and the mask constructor turns it back into null on decoding.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || practiceResultDto.flashcard != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, FlashcardResultDto.$serializer.INSTANCE, practiceResultDto.flashcard);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || practiceResultDto.cloze != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, ClozeResultDto.$serializer.INSTANCE, practiceResultDto.cloze);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || practiceResultDto.shadowing != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, ShadowingResultDto.$serializer.INSTANCE, practiceResultDto.shadowing);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || practiceResultDto.flashcardChoice != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, FlashcardChoiceResultDto.$serializer.INSTANCE, practiceResultDto.flashcardChoice);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of the mask marks a field read from the input; unmarked fields stay null.
    public PracticeResultDto(int i, FlashcardResultDto flashcardResultDto, ClozeResultDto clozeResultDto, ShadowingResultDto shadowingResultDto, FlashcardChoiceResultDto flashcardChoiceResultDto) {
        // Bits 1, 2, 4 and 8 guard flashcard, cloze, shadowing and flashcardChoice. A clear bit
        // yields null whatever the matching argument holds.
        if ((i & 1) == 0) {
            this.flashcard = null;
        } else {
            this.flashcard = flashcardResultDto;
        }
        if ((i & 2) == 0) {
            this.cloze = null;
        } else {
            this.cloze = clozeResultDto;
        }
        if ((i & 4) == 0) {
            this.shadowing = null;
        } else {
            this.shadowing = shadowingResultDto;
        }
        if ((i & 8) == 0) {
            this.flashcardChoice = null;
        } else {
            this.flashcardChoice = flashcardChoiceResultDto;
        }
    }
}
