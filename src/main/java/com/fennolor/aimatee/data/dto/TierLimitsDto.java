/*
 * Holds nine optional limit entries, each a WireLimitDto or null, and converts them to and from a
 * serialized object through kotlinx.serialization. The nested $serializer owns one descriptor
 * whose nine snake_case element names fix the element indices 0 to 8. deserialize reads elements
 * in whatever order the decoder reports them and records each present index as a bit in an int. It
 * passes that mask to the bitmask constructor, which leaves every unseen field null. serialize
 * walks the same indices in order and writes only non-null entries unless the format asks for
 * defaults; equality, hashing and toString cover all nine fields.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


/**
 * Per-feature daily/weekly/monthly caps. The backend may omit individual
 * fields, in which case they stay null.
 */
@Serializable
public final class TierLimitsDto {
    /**
     * Index 0 in the descriptor, under the key messages_cap_monthly, and bit 1 in the seen mask.
     * Each following field takes the next index and doubles the bit, ending with
     * practiceCardsPerDay at index 8 and bit 256.
     */
    public final WireLimitDto messagesCapMonthly;
    public final WireLimitDto voiceSecondsCapDaily;
    public final WireLimitDto meetingsCapWeekly;
    public final WireLimitDto meetingSecondsCapMonthly;
    public final WireLimitDto pronunciationSecondsCapMonthly;
    public final WireLimitDto shadowingAttemptsPerMonth;
    public final WireLimitDto shadowingAttemptsPerDay;
    public final WireLimitDto practiceWarmupsPerDay;
    public final WireLimitDto practiceCardsPerDay;
    /**
     * Static entry point through which the serialization runtime and callers obtain the shared
     * $serializer instance.
     */
    public static final Companion Companion = new Companion();

