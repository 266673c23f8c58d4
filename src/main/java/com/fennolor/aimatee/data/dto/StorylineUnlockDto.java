/*
 * Holds one storyline unlock record (an arc slug, a chapter sequence number and optional chapter
 * and beat titles) and converts it to and from any kotlinx.serialization format through the nested
 * serializer singleton. Decoding reads elements by index into locals, sets one bit in a mask for
 * each element seen, and hands the mask to the constructor. The constructor rejects a record
 * missing either required field and sets absent titles to null. Encoding writes the two required
 * fields every time and writes a title only when it is non-null or the format asks for defaults.
 * Element indices 0 to 3 tie the descriptor, serialize, deserialize and childSerializers together,
 * so all four must stay in step.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class StorylineUnlockDto {
    public static final Companion Companion = new Companion();
    public final String arcSlug;
    public final int chapterSequence;
    public final String chapterTitle;
    public final String beatTitle;

    /**
     * Called by deserialize with the mask of elements actually seen, and an argument whose bit is
     * clear is ignored. For example, input with arc_slug and chapter_title but no chapter_sequence
     * gives mask 1|4 = 5, and 5 & 3 = 1, so construction fails before any field is set.
     */
    public StorylineUnlockDto(int mask, int chapterSequence, String arcSlug, String chapterTitle, String beatTitle) {
        // Bits 0 and 1 mark the required fields arc_slug and chapter_sequence.
        if (3 != (mask & 3)) {
            // The library throws MissingFieldException here, naming the required elements whose
            // bits are absent from mask compared with the expected value 3.
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached because the call above throws; it lets Java see that the constructor
            // ends on this path, so the final fields need no assignment here.
            throw null;
        }
        this.arcSlug = arcSlug;
        this.chapterSequence = chapterSequence;
        // Bit 2 (value 4) is chapter_title; when it is clear the field becomes null, the same
        // result as an explicit null in the input.
        if ((mask & 4) == 0) {
            this.chapterTitle = null;
        } else {
            this.chapterTitle = chapterTitle;
        }
        // Bit 3 (value 8) is beat_title, handled the same way as chapter_title.
        if ((mask & 8) == 0) {
            this.beatTitle = null;
        } else {
            this.beatTitle = beatTitle;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorylineUnlockDto)) {
            return false;
        }
        StorylineUnlockDto storylineUnlockDto = (StorylineUnlockDto) obj;
        // Intrinsics.areEqual treats two nulls as equal, so records with absent titles can still
        // compare equal.
        if (!Intrinsics.areEqual(this.arcSlug, storylineUnlockDto.arcSlug)) {
            return false;
        }
        if (this.chapterSequence != storylineUnlockDto.chapterSequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterTitle, storylineUnlockDto.chapterTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beatTitle, storylineUnlockDto.beatTitle)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the same four properties that equals compares, using multiplier 31 and counting
        // null as 0; e.g. a null slug, sequence 2 and null titles give 0, then 2, then 62, then
        // 1922.
        int result = Objects.hashCode(this.arcSlug);
        result = result * 31 + Integer.hashCode(this.chapterSequence);
        result = result * 31 + Objects.hashCode(this.chapterTitle);
        result = result * 31 + Objects.hashCode(this.beatTitle);
        return result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "StorylineUnlockDto(arcSlug=" + this.arcSlug + ", chapterSequence=" + this.chapterSequence + ", chapterTitle=" + this.chapterTitle + ", beatTitle=" + this.beatTitle + ")";
    }

    /**
     * Singleton serializer that maps index 0 to arc_slug, 1 to chapter_sequence, 2 to
     * chapter_title and 3 to beat_title.
     */
    public static final class $serializer implements GeneratedSerializer<StorylineUnlockDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The descriptor is handed the serializer itself so it can fetch child serializers,
            // which is why INSTANCE is assigned first; the count 4 must equal the number of
            // addElement calls below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.StorylineUnlockDto", $serializer, 4);
            // The boolean marks whether the element may be missing from input; false matches the
            // required-bit check in the constructor.
            generatedDescriptor.addElement("arc_slug", false);
            generatedDescriptor.addElement("chapter_sequence", false);
            generatedDescriptor.addElement("chapter_title", true);
            generatedDescriptor.addElement("beat_title", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // Falls back to the interface default, since this class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, StorylineUnlockDto storylineUnlockDto) {
            // Calling getClass() on null throws NullPointerException, so these two lines reject a
            // null encoder or value before anything is written.
            encoder.getClass();
            storylineUnlockDto.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            String arcSlug = storylineUnlockDto.arcSlug;
            String beatTitle = storylineUnlockDto.beatTitle;
            String chapterTitle = storylineUnlockDto.chapterTitle;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, arcSlug);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, storylineUnlockDto.chapterSequence);
            // A title is written when it is non-null or when the format is set to encode defaults;
            // otherwise a null title is left out, and decoding turns the missing key back into
            // null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || chapterTitle != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, chapterTitle);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || beatTitle != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, beatTitle);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Ordered by element index; entries 2 and 3 are nullable because the titles may carry
            // an explicit null.
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final StorylineUnlockDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Locals start as placeholders, and the constructor reads only those whose mask bit
            // gets set.
            int chapterSequence = 0;
            boolean reading = true;
            int mask = 0;
            String arcSlug = null;
            String chapterTitle = null;
            String beatTitle = null;
            while (reading) {
                // The decoder yields the index of each element it meets, in input order, and -1
                // once the structure is exhausted.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    arcSlug = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // A repeated key overwrites the local and sets the same bit again.
                    mask |= 1;
                } else if (index == 1) {
                    chapterSequence = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    // The value decoded so far for this index is passed in as the previous value.
                    chapterTitle = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, chapterTitle);
                    mask |= 4;
                } else {
                    // Any index beyond 3 lies outside the descriptor and aborts decoding with
                    // UnknownFieldException.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    beatTitle = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, beatTitle);
                    mask |= 8;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The constructor, not this loop, checks that both required fields arrived.
            return new StorylineUnlockDto(mask, chapterSequence, arcSlug, chapterTitle, beatTitle);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller uses one serializer and one descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
