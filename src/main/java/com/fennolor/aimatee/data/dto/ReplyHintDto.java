/*
 * Holds a translation string, a hint string and a vocabulary list whose entries are decoded as
 * ReplyHintWordDto, and converts them with kotlinx.serialization. The list serializer is built on
 * first use and kept in the shared $childSerializers array, which both deserialize and
 * childSerializers read. Decoding records the keys it sees in a bit mask, and the constructor
 * replaces any missing string with "" and a missing list with an empty list. Encoding leaves out
 * any value equal to those defaults unless the encoder asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ReplyHintDto {
    public static final Companion Companion = new Companion();

    // Lazily created serializer for the vocabulary list; the other elements use built-in serializers.
    public static final Lazy[] $childSerializers = new Lazy[]{null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ReplyHintWordDto.$serializer.INSTANCE))};
    /**
     * translation and hint default to "" and vocabulary defaults to an empty list when the key is
     * absent, so deserialize never leaves any of them null for a missing key.
     */
    public final String translation;
    public final String hint;
    public final List vocabulary;

    /**
     * Bit 0 covers translation, bit 1 covers hint and bit 2 covers vocabulary, and a cleared bit
     * swaps in the default; for example, seen0 = 1 keeps translation and gives hint "" and an
     * empty vocabulary.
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
            this.vocabulary = CollectionsKt.emptyList();
        } else {
            this.vocabulary = vocabulary;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReplyHintDto)) return false;
        ReplyHintDto that = (ReplyHintDto) other;
        if (!Intrinsics.areEqual(this.translation, that.translation)) return false;
        if (!Intrinsics.areEqual(this.hint, that.hint)) return false;
        if (!Intrinsics.areEqual(this.vocabulary, that.vocabulary)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps null to 0 and the fields fold as result * 31 + next; for example,
        // translation "" (hash 0), hint "" (hash 0) and an empty list (hash 1) give 0, then 0,
        // then 0 * 31 + 1 = 1.
        int result = Objects.hashCode(this.translation);
        result = result * 31 + Objects.hashCode(this.hint);
        result = result * 31 + Objects.hashCode(this.vocabulary);
        return result;
    }

    @Override
    public String toString() {
        return "ReplyHintDto(translation=" + this.translation + ", hint=" + this.hint + ", vocabulary=" + this.vocabulary + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ReplyHintDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // All three elements are added as optional, matching the defaults applied in the
            // constructor.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ReplyHintDto", INSTANCE, 3);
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
            // PUBLICATION mode lets concurrent first calls each build a list serializer, but only
            // one result is kept and returned afterwards.
            Lazy[] children = ReplyHintDto.$childSerializers;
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
                        // decodeStringElement yields a String, so a string that is present is
                        // never stored as null.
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
                        // The list is decoded with the lazily built ArrayListSerializer of
                        // ReplyHintWordDto, and any vocabulary read earlier is passed as the
                        // previous value for a repeated key.
                        vocabulary = (List) composite.decodeSerializableElement(desc, 2, (DeserializationStrategy) children[2].getValue(), vocabulary);
                        seenMask |= 4;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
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
            Lazy[] children = ReplyHintDto.$childSerializers;
            // A value equal to its default is left out unless defaults are requested; for
            // translation and hint the default is the empty string.
            if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(translation, "")) {
                composite.encodeStringElement(desc, 0, translation);
            }
            if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(hint, "")) {
                composite.encodeStringElement(desc, 1, hint);
            }
            // List equality compares elements, so any empty list, not only emptyList(), counts as
            // the default and is left out.
            if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(vocabulary, CollectionsKt.emptyList())) {
                composite.encodeSerializableElement(desc, 2, (SerializationStrategy) children[2].getValue(), vocabulary);
            }
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The strings need no nullable wrapper, and the vocabulary entry reads the same Lazy,
            // so this method and deserialize share one list serializer instance.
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
