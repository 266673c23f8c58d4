/*
 * Holds three integer positions, start, middle and end, and reads and writes them as an object
 * with kotlinx.serialization, where every key is optional and defaults to 0. The no-argument
 * constructor yields all zeros, the mask constructor keeps only the fields whose bits the
 * $serializer set while reading, and serialize skips zero values unless the format asks for
 * defaults, so an all-zero value can be written as an empty object.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PhonemePositionsDto {
    public static final Companion Companion = new Companion();
    /**
     * Fields are declared end, middle, start, but only the serial order start, middle, end sets
     * the element indexes and mask bits: start 1, middle 2, end 4.
     */
    public final int end;
    public final int middle;
    public final int start;

    /**
     * Gives the same object as the mask constructor called with mask 0.
     */
    public PhonemePositionsDto() {
        this.start = 0;
        this.middle = 0;
        this.end = 0;
    }

    // Each bit of mask marks a field present in the input; missing fields default to 0.
    public PhonemePositionsDto(int mask, int start, int middle, int end) {
        // Example: {"middle":5} gives mask 2, so start and end stay 0 and middle becomes 5.
        if ((mask & 1) == 0) {
            this.start = 0;
        } else {
            this.start = start;
        }
        if ((mask & 2) == 0) {
            this.middle = 0;
        } else {
            this.middle = middle;
        }
        if ((mask & 4) == 0) {
            this.end = 0;
        } else {
            this.end = end;
        }
    }

    /**
     * Equality is by the three int values, so any two instances holding equal positions are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhonemePositionsDto)) {
            return false;
        }
        PhonemePositionsDto phonemePositionsDto = (PhonemePositionsDto) other;
        if (this.start != phonemePositionsDto.start) {
            return false;
        }
        if (this.middle != phonemePositionsDto.middle) {
            return false;
        }
        return this.end == phonemePositionsDto.end;
    }

    @Override
    public final int hashCode() {
        // Example: (1, 2, 3) hashes to (1*31+2)*31+3 = 1026, since Integer.hashCode returns the
        // int itself.
        int result = Integer.hashCode(this.start);
        result = result * 31 + Integer.hashCode(this.middle);
        result = result * 31 + Integer.hashCode(this.end);
        return result;
    }

    @Override
    public final String toString() {
        return "PhonemePositionsDto(start=" + this.start + ", middle=" + this.middle + ", end=" + this.end + ")";
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; its descriptor lists start, middle and end as optional elements 0 to 2.
     */
    public static final class $serializer implements GeneratedSerializer<PhonemePositionsDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PhonemePositionsDto", INSTANCE, 3);
            // This element order sets the indexes deserialize branches on and the bits it sets in
            // mask.
            generatedDescriptor.addElement("start", true);
            generatedDescriptor.addElement("middle", true);
            generatedDescriptor.addElement("end", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer, intSerializer};
        }

        @Override
        public final PhonemePositionsDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            int start = 0;
            int middle = 0;
            int end = 0;
            int mask = 0;
            while (decoding) {
                // -1 means the object has ended; indexes 0 to 2 store a value and set bits 1, 2
                // and 4, and any other index throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    start = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    middle = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    end = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    mask |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // An explicit 0 and an absent key give the same object, since both end up 0.
            return new PhonemePositionsDto(mask, start, middle, end);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PhonemePositionsDto value) {
            int end = value.end;
            int middle = value.middle;
            int start = value.start;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
            // Zero values are written only when the format asks for defaults.
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || start != 0) {
                // Example: (0, 4, 0) writes only {"middle":4} when the format skips defaults.
                structureEncoder.encodeIntElement(serialDescriptor, 0, start);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || middle != 0) {
                structureEncoder.encodeIntElement(serialDescriptor, 1, middle);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || end != 0) {
                structureEncoder.encodeIntElement(serialDescriptor, 2, end);
            }
            structureEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default, as PhonemePositionsDto has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
