package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

import unnamed.ComposerSetters;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.Serializable2;

/**
 * Week date range; all fields are required.
 */
@Serializable2
public final class WeekRangeDto {
    /**
     * All four fields are plain ints stored as decoded with no default values, so every one must
     * appear in the input.
     */
    public final int startMonth;
    public final int startDay;
    public final int endMonth;

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<WeekRangeDto> {
        public static final WeekRangeDto.$serializer INSTANCE = new WeekRangeDto.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes indices 0 to 3, which are used in serialize, the deserialize
            // switch and the seen bits. The names are the keys used on the wire.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.WeekRangeDto", INSTANCE, 4);
            generatedDescriptor.k("start_month", false);
            generatedDescriptor.k("start_day", false);
            generatedDescriptor.k("end_month", false);
            generatedDescriptor.k("end_day", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, WeekRangeDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.c(descriptor);
            // No field has a default, so all four are written every time, in index order.
            output.m(0, value.startMonth, descriptor);
            output.m(1, value.startDay, descriptor);
            output.m(2, value.endMonth, descriptor);
            output.m(3, value.endDay, descriptor);
            output.b(descriptor);
        }

        @Override
        public WeekRangeDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.c(descriptor);
            int startMonth = 0;
            int startDay = 0;
            int endMonth = 0;
            int endDay = 0;
            // Bit n of seen marks element n, so a complete input yields 1 | 2 | 4 | 8 = 15.
            int seen = 0;
            boolean more = true;
            while (more) {
                int index = input.w(descriptor);
                switch (index) {
                    // Index -1 ends the loop. Any index above 3 takes the error path.
                    case -1:
                        more = false;
                        break;
                    case 0:
                        startMonth = input.m(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        startDay = input.m(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        endMonth = input.m(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        endDay = input.m(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        CoroutineErrors.e(index);
                        return null;
                }
            }
            input.b(descriptor);
            return new WeekRangeDto(seen, startMonth, startDay, endMonth, endDay);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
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

    /**
     * The fields are combined with multiplier 31 in the same order equals compares them, so equal
     * ranges hash alike.
     */
    public int hashCode() {
        int hash = Integer.hashCode(this.startMonth) * 31;
        hash = HashUtils.d(this.startDay, hash, 31);
        hash = HashUtils.d(this.endMonth, hash, 31);
        return Integer.hashCode(this.endDay) + hash;
    }

    public String toString() {
        return HashUtils.o(this.startMonth, this.startDay, "WeekRangeDto(startMonth=", ", startDay=", ", endMonth=").append(this.endMonth).append(", endDay=")
                .append(this.endDay).append(")").toString();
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
        // Only the low four bits are checked. If end_day is missing, seen is 7, which differs from
        // 15, so construction fails before any field is assigned.
        if (15 != (seen & 0xf)) {
            ComposerSetters.e0(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }
}
