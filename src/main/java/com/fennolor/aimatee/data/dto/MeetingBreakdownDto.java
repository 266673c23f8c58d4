/*
 * Holds a title with two integers, count and stars, and converts it to and from
 * kotlinx.serialization formats. All three elements are required. The nested $serializer collects
 * them into locals with one seen bit each, and the mask-taking constructor throws unless all three
 * bits are set. Serialization writes all three every time, since none has a default to skip.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class MeetingBreakdownDto {
    /**
     * Static entry point through which callers get the serializer.
     */
    public static final Companion Companion = new Companion();

    public final String title;
    public final int count;
    public final int stars;

    /** Deserialization constructor; seen1 flags which fields were present in the input. */
    public MeetingBreakdownDto(int seen1, int count, int stars, String title) {
        // 7 covers bits 1, 2 and 4 (title, count, stars). A mask of 3 (no stars) gives 3 & 7 = 3
        // and throws, so a stars value of 0 must be present in the input rather than left out.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.count = count;
        this.stars = stars;
    }

    public static final class $serializer implements GeneratedSerializer<MeetingBreakdownDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // All three elements are marked not optional, matching the full mask of 7 that the
            // constructor demands.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingBreakdownDto", INSTANCE, 3);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("count", false);
            generatedDescriptor.addElement("stars", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // count and stars share the one IntSerializer instance; the array follows descriptor
            // indices 0, 1 and 2.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{StringSerializer.INSTANCE, intSerializer, intSerializer};
        }

        @Override
        public final MeetingBreakdownDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String title = null;
            boolean reading = true;
            int seen = 0;
            // The starting values of 0 never reach an object on their own, because the constructor
            // rejects any mask that lacks count or stars.
            int count = 0;
            int stars = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    count = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Any index beyond 2 fails decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    stars = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Arguments follow the constructor's parameter order (mask, count, stars, title),
            // which differs from the descriptor order.
            return new MeetingBreakdownDto(seen, count, stars, title);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingBreakdownDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.title);
            // count and stars are written even when zero, because neither element is optional.
            compositeEncoder.encodeIntElement(serialDescriptor, 1, value.count);
            compositeEncoder.encodeIntElement(serialDescriptor, 2, value.stars);
            compositeEncoder.endStructure(serialDescriptor);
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

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingBreakdownDto)) {
            return false;
        }
        MeetingBreakdownDto meetingBreakdownDto = (MeetingBreakdownDto) other;
        // Compares title null-aware, and both integers by value.
        return Intrinsics.areEqual(this.title, meetingBreakdownDto.title) && this.count == meetingBreakdownDto.count && this.stars == meetingBreakdownDto.stars;
    }

    @Override
    public final int hashCode() {
        // Folds title, count and stars hashes with multiplier 31; a null title contributes 0.
        int result = Objects.hashCode(this.title);
        result = result * 31 + Integer.hashCode(this.count);
        result = result * 31 + Integer.hashCode(this.stars);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingBreakdownDto(title=" + this.title + ", count=" + this.count + ", stars=" + this.stars + ")";
    }
}
