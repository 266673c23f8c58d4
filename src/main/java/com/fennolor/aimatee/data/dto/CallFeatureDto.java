package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

import unnamed.er0;
import unnamed.fr0;
import unnamed.Definitions;
import unnamed.HashUtils;
import unnamed.Serializable2;
import unnamed.HashUtils2;
import unnamed.GeneratedSerializerMarker;
import unnamed.CoroutineErrors;
import unnamed.GeneratedDescriptor;

/**
 * Every element is optional. When a key is absent, the field takes its default: 0, 0, 0, 600 and
 * false.
 */
@Serializable2
public final class CallFeatureDto {
    public static final Companion Companion = new Companion();
    public final int poolCapSeconds;
    public final int poolUsedSeconds;
    public final int topUpRemainingSeconds;
    public final int perCallMaxSeconds;
    public final boolean locked;

    // Fields whose bit is missing from presentFields take their default values.
    public CallFeatureDto(int presentFields, int poolCapSeconds, int poolUsedSeconds, int topUpRemainingSeconds, int perCallMaxSeconds, boolean locked) {
        // Bit i of presentFields marks descriptor element i. For example, per_call_max_seconds is
        // element 3, so its bit is 1 << 3 = 8.
        if ((presentFields & 1) == 0) {
            this.poolCapSeconds = 0;
        } else {
            this.poolCapSeconds = poolCapSeconds;
        }
        if ((presentFields & 2) == 0) {
            this.poolUsedSeconds = 0;
        } else {
            this.poolUsedSeconds = poolUsedSeconds;
        }
        if ((presentFields & 4) == 0) {
            this.topUpRemainingSeconds = 0;
        } else {
            this.topUpRemainingSeconds = topUpRemainingSeconds;
        }
        if ((presentFields & 8) == 0) {
            // This default must match the 600 in serialize(). Otherwise a value of 600 would be
            // left out on write and come back as something else on read.
            this.perCallMaxSeconds = 600;
        } else {
            this.perCallMaxSeconds = perCallMaxSeconds;
        }
        if ((presentFields & 16) == 0) {
            this.locked = false;
        } else {
            this.locked = locked;
        }
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CallFeatureDto)) {
            return false;
        }
        CallFeatureDto callFeatureDto = (CallFeatureDto) object;
        if (this.poolCapSeconds != callFeatureDto.poolCapSeconds) {
            return false;
        }
        if (this.poolUsedSeconds != callFeatureDto.poolUsedSeconds) {
            return false;
        }
        if (this.topUpRemainingSeconds != callFeatureDto.topUpRemainingSeconds) {
            return false;
        }
        if (this.perCallMaxSeconds != callFeatureDto.perCallMaxSeconds) {
            return false;
        }
        return this.locked == callFeatureDto.locked;
    }

    public final int hashCode() {
        // This uses the same five fields as equals(), so equal objects get equal hashes.
        return Boolean.hashCode(this.locked) + HashUtils.combineHash(this.perCallMaxSeconds, HashUtils.combineHash(this.topUpRemainingSeconds, HashUtils.combineHash(this.poolUsedSeconds, Integer.hashCode(this.poolCapSeconds) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder builder = HashUtils.startWithTwoInts(this.poolCapSeconds, this.poolUsedSeconds, "CallFeatureDto(poolCapSeconds=", ", poolUsedSeconds=", ", topUpRemainingSeconds=");
        Definitions.appendTwoInts(builder, this.topUpRemainingSeconds, ", perCallMaxSeconds=", this.perCallMaxSeconds, ", locked=");
        return HashUtils2.finishWithBoolean(builder, this.locked, ")");
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<CallFeatureDto> {
        /**
         * Static initialisation runs in textual order, so INSTANCE is already set when the block
         * below passes it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // These names are the wire keys. Their order fixes the element indexes, the
            // presentFields bits and the switch cases, so reordering them means changing all
            // three.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.CallFeatureDto", $serializer.INSTANCE, 5);
            generatedDescriptor.addElement("pool_cap_seconds", true);
            generatedDescriptor.addElement("pool_used_seconds", true);
            generatedDescriptor.addElement("topup_remaining_seconds", true);
            generatedDescriptor.addElement("per_call_max_seconds", true);
            generatedDescriptor.addElement("locked", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // This must list one serializer per element, in descriptor order: four ints, then the
            // boolean.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE};
        }

        public CallFeatureDto deserialize(Decoder decoder) {
            // This throws NullPointerException at once if decoder is null.
            decoder.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            er0 compositeDecoder = decoder.c(serialDescriptor);
            int topUpRemaining = 0;
            int poolUsed = 0;
            int poolCap = 0;
            boolean locked = false;
            // The 0 here never reaches the object unless the key was read. When bit 8 is unset,
            // the constructor substitutes 600.
            int perCallMax = 0;
            int presentFields = 0;
            int reading = 1;
            while (reading != 0) {
                int index = compositeDecoder.w(serialDescriptor);
                switch (index) {
                    // An index of -1 ends the loop. Any key may be missing, so an empty object
                    // yields all defaults.
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        poolCap = compositeDecoder.m(serialDescriptor, 0);
                        presentFields |= 1;
                        break;
                    }
                    case 1: {
                        poolUsed = compositeDecoder.m(serialDescriptor, 1);
                        presentFields |= 2;
                        break;
                    }
                    case 2: {
                        topUpRemaining = compositeDecoder.m(serialDescriptor, 2);
                        presentFields |= 4;
                        break;
                    }
                    case 3: {
                        presentFields |= 8;
                        perCallMax = compositeDecoder.m(serialDescriptor, 3);
                        break;
                    }
                    case 4: {
                        locked = compositeDecoder.s(serialDescriptor, 4);
                        presentFields |= 16;
                        break;
                    }
                    default: {
                        // Indexes outside 0..4 throw, and the return is not reached after the
                        // throw.
                        CoroutineErrors.throwUnknownField(index);
                        return null;
                    }
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new CallFeatureDto(presentFields, poolCap, poolUsed, topUpRemaining, perCallMax, locked);
        }

        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public void serialize(Encoder encoder, CallFeatureDto dto) {
            encoder.getClass();
            dto.getClass();
            boolean locked = dto.locked;
            int perCallMax = dto.perCallMaxSeconds;
            int topUpRemaining = dto.topUpRemainingSeconds;
            int poolUsed = dto.poolUsedSeconds;
            int poolCap = dto.poolCapSeconds;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            fr0 compositeEncoder = encoder.c(serialDescriptor);
            // A value equal to its default is written only when the first test holds. Decoding
            // restores the same default, so for example a perCallMax of 600 round-trips even when
            // it is left out.
            if(compositeEncoder.D(serialDescriptor) || poolCap != 0) {
                compositeEncoder.m(0, poolCap, serialDescriptor);
            }
            if(compositeEncoder.D(serialDescriptor) || poolUsed != 0) {
                compositeEncoder.m(1, poolUsed, serialDescriptor);
            }
            if(compositeEncoder.D(serialDescriptor) || topUpRemaining != 0) {
                compositeEncoder.m(2, topUpRemaining, serialDescriptor);
            }
            if(compositeEncoder.D(serialDescriptor) || perCallMax != 600) {
                compositeEncoder.m(3, perCallMax, serialDescriptor);
            }
            if(compositeEncoder.D(serialDescriptor) || locked) {
                compositeEncoder.q(serialDescriptor, 4, locked);
            }
            compositeEncoder.b(serialDescriptor);
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }


    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
