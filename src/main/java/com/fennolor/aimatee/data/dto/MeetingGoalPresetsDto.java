package com.fennolor.aimatee.data.dto;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

import unnamed.Equality;
import unnamed.CompositeDecoder;
import unnamed.LazyFactory;
import unnamed.EmptyMap;
import unnamed.CompositeEncoder;
import unnamed.HashUtils;
import unnamed.MeetingRoomComposables;
import unnamed.Serializable2;
import unnamed.SerializationSaver;
import unnamed.LazyInitializer;
import unnamed.Category;
import unnamed.GeneratedSerializerMarker;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;
import unnamed.DeserializationStrategy;
import unnamed.KSerializerElement;

/**
 * Wire form of goal presets and custom-goal limits. Every element is optional. An empty payload
 * yields empty maps, a null default count, 3 custom goals, 120 chars and customGoalsUnlocked
 * false.
 */
@Serializable2
public final class MeetingGoalPresetsDto {

    public final Map presets;

    public final Integer defaultGoalCount;

    public final Map goalsPerSize;

    public final int maxCustomGoals;

    public final int customGoalMaxChars;

    public final boolean customGoalsUnlocked;

    public static final Companion Companion = new Companion();

    /**
     * Lazily created serializers for the two map elements (indices 0 and 2).
     */
    public static final KSerializerElement[] childSerializers;

    static {
        // Slots 0 and 2 hold lazy serializers for the two maps. Both childSerializers() and the
        // decode and encode paths read them through getValue(). Slots 1 and 3–5 stay null because
        // those serializers are named directly. Slot positions must match the descriptor indices.
        LazyInitializer presetsInitializer = new LazyInitializer(9);
        Category mode = Category.PUBLICATION;
        childSerializers = new KSerializerElement[]{LazyFactory.lazy(mode, presetsInitializer), null, LazyFactory.lazy(mode, new LazyInitializer(10)), null, null, null};
    }

