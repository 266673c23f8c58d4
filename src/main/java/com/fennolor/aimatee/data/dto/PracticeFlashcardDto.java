/*
 * Holds a practice flashcard as exchanged through kotlinx.serialization. It has three required
 * strings, plus an optional phrase kind, example, choice list, correct index and context
 * translation. Decoding collects fields by element index and sets one mask bit per field found.
 * The masked constructor throws a missing-field exception unless the bits for front,
 * context_sentence and back_meaning are all set, and then fills defaults (null, an empty list, or
 * -1) for absent optional fields. Serializing always writes the three required strings and writes
 * each optional one only when the encoder asks for defaults or the value differs from its default.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class PracticeFlashcardDto {
    public static final Companion Companion = new Companion();
    /**
     * Lazy serializers indexed by element position. Only slot 5 (choices, a list of strings) is
     * filled; the other slots are null and are never read.
     */
    public static final Lazy[] serializers;
    public final String front;
    public final String contextSentence;
    public final String backMeaning;
    public final String phraseKind;
    public final String example;
    public final List choices;
    /**
     * Stays at -1 when correct_index is absent from the input. serialize omits the key exactly
     * when the value is -1, so a decode-encode round trip keeps the key absent.
     */
    public final int correctIndex;
    public final String contextTranslation;

    static {
        Function0 lazyValueFactory = () -> new ArrayListSerializer(StringSerializer.INSTANCE);
        // PUBLICATION mode may run the factory more than once under concurrent first access, but
        // only one list serializer is kept.
        serializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, lazyValueFactory), null, null};
    }

    /**
     * Stores each argument as given. No defaults are applied and no values are checked, so nulls
     * or an out-of-range index end up in the fields unchanged.
     */
    public PracticeFlashcardDto(String front, String contextSentence, String backMeaning, String phraseKind, String example, List choices, int correctIndex, String contextTranslation) {
        this.front = front;
        this.contextSentence = contextSentence;
        this.backMeaning = backMeaning;
        this.phraseKind = phraseKind;
        this.example = example;
        this.choices = choices;
        this.correctIndex = correctIndex;
        this.contextTranslation = contextTranslation;
    }

    // Each bit of seen marks a property that was present when decoding; the first three are required.
    public PracticeFlashcardDto(int seen, String front, String contextSentence, String backMeaning, String phraseKind, String example, List choices, int correctIndex, String contextTranslation) {
        // 7 is 1 | 2 | 4, the bits for the three required fields. Example: seen = 5 (front and
        // back_meaning) gives 5 & 7 = 5, which is not 7, so the exception reports context_sentence
        // as missing.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws. This throw marks the path as ending here,
            // so Java's definite-assignment rules accept the final fields left unassigned on it.
            throw null;
        }
        this.front = front;
        this.contextSentence = contextSentence;
        this.backMeaning = backMeaning;
        if ((seen & 8) == 0) {
            this.phraseKind = null;
        } else {
            this.phraseKind = phraseKind;
        }
        if ((seen & 16) == 0) {
            this.example = null;
        } else {
            this.example = example;
        }
        // An absent choices key becomes an empty list rather than null, so code reading choices
        // does not need a null check.
        if ((seen & 32) == 0) {
            this.choices = CollectionsKt.emptyList();
        } else {
            this.choices = choices;
        }
        // An absent correct_index becomes -1, not 0. This differs from the decoder's local, which
        // starts at 0.
        if ((seen & 64) == 0) {
            this.correctIndex = -1;
        } else {
            this.correctIndex = correctIndex;
        }
        if ((seen & 128) == 0) {
            this.contextTranslation = null;
            // Returns early because contextTranslation is final and already assigned on this path.
            return;
        }
        this.contextTranslation = contextTranslation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeFlashcardDto)) {
            return false;
        }
        PracticeFlashcardDto other = (PracticeFlashcardDto) obj;
        // Value equality over all eight fields. Nullable strings compare equal when both are null,
        // and choices must match element by element in order.
        return Intrinsics.areEqual(this.front, other.front) && Intrinsics.areEqual(this.contextSentence, other.contextSentence) && Intrinsics.areEqual(this.backMeaning, other.backMeaning) && Intrinsics.areEqual(this.phraseKind, other.phraseKind) && Intrinsics.areEqual(this.example, other.example) && Intrinsics.areEqual(this.choices, other.choices) && this.correctIndex == other.correctIndex && Intrinsics.areEqual(this.contextTranslation, other.contextTranslation);
    }

    @Override
    public final int hashCode() {
        // Mixes the same eight fields with multiply-by-31 so that objects equal under equals hash
        // equally. Null fields contribute 0 through Objects.hashCode.
        int result = Objects.hashCode(this.front);
        result = result * 31 + Objects.hashCode(this.contextSentence);
        result = result * 31 + Objects.hashCode(this.backMeaning);
        result = result * 31 + Objects.hashCode(this.phraseKind);
        result = result * 31 + Objects.hashCode(this.example);
        result = result * 31 + Objects.hashCode(this.choices);
        result = result * 31 + Integer.hashCode(this.correctIndex);
        result = result * 31 + Objects.hashCode(this.contextTranslation);
        return result;
    }

    @Override
    public final String toString() {
        return "PracticeFlashcardDto(front=" + this.front + ", contextSentence=" + this.contextSentence + ", backMeaning=" + this.backMeaning + ", phraseKind=" + this.phraseKind + ", example=" + this.example + ", choices=" + this.choices + ", correctIndex=" + this.correctIndex + ", contextTranslation=" + this.contextTranslation + ")";
    }

    /**
     * Encodes and decodes this class through the descriptor below. The single INSTANCE is also
     * what Companion.serializer returns.
     */
    public static final class $serializer implements GeneratedSerializer<PracticeFlashcardDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of the addElement calls fixes the indexes used by the decode switch, the
            // mask bits, the serializers array and serialize. The first three elements are marked
            // required (false), which matches the mask-7 check in the constructor.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeFlashcardDto", INSTANCE, 8);
            descriptor2.addElement("front", false);
            descriptor2.addElement("context_sentence", false);
            descriptor2.addElement("back_meaning", false);
            descriptor2.addElement("phrase_kind", true);
            descriptor2.addElement("example", true);
            descriptor2.addElement("choices", true);
            descriptor2.addElement("correct_index", true);
            descriptor2.addElement("context_translation", true);
            descriptor = descriptor2;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] kSerializerElementArr = PracticeFlashcardDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Child serializers in element order. The three optional strings use nullable string
            // serializers, and choices uses the lazy list serializer in slot 5.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) kSerializerElementArr[5].getValue(), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final PracticeFlashcardDto deserialize(Decoder decoder) {
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder dec = decoder.beginStructure(desc);
            Lazy[] kSerializerElementArr = PracticeFlashcardDto.serializers;
            boolean decoding = true;
            String contextTranslation = null;
            String front = null;
            String contextSentence = null;
            String backMeaning = null;
            String phraseKind = null;
            String example = null;
            List choices = null;
            int bitMask = 0;
            // Starts at 0, but if correct_index never arrives, bit 64 stays clear and the
            // constructor replaces the value with -1.
            int correctIndex = 0;
            // Loops until decodeElementIndex returns -1. An index outside 0 to 7 throws
            // UnknownFieldException, and a repeated key leaves its later value in the local.
            while (decoding) {
                int elemIdx = dec.decodeElementIndex(desc);
                switch (elemIdx) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        front = dec.decodeStringElement(desc, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        contextSentence = dec.decodeStringElement(desc, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        backMeaning = dec.decodeStringElement(desc, 2);
                        bitMask |= 4;
                        break;
                    case 3:
                        phraseKind = (String) dec.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, phraseKind);
                        bitMask |= 8;
                        break;
                    case 4:
                        example = (String) dec.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, example);
                        bitMask |= 16;
                        break;
                    case 5:
                        choices = (List) dec.decodeSerializableElement(desc, 5, (DeserializationStrategy) kSerializerElementArr[5].getValue(), choices);
                        bitMask |= 32;
                        break;
                    case 6:
                        correctIndex = dec.decodeIntElement(desc, 6);
                        bitMask |= 64;
                        break;
                    case 7:
                        contextTranslation = (String) dec.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, contextTranslation);
                        bitMask |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(elemIdx);
                }
            }
            dec.endStructure(desc);
            // The mask carries which keys were present. For example, a mask of 7 alone yields a
            // card with null optionals, no choices and correctIndex -1.
            return new PracticeFlashcardDto(bitMask, front, contextSentence, backMeaning, phraseKind, example, choices, correctIndex, contextTranslation);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, PracticeFlashcardDto value) {
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder w = encoder.beginStructure(desc);
            Lazy[] kSerializerElementArr = PracticeFlashcardDto.serializers;
            // The required strings are written unconditionally because they have no default to
            // compare against.
            w.encodeStringElement(desc, 0, value.front);
            w.encodeStringElement(desc, 1, value.contextSentence);
            w.encodeStringElement(desc, 2, value.backMeaning);
            if (w.shouldEncodeElementDefault(desc, 3) || value.phraseKind != null) {
                w.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.phraseKind);
            }
            if (w.shouldEncodeElementDefault(desc, 4) || value.example != null) {
                w.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.example);
            }
            // Compared with equals against an empty list, so any empty choices list is omitted
            // unless the encoder asks for defaults.
            if (w.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(value.choices, CollectionsKt.emptyList())) {
                w.encodeSerializableElement(desc, 5, (SerializationStrategy) kSerializerElementArr[5].getValue(), value.choices);
            }
            // Omitted only when the value is -1. A value of 0 is written, so it stays distinct
            // from the absent case when decoded.
            if (w.shouldEncodeElementDefault(desc, 6) || value.correctIndex != -1) {
                w.encodeIntElement(desc, 6, value.correctIndex);
            }
            if (w.shouldEncodeElementDefault(desc, 7) || value.contextTranslation != null) {
                w.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.contextTranslation);
            }
            w.endStructure(desc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Exposes the serializer for this class. It always returns the single $serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
