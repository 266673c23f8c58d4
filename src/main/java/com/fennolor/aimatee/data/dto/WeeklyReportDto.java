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

import unnamed.Equality;
import unnamed.SerializerFactory;
import unnamed.BuilderUtils;
import unnamed.EmptyList;
import unnamed.CompositeDecoder;
import unnamed.LazyFactory;
import unnamed.CompositeEncoder;
import unnamed.Definitions;
import unnamed.HashUtils;
import unnamed.MeetingRoomComposables;
import unnamed.ComposerSetters;
import unnamed.Serializable2;
import unnamed.SerializationSaver;
import unnamed.Category;
import unnamed.HashUtils2;
import unnamed.GeneratedSerializerMarker;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;
import unnamed.DeserializationStrategy;
import unnamed.KSerializerElement;

/**
 * Wire model of a weekly report. Only week_start is required. Every other element has a default
 * that the constructor applies when its presence bit is clear. serialize leaves a field out only
 * when it equals that same default and the first check in its condition fails, so an omitted field
 * decodes back to the value it had.
 */
@Serializable2
public final class WeeklyReportDto {
    public static final Companion Companion = new Companion();
    /**
     * Slots line up with descriptor element indices, not with field declaration order. Only the
     * list and map elements 2, 4, 5, 9, 13, 15 and 18 have an entry, and the rest are null.
     * Reordering elements means moving these entries too, or the serializer methods read a null
     * slot or the wrong serializer.
     */
    public static final KSerializerElement[] fieldSerializers = {null, null, LazyFactory.lazy(Category.PUBLICATION, new SerializerFactory(15)), null, LazyFactory.lazy(Category.PUBLICATION, new SerializerFactory(16)), LazyFactory.lazy(Category.PUBLICATION, new SerializerFactory(17)), null, null, null, LazyFactory.lazy(Category.PUBLICATION, new SerializerFactory(18)), null, null, null, LazyFactory.lazy(Category.PUBLICATION, new SerializerFactory(19)), null, LazyFactory.lazy(Category.PUBLICATION, new SerializerFactory(20)), null, null, LazyFactory.lazy(Category.PUBLICATION, new SerializerFactory(21)), null};
    /**
     * Field declaration order differs from wire order. The element index in the descriptor is what
     * ties each field to its switch case, presence bit, serializer slot and constructor argument.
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

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<WeeklyReportDto> {
        /**
         * INSTANCE is declared above the static block, so it is already built when the block
         * passes it to the descriptor. Moving it below would hand over null.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count 20 must equal the number of addElement calls. Element n owns presence bit
            // 1 << n; for example, meeting_breakdown is index 13 with bit 8192 and serializer slot
            // 13.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.WeeklyReportDto", INSTANCE, 20);
            // The false flag makes week_start the only required element, and the constructor
            // rejects a mask without bit 1.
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

        @Override
        public final KSerializer[] childSerializers() {
            KSerializerElement[] serializers = WeeklyReportDto.fieldSerializers;
            // One entry per element, in index order. Elements whose field defaults to null are
            // wrapped with nullable. Indices 0 to 4 and 10 to 12 are not wrapped: their fields are
            // either required or default to a non-null value.
            return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE, (KSerializer) serializers[2].getValue(), StringSerializer.INSTANCE, (KSerializer) serializers[4].getValue(), MeetingRoomComposables.nullable((KSerializer) serializers[5].getValue()), MeetingRoomComposables.nullable(IntSerializer.INSTANCE), MeetingRoomComposables.nullable(StringSerializer.INSTANCE), MeetingRoomComposables.nullable(FluencyDto.$serializer.INSTANCE), MeetingRoomComposables.nullable((KSerializer) serializers[9].getValue()), IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, MeetingRoomComposables.nullable((KSerializer) serializers[13].getValue()), MeetingRoomComposables.nullable(BiggestWinDto.$serializer.INSTANCE), MeetingRoomComposables.nullable((KSerializer) serializers[15].getValue()), MeetingRoomComposables.nullable(StorylineUnlockDto.$serializer.INSTANCE), MeetingRoomComposables.nullable(StringSerializer.INSTANCE), MeetingRoomComposables.nullable((KSerializer) serializers[18].getValue()), MeetingRoomComposables.nullable(WeekRangeDto.$serializer.INSTANCE)};
        }

        @Override
        public final WeeklyReportDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
            KSerializerElement[] serializers = WeeklyReportDto.fieldSerializers;
            // Presence mask: each decoded element sets bit 1 << index, and the constructor reads
            // the mask to choose between the decoded value and the default. The initial values
            // below are placeholders only, because an element that never arrives gets its default
            // from the constructor.
            int i = 0;
            String weekStart = null;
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
                int index = compositeDecoder.w(serialDescriptor);
                switch (index) {
                    // -1 ends the object. Seeing an element a second time sets the same bit again,
                    // so the mask is unchanged.
                    case -1:
                        running = false;
                        break;
                    case 0:
                        weekStart = compositeDecoder.t(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        fluencyDelta = compositeDecoder.D(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        topMistakes = (List) compositeDecoder.i(serialDescriptor, 2, (DeserializationStrategy) serializers[2].getValue(), topMistakes);
                        i |= 4;
                        break;
                    case 3:
                        nextFocus = compositeDecoder.t(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        newUnlocks = (List) compositeDecoder.i(serialDescriptor, 4, (DeserializationStrategy) serializers[4].getValue(), newUnlocks);
                        i |= 16;
                        break;
                    case 5:
                        lookedUpPhrases = (List) compositeDecoder.j(serialDescriptor, 5, (DeserializationStrategy) serializers[5].getValue(), lookedUpPhrases);
                        i |= 32;
                        break;
                    case 6:
                        weekNumber = (Integer) compositeDecoder.j(serialDescriptor, 6, IntSerializer.INSTANCE, weekNumber);
                        i |= 64;
                        break;
                    case 7:
                        weekLabel = (String) compositeDecoder.j(serialDescriptor, 7, StringSerializer.INSTANCE, weekLabel);
                        i |= 128;
                        break;
                    case 8:
                        fluency = (FluencyDto) compositeDecoder.j(serialDescriptor, 8, FluencyDto.$serializer.INSTANCE, fluency);
                        i |= 256;
                        break;
                    case 9:
                        fluencySeries = (List) compositeDecoder.j(serialDescriptor, 9, (DeserializationStrategy) serializers[9].getValue(), fluencySeries);
                        i |= 512;
                        break;
                    case 10:
                        starsEarnedWeek = compositeDecoder.m(serialDescriptor, 10);
                        i |= 1024;
                        break;
                    case 11:
                        meetingCountWeek = compositeDecoder.m(serialDescriptor, 11);
                        i |= 2048;
                        break;
                    case 12:
                        voiceMinutesWeek = compositeDecoder.m(serialDescriptor, 12);
                        i |= 4096;
                        break;
                    case 13:
                        meetingBreakdown = (List) compositeDecoder.j(serialDescriptor, 13, (DeserializationStrategy) serializers[13].getValue(), meetingBreakdown);
                        i |= 8192;
                        break;
                    case 14:
                        biggestWin = (BiggestWinDto) compositeDecoder.j(serialDescriptor, 14, BiggestWinDto.$serializer.INSTANCE, biggestWin);
                        i |= 16384;
                        break;
                    case 15:
                        coworkers = (List) compositeDecoder.j(serialDescriptor, 15, (DeserializationStrategy) serializers[15].getValue(), coworkers);
                        i |= 32768;
                        break;
                    case 16:
                        storylineUnlock = (StorylineUnlockDto) compositeDecoder.j(serialDescriptor, 16, StorylineUnlockDto.$serializer.INSTANCE, storylineUnlock);
                        i |= 65536;
                        break;
                    case 17:
                        nextFocusCode = (String) compositeDecoder.j(serialDescriptor, 17, StringSerializer.INSTANCE, nextFocusCode);
                        i |= 131072;
                        break;
                    case 18:
                        nextFocusParams = (Map) compositeDecoder.j(serialDescriptor, 18, (DeserializationStrategy) serializers[18].getValue(), nextFocusParams);
                        i |= 262144;
                        break;
                    case 19:
                        weekRange = (WeekRangeDto) compositeDecoder.j(serialDescriptor, 19, WeekRangeDto.$serializer.INSTANCE, weekRange);
                        i |= 524288;
                        break;
                    // Any index outside -1 to 19 goes to throwUnknownField. The return keeps
                    // control from continuing the loop with a partly decoded object.
                    default:
                        CoroutineErrors.throwUnknownField(index);
                        return null;
                }
            }
            compositeDecoder.b(serialDescriptor);
            // Arguments follow element-index order after the mask, matching the constructor's
            // parameter list rather than the field declarations.
            return new WeeklyReportDto(i, weekStart, fluencyDelta, topMistakes, nextFocus, newUnlocks, lookedUpPhrases, weekNumber, weekLabel, fluency, fluencySeries, starsEarnedWeek, meetingCountWeek, voiceMinutesWeek, meetingBreakdown, biggestWin, coworkers, storylineUnlock, nextFocusCode, nextFocusParams, weekRange);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, WeeklyReportDto weeklyReportDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
            KSerializerElement[] serializers = WeeklyReportDto.fieldSerializers;
            // week_start is required, so it is always written without a default check.
            compositeEncoder.r(serialDescriptor, 0, weeklyReportDto.weekStart);
            // Float.compare is used instead of ==. -0.0f compares unequal to 0.0f and NaN unequal
            // to 0.0f, so both are written; only +0.0f can be left out.
            if (compositeEncoder.D(serialDescriptor) || Float.compare(weeklyReportDto.fluencyDelta, 0.0f) != 0) {
                compositeEncoder.l(serialDescriptor, 1, weeklyReportDto.fluencyDelta);
            }
            // Compared against the same value the constructor assigns when bit 4 is clear, so a
            // skipped list decodes back unchanged.
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(weeklyReportDto.topMistakes, EmptyList.n)) {
                compositeEncoder.s(serialDescriptor, 2, (SerializationSaver) serializers[2].getValue(), weeklyReportDto.topMistakes);
            }
            // Compared against the constructor default for bit 8, so an empty next_focus can be
            // left out.
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(weeklyReportDto.nextFocus, "")) {
                compositeEncoder.r(serialDescriptor, 3, weeklyReportDto.nextFocus);
            }
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(weeklyReportDto.newUnlocks, EmptyList.n)) {
                compositeEncoder.s(serialDescriptor, 4, (SerializationSaver) serializers[4].getValue(), weeklyReportDto.newUnlocks);
            }
            // From here on the defaults are null, or 0 for the three counters, so only non-null or
            // non-zero values need writing.
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.lookedUpPhrases != null) {
                compositeEncoder.B(serialDescriptor, 5, (SerializationSaver) serializers[5].getValue(), weeklyReportDto.lookedUpPhrases);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.weekNumber != null) {
                compositeEncoder.B(serialDescriptor, 6, IntSerializer.INSTANCE, weeklyReportDto.weekNumber);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.weekLabel != null) {
                compositeEncoder.B(serialDescriptor, 7, StringSerializer.INSTANCE, weeklyReportDto.weekLabel);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.fluency != null) {
                compositeEncoder.B(serialDescriptor, 8, FluencyDto.$serializer.INSTANCE, weeklyReportDto.fluency);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.fluencySeries != null) {
                compositeEncoder.B(serialDescriptor, 9, (SerializationSaver) serializers[9].getValue(), weeklyReportDto.fluencySeries);
            }
            // A count of 0 may be left out and is restored as 0, so on decode a zero and an absent
            // count look the same.
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.starsEarnedWeek != 0) {
                compositeEncoder.m(10, weeklyReportDto.starsEarnedWeek, serialDescriptor);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.meetingCountWeek != 0) {
                compositeEncoder.m(11, weeklyReportDto.meetingCountWeek, serialDescriptor);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.voiceMinutesWeek != 0) {
                compositeEncoder.m(12, weeklyReportDto.voiceMinutesWeek, serialDescriptor);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.meetingBreakdown != null) {
                compositeEncoder.B(serialDescriptor, 13, (SerializationSaver) serializers[13].getValue(), weeklyReportDto.meetingBreakdown);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.biggestWin != null) {
                compositeEncoder.B(serialDescriptor, 14, BiggestWinDto.$serializer.INSTANCE, weeklyReportDto.biggestWin);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.coworkers != null) {
                compositeEncoder.B(serialDescriptor, 15, (SerializationSaver) serializers[15].getValue(), weeklyReportDto.coworkers);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.storylineUnlock != null) {
                compositeEncoder.B(serialDescriptor, 16, StorylineUnlockDto.$serializer.INSTANCE, weeklyReportDto.storylineUnlock);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.nextFocusCode != null) {
                compositeEncoder.B(serialDescriptor, 17, StringSerializer.INSTANCE, weeklyReportDto.nextFocusCode);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.nextFocusParams != null) {
                compositeEncoder.B(serialDescriptor, 18, (SerializationSaver) serializers[18].getValue(), weeklyReportDto.nextFocusParams);
            }
            if (compositeEncoder.D(serialDescriptor) || weeklyReportDto.weekRange != null) {
                compositeEncoder.B(serialDescriptor, 19, WeekRangeDto.$serializer.INSTANCE, weeklyReportDto.weekRange);
            }
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // WeeklyReportDto has no type parameters, so the GeneratedSerializer default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Static accessor for the shared serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * deserialize calls this with the presence mask first, then values in element-index order (str
     * is week_start, f is fluency_delta, and so on). A mask of 1, meaning only week_start, yields
     * empty lists, "", 0, 0.0f and nulls for everything else.
     */
    public WeeklyReportDto(int i, String str, float f, List list, String str2, List list2, List list3, Integer num, String str3, FluencyDto fluencyDto, List list4, int i2, int i3, int i4, List list5, BiggestWinDto biggestWinDto, List list6, StorylineUnlockDto storylineUnlockDto, String str4, Map map, WeekRangeDto weekRangeDto) {
        // A missing week_start is rejected before any field is assigned.
        if (1 != (i & 1)) {
            ComposerSetters.throwMissingFields(i, 1, $serializer.INSTANCE.getDescriptor());
            // Ends this path even if throwMissingFields returns, so no final field is left
            // unassigned.
            throw null;
        } else {
            // Stored without a check. hashCode dereferences it, so it must be non-null.
            this.weekStart = str;
            // Same pattern for every optional field: a clear bit discards the argument and uses
            // the default, even when the argument is non-null.
            if ((i & 2) == 0) {
                this.fluencyDelta = 0.0f;
            } else {
                this.fluencyDelta = f;
            }
            if ((i & 4) == 0) {
                // serialize compares against this same value, so an absent list and a default list
                // are interchangeable.
                this.topMistakes = EmptyList.n;
            } else {
                this.topMistakes = list;
            }
            if ((i & 8) == 0) {
                this.nextFocus = "";
            } else {
                this.nextFocus = str2;
            }
            if ((i & 16) == 0) {
                this.newUnlocks = EmptyList.n;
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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeeklyReportDto)) {
            return false;
        }
        WeeklyReportDto weeklyReportDto = (WeeklyReportDto) obj;
        // Covers the same 20 fields as hashCode. fluencyDelta uses Float.compare, so two NaN
        // deltas are equal and 0.0f differs from -0.0f.
        if (!Equality.areEqual(this.weekStart, weeklyReportDto.weekStart) || Float.compare(this.fluencyDelta, weeklyReportDto.fluencyDelta) != 0 || !Equality.areEqual(this.topMistakes, weeklyReportDto.topMistakes) || !Equality.areEqual(this.nextFocus, weeklyReportDto.nextFocus) || !Equality.areEqual(this.newUnlocks, weeklyReportDto.newUnlocks) || !Equality.areEqual(this.lookedUpPhrases, weeklyReportDto.lookedUpPhrases) || !Equality.areEqual(this.weekNumber, weeklyReportDto.weekNumber) || !Equality.areEqual(this.weekLabel, weeklyReportDto.weekLabel) || !Equality.areEqual(this.fluency, weeklyReportDto.fluency) || !Equality.areEqual(this.fluencySeries, weeklyReportDto.fluencySeries) || this.starsEarnedWeek != weeklyReportDto.starsEarnedWeek || this.meetingCountWeek != weeklyReportDto.meetingCountWeek || this.voiceMinutesWeek != weeklyReportDto.voiceMinutesWeek || !Equality.areEqual(this.meetingBreakdown, weeklyReportDto.meetingBreakdown) || !Equality.areEqual(this.biggestWin, weeklyReportDto.biggestWin) || !Equality.areEqual(this.coworkers, weeklyReportDto.coworkers) || !Equality.areEqual(this.storylineUnlock, weeklyReportDto.storylineUnlock) || !Equality.areEqual(this.nextFocusCode, weeklyReportDto.nextFocusCode) || !Equality.areEqual(this.nextFocusParams, weeklyReportDto.nextFocusParams) || !Equality.areEqual(this.weekRange, weeklyReportDto.weekRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with multiplier 31 in the same order as equals. weekStart is
        // dereferenced without a null guard, unlike the nullable fields below.
        int hash = HashUtils.mixFloat(this.fluencyDelta, this.weekStart.hashCode() * 31, 31);
        hash = HashUtils2.mixString(BuilderUtils.mixHash(this.topMistakes, hash, 31), this.nextFocus, 31);
        hash = BuilderUtils.mixHash(this.newUnlocks, hash, 31);
        List lookedUpPhrases = this.lookedUpPhrases;
        // A null field adds 0 before the multiply, so with running value h and no lookedUpPhrases
        // this step gives h * 31.
        hash = (hash + (lookedUpPhrases == null ? 0 : lookedUpPhrases.hashCode())) * 31;
        Integer weekNumber = this.weekNumber;
        hash = (hash + (weekNumber == null ? 0 : weekNumber.hashCode())) * 31;
        String weekLabel = this.weekLabel;
        hash = (hash + (weekLabel == null ? 0 : weekLabel.hashCode())) * 31;
        FluencyDto fluency = this.fluency;
        hash = (hash + (fluency == null ? 0 : fluency.hashCode())) * 31;
        List fluencySeries = this.fluencySeries;
        hash = (hash + (fluencySeries == null ? 0 : fluencySeries.hashCode())) * 31;
        hash = HashUtils.mixInt(this.starsEarnedWeek, hash, 31);
        hash = HashUtils.mixInt(this.meetingCountWeek, hash, 31);
        hash = HashUtils.mixInt(this.voiceMinutesWeek, hash, 31);
        List meetingBreakdown = this.meetingBreakdown;
        hash = (hash + (meetingBreakdown == null ? 0 : meetingBreakdown.hashCode())) * 31;
        BiggestWinDto biggestWin = this.biggestWin;
        hash = (hash + (biggestWin == null ? 0 : biggestWin.hashCode())) * 31;
        List coworkers = this.coworkers;
        hash = (hash + (coworkers == null ? 0 : coworkers.hashCode())) * 31;
        StorylineUnlockDto storylineUnlock = this.storylineUnlock;
        hash = (hash + (storylineUnlock == null ? 0 : storylineUnlock.hashCode())) * 31;
        String nextFocusCode = this.nextFocusCode;
        hash = (hash + (nextFocusCode == null ? 0 : nextFocusCode.hashCode())) * 31;
        Map map = this.nextFocusParams;
        hash = (hash + (map == null ? 0 : map.hashCode())) * 31;
        WeekRangeDto weekRangeDto = this.weekRange;
        // The last field is added without a trailing multiply by 31.
        return hash + (weekRangeDto == null ? 0 : weekRangeDto.hashCode());
    }

    @Override
    public final String toString() {
        // Labels use the Java field names, not the wire names from the descriptor.
        StringBuilder sb = new StringBuilder("WeeklyReportDto(weekStart=");
        sb.append(this.weekStart);
        sb.append(", fluencyDelta=");
        sb.append(this.fluencyDelta);
        sb.append(", topMistakes=");
        sb.append(this.topMistakes);
        sb.append(", nextFocus=");
        sb.append(this.nextFocus);
        sb.append(", newUnlocks=");
        sb.append(this.newUnlocks);
        sb.append(", lookedUpPhrases=");
        sb.append(this.lookedUpPhrases);
        sb.append(", weekNumber=");
        sb.append(this.weekNumber);
        sb.append(", weekLabel=");
        sb.append(this.weekLabel);
        sb.append(", fluency=");
        sb.append(this.fluency);
        sb.append(", fluencySeries=");
        sb.append(this.fluencySeries);
        sb.append(", starsEarnedWeek=");
        Definitions.appendIntPair(sb, this.starsEarnedWeek, ", meetingCountWeek=", this.meetingCountWeek, ", voiceMinutesWeek=");
        sb.append(this.voiceMinutesWeek);
        sb.append(", meetingBreakdown=");
        sb.append(this.meetingBreakdown);
        sb.append(", biggestWin=");
        sb.append(this.biggestWin);
        sb.append(", coworkers=");
        sb.append(this.coworkers);
        sb.append(", storylineUnlock=");
        sb.append(this.storylineUnlock);
        sb.append(", nextFocusCode=");
        sb.append(this.nextFocusCode);
        sb.append(", nextFocusParams=");
        sb.append(this.nextFocusParams);
        sb.append(", weekRange=");
        sb.append(this.weekRange);
        sb.append(")");
        return sb.toString();
    }
}
