/*
 * Carries one activity record, a date string, an active flag and an optional count, together with
 * its kotlinx.serialization support. Every element is optional: the nested $serializer reads keys
 * in any order and records which arrived in a bitmask. The constructor then fills each missing one
 * with its default ("", false or null). When writing, an element equal to its default is left out
 * unless the format asks for defaults, so a record holding only defaults encodes to an empty
 * structure and decodes back to an equal object.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class ActivityDayDto {
    public final boolean active;

    /**
     * Null means no count was supplied; it is also the value when the key is absent.
     */
    public final Integer count;

    public final String date;

    public static final Companion Companion = new Companion();

    @Override
    public final String toString() {
        return "ActivityDayDto(date=" + this.date + ", active=" + this.active + ", count=" + this.count + ")";
    }

    @Override
    public final int hashCode() {
        // Combines date, active and count with multiplier 31; a null count adds 0, matching the
        // null-aware comparison in equals.
        return (((this.date.hashCode() * 31) + Boolean.hashCode(this.active)) * 31) + (this.count == null ? 0 : this.count.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityDayDto)) {
            return false;
        }
        ActivityDayDto activityDayDto = (ActivityDayDto) other;
        // Compares all three fields; count goes through areEqual because it may be null.
        return Intrinsics.areEqual(this.date, activityDayDto.date) && this.active == activityDayDto.active && Intrinsics.areEqual(this.count, activityDayDto.count);
    }

    /**
     * Deserialization constructor; missing fields take their defaults.
     */
    public ActivityDayDto(int seen, Integer count, String date, boolean active) {
        // Each bit stands for one descriptor index: 1 for date, 2 for active, 4 for count; input
        // holding only active=true gives seen == 2, so date becomes "" and count null.
        if ((seen & 1) == 0) {
            this.date = "";
        } else {
            this.date = date;
        }
        if ((seen & 2) == 0) {
            // The default is written out here because the passed-in active is a plain boolean and
            // cannot signal absence.
            this.active = false;
        } else {
            this.active = active;
        }
        if ((seen & 4) == 0) {
            this.count = null;
        } else {
            this.count = count;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ActivityDayDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // All three elements are added with the optional flag true, so no missing-field check
            // is needed in the constructor.
            PluginGeneratedSerialDescriptor pluginClassDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ActivityDayDto", serializer, 3);
            pluginClassDescriptor.addElement("date", true);
            pluginClassDescriptor.addElement("active", true);
            pluginClassDescriptor.addElement("count", true);
            descriptor = pluginClassDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must follow the descriptor indices; count uses a nullable Int serializer
            // because the field may be null.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final ActivityDayDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder cmpositeDecoder = decoder.beginStructure(descriptor2);
            String date = null;
            Integer count = null;
            // Starts false, like the field default, though the constructor decides by the seen bit
            // rather than by this value.
            boolean active = false;
            boolean decoding = true;
            int seen = 0;
            while (decoding) {
                int index = cmpositeDecoder.decodeElementIndex(descriptor2);
                // -1 from decodeElementIndex means no elements remain, which ends the loop.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    date = cmpositeDecoder.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (index == 1) {
                    active = cmpositeDecoder.decodeBooleanElement(descriptor2, 1);
                    seen |= 2;
                } else if (index != 2) {
                    // An index outside 0..2 is unknown to this descriptor and aborts decoding.
                    throw new UnknownFieldException(index);
                } else {
                    // The count read so far is passed as the previous value and is replaced by the
                    // decoded one, which may be null.
                    count = (Integer) cmpositeDecoder.decodeNullableSerializableElement(descriptor2, 2, IntSerializer.INSTANCE, count);
                    seen |= 4;
                }
            }
            cmpositeDecoder.endStructure(descriptor2);
            return new ActivityDayDto(seen, count, date, active);
        }

        @Override
        public final void serialize(Encoder encoder, ActivityDayDto value) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // date is written only when it differs from "" or the format encodes defaults; a
            // record with date "", active false and count null therefore produces no elements by
            // default.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.date, "")) {
                output.encodeStringElement(serialDesc, 0, value.date);
            }
            // active is skipped when false unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.active) {
                output.encodeBooleanElement(serialDesc, 1, value.active);
            }
            // count is skipped when null unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.count != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, value.count);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ActivityDayDto.$serializer.INSTANCE;
        }
    }
}
