/*
 * Holds four integer counters, shadowing, meeting, call and memo, and converts them to and from a
 * kotlinx.serialization structure. The nested $serializer describes four optional Int elements.
 * Its deserialize collects whichever elements appear into locals plus a presence bitmask, then
 * passes both to the five-argument constructor, which uses 0 for each missing one. Its serialize
 * works the other way and skips any counter equal to 0 unless the encoder requests defaults, so a
 * round trip restores the skipped counters as 0. Companion.serializer() returns the single shared
 * $serializer instance.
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
public final class PhonemeSourcesDto {
    /**
     * Static holder, not instance state; its serializer() method hands out the shared
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final int shadowing;
    public final int meeting;
    public final int call;
    public final int memo;

    /**
     * All four counters start at 0, the same values the decoding constructor uses for absent
     * elements, so an empty input decodes equal to an instance built here.
     */
    public PhonemeSourcesDto() {
        this.shadowing = 0;
        this.meeting = 0;
        this.call = 0;
        this.memo = 0;
    }

    // Each bit of seen marks a field that was present in the decoded input; absent ones get their defaults.
    public PhonemeSourcesDto(int seen, int shadowing, int meeting, int call, int memo) {
        // Example: an input carrying only meeting and memo gives seen = 2 | 8 = 10, so shadowing
        // and call become 0 whatever values were passed for them.
        if ((seen & 1) == 0) {
            this.shadowing = 0;
        } else {
            this.shadowing = shadowing;
        }

        if ((seen & 2) == 0) {
            this.meeting = 0;
        } else {
            this.meeting = meeting;
        }

        if ((seen & 4) == 0) {
            this.call = 0;
        } else {
            this.call = call;
        }

        if ((seen & 8) == 0) {
            this.memo = 0;
        } else {
            this.memo = memo;
        }
    }

    /**
     * Equal only when all four counters match; the same reference short-circuits to true, and null
     * or any other type gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhonemeSourcesDto)) {
            return false;
        } else {
            PhonemeSourcesDto dto = (PhonemeSourcesDto) other;
            if (this.shadowing != dto.shadowing) {
                return false;
            } else if (this.meeting != dto.meeting) {
                return false;
            } else if (this.call != dto.call) {
                return false;
            } else {
                return this.memo == dto.memo;
            }
        }
    }

    /**
     * Folds the counters in declaration order with multiplier 31, which keeps it consistent with
     * equals; for example shadowing=1 with the rest 0 gives ((1*31+0)*31+0)*31+0 = 29791.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.shadowing);
        result = result * 31 + Integer.hashCode(this.meeting);
        result = result * 31 + Integer.hashCode(this.call);
        result = result * 31 + Integer.hashCode(this.memo);
        return result;
    }

    @Override
    public String toString() {
        return "PhonemeSourcesDto(shadowing=" + this.shadowing + ", meeting=" + this.meeting + ", call=" + this.call + ", memo=" + this.memo + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return PhonemeSourcesDto.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless and shared through INSTANCE, which Companion.serializer() returns and
     * PhonemeStatDto uses for its sources element.
     */
    public static final class $serializer implements GeneratedSerializer<PhonemeSourcesDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Element order fixes indices 0 to 3, and those indices are used by deserialize,
            // serialize, childSerializers and the seen bits 1, 2, 4 and 8; the true flag marks
            // each element optional, so input may omit any of them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PhonemeSourcesDto", INSTANCE, 4);
            generatedDescriptor.addElement("shadowing", true);
            generatedDescriptor.addElement("meeting", true);
            generatedDescriptor.addElement("call", true);
            generatedDescriptor.addElement("memo", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // One Int serializer per element, in descriptor order.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer};
        }

        @Override
        public PhonemeSourcesDto deserialize(Decoder decoder) {
            boolean reading = true;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seen = 0;
            int shadowing = 0;
            int meeting = 0;
            int call = 0;
            int memo = 0;

            while (reading) {
                // Reads element indices until -1 marks the end; if an element repeats, the later
                // value overwrites the earlier one and its bit is simply set again.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        shadowing = composite.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        meeting = composite.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        call = composite.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        memo = composite.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        // Any index outside 0 to 3 stops decoding with an exception instead of
                        // being skipped.
                        throw new UnknownFieldException(index);
                }
            }

            // Closes the structure opened by beginStructure before the object is built from the
            // collected locals and mask.
            composite.endStructure(descriptor);
            return new PhonemeSourcesDto(seen, shadowing, meeting, call, memo);
        }

        @Override
        public void serialize(Encoder encoder, PhonemeSourcesDto value) {
            SerialDescriptor descriptor = getDescriptor();
            // Elements are written in index order; when defaults are not requested, an all-zero
            // value produces an empty structure, which deserialize turns back into all zeros.
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Default values are written only when the encoder asks for them.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.shadowing != 0) {
                composite.encodeIntElement(descriptor, 0, value.shadowing);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || value.meeting != 0) {
                composite.encodeIntElement(descriptor, 1, value.meeting);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || value.call != 0) {
                composite.encodeIntElement(descriptor, 2, value.call);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || value.memo != 0) {
                composite.encodeIntElement(descriptor, 3, value.memo);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // This type has no type parameters, so the interface's default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
