/*
 * Holds an integer delta with an optional basis string and converts it to and from
 * kotlinx.serialization formats. The only constructor takes a seen1 bitmask, which the $serializer
 * singleton fills in its deserialize loop as it reads delta_pct and basis. delta_pct is required
 * and basis defaults to null, and serialize writes basis only when it is non-null or the format
 * encodes defaults.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class FluencyDto {
    public static final Companion Companion = new Companion();
    public final int deltaPct;
    public final String basis;

    // Used by the serializer: the bits of seen1 mark which fields were read, missing ones take their defaults.
    public FluencyDto(int seen1, String basis, int deltaPct) {
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deltaPct = deltaPct;
        if ((seen1 & 2) == 0) {
            this.basis = null;
            return;
        }
        this.basis = basis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FluencyDto)) {
            return false;
        }
        FluencyDto dto = (FluencyDto) o;
        if (deltaPct != dto.deltaPct) {
            return false;
        }
        if (!Intrinsics.areEqual(basis, dto.basis)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // deltaPct seeds the hash, and a null basis adds 0.
        int hash = Integer.hashCode(deltaPct) * 31;
        String basis = this.basis;
        return hash + (basis == null ? 0 : basis.hashCode());
    }

    @Override
    public final String toString() {
        return "FluencyDto(deltaPct=" + deltaPct + ", basis=" + basis + ")";
    }

    public static final class $serializer implements GeneratedSerializer<FluencyDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element 0, delta_pct, is required and element 1, basis, is optional; these indices
            // match the switch cases and seen1 bits 1 and 2.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.FluencyDto", INSTANCE, 2);
            serialDescriptor.addElement("delta_pct", false);
            serialDescriptor.addElement("basis", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // basis uses a nullable string serializer, so an explicit null decodes as null.
            KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[] { IntSerializer.INSTANCE, nullableString };
        }

        @Override
        public final FluencyDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen1 = 0;
            int deltaPct = 0;
            String basis = null;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        deltaPct = input.decodeIntElement(descriptor, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        // The earlier value is passed as the old value in case the key repeats.
                        basis = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, basis);
                        seen1 |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Arguments go in constructor order, with basis before deltaPct.
            return new FluencyDto(seen1, basis, deltaPct);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, FluencyDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            int deltaPct = value.deltaPct;
            String basis = value.basis;
            // deltaPct is always written because it has no default.
            output.encodeIntElement(descriptor, 0, deltaPct);
            // The optional field is written when the format wants defaults or the value is set.
            if (output.shouldEncodeElementDefault(descriptor, 1) || basis != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, basis);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default applies.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
