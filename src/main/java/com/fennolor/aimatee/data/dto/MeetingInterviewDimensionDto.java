/*
 * Holds one scored part of interview feedback: a double score, a note and an optional
 * native-language note. It reads and writes these with kotlinx.serialization under the keys score,
 * note and note_native. The nested serializer takes elements in whatever order the format gives
 * them and records each one it sees as a bit in a mask. It passes that mask to the four-argument
 * constructor, which fills any missing field with 0.0, an empty string or null. When writing, a
 * field equal to that default is skipped unless the encoder asks for defaults, so an instance from
 * the no-argument constructor can be written as an empty structure.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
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
public final class MeetingInterviewDimensionDto {

    /**
     * Gives callers serializer(), which returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final double score;

    public final String note;

    public final String noteNative;

    /**
     * Holds no state of its own; the descriptor is built once in the static block, and indexes 0,
     * 1 and 2 used below must follow the order of its addElement calls.
     */
    public static final class $serializer implements GeneratedSerializer<MeetingInterviewDimensionDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order matches the descriptor indexes; only the third entry is wrapped as
            // nullable, because noteNative may be null and note may not.
            return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final MeetingInterviewDimensionDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            double d = 0.0;
            String str2 = null;
            String str3 = null;
            int i = 0;
            boolean decoding = true;
            while (decoding) {
                // -1 signals the end of the structure; any other value is an element index, and
                // the loop accepts the indexes in any order.
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex == 2) {
                                // The previous str3 is passed as the old value, so a repeated key
                                // is decoded with the earlier result available and the later one
                                // is kept.
                                str3 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                                // Bits 1, 2 and 4 stand for score, note and noteNative; for
                                // example, input with only a note gives mask 2, so the constructor
                                // sets score to 0.0 and noteNative to null.
                                i |= 4;
                            } else {
                                // Any index outside 0 to 2 has no field here and stops decoding
                                // with an exception.
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                        } else {
                            str2 = composite.decodeStringElement(serialDescriptor, 1);
                            i |= 2;
                        }
                    } else {
                        d = composite.decodeDoubleElement(serialDescriptor, 0);
                        i |= 1;
                    }
                }
            }
            // The structure is closed only after the loop, so the decoder finishes this object
            // before the caller reads on.
            composite.endStructure(serialDescriptor);
            return new MeetingInterviewDimensionDto(i, d, str2, str3);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final void serialize(Encoder encoder, MeetingInterviewDimensionDto value) {
            String noteNative = value.noteNative;
            String note = value.note;
            double score = value.score;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Double.compare treats -0.0 as different from 0.0, so a score of -0.0 is written
            // while 0.0 is skipped unless defaults are requested.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || Double.compare(score, 0.0) != 0) {
                composite.encodeDoubleElement(serialDescriptor, 0, score);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(note, "")) {
                composite.encodeStringElement(serialDescriptor, 1, note);
            }
            // A null noteNative is left out by default; when defaults are requested it is written
            // as an explicit null.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || noteNative != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, noteNative);
            }
            composite.endStructure(serialDescriptor);
        }

        static {
            $serializer dimensionSerializer = new $serializer();
            INSTANCE = dimensionSerializer;
            // The 3 is the element count; passing true to each addElement marks the element
            // optional, which lets input leave out any key.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingInterviewDimensionDto", dimensionSerializer, 3);
            generatedDescriptor.addElement("score", true);
            generatedDescriptor.addElement("note", true);
            generatedDescriptor.addElement("note_native", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<MeetingInterviewDimensionDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Uses the same defaults as the mask constructor with mask 0; serialize in
     * MeetingInterviewFeedbackDto compares against an instance built here.
     */
    public MeetingInterviewDimensionDto() {
        this.score = 0.0d;
        this.note = "";
        this.noteNative = null;
    }

    // Each bit of the mask marks an element read from the input; missing ones take their defaults.
    public MeetingInterviewDimensionDto(int i, double d, String str, String str2) {
        if ((i & 1) == 0) {
            this.score = 0.0d;
        } else {
            this.score = d;
        }
        if ((i & 2) == 0) {
            this.note = "";
        } else {
            this.note = str;
        }
        if ((i & 4) == 0) {
            this.noteNative = null;
        } else {
            this.noteNative = str2;
        }
    }

    @Override
    public final String toString() {
        return "MeetingInterviewDimensionDto(score=" + this.score + ", note=" + this.note + ", noteNative=" + this.noteNative + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, using the same fields as
        // equals, so equal objects hash alike.
        int result = Double.hashCode(this.score);
        result = result * 31 + Objects.hashCode(this.note);
        result = result * 31 + Objects.hashCode(this.noteNative);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingInterviewDimensionDto)) {
            return false;
        }
        MeetingInterviewDimensionDto meetingInterviewDimensionDto = (MeetingInterviewDimensionDto) other;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which differs from
        // comparing with ==.
        return Double.compare(this.score, meetingInterviewDimensionDto.score) == 0 && Intrinsics.areEqual(this.note, meetingInterviewDimensionDto.note) && Intrinsics.areEqual(this.noteNative, meetingInterviewDimensionDto.noteNative);
    }
}
