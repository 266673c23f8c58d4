/*
 * Carries one billing plan and converts it to and from a kotlinx.serialization format. A plan has
 * a tier string, optional product and base-plan ids, an interval, two optional integer list prices
 * and an optional nested TierLimitsDto. $serializer.deserialize reads elements in any order, sets
 * one bit per element seen and passes the mask to the constructor, which replaces each missing
 * element with its default. Every element is optional, so an empty object decodes to tier "" with
 * all other properties null. serialize writes only values that differ from their defaults unless
 * the encoder requests defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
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
public final class BillingPlanDto {
    public static final Companion Companion = new Companion();
    public final String tier;
    public final String playProductId;
    public final String playBasePlanId;
    public final String interval;
    /**
     * Boxed Integer so that a missing or explicitly null price stays null instead of turning into
     * 0; the same holds for listPriceVnd.
     */
    public final Integer listPriceUsdCents;
    public final Integer listPriceVnd;
    /**
     * Nested object read and written through TierLimitsDto's own serializer; null when the limits
     * element is absent or null.
     */
    public final TierLimitsDto limits;

    /**
     * Each bit of {@code seen} marks a property that was present in the decoded input;
     * absent properties fall back to their defaults.
     */
    public BillingPlanDto(int seen, String tier, String playProductId, String playBasePlanId, String interval, Integer listPriceUsdCents, Integer listPriceVnd, TierLimitsDto limits) {
        // tier is the one property with a non-null default: a missing element becomes "", and the
        // decode loop reads it with decodeStringElement, which yields a string. Example: seen = 64
        // (only limits present) gives tier "" and nulls everywhere else.
        this.tier = (seen & 1) == 0 ? "" : tier;
        // Bits 2, 4, 8, 16, 32 and 64 map to indexes 1 through 6 in order; a cleared bit forces
        // null even if a non-null argument was passed.
        this.playProductId = (seen & 2) == 0 ? null : playProductId;
        this.playBasePlanId = (seen & 4) == 0 ? null : playBasePlanId;
        this.interval = (seen & 8) == 0 ? null : interval;
        this.listPriceUsdCents = (seen & 16) == 0 ? null : listPriceUsdCents;
        this.listPriceVnd = (seen & 32) == 0 ? null : listPriceVnd;
        this.limits = (seen & 64) == 0 ? null : limits;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BillingPlanDto)) {
            return false;
        }
        BillingPlanDto other = (BillingPlanDto) o;
        // All seven properties are compared in declaration order with the null-safe areEqual;
        // limits is compared through TierLimitsDto's equals.
        if (!Intrinsics.areEqual(tier, other.tier)) {
            return false;
        }
        if (!Intrinsics.areEqual(playProductId, other.playProductId)) {
            return false;
        }
        if (!Intrinsics.areEqual(playBasePlanId, other.playBasePlanId)) {
            return false;
        }
        if (!Intrinsics.areEqual(interval, other.interval)) {
            return false;
        }
        if (!Intrinsics.areEqual(listPriceUsdCents, other.listPriceUsdCents)) {
            return false;
        }
        if (!Intrinsics.areEqual(listPriceVnd, other.listPriceVnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(limits, other.limits)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven properties with multiplier 31, using 0 for each null. tier is
        // dereferenced without a null check, which relies on it holding a string; the decode path
        // always gives it one.
        int result = tier.hashCode() * 31;
        String playProductId = this.playProductId;
        result = (result + (playProductId == null ? 0 : playProductId.hashCode())) * 31;
        String playBasePlanId = this.playBasePlanId;
        result = (result + (playBasePlanId == null ? 0 : playBasePlanId.hashCode())) * 31;
        String interval = this.interval;
        result = (result + (interval == null ? 0 : interval.hashCode())) * 31;
        Integer listPriceUsdCents = this.listPriceUsdCents;
        result = (result + (listPriceUsdCents == null ? 0 : listPriceUsdCents.hashCode())) * 31;
        Integer listPriceVnd = this.listPriceVnd;
        result = (result + (listPriceVnd == null ? 0 : listPriceVnd.hashCode())) * 31;
        TierLimitsDto limits = this.limits;
        // The last property is added without a further multiply, so the final result is ((tier*31
        // + id)*31 + ...)*31 + limits.
        return result + (limits != null ? limits.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BillingPlanDto(tier=" + this.tier + ", playProductId=" + this.playProductId + ", playBasePlanId=" + this.playBasePlanId + ", interval=" + this.interval + ", listPriceUsdCents=" + this.listPriceUsdCents + ", listPriceVnd=" + this.listPriceVnd + ", limits=" + this.limits + ")";
    }

    public static final class Companion {
        /**
         * Returns the shared, stateless $serializer instance for this class.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<BillingPlanDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Serializers in descriptor index order: tier as a plain string, three nullable
            // strings, two nullable ints, and a nullable TierLimitsDto serializer.
            StringSerializer str = StringSerializer.INSTANCE;
            KSerializer strNullable = BuiltinSerializersKt.getNullable(str);
            return new KSerializer[]{str, strNullable, BuiltinSerializersKt.getNullable(str), BuiltinSerializersKt.getNullable(str), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(TierLimitsDto.$serializer.INSTANCE)};
        }

        @Override
        public final BillingPlanDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // i stays 1 until decodeElementIndex reports -1, meaning no elements remain.
            int i = 1;
            int bitMask2 = 0;
            String tier = null;
            String playProductId = null;
            String playBasePlanId = null;
            String interval = null;
            Integer listPriceUsdCents = null;
            Integer listPriceVnd = null;
            TierLimitsDto limits = null;
            while (i != 0) {
                // Each case decodes by index and sets bit 1 << index. An input holding tier and
                // list_price_vnd leaves bitMask2 = 1|32 = 33, so the constructor keeps those two
                // and nulls the rest.
                int another = beginStructure.decodeElementIndex(descriptor);
                switch (another) {
                    case -1:
                        i = 0;
                        break;
                    case 0:
                        tier = beginStructure.decodeStringElement(descriptor, 0);
                        bitMask2 |= 1;
                        break;
                    case 1:
                        playProductId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, playProductId);
                        bitMask2 |= 2;
                        break;
                    case 2:
                        playBasePlanId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, playBasePlanId);
                        bitMask2 |= 4;
                        break;
                    case 3:
                        interval = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, interval);
                        bitMask2 |= 8;
                        break;
                    case 4:
                        // Prices are decoded as nullable elements through IntSerializer, so an
                        // explicit null keeps the property null while still setting its bit.
                        listPriceUsdCents = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, listPriceUsdCents);
                        bitMask2 |= 16;
                        break;
                    case 5:
                        listPriceVnd = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, listPriceVnd);
                        bitMask2 |= 32;
                        break;
                    case 6:
                        // The nested limits object is handed to TierLimitsDto's serializer, which
                        // reads its own structure; the value so far is passed as the previous
                        // value.
                        limits = (TierLimitsDto) beginStructure.decodeNullableSerializableElement(descriptor, 6, TierLimitsDto.$serializer.INSTANCE, limits);
                        bitMask2 |= 64;
                        break;
                    default:
                        // Any index beyond 6 is not in the descriptor and aborts decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(another);
                }
            }
            // The structure is closed after the loop, and then the constructor turns every unset
            // bit into its default.
            beginStructure.endStructure(descriptor);
            return new BillingPlanDto(bitMask2, tier, playProductId, playBasePlanId, interval, listPriceUsdCents, listPriceVnd, limits);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, BillingPlanDto value) {
            // Both getClass() calls make a null encoder or null value fail before the structure is
            // opened.
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // tier counts as default when it equals "", so an empty tier is omitted unless
            // defaults are requested, while a tier such as "pro" is always written.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.tier, "")) {
                beginStructure.encodeStringElement(descriptor, 0, value.tier);
            }
            // Each of the remaining six elements is skipped while null; a present value is written
            // with the same serializer that decodes it.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.playProductId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.playProductId);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.playBasePlanId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.playBasePlanId);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.interval != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.interval);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.listPriceUsdCents != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, value.listPriceUsdCents);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.listPriceVnd != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.listPriceVnd);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.limits != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 6, TierLimitsDto.$serializer.INSTANCE, value.limits);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // Declares seven elements, each flagged optional. These snake_case names are the wire
            // keys, and their order sets the indexes used by the switch, the mask bits and the
            // encode calls.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.BillingPlanDto", INSTANCE, 7);
            generatedDescriptor.addElement("tier", true);
            generatedDescriptor.addElement("play_product_id", true);
            generatedDescriptor.addElement("play_base_plan_id", true);
            generatedDescriptor.addElement("interval", true);
            generatedDescriptor.addElement("list_price_usd_cents", true);
            generatedDescriptor.addElement("list_price_vnd", true);
            generatedDescriptor.addElement("limits", true);
            descriptor = generatedDescriptor;
        }
    }
}
