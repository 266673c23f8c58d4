/*
 * Holds a reply hint, made of a translation string, a hint string and a vocabulary list of
 * CachedReplyHintWord entries, together with its kotlinx.serialization form of three elements.
 * translation and hint are required; vocabulary is optional, left out of output when empty and
 * restored as an empty list when absent. The nested $serializer encodes and decodes by descriptor
 * index, tracking read elements in a bit mask. The mask constructor checks that mask before
 * filling in the default. CachedMessage nests this type through the same serializer.
 */
package com.fennolor.aimatee.data.cache;

import java.util.ArrayList;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class CachedReplyHint {
    public static final Companion Companion = new Companion();
    /**
     * Slot 2 holds the vocabulary list serializer, built over CachedReplyHintWord on first use.
     * Slots 0 and 1 are null because the strings use StringSerializer directly.
     */
    public static final Lazy[] serializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(CachedReplyHintWord.$serializer.INSTANCE))};
    public final String hint;
    public final String translation;
    /**
     * Raw List of vocabulary entries; after decoding without the element, it is empty rather than
     * null.
     */
    public final List vocabulary;

    public static final class $serializer implements GeneratedSerializer<CachedReplyHint> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer cachedReplyHintSerializer = new $serializer();
            INSTANCE = cachedReplyHintSerializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.cache.CachedReplyHint", cachedReplyHintSerializer, 3);
            // The descriptor order is translation, hint, vocabulary, which differs from the field
            // declaration order. serialize, deserialize and the mask constructor all follow the
            // descriptor, so mask value 1 is translation, 2 is hint and 4 is vocabulary.
            generatedDescriptor.addElement("translation", false);
            generatedDescriptor.addElement("hint", false);
            // Only vocabulary is optional, so the required mask is 1 + 2 = 3.
            generatedDescriptor.addElement("vocabulary", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy vocabularySerializer = CachedReplyHint.serializers[2];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Two plain string serializers, then the lazy list serializer, matching element
            // indices 0 to 2.
            return new KSerializer[]{stringSerializer, stringSerializer, (KSerializer) vocabularySerializer.getValue()};
        }

        @Override
        public final CachedReplyHint deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = CachedReplyHint.serializers;
            // bit n is set once element n has been read
            int seenMask = 0;
            String translation = null;
            String hint = null;
            List vocabulary = null;
            boolean reading = true;
            while (reading) {
                // Reads indices until -1. Any order works, a repeated string element overwrites
                // the earlier one, and an index above 2 aborts with UnknownFieldException.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    translation = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    hint = composite.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // Any vocabulary list already read is passed to the list serializer as the
                    // previous value.
                    vocabulary = (List) composite.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) serializers[2].getValue(), vocabulary);
                    seenMask |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            return new CachedReplyHint(seenMask, translation, hint, vocabulary);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, CachedReplyHint cachedReplyHint) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = CachedReplyHint.serializers;
            composite.encodeStringElement(serialDescriptor, 0, cachedReplyHint.translation);
            composite.encodeStringElement(serialDescriptor, 1, cachedReplyHint.hint);
            // the vocabulary is written only when non-empty or when defaults must be encoded
            boolean encodeVocabulary = composite.shouldEncodeElementDefault(serialDescriptor, 2);
            List list = cachedReplyHint.vocabulary;
            // Any empty List equals emptyList(), so an empty ArrayList is skipped too. Decoding
            // the result yields emptyList(), which still equals the original.
            if (encodeVocabulary || !Intrinsics.areEqual(list, CollectionsKt.emptyList())) {
                composite.encodeSerializableElement(serialDescriptor, 2, (SerializationStrategy) serializers[2].getValue(), list);
            }
            composite.endStructure(serialDescriptor);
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

    // Used by the serializer; translation and hint are required.
    public CachedReplyHint(int seenMask, String translation, String hint, List vocabulary) {
        // Mask 3 covers translation and hint. A payload with only hint gives mask 2, and 2 & 3 =
        // 2, so the missing-field error is thrown for translation.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            // The call above does not return; this throw ends the branch so the final fields stay
            // definitely assigned.
            throw null;
        }
        this.translation = translation;
        this.hint = hint;
        // Bit 4 clear means vocabulary was absent, so it becomes emptyList() instead of null.
        if ((seenMask & 4) == 0) {
            this.vocabulary = CollectionsKt.emptyList();
        } else {
            this.vocabulary = vocabulary;
        }
    }

    /**
     * Direct constructor: arguments are stored as passed, with no mask and no default for
     * vocabulary.
     */
    public CachedReplyHint(String translation, String hint, ArrayList vocabulary) {
        this.translation = translation;
        this.hint = hint;
        this.vocabulary = vocabulary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedReplyHint)) {
            return false;
        }
        CachedReplyHint cachedReplyHint = (CachedReplyHint) obj;
        // Null-safe comparison of all three fields; two vocabularies are equal when their lists
        // hold equal elements in the same order.
        return Intrinsics.areEqual(this.translation, cachedReplyHint.translation) && Intrinsics.areEqual(this.hint, cachedReplyHint.hint) && Intrinsics.areEqual(this.vocabulary, cachedReplyHint.vocabulary);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields as equals, in the same order, with null adding 0. The result
        // equals translation's hash times 961, plus hint's hash times 31, plus vocabulary's hash.
        int result = Objects.hashCode(this.translation);
        result = result * 31 + Objects.hashCode(this.hint);
        result = result * 31 + Objects.hashCode(this.vocabulary);
        return result;
    }

    @Override
    public final String toString() {
        // Builds the same field=value format as the other cache classes' toString, in translation,
        // hint, vocabulary order.
        StringBuilder sb = new StringBuilder("CachedReplyHint(translation=");
        sb.append(this.translation);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", vocabulary=");
        sb.append(this.vocabulary);
        sb.append(")");
        return sb.toString();
    }
}
