/*
 * Holds settings for meeting goal presets and custom-goal limits, and converts them through
 * kotlinx.serialization. All six elements are optional. A decoded object missing any of them gets
 * defaults from the mask constructor: empty maps, a null default count, 3 custom goals, 120
 * characters and locked custom goals. serialize omits each element that equals that same default
 * unless the encoder asks for defaults. The map serializers for presets and goalsPerSize live
 * lazily in the static childSerializers array. childSerializers, deserialize and serialize all
 * fetch them by the same element index.
 */
package com.fennolor.aimatee.data.dto;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MeetingGoalPresetsDto {

    /**
     * Keys map to lists of strings, per the serializer at index 0. It is an empty map when absent.
     */
    public final Map presets;

    /**
     * Boxed so it can be null. It is null when absent or decoded as null.
     */
    public final Integer defaultGoalCount;

    /**
     * String keys map to Integer values, per the serializer at index 2. It is an empty map when
     * absent.
     */
    public final Map goalsPerSize;

    /**
     * Defaults to 3 when absent; serialize omits exactly that value.
     */
    public final int maxCustomGoals;

    /**
     * Defaults to 120 when absent; serialize omits exactly that value.
     */
    public final int customGoalMaxChars;

    /**
     * Defaults to false when absent; only true is written by default.
     */
    public final boolean customGoalsUnlocked;

    public static final Companion Companion = new Companion();

    /**
     * Lazily created serializers for the two map elements (indices 0 and 2).
     */
    public static final Lazy[] childSerializers;

    static {
        // LinkedHashMapSerializer decodes into a LinkedHashMap, so preset keys keep their input
        // order.
        Function0 presetsInitializer = () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE));
        // With PUBLICATION, concurrent first access may run an initializer more than once, but
        // every caller then sees the single stored value, and no lock is taken.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // The array index equals the element index. Slots 1, 3, 4 and 5 are null because those
        // elements use singleton serializers named directly, and reading them here would throw.
        childSerializers = new Lazy[]{LazyKt.lazy(mode, presetsInitializer), null, LazyKt.lazy(mode, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE)), null, null, null};
    }

    /**
     * Bit n of {@code seenMask} is set when element n was decoded; elements
     * without a bit take their defaults.
     */
    public MeetingGoalPresetsDto(int seenMask, Map presets, Integer defaultGoalCount, Map goalsPerSize, int maxCustomGoals, int customGoalMaxChars, boolean customGoalsUnlocked) {
        // One empty map serves as the default for both map fields. It is compared by Map.equals in
        // serialize, so any empty map counts as the default.
        Map emptyMap = MapsKt.emptyMap();
        if ((seenMask & 1) == 0) {
            this.presets = emptyMap;
        } else {
            this.presets = presets;
        }
        if ((seenMask & 2) == 0) {
            // Bit 1 (value 2) is defaultGoalCount. Absence leaves null, the same result as an
            // explicit null.
            this.defaultGoalCount = null;
        } else {
            this.defaultGoalCount = defaultGoalCount;
        }
        if ((seenMask & 4) == 0) {
            this.goalsPerSize = emptyMap;
        } else {
            this.goalsPerSize = goalsPerSize;
        }
        if ((seenMask & 8) == 0) {
            // Bit 3 (value 8). For example, input carrying only max_custom_goals = 5 gives mask 8:
            // the field becomes 5, and the other fields get their defaults.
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
        if (!Intrinsics.areEqual(presets, dto.presets)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultGoalCount, dto.defaultGoalCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(goalsPerSize, dto.goalsPerSize)) {
            return false;
        }
        if (maxCustomGoals != dto.maxCustomGoals) {
            return false;
        }
        if (customGoalMaxChars != dto.customGoalMaxChars) {
            return false;
        }
        // Compares every field that hashCode folds in, keeping equal objects' hashes equal.
        return customGoalsUnlocked == dto.customGoalsUnlocked;
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.presets);
        result = result * 31 + Objects.hashCode(this.defaultGoalCount);
        result = result * 31 + Objects.hashCode(this.goalsPerSize);
        result = result * 31 + Integer.hashCode(this.maxCustomGoals);
        result = result * 31 + Integer.hashCode(this.customGoalMaxChars);
        result = result * 31 + Boolean.hashCode(this.customGoalsUnlocked);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingGoalPresetsDto(presets=" + presets + ", defaultGoalCount=" + defaultGoalCount + ", goalsPerSize=" + goalsPerSize
                + ", maxCustomGoals=" + maxCustomGoals + ", customGoalMaxChars=" + customGoalMaxChars + ", customGoalsUnlocked=" + customGoalsUnlocked + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MeetingGoalPresetsDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer meetingGoalPresetsDtoSerializer = new $serializer();
            INSTANCE = meetingGoalPresetsDtoSerializer;
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingGoalPresetsDto", meetingGoalPresetsDtoSerializer, 6);
            generatedSerialDescriptor.addElement("presets", true);
            generatedSerialDescriptor.addElement("default_goal_count", true);
            generatedSerialDescriptor.addElement("goals_per_size", true);
            generatedSerialDescriptor.addElement("max_custom_goals", true);
            generatedSerialDescriptor.addElement("custom_goal_max_chars", true);
            generatedSerialDescriptor.addElement("custom_goals_unlocked", true);
            descriptor = generatedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = MeetingGoalPresetsDto.childSerializers;
            // getValue creates each map serializer on first use. Index 1 is wrapped as nullable to
            // match the boxed defaultGoalCount.
            return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), (KSerializer) lazySerializers[2].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MeetingGoalPresetsDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = MeetingGoalPresetsDto.childSerializers;
            boolean reading = true;
            int seenMask = 0;
            // These zero locals are placeholders. When an element is absent its bit stays unset,
            // so the constructor replaces them with 3, 120 or false rather than keeping 0.
            int maxCustomGoals = 0;
            int customGoalMaxChars = 0;
            boolean customGoalsUnlocked = false;
            Map presets = null;
            Integer defaultGoalCount = null;
            Map goalsPerSize = null;
            while (reading) {
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The cast to the raw Map type matches the serializer at index 0. The
                        // current presets value is passed as the previous value.
                        presets = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), presets);
                        seenMask |= 1;
                        break;
                    case 1:
                        // An explicit null still sets bit 2, so defaultGoalCount ends up null
                        // either way.
                        defaultGoalCount = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, defaultGoalCount);
                        seenMask |= 2;
                        break;
                    case 2:
                        goalsPerSize = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) lazySerializers[2].getValue(), goalsPerSize);
                        seenMask |= 4;
                        break;
                    case 3:
                        maxCustomGoals = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        customGoalMaxChars = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        customGoalsUnlocked = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                        seenMask |= 32;
                        break;
                    default:
                        // Indices outside 0..5 raise UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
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
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = MeetingGoalPresetsDto.childSerializers;
            // Because the check uses Map.equals, a presets map that is an empty HashMap is also
            // omitted, and decoding restores an empty map.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(presets, MapsKt.emptyMap())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) lazySerializers[0].getValue(), presets);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || defaultGoalCount != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, defaultGoalCount);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(goalsPerSize, MapsKt.emptyMap())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (SerializationStrategy) lazySerializers[2].getValue(), goalsPerSize);
            }
            // For example, 5 is written and 3 is not; decoding output without the element restores
            // 3.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || maxCustomGoals != 3) {
                compositeEncoder.encodeIntElement(serialDescriptor, 3, maxCustomGoals);
            }
            // The 120 here must match the constructor default, or a round trip would change the
            // value.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || customGoalMaxChars != 120) {
                compositeEncoder.encodeIntElement(serialDescriptor, 4, customGoalMaxChars);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || customGoalsUnlocked) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 5, customGoalsUnlocked);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
