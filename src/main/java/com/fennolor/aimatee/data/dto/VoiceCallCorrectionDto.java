/*
 * Holds one correction entry of five text fields and converts it to and from a
 * kotlinx.serialization format through the nested $serializer. Decoding reads elements in whatever
 * order the format yields them and records each one that arrives as a bit in a mask. It then hands
 * the mask to the mask-taking constructor, which fills absent fields with "" or, for noteNative,
 * null. Encoding writes a field only when it differs from that default or when the format asks for
 * defaults, so decoding the output rebuilds an equal object.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class VoiceCallCorrectionDto {

    /**
     * Static handle through which callers reach the serializer, e.g.
     * Json.decodeFromString(VoiceCallCorrectionDto.Companion.serializer(), text).
     */
    public static final Companion Companion = new Companion();

    public final String original;

    public final String intended;

    public final String better;

    public final String note;

    /**
     * The only field that may be null: it defaults to null when absent and goes through a nullable
     * string serializer, while the other four default to the empty string.
     */
    public final String noteNative;

    public String toString() {
        return "VoiceCallCorrectionDto(original=" + this.original + ", intended=" + this.intended + ", better=" + this.better + ", note=" + this.note + ", noteNative=" + this.noteNative + ")";
    }

    /**
     * Folds the five fields in declaration order with the multiply-by-31 step; Objects.hashCode
     * maps a null noteNative to 0, so instances that equals below calls equal hash the same.
     */
    public int hashCode() {
        int result = Objects.hashCode(this.original);
        result = result * 31 + Objects.hashCode(this.intended);
        result = result * 31 + Objects.hashCode(this.better);
        result = result * 31 + Objects.hashCode(this.note);
        result = result * 31 + Objects.hashCode(this.noteNative);
        return result;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceCallCorrectionDto)) {
            return false;
        }
        VoiceCallCorrectionDto voiceCallCorrectionDto = (VoiceCallCorrectionDto) obj;
        // Compares all five fields null-safely through Intrinsics.areEqual, so two instances whose
        // noteNative is null in both compare equal.
        return Intrinsics.areEqual(this.original, voiceCallCorrectionDto.original) && Intrinsics.areEqual(this.intended, voiceCallCorrectionDto.intended) && Intrinsics.areEqual(this.better, voiceCallCorrectionDto.better) && Intrinsics.areEqual(this.note, voiceCallCorrectionDto.note) && Intrinsics.areEqual(this.noteNative, voiceCallCorrectionDto.noteNative);
    }

    public static final class $serializer implements GeneratedSerializer<VoiceCallCorrectionDto> {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element order fixes indices 0 to 4, which deserialize, serialize, childSerializers
            // and the mask bits 1, 2, 4, 8 and 16 all rely on. Passing true marks each element
            // optional, so a missing key is not an error and the constructor supplies the default
            // instead.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.VoiceCallCorrectionDto", $serializer, 5);
            $serialDesc.addElement("original", true);
            $serialDesc.addElement("intended", true);
            $serialDesc.addElement("better", true);
            $serialDesc.addElement("note", true);
            // The wire name is note_native while the field is noteNative; renaming either side
            // stops that key from matching.
            $serialDesc.addElement("note_native", true);
            descriptor = $serialDesc;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this defers to the interface default.
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element index; only index 4 is wrapped as nullable, matching the
            // one field that may hold null.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public VoiceCallCorrectionDto deserialize(final Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            int i = 0;
            String original = null;
            String intended = null;
            String better = null;
            String note = null;
            String noteNative = null;
            // Loops until decodeElementIndex signals the end with -1; any index outside 0 to 4
            // raises UnknownFieldException. For example, input carrying only original and note
            // sets i to 1 | 8 = 9, so intended and better come out as "" and noteNative as null.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        original = input.decodeStringElement(desc, 0);
                        i |= 1;
                        break;
                    case 1:
                        intended = input.decodeStringElement(desc, 1);
                        i |= 2;
                        break;
                    case 2:
                        better = input.decodeStringElement(desc, 2);
                        i |= 4;
                        break;
                    case 3:
                        note = input.decodeStringElement(desc, 3);
                        i |= 8;
                        break;
                    case 4:
                        // The current local is passed as the previous value, which the decoder
                        // receives if the key appears again.
                        noteNative = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, noteNative);
                        i |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new VoiceCallCorrectionDto(i, original, intended, better, note, noteNative);
        }

        @Override
        public void serialize(final Encoder encoder, final VoiceCallCorrectionDto value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Each element is skipped when it equals its default, unless the format's
            // shouldEncodeElementDefault asks for defaults. An instance whose strings are all ""
            // and whose noteNative is null therefore encodes as an empty structure.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.original, "")) {
                output.encodeStringElement(desc, 0, value.original);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.intended, "")) {
                output.encodeStringElement(desc, 1, value.intended);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.better, "")) {
                output.encodeStringElement(desc, 2, value.better);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.note, "")) {
                output.encodeStringElement(desc, 3, value.note);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.noteNative != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.noteNative);
            }
            output.endStructure(desc);
        }
    }

    // Used by the generated serializer: each bit of i marks a field that was present in the input.
    public VoiceCallCorrectionDto(int i, String original, String intended, String better, String note, String noteNative) {
        // Each mask bit chooses between the decoded argument and the default; when the bit is
        // clear the argument is ignored, even if it is non-null.
        if ((i & 1) == 0) {
            this.original = "";
        } else {
            this.original = original;
        }
        if ((i & 2) == 0) {
            this.intended = "";
        } else {
            this.intended = intended;
        }
        if ((i & 4) == 0) {
            this.better = "";
        } else {
            this.better = better;
        }
        if ((i & 8) == 0) {
            this.note = "";
        } else {
            this.note = note;
        }
        if ((i & 16) == 0) {
            this.noteNative = null;
        } else {
            this.noteNative = noteNative;
        }
    }

    public static final class Companion {
        public final KSerializer<VoiceCallCorrectionDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
