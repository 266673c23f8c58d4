package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ComposerSetters;
import unnamed.CoroutineErrors;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.Serializable2;
import unnamed.er0;
import unnamed.fr0;

/**
 * syllable is required; accuracy is optional with default 0.0.
 */
@Serializable2
public final class PronunciationSyllableDto {

    public static final Companion Companion = new Companion();

    public final String syllable;

    public final double accuracy;

    // Used by the generated serializer; syllable is required, accuracy defaults to 0.0.
    public PronunciationSyllableDto(int seen,
                                    String syllable,
                                    double accuracy) {
        if (1 != (seen & 1)) {
            ComposerSetters.throwMissingFields(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.syllable = syllable;
        // An absent accuracy and a received 0.0 produce the same object, so the two cannot be told
        // apart afterwards.
        if ((seen & 2) == 0) {
            this.accuracy = 0.0;
        } else {
            this.accuracy = accuracy;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PronunciationSyllableDto)) return false;
        PronunciationSyllableDto that = (PronunciationSyllableDto) other;
        if (!Equality.areEqual(this.syllable, that.syllable)) return false;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0. This matches
        // Double.hashCode, keeping equal objects' hashes equal.
        if (Double.compare(this.accuracy, that.accuracy) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = syllable.hashCode();
        result = 31 * result + Double.hashCode(accuracy);
        return result;
    }

    @Override
    public String toString() {
        return "PronunciationSyllableDto(syllable=" + syllable + ", accuracy=" + accuracy + ")";
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<PronunciationSyllableDto> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor g = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.PronunciationSyllableDto", INSTANCE, 2);
            g.addElement("syllable", false);
            g.addElement("accuracy", true);
            descriptor = g;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] arr = new KSerializer[2];
            arr[0] = StringSerializer.INSTANCE;
            arr[1] = DoubleSerializer.INSTANCE;
            return arr;
        }

        @Override
        public PronunciationSyllableDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            er0 input = decoder.c(desc);
            String syllable = null;
            // 0.0 is only a placeholder. The constructor decides from bit 2, not from this value.
            double accuracy = 0.0;
            int n = 0;
            boolean more = true;
            while (more) {
                int idx = input.w(desc);
                if (idx == -1) {
                    more = false;
                } else if (idx == 0) {
                    syllable = input.t(desc, 0);
                    n |= 1;
                } else if (idx == 1) {
                    accuracy = input.y(desc, 1);
                    n |= 2;
                } else {
                    CoroutineErrors.throwUnknownField(idx);
                    return null;
                }
            }
            input.b(desc);
            return new PronunciationSyllableDto(n, syllable, accuracy);
        }

        @Override
        public void serialize(Encoder encoder, PronunciationSyllableDto self) {
            SerialDescriptor desc = descriptor;
            fr0 output = encoder.c(desc);
            String s = self.syllable;
            double d = self.accuracy;
            // syllable is written unconditionally because the reader rejects a payload without it.
            output.r(desc, 0, s);
            // Only +0.0 is skipped. Double.compare(-0.0, 0.0) is -1 and NaN compares unequal, so
            // both of those are still written.
            if (output.D(desc) || Double.compare(d, 0.0) != 0) {
                output.z(desc, 1, d);
            }
            output.b(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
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
