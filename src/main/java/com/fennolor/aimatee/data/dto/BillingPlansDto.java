/*
 * Wraps a billing catalog and converts it to and from a kotlinx.serialization format. The catalog
 * holds a list of BillingPlanDto plans, an optional free_limits TierLimitsDto and a list of
 * TopUpPackDto top-up products. Decoding reads each element by index and sets a bit per element
 * seen. The constructor then turns missing lists into an empty list and a missing freeLimits into
 * null. The list serializers are built lazily in the static serializers array, which
 * childSerializers, deserialize and serialize all index by element position. Encoding omits empty
 * lists and a null freeLimits unless the encoder asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class BillingPlansDto {
    public static final Companion Companion = new Companion();
    /**
     * Raw List of BillingPlanDto items when decoded; not null after decoding, and empty when the
     * plans element is absent.
     */
    public final List plans;
    /**
     * Null when free_limits is absent or explicitly null.
     */
    public final TierLimitsDto freeLimits;
    public final List topUpProducts;
    // Lazily created serializers for the list properties; freeLimits has no entry here.
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(BillingPlanDto.$serializer.INSTANCE)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(TopUpPackDto.$serializer.INSTANCE))};

    /**
     * Each bit of {@code seen} marks a property that was present in the decoded input;
     * absent properties fall back to their defaults.
     */
    public BillingPlansDto(int seen, List list, TierLimitsDto tierLimitsDto, List list2) {
        // One empty list instance serves as the default for both plans and topUpProducts.
        List emptyList = CollectionsKt.emptyList();
        // Example: seen = 2 (only free_limits present) gives plans and topUpProducts the empty
        // list and keeps the decoded freeLimits.
        this.plans = (seen & 1) == 0 ? emptyList : list;
        this.freeLimits = (seen & 2) == 0 ? null : tierLimitsDto;
        this.topUpProducts = (seen & 4) == 0 ? emptyList : list2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BillingPlansDto)) {
            return false;
        }
        BillingPlansDto other = (BillingPlansDto) o;
        // List equality is element by element and order-sensitive, so two catalogs listing the
        // same plans in a different order are not equal.
        if (!Intrinsics.areEqual(plans, other.plans)) {
            return false;
        }
        if (!Intrinsics.areEqual(freeLimits, other.freeLimits)) {
            return false;
        }
        if (!Intrinsics.areEqual(topUpProducts, other.topUpProducts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // plans and topUpProducts are dereferenced directly because decoding leaves them non-null;
        // only freeLimits is null-checked and contributes 0 when null.
        int result = plans.hashCode() * 31;
        TierLimitsDto freeLimits = this.freeLimits;
        result = (result + (freeLimits == null ? 0 : freeLimits.hashCode())) * 31;
        // topUpProducts is added last without a further multiply by 31.
        return topUpProducts.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BillingPlansDto(plans=" + plans + ", freeLimits=" + freeLimits + ", topUpProducts=" + topUpProducts + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared, stateless $serializer instance for this class.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<BillingPlansDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Indexes 0 and 2 come from the lazy array, which creates each list serializer on
            // first use. Index 1 has no lazy entry and is built here as a nullable TierLimitsDto
            // serializer.
            Lazy[] kSerializerElementArr = BillingPlansDto.serializers;
            return new KSerializer[]{(KSerializer) kSerializerElementArr[0].getValue(), BuiltinSerializersKt.getNullable(TierLimitsDto.$serializer.INSTANCE), (KSerializer) kSerializerElementArr[2].getValue()};
        }

        @Override
        public final BillingPlansDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // The same lazy array is read here so the list elements decode with the same
            // serializers that childSerializers reports.
            Lazy[] kSerializerElementArr = BillingPlansDto.serializers;
            int i = 1;
            int bitMask = 0;
            List list4 = null;
            TierLimitsDto tierLimitsDto = null;
            List list5 = null;
            while (i != 0) {
                // Bits 1, 2 and 4 track plans, free_limits and topup_products. The lists are
                // decoded as non-nullable elements, while free_limits may decode to null.
                int another = beginStructure.decodeElementIndex(descriptor);
                switch (another) {
                    case -1:
                        i = 0;
                        break;
                    case 0:
                        // The list read so far is passed as the previous value, which the decoder
                        // may use if the element appears again.
                        list4 = (List) beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) kSerializerElementArr[0].getValue(), list4);
                        bitMask |= 1;
                        break;
                    case 1:
                        tierLimitsDto = (TierLimitsDto) beginStructure.decodeNullableSerializableElement(descriptor, 1, TierLimitsDto.$serializer.INSTANCE, tierLimitsDto);
                        bitMask |= 2;
                        break;
                    case 2:
                        list5 = (List) beginStructure.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) kSerializerElementArr[2].getValue(), list5);
                        bitMask |= 4;
                        break;
                    // An index other than 0 to 2 is not in the descriptor and aborts decoding with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(another);
                }
            }
            // The structure is closed before the constructor replaces missing lists with the empty
            // list.
            beginStructure.endStructure(descriptor);
            return new BillingPlansDto(bitMask, list4, tierLimitsDto, list5);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, BillingPlansDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            Lazy[] kSerializerElementArr = BillingPlansDto.serializers;
            // A list is written only if defaults are requested or it differs from an empty list.
            // Any empty list compares equal here, not just the shared default, so a list decoded
            // from an empty array is also left out, while a one-plan list is always written.
            boolean shouldEmitNonDefault = beginStructure.shouldEncodeElementDefault(descriptor, 0);
            List list = value.plans;
            if (shouldEmitNonDefault || !Intrinsics.areEqual(list, CollectionsKt.emptyList())) {
                beginStructure.encodeSerializableElement(descriptor, 0, (SerializationStrategy) kSerializerElementArr[0].getValue(), list);
            }
            // freeLimits is skipped while null, unless the encoder asks for defaults.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.freeLimits != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, TierLimitsDto.$serializer.INSTANCE, value.freeLimits);
            }
            boolean shouldEmitNonDefault2 = beginStructure.shouldEncodeElementDefault(descriptor, 2);
            List list2 = value.topUpProducts;
            if (shouldEmitNonDefault2 || !Intrinsics.areEqual(list2, CollectionsKt.emptyList())) {
                beginStructure.encodeSerializableElement(descriptor, 2, (SerializationStrategy) kSerializerElementArr[2].getValue(), list2);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // Declares three optional elements. topup_products is the wire key for topUpProducts,
            // and position sets the index shared with the serializers array, the switch and the
            // mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.BillingPlansDto", INSTANCE, 3);
            generatedDescriptor.addElement("plans", true);
            generatedDescriptor.addElement("free_limits", true);
            generatedDescriptor.addElement("topup_products", true);
            descriptor = generatedDescriptor;
        }
    }
}
