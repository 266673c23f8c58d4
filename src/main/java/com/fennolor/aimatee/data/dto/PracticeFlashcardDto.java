package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.BuilderUtils;
import unnamed.Category;
import unnamed.CoroutineErrors;
import unnamed.ElementDeserializer;
import unnamed.ElementSerializer;
import unnamed.EmptyLists;
import unnamed.Equality;
import unnamed.FieldErrors;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.LazyValueFactory;
import unnamed.MeetingRoomComposables;
import unnamed.SerializableMarker;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;

/**
 * Serializable flashcard. front, contextSentence and backMeaning are required. phraseKind, example
 * and contextTranslation default to null, choices to an empty list and correctIndex to -1.
 */
@SerializableMarker
public final class PracticeFlashcardDto {
    public static final Companion Companion = new Companion();
    public static final KSerializerElement[] serializers;
    public final String front;
    public final String contextSentence;
    public final String backMeaning;
    public final String phraseKind;
    public final String example;
    public final List choices;
    public final int correctIndex;
    public final String contextTranslation;

    static {
        LazyValueFactory lazyValueFactory = new LazyValueFactory(12);
        // Only slot 5, choices, has a lazily built serializer. Indices follow the descriptor
        // elements, and null slots are never read.
        serializers = new KSerializerElement[]{null, null, null, null, null, LazyFactory.lazy(Category.PUBLICATION, lazyValueFactory), null, null};
    }

    /**
     * Stores the arguments as given, with no checks. Nothing ties correctIndex to the size of
     * choices.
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
        // 7 is bits 1, 2 and 4, which are front, context_sentence and back_meaning. If any of them
        // was not decoded, construction fails.
        if (7 != (seen & 7)) {
            FieldErrors.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returns, throw null still stops construction with a
            // NullPointerException.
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
        if ((seen & 32) == 0) {
            this.choices = EmptyLists.INSTANCE;
        } else {
            this.choices = choices;
        }
        if ((seen & 64) == 0) {
            // -1 marks a missing answer index and is never a valid list position. serialize omits
            // exactly -1, so both places must keep the same value.
            this.correctIndex = -1;
        } else {
            this.correctIndex = correctIndex;
        }
        if ((seen & 128) == 0) {
            this.contextTranslation = null;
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
        return Equality.equal(this.front, other.front) && Equality.equal(this.contextSentence, other.contextSentence) && Equality.equal(this.backMeaning, other.backMeaning) && Equality.equal(this.phraseKind, other.phraseKind) && Equality.equal(this.example, other.example) && Equality.equal(this.choices, other.choices) && this.correctIndex == other.correctIndex && Equality.equal(this.contextTranslation, other.contextTranslation);
    }

    @Override
    public final int hashCode() {
        // Each required string is folded in with a multiply by 31, so field order determines the
        // hash.
        int hash = HashUtils2.hashString(HashUtils2.hashString(this.front.hashCode() * 31, this.contextSentence, 31), this.backMeaning, 31);
        String kind = this.phraseKind;
        // A null optional string contributes 0 before the multiply.
        int kindHash = (hash + (kind == null ? 0 : kind.hashCode())) * 31;
        String ex = this.example;
        int exampleHash = (kindHash + (ex == null ? 0 : ex.hashCode())) * 31;
        int choicesHash = BuilderUtils.hashCombine(this.choices, exampleHash, 31);
        int indexHash = HashUtils.hashInt(this.correctIndex, choicesHash, 31);
        String translation = this.contextTranslation;
        // The last property is added without a trailing multiply, and a null translation adds 0.
        return indexHash + (translation != null ? translation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashUtils2.newBuilder("PracticeFlashcardDto(front=", this.front, ", contextSentence=", this.contextSentence, ", backMeaning=");
        BuilderUtils.appendFields(sb, this.backMeaning, ", phraseKind=", this.phraseKind, ", example=");
        sb.append(this.example);
        sb.append(", choices=");
        sb.append(this.choices);
        sb.append(", correctIndex=");
        sb.append(this.correctIndex);
        sb.append(", contextTranslation=");
        sb.append(this.contextTranslation);
        sb.append(")");
        return sb.toString();
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<PracticeFlashcardDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor descriptor2 = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.PracticeFlashcardDto", INSTANCE, 8);
            // false marks an element as required. The first three being required is what the 7
            // mask in the bitmask constructor checks.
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
            KSerializerElement[] kSerializerElementArr = PracticeFlashcardDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order must match the element indices. Each nullable string property is wrapped
            // as nullable, and choices uses the lazy list serializer.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, MeetingRoomComposables.nullable(stringSerializer), MeetingRoomComposables.nullable(stringSerializer), (KSerializer) kSerializerElementArr[5].getValue(), IntSerializer.INSTANCE, MeetingRoomComposables.nullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final PracticeFlashcardDto deserialize(Decoder decoder) {
            SerialDescriptor desc = $serializer.descriptor;
            StructureDecoder dec = decoder.c(desc);
            KSerializerElement[] kSerializerElementArr = PracticeFlashcardDto.serializers;
            boolean decoding = true;
            String contextTranslation = null;
            String front = null;
            String contextSentence = null;
            String backMeaning = null;
            String phraseKind = null;
            String example = null;
            List choices = null;
            int bitMask = 0;
            // This starting 0 is never used as the default. When bit 64 is unset, the constructor
            // replaces it with -1.
            int correctIndex = 0;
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
                        choices = (List) dec.decodeSerializableElement(desc, 5, (ElementDeserializer) kSerializerElementArr[5].getValue(), choices);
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
                        // An index outside 0–7 throws. The return only satisfies the compiler.
                        CoroutineErrors.throwUnknownIndex(elemIdx);
                        return null;
                }
            }
            dec.endStructure(desc);
            // The bitmask constructor rejects the result if any required field is missing.
            return new PracticeFlashcardDto(bitMask, front, contextSentence, backMeaning, phraseKind, example, choices, correctIndex, contextTranslation);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, PracticeFlashcardDto value) {
            SerialDescriptor desc = $serializer.descriptor;
            StructureEncoder w = encoder.c(desc);
            KSerializerElement[] kSerializerElementArr = PracticeFlashcardDto.serializers;
            // Required strings are always written, with no check against a default.
            w.encodeStringElement(desc, 0, value.front);
            w.encodeStringElement(desc, 1, value.contextSentence);
            w.encodeStringElement(desc, 2, value.backMeaning);
            // An optional property is skipped when it equals its constructor default, unless the
            // encoder asks for defaults.
            if (w.shouldEncodeDefaults(desc) || value.phraseKind != null) {
                w.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.phraseKind);
            }
            if (w.shouldEncodeDefaults(desc) || value.example != null) {
                w.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.example);
            }
            if (w.shouldEncodeDefaults(desc) || !Equality.equal(value.choices, EmptyLists.INSTANCE)) {
                w.encodeSerializableElement(desc, 5, (ElementSerializer) kSerializerElementArr[5].getValue(), value.choices);
            }
            // A correctIndex of -1 is omitted, while 0 is written because 0 is a real index.
            if (w.shouldEncodeDefaults(desc) || value.correctIndex != -1) {
                w.encodeIntElement(6, value.correctIndex, desc);
            }
            if (w.shouldEncodeDefaults(desc) || value.contextTranslation != null) {
                w.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.contextTranslation);
            }
            w.endStructure(desc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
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
