/*
 * Holds one top-up pack's product id, kind, unit count and optional list price, and moves it
 * through kotlinx.serialization under snake_case keys. Every key is optional. The bitmask
 * constructor fills a missing string with an empty string, a missing units with 0 and a missing
 * price with null. serialize drops any field equal to that default unless the format asks for
 * defaults, and both reading and writing use the element indices fixed by the order of the
 * addElement calls.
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
import java.util.Objects;

/**
 * One sellable top-up pack: its product id, kind, number of units and
 * optional list price in VND.
 */
@Serializable
public final class TopUpPackDto {
    public final String kind;

    /**
     * Nullable, so an absent price stays distinct from a price of 0.
     */
    public final Integer listPriceVnd;

    public final String productId;
    /**
     * Set to 0 when the units key is absent.
     */
    public final int units;
    public static final Companion Companion = new Companion();

    // Used by the serializer: each bit of seen marks a field present in the input.
    public TopUpPackDto(int seen, int units, Integer listPriceVnd, String productId, String kind) {
        // The parameter order is units, listPriceVnd, productId, kind, unlike the element order
        // product_id, kind, units, list_price_vnd, so callers must follow this signature rather
        // than the indices. Example: input with only product_id and units gives seen = 1 | 4 = 5,
        // so kind becomes an empty string and listPriceVnd becomes null.
        if ((seen & 1) == 0) {
            this.productId = "";
        } else {
            this.productId = productId;
        }
        if ((seen & 2) == 0) {
            this.kind = "";
        } else {
            this.kind = kind;
        }
        if ((seen & 4) == 0) {
            this.units = 0;
        } else {
            this.units = units;
        }
        if ((seen & 8) == 0) {
            this.listPriceVnd = null;
        } else {
            this.listPriceVnd = listPriceVnd;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopUpPackDto)) {
            return false;
        }
        TopUpPackDto topUpPackDto = (TopUpPackDto) other;
        // Compares all four fields; listPriceVnd is compared as Integer objects with null-tolerant
        // equality.
        return Intrinsics.areEqual(this.productId, topUpPackDto.productId) && Intrinsics.areEqual(this.kind, topUpPackDto.kind) && this.units == topUpPackDto.units && Intrinsics.areEqual(this.listPriceVnd, topUpPackDto.listPriceVnd);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps null to 0, and each later field is folded in by multiplying the
        // running result by 31 and adding.
        int result = Objects.hashCode(this.productId);
        result = result * 31 + Objects.hashCode(this.kind);
        result = result * 31 + Integer.hashCode(this.units);
        result = result * 31 + Objects.hashCode(this.listPriceVnd);
        return result;
    }

    @Override
    public final String toString() {
        return "TopUpPackDto(productId=" + this.productId + ", kind=" + this.kind + ", units=" + this.units + ", listPriceVnd=" + this.listPriceVnd + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TopUpPackDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // Four optional elements whose indices 0 to 3 follow this order, matching
            // childSerializers and both the read and write paths.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TopUpPackDto", INSTANCE, 4);
            generatedDescriptor.addElement("product_id", true);
            generatedDescriptor.addElement("kind", true);
            generatedDescriptor.addElement("units", true);
            generatedDescriptor.addElement("list_price_vnd", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // The price serializer is wrapped as nullable, so an explicit null price decodes to
            // null instead of failing.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final TopUpPackDto deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            int units = 0;
            Integer listPriceVnd = null;
            String productId = null;
            String kind = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                // Each recognized index stores its value and sets its bit. Index 3 reads a
                // nullable Integer, and any index other than -1 through 3 throws
                // UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    productId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    kind = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    units = input.decodeIntElement(desc, 2);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    listPriceVnd = (Integer) input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, listPriceVnd);
                    seen |= 8;
                }
            }
            input.endStructure(desc);
            // Arguments follow the constructor's own parameter order, not the element order.
            return new TopUpPackDto(seen, units, listPriceVnd, productId, kind);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, TopUpPackDto value) {
            Integer listPriceVnd = value.listPriceVnd;
            int units = value.units;
            String kind = value.kind;
            String productId = value.productId;
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Each field is written only when it differs from its absent-key default (empty
            // string, 0 or null) or when the format asks for defaults. So by default a pack whose
            // units is 0 is written without a units key.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(productId, "")) {
                output.encodeStringElement(desc, 0, productId);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(kind, "")) {
                output.encodeStringElement(desc, 1, kind);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || units != 0) {
                output.encodeIntElement(desc, 2, units);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || listPriceVnd != null) {
                output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, listPriceVnd);
            }
            output.endStructure(desc);
        }
    }
}
