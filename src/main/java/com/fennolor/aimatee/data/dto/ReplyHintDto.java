package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ArityLambda;
import unnamed.Category;
import unnamed.CoroutineErrors;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DeserializationStrategy;
import unnamed.EmptyList;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils2;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.Serializable2;
import unnamed.SerializationSaver;

/**
 * Reply hint with a translation, hint text and vocabulary list. Absent elements default to empty
 * values, never null.
 */
@Serializable2
public final class ReplyHintDto {
    public static final Companion Companion = new Companion();

    // Lazily created serializer for the vocabulary list; the other elements use built-in serializers.
    public static final KSerializerElement[] $childSerializers = new KSerializerElement[]{null, null,
            LazyFactory.lazy(Category.PUBLICATION, new ArityLambda(3))};
    public final String translation;
    public final String hint;
    public final List vocabulary;

    /**
     * Bit 0 is translation, bit 1 hint and bit 2 vocabulary. A clear bit gives "" or
     * EmptyList.INSTANCE, so seen0 = 0x1 keeps translation and sets hint to "" and vocabulary to
     * the empty list.
     */
    public ReplyHintDto(int seen0, String translation, String hint, List vocabulary) {
        if ((seen0 & 0x1) == 0) {
            this.translation = "";
        } else {
            this.translation = translation;
        }
        if ((seen0 & 0x2) == 0) {
            this.hint = "";
        } else {
            this.hint = hint;
        }
        if ((seen0 & 0x4) == 0) {
            this.vocabulary = EmptyList.INSTANCE;
        } else {
            this.vocabulary = vocabulary;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReplyHintDto)) return false;
        ReplyHintDto that = (ReplyHintDto) other;
        if (!Equality.areEqual(this.translation, that.translation)) return false;
        if (!Equality.areEqual(this.hint, that.hint)) return false;
        if (!Equality.areEqual(this.vocabulary, that.vocabulary)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // There are no null checks because the constructor replaces absent strings with "" and
        // present ones come from decodeStringElement.
        int result = HashUtils2.hashWith(this.translation.hashCode() * 31, this.hint, 31);
        return this.vocabulary.hashCode() + result;
    }

    @Override
    public String toString() {
        return HashUtils2.startBuilder("ReplyHintDto(translation=", this.translation, ", hint=", this.hint, ", vocabulary=")
                .append(this.vocabulary).append(")").toString();
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<ReplyHintDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor generated = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.ReplyHintDto", INSTANCE, 3);
            generated.addElement("translation", true);
            generated.addElement("hint", true);
            generated.addElement("vocabulary", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public ReplyHintDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Index 2 holds the lazily created list serializer. Entries 0 and 1 are null and must
            // not be read.
            KSerializerElement[] children = ReplyHintDto.$childSerializers;
            String translation = null;
            String hint = null;
            List vocabulary = null;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        translation = composite.decodeStringElement(desc, 0);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        hint = composite.decodeStringElement(desc, 1);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        // getValue() creates the list serializer on first use. The list read so
                        // far is passed back in for a repeated key.
                        vocabulary = (List) composite.decodeSerializableElement(desc, 2, (DeserializationStrategy) children[2].getValue(), vocabulary);
                        seenMask |= 4;
                        break;
                    }
                    default: {
                        CoroutineErrors.throwUnknownField(index);
                        return null;
                    }
                }
            }
            composite.endStructure(desc);
            return new ReplyHintDto(seenMask, translation, hint, vocabulary);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ReplyHintDto value) {
            List vocabulary = value.vocabulary;
            String hint = value.hint;
            String translation = value.translation;
            SerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            KSerializerElement[] children = ReplyHintDto.$childSerializers;
            // Empty strings and the empty list are skipped unless defaults are requested. Decoding
            // restores the same values, so these checks must stay in step with the constructor
            // defaults.
            if (composite.shouldEncodeDefaults(desc) || !Equality.areEqual(translation, "")) {
                composite.encodeStringElement(desc, 0, translation);
            }
            if (composite.shouldEncodeDefaults(desc) || !Equality.areEqual(hint, "")) {
                composite.encodeStringElement(desc, 1, hint);
            }
            if (composite.shouldEncodeDefaults(desc) || !Equality.areEqual(vocabulary, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(desc, 2, (SerializationSaver) children[2].getValue(), vocabulary);
            }
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Follows the descriptor's element order. The list entry comes from the lazy holder
            // rather than a direct instance.
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE,
                    (KSerializer)ReplyHintDto.$childSerializers[2].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ReplyHintDto.$serializer.INSTANCE;
        }
    }
}
