package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

import unnamed.Equality;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.HashUtils;
import unnamed.MeetingRoomComposables;
import unnamed.Serializable2;
import unnamed.HashUtils2;
import unnamed.GeneratedSerializerMarker;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;

/**
 * Serializable value type with twelve optional fields. Slot counts and flags are primitives that
 * default to 0 and false. The seconds fields are boxed and default to null, so an absent seconds
 * key stays distinct from an explicit 0.
 */
@Serializable2
public final class MeetingFeatureDto {
    public final int poolCapSlots;

    public final int poolUsedSlots;

    public final int topUpRemainingSlots;

    public final boolean locked;

    public final boolean metered;

    public final Integer poolCapSeconds;

    public final Integer poolUsedSeconds;

    public final Integer topUpRemainingSeconds;

    public final Integer availableSeconds;

    public final Integer minStartSeconds;

    public final Integer maxMeetingSeconds;

    public final Integer topUpUnitSeconds;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingFeatureDto.$serializer.INSTANCE;
        }
    }

    // Fields whose bit is not set in "seen" take their default value.
    public MeetingFeatureDto(int seen, int poolCapSlots, int poolUsedSlots, int topUpRemainingSlots, boolean locked, boolean metered, Integer poolCapSeconds, Integer poolUsedSeconds, Integer topUpRemainingSeconds, Integer availableSeconds, Integer minStartSeconds, Integer maxMeetingSeconds, Integer topUpUnitSeconds) {
        super();
        // Bit n of seen matches descriptor element n, from 1 (pool_cap_slots) to 2048
        // (topup_unit_seconds). For example, input holding only "pool_cap_slots" and
        // "available_seconds" gives seen = 1 | 256 = 257, and the other ten fields take their
        // defaults.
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
        // From this field on, the default is null rather than 0.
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
        // Fields are mixed in declaration order with multiplier 31. equals compares the same
        // twelve fields, which keeps equal objects at equal hashes.
        int result = Integer.hashCode(this.poolCapSlots) * 31;
        result = HashUtils.mixInt(this.poolUsedSlots, result, 31);
        result = HashUtils2.mixBoolean(HashUtils2.mixBoolean(HashUtils.mixInt(this.topUpRemainingSlots, result, 31), 31, this.locked), 31, this.metered);
        Integer poolCapSeconds = this.poolCapSeconds;
        // A null field adds 0, the same as a boxed 0, so null and 0 hash alike. equals still tells
        // them apart.
        result = (result + (poolCapSeconds == null ? 0 : poolCapSeconds.hashCode())) * 31;
        Integer poolUsedSeconds = this.poolUsedSeconds;
        result = (result + (poolUsedSeconds == null ? 0 : poolUsedSeconds.hashCode())) * 31;
        Integer topUpRemainingSeconds = this.topUpRemainingSeconds;
        result = (result + (topUpRemainingSeconds == null ? 0 : topUpRemainingSeconds.hashCode())) * 31;
        Integer availableSeconds = this.availableSeconds;
        result = (result + (availableSeconds == null ? 0 : availableSeconds.hashCode())) * 31;
        Integer minStartSeconds = this.minStartSeconds;
        result = (result + (minStartSeconds == null ? 0 : minStartSeconds.hashCode())) * 31;
        Integer maxMeetingSeconds = this.maxMeetingSeconds;
        result = (result + (maxMeetingSeconds == null ? 0 : maxMeetingSeconds.hashCode())) * 31;
        Integer topUpUnitSeconds = this.topUpUnitSeconds;
        return result + (topUpUnitSeconds == null ? 0 : topUpUnitSeconds.hashCode());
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
        // Seconds fields go through Equality.areEqual because they may be null. == on the boxed
        // values would compare references.
        return this.poolCapSlots == that.poolCapSlots && this.poolUsedSlots == that.poolUsedSlots && this.topUpRemainingSlots == that.topUpRemainingSlots && this.locked == that.locked && this.metered == that.metered && Equality.areEqual(this.poolCapSeconds, that.poolCapSeconds) && Equality.areEqual(this.poolUsedSeconds, that.poolUsedSeconds) && Equality.areEqual(this.topUpRemainingSeconds, that.topUpRemainingSeconds) && Equality.areEqual(this.availableSeconds, that.availableSeconds) && Equality.areEqual(this.minStartSeconds, that.minStartSeconds) && Equality.areEqual(this.maxMeetingSeconds, that.maxMeetingSeconds) && Equality.areEqual(this.topUpUnitSeconds, that.topUpUnitSeconds);
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<MeetingFeatureDto> {
        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, MeetingFeatureDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Slot counts are skipped when they are 0, so a 0 is written only when defaults are
            // encoded. This encoder call takes the element index first and the descriptor last,
            // unlike the boolean and nullable calls below.
            if (output.shouldEncodeElementDefault(descriptor) || value.poolCapSlots != 0) {
                output.encodeIntElement(0, value.poolCapSlots, descriptor);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.poolUsedSlots != 0) {
                output.encodeIntElement(1, value.poolUsedSlots, descriptor);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.topUpRemainingSlots != 0) {
                output.encodeIntElement(2, value.topUpRemainingSlots, descriptor);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.locked) {
                output.encodeBooleanElement(descriptor, 3, value.locked);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.metered) {
                output.encodeBooleanElement(descriptor, 4, value.metered);
            }

            // Seconds fields are skipped only when null, so an explicit 0 is still written. This
            // keeps 0 and absent apart after a round trip.
            if (output.shouldEncodeElementDefault(descriptor) || value.poolCapSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.poolCapSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.poolUsedSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, value.poolUsedSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.topUpRemainingSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, value.topUpRemainingSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.availableSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, value.availableSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.minStartSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, value.minStartSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.maxMeetingSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, value.maxMeetingSeconds);
            }

            if (output.shouldEncodeElementDefault(descriptor) || value.topUpUnitSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, value.topUpUnitSeconds);
            }

            output.endStructure(descriptor);
        }

        @Override
        public final MeetingFeatureDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // These locals are declared in a different order from the elements. That is harmless
            // because each case is matched by index, not by position. Their starting values never
            // reach an absent field, since the constructor resets any field whose bit is unset.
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
                        // The previous value is passed in. A repeated key is decoded again, and
                        // the later result replaces the earlier one.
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
                        // Indices outside 0 to 11 never reach the constructor.
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                }
            }

            input.endStructure(descriptor);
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
            // One IntSerializer instance backs the three slot counts. Wrapped by
            // MeetingRoomComposables.nullable, it also backs each of the seven seconds fields.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer poolCapSecondsSerializer = MeetingRoomComposables.nullable(intSerializer);
            KSerializer poolUsedSecondsSerializer = MeetingRoomComposables.nullable(intSerializer);
            KSerializer topUpRemainingSecondsSerializer = MeetingRoomComposables.nullable(intSerializer);
            KSerializer availableSecondsSerializer = MeetingRoomComposables.nullable(intSerializer);
            KSerializer minStartSecondsSerializer = MeetingRoomComposables.nullable(intSerializer);
            KSerializer maxMeetingSecondsSerializer = MeetingRoomComposables.nullable(intSerializer);
            KSerializer topUpUnitSecondsSerializer = MeetingRoomComposables.nullable(intSerializer);
            // Array order must follow descriptor indices 0 to 11.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, poolCapSecondsSerializer, poolUsedSecondsSerializer, topUpRemainingSecondsSerializer, availableSecondsSerializer, minStartSecondsSerializer, maxMeetingSecondsSerializer, topUpUnitSecondsSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // INSTANCE is set before the descriptor is built with it. Element order fixes every
            // index used above, and all twelve elements are marked optional. Wire names are
            // snake_case with "topup" as one word, so topUpRemainingSlots is read from
            // "topup_remaining_slots".
            GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.MeetingFeatureDto", instance, 12);
            serialDescriptor.addElement("pool_cap_slots", true);
            serialDescriptor.addElement("pool_used_slots", true);
            serialDescriptor.addElement("topup_remaining_slots", true);
            serialDescriptor.addElement("locked", true);
            serialDescriptor.addElement("metered", true);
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
