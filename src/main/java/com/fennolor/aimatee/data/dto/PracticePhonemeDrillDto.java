/*
 * Holds an ipa string, five optional strings and two optional string lists, converted to and from
 * snake_case keys by a kotlinx.serialization serializer. Decoding sets one mask bit for each key
 * read. The mask constructor then fills every unread field with its default: "" for ipa and null
 * for all others. Encoding leaves out values equal to those defaults unless the format asks for
 * defaults. The two list elements get their serializers from the lazily built $cachedSerializers
 * array, which childSerializers, deserialize and serialize all index by element position. A second
 * constructor takes all eight values directly and applies no defaults.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

// com.fennolor.aimatee.data.dto.PracticePhonemeDrillDto
@Serializable
public final class PracticePhonemeDrillDto {
    /**
     * Shared entry point: serializer() returns the singleton $serializer.
     */
    public static final Companion Companion = new Companion();
    // Lazily created serializers for the list fields (indices 5 and 6).
    public static final Lazy[] $cachedSerializers;
    /**
     * Only the two constructors assign these fields. ipa is the one element decoded through a
     * non-nullable string read, and it defaults to "" rather than null.
     */
    public final List exampleWords;
    public final String ipa;
    public final String kind;
    public final List matchTokens;
    public final String position;
    public final String tip;
    public final String targetWord;
    public final String contrast;

    /**
     * Compares the fields in the order ipa, kind, tip, targetWord, position, exampleWords,
     * matchTokens, contrast, using null-safe equality. A null field equals only another null, and
     * the lists must hold equal elements in the same order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PracticePhonemeDrillDto)) {
                return false;
            }
            PracticePhonemeDrillDto practicePhonemeDrillDto = (PracticePhonemeDrillDto) obj;
            if (!Intrinsics.areEqual(this.ipa, practicePhonemeDrillDto.ipa)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.kind, practicePhonemeDrillDto.kind)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tip, practicePhonemeDrillDto.tip)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.targetWord, practicePhonemeDrillDto.targetWord)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.position, practicePhonemeDrillDto.position)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.exampleWords, practicePhonemeDrillDto.exampleWords)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.matchTokens, practicePhonemeDrillDto.matchTokens)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contrast, practicePhonemeDrillDto.contrast)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the fields in equals order, multiplying by 31 at each step. ipa is dereferenced
     * directly, so it must be non-null here; any other null field adds 0. With ipa "" and all else
     * null the result is 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.ipa.hashCode() * 31;
        String str = this.kind;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.tip;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.targetWord;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.position;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        List list = this.exampleWords;
        int hashCode6 = (hashCode5 + (list != null ? list.hashCode() : 0)) * 31;
        List list2 = this.matchTokens;
        int hashCode7 = (hashCode6 + (list2 != null ? list2.hashCode() : 0)) * 31;
        String str5 = this.contrast;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public final String toString() {
        return "PracticePhonemeDrillDto(ipa=" + this.ipa + ", kind=" + this.kind + ", tip=" + this.tip + ", targetWord=" + this.targetWord + ", position=" + this.position + ", exampleWords=" + this.exampleWords + ", matchTokens=" + this.matchTokens + ", contrast=" + this.contrast + ")";
    }

    /**
     * Stores each argument exactly as given. Unlike the mask constructor, it never substitutes ""
     * for ipa or applies any other default.
     */
    public PracticePhonemeDrillDto(String str, String str2, String str3, String str4, String str5, List list, List list2, String str6) {
        this.ipa = str;
        this.kind = str2;
        this.tip = str3;
        this.targetWord = str4;
        this.position = str5;
        this.exampleWords = list;
        this.matchTokens = list2;
        this.contrast = str6;
    }

    /**
     * Singleton serializer whose descriptor fixes element indices 0 to 7 for every method below.
     */
    public static final class $serializer implements GeneratedSerializer<PracticePhonemeDrillDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Eight elements, all marked optional. The position of each addElement call is the
            // index used by deserialize and serialize and by the slots of $cachedSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticePhonemeDrillDto", $serializer, 8);
            generatedDescriptor.addElement("ipa", true);
            generatedDescriptor.addElement("kind", true);
            generatedDescriptor.addElement("tip", true);
            generatedDescriptor.addElement("target_word", true);
            generatedDescriptor.addElement("position", true);
            generatedDescriptor.addElement("example_words", true);
            generatedDescriptor.addElement("match_tokens", true);
            generatedDescriptor.addElement("contrast", true);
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

        /**
         * Index 0 uses the plain string serializer, since ipa is read as non-nullable. Indices 5
         * and 6 wrap the cached list serializers as nullable, and the remaining five are nullable
         * strings.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] cachedSerializers = PracticePhonemeDrillDto.$cachedSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer) cachedSerializers[5].getValue()), BuiltinSerializersKt.getNullable((KSerializer) cachedSerializers[6].getValue()), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final PracticePhonemeDrillDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Reads the same lazy cache, so both list elements decode through the shared list
            // serializers.
            Lazy[] cachedSerializers = PracticePhonemeDrillDto.$cachedSerializers;
            boolean reading = true;
            String contrast = null;
            String ipa = null;
            String kind = null;
            String tip = null;
            String targetWord = null;
            String position = null;
            List exampleWords = null;
            List matchTokens = null;
            // Reading element n sets bit 1<<n. For example, {"ipa":"x","example_words":["a","b"]}
            // gives mask 1|32 = 33, keeps both values and leaves the other six at their defaults.
            int mask = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // ipa is read as a non-nullable string, unlike the seven elements that
                        // follow.
                        ipa = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        kind = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, kind);
                        mask |= 2;
                        break;
                    case 2:
                        tip = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, tip);
                        mask |= 4;
                        break;
                    case 3:
                        targetWord = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, targetWord);
                        mask |= 8;
                        break;
                    case 4:
                        position = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, position);
                        mask |= 16;
                        break;
                    case 5:
                        // Each list element is decoded with the lazily created list-of-strings
                        // serializer stored at the matching slot.
                        exampleWords = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, (DeserializationStrategy) cachedSerializers[5].getValue(), exampleWords);
                        mask |= 32;
                        break;
                    case 6:
                        matchTokens = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, (DeserializationStrategy) cachedSerializers[6].getValue(), matchTokens);
                        mask |= 64;
                        break;
                    case 7:
                        contrast = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, contrast);
                        mask |= 128;
                        break;
                    // Any index outside 0..7 stops decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new PracticePhonemeDrillDto(mask, ipa, kind, tip, targetWord, position, exampleWords, matchTokens, contrast);
        }

        @Override
        public final void serialize(Encoder encoder, PracticePhonemeDrillDto practicePhonemeDrillDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] cachedSerializers = PracticePhonemeDrillDto.$cachedSerializers;
            // ipa is skipped only when it equals "" and defaults are not requested, matching the
            // default the mask constructor restores. The later elements are skipped only when
            // null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(practicePhonemeDrillDto.ipa, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, practicePhonemeDrillDto.ipa);
            }
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || practicePhonemeDrillDto.kind != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, practicePhonemeDrillDto.kind);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || practicePhonemeDrillDto.tip != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, practicePhonemeDrillDto.tip);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || practicePhonemeDrillDto.targetWord != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, practicePhonemeDrillDto.targetWord);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || practicePhonemeDrillDto.position != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, practicePhonemeDrillDto.position);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || practicePhonemeDrillDto.exampleWords != null) {
                // Lists are encoded with the same cached serializers used for decoding, so both
                // directions agree on the element format.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, (SerializationStrategy) cachedSerializers[5].getValue(), practicePhonemeDrillDto.exampleWords);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || practicePhonemeDrillDto.matchTokens != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, (SerializationStrategy) cachedSerializers[6].getValue(), practicePhonemeDrillDto.matchTokens);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || practicePhonemeDrillDto.contrast != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, practicePhonemeDrillDto.contrast);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of the mask marks a field read from the input; unmarked fields take their defaults.
    public PracticePhonemeDrillDto(int i, String str, String str2, String str3, String str4, String str5, List list, List list2, String str6) {
        // Bits 1 through 128 guard the fields in element order. With mask 0 the result has ipa ""
        // and every other field null.
        if ((i & 1) == 0) {
            this.ipa = "";
        } else {
            this.ipa = str;
        }
        if ((i & 2) == 0) {
            this.kind = null;
        } else {
            this.kind = str2;
        }
        if ((i & 4) == 0) {
            this.tip = null;
        } else {
            this.tip = str3;
        }
        if ((i & 8) == 0) {
            this.targetWord = null;
        } else {
            this.targetWord = str4;
        }
        if ((i & 16) == 0) {
            this.position = null;
        } else {
            this.position = str5;
        }
        if ((i & 32) == 0) {
            this.exampleWords = null;
        } else {
            this.exampleWords = list;
        }
        if ((i & 64) == 0) {
            this.matchTokens = null;
        } else {
            this.matchTokens = list2;
        }
        if ((i & 128) == 0) {
            this.contrast = null;
        } else {
            this.contrast = str6;
        }
    }

    static {
        // Factory for a list-of-strings serializer. It runs only when the lazy in slot 5 is first
        // read.
        Function0 lazyValueFactory = () -> new ArrayListSerializer(StringSerializer.INSTANCE);
        // In PUBLICATION mode, concurrent first readers may each run the factory, but all later
        // reads get the single value that was published first.
        LazyThreadSafetyMode publicationGranularity = LazyThreadSafetyMode.PUBLICATION;
        // Slots line up with element indices. Only 5 and 6, the two list elements, are filled; the
        // other six stay null and nothing here reads them.
        $cachedSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(publicationGranularity, lazyValueFactory), LazyKt.lazy(publicationGranularity, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null};
    }
}
