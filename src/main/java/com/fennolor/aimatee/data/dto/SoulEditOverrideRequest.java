/*
 * Wraps one required string, serialized under the key soul_text, together with its
 * kotlinx.serialization serializer. deserialize sets seenMask to 1 once it reads soul_text. The
 * seenMask constructor raises a missing-field error when that bit is absent, so an input with no
 * keys cannot be decoded. serialize writes the one value without any check.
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
public final class SoulEditOverrideRequest {
    public static final Companion Companion = new Companion();
    /**
     * Never defaulted, because both constructors take it directly and decoding requires the key.
     */
    public final String soulText;

    public static final class Companion {
        /**
         * Returns the shared serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer with a single element at index 0, named soul_text in its static block.
     */
    public static final class $serializer implements GeneratedSerializer<SoulEditOverrideRequest> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
        public final SoulEditOverrideRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean reading = true;
            int seenMask = 0;
            String soulText = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    soulText = beginStructure.decodeStringElement(descriptor2, 0);
                    // A plain assignment works only because there is one element; adding a field
                    // means setting bits with |= as the other types here do.
                    seenMask = 1;
                } else {
                    // Any index other than 0 raises UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closes the object before the mask is checked, so a missing key is reported only
            // after the whole input has been read.
            beginStructure.endStructure(descriptor2);
            return new SoulEditOverrideRequest(seenMask, soulText);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, SoulEditOverrideRequest soulEditOverrideRequest) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Always written, even when empty, because the key is required and has no default to
            // compare against.
            beginStructure.encodeStringElement(descriptor2, 0, soulEditOverrideRequest.soulText);
            beginStructure.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element count 1; false marks soul_text as required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.SoulEditOverrideRequest", serializer, 1);
            generatedDescriptor.addElement("soul_text", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Builds the request in code and stores the text as given, without a null check.
     */
    public SoulEditOverrideRequest(String soulText) {
        this.soulText = soulText;
    }

    // Bit 0 of seenMask marks the required soul_text field as present.
    public SoulEditOverrideRequest(int seenMask, String soulText) {
        // Example: an input with no keys leaves seenMask at 0; 0 & 1 is 0, so this throws with the
        // descriptor naming soul_text.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.soulText = soulText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another instance whose soulText matches through Intrinsics.areEqual.
        return (obj instanceof SoulEditOverrideRequest) && Intrinsics.areEqual(this.soulText, ((SoulEditOverrideRequest) obj).soulText);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on soulText directly, so it requires a non-null soulText.
        return this.soulText.hashCode();
    }

    @Override
    public final String toString() {
        return "SoulEditOverrideRequest(soulText=" + this.soulText + ")";
    }
}
