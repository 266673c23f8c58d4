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

import unnamed.BuilderUtils;
import unnamed.CoroutineErrors;
import unnamed.HashUtils2;
import unnamed.SerializerProvider;
import unnamed.bb2;
import unnamed.eg1;
import unnamed.er0;
import unnamed.f82;
import unnamed.fr0;
import unnamed.ib0;
import unnamed.k92;
import unnamed.m35;
import unnamed.p35;
import unnamed.ql2;
import unnamed.u81;
import unnamed.x14;
import unnamed.y81;
import unnamed.yi2;

/**
 * Word-level pronunciation result. Only "word" is required in the input; the other six properties
 * fall back to defaults when absent.
 */
@m35
public final class PronunciationWordDto {
    public static final Companion Companion = new Companion();
    /**
     * Only slots 5 and 6 (phonemes, syllables) are filled. The other elements get their
     * serializers directly in childSerializers, deserialize and serialize.
     */
    public static final yi2[] childSerializers;
    public final String word;
    public final double accuracy;
    public final String errorType;
    public final Long offsetMs;
    public final Long durationMs;
    public final List phonemes;
    public final List syllables;

    static {
        SerializerProvider phonemesProvider = new SerializerProvider(0);
        ql2 mode = ql2.PUBLICATION;
        childSerializers = new yi2[]{null, null, null, null, null, f82.K(mode, phonemesProvider),
                f82.K(mode, new SerializerProvider(1))};
    }

