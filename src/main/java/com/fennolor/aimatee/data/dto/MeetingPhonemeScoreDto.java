/*
 * Holds one phoneme with its accuracy score and maps it to and from kotlinx.serialization formats;
 * it is the element type of the phoneme list in MeetingMispronouncedWordDto. Its $serializer
 * decodes both elements in any order into locals and records which ones it saw in a bit mask. The
 * mask constructor then fills any unseen field with its default. Encoding leaves out fields still
 * at their default unless the encoder asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class MeetingPhonemeScoreDto {
    public static final Companion Companion = new Companion();

    public final String phoneme;
    public final double accuracy;

    // Fields whose bit is not set in the mask take their default value.
    public MeetingPhonemeScoreDto(int mask1, String phoneme, double accuracy) {
        // Bit 1 is phoneme, bit 2 accuracy; e.g. input holding only accuracy 0.75 gives mask 2, so
        // phoneme becomes "" and accuracy 0.75.
        this.phoneme = (mask1 & 1) == 0 ? "" : phoneme;
        if ((mask1 & 2) == 0) this.accuracy = 0.0;
        else this.accuracy = accuracy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeetingPhonemeScoreDto)) return false;
        MeetingPhonemeScoreDto that = (MeetingPhonemeScoreDto) other;
        if (!Intrinsics.areEqual(this.phoneme, that.phoneme)) return false;
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, in step with
        // Double.hashCode.
        return Double.compare(this.accuracy, that.accuracy) == 0;
    }

    @Override
    public final int hashCode() {
        // Yields 31 * phoneme hash + accuracy hash, combining the fields in the same order equals
        // compares them.
        int result = phoneme.hashCode();
        return Double.hashCode(accuracy) + (result * 31);
    }

    @Override
    public final String toString() {
        return "MeetingPhonemeScoreDto(phoneme=" + this.phoneme + ", accuracy=" + this.accuracy + ")";
    }

    public static final class $serializer implements GeneratedSerializer<MeetingPhonemeScoreDto> {
        private static final SerialDescriptor descriptor;
        /**
         * Assigned before the static block runs, so the descriptor is built with the finished
         * singleton.
         */
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingPhonemeScoreDto", INSTANCE, 2);
            // Both elements are marked optional, which is why the mask constructor supplies
            // defaults instead of failing on absent input.
            generatedDescriptor.addElement("phoneme", true);
            generatedDescriptor.addElement("accuracy", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match element indices 0 and 1; neither serializer is wrapped as nullable.
            return new KSerializer[] { StringSerializer.INSTANCE, DoubleSerializer.INSTANCE };
        }

        @Override
        public final MeetingPhonemeScoreDto deserialize(Decoder decoder) {
            boolean decoding = true;
            int bitMask = 0;
            double accuracy = 0.0;
            String phoneme = null;

            // getClass() throws NullPointerException on a null decoder before anything is read.
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

            while (decoding) {
                // -1 ends the loop once no elements remain; any index other than 0 or 1 throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        phoneme = compositeDecoder.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        accuracy = compositeDecoder.decodeDoubleElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Closes the structure opened above; only then is the object built from the collected
            // values and mask.
            compositeDecoder.endStructure(descriptor);
            return new MeetingPhonemeScoreDto(bitMask, phoneme, accuracy);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MeetingPhonemeScoreDto value) {
            encoder.getClass();
            value.getClass();
            double accuracy = value.accuracy;
            String phoneme = value.phoneme;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

            // Default values are written only when the encoder asks for them.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(phoneme, "")) {
                compositeEncoder.encodeStringElement(descriptor, 0, phoneme);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || Double.compare(accuracy, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 1, accuracy);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, since the class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same singleton on every call, so its descriptor is shared.
            return $serializer.INSTANCE;
        }
    }
}
