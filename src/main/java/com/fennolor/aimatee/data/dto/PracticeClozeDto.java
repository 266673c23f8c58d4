package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Equality;
import unnamed.BuilderUtils;
import unnamed.EmptyItemList;
import unnamed.StructureDecoder;
import unnamed.LazyFactory;
import unnamed.StructureEncoder;
import unnamed.HashUtils;
import unnamed.ComposerSetters;
import unnamed.Serializable2;
import unnamed.SerializationSaver;
import unnamed.LazyValueFactory;
import unnamed.Category;
import unnamed.HashUtils2;
import unnamed.GeneratedSerializerMarker;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;
import unnamed.DecodingStrategy;
import unnamed.KSerializerElement;

/**
 * Cloze exercise: a sentence with a blank, its choices and the index of the correct choice.
 * correct_index is the one required field; the others fall back to "", an empty list or false.
 */
@Serializable2
public final class PracticeClozeDto {
    public final List<String> choices;
    public final int correctIndex;
    public final String prompt;
    public final String sentenceWithBlank;
    public final boolean targetsPastMistake;
    public static final Companion Companion = new Companion();
    // Only the choices element needs its own serializer; it is created lazily.
    public static final KSerializerElement[] $childSerializers = {null, LazyFactory.lazy(Category.PUBLICATION, new LazyValueFactory(2)), null, null, null};

    /**
     * Direct constructor. It takes every value as given, with no defaults and no required-field
     * check.
     */
    public PracticeClozeDto(String sentenceWithBlank, List<String> choices, int correctIndex, boolean targetsPastMistake, String prompt) {
        this.sentenceWithBlank = sentenceWithBlank;
        this.choices = choices;
        this.correctIndex = correctIndex;
        this.targetsPastMistake = targetsPastMistake;
        this.prompt = prompt;
    }

