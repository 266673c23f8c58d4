/*
 * Holds one correction of a piece of text as six string properties and converts it to and from
 * kotlinx.serialization formats. The nested serializer reads the elements in whatever order the
 * decoder gives them and records which ones arrived in a bit mask. It passes that mask to the
 * constructor, which fills the rest with defaults: "" for the first four properties and null for
 * noteNative and tab. Writing leaves out any property still equal to its default unless the format
 * asks for defaults, so such values survive a round trip by being omitted.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.Objects;

@Serializable
public final class MeetingCorrectionDto {
    public static final Companion Companion = new Companion();
    /**
     * The first four properties hold "" when absent from input, or the decoded value read as a
     * non-nullable string.
     */
    public final String original;
    public final String intended;
    public final String better;
    public final String note;
    public final String noteNative;
    public final String tab;

    // Bits of i mark which properties were decoded; the others take their defaults.
    public MeetingCorrectionDto(int i, String original, String intended, String better, String note, String noteNative, String tab) {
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
            // Unlike the first four properties, a missing note_native leaves null rather than "",
            // which matches the nullable serializer listed for it in childSerializers.
            this.noteNative = null;
        } else {
            this.noteNative = noteNative;
        }
        if ((i & 32) == 0) {
            this.tab = null;
        } else {
            this.tab = tab;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeetingCorrectionDto)) {
            return false;
        }
        MeetingCorrectionDto dto = (MeetingCorrectionDto) obj;
        // Compares all six properties. Intrinsics.areEqual treats two nulls as equal, so two
        // objects that both lack noteNative and tab can still match.
        return Intrinsics.areEqual(this.original, dto.original) && Intrinsics.areEqual(this.intended, dto.intended) && Intrinsics.areEqual(this.better, dto.better) && Intrinsics.areEqual(this.note, dto.note) && Intrinsics.areEqual(this.noteNative, dto.noteNative) && Intrinsics.areEqual(this.tab, dto.tab);
    }

    @Override
    public final int hashCode() {
        // Combines the six property hashes with the usual multiply-by-31 step, in the same order
        // that equals compares them. Objects.hashCode turns a null noteNative or tab into 0.
        int result = Objects.hashCode(this.original);
        result = result * 31 + Objects.hashCode(this.intended);
        result = result * 31 + Objects.hashCode(this.better);
        result = result * 31 + Objects.hashCode(this.note);
        result = result * 31 + Objects.hashCode(this.noteNative);
        result = result * 31 + Objects.hashCode(this.tab);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingCorrectionDto(original=" + this.original + ", intended=" + this.intended + ", better=" + this.better + ", note=" + this.note + ", noteNative=" + this.noteNative + ", tab=" + this.tab + ")";
    }

    public static final class $serializer implements GeneratedSerializer<MeetingCorrectionDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count 6 must equal the number of addElement calls. Each element's index is its
            // position below, and both the deserialize switch and the serialize calls depend on
            // it.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingCorrectionDto", INSTANCE, 6);
            // Passing true marks each element optional, so input may leave out any of them.
            generated.addElement("original", true);
            generated.addElement("intended", true);
            generated.addElement("better", true);
            generated.addElement("note", true);
            // The wire key note_native differs from the property name noteNative.
            generated.addElement("note_native", true);
            generated.addElement("tab", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order follows element indices 0 to 5. Only the last two are wrapped as nullable,
            // so only note_native and tab may carry an explicit null.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final MeetingCorrectionDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            String original = null;
            String intended = null;
            String better = null;
            String note = null;
            String noteNative = null;
            String tab = null;
            boolean reading = true;
            // Each decoded index sets its own bit, 1, 2, 4, 8, 16 or 32 for indices 0 to 5. For
            // input holding only original and tab, the mask ends as 1 | 32 = 33. The constructor
            // then keeps those two, sets intended, better and note to "", and sets noteNative to
            // null.
            int mask = 0;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, returned once no elements remain.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        original = composite.decodeStringElement(desc, 0);
                        mask |= 1;
                        break;
                    case 1:
                        intended = composite.decodeStringElement(desc, 1);
                        mask |= 2;
                        break;
                    case 2:
                        better = composite.decodeStringElement(desc, 2);
                        mask |= 4;
                        break;
                    case 3:
                        note = composite.decodeStringElement(desc, 3);
                        mask |= 8;
                        break;
                    case 4:
                        noteNative = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, noteNative);
                        mask |= 16;
                        break;
                    case 5:
                        tab = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, tab);
                        mask |= 32;
                        break;
                    default:
                        // Any index outside -1 to 5 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            return new MeetingCorrectionDto(mask, original, intended, better, note, noteNative, tab);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MeetingCorrectionDto meetingCorrectionDto) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            // An empty original is skipped unless the format encodes defaults. On decoding, bit 1
            // then stays clear and "" comes back, so the value survives the round trip. The next
            // three checks apply the same rule to intended, better and note.
            if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(meetingCorrectionDto.original, "")) {
                composite.encodeStringElement(desc, 0, meetingCorrectionDto.original);
            }
            if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(meetingCorrectionDto.intended, "")) {
                composite.encodeStringElement(desc, 1, meetingCorrectionDto.intended);
            }
            if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(meetingCorrectionDto.better, "")) {
                composite.encodeStringElement(desc, 2, meetingCorrectionDto.better);
            }
            if (composite.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(meetingCorrectionDto.note, "")) {
                composite.encodeStringElement(desc, 3, meetingCorrectionDto.note);
            }
            // For the nullable properties the default is null. A null noteNative or tab is written
            // only when the format encodes defaults, and then as an explicit null.
            if (composite.shouldEncodeElementDefault(desc, 4) || meetingCorrectionDto.noteNative != null) {
                composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, meetingCorrectionDto.noteNative);
            }
            if (composite.shouldEncodeElementDefault(desc, 5) || meetingCorrectionDto.tab != null) {
                composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, meetingCorrectionDto.tab);
            }
            composite.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface's default result is returned.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance, the entry point for encoding or decoding this
         * type with a format such as Json.
         */
        public final KSerializer<MeetingCorrectionDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
