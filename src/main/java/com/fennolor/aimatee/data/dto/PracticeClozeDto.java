/*
 * Describes a fill-in-the-blank exercise: a sentence with a blank, a list of choice strings, the
 * index of the right choice, a flag and a prompt. Only correct_index is required when decoding;
 * the masked constructor throws when it is absent and fills every other missing field with "", an
 * empty list or false. The string-list serializer for choices is built lazily once and shared
 * through $childSerializers by childSerializers, deserialize and serialize. Code that builds
 * instances directly uses the five-argument constructor, which stores the values as given.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class PracticeClozeDto {
    /**
     * Holds whatever list was passed in or decoded; the constructors store it by reference without
     * copying.
     */
    public final List<String> choices;
    public final int correctIndex;
    public final String prompt;
    public final String sentenceWithBlank;
    public final boolean targetsPastMistake;
    public static final Companion Companion = new Companion();
    // Only the choices element needs its own serializer; it is created lazily.
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, null};

    /**
     * Performs no checks, so it accepts for example a correctIndex outside the range of choices or
     * an empty choices list.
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
        // Example: seen0 = 3 (binary 00011) lacks bit 4 and throws; seen0 = 4 passes and yields
        // sentenceWithBlank "", an empty choices list, false and prompt "".
        if (4 != (seen0 & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 4, $serializer.INSTANCE.getDescriptor());
            // The helper reports the missing field and never returns; this throw only tells Java
            // that the branch ends, so the final fields need no assignment in it.
            throw null;
        }
        if ((seen0 & 1) == 0) {
            this.sentenceWithBlank = "";
        } else {
            this.sentenceWithBlank = sentenceWithBlank;
        }
        if ((seen0 & 2) == 0) {
            // The serializer compares choices against emptyList(), so this default and any decoded
            // empty list are both omitted when encoding.
            this.choices = CollectionsKt.emptyList();
        } else {
            this.choices = choices;
        }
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

    public static final class $serializer implements GeneratedSerializer<PracticeClozeDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeClozeDto", $serializer, 5);
            generatedDescriptor.addElement("sentence_with_blank", true);
            generatedDescriptor.addElement("choices", true);
            // The false flag makes this the one required element, matching the check at the start
            // of the masked constructor.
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
            Lazy[] lazySerializers = PracticeClozeDto.$childSerializers;
            // Order must match element indices; the choices serializer is fetched from the shared
            // lazy slot rather than created anew.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue(), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public PracticeClozeDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder structure = decoder.beginStructure(descriptor2);
            Lazy[] lazySerializers = PracticeClozeDto.$childSerializers;
            String sentenceWithBlank = null;
            boolean reading = true;
            int seenMask = 0;
            // Starts at 0 only to satisfy Java; if correct_index never arrives, bit 4 stays clear
            // and the constructor rejects the input before this value is used.
            int correctIndex = 0;
            boolean targetsPastMistake = false;
            String prompt = null;
            // Stays null until choices are read; the constructor replaces a missing list with an
            // empty one.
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
                        // Choices are decoded as a list of strings through the lazy serializer in
                        // slot 1.
                        list = (List) structure.decodeSerializableElement(descriptor2, 1, (DeserializationStrategy) lazySerializers[1].getValue(), list);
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
                        // An index outside 0 to 4 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor2);
            // Passing seenMask lets the constructor both enforce the required field and apply
            // defaults.
            return new PracticeClozeDto(seenMask, sentenceWithBlank, list, correctIndex, targetsPastMistake, prompt);
        }

        @Override
        public void serialize(Encoder encoder, PracticeClozeDto value) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Lazy[] lazySerializers = PracticeClozeDto.$childSerializers;
            // Fields holding their default value are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.sentenceWithBlank, "")) {
                output.encodeStringElement(descriptor2, 0, value.sentenceWithBlank);
            }
            // Intrinsics.areEqual uses List.equals, so any empty list, not only the emptyList()
            // instance, counts as the default and is skipped.
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(value.choices, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor2, 1, (SerializationStrategy) lazySerializers[1].getValue(), value.choices);
            }
            // Written unconditionally because the element is required and has no default to fall
            // back on.
            output.encodeIntElement(descriptor2, 2, value.correctIndex);
            // False is the default, so only true is written unless the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 3) || value.targetsPastMistake) {
                output.encodeBooleanElement(descriptor2, 3, value.targetsPastMistake);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(value.prompt, "")) {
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
        // Choices are compared element by element through List.equals, so two different list
        // objects with the same strings are equal.
        return Intrinsics.areEqual(this.sentenceWithBlank, practiceClozeDto.sentenceWithBlank) && Intrinsics.areEqual(this.choices, practiceClozeDto.choices) && this.correctIndex == practiceClozeDto.correctIndex && this.targetsPastMistake == practiceClozeDto.targetsPastMistake && Intrinsics.areEqual(this.prompt, practiceClozeDto.prompt);
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals; choices contributes its List.hashCode, built from
        // its elements.
        int result = Objects.hashCode(this.sentenceWithBlank);
        result = result * 31 + Objects.hashCode(this.choices);
        result = result * 31 + Integer.hashCode(this.correctIndex);
        result = result * 31 + Boolean.hashCode(this.targetsPastMistake);
        result = result * 31 + Objects.hashCode(this.prompt);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeClozeDto(sentenceWithBlank=" + this.sentenceWithBlank + ", choices=" + this.choices + ", correctIndex=" + this.correctIndex + ", targetsPastMistake=" + this.targetsPastMistake + ", prompt=" + this.prompt + ")";
    }
}