    // "seen" is the bit mask of the properties present in the decoded input
    public PronunciationWordDto(int seen, String word, double accuracy, String errorType, Long offsetMs,
            Long durationMs, List phonemes, List syllables) {
        // Bit 0 is "word", the only element declared non-optional. Without it no object is built;
        // throw null guarantees that even if the call above returns.
        if (1 != (seen & 1)) {
            k92.e0(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.word = word;
        if ((seen & 2) == 0) {
            // These defaults (0.0, "None", null, eg1.n) must equal the ones serialize compares
            // against. Otherwise a value skipped on write would read back different.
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
        // Both lists default to the same eg1.n instance.
        int phonemesBit = seen & 0x20;
        eg1 emptyList = eg1.n;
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
        if (!bb2.B0(word, dto.word)) {
            return false;
        }
        // Double.compare counts NaN equal to NaN and 0.0 different from -0.0, unlike ==.
        if (Double.compare(accuracy, dto.accuracy) != 0) {
            return false;
        }
        if (!bb2.B0(errorType, dto.errorType)) {
            return false;
        }
        if (!bb2.B0(offsetMs, dto.offsetMs)) {
            return false;
        }
        if (!bb2.B0(durationMs, dto.durationMs)) {
            return false;
        }
        if (!bb2.B0(phonemes, dto.phonemes)) {
            return false;
        }
        if (!bb2.B0(syllables, dto.syllables)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded as h = h * 31 + fieldHash in declaration order, and a null Long adds
        // 0. A field added to equals must be added here too.
        int wordHash = word.hashCode() * 31;
        int hash = BuilderUtils.hashString(BuilderUtils.hashDouble(accuracy, wordHash, 31), errorType, 31);
        Long offsetMs = this.offsetMs;
        int withOffset = (hash + (offsetMs == null ? 0 : offsetMs.hashCode())) * 31;
        Long durationMs = this.durationMs;
        int withDuration = (withOffset + (durationMs != null ? durationMs.hashCode() : 0)) * 31;
        int withPhonemes = HashUtils2.hashList(this.phonemes, withDuration, 31);
        return syllables.hashCode() + withPhonemes;
    }

    @Override
    public final String toString() {
        return "PronunciationWordDto(word=" + word + ", accuracy=" + accuracy + ", errorType=" + errorType
                + ", offsetMs=" + offsetMs + ", durationMs=" + durationMs + ", phonemes=" + phonemes
                + ", syllables=" + syllables + ")";
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<PronunciationWordDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element indices 0 to 6 must agree with the case numbers in deserialize, the
            // constructor's bit positions (bit = 1 << index, e.g. index 5 is 0x20), and the
            // indices used in serialize and childSerializers. The names are the serialized keys,
            // e.g. "error_type" for errorType, and true marks an element optional.
            x14 descriptorBuilder = new x14("com.fennolor.aimatee.data.dto.PronunciationWordDto", INSTANCE, 7);
            descriptorBuilder.k("word", false);
            descriptorBuilder.k("accuracy", true);
            descriptorBuilder.k("error_type", true);
            descriptorBuilder.k("offset_ms", true);
            descriptorBuilder.k("duration_ms", true);
            descriptorBuilder.k("phonemes", true);
            descriptorBuilder.k("syllables", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            yi2[] serializers = PronunciationWordDto.childSerializers;
            Object[] result = new KSerializer[7];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = DoubleSerializer.INSTANCE;
            result[2] = stringSerializer;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            result[3] = ib0.S(longSerializer);
            result[4] = ib0.S(longSerializer);
            result[5] = serializers[5].getValue();
            result[6] = serializers[6].getValue();
            return (KSerializer[]) result;
        }

        @Override
        public final PronunciationWordDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            er0 composite = decoder.c(descriptor);
            yi2[] serializers = PronunciationWordDto.childSerializers;
            List syllables = null;
            String word = null;
            String errorType = null;
            Long offsetMs = null;
            Long durationMs = null;
            double accuracy = 0.0;
            int seen = 0;
            int reading = 1;
            List phonemes = null;
            while (reading != 0) {
                int index = composite.w(descriptor);
                switch (index) {
                    // Index -1 ends the loop; keys may arrive in any order.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        word = composite.t(descriptor, 0);
                        // Each case sets bit 1 << index so the constructor can tell input values
                        // from defaults. A key seen twice overwrites the earlier value and leaves
                        // the bit set.
                        seen |= 1;
                        continue;
                    case 1:
                        accuracy = composite.y(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        errorType = composite.t(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        offsetMs = (Long) composite.j(descriptor, 3, LongSerializer.INSTANCE, offsetMs);
                        seen |= 8;
                        continue;
                    case 4:
                        durationMs = (Long) composite.j(descriptor, 4, LongSerializer.INSTANCE, durationMs);
                        seen |= 0x10;
                        continue;
                    case 5:
                        phonemes = (List) composite.i(descriptor, 5, (y81) serializers[5].getValue(), phonemes);
                        seen |= 0x20;
                        continue;
                    case 6:
                        syllables = (List) composite.i(descriptor, 6, (y81) serializers[6].getValue(), syllables);
                        seen |= 0x40;
                        continue;
                    default:
                        // Any index outside 0 to 6 goes to CoroutineErrors.throwUnknownField. The
                        // return null runs only if that call returns.
                        CoroutineErrors.throwUnknownField(index);
                        return null;
                }
            }
            composite.b(descriptor);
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
            fr0 composite = encoder.c(descriptor);
            yi2[] serializers = PronunciationWordDto.childSerializers;
            String word = dto.word;
            List syllables = dto.syllables;
            List phonemes = dto.phonemes;
            Long durationMs = dto.durationMs;
            Long offsetMs = dto.offsetMs;
            String errorType = dto.errorType;
            double accuracy = dto.accuracy;
            composite.r(descriptor, 0, word);
            // A property equal to its default is written only when composite.D(descriptor) is
            // true. "word" has no default, so it is always written.
            if (composite.D(descriptor) || Double.compare(accuracy, 0.0) != 0) {
                composite.z(descriptor, 1, accuracy);
            }
            if (composite.D(descriptor) || !bb2.B0(errorType, "None")) {
                composite.r(descriptor, 2, errorType);
            }
            if (composite.D(descriptor) || offsetMs != null) {
                composite.B(descriptor, 3, LongSerializer.INSTANCE, offsetMs);
            }
            if (composite.D(descriptor) || durationMs != null) {
                composite.B(descriptor, 4, LongSerializer.INSTANCE, durationMs);
            }
            boolean encodeDefaults = composite.D(descriptor);
            eg1 emptyList = eg1.n;
            // Compared against eg1.n, the same default the constructor assigns, so an omitted list
            // round-trips.
            if (encodeDefaults || !bb2.B0(phonemes, emptyList)) {
                composite.s(descriptor, 5, (p35) serializers[5].getValue(), phonemes);
            }
            if (composite.D(descriptor) || !bb2.B0(syllables, emptyList)) {
                composite.s(descriptor, 6, (p35) serializers[6].getValue(), syllables);
            }
            composite.b(descriptor);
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
}