    // Each bit of seen0 marks a field present in the decoded input; correct_index (bit 4) is required.
    public PracticeClozeDto(int seen0, String sentenceWithBlank, List choices, int correctIndex, boolean targetsPastMistake, String prompt) {
        // The required check runs before any field is set, so a missing correct_index stops
        // construction. Example: seen0 27 (binary 11011) has bit 4 clear and fails.
        if (4 != (seen0 & 4)) {
            ComposerSetters.throwMissingFields(seen0, 4, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen0 & 1) == 0) {
            this.sentenceWithBlank = "";
        } else {
            this.sentenceWithBlank = sentenceWithBlank;
        }
        if ((seen0 & 2) == 0) {
            // This default is the same instance that serialize compares against, so an absent
            // choices list is left out again on encode.
            this.choices = EmptyItemList.INSTANCE;
        } else {
            this.choices = choices;
        }
        // No default branch is needed, because the check above guarantees bit 4 is set.
        this.correctIndex = correctIndex;
        if ((seen0 & 8) == 0) {
            this.targetsPastMistake = false;
        } else {
            this.targetsPastMistake = targetsPastMistake;
        }
        if ((seen0 & 16) == 0) {
            this.prompt = "";
        } else {
            this.prompt = prompt;
        }
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<PracticeClozeDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.PracticeClozeDto", $serializer, 5);
            generatedDescriptor.addElement("sentence_with_blank", true);
            generatedDescriptor.addElement("choices", true);
            // false marks correct_index as required. This matches the bit-4 check in the
            // constructor and the unconditional write in serialize.
            generatedDescriptor.addElement("correct_index", false);
            generatedDescriptor.addElement("targets_past_mistake", true);
            generatedDescriptor.addElement("prompt", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            KSerializerElement[] lazySerializers = PracticeClozeDto.$childSerializers;
            // Order matches the descriptor. The list serializer comes from the lazy entry at index
            // 1.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue(), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public PracticeClozeDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            StructureDecoder structure = decoder.beginStructure(descriptor2);
            KSerializerElement[] lazySerializers = PracticeClozeDto.$childSerializers;
            String sentenceWithBlank = null;
            boolean reading = true;
            int seenMask = 0;
            // correctIndex starts at 0, but it is only accepted if its element was actually read.
            int correctIndex = 0;
            boolean targetsPastMistake = false;
            String prompt = null;
            List list = null;
            while (reading) {
                int index = structure.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        sentenceWithBlank = structure.decodeStringElement(descriptor2, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        list = (List) structure.decodeSerializableElement(descriptor2, 1, (DecodingStrategy) lazySerializers[1].getValue(), list);
                        seenMask |= 2;
                        break;
                    case 2:
                        correctIndex = structure.decodeIntElement(descriptor2, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        targetsPastMistake = structure.decodeBooleanElement(descriptor2, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        prompt = structure.decodeStringElement(descriptor2, 4);
                        seenMask |= 16;
                        break;
                    default:
                        CoroutineErrors.throwUnknownField(index);
                        return null;
                }
            }
            structure.endStructure(descriptor2);
            return new PracticeClozeDto(seenMask, sentenceWithBlank, list, correctIndex, targetsPastMistake, prompt);
        }

        @Override
        public void serialize(Encoder encoder, PracticeClozeDto value) {
            SerialDescriptor descriptor2 = descriptor;
            StructureEncoder output = encoder.beginStructure(descriptor2);
            KSerializerElement[] lazySerializers = PracticeClozeDto.$childSerializers;
            // Fields holding their default value are written only when the format asks for defaults.
            if (output.shouldEncodeDefaults(descriptor2) || !Equality.areEqual(value.sentenceWithBlank, "")) {
                output.encodeStringElement(descriptor2, 0, value.sentenceWithBlank);
            }
            if (output.shouldEncodeDefaults(descriptor2) || !Equality.areEqual(value.choices, EmptyItemList.INSTANCE)) {
                output.encodeSerializableElement(descriptor2, 1, (SerializationSaver) lazySerializers[1].getValue(), value.choices);
            }
            // Always written, even when 0, because a decoder rejects input without correct_index.
            output.encodeIntElement(2, value.correctIndex, descriptor2);
            // false is the default, so only true is written unless defaults are requested.
            if (output.shouldEncodeDefaults(descriptor2) || value.targetsPastMistake) {
                output.encodeBooleanElement(descriptor2, 3, value.targetsPastMistake);
            }
            if (output.shouldEncodeDefaults(descriptor2) || !Equality.areEqual(value.prompt, "")) {
                output.encodeStringElement(descriptor2, 4, value.prompt);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer<PracticeClozeDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeClozeDto)) {
            return false;
        }
        PracticeClozeDto practiceClozeDto = (PracticeClozeDto) other;
        return Equality.areEqual(this.sentenceWithBlank, practiceClozeDto.sentenceWithBlank) && Equality.areEqual(this.choices, practiceClozeDto.choices) && this.correctIndex == practiceClozeDto.correctIndex && this.targetsPastMistake == practiceClozeDto.targetsPastMistake && Equality.areEqual(this.prompt, practiceClozeDto.prompt);
    }

    @Override
    public int hashCode() {
        // Fields are folded with factor 31 in the same order as equals.
        int hash = this.sentenceWithBlank.hashCode() * 31;
        int withChoices = BuilderUtils.mixListHash(this.choices, hash, 31);
        int withFlags = HashUtils2.mixBooleanHash(HashUtils.mixIntHash(this.correctIndex, withChoices, 31), 31, this.targetsPastMistake);
        // prompt is added last, without a further multiply by 31.
        return this.prompt.hashCode() + withFlags;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PracticeClozeDto(sentenceWithBlank=");
        builder.append(this.sentenceWithBlank);
        builder.append(", choices=");
        builder.append(this.choices);
        builder.append(", correctIndex=");
        // This one call appends correctIndex, the targetsPastMistake label and flag, and the
        // prompt label.
        HashUtils.appendIntAndBoolean(builder, this.correctIndex, ", targetsPastMistake=", this.targetsPastMistake, ", prompt=");
        return HashUtils2.appendAndFinish(builder, this.prompt, ")");
    }
}
