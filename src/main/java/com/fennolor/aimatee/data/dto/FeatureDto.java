/*
 * Holds one feature's usage limits as read from the JSON keys pool_cap, pool_used,
 * topup_remaining, locked, unlimited, period and resets_at, and turns them into a FeatureLimit
 * model. Decoding goes through the nested $serializer. It takes keys in whatever order the decoder
 * yields them, records each one seen in a bit mask, and passes the values and the mask to the
 * mask-taking constructor, so absent keys fall back to zero, false or null. Encoding writes a key
 * only when its value differs from that default or the encoder asks for defaults. toModel then
 * normalises the period text and parses the reset date into epoch milliseconds.
 */
package com.fennolor.aimatee.data.dto;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Period;
import unnamed.AppHelpers;
import unnamed.FeatureLimit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

/**
 * All seven elements are optional in the descriptor, so an empty JSON object decodes to zero
 * counts, both flags false and both text fields null.
 */
@Serializable
public final class FeatureDto {
    /**
     * Exposes the shared serializer instance through serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * Raw count; it becomes 0 when pool_cap is absent, and a 0 is left out again on encoding
     * unless defaults are requested.
     */
    public final int poolCap;

    public final int poolUsed;

    public final int topUpRemaining;

    public final boolean locked;

    public final boolean unlimited;

    /**
     * Raw period text as received; toModel keeps it only when it matches DAY or MONTH, ignoring
     * case.
     */
    public final String period;

    /**
     * Date text kept unparsed here; toModel converts it to epoch milliseconds through
     * AppHelpers.parseDateToEpochMillis.
     */
    public final String resetsAt;

    // Each bit of seenFields marks a field present in the input; absent fields take their defaults.
    public FeatureDto(int seenFields, int poolCap, int poolUsed, int topUpRemaining, boolean locked,
            boolean unlimited, String period, String resetsAt) {
        // Bit n of the mask corresponds to descriptor element n, so pool_cap is 0x01 and resets_at
        // is 0x40; for example, mask 0x21 keeps only poolCap and period and defaults the rest.
        if ((seenFields & 1) == 0) {
            this.poolCap = 0;
        } else {
            this.poolCap = poolCap;
        }
        if ((seenFields & 2) == 0) {
            this.poolUsed = 0;
        } else {
            this.poolUsed = poolUsed;
        }
        if ((seenFields & 4) == 0) {
            this.topUpRemaining = 0;
        } else {
            this.topUpRemaining = topUpRemaining;
        }
        if ((seenFields & 8) == 0) {
            this.locked = false;
        } else {
            this.locked = locked;
        }
        if ((seenFields & 0x10) == 0) {
            this.unlimited = false;
        } else {
            this.unlimited = unlimited;
        }
        if ((seenFields & 0x20) == 0) {
            this.period = null;
        } else {
            this.period = period;
        }
        if ((seenFields & 0x40) == 0) {
            this.resetsAt = null;
            // Returning early lets resetsAt be assigned exactly once on each path, which a final
            // field requires.
            return;
        }
        this.resetsAt = resetsAt;
    }

