/*
 * Holds a start and an end month-and-day as four ints and converts them through
 * kotlinx.serialization. Unlike optional-field DTOs, every element is required: serialize always
 * writes all four in index order, and deserialize records each decoded element as a bit in a seen
 * mask. The synthetic constructor rejects the object unless all four bits are set, so a missing
 * key makes decoding fail instead of turning into 0.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Week date range; all fields are required.
 */
@Serializable
public final class WeekRangeDto {
    /**
     * No range check is made on any of the four values, so any int the input carries is stored as
     * is.
     */
    public final int startMonth;
    public final int startDay;
    public final int endMonth;

    /**
     * Stateless singleton returned by Companion.serializer(). Indexes 0 to 3 map to start_month,
     * start_day, end_month and end_day, and to bits 1, 2, 4 and 8 of seen.
     */
    public static final class $serializer implements GeneratedSerializer<WeekRangeDto> {
        public static final WeekRangeDto.$serializer INSTANCE = new WeekRangeDto.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The 4 is the element count. Every addElement passes false, which makes each key
            // required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.WeekRangeDto", INSTANCE, 4);
            generatedDescriptor.addElement("start_month", false);
            generatedDescriptor.addElement("start_day", false);
            generatedDescriptor.addElement("end_month", false);
            generatedDescriptor.addElement("end_day", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, WeekRangeDto value) {
            // No default check is needed here, because required elements are written even when
            // they are 0.
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeIntElement(descriptor, 0, value.startMonth);
            output.encodeIntElement(descriptor, 1, value.startDay);
            output.encodeIntElement(descriptor, 2, value.endMonth);
            output.encodeIntElement(descriptor, 3, value.endDay);
            output.endStructure(descriptor);
        }

        @Override
        public WeekRangeDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // These zeros are placeholders only. The constructor throws before storing them if
            // their bit is unset.
            int startMonth = 0;
            int startDay = 0;
            int endMonth = 0;
            int endDay = 0;
            int seen = 0;
            boolean more = true;
            while (more) {
                int index = input.decodeElementIndex(descriptor);
                // -1 ends the loop and an index above 3 throws UnknownFieldException. A repeated
                // key overwrites the earlier value and sets the same bit again.
                switch (index) {
                    case -1:
                        more = false;
                        break;
                    case 0:
                        startMonth = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        startDay = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        endMonth = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        endDay = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new WeekRangeDto(seen, startMonth, startDay, endMonth, endDay);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // There is one int serializer for each of the four elements, in descriptor order.
            KSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
    public final int endDay;

    public static final WeekRangeDto.Companion Companion = new WeekRangeDto.Companion();

    /**
     * Value equality over all four ints, consistent with hashCode below.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WeekRangeDto) {
                if (this.startMonth != ((WeekRangeDto) other).startMonth) {
                    return false;
                } else if (this.startDay != ((WeekRangeDto) other).startDay) {
                    return false;
                } else if (this.endMonth != ((WeekRangeDto) other).endMonth) {
                    return false;
                } else if (this.endDay != ((WeekRangeDto) other).endDay) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Example: 1, 2, 1, 8 gives ((1 * 31 + 2) * 31 + 1) * 31 + 8 = 31752.
        int result = Integer.hashCode(this.startMonth);
        result = result * 31 + Integer.hashCode(this.startDay);
        result = result * 31 + Integer.hashCode(this.endMonth);
        result = result * 31 + Integer.hashCode(this.endDay);
        return result;
    }

    public String toString() {
        return "WeekRangeDto(startMonth=" + this.startMonth + ", startDay=" + this.startDay + ", endMonth=" + this.endMonth + ", endDay=" + this.endDay + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return WeekRangeDto.$serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor; all four bits of {@code seen} must be set.
     */
    public WeekRangeDto(int seen, int startMonth, int startDay, int endMonth, int endDay) {
        // 0xf masks the four element bits. Example: input lacking end_day leaves seen at 7, so 7
        // != 15 and the helper throws a missing-field exception built from the descriptor's
        // element names.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }
}
