/*
 * Holds one weekly progress report and converts it to and from kotlinx.serialization formats under
 * snake_case keys such as "week_start" and "top_mistakes". The nested $serializer decodes keys in
 * any order into local variables and records each key it saw as a bit in an int mask. It then
 * hands the mask and all values to the mask-taking constructor, which rejects a report without
 * week_start and fills every other absent field with its default. On encoding, the serializer
 * skips any field still equal to that default unless the encoder asks for defaults. Decoding the
 * output therefore gives back an equal object.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

/**
 * Instances are immutable once built, and the only constructor shown is the mask-taking one that
 * the serializer calls.
 */
@Serializable
public final class WeeklyReportDto {
    /**
     * Static entry point whose serializer() hands callers the shared $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /**
     * Element serializers for the collection-typed fields, indexed by descriptor element index (2,
     * 4, 5, 9, 13, 15 and 18), with null where the serializer is built inline instead. Each one is
     * created lazily on first use, and PUBLICATION mode lets concurrent first callers each build
     * one while only the first stored value is kept.
     */
    public static final Lazy[] fieldSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MistakeEntryDto.$serializer.INSTANCE)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(LookedUpPhraseDto.$serializer.INSTANCE)), null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE)), null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MeetingBreakdownDto.$serializer.INSTANCE)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE)), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)), null};
    /**
     * Fields are declared in a different order from the descriptor elements; the descriptor order
     * alone fixes the element indices, the mask bits and the constructor argument order.
     */
    public final float fluencyDelta;
    public final FluencyDto fluency;
    public final List fluencySeries;
    public final int meetingCountWeek;
    public final List meetingBreakdown;
    public final int starsEarnedWeek;
    public final int voiceMinutesWeek;
    public final Integer weekNumber;
    public final WeekRangeDto weekRange;
    public final String weekStart;
    public final BiggestWinDto biggestWin;
    public final List coworkers;
    public final StorylineUnlockDto storylineUnlock;
    public final String nextFocusCode;
    public final Map nextFocusParams;
    public final String weekLabel;
    public final List lookedUpPhrases;
    public final List topMistakes;
    public final String nextFocus;
    public final List newUnlocks;

    /**
     * Stateless singleton that encodes and decodes WeeklyReportDto; all of its methods share the
     * one static descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<WeeklyReportDto> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor(), so every encode and
         * decode uses the same element indices.
         */
        private static final SerialDescriptor descriptor;

        static {
            // The 20 addElement calls below assign indices 0 to 19 in call order; deserialize's
            // switch cases, the mask bits, childSerializers and serialize all depend on this exact
            // order.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.WeeklyReportDto", INSTANCE, 20);
            // The false flag makes week_start the only required element; each of the others below
            // passes true and may be missing from the input.
            generatedDescriptor.addElement("week_start", false);
            generatedDescriptor.addElement("fluency_delta", true);
            generatedDescriptor.addElement("top_mistakes", true);
            generatedDescriptor.addElement("next_focus", true);
            generatedDescriptor.addElement("new_unlocks", true);
            generatedDescriptor.addElement("looked_up_phrases", true);
            generatedDescriptor.addElement("week_number", true);
            generatedDescriptor.addElement("week_label", true);
            generatedDescriptor.addElement("fluency", true);
            generatedDescriptor.addElement("fluency_series", true);
            generatedDescriptor.addElement("stars_earned_week", true);
            generatedDescriptor.addElement("meeting_count_week", true);
            generatedDescriptor.addElement("voice_minutes_week", true);
            generatedDescriptor.addElement("meeting_breakdown", true);
            generatedDescriptor.addElement("biggest_win", true);
            generatedDescriptor.addElement("coworkers", true);
            generatedDescriptor.addElement("storyline_unlock", true);
            generatedDescriptor.addElement("next_focus_code", true);
            generatedDescriptor.addElement("next_focus_params", true);
            generatedDescriptor.addElement("week_range", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in index order. Nullable wrappers mark the fields
         * that may hold null, while week_start, fluency_delta, top_mistakes, next_focus,
         * new_unlocks and the three weekly counters are non-null.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = WeeklyReportDto.fieldSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE, (KSerializer) serializers[2].getValue(), StringSerializer.INSTANCE, (KSerializer) serializers[4].getValue(), BuiltinSerializersKt.getNullable((KSerializer) serializers[5].getValue()), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FluencyDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) serializers[9].getValue()), IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) serializers[13].getValue()), BuiltinSerializersKt.getNullable(BiggestWinDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) serializers[15].getValue()), BuiltinSerializersKt.getNullable(StorylineUnlockDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) serializers[18].getValue()), BuiltinSerializersKt.getNullable(WeekRangeDto.$serializer.INSTANCE)};
        }

        /**
         * Reads elements until the decoder reports the end of the structure, so key order in the
         * input does not matter. A key that appears twice simply replaces the earlier local value.
         */
        @Override
        public final WeeklyReportDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = WeeklyReportDto.fieldSerializers;
            // Presence mask: bit k is set once element k has been read, so bit 0 means week_start
            // and bit 19 (524288) means week_range.
            int i = 0;
            String weekStart = null;
            // These starting values are placeholders only, because the constructor ignores any
            // argument whose mask bit is clear and uses its own default.
            float fluencyDelta = 0.0f;
            List topMistakes = null;
            String nextFocus = null;
            List newUnlocks = null;
            List lookedUpPhrases = null;
            Integer weekNumber = null;
            String weekLabel = null;
            FluencyDto fluency = null;
            List fluencySeries = null;
            int starsEarnedWeek = 0;
            int meetingCountWeek = 0;
            int voiceMinutesWeek = 0;
            List meetingBreakdown = null;
            BiggestWinDto biggestWin = null;
            List coworkers = null;
            StorylineUnlockDto storylineUnlock = null;
            String nextFocusCode = null;
            Map nextFocusParams = null;
            WeekRangeDto weekRange = null;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure marker and the only way out of the
                    // loop.
                    case -1:
                        running = false;
                        break;
                    case 0:
                        weekStart = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        // Each case ORs in 1 shifted left by the element index, so here index 0
                        // gives 1 and index 10 further down gives 1024.
                        i |= 1;
                        break;
                    case 1:
                        fluencyDelta = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        // The value decoded so far is passed as the previous value, which lets the
                        // decoder use it when the same element is read again.
                        topMistakes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) serializers[2].getValue(), topMistakes);
                        i |= 4;
                        break;
                    case 3:
                        nextFocus = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        newUnlocks = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (DeserializationStrategy) serializers[4].getValue(), newUnlocks);
                        i |= 16;
                        break;
                    case 5:
                        lookedUpPhrases = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, (DeserializationStrategy) serializers[5].getValue(), lookedUpPhrases);
                        i |= 32;
                        break;
                    case 6:
                        weekNumber = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, weekNumber);
                        i |= 64;
                        break;
                    case 7:
                        weekLabel = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, weekLabel);
                        i |= 128;
                        break;
                    case 8:
                        fluency = (FluencyDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, FluencyDto.$serializer.INSTANCE, fluency);
                        i |= 256;
                        break;
                    case 9:
                        fluencySeries = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, (DeserializationStrategy) serializers[9].getValue(), fluencySeries);
                        i |= 512;
                        break;
                    case 10:
                        starsEarnedWeek = compositeDecoder.decodeIntElement(serialDescriptor, 10);
                        i |= 1024;
                        break;
                    case 11:
                        meetingCountWeek = compositeDecoder.decodeIntElement(serialDescriptor, 11);
                        i |= 2048;
                        break;
                    case 12:
                        voiceMinutesWeek = compositeDecoder.decodeIntElement(serialDescriptor, 12);
                        i |= 4096;
                        break;
                    case 13:
                        meetingBreakdown = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, (DeserializationStrategy) serializers[13].getValue(), meetingBreakdown);
                        i |= 8192;
                        break;
                    case 14:
                        biggestWin = (BiggestWinDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, BiggestWinDto.$serializer.INSTANCE, biggestWin);
                        i |= 16384;
                        break;
                    case 15:
                        coworkers = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, (DeserializationStrategy) serializers[15].getValue(), coworkers);
                        i |= 32768;
                        break;
                    case 16:
                        storylineUnlock = (StorylineUnlockDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, StorylineUnlockDto.$serializer.INSTANCE, storylineUnlock);
                        i |= 65536;
                        break;
                    case 17:
                        nextFocusCode = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, nextFocusCode);
                        i |= 131072;
                        break;
                    case 18:
                        nextFocusParams = (Map) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, (DeserializationStrategy) serializers[18].getValue(), nextFocusParams);
                        i |= 262144;
                        break;
                    case 19:
                        weekRange = (WeekRangeDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, WeekRangeDto.$serializer.INSTANCE, weekRange);
                        i |= 524288;
                        break;
                    // Any index outside 0 to 19 aborts decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so the decoder is positioned
            // after this report even if construction then throws.
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input {"week_start":"W","stars_earned_week":3} leaves the mask at 1 | 1024
            // = 1025. The constructor then keeps "W" and 3, sets top_mistakes and new_unlocks to
            // empty lists and next_focus to "", and sets every nullable field to null.
            return new WeeklyReportDto(i, weekStart, fluencyDelta, topMistakes, nextFocus, newUnlocks, lookedUpPhrases, weekNumber, weekLabel, fluency, fluencySeries, starsEarnedWeek, meetingCountWeek, voiceMinutesWeek, meetingBreakdown, biggestWin, coworkers, storylineUnlock, nextFocusCode, nextFocusParams, weekRange);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements in index order. Each optional element is skipped when it equals the
         * constructor's default, unless the encoder's shouldEncodeElementDefault asks for
         * defaults.
         */
        @Override
        public final void serialize(Encoder encoder, WeeklyReportDto weeklyReportDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = WeeklyReportDto.fieldSerializers;
            // week_start is written unconditionally because it is the one required element.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, weeklyReportDto.weekStart);
            // Float.compare tells the signs of zero apart, so 0.0f is omitted while -0.0f and NaN
            // are written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || Float.compare(weeklyReportDto.fluencyDelta, 0.0f) != 0) {
                compositeEncoder.encodeFloatElement(serialDescriptor, 1, weeklyReportDto.fluencyDelta);
            }
            // The equality check is List equality, so any empty list, whatever its class, counts
            // as the default and is left out.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(weeklyReportDto.topMistakes, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (SerializationStrategy) serializers[2].getValue(), weeklyReportDto.topMistakes);
            }
            // An empty next_focus is omitted and decodes back to "", so the round trip keeps
            // equality.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(weeklyReportDto.nextFocus, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 3, weeklyReportDto.nextFocus);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(weeklyReportDto.newUnlocks, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 4, (SerializationStrategy) serializers[4].getValue(), weeklyReportDto.newUnlocks);
            }
            // Nullable elements from here on are written only when non-null or when defaults are
            // requested.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || weeklyReportDto.lookedUpPhrases != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, (SerializationStrategy) serializers[5].getValue(), weeklyReportDto.lookedUpPhrases);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || weeklyReportDto.weekNumber != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, weeklyReportDto.weekNumber);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || weeklyReportDto.weekLabel != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, weeklyReportDto.weekLabel);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || weeklyReportDto.fluency != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, FluencyDto.$serializer.INSTANCE, weeklyReportDto.fluency);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || weeklyReportDto.fluencySeries != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, (SerializationStrategy) serializers[9].getValue(), weeklyReportDto.fluencySeries);
            }
            // A zero counter is omitted and decodes back to 0.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || weeklyReportDto.starsEarnedWeek != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 10, weeklyReportDto.starsEarnedWeek);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || weeklyReportDto.meetingCountWeek != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 11, weeklyReportDto.meetingCountWeek);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || weeklyReportDto.voiceMinutesWeek != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 12, weeklyReportDto.voiceMinutesWeek);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || weeklyReportDto.meetingBreakdown != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, (SerializationStrategy) serializers[13].getValue(), weeklyReportDto.meetingBreakdown);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || weeklyReportDto.biggestWin != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, BiggestWinDto.$serializer.INSTANCE, weeklyReportDto.biggestWin);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || weeklyReportDto.coworkers != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, (SerializationStrategy) serializers[15].getValue(), weeklyReportDto.coworkers);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || weeklyReportDto.storylineUnlock != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, StorylineUnlockDto.$serializer.INSTANCE, weeklyReportDto.storylineUnlock);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || weeklyReportDto.nextFocusCode != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, weeklyReportDto.nextFocusCode);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || weeklyReportDto.nextFocusParams != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 18, (SerializationStrategy) serializers[18].getValue(), weeklyReportDto.nextFocusParams);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || weeklyReportDto.weekRange != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 19, WeekRangeDto.$serializer.INSTANCE, weeklyReportDto.weekRange);
            }
            // Closing the structure finishes this report so the encoder can continue with whatever
            // encloses it.
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * WeeklyReportDto has no type parameters, so this just defers to the interface's default.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Gives callers the singleton $serializer without naming the nested class.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Takes the presence mask followed by one argument per element in descriptor order. Every
     * field whose mask bit is clear gets its default, and the matching argument is ignored.
     */
    public WeeklyReportDto(int i, String str, float f, List list, String str2, List list2, List list3, Integer num, String str3, FluencyDto fluencyDto, List list4, int i2, int i3, int i4, List list5, BiggestWinDto biggestWinDto, List list6, StorylineUnlockDto storylineUnlockDto, String str4, Map map, WeekRangeDto weekRangeDto) {
        // Bit 0 is week_start; without it the report cannot be built at all.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            // The helper call above always throws MissingFieldException, so this statement is
            // never reached.
            throw null;
        } else {
            this.weekStart = str;
            // Example: a mask of 1 has bit 2 clear, so fluencyDelta becomes 0.0f even if f was
            // nonzero.
            if ((i & 2) == 0) {
                this.fluencyDelta = 0.0f;
            } else {
                this.fluencyDelta = f;
            }
            // The defaults here (empty list, "", 0 or null) are exactly the values serialize
            // compares against, which is why omitted fields decode back unchanged.
            if ((i & 4) == 0) {
                this.topMistakes = CollectionsKt.emptyList();
            } else {
                this.topMistakes = list;
            }
            if ((i & 8) == 0) {
                this.nextFocus = "";
            } else {
                this.nextFocus = str2;
            }
            if ((i & 16) == 0) {
                this.newUnlocks = CollectionsKt.emptyList();
            } else {
                this.newUnlocks = list2;
            }
            if ((i & 32) == 0) {
                this.lookedUpPhrases = null;
            } else {
                this.lookedUpPhrases = list3;
            }
            if ((i & 64) == 0) {
                this.weekNumber = null;
            } else {
                this.weekNumber = num;
            }
            if ((i & 128) == 0) {
                this.weekLabel = null;
            } else {
                this.weekLabel = str3;
            }
            if ((i & 256) == 0) {
                this.fluency = null;
            } else {
                this.fluency = fluencyDto;
            }
            if ((i & 512) == 0) {
                this.fluencySeries = null;
            } else {
                this.fluencySeries = list4;
            }
            if ((i & 1024) == 0) {
                this.starsEarnedWeek = 0;
            } else {
                this.starsEarnedWeek = i2;
            }
            if ((i & 2048) == 0) {
                this.meetingCountWeek = 0;
            } else {
                this.meetingCountWeek = i3;
            }
            if ((i & 4096) == 0) {
                this.voiceMinutesWeek = 0;
            } else {
                this.voiceMinutesWeek = i4;
            }
            if ((i & 8192) == 0) {
                this.meetingBreakdown = null;
            } else {
                this.meetingBreakdown = list5;
            }
            if ((i & 16384) == 0) {
                this.biggestWin = null;
            } else {
                this.biggestWin = biggestWinDto;
            }
            if ((32768 & i) == 0) {
                this.coworkers = null;
            } else {
                this.coworkers = list6;
            }
            if ((65536 & i) == 0) {
                this.storylineUnlock = null;
            } else {
                this.storylineUnlock = storylineUnlockDto;
            }
            if ((131072 & i) == 0) {
                this.nextFocusCode = null;
            } else {
                this.nextFocusCode = str4;
            }
            if ((262144 & i) == 0) {
                this.nextFocusParams = null;
            } else {
                this.nextFocusParams = map;
            }
            if ((i & 524288) == 0) {
                this.weekRange = null;
            } else {
                this.weekRange = weekRangeDto;
            }
        }
    }

    /**
     * Compares all 20 fields, so two reports are equal only when every field matches.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeeklyReportDto)) {
            return false;
        }
        WeeklyReportDto weeklyReportDto = (WeeklyReportDto) obj;
        // fluencyDelta goes through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ,
        // matching Float.hashCode used in hashCode.
        if (!Intrinsics.areEqual(this.weekStart, weeklyReportDto.weekStart) || Float.compare(this.fluencyDelta, weeklyReportDto.fluencyDelta) != 0 || !Intrinsics.areEqual(this.topMistakes, weeklyReportDto.topMistakes) || !Intrinsics.areEqual(this.nextFocus, weeklyReportDto.nextFocus) || !Intrinsics.areEqual(this.newUnlocks, weeklyReportDto.newUnlocks) || !Intrinsics.areEqual(this.lookedUpPhrases, weeklyReportDto.lookedUpPhrases) || !Intrinsics.areEqual(this.weekNumber, weeklyReportDto.weekNumber) || !Intrinsics.areEqual(this.weekLabel, weeklyReportDto.weekLabel) || !Intrinsics.areEqual(this.fluency, weeklyReportDto.fluency) || !Intrinsics.areEqual(this.fluencySeries, weeklyReportDto.fluencySeries) || this.starsEarnedWeek != weeklyReportDto.starsEarnedWeek || this.meetingCountWeek != weeklyReportDto.meetingCountWeek || this.voiceMinutesWeek != weeklyReportDto.voiceMinutesWeek || !Intrinsics.areEqual(this.meetingBreakdown, weeklyReportDto.meetingBreakdown) || !Intrinsics.areEqual(this.biggestWin, weeklyReportDto.biggestWin) || !Intrinsics.areEqual(this.coworkers, weeklyReportDto.coworkers) || !Intrinsics.areEqual(this.storylineUnlock, weeklyReportDto.storylineUnlock) || !Intrinsics.areEqual(this.nextFocusCode, weeklyReportDto.nextFocusCode) || !Intrinsics.areEqual(this.nextFocusParams, weeklyReportDto.nextFocusParams) || !Intrinsics.areEqual(this.weekRange, weeklyReportDto.weekRange)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field's hash into the result with multiplier 31 in the same field order as
     * equals; null fields contribute 0 through Objects.hashCode.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.weekStart);
        result = result * 31 + Float.hashCode(this.fluencyDelta);
        result = result * 31 + Objects.hashCode(this.topMistakes);
        result = result * 31 + Objects.hashCode(this.nextFocus);
        result = result * 31 + Objects.hashCode(this.newUnlocks);
        result = result * 31 + Objects.hashCode(this.lookedUpPhrases);
        result = result * 31 + Objects.hashCode(this.weekNumber);
        result = result * 31 + Objects.hashCode(this.weekLabel);
        result = result * 31 + Objects.hashCode(this.fluency);
        result = result * 31 + Objects.hashCode(this.fluencySeries);
        result = result * 31 + Integer.hashCode(this.starsEarnedWeek);
        result = result * 31 + Integer.hashCode(this.meetingCountWeek);
        result = result * 31 + Integer.hashCode(this.voiceMinutesWeek);
        result = result * 31 + Objects.hashCode(this.meetingBreakdown);
        result = result * 31 + Objects.hashCode(this.biggestWin);
        result = result * 31 + Objects.hashCode(this.coworkers);
        result = result * 31 + Objects.hashCode(this.storylineUnlock);
        result = result * 31 + Objects.hashCode(this.nextFocusCode);
        result = result * 31 + Objects.hashCode(this.nextFocusParams);
        result = result * 31 + Objects.hashCode(this.weekRange);
        return result;
    }

    /**
     * Labels fields by their Java names in descriptor order rather than by their snake_case keys.
     */
    @Override
    public final String toString() {
        return "WeeklyReportDto(weekStart=" + this.weekStart + ", fluencyDelta=" + this.fluencyDelta + ", topMistakes=" + this.topMistakes + ", nextFocus=" + this.nextFocus + ", newUnlocks=" + this.newUnlocks + ", lookedUpPhrases=" + this.lookedUpPhrases + ", weekNumber=" + this.weekNumber + ", weekLabel=" + this.weekLabel + ", fluency=" + this.fluency + ", fluencySeries=" + this.fluencySeries + ", starsEarnedWeek=" + this.starsEarnedWeek + ", meetingCountWeek=" + this.meetingCountWeek + ", voiceMinutesWeek=" + this.voiceMinutesWeek + ", meetingBreakdown=" + this.meetingBreakdown + ", biggestWin=" + this.biggestWin + ", coworkers=" + this.coworkers + ", storylineUnlock=" + this.storylineUnlock + ", nextFocusCode=" + this.nextFocusCode + ", nextFocusParams=" + this.nextFocusParams + ", weekRange=" + this.weekRange + ")";
    }
}