    /**
     * Bit n of {@code seenMask} is set when element n was decoded; elements
     * without a bit take their defaults.
     */
    public MeetingGoalPresetsDto(int seenMask, Map presets, Integer defaultGoalCount, Map goalsPerSize, int maxCustomGoals, int customGoalMaxChars, boolean customGoalsUnlocked) {
        // Both absent maps get the same EmptyMap.n instance, and serialize compares against
        // EmptyMap.n to decide whether to omit a map.
        EmptyMap emptyMap = EmptyMap.n;
        if ((seenMask & 1) == 0) {
            this.presets = emptyMap;
        } else {
            this.presets = presets;
        }
        if ((seenMask & 2) == 0) {
            this.defaultGoalCount = null;
        } else {
            this.defaultGoalCount = defaultGoalCount;
        }
        if ((seenMask & 4) == 0) {
            this.goalsPerSize = emptyMap;
        } else {
            this.goalsPerSize = goalsPerSize;
        }
        // The defaults 3 and 120 must match the literal comparisons in serialize. Changing one
        // side alone makes an omitted value decode differently than it was encoded.
        if ((seenMask & 8) == 0) {
            this.maxCustomGoals = 3;
        } else {
            this.maxCustomGoals = maxCustomGoals;
        }
        if ((seenMask & 16) == 0) {
            this.customGoalMaxChars = 120;
        } else {
            this.customGoalMaxChars = customGoalMaxChars;
        }
        if ((seenMask & 32) == 0) {
            this.customGoalsUnlocked = false;
        } else {
            this.customGoalsUnlocked = customGoalsUnlocked;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingGoalPresetsDto)) {
            return false;
        }
        MeetingGoalPresetsDto dto = (MeetingGoalPresetsDto) other;
        if (!Equality.areEqual(presets, dto.presets)) {
            return false;
        }
        if (!Equality.areEqual(defaultGoalCount, dto.defaultGoalCount)) {
            return false;
        }
        if (!Equality.areEqual(goalsPerSize, dto.goalsPerSize)) {
            return false;
        }
        if (maxCustomGoals != dto.maxCustomGoals) {
            return false;
        }
        if (customGoalMaxChars != dto.customGoalMaxChars) {
            return false;
        }
        return customGoalsUnlocked == dto.customGoalsUnlocked;
    }

    @Override
    public final int hashCode() {
        // presets and goalsPerSize are hashed without null checks, so they must be non-null.
        // defaultGoalCount may be null and counts as 0. The boolean is added last with no further
        // multiply.
        int result = presets.hashCode() * 31;
        int withCount = (result + (defaultGoalCount == null ? 0 : defaultGoalCount.hashCode())) * 31;
        int withSizes = (goalsPerSize.hashCode() + withCount) * 31;
        int withMaxGoals = HashUtils.intHashStep(maxCustomGoals, withSizes, 31);
        int withMaxChars = HashUtils.intHashStep(customGoalMaxChars, withMaxGoals, 31);
        return Boolean.hashCode(customGoalsUnlocked) + withMaxChars;
    }

    @Override
    public final String toString() {
        return "MeetingGoalPresetsDto(presets=" + presets + ", defaultGoalCount=" + defaultGoalCount + ", goalsPerSize=" + goalsPerSize
                + ", maxCustomGoals=" + maxCustomGoals + ", customGoalMaxChars=" + customGoalMaxChars + ", customGoalsUnlocked=" + customGoalsUnlocked + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingGoalPresetsDtoSerializer.INSTANCE;
        }
    }

    @GeneratedSerializerMarker
    public static final class MeetingGoalPresetsDtoSerializer implements GeneratedSerializer<MeetingGoalPresetsDto> {
        public static final MeetingGoalPresetsDtoSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            MeetingGoalPresetsDtoSerializer meetingGoalPresetsDtoSerializer = new MeetingGoalPresetsDtoSerializer();
            INSTANCE = meetingGoalPresetsDtoSerializer;
            GeneratedDescriptor generatedSerialDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.MeetingGoalPresetsDto", meetingGoalPresetsDtoSerializer, 6);
            generatedSerialDescriptor.addElement("presets", true);
            generatedSerialDescriptor.addElement("default_goal_count", true);
            generatedSerialDescriptor.addElement("goals_per_size", true);
            generatedSerialDescriptor.addElement("max_custom_goals", true);
            generatedSerialDescriptor.addElement("custom_goal_max_chars", true);
            generatedSerialDescriptor.addElement("custom_goals_unlocked", true);
            descriptor = generatedSerialDescriptor;
        }

        private MeetingGoalPresetsDtoSerializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializerElement[] lazySerializers = MeetingGoalPresetsDto.childSerializers;
            // Element 1 is the only nullable one; the ints and the boolean are plain.
            return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), MeetingRoomComposables.nullable(IntSerializer.INSTANCE), (KSerializer) lazySerializers[2].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MeetingGoalPresetsDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
            KSerializerElement[] lazySerializers = MeetingGoalPresetsDto.childSerializers;
            boolean reading = true;
            int seenMask = 0;
            // These 0 and false starting values are not the defaults. When the bit is unset, the
            // constructor replaces them with 3, 120 and false.
            int maxCustomGoals = 0;
            int customGoalMaxChars = 0;
            boolean customGoalsUnlocked = false;
            Map presets = null;
            Integer defaultGoalCount = null;
            Map goalsPerSize = null;
            while (reading) {
                int elementIndex = compositeDecoder.w(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The previous map is passed in, so a repeated presets element receives
                        // the earlier value.
                        presets = (Map) compositeDecoder.i(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), presets);
                        seenMask |= 1;
                        break;
                    case 1:
                        defaultGoalCount = (Integer) compositeDecoder.j(serialDescriptor, 1, IntSerializer.INSTANCE, defaultGoalCount);
                        seenMask |= 2;
                        break;
                    case 2:
                        goalsPerSize = (Map) compositeDecoder.i(serialDescriptor, 2, (DeserializationStrategy) lazySerializers[2].getValue(), goalsPerSize);
                        seenMask |= 4;
                        break;
                    case 3:
                        maxCustomGoals = compositeDecoder.m(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        customGoalMaxChars = compositeDecoder.m(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        customGoalsUnlocked = compositeDecoder.s(serialDescriptor, 5);
                        seenMask |= 32;
                        break;
                    default:
                        // Indices outside 0–5 are rejected rather than skipped.
                        CoroutineErrors.throwUnknownField(elementIndex);
                        return null;
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new MeetingGoalPresetsDto(seenMask, presets, defaultGoalCount, goalsPerSize, maxCustomGoals, customGoalMaxChars, customGoalsUnlocked);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingGoalPresetsDto value) {
            boolean customGoalsUnlocked = value.customGoalsUnlocked;
            int customGoalMaxChars = value.customGoalMaxChars;
            int maxCustomGoals = value.maxCustomGoals;
            Map goalsPerSize = value.goalsPerSize;
            Integer defaultGoalCount = value.defaultGoalCount;
            Map presets = value.presets;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
            KSerializerElement[] lazySerializers = MeetingGoalPresetsDto.childSerializers;
            // Maps equal to EmptyMap.n, a null count, 3, 120 and false are omitted unless D(...)
            // returns true, and decoding fills the same values back. For example, maxCustomGoals 5
            // is written as max_custom_goals, while 3 is not written.
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(presets, EmptyMap.n)) {
                compositeEncoder.s(serialDescriptor, 0, (SerializationSaver) lazySerializers[0].getValue(), presets);
            }
            if (compositeEncoder.D(serialDescriptor) || defaultGoalCount != null) {
                compositeEncoder.B(serialDescriptor, 1, IntSerializer.INSTANCE, defaultGoalCount);
            }
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(goalsPerSize, EmptyMap.n)) {
                compositeEncoder.s(serialDescriptor, 2, (SerializationSaver) lazySerializers[2].getValue(), goalsPerSize);
            }
            if (compositeEncoder.D(serialDescriptor) || maxCustomGoals != 3) {
                compositeEncoder.m(3, maxCustomGoals, serialDescriptor);
            }
            if (compositeEncoder.D(serialDescriptor) || customGoalMaxChars != 120) {
                compositeEncoder.m(4, customGoalMaxChars, serialDescriptor);
            }
            if (compositeEncoder.D(serialDescriptor) || customGoalsUnlocked) {
                compositeEncoder.q(serialDescriptor, 5, customGoalsUnlocked);
            }
            compositeEncoder.b(serialDescriptor);
        }
    }
}
