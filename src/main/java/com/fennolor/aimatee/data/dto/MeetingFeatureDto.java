/*
 * Immutable value made of three slot counters, two flags and seven nullable second counts,
 * converted to and from kotlinx.serialization formats by the nested $serializer singleton. On
 * output, a field is written only when it differs from its default (0, false or null) or the
 * encoder asks for defaults. On input, any subset of the twelve fields may arrive. Each one read
 * sets one bit of an int mask, and the bitmask constructor fills every unset field with its
 * default. equals and hashCode compare all twelve fields, with null-safe handling for the Integer
 * ones.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class MeetingFeatureDto {
    /**
     * The three slot counters are plain ints that default to 0, so a missing key and an explicit 0
     * give the same value.
     */
    public final int poolCapSlots;

    public final int poolUsedSlots;

    public final int topUpRemainingSlots;

    /**
     * Both flags default to false when absent, and serialize only writes them when they are true.
     */
    public final boolean locked;

    public final boolean metered;

    /**
     * The seven second counts are nullable. null results both from a missing key and from an
     * explicit null, and serialize omits null unless defaults are forced.
     */
    public final Integer poolCapSeconds;

    public final Integer poolUsedSeconds;

    public final Integer topUpRemainingSeconds;

    public final Integer availableSeconds;

    public final Integer minStartSeconds;

    public final Integer maxMeetingSeconds;

    public final Integer topUpUnitSeconds;

    /**
     * Companion.serializer returns the shared $serializer.INSTANCE, the entry point
     * kotlinx.serialization callers use for this type.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingFeatureDto.$serializer.INSTANCE;
        }
    }

    // Fields whose bit is not set in "seen" take their default value.
    public MeetingFeatureDto(int seen, int poolCapSlots, int poolUsedSlots, int topUpRemainingSlots, boolean locked, boolean metered, Integer poolCapSeconds, Integer poolUsedSeconds, Integer topUpRemainingSeconds, Integer availableSeconds, Integer minStartSeconds, Integer maxMeetingSeconds, Integer topUpUnitSeconds) {
        super();
        // Field i is tied to bit 1 << i, so bits 1, 2, 4, 8 and 16 cover the counters and flags,
        // and 32 through 2048 cover the second counts. For example, input holding only "locked"
        // and "available_seconds" yields seen = 8 | 256 = 264. Only those two fields keep their
        // decoded values; the other ints become 0, metered becomes false and the other Integers
        // become null.
        if ((seen & 1) == 0) {
            poolCapSlots = 0;
        }

        this.poolCapSlots = poolCapSlots;
        if ((seen & 2) == 0) {
            poolUsedSlots = 0;
        }

        this.poolUsedSlots = poolUsedSlots;
        if ((seen & 4) == 0) {
            topUpRemainingSlots = 0;
        }

        this.topUpRemainingSlots = topUpRemainingSlots;
        if ((seen & 8) == 0) {
            locked = false;
        }

        this.locked = locked;
        if ((seen & 16) == 0) {
            metered = false;
        }

        this.metered = metered;
        // From here on the defaults are null rather than 0. An absent second count therefore stays
        // distinguishable from a received 0.
        if ((seen & 32) == 0) {
            poolCapSeconds = null;
        }

        this.poolCapSeconds = poolCapSeconds;
        if ((seen & 64) == 0) {
            poolUsedSeconds = null;
        }

        this.poolUsedSeconds = poolUsedSeconds;
        if ((seen & 128) == 0) {
            topUpRemainingSeconds = null;
        }

        this.topUpRemainingSeconds = topUpRemainingSeconds;
        if ((seen & 256) == 0) {
            availableSeconds = null;
        }

        this.availableSeconds = availableSeconds;
        if ((seen & 512) == 0) {
            minStartSeconds = null;
        }

        this.minStartSeconds = minStartSeconds;
        if ((seen & 1024) == 0) {
            maxMeetingSeconds = null;
        }

        this.maxMeetingSeconds = maxMeetingSeconds;
        if ((seen & 2048) == 0) {
            topUpUnitSeconds = null;
        }

        this.topUpUnitSeconds = topUpUnitSeconds;
    }

    @Override
    public final String toString() {
        return "MeetingFeatureDto(poolCapSlots=" + this.poolCapSlots + ", poolUsedSlots=" + this.poolUsedSlots + ", topUpRemainingSlots=" + this.topUpRemainingSlots + ", locked=" + this.locked + ", metered=" + this.metered + ", poolCapSeconds=" + this.poolCapSeconds + ", poolUsedSeconds=" + this.poolUsedSeconds + ", topUpRemainingSeconds=" + this.topUpRemainingSeconds + ", availableSeconds=" + this.availableSeconds + ", minStartSeconds=" + this.minStartSeconds + ", maxMeetingSeconds=" + this.maxMeetingSeconds + ", topUpUnitSeconds=" + this.topUpUnitSeconds + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Objects.hashCode gives 0 for a
        // null Integer, so two values that differ only by null versus a received 0 can still
        // collide, but equals keeps them apart.
        int result = Integer.hashCode(this.poolCapSlots);
        result = result * 31 + Integer.hashCode(this.poolUsedSlots);
        result = result * 31 + Integer.hashCode(this.topUpRemainingSlots);
        result = result * 31 + Boolean.hashCode(this.locked);
        result = result * 31 + Boolean.hashCode(this.metered);
        result = result * 31 + Objects.hashCode(this.poolCapSeconds);
        result = result * 31 + Objects.hashCode(this.poolUsedSeconds);
        result = result * 31 + Objects.hashCode(this.topUpRemainingSeconds);
        result = result * 31 + Objects.hashCode(this.availableSeconds);
        result = result * 31 + Objects.hashCode(this.minStartSeconds);
        result = result * 31 + Objects.hashCode(this.maxMeetingSeconds);
        result = result * 31 + Objects.hashCode(this.topUpUnitSeconds);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingFeatureDto)) {
            return false;
        }
        MeetingFeatureDto that = (MeetingFeatureDto) other;
        // Intrinsics.areEqual is a null-safe equals, so two null second counts match, while null
        // and 0 do not.
        return this.poolCapSlots == that.poolCapSlots && this.poolUsedSlots == that.poolUsedSlots && this.topUpRemainingSlots == that.topUpRemainingSlots && this.locked == that.locked && this.metered == that.metered && Intrinsics.areEqual(this.poolCapSeconds, that.poolCapSeconds) && Intrinsics.areEqual(this.poolUsedSeconds, that.poolUsedSeconds) && Intrinsics.areEqual(this.topUpRemainingSeconds, that.topUpRemainingSeconds) && Intrinsics.areEqual(this.availableSeconds, that.availableSeconds) && Intrinsics.areEqual(this.minStartSeconds, that.minStartSeconds) && Intrinsics.areEqual(this.maxMeetingSeconds, that.maxMeetingSeconds) && Intrinsics.areEqual(this.topUpUnitSeconds, that.topUpUnitSeconds);
    }

    public static final class $serializer implements GeneratedSerializer<MeetingFeatureDto> {
        public static final $serializer INSTANCE;

        /**
         * Holds the twelve wire names in element index order 0 to 11. The integers passed to every
         * encode and decode call, and the array order in childSerializers, must follow this order.
         */
        private static final SerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, MeetingFeatureDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Each int is written only when it is non-zero or defaults are forced, so a value of
            // all zeros encodes as an empty structure.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.poolCapSlots != 0) {
                output.encodeIntElement(descriptor, 0, value.poolCapSlots);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || value.poolUsedSlots != 0) {
                output.encodeIntElement(descriptor, 1, value.poolUsedSlots);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || value.topUpRemainingSlots != 0) {
                output.encodeIntElement(descriptor, 2, value.topUpRemainingSlots);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || value.locked) {
                output.encodeBooleanElement(descriptor, 3, value.locked);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || value.metered) {
                output.encodeBooleanElement(descriptor, 4, value.metered);
            }

            // Second counts go through encodeNullableSerializableElement with IntSerializer. This
            // lets a forced default write an explicit null, where a primitive int encoder could
            // not.
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.poolCapSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.poolCapSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor, 6) || value.poolUsedSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, value.poolUsedSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor, 7) || value.topUpRemainingSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, value.topUpRemainingSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor, 8) || value.availableSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, value.availableSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor, 9) || value.minStartSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, value.minStartSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor, 10) || value.maxMeetingSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, value.maxMeetingSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor, 11) || value.topUpUnitSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, value.topUpUnitSeconds);
            }

            output.endStructure(descriptor);
        }

        @Override
        public final MeetingFeatureDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Locals start at the same defaults the constructor would apply. The constructor still
            // decides the final value from the seen bits, not from these initial values.
            Integer poolCapSeconds = null;
            Integer poolUsedSeconds = null;
            Integer topUpRemainingSeconds = null;
            Integer availableSeconds = null;
            Integer minStartSeconds = null;
            Integer maxMeetingSeconds = null;
            Integer topUpUnitSeconds = null;
            int poolCapSlots = 0;
            int poolUsedSlots = 0;
            int topUpRemainingSlots = 0;
            boolean locked = false;
            boolean metered = false;
            int seen = 0;
            boolean reading = true;

            while (reading) {
                // decodeElementIndex returns -1 when the structure has no more elements. A key
                // that appears twice re-enters its case and overwrites the earlier value; the bit
                // is already set, so nothing else changes.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        poolCapSlots = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        poolUsedSlots = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        topUpRemainingSlots = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        locked = input.decodeBooleanElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        metered = input.decodeBooleanElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        // The current local value is passed as the previous value for this
                        // element. After the cast, an explicit null in the input leaves the local
                        // at null.
                        poolCapSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, poolCapSeconds);
                        seen |= 32;
                        break;
                    case 6:
                        poolUsedSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, poolUsedSeconds);
                        seen |= 64;
                        break;
                    case 7:
                        topUpRemainingSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, topUpRemainingSeconds);
                        seen |= 128;
                        break;
                    case 8:
                        availableSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, availableSeconds);
                        seen |= 256;
                        break;
                    case 9:
                        minStartSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, minStartSeconds);
                        seen |= 512;
                        break;
                    case 10:
                        maxMeetingSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, maxMeetingSeconds);
                        seen |= 1024;
                        break;
                    case 11:
                        topUpUnitSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, topUpUnitSeconds);
                        seen |= 2048;
                        break;
                    default:
                        // An index beyond 11 aborts decoding with UnknownFieldException. Whether
                        // unknown keys reach this point depends on the format's configuration.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The constructor's parameter order differs from these locals' declaration order, so
            // any new field must be slotted in at its element index in both places.
            return new MeetingFeatureDto(seen, poolCapSlots, poolUsedSlots, topUpRemainingSlots, locked, metered, poolCapSeconds, poolUsedSeconds, topUpRemainingSeconds, availableSeconds, minStartSeconds, maxMeetingSeconds, topUpUnitSeconds);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
            super();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // A single IntSerializer instance serves the three slot counters, while each second
            // count gets its own nullable wrapper.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer poolCapSecondsSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer poolUsedSecondsSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer topUpRemainingSecondsSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer availableSecondsSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer minStartSecondsSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer maxMeetingSecondsSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer topUpUnitSecondsSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            // Array position equals element index: 0 to 2 are the slot ints, 3 and 4 are the
            // flags, and 5 to 11 are the nullable second counts.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, poolCapSecondsSerializer, poolUsedSecondsSerializer, topUpRemainingSecondsSerializer, availableSecondsSerializer, minStartSecondsSerializer, maxMeetingSecondsSerializer, topUpUnitSecondsSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The 12 passed here is the element count; it must equal the number of addElement
            // calls that follow.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingFeatureDto", instance, 12);
            serialDescriptor.addElement("pool_cap_slots", true);
            serialDescriptor.addElement("pool_used_slots", true);
            // The wire keys use the prefix "topup_", not "top_up_", so they do not mirror the
            // camel-case field names letter for letter.
            serialDescriptor.addElement("topup_remaining_slots", true);
            serialDescriptor.addElement("locked", true);
            serialDescriptor.addElement("metered", true);
            // Every element is registered as optional (true), so input missing any key, or all of
            // them, still decodes.
            serialDescriptor.addElement("pool_cap_seconds", true);
            serialDescriptor.addElement("pool_used_seconds", true);
            serialDescriptor.addElement("topup_remaining_seconds", true);
            serialDescriptor.addElement("available_seconds", true);
            serialDescriptor.addElement("min_start_seconds", true);
            serialDescriptor.addElement("max_meeting_seconds", true);
            serialDescriptor.addElement("topup_unit_seconds", true);
            descriptor = serialDescriptor;
        }
    }
}
