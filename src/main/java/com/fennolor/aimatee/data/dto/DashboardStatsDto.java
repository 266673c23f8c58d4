/*
 * Maps a dashboard statistics JSON object onto an immutable value type and converts it into the
 * app's DashboardStats model. Decoding walks twelve snake_case element names, sets one mask bit
 * per element it meets, and passes values plus mask to the masked constructor, which puts defaults
 * in place of unset bits. Encoding writes an element only when it differs from its default or the
 * encoder asks for defaults. The activityDays list serializer is built lazily once and shared
 * through $childSerializers by childSerializers, deserialize and serialize. toStats then reshapes
 * activity days and parses the last-call timestamp into milliseconds.
 */
package com.fennolor.aimatee.data.dto;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ActivityDay;
import unnamed.DashboardStats;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

/**
 * Dashboard statistics as received from the backend (snake_case JSON keys).
 * Every field is optional and falls back to its default when absent.
 */
@Serializable
public final class DashboardStatsDto {
    /**
     * Static holder whose only member is serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * One lazy serializer slot per element index; only index 8, the activityDays list, is filled,
     * and the other eleven stay null because deserialize and serialize name their primitive and
     * string serializers directly.
     */
    public static final Lazy[] $childSerializers;
    public final double weekDelta;
    public final int voiceMinutesToday;
    public final int voiceMinutesWeek;
    public final int meetingCountToday;
    public final int meetingCountWeek;
    public final int pendingMissions;
    public final int totalStarsEarned;
    public final int starsThisWeek;
    /**
     * Holds ActivityDayDto elements, as decoded by the list serializer at slot 8; null when
     * activity_days is absent or explicitly null.
     */
    public final List activityDays;
    public final String activityDaysTz;
    public final boolean fluencyCalibrated;
    /**
     * Kept as the raw string; it is only parsed, with Instant.parse, inside toStats.
     */
    public final String lastVoiceCallAt;

    static {
        // Lazily created serializer for the activityDays list.
        Function0 activityDaysSerializer = () -> new ArrayListSerializer(ActivityDayDto.$serializer.INSTANCE);
        // PUBLICATION mode lets racing threads each build the list serializer but publishes just
        // one, so all callers share it without locking; slot positions must match the descriptor
        // indices.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, activityDaysSerializer), null, null, null};
    }

    /**
     * Bit n of mask marks descriptor index n as read; a clear bit discards the passed argument in
     * favour of the default. For example mask 0x404 keeps only voiceMinutesWeek (bit 2) and
     * fluencyCalibrated (bit 10), leaving every other count 0 and every string and the list null.
     */
    public DashboardStatsDto(int mask, double weekDelta, int voiceMinutesToday, int voiceMinutesWeek,
            int meetingCountToday, int meetingCountWeek, int pendingMissions, int totalStarsEarned,
            int starsThisWeek, List activityDays, String activityDaysTz, boolean fluencyCalibrated,
            String lastVoiceCallAt) {
        this.weekDelta = (mask & 1) == 0 ? 0.0 : weekDelta;
        // The defaults used here, 0, false and null, are the same values deserialize starts from
        // and serialize compares against, so an omitted element survives a round trip unchanged.
        if ((mask & 2) == 0) {
            this.voiceMinutesToday = 0;
        } else {
            this.voiceMinutesToday = voiceMinutesToday;
        }
        if ((mask & 4) == 0) {
            this.voiceMinutesWeek = 0;
        } else {
            this.voiceMinutesWeek = voiceMinutesWeek;
        }
        if ((mask & 8) == 0) {
            this.meetingCountToday = 0;
        } else {
            this.meetingCountToday = meetingCountToday;
        }
        if ((mask & 0x10) == 0) {
            this.meetingCountWeek = 0;
        } else {
            this.meetingCountWeek = meetingCountWeek;
        }
        if ((mask & 0x20) == 0) {
            this.pendingMissions = 0;
        } else {
            this.pendingMissions = pendingMissions;
        }
        if ((mask & 0x40) == 0) {
            this.totalStarsEarned = 0;
        } else {
            this.totalStarsEarned = totalStarsEarned;
        }
        if ((mask & 0x80) == 0) {
            this.starsThisWeek = 0;
        } else {
            this.starsThisWeek = starsThisWeek;
        }
        if ((mask & 0x100) == 0) {
            this.activityDays = null;
        } else {
            this.activityDays = activityDays;
        }
        if ((mask & 0x200) == 0) {
            this.activityDaysTz = null;
        } else {
            this.activityDaysTz = activityDaysTz;
        }
        if ((mask & 0x400) == 0) {
            this.fluencyCalibrated = false;
        } else {
            this.fluencyCalibrated = fluencyCalibrated;
        }
        // Returning early keeps lastVoiceCallAt assigned exactly once on each path, as a final
        // field requires.
        if ((mask & 0x800) == 0) {
            this.lastVoiceCallAt = null;
            return;
        }
        this.lastVoiceCallAt = lastVoiceCallAt;
    }

