/*
 * Holds one scored word from a pronunciation result and converts it to and from serialized form
 * through kotlinx.serialization. The nested $serializer describes seven elements in a fixed index
 * order: word, accuracy, error_type, offset_ms, duration_ms, phonemes and syllables. deserialize
 * reads them in any order into locals, records each one in a bit mask, and passes both to the
 * mask-taking constructor, which fills in defaults for absent elements. serialize always writes
 * word and skips the other elements while they hold those same defaults, unless the format asks
 * for defaults, so a written object reads back equal. Both directions share the static
 * childSerializers array for the two list element serializers.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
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
public final class PronunciationWordDto {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor's elements. Only slots 5 and 6 (the phonemes and syllables
     * lists) are filled; slots 0 to 4 stay null and are never read, because $serializer uses fixed
     * serializers for those elements.
     */
    public static final Lazy[] childSerializers;
    public final String word;
    public final double accuracy;
    public final String errorType;
    public final Long offsetMs;
    public final Long durationMs;
    public final List phonemes;
    public final List syllables;

    static {
        // PUBLICATION mode lets several threads run a provider at once on first access but
        // publishes a single resulting serializer, so this shared static needs no lock.
        Function0 phonemesProvider = () -> new ArrayListSerializer(PronunciationPhonemeDto.$serializer.INSTANCE);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, phonemesProvider),
                LazyKt.lazy(mode, () -> new ArrayListSerializer(PronunciationSyllableDto.$serializer.INSTANCE))};
    }

    // "seen" is the bit mask of the properties present in the decoded input
    public PronunciationWordDto(int seen, String word, double accuracy, String errorType, Long offsetMs,
            Long durationMs, List phonemes, List syllables) {
        // Bit 1 (element index 0, word) is the only required element. When it is missing, the
        // library call raises a missing-field exception built from the mask and the descriptor, so
        // no object with an unset word is created.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.word = word;
        // Each further bit is 1 shifted left by the element index, and a clear bit means the
        // element was absent, so the field gets its default. Example: seen = 3 (binary 11) keeps
        // word and accuracy, sets errorType to "None", sets both times to null and sets both lists
        // to the empty list.
        if ((seen & 2) == 0) {
            this.accuracy = 0.0;
        } else {
            this.accuracy = accuracy;
        }
        if ((seen & 4) == 0) {
            this.errorType = "None";
        } else {
            this.errorType = errorType;
        }
        if ((seen & 8) == 0) {
            this.offsetMs = null;
        } else {
            this.offsetMs = offsetMs;
        }
        if ((seen & 0x10) == 0) {
            this.durationMs = null;
        } else {
            this.durationMs = durationMs;
        }
        int phonemesBit = seen & 0x20;
        // The same empty list serves as the default for both phonemes and syllables.
        List emptyList = CollectionsKt.emptyList();
        if (phonemesBit == 0) {
            this.phonemes = emptyList;
        } else {
            this.phonemes = phonemes;
        }
        if ((seen & 0x40) == 0) {
            this.syllables = emptyList;
            return;
        }
        this.syllables = syllables;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PronunciationWordDto)) {
            return false;
        }
        PronunciationWordDto dto = (PronunciationWordDto) o;
        if (!Intrinsics.areEqual(word, dto.word)) {
            return false;
        }
        // Double.compare rather than == makes two NaN accuracies equal and tells 0.0 from -0.0.
        // This matches Double.hashCode below, so equal objects hash alike.
        if (Double.compare(accuracy, dto.accuracy) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(errorType, dto.errorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(offsetMs, dto.offsetMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(durationMs, dto.durationMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(phonemes, dto.phonemes)) {
            return false;
        }
        if (!Intrinsics.areEqual(syllables, dto.syllables)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps null to 0, so null offsets hash without error. The multiplier 31
        // folds the fields in declaration order, and int overflow simply wraps.
        int result = Objects.hashCode(this.word);
        result = result * 31 + Double.hashCode(this.accuracy);
        result = result * 31 + Objects.hashCode(this.errorType);
        result = result * 31 + Objects.hashCode(this.offsetMs);
        result = result * 31 + Objects.hashCode(this.durationMs);
        result = result * 31 + Objects.hashCode(this.phonemes);
        result = result * 31 + Objects.hashCode(this.syllables);
        return result;
    }

    @Override
    public final String toString() {
        return "PronunciationWordDto(word=" + word + ", accuracy=" + accuracy + ", errorType=" + errorType
                + ", offsetMs=" + offsetMs + ", durationMs=" + durationMs + ", phonemes=" + phonemes
                + ", syllables=" + syllables + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PronunciationWordDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name and these seven elements fix the index used everywhere:
            // decodeElementIndex returns these positions, and the constructor's mask bits are 1
            // shifted by them. The boolean marks an element as optional, and only word is
            // required. The names are the wire keys, so error_type, offset_ms and duration_ms
            // differ from the field names.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationWordDto", INSTANCE, 7);
            descriptorBuilder.addElement("word", false);
            descriptorBuilder.addElement("accuracy", true);
            descriptorBuilder.addElement("error_type", true);
            descriptorBuilder.addElement("offset_ms", true);
            descriptorBuilder.addElement("duration_ms", true);
            descriptorBuilder.addElement("phonemes", true);
            descriptorBuilder.addElement("syllables", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Returns one serializer per element in descriptor order. The two Long slots are
            // wrapped as nullable so that an explicit null is accepted, and the list slots force
            // the lazy entries of the static array.
            Lazy[] serializers = PronunciationWordDto.childSerializers;
            Object[] result = new KSerializer[7];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = DoubleSerializer.INSTANCE;
            result[2] = stringSerializer;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            result[3] = BuiltinSerializersKt.getNullable(longSerializer);
            result[4] = BuiltinSerializersKt.getNullable(longSerializer);
            result[5] = serializers[5].getValue();
            result[6] = serializers[6].getValue();
            return (KSerializer[]) result;
        }

        @Override
        public final PronunciationWordDto deserialize(Decoder decoder) {
            // The structure has to be begun before any element is read and ended after the loop.
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = PronunciationWordDto.childSerializers;
            List syllables = null;
            String word = null;
            String errorType = null;
            Long offsetMs = null;
            Long durationMs = null;
            double accuracy = 0.0;
            int seen = 0;
            int reading = 1;
            List phonemes = null;
            // Loops until decodeElementIndex returns -1, meaning no more elements. Each hit
            // decodes by that element's type and sets its bit in seen, and an index outside 0..6
            // raises UnknownFieldException.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        word = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        accuracy = composite.decodeDoubleElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        errorType = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        // The current local is passed as the element's previous value, so a key
                        // seen twice is decoded with the first result at hand.
                        offsetMs = (Long) composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, offsetMs);
                        seen |= 8;
                        continue;
                    case 4:
                        durationMs = (Long) composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, durationMs);
                        seen |= 0x10;
                        continue;
                    case 5:
                        phonemes = (List) composite.decodeSerializableElement(descriptor, 5, (DeserializationStrategy) serializers[5].getValue(), phonemes);
                        seen |= 0x20;
                        continue;
                    case 6:
                        syllables = (List) composite.decodeSerializableElement(descriptor, 6, (DeserializationStrategy) serializers[6].getValue(), syllables);
                        seen |= 0x40;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // The values travel together with seen, so the constructor rather than this loop
            // chooses between a decoded value and a default. A word that stays null here has its
            // bit clear and takes the missing-field path.
            return new PronunciationWordDto(seen, word, accuracy, errorType, offsetMs, durationMs, phonemes,
                    syllables);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PronunciationWordDto dto) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] serializers = PronunciationWordDto.childSerializers;
            String word = dto.word;
            List syllables = dto.syllables;
            List phonemes = dto.phonemes;
            Long durationMs = dto.durationMs;
            Long offsetMs = dto.offsetMs;
            String errorType = dto.errorType;
            double accuracy = dto.accuracy;
            composite.encodeStringElement(descriptor, 0, word);
            // An element is written when the format asks to encode defaults or when the value
            // differs from the constructor's default. Example: accuracy 0.0 with defaults off is
            // left out, and reading it back gives 0.0 again.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || Double.compare(accuracy, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 1, accuracy);
            }
            // The string "None" is skipped for the same reason: the constructor restores it when
            // error_type is absent.
            if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(errorType, "None")) {
                composite.encodeStringElement(descriptor, 2, errorType);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || offsetMs != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, offsetMs);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || durationMs != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, durationMs);
            }
            boolean encodeDefaults = composite.shouldEncodeElementDefault(descriptor, 5);
            // Compared by equals, so any empty list, not only this instance, counts as the default
            // and is skipped.
            List emptyList = CollectionsKt.emptyList();
            if (encodeDefaults || !Intrinsics.areEqual(phonemes, emptyList)) {
                composite.encodeSerializableElement(descriptor, 5, (SerializationStrategy) serializers[5].getValue(), phonemes);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(syllables, emptyList)) {
                composite.encodeSerializableElement(descriptor, 6, (SerializationStrategy) serializers[6].getValue(), syllables);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * The entry point for callers that need this type's serializer, for example to pass it to
         * a format's encode or decode call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
