/*
 * Wraps one required string, serialized under the key soul_id, together with its
 * kotlinx.serialization serializer. deserialize sets seenMask to 1 after reading soul_id. The
 * seenMask constructor raises a missing-field error when that bit is clear, so an input without
 * the key cannot be decoded. serialize writes the single value without any check.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class SoulEditPickRequest {
    public static final Companion Companion = new Companion();
    /**
     * Never defaulted, because both constructors take it directly and decoding requires the key.
     */
    public final String soulId;

    public static final class Companion {
        /**
         * Returns the shared serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer with one element at index 0, named soul_id in its static block.
     */
    public static final class $serializer implements GeneratedSerializer<SoulEditPickRequest> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
        public final SoulEditPickRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean reading = true;
            int seenMask = 0;
            String soulId = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    soulId = beginStructure.decodeStringElement(descriptor2, 0);
                    // A plain assignment works only because there is one element; a second field
                    // would need bits set with |=.
                    seenMask = 1;
                } else {
                    // Any index other than 0 raises UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closes the object before the mask is checked, so a missing key is reported only
            // after the whole input has been read.
            beginStructure.endStructure(descriptor2);
            return new SoulEditPickRequest(seenMask, soulId);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, SoulEditPickRequest soulEditPickRequest) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Always written, even when empty, because the key is required and has no default to
            // skip.
            beginStructure.encodeStringElement(descriptor2, 0, soulEditPickRequest.soulId);
            beginStructure.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.SoulEditPickRequest", serializer, 1);
            // false marks soul_id as required, which the seenMask constructor enforces.
            generatedDescriptor.addElement("soul_id", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Builds the request in code and stores the id as given, without a null check.
     */
    public SoulEditPickRequest(String soulId) {
        this.soulId = soulId;
    }

    // Bit 0 of seenMask marks the required soul_id field as present.
    public SoulEditPickRequest(int seenMask, String soulId) {
        // Example: an input without soul_id leaves seenMask at 0; 0 & 1 is 0, so this throws with
        // the descriptor naming soul_id.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.soulId = soulId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another instance whose soulId matches through Intrinsics.areEqual.
        return (obj instanceof SoulEditPickRequest) && Intrinsics.areEqual(this.soulId, ((SoulEditPickRequest) obj).soulId);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on soulId directly, so it requires a non-null soulId.
        return this.soulId.hashCode();
    }

    @Override
    public final String toString() {
        return "SoulEditPickRequest(soulId=" + this.soulId + ")";
    }
}
