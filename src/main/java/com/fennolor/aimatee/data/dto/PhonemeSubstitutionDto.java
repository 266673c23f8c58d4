package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PhonemeSubstitutionDto {
    public static final Companion Companion = new Companion();
    public final String heard;
    public final int count;

    // bit n of seen marks the n-th property as present in the decoded input
    public PhonemeSubstitutionDto(int seen, String heard, int count) {
        // heard is never null from decoding: an absent key gives "", and a present key goes
        // through decodeStringElement, which returns a non-null String.
        this.heard = (seen & 1) == 0 ? "" : heard;
        // For input with only heard, seen is 1, so count becomes 0.
        if ((seen & 2) == 0) {
            this.count = 0;
            return;
        }
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhonemeSubstitutionDto)) {
            return false;
        }
        PhonemeSubstitutionDto dto = (PhonemeSubstitutionDto) other;
        if (!Intrinsics.areEqual(heard, dto.heard)) {
            return false;
        }
        return count == dto.count;
    }

    @Override
    public final int hashCode() {
        // Calls heard.hashCode() directly, relying on heard being non-null; equals compares the
        // same two fields.
        int result = heard.hashCode() * 31;
        return Integer.hashCode(count) + result;
    }

    @Override
    public final String toString() {
        return "PhonemeSubstitutionDto(heard=" + this.heard + ", count=" + this.count + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PhonemeSubstitutionDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PhonemeSubstitutionDto", INSTANCE, 2);
            generatedDescriptor.addElement("heard", true);
            generatedDescriptor.addElement("count", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // heard uses the plain, non-nullable string serializer, unlike status in
            // PhonemeStatsDto, which is wrapped to accept null.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final PhonemeSubstitutionDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int decoding = 1;
            int seen = 0;
            int count = 0;
            String heard = null;

            // Reads keys in any order until decodeElementIndex returns -1; a repeated key
            // overwrites the earlier value.
            while (decoding != 0) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = 0;
                        continue;
                    case 0:
                        heard = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        count = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    default:
                        // Any index other than 0 or 1 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new PhonemeSubstitutionDto(seen, heard, count);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PhonemeSubstitutionDto value) {
            int count = value.count;
            String heard = value.heard;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // An entry with heard "" and count 0 writes an empty object unless defaults are
            // requested, and that empty object decodes back to the same values.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(heard, "")) {
                output.encodeStringElement(descriptor, 0, heard);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || count != 0) {
                output.encodeIntElement(descriptor, 1, count);
            }

            output.endStructure(descriptor);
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
