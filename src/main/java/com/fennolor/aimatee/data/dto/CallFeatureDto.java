/*
 * Holds a call-time quota snapshot and reads and writes it through kotlinx.serialization under
 * snake_case keys. The snapshot has four second counts (pool cap, pool used, remaining top-up,
 * per-call maximum) and a locked flag. Every key is optional. The nested serializer's deserialize
 * collects whichever keys arrive and records each one as a bit in a mask. It passes the values and
 * the mask to the mask constructor, which fills each absent field with 0, 600 or false. serialize
 * works the other way: it leaves out any field equal to that default unless the encoder asks for
 * defaults. Equality, hashing and toString all cover the five fields.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class CallFeatureDto {
    /**
     * Lets callers reach the serializer through Companion.serializer() without naming the nested
     * $serializer class.
     */
    public static final Companion Companion = new Companion();
    public final int poolCapSeconds;
    public final int poolUsedSeconds;
    public final int topUpRemainingSeconds;
    /**
     * This is the only field whose default is not zero or false: the mask constructor and
     * serialize both use 600.
     */
    public final int perCallMaxSeconds;
    public final boolean locked;

    // Fields whose bit is missing from presentFields take their default values.
    public CallFeatureDto(int presentFields, int poolCapSeconds, int poolUsedSeconds, int topUpRemainingSeconds, int perCallMaxSeconds, boolean locked) {
        // Bit 1 << i stands for descriptor element i. So 1, 2, 4, 8 and 16 are pool_cap_seconds,
        // pool_used_seconds, topup_remaining_seconds, per_call_max_seconds and locked, which is
        // the same order deserialize's switch uses.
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
        // The default of 600 must stay equal to the constant in serialize. Otherwise an omitted
        // per_call_max_seconds would decode to a different value than the one that was encoded.
        if ((presentFields & 8) == 0) {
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

    /**
     * Compares all five fields and ignores how the object was built. For example, one decoded
     * without per_call_max_seconds equals one decoded with an explicit 600.
     */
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

    /**
     * Folds the same five fields with multiplier 31, so equal objects hash equally. For the
     * all-default object (0, 0, 0, 600, false) the fold gives 600, then 600 * 31 +
     * Boolean.hashCode(false) = 18600 + 1237 = 19837.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.poolCapSeconds);
        result = result * 31 + Integer.hashCode(this.poolUsedSeconds);
        result = result * 31 + Integer.hashCode(this.topUpRemainingSeconds);
        result = result * 31 + Integer.hashCode(this.perCallMaxSeconds);
        result = result * 31 + Boolean.hashCode(this.locked);
        return result;
    }

    /**
     * Uses the Java field names, not the snake_case keys used in serialized form.
     */
    public final String toString() {
        return "CallFeatureDto(poolCapSeconds=" + this.poolCapSeconds + ", poolUsedSeconds=" + this.poolUsedSeconds + ", topUpRemainingSeconds=" + this.topUpRemainingSeconds + ", perCallMaxSeconds=" + this.perCallMaxSeconds + ", locked=" + this.locked + ")";
    }

    /**
     * Singleton serializer. Its descriptor fixes the element indices 0 to 4 that deserialize,
     * serialize and the constructor's bit mask all rely on.
     */
    public static final class $serializer implements GeneratedSerializer<CallFeatureDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Passing true to every addElement marks every key optional, so input with no keys at
            // all decodes to the all-default object.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.CallFeatureDto", $serializer.INSTANCE, 5);
            generatedDescriptor.addElement("pool_cap_seconds", true);
            generatedDescriptor.addElement("pool_used_seconds", true);
            generatedDescriptor.addElement("topup_remaining_seconds", true);
            generatedDescriptor.addElement("per_call_max_seconds", true);
            generatedDescriptor.addElement("locked", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in descriptor order: four ints, then a boolean.
         */
        public KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE};
        }

        /**
         * Asks the decoder for element indices in whatever order they appear, until it returns -1
         * (end of structure). Each value lands in a local, and its bit is ORed into presentFields.
         */
        public CallFeatureDto deserialize(Decoder decoder) {
            // getClass() serves only as a null check here: it throws NullPointerException when
            // decoder is null.
            decoder.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // These locals start at 0 or false rather than at the real defaults. The constructor
            // ignores any local whose bit is unset, which is how an unread perCallMax of 0 still
            // becomes 600.
            int topUpRemaining = 0;
            int poolUsed = 0;
            int poolCap = 0;
            boolean locked = false;
            int perCallMax = 0;
            int presentFields = 0;
            int reading = 1;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // A repeated key overwrites the local and sets the same bit again. An index
                // outside 0 to 4 throws UnknownFieldException.
                switch (index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        poolCap = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        presentFields |= 1;
                        break;
                    }
                    case 1: {
                        poolUsed = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        presentFields |= 2;
                        break;
                    }
                    case 2: {
                        topUpRemaining = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        presentFields |= 4;
                        break;
                    }
                    case 3: {
                        presentFields |= 8;
                        perCallMax = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                        break;
                    }
                    case 4: {
                        locked = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                        presentFields |= 16;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: the input {"locked":true} leaves presentFields = 16. The constructor then
            // yields 0, 0, 0, 600 and true.
            return new CallFeatureDto(presentFields, poolCap, poolUsed, topUpRemaining, perCallMax, locked);
        }

        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        /**
         * Writes the elements in index order between beginStructure and endStructure. Each element
         * is skipped when it equals the default the constructor would restore, unless
         * shouldEncodeElementDefault reports that the format wants defaults written.
         */
        public void serialize(Encoder encoder, CallFeatureDto dto) {
            encoder.getClass();
            dto.getClass();
            boolean locked = dto.locked;
            int perCallMax = dto.perCallMaxSeconds;
            int topUpRemaining = dto.topUpRemainingSeconds;
            int poolUsed = dto.poolUsedSeconds;
            int poolCap = dto.poolCapSeconds;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || poolCap != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, poolCap);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || poolUsed != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 1, poolUsed);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || topUpRemaining != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 2, topUpRemaining);
            }
            // Compares against 600, the same default the mask constructor applies, so leaving this
            // key out round-trips to the same value.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || perCallMax != 600) {
                compositeEncoder.encodeIntElement(serialDescriptor, 3, perCallMax);
            }
            // For the boolean, the default test reduces to the value itself: false is omitted and
            // true is written.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || locked) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 4, locked);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * The class has no type parameters, so the interface's default result is used.
         */
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }


    /**
     * Returns the shared $serializer instance, for example to pass to a Json encode or decode
     * call.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