    // Used by the serializer: each bit of seen marks a field present in the input.
    public TierLimitsDto(int seen, WireLimitDto messagesCapMonthly, WireLimitDto voiceSecondsCapDaily, WireLimitDto meetingsCapWeekly, WireLimitDto meetingSecondsCapMonthly, WireLimitDto pronunciationSecondsCapMonthly, WireLimitDto shadowingAttemptsPerMonth, WireLimitDto shadowingAttemptsPerDay, WireLimitDto practiceWarmupsPerDay, WireLimitDto practiceCardsPerDay) {
        // With the bit clear the field becomes null whatever argument was passed, so an argument
        // is only kept when its key was present. Example: input holding only messages_cap_monthly
        // and practice_cards_per_day gives seen = 1 | 256 = 257, so those two fields keep their
        // decoded values and the other seven are null.
        if ((seen & 1) == 0) {
            this.messagesCapMonthly = null;
        } else {
            this.messagesCapMonthly = messagesCapMonthly;
        }
        if ((seen & 2) == 0) {
            this.voiceSecondsCapDaily = null;
        } else {
            this.voiceSecondsCapDaily = voiceSecondsCapDaily;
        }
        if ((seen & 4) == 0) {
            this.meetingsCapWeekly = null;
        } else {
            this.meetingsCapWeekly = meetingsCapWeekly;
        }
        if ((seen & 8) == 0) {
            this.meetingSecondsCapMonthly = null;
        } else {
            this.meetingSecondsCapMonthly = meetingSecondsCapMonthly;
        }
        if ((seen & 16) == 0) {
            this.pronunciationSecondsCapMonthly = null;
        } else {
            this.pronunciationSecondsCapMonthly = pronunciationSecondsCapMonthly;
        }
        if ((seen & 32) == 0) {
            this.shadowingAttemptsPerMonth = null;
        } else {
            this.shadowingAttemptsPerMonth = shadowingAttemptsPerMonth;
        }
        if ((seen & 64) == 0) {
            this.shadowingAttemptsPerDay = null;
        } else {
            this.shadowingAttemptsPerDay = shadowingAttemptsPerDay;
        }
        if ((seen & 128) == 0) {
            this.practiceWarmupsPerDay = null;
        } else {
            this.practiceWarmupsPerDay = practiceWarmupsPerDay;
        }
        // Bit 256 is the highest bit the mask uses, so any higher bits set in seen have no effect.
        if ((seen & 256) == 0) {
            this.practiceCardsPerDay = null;
        } else {
            this.practiceCardsPerDay = practiceCardsPerDay;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TierLimitsDto)) {
            return false;
        }
        TierLimitsDto tierLimitsDto = (TierLimitsDto) other;
        // Fields are compared pairwise with a null-tolerant equality, so two instances with the
        // same fields null are equal, and WireLimitDto's own equals decides the non-null pairs.
        return Intrinsics.areEqual(this.messagesCapMonthly, tierLimitsDto.messagesCapMonthly)
                && Intrinsics.areEqual(this.voiceSecondsCapDaily, tierLimitsDto.voiceSecondsCapDaily)
                && Intrinsics.areEqual(this.meetingsCapWeekly, tierLimitsDto.meetingsCapWeekly)
                && Intrinsics.areEqual(this.meetingSecondsCapMonthly, tierLimitsDto.meetingSecondsCapMonthly)
                && Intrinsics.areEqual(this.pronunciationSecondsCapMonthly, tierLimitsDto.pronunciationSecondsCapMonthly)
                && Intrinsics.areEqual(this.shadowingAttemptsPerMonth, tierLimitsDto.shadowingAttemptsPerMonth)
                && Intrinsics.areEqual(this.shadowingAttemptsPerDay, tierLimitsDto.shadowingAttemptsPerDay)
                && Intrinsics.areEqual(this.practiceWarmupsPerDay, tierLimitsDto.practiceWarmupsPerDay)
                && Intrinsics.areEqual(this.practiceCardsPerDay, tierLimitsDto.practiceCardsPerDay);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain with null counted as 0: each step adds the next
        // field's hash to the running total and multiplies by 31, and the last field is added
        // without a multiply. With all nine fields null the result is 0; with only
        // practiceCardsPerDay set it equals that entry's hash. Int overflow in the products simply
        // wraps.
        int result = (this.messagesCapMonthly == null ? 0 : this.messagesCapMonthly.hashCode()) * 31;
        result = (result + (this.voiceSecondsCapDaily == null ? 0 : this.voiceSecondsCapDaily.hashCode())) * 31;
        result = (result + (this.meetingsCapWeekly == null ? 0 : this.meetingsCapWeekly.hashCode())) * 31;
        result = (result + (this.meetingSecondsCapMonthly == null ? 0 : this.meetingSecondsCapMonthly.hashCode())) * 31;
        result = (result + (this.pronunciationSecondsCapMonthly == null ? 0 : this.pronunciationSecondsCapMonthly.hashCode())) * 31;
        result = (result + (this.shadowingAttemptsPerMonth == null ? 0 : this.shadowingAttemptsPerMonth.hashCode())) * 31;
        result = (result + (this.shadowingAttemptsPerDay == null ? 0 : this.shadowingAttemptsPerDay.hashCode())) * 31;
        result = (result + (this.practiceWarmupsPerDay == null ? 0 : this.practiceWarmupsPerDay.hashCode())) * 31;
        return result + (this.practiceCardsPerDay == null ? 0 : this.practiceCardsPerDay.hashCode());
    }

    @Override
    public final String toString() {
        // Prints fields under their Java names rather than the snake_case wire keys, with absent
        // entries shown as null.
        return "TierLimitsDto(messagesCapMonthly=" + this.messagesCapMonthly + ", voiceSecondsCapDaily=" + this.voiceSecondsCapDaily
                + ", meetingsCapWeekly=" + this.meetingsCapWeekly + ", meetingSecondsCapMonthly=" + this.meetingSecondsCapMonthly
                + ", pronunciationSecondsCapMonthly=" + this.pronunciationSecondsCapMonthly
                + ", shadowingAttemptsPerMonth=" + this.shadowingAttemptsPerMonth + ", shadowingAttemptsPerDay=" + this.shadowingAttemptsPerDay
                + ", practiceWarmupsPerDay=" + this.practiceWarmupsPerDay + ", practiceCardsPerDay=" + this.practiceCardsPerDay + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that both reads and writes TierLimitsDto; its descriptor is built once
     * in the static block and shared by every call.
     */
    public static final class $serializer implements GeneratedSerializer<TierLimitsDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // The order of the addElement calls defines the element indices that childSerializers,
            // deserialize and serialize all rely on, so a new key has to take the same position in
            // all of them. The true flag marks each key optional, which is why a missing key is
            // accepted and leaves the field null. The count 9 matches the number of elements
            // added.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TierLimitsDto", INSTANCE, 9);
            generatedDescriptor.addElement("messages_cap_monthly", true);
            generatedDescriptor.addElement("voice_seconds_cap_daily", true);
            generatedDescriptor.addElement("meetings_cap_weekly", true);
            generatedDescriptor.addElement("meeting_seconds_cap_monthly", true);
            generatedDescriptor.addElement("pronunciation_seconds_cap_monthly", true);
            generatedDescriptor.addElement("shadowing_attempts_per_month", true);
            generatedDescriptor.addElement("shadowing_attempts_per_day", true);
            generatedDescriptor.addElement("practice_warmups_per_day", true);
            generatedDescriptor.addElement("practice_cards_per_day", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // One nullable wrapper per element, in index order, so anything inspecting the child
            // serializers sees each entry as a nullable WireLimitDto.
            KSerializer nullableLimit = BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE);
            return new KSerializer[]{nullableLimit, BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(WireLimitDto.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final TierLimitsDto deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            // beginStructure and the endStructure call below bracket all reads. The decoder hands
            // back element indices until it reports -1, the done marker, and any index outside 0
            // to 8 throws UnknownFieldException.
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            WireLimitDto messagesCapMonthly = null;
            WireLimitDto pronunciationSecondsCapMonthly = null;
            WireLimitDto voiceSecondsCapDaily = null;
            WireLimitDto shadowingAttemptsPerMonth = null;
            WireLimitDto meetingsCapWeekly = null;
            WireLimitDto shadowingAttemptsPerDay = null;
            WireLimitDto meetingSecondsCapMonthly = null;
            WireLimitDto practiceWarmupsPerDay = null;
            WireLimitDto practiceCardsPerDay = null;
            // Bitmask of the keys actually present, handed to the constructor so it can tell a
            // missing key from one that was read.
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed in as the previous one, so a key repeated in
                        // the input is decoded again rather than rejected. The bit is set even
                        // when the decoded value is an explicit null.
                        messagesCapMonthly = (WireLimitDto) input.decodeNullableSerializableElement(desc, 0, WireLimitDto.$serializer.INSTANCE, messagesCapMonthly);
                        seen |= 1;
                        break;
                    case 1:
                        voiceSecondsCapDaily = (WireLimitDto) input.decodeNullableSerializableElement(desc, 1, WireLimitDto.$serializer.INSTANCE, voiceSecondsCapDaily);
                        seen |= 2;
                        break;
                    case 2:
                        meetingsCapWeekly = (WireLimitDto) input.decodeNullableSerializableElement(desc, 2, WireLimitDto.$serializer.INSTANCE, meetingsCapWeekly);
                        seen |= 4;
                        break;
                    case 3:
                        meetingSecondsCapMonthly = (WireLimitDto) input.decodeNullableSerializableElement(desc, 3, WireLimitDto.$serializer.INSTANCE, meetingSecondsCapMonthly);
                        seen |= 8;
                        break;
                    case 4:
                        pronunciationSecondsCapMonthly = (WireLimitDto) input.decodeNullableSerializableElement(desc, 4, WireLimitDto.$serializer.INSTANCE, pronunciationSecondsCapMonthly);
                        seen |= 16;
                        break;
                    case 5:
                        shadowingAttemptsPerMonth = (WireLimitDto) input.decodeNullableSerializableElement(desc, 5, WireLimitDto.$serializer.INSTANCE, shadowingAttemptsPerMonth);
                        seen |= 32;
                        break;
                    case 6:
                        shadowingAttemptsPerDay = (WireLimitDto) input.decodeNullableSerializableElement(desc, 6, WireLimitDto.$serializer.INSTANCE, shadowingAttemptsPerDay);
                        seen |= 64;
                        break;
                    case 7:
                        practiceWarmupsPerDay = (WireLimitDto) input.decodeNullableSerializableElement(desc, 7, WireLimitDto.$serializer.INSTANCE, practiceWarmupsPerDay);
                        seen |= 128;
                        break;
                    case 8:
                        practiceCardsPerDay = (WireLimitDto) input.decodeNullableSerializableElement(desc, 8, WireLimitDto.$serializer.INSTANCE, practiceCardsPerDay);
                        seen |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Runs only after the loop has seen -1, letting the decoder finish the object before
            // the instance is built.
            input.endStructure(desc);
            return new TierLimitsDto(seen, messagesCapMonthly, voiceSecondsCapDaily, meetingsCapWeekly, meetingSecondsCapMonthly, pronunciationSecondsCapMonthly, shadowingAttemptsPerMonth, shadowingAttemptsPerDay, practiceWarmupsPerDay, practiceCardsPerDay);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, TierLimitsDto value) {
            // Fields are read into locals first. The writes below still follow index order 0 to 8,
            // whatever the order of these reads.
            WireLimitDto practiceCardsPerDay = value.practiceCardsPerDay;
            WireLimitDto practiceWarmupsPerDay = value.practiceWarmupsPerDay;
            WireLimitDto shadowingAttemptsPerDay = value.shadowingAttemptsPerDay;
            WireLimitDto shadowingAttemptsPerMonth = value.shadowingAttemptsPerMonth;
            WireLimitDto pronunciationSecondsCapMonthly = value.pronunciationSecondsCapMonthly;
            WireLimitDto meetingSecondsCapMonthly = value.meetingSecondsCapMonthly;
            WireLimitDto meetingsCapWeekly = value.meetingsCapWeekly;
            WireLimitDto voiceSecondsCapDaily = value.voiceSecondsCapDaily;
            WireLimitDto messagesCapMonthly = value.messagesCapMonthly;
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // A null entry is skipped unless the format asks for default values to be written, so
            // by default an all-null instance encodes with no elements at all. A non-null entry is
            // always written.
            if (output.shouldEncodeElementDefault(desc, 0) || messagesCapMonthly != null) {
                output.encodeNullableSerializableElement(desc, 0, WireLimitDto.$serializer.INSTANCE, messagesCapMonthly);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || voiceSecondsCapDaily != null) {
                output.encodeNullableSerializableElement(desc, 1, WireLimitDto.$serializer.INSTANCE, voiceSecondsCapDaily);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || meetingsCapWeekly != null) {
                output.encodeNullableSerializableElement(desc, 2, WireLimitDto.$serializer.INSTANCE, meetingsCapWeekly);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || meetingSecondsCapMonthly != null) {
                output.encodeNullableSerializableElement(desc, 3, WireLimitDto.$serializer.INSTANCE, meetingSecondsCapMonthly);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || pronunciationSecondsCapMonthly != null) {
                output.encodeNullableSerializableElement(desc, 4, WireLimitDto.$serializer.INSTANCE, pronunciationSecondsCapMonthly);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || shadowingAttemptsPerMonth != null) {
                output.encodeNullableSerializableElement(desc, 5, WireLimitDto.$serializer.INSTANCE, shadowingAttemptsPerMonth);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || shadowingAttemptsPerDay != null) {
                output.encodeNullableSerializableElement(desc, 6, WireLimitDto.$serializer.INSTANCE, shadowingAttemptsPerDay);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || practiceWarmupsPerDay != null) {
                output.encodeNullableSerializableElement(desc, 7, WireLimitDto.$serializer.INSTANCE, practiceWarmupsPerDay);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || practiceCardsPerDay != null) {
                output.encodeNullableSerializableElement(desc, 8, WireLimitDto.$serializer.INSTANCE, practiceCardsPerDay);
            }
            // Closes the structure opened by beginStructure and follows every element write.
            output.endStructure(desc);
        }
    }
}
