/*
 * Decodes a reference JSON object into six fields with defaults and converts it into a
 * PaReference. The nested $serializer reads the keys v, g2p, ref_hash, text, sentence_type and
 * words, records in a bit mask which ones appeared, and passes that mask to the mask constructor,
 * which fills every absent field with its default. Companion.fromJson takes a raw JsonElement,
 * renders it back to text, decodes it with a lenient Json instance, then normalises the sentence
 * type and each word's display list. A decode failure, an empty ref_hash or an empty word list
 * makes fromJson return null instead of throwing.
 */
package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;

import unnamed.PaRefWord;
import unnamed.PaReference;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class PaReferenceDto {
    public static final Companion Companion = new Companion();
    /**
     * Serializers that must be built, indexed like the descriptor elements; only slot 5 (words) is
     * set, because the other five elements use fixed serializer singletons directly in
     * childSerializers, deserialize and serialize.
     */
    public static final Lazy[] fieldSerializers;
    /**
     * Read from key v; 1 when the key is absent, and not carried into PaReference by fromJson.
     */
    public final int version;
    /**
     * Defaults to an empty string; fromJson neither checks it nor passes it on.
     */
    public final String g2p;
    /**
     * Empty string when absent; fromJson rejects the reference while this stays empty.
     */
    public final String refHash;
    public final String text;
    /**
     * Null when absent; fromJson turns null or blank into "statement".
     */
    public final String sentenceType;
    /**
     * Empty when the words key is absent; fromJson rejects a reference whose list is empty.
     */
    public final List<PaRefWordDto> words;

    static {
        // PUBLICATION mode lets concurrent first callers each build a list serializer, but every
        // caller then sees the single value that was published first.
        Function0 serviceLocator = () -> new ArrayListSerializer(PaRefWordDto.$serializer.INSTANCE);
        fieldSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serviceLocator)};
    }

    // Each bit of mask marks a field present in the input; missing fields take their defaults.
    public PaReferenceDto(int mask, int version, String g2p, String refHash, String text, String sentenceType, List list) {
        // Example: the input {"ref_hash":"a"} sets only mask bit 4, so version becomes 1, g2p and
        // text become empty, sentenceType stays null and words becomes an empty list.
        if ((mask & 1) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        if ((mask & 2) == 0) {
            this.g2p = "";
        } else {
            this.g2p = g2p;
        }
        if ((mask & 4) == 0) {
            this.refHash = "";
        } else {
            this.refHash = refHash;
        }
        if ((mask & 8) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
        if ((mask & 16) == 0) {
            this.sentenceType = null;
        } else {
            this.sentenceType = sentenceType;
        }
        if ((mask & 32) == 0) {
            this.words = CollectionsKt.emptyList();
        } else {
            this.words = list;
        }
    }

    /**
     * Compares all six fields in declaration order; words uses List equality, so equal word
     * entries in the same order compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaReferenceDto)) {
            return false;
        }
        PaReferenceDto dto = (PaReferenceDto) other;
        if (this.version != dto.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.g2p, dto.g2p)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refHash, dto.refHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, dto.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentenceType, dto.sentenceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.words, dto.words)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same six fields as equals with the factor 31, so equal DTOs hash alike;
        // Objects.hashCode gives 0 for a null sentenceType.
        int result = Integer.hashCode(this.version);
        result = result * 31 + Objects.hashCode(this.g2p);
        result = result * 31 + Objects.hashCode(this.refHash);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.sentenceType);
        result = result * 31 + Objects.hashCode(this.words);
        return result;
    }

    @Override
    public final String toString() {
        // Labels version as v, the same name as its JSON key.
        return "PaReferenceDto(v=" + this.version + ", g2p=" + this.g2p + ", refHash=" + this.refHash + ", text=" + this.text + ", sentenceType=" + this.sentenceType + ", words=" + this.words + ")";
    }

    public static final class Companion {

        /** The same configuration as the HTTP client's shared Json (ApiClient's companion): lenient. */
        private static final Json LENIENT_JSON = JsonKt.Json(Json.Default, builder -> {
            builder.setLenient(true);
            return Unit.INSTANCE;
        });

        /**
         * Returns null for a null or JsonNull element, for text that fails to decode, and for a
         * decoded reference with an empty refHash or no words.
         */
        public static PaReference fromJson(JsonElement json) {
            JsonElement value = json;
            if (value == null) {
                return null;
            }
            if (value instanceof JsonNull) {
                value = null;
            }
            // The element is turned back into JSON text because decoding goes through
            // decodeFromString; that same text is stored in the resulting PaReference as its first
            // argument.
            String jsonText = value != null ? value.toString() : null;
            if (jsonText == null) {
                return null;
            }
            Object decoded;
            // Catching Throwable turns any error raised while decoding into a Result.Failure
            // marker, which the check below replaces with null.
            try {
                decoded = (PaReferenceDto) LENIENT_JSON.decodeFromString((DeserializationStrategy) PaReferenceDto.Companion.serializer(), jsonText);
            } catch (Throwable error) {
                decoded = new Result.Failure(error);
            }
            if (decoded instanceof Result.Failure) {
                decoded = null;
            }
            PaReferenceDto dto = (PaReferenceDto) decoded;
            if (dto == null) {
                return null;
            }
            String refHash = dto.refHash;
            String text = dto.text;
            String sentenceType = dto.sentenceType;
            // Example: a sentence_type that is absent, null, "" or "   " ends as "statement",
            // while any non-blank value such as "question" passes through unchanged.
            if (sentenceType != null) {
                if (!(!StringsKt.isBlank(sentenceType))) {
                    sentenceType = null;
                }
                if (sentenceType == null) {
                    sentenceType = "statement";
                }
            } else {
                sentenceType = "statement";
            }
            Iterable words = dto.words;
            // Presized to the word count, since words is a List; collectionSizeOrDefault falls
            // back to 10 only for non-Collection iterables.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10));
            Iterator iterator = words.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    // Reached after the last word: the built reference is kept only when refHash
                    // is non-empty and at least one word was converted; text is not checked, so an
                    // empty text still passes.
                    PaReference paReference = new PaReference(jsonText, refHash, text, sentenceType, arrayList);
                    if (refHash.length() <= 0 || arrayList.isEmpty()) {
                        return null;
                    }
                    return paReference;
                }
                int nextIndex = index + 1;
                // Stops the counter from wrapping negative after Integer.MAX_VALUE words;
                // throwIndexOverflow throws, so the following throw is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PaRefWordDto wordDto = (PaRefWordDto) iterator.next();
                String word = wordDto.word;
                List display = wordDto.display;
                // A word without a display list gets a one-item list holding its own position: the
                // third word (index 2) gets [2].
                if (display == null) {
                    display = CollectionsKt.listOf(Integer.valueOf(index));
                }
                String lang = wordDto.lang;
                // lang is copied as decoded, without a default or blank check here.
                arrayList.add(new PaRefWord(word, lang, display));
                index = nextIndex;
            }
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; the descriptor's element order 0 to 5 fixes both the bit each field
     * sets in the mask and its slot in fieldSerializers.
     */
    public static final class $serializer implements GeneratedSerializer<PaReferenceDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PaReferenceDto", INSTANCE, 6);
            // The true flag marks each element optional, so a missing key leaves its mask bit
            // clear instead of failing the decode.
            generatedDescriptor.addElement("v", true);
            generatedDescriptor.addElement("g2p", true);
            generatedDescriptor.addElement("ref_hash", true);
            generatedDescriptor.addElement("text", true);
            generatedDescriptor.addElement("sentence_type", true);
            generatedDescriptor.addElement("words", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = PaReferenceDto.fieldSerializers;
            // Only sentence_type is wrapped as nullable; the other elements use non-null
            // serializers in the same order as the descriptor.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) serializers[5].getValue()};
        }

        @Override
        public final PaReferenceDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = PaReferenceDto.fieldSerializers;
            boolean decoding = true;
            int mask = 0;
            int version = 0;
            String g2p = null;
            String refHash = null;
            String text = null;
            String sentenceType = null;
            List words = null;
            while (decoding) {
                // Keys arrive in input order; -1 means the object has ended, and each known index
                // stores its value and ORs bit 1<<index into mask.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        version = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        g2p = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        refHash = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        text = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        sentenceType = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, sentenceType);
                        mask |= 16;
                        break;
                    case 5:
                        words = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, (DeserializationStrategy) serializers[5].getValue(), words);
                        mask |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Locals for keys never seen stay at 0 or null, but their mask bits are clear, so the
            // constructor replaces them with defaults.
            return new PaReferenceDto(mask, version, g2p, refHash, text, sentenceType, words);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PaReferenceDto value) {
            List words = value.words;
            String sentenceType = value.sentenceType;
            String text = value.text;
            String refHash = value.refHash;
            String g2p = value.g2p;
            int version = value.version;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = PaReferenceDto.fieldSerializers;
            // Fields holding their default value are written only when the format asks for defaults.
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || version != 1) {
                structureEncoder.encodeIntElement(serialDescriptor, 0, version);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(g2p, "")) {
                structureEncoder.encodeStringElement(serialDescriptor, 1, g2p);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(refHash, "")) {
                structureEncoder.encodeStringElement(serialDescriptor, 2, refHash);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(text, "")) {
                structureEncoder.encodeStringElement(serialDescriptor, 3, text);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || sentenceType != null) {
                structureEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, sentenceType);
            }
            // Compared by List equality, so any empty list counts as the default and is omitted.
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(words, CollectionsKt.emptyList())) {
                structureEncoder.encodeSerializableElement(serialDescriptor, 5, (SerializationStrategy) serializers[5].getValue(), words);
            }
            structureEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, as PaReferenceDto has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