    /**
     * Builds DashboardStats by copying each activity day into an ActivityDay, turning the
     * timestamp string into epoch milliseconds or null, and passing the counters through
     * unchanged.
     */
    public final DashboardStats toStats() {
        Long lastVoiceCallMillis = null;
        Iterable days = this.activityDays;
        ArrayList list;
        if (days != null) {
            // Presizes to the list's size when it is a Collection, otherwise to 10; a null
            // activityDays stays null instead of becoming an empty list.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
            for (ActivityDayDto dto : (Iterable<ActivityDayDto>) days) {
                // A missing count means "no data" for active days and zero otherwise.
                Integer count = dto.count;
                if (count == null) {
                    // A day with count null and active true keeps null; with active false it
                    // becomes 0. A count that is present, even 0, is used as is.
                    count = dto.active ? null : Integer.valueOf(0);
                }
                list.add(new ActivityDay(dto.date, count));
            }
        } else {
            list = null;
        }
        String lastVoiceCall = this.lastVoiceCallAt;
        if (lastVoiceCall != null) {
            Object result;
            try {
                // Instant.parse expects an ISO-8601 instant; a malformed string throws
                // DateTimeParseException, caught below.
                result = Instant.parse(lastVoiceCall).toEpochMilli();
            } catch (Throwable e) {
                // The exception is wrapped instead of rethrown, so one bad timestamp cannot abort
                // the whole conversion.
                result = new Result.Failure(e);
            }
            // An unparsable timestamp becomes null.
            if (!(result instanceof Result.Failure)) {
                // Only a successful parse assigns; otherwise lastVoiceCallMillis keeps its initial
                // null.
                lastVoiceCallMillis = (Long) result;
            }
        }
        return new DashboardStats(weekDelta, voiceMinutesToday, voiceMinutesWeek, meetingCountToday,
                meetingCountWeek, pendingMissions, totalStarsEarned, starsThisWeek, list, fluencyCalibrated,
                lastVoiceCallMillis);
    }

