package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Equality;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.MeetingRoomComposables;
import unnamed.Serializable2;
import unnamed.HashUtils2;
import unnamed.GeneratedSerializerMarker;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;

/**
 * Wire model of a limit. All three elements are optional, so an empty object decodes to value
 * null, period "" and unlimited false. Each element is written only when it differs from that
 * default, unless the first check passes. Wire names are value and period, not the Java field
 * names.
 */
@Serializable2
public final class WireLimitDto {
    public static final Companion Companion = new Companion();
    public final String limitPeriod;
    public final Integer limitValue;
    public final boolean unlimited;

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<WireLimitDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order is value, period, unlimited, and the mask uses bits 1, 2 and 4 in that
            // order.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.WireLimitDto", INSTANCE, 3);
            generatedDescriptor.addElement("value", true);
            generatedDescriptor.addElement("period", true);
            generatedDescriptor.addElement("unlimited", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Only value is wrapped with nullable. period and unlimited are not, matching their
            // non-null defaults.
            return new KSerializer[]{MeetingRoomComposables.nullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final WireLimitDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
            String period = null;
            Integer value = null;
            // Presence mask. No element is required, so no mask value is rejected.
            int i = 0;
            boolean unlimited = false;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.w(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    value = (Integer) compositeDecoder.j(serialDescriptor, 0, IntSerializer.INSTANCE, value);
                    i |= 1;
                } else if (index == 1) {
                    period = compositeDecoder.t(serialDescriptor, 1);
                    i |= 2;
                } else {
                    // 2 is the last valid index; anything else goes to throwUnknownField.
                    if (index != 2) {
                        CoroutineErrors.throwUnknownField(index);
                        return null;
                    }
                    unlimited = compositeDecoder.s(serialDescriptor, 2);
                    i |= 4;
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new WireLimitDto(i, value, period, unlimited);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, WireLimitDto wireLimitDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
            if (compositeEncoder.D(serialDescriptor) || wireLimitDto.limitValue != null) {
                compositeEncoder.B(serialDescriptor, 0, IntSerializer.INSTANCE, wireLimitDto.limitValue);
            }
            if (compositeEncoder.D(serialDescriptor) || !Equality.areEqual(wireLimitDto.limitPeriod, "")) {
                compositeEncoder.r(serialDescriptor, 1, wireLimitDto.limitPeriod);
            }
            // false is the default, so only true needs writing.
            if (compositeEncoder.D(serialDescriptor) || wireLimitDto.unlimited) {
                compositeEncoder.q(serialDescriptor, 2, wireLimitDto.unlimited);
            }
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Arguments arrive in element order (value, period, unlimited), which differs from field
     * declaration order. A clear bit always yields the default, whatever the argument holds.
     */
    public WireLimitDto(int i, Integer num, String str, boolean z) {
        if ((i & 1) == 0) {
            this.limitValue = null;
        } else {
            this.limitValue = num;
        }
        if ((i & 2) == 0) {
            this.limitPeriod = "";
        } else {
            this.limitPeriod = str;
        }
        if ((i & 4) == 0) {
            this.unlimited = false;
        } else {
            this.unlimited = z;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireLimitDto)) {
            return false;
        }
        WireLimitDto wireLimitDto = (WireLimitDto) obj;
        if (!Equality.areEqual(this.limitValue, wireLimitDto.limitValue) || !Equality.areEqual(this.limitPeriod, wireLimitDto.limitPeriod) || this.unlimited != wireLimitDto.unlimited) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.limitValue;
        // A null value contributes 0 before the multiply by 31. Boolean.hashCode then adds 1231
        // for true or 1237 for false.
        return Boolean.hashCode(this.unlimited) + HashUtils2.mixString((num == null ? 0 : num.hashCode()) * 31, this.limitPeriod, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WireLimitDto(value=");
        sb.append(this.limitValue);
        sb.append(", period=");
        sb.append(this.limitPeriod);
        sb.append(", unlimited=");
        // Labels use the wire names value and period, not the field names.
        return HashUtils2.appendBoolean(sb, this.unlimited, ")");
    }
}
