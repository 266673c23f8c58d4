/*
 * Models an error payload about shadowing usage: an error string, a message string and a nested
 * Quota holding two int counters, plus the kotlinx.serialization serializers for both types.
 * Decoding runs through each type's $serializer.deserialize. It records every key it meets in a
 * bit mask and passes that mask to the seenMask constructor, which replaces absent keys with "" or
 * 0. Encoding in serialize skips any value equal to those same defaults unless the encoder asks
 * for defaults, so an omitted key and a default value decode to equal objects. Every key is
 * optional, and an element index outside the descriptor raises UnknownFieldException.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class ShadowingCapDto {
    /**
     * Gives access to the single serializer instance when a KSerializer for the outer type is
     * needed.
     */
    public static final Companion Companion = new Companion();
    /**
     * Becomes "" when the input lacks the error key; decodeStringElement only yields non-null
     * strings.
     */
    public final String error;
    public final String message;
    /**
     * Becomes an all-zero Quota when the key is missing, so the counters can be read without a
     * null check.
     */
    public final Quota quota;

    /**
     * Holds the two counters from the nested quota object; both keys are optional and fall back to
     * 0.
     */
    @Serializable
    public static final class Quota {
        public static final Companion Companion = new Companion();
        public final int cap;
        /**
         * Serialized under the key shadowing_used_this_month as element index 0; cap is index 1.
         */
        public final int shadowingUsedThisMonth;

        public static final class Companion {
            /**
             * Returns the shared Quota serializer rather than building a new one.
             */
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * The all-zero Quota built here is both the outer default and the value serialize compares
         * against, so it must stay in step with the zero defaults in the seenMask constructor and
         * the != 0 checks.
         */
        public Quota() {
            this.shadowingUsedThisMonth = 0;
            this.cap = 0;
        }

        // Bits of seenMask mark the fields present in the input; missing ones fall back to 0.
        public Quota(int seenMask, int shadowingUsedThisMonth, int cap) {
            // Example: an input that carries only cap gives mask 2, so this branch stores 0 and
            // the next branch keeps the decoded cap.
            if ((seenMask & 1) == 0) {
                this.shadowingUsedThisMonth = 0;
            } else {
                this.shadowingUsedThisMonth = shadowingUsedThisMonth;
            }
            if ((seenMask & 2) == 0) {
                this.cap = 0;
            } else {
                this.cap = cap;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Quota)) {
                return false;
            }
            Quota quota = (Quota) obj;
            // Equality by value on both counters is what lets the outer serialize drop a quota
            // equal to new Quota().
            return this.shadowingUsedThisMonth == quota.shadowingUsedThisMonth && this.cap == quota.cap;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself, so counters 3 and 10 hash to 3*31+10 =
            // 103, and equal objects always get equal hashes.
            return (Integer.hashCode(this.shadowingUsedThisMonth) * 31) + Integer.hashCode(this.cap);
        }

        @Override
        public final String toString() {
            int shadowingUsedThisMonth = this.shadowingUsedThisMonth;
            int cap = this.cap;
            StringBuilder sb = new StringBuilder("Quota(shadowingUsedToday=");
            sb.append(shadowingUsedThisMonth);
            sb.append(", cap=");
            sb.append(cap);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Singleton serializer whose element indices 0 and 1 follow the addElement order in the
         * static block; childSerializers, deserialize and serialize all depend on that same order.
         */
        public static final class $serializer implements GeneratedSerializer<Quota> {
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            private $serializer() {
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public final KSerializer[] childSerializers() {
                // One IntSerializer per element, in index order.
                return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
            public final Quota deserialize(Decoder decoder) {
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                // Reads element indices until the decoder returns -1 for no more elements; keys
                // may arrive in any order, and each read sets its own bit in seenMask.
                boolean reading = true;
                int seenMask = 0;
                int shadowingUsedThisMonth = 0;
                int cap = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        shadowingUsedThisMonth = beginStructure.decodeIntElement(descriptor2, 0);
                        seenMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        cap = beginStructure.decodeIntElement(descriptor2, 1);
                        seenMask |= 2;
                    } else {
                        // Any index other than 0 or 1 is rejected rather than skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // endStructure has to follow the loop so the decoder closes this object before
                // returning to the outer one.
                beginStructure.endStructure(descriptor2);
                // The locals already start at 0, so the seenMask constructor gives the same
                // counters whether or not a key was seen.
                return new Quota(seenMask, shadowingUsedThisMonth, cap);
            }

            @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.SerializationStrategy
            public final void serialize(Encoder encoder, Quota quota) {
                int cap = quota.cap;
                int shadowingUsedThisMonth = quota.shadowingUsedThisMonth;
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                // Fields equal to their default are only written when the encoder asks for defaults.
                if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || shadowingUsedThisMonth != 0) {
                    beginStructure.encodeIntElement(descriptor2, 0, shadowingUsedThisMonth);
                }
                // Example: with count 4 and cap 0, only shadowing_used_this_month is written by
                // default, and decoding that output gives cap 0 again.
                if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || cap != 0) {
                    beginStructure.encodeIntElement(descriptor2, 1, cap);
                }
                beginStructure.endStructure(descriptor2);
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer[] typeParametersSerializers() {
                // Delegates to the interface default, since Quota has no type parameters.
                return GeneratedSerializer.super.typeParametersSerializers();
            }

            static {
                // INSTANCE is assigned before the descriptor is built because the descriptor takes
                // the serializer as an argument; the count 2 must match the number of addElement
                // calls.
                $serializer serializer = new $serializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowingCapDto.Quota", serializer, 2);
                // true marks the key optional, which matches the zero defaults; these snake case
                // names are the keys used on the wire.
                generatedDescriptor.addElement("shadowing_used_this_month", true);
                generatedDescriptor.addElement("cap", true);
                descriptor = generatedDescriptor;
            }
        }
    }

    /**
     * Reads and writes the outer object; element 2 delegates to Quota.$serializer, so the nested
     * object goes through the same bit-mask decoding.
     */
    public static final class $serializer implements GeneratedSerializer<ShadowingCapDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Index order: error, message, quota.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, Quota.$serializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
        public final ShadowingCapDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean reading = true;
            int seenMask = 0;
            String error = null;
            String message = null;
            // Stays null if the quota key never appears; the seenMask constructor then puts new
            // Quota() in its place.
            Quota quota = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    error = beginStructure.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    message = beginStructure.decodeStringElement(descriptor2, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    // Passes the quota read so far as the previous value, which is null on the
                    // first read.
                    quota = (Quota) beginStructure.decodeSerializableElement(descriptor2, 2, Quota.$serializer.INSTANCE, quota);
                    seenMask |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // Example: an input with only message gives mask 2, so error becomes "" and quota
            // becomes an all-zero Quota.
            return new ShadowingCapDto(seenMask, error, message, quota);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, ShadowingCapDto shadowingCapDto) {
            Quota quota = shadowingCapDto.quota;
            String message = shadowingCapDto.message;
            String error = shadowingCapDto.error;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Fields equal to their default are only written when the encoder asks for defaults.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(error, "")) {
                beginStructure.encodeStringElement(descriptor2, 0, error);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(message, "")) {
                beginStructure.encodeStringElement(descriptor2, 1, message);
            }
            // Compares by value through Quota.equals, so a quota of 0 and 0 is left out just like
            // a missing one, and decoding restores the same default.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(quota, new Quota())) {
                beginStructure.encodeSerializableElement(descriptor2, 2, Quota.$serializer.INSTANCE, quota);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 3 and the addElement order fix the indices as 0 error, 1 message and 2
            // quota; true makes all three optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowingCapDto", serializer, 3);
            generatedDescriptor.addElement("error", true);
            generatedDescriptor.addElement("message", true);
            generatedDescriptor.addElement("quota", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared outer serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Bits of seenMask mark the fields present in the input; missing ones take their defaults.
    public ShadowingCapDto(int seenMask, String error, String message, Quota quota) {
        if ((seenMask & 1) == 0) {
            this.error = "";
        } else {
            this.error = error;
        }
        if ((seenMask & 2) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((seenMask & 4) == 0) {
            // A new default Quota is created for each instance, and equality still holds because
            // Quota compares by value.
            this.quota = new Quota();
        } else {
            this.quota = quota;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowingCapDto)) {
            return false;
        }
        ShadowingCapDto shadowingCapDto = (ShadowingCapDto) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the quota
        // check ends in Quota.equals.
        return Intrinsics.areEqual(this.error, shadowingCapDto.error) && Intrinsics.areEqual(this.message, shadowingCapDto.message) && Intrinsics.areEqual(this.quota, shadowingCapDto.quota);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each field directly, so it depends on all three being non-null, which
        // the seenMask constructor ensures for decoded input.
        return (((this.error.hashCode() * 31) + this.message.hashCode()) * 31) + this.quota.hashCode();
    }

    @Override
    public final String toString() {
        String error = this.error;
        String message = this.message;
        Quota quota = this.quota;
        StringBuilder sb = new StringBuilder("ShadowingCapDto(error=");
        sb.append(error);
        sb.append(", message=");
        sb.append(message);
        sb.append(", quota=");
        sb.append(quota);
        sb.append(")");
        return sb.toString();
    }
}
