/*
 * Holds one syllable and its accuracy score and converts it to and from the serial format through
 * the nested $serializer singleton that Companion.serializer() returns. syllable is required;
 * accuracy is optional with a default of 0.0. deserialize records the elements it saw as mask
 * bits. The mask-taking constructor throws if bit 1 is missing and otherwise uses 0.0 for an
 * absent accuracy. serialize always writes syllable, and writes accuracy only when it differs from
 * 0.0 or the encoder asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class PronunciationSyllableDto {

    public static final Companion Companion = new Companion();

    public final String syllable;

    public final double accuracy;

    // Used by the generated serializer; syllable is required, accuracy defaults to 0.0.
    public PronunciationSyllableDto(int seen,
                                    String syllable,
                                    double accuracy) {
        // seen = 2 (accuracy only) gives 2 & 1 = 0, so the exception reports syllable. seen = 1
        // passes and accuracy is set to 0.0.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.syllable = syllable;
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
        if (!Intrinsics.areEqual(this.syllable, that.syllable)) return false;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with Double.hashCode below.
        if (Double.compare(this.accuracy, that.accuracy) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = syllable.hashCode();
        // Double.hashCode works on the value's bit pattern, so values that Double.compare finds
        // equal hash alike.
        result = 31 * result + Double.hashCode(accuracy);
        return result;
    }

    @Override
    public String toString() {
        return "PronunciationSyllableDto(syllable=" + syllable + ", accuracy=" + accuracy + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PronunciationSyllableDto> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor g = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationSyllableDto", INSTANCE, 2);
            g.addElement("syllable", false);
            // true makes accuracy optional, which pairs with the 0.0 default in the constructor.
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
            CompositeDecoder input = decoder.beginStructure(desc);
            String syllable = null;
            // This starting value is ignored by the constructor unless bit 2 gets set.
            double accuracy = 0.0;
            int n = 0;
            boolean more = true;
            while (more) {
                int idx = input.decodeElementIndex(desc);
                if (idx == -1) {
                    more = false;
                } else if (idx == 0) {
                    syllable = input.decodeStringElement(desc, 0);
                    n |= 1;
                } else if (idx == 1) {
                    // Bit 2 records that accuracy was present, even if its decoded value is 0.0.
                    accuracy = input.decodeDoubleElement(desc, 1);
                    n |= 2;
                } else {
                    // Indices other than 0 and 1 are rejected.
                    throw new UnknownFieldException(idx);
                }
            }
            input.endStructure(desc);
            return new PronunciationSyllableDto(n, syllable, accuracy);
        }

        @Override
        public void serialize(Encoder encoder, PronunciationSyllableDto self) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            String s = self.syllable;
            double d = self.accuracy;
            output.encodeStringElement(desc, 0, s);
            // Double.compare treats -0.0 as different from 0.0, so a negative zero is still
            // written. Only a positive 0.0 is dropped when the encoder does not write defaults,
            // and decoding restores it as the 0.0 default.
            if (output.shouldEncodeElementDefault(desc, 1) || Double.compare(d, 0.0) != 0) {
                output.encodeDoubleElement(desc, 1, d);
            }
            output.endStructure(desc);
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
