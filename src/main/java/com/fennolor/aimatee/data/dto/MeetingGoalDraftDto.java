/*
 * Immutable value made of a required text and an optional ref, converted to and from
 * kotlinx.serialization formats by the nested $serializer singleton. Code can build it directly
 * from both strings. Decoding instead goes through a constructor that takes a bitmask of received
 * fields: a missing text aborts with a missing-field exception, and a missing ref becomes null. On
 * output, text is always written, while ref is written only when it is non-null or the encoder
 * asks for defaults.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class MeetingGoalDraftDto {
    public final String text;

    public final String ref;

    /**
     * Companion.serializer returns the shared $serializer.INSTANCE used by kotlinx.serialization
     * callers.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingGoalDraftDto.$serializer.INSTANCE;
        }
    }

    public MeetingGoalDraftDto(String text, String ref) {
        this.text = text;
        this.ref = ref;
    }

    // "text" is required; "ref" falls back to null when its bit is not set in "seen".
    public MeetingGoalDraftDto(String text, int seen, String ref) {
        super();
        // Bit 1 marks text and bit 2 marks ref. For example, input with only "ref" gives seen = 2,
        // so 1 != (2 & 1) holds and decoding fails. Input with only "text" gives seen = 1, which
        // passes this check and leaves ref null.
        if (1 != (seen & 1)) {
            // throwMissingFieldException raises an exception naming the descriptor fields whose
            // bits are missing from seen, so this constructor never finishes without a text.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MeetingGoalDraftDto.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        if ((seen & 2) == 0) {
            ref = null;
        }

        this.ref = ref;
    }

    @Override
    public final String toString() {
        return "MeetingGoalDraftDto(text=" + this.text + ", ref=" + this.ref + ")";
    }

    @Override
    public final int hashCode() {
        // The null ref contributes 0, so a missing ref and an explicit null ref hash alike, just
        // as they compare equal.
        int result = this.text.hashCode();
        return result * 31 + (this.ref == null ? 0 : this.ref.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingGoalDraftDto)) {
            return false;
        }
        MeetingGoalDraftDto that = (MeetingGoalDraftDto) other;
        return Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.ref, that.ref);
    }

    public static final class $serializer implements GeneratedSerializer<MeetingGoalDraftDto> {
        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, MeetingGoalDraftDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // text is written unconditionally because the descriptor marks it required.
            output.encodeStringElement(descriptor, 0, value.text);
            // ref is omitted when null unless the encoder asks for defaults, in which case an
            // explicit null is written.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.ref != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.ref);
            }

            output.endStructure(descriptor);
        }

        @Override
        public final MeetingGoalDraftDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // text starts null and stays null if the key never arrives. The constructor rejects
            // that case through the clear bit 1, not by checking the string itself.
            String text = null;
            String ref = null;
            int seen = 0;
            boolean reading = true;

            while (reading) {
                // decodeElementIndex returns -1 once no elements remain. A repeated key overwrites
                // the earlier local value.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        text = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        ref = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, ref);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The argument order here is (text, seen, ref), which selects the bitmask constructor
            // rather than the two-string one.
            return new MeetingGoalDraftDto(text, seen, ref);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element 0 uses the plain string serializer, while element 1 is wrapped as nullable
            // to accept an explicit null ref.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingGoalDraftDto", instance, 2);
            // false marks "text" as required, which is why serialize always writes it and the
            // bitmask constructor insists on bit 1. "ref" is registered as optional.
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("ref", true);
            descriptor = serialDescriptor;
        }
    }
}