    // Unknown period names map to null; a blank reset date counts as missing.
    public final FeatureLimit toModel() {
        // Period stays null unless the text matches; for example, "month" upper-cases to MONTH and
        // maps to Period.MONTH, while "week" or a null period leaves it null.
        Period period = null;
        String rawPeriod = this.period;
        // Locale.ROOT makes the upper-casing independent of the device's default locale, so the
        // comparison with DAY and MONTH behaves the same everywhere.
        String upperPeriod = rawPeriod != null ? rawPeriod.toUpperCase(Locale.ROOT) : null;
        if (Intrinsics.areEqual(upperPeriod, "DAY")) {
            period = Period.DAY;
        } else if (Intrinsics.areEqual(upperPeriod, "MONTH")) {
            period = Period.MONTH;
        }

        Long resetsAtMillis = null;
        String resetsAtText = resetsAt;
        if (resetsAtText != null) {
            // Whitespace-only text such as " " is treated like null, so the date parser only ever
            // receives a non-blank string.
            if (StringsKt.isBlank(resetsAtText)) {
                resetsAtText = null;
            }
            if (resetsAtText != null) {
                // The parser's result is stored in the boxed Long as is and becomes the model's
                // reset time.
                resetsAtMillis = AppHelpers.parseDateToEpochMillis(resetsAtText);
            }
        }

        // Counts and flags pass through unchanged; only period and resetsAt are converted.
        return new FeatureLimit(
                poolCap,
                poolUsed,
                topUpRemaining,
                locked,
                unlimited,
                period,
                resetsAtMillis
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureDto)) {
            return false;
        }
        FeatureDto dto = (FeatureDto) other;
        if (poolCap != dto.poolCap) {
            return false;
        }
        if (poolUsed != dto.poolUsed) {
            return false;
        }
        if (topUpRemaining != dto.topUpRemaining) {
            return false;
        }
        if (locked != dto.locked) {
            return false;
        }
        if (unlimited != dto.unlimited) {
            return false;
        }
        if (!Intrinsics.areEqual(period, dto.period)) {
            return false;
        }
        if (!Intrinsics.areEqual(resetsAt, dto.resetsAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the same order as equals, using the usual 31 multiplier; a null
        // string contributes 0 through Objects.hashCode.
        int result = Integer.hashCode(this.poolCap);
        result = result * 31 + Integer.hashCode(this.poolUsed);
        result = result * 31 + Integer.hashCode(this.topUpRemaining);
        result = result * 31 + Boolean.hashCode(this.locked);
        result = result * 31 + Boolean.hashCode(this.unlimited);
        result = result * 31 + Objects.hashCode(this.period);
        result = result * 31 + Objects.hashCode(this.resetsAt);
        return result;
    }

    @Override
    public final String toString() {
        return "FeatureDto(poolCap=" + this.poolCap + ", poolUsed=" + this.poolUsed + ", topUpRemaining=" + this.topUpRemaining + ", locked=" + this.locked + ", unlimited=" + this.unlimited + ", period=" + this.period + ", resetsAt=" + this.resetsAt + ")";
    }

    /**
     * Single shared instance created in the static block. It owns the descriptor, and that
     * descriptor's element order fixes the indexes used by serialize, deserialize,
     * childSerializers and the constructor's bit mask.
     */
    public static final class $serializer implements GeneratedSerializer<FeatureDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, FeatureDto value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // An element holding its default is skipped unless the encoder is configured to write
            // defaults; deserialize restores the same value from the missing mask bit, so a round
            // trip is lossless.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.poolCap != 0) {
                output.encodeIntElement(serialDesc, 0, value.poolCap);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.poolUsed != 0) {
                output.encodeIntElement(serialDesc, 1, value.poolUsed);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.topUpRemaining != 0) {
                output.encodeIntElement(serialDesc, 2, value.topUpRemaining);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.locked) {
                output.encodeBooleanElement(serialDesc, 3, value.locked);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.unlimited) {
                output.encodeBooleanElement(serialDesc, 4, value.unlimited);
            }

            // Nullable strings go through encodeNullableSerializableElement, so an explicit null
            // can still be written when defaults are encoded.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || value.period != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, value.period);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 6) || value.resetsAt != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, value.resetsAt);
            }

            output.endStructure(serialDesc);
        }

        @Override
        public final FeatureDto deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // The locals start at the same defaults the constructor uses, and the constructor
            // ignores any local whose mask bit was not set.
            String resetsAt = null;
            String period = null;
            boolean unlimited = false;
            boolean locked = false;
            int topUpRemaining = 0;
            int poolUsed = 0;
            int poolCap = 0;
            int bitMask0 = 0;
            boolean reading = true;
            while (reading) {
                // The decoder returns -1 once the object has no more keys; any index other than -1
                // through 6 ends decoding with UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        poolCap = input.decodeIntElement(serialDesc, 0);
                        bitMask0 |= 1;
                        break;
                    case 1:
                        poolUsed = input.decodeIntElement(serialDesc, 1);
                        bitMask0 |= 2;
                        break;
                    case 2:
                        topUpRemaining = input.decodeIntElement(serialDesc, 2);
                        bitMask0 |= 4;
                        break;
                    case 3:
                        locked = input.decodeBooleanElement(serialDesc, 3);
                        bitMask0 |= 8;
                        break;
                    case 4:
                        unlimited = input.decodeBooleanElement(serialDesc, 4);
                        bitMask0 |= 16;
                        break;
                    case 5:
                        // If the key appears twice, the later value replaces the earlier one, and
                        // the bit is simply set again.
                        period = (String) input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, period);
                        bitMask0 |= 32;
                        break;
                    case 6:
                        resetsAt = (String) input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, resetsAt);
                        bitMask0 |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure is called after the loop and before the object is built; the mask then
            // decides which locals are kept.
            input.endStructure(serialDesc);
            return new FeatureDto(bitMask0, poolCap, poolUsed, topUpRemaining, locked, unlimited, period, resetsAt);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer periodSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer resetsAtSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer[] serializers = new KSerializer[7];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            serializers[1] = intSerializer;
            serializers[2] = intSerializer;
            serializers[3] = BooleanSerializer.INSTANCE;
            serializers[4] = BooleanSerializer.INSTANCE;
            serializers[5] = periodSerializer;
            serializers[6] = resetsAtSerializer;
            return serializers;
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The true flag marks each of the seven elements optional, which is why decoding this
            // type never reports a missing field.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.FeatureDto", serializer, 7);
            generatedDescriptor.addElement("pool_cap", true);
            generatedDescriptor.addElement("pool_used", true);
            generatedDescriptor.addElement("topup_remaining", true);
            generatedDescriptor.addElement("locked", true);
            generatedDescriptor.addElement("unlimited", true);
            generatedDescriptor.addElement("period", true);
            generatedDescriptor.addElement("resets_at", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // FeatureDto takes no type parameters, so the interface's default is used.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