    /**
     * Compares all twelve fields; Double.compare treats NaN as equal to itself and 0.0 as
     * different from -0.0, which matches Double.hashCode, and Intrinsics.areEqual compares
     * references that may be null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardStatsDto)) {
            return false;
        }
        DashboardStatsDto dto = (DashboardStatsDto) other;
        if (Double.compare(weekDelta, dto.weekDelta) != 0) {
            return false;
        }
        if (voiceMinutesToday != dto.voiceMinutesToday) {
            return false;
        }
        if (voiceMinutesWeek != dto.voiceMinutesWeek) {
            return false;
        }
        if (meetingCountToday != dto.meetingCountToday) {
            return false;
        }
        if (meetingCountWeek != dto.meetingCountWeek) {
            return false;
        }
        if (pendingMissions != dto.pendingMissions) {
            return false;
        }
        if (totalStarsEarned != dto.totalStarsEarned) {
            return false;
        }
        if (starsThisWeek != dto.starsThisWeek) {
            return false;
        }
        if (!Intrinsics.areEqual(activityDays, dto.activityDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(activityDaysTz, dto.activityDaysTz)) {
            return false;
        }
        if (fluencyCalibrated != dto.fluencyCalibrated) {
            return false;
        }
        if (!Intrinsics.areEqual(lastVoiceCallAt, dto.lastVoiceCallAt)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field in declaration order with multiplier 31, so instances equal under equals
     * hash alike; null references contribute 0 through Objects.hashCode.
     */
    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.weekDelta);
        result = result * 31 + Integer.hashCode(this.voiceMinutesToday);
        result = result * 31 + Integer.hashCode(this.voiceMinutesWeek);
        result = result * 31 + Integer.hashCode(this.meetingCountToday);
        result = result * 31 + Integer.hashCode(this.meetingCountWeek);
        result = result * 31 + Integer.hashCode(this.pendingMissions);
        result = result * 31 + Integer.hashCode(this.totalStarsEarned);
        result = result * 31 + Integer.hashCode(this.starsThisWeek);
        result = result * 31 + Objects.hashCode(this.activityDays);
        result = result * 31 + Objects.hashCode(this.activityDaysTz);
        result = result * 31 + Boolean.hashCode(this.fluencyCalibrated);
        result = result * 31 + Objects.hashCode(this.lastVoiceCallAt);
        return result;
    }

    @Override
    public final String toString() {
        return "DashboardStatsDto(weekDelta=" + weekDelta + ", voiceMinutesToday=" + voiceMinutesToday
                + ", voiceMinutesWeek=" + voiceMinutesWeek + ", meetingCountToday=" + meetingCountToday
                + ", meetingCountWeek=" + meetingCountWeek + ", pendingMissions=" + pendingMissions
                + ", totalStarsEarned=" + totalStarsEarned + ", starsThisWeek=" + starsThisWeek
                + ", activityDays=" + activityDays + ", activityDaysTz=" + activityDaysTz
                + ", fluencyCalibrated=" + fluencyCalibrated + ", lastVoiceCallAt=" + lastVoiceCallAt + ")";
    }

    /**
     * Singleton kotlinx.serialization strategy for DashboardStatsDto; its descriptor fixes the
     * index of each JSON key, and those indices tie together the childSerializers array, the mask
     * bits and the $childSerializers slots.
     */
    public static final class $serializer implements GeneratedSerializer<DashboardStatsDto> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor; deserialize and serialize
         * address every element through it.
         */
        private static final SerialDescriptor descriptor;

        static {
            // The true flag on every addElement call marks the element optional, so a missing key
            // leaves its default instead of failing the decode.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.DashboardStatsDto", INSTANCE, 12);
            serialDesc.addElement("week_delta", true);
            serialDesc.addElement("voice_minutes_today", true);
            serialDesc.addElement("voice_minutes_week", true);
            serialDesc.addElement("meeting_count_today", true);
            serialDesc.addElement("meeting_count_week", true);
            serialDesc.addElement("pending_missions", true);
            serialDesc.addElement("total_stars_earned", true);
            serialDesc.addElement("stars_this_week", true);
            serialDesc.addElement("activity_days", true);
            serialDesc.addElement("activity_days_tz", true);
            serialDesc.addElement("fluency_calibrated", true);
            serialDesc.addElement("last_voice_call_at", true);
            descriptor = serialDesc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The list serializer is wrapped as nullable, so an explicit null for activity_days is
            // accepted.
            KSerializer activityDaysSerializer = BuiltinSerializersKt.getNullable((KSerializer) DashboardStatsDto.$childSerializers[8].getValue());
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer activityDaysTzSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer lastVoiceCallAtSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            // Array position equals descriptor index, keeping this array in step with the switch
            // in deserialize.
            KSerializer[] serializers = new KSerializer[12];
            serializers[0] = DoubleSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[1] = intSerializer;
            serializers[2] = intSerializer;
            serializers[3] = intSerializer;
            serializers[4] = intSerializer;
            serializers[5] = intSerializer;
            serializers[6] = intSerializer;
            serializers[7] = intSerializer;
            serializers[8] = activityDaysSerializer;
            serializers[9] = activityDaysTzSerializer;
            serializers[10] = BooleanSerializer.INSTANCE;
            serializers[11] = lastVoiceCallAtSerializer;
            return serializers;
        }

        @Override
        public final DashboardStatsDto deserialize(Decoder decoder) {
            // Calling getClass on a null decoder throws NullPointerException, which serves as the
            // argument check.
            decoder.getClass();
            SerialDescriptor serialDesc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] childSerializers = DashboardStatsDto.$childSerializers;
            double weekDelta = 0.0;
            // Loop flag: 1 while elements remain, set to 0 once the decoder reports the end.
            int reading = 1;
            List activityDays = null;
            String lastVoiceCallAt = null;
            String activityDaysTz = null;
            int mask = 0;
            int voiceMinutesToday = 0;
            int voiceMinutesWeek = 0;
            int meetingCountToday = 0;
            int meetingCountWeek = 0;
            int pendingMissions = 0;
            int totalStarsEarned = 0;
            int starsThisWeek = 0;
            boolean fluencyCalibrated = false;
            while (reading != 0) {
                // Yields the next element's index in whatever order the input supplies keys, or -1
                // when the object ends.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        // Each case stores its value and sets the bit for its index, for example
                        // index 4 sets 0x10, so the constructor knows which defaults to skip.
                        weekDelta = input.decodeDoubleElement(serialDesc, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        voiceMinutesToday = input.decodeIntElement(serialDesc, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        voiceMinutesWeek = input.decodeIntElement(serialDesc, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        meetingCountToday = input.decodeIntElement(serialDesc, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        meetingCountWeek = input.decodeIntElement(serialDesc, 4);
                        mask |= 0x10;
                        continue;
                    case 5:
                        pendingMissions = input.decodeIntElement(serialDesc, 5);
                        mask |= 0x20;
                        continue;
                    case 6:
                        totalStarsEarned = input.decodeIntElement(serialDesc, 6);
                        mask |= 0x40;
                        continue;
                    case 7:
                        starsThisWeek = input.decodeIntElement(serialDesc, 7);
                        mask |= 0x80;
                        continue;
                    case 8:
                        // The value decoded so far is handed in as the previous value of this
                        // element.
                        activityDays = (List) input.decodeNullableSerializableElement(serialDesc, 8, (DeserializationStrategy) childSerializers[8].getValue(), activityDays);
                        mask |= 0x100;
                        continue;
                    case 9:
                        activityDaysTz = (String) input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, activityDaysTz);
                        mask |= 0x200;
                        continue;
                    case 10:
                        fluencyCalibrated = input.decodeBooleanElement(serialDesc, 10);
                        mask |= 0x400;
                        continue;
                    case 11:
                        lastVoiceCallAt = (String) input.decodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, lastVoiceCallAt);
                        mask |= 0x800;
                        continue;
                    default:
                        // Any index outside 0 to 11 is not declared by this descriptor and is
                        // rejected.
                        throw new UnknownFieldException(index);
                }
            }
            // Lets the decoder finish the object before the result is built from the collected
            // values and mask.
            input.endStructure(serialDesc);
            return new DashboardStatsDto(mask, weekDelta, voiceMinutesToday, voiceMinutesWeek, meetingCountToday,
                    meetingCountWeek, pendingMissions, totalStarsEarned, starsThisWeek, activityDays, activityDaysTz,
                    fluencyCalibrated, lastVoiceCallAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, DashboardStatsDto value) {
            // getClass on each argument throws NullPointerException for a null encoder or value
            // before any output starts.
            encoder.getClass();
            value.getClass();
            // Fields are copied to locals first; elements below are then written in descriptor
            // index order 0 to 11.
            String lastVoiceCallAt = value.lastVoiceCallAt;
            boolean fluencyCalibrated = value.fluencyCalibrated;
            String activityDaysTz = value.activityDaysTz;
            List activityDays = value.activityDays;
            int starsThisWeek = value.starsThisWeek;
            int totalStarsEarned = value.totalStarsEarned;
            int pendingMissions = value.pendingMissions;
            int meetingCountWeek = value.meetingCountWeek;
            int meetingCountToday = value.meetingCountToday;
            int voiceMinutesWeek = value.voiceMinutesWeek;
            int voiceMinutesToday = value.voiceMinutesToday;
            double weekDelta = value.weekDelta;
            SerialDescriptor serialDesc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] childSerializers = DashboardStatsDto.$childSerializers;
            // An element is written when the encoder asks for defaults or the value differs from
            // its default; a weekDelta of -0.0 is written because Double.compare(-0.0, 0.0) is -1,
            // while 0.0 is skipped.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || Double.compare(weekDelta, 0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 0, weekDelta);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || voiceMinutesToday != 0) {
                output.encodeIntElement(serialDesc, 1, voiceMinutesToday);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || voiceMinutesWeek != 0) {
                output.encodeIntElement(serialDesc, 2, voiceMinutesWeek);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || meetingCountToday != 0) {
                output.encodeIntElement(serialDesc, 3, meetingCountToday);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || meetingCountWeek != 0) {
                output.encodeIntElement(serialDesc, 4, meetingCountWeek);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || pendingMissions != 0) {
                output.encodeIntElement(serialDesc, 5, pendingMissions);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || totalStarsEarned != 0) {
                output.encodeIntElement(serialDesc, 6, totalStarsEarned);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || starsThisWeek != 0) {
                output.encodeIntElement(serialDesc, 7, starsThisWeek);
            }
            // A null list is skipped unless defaults are requested, in which case an explicit null
            // is written through the nullable strategy.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || activityDays != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, (SerializationStrategy) childSerializers[8].getValue(), activityDays);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || activityDaysTz != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, activityDaysTz);
            }
            // Since false is the default, only true is written unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 10) || fluencyCalibrated) {
                output.encodeBooleanElement(serialDesc, 10, fluencyCalibrated);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || lastVoiceCallAt != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, lastVoiceCallAt);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Falls back to the interface default, as DashboardStatsDto has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer.INSTANCE on every call, for callers that need the
         * strategy without naming the nested class.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
