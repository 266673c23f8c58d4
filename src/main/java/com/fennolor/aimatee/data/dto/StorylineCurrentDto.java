/*
 * Describes the current position in a storyline: arc, chapter and beat identifiers, a list of
 * missions and a star total, with kotlinx.serialization support through the nested $serializer.
 * Decoding walks the elements in input order and records a seen bit per element. It then passes
 * the mask to the constructor, which requires the arc slug, arc title, chapter sequence and beat
 * sequence and defaults the rest. The missions list is handled by a list serializer of MissionDto
 * held in slot 6 of the shared lazy serializers array, which childSerializers, deserialize and
 * serialize all read. Encoding always writes the four required elements and skips optional ones
 * equal to their defaults unless the format asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class StorylineCurrentDto {
    public static final Companion Companion = new Companion();
    // Lazily created element serializers; only the missions list needs one.
    public static final Lazy[] serializers = {null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MissionDto.$serializer.INSTANCE)), null};
    public final String arcSlug;
    public final String arcTitle;
    public final int chapterSequence;
    public final String chapterTitle;
    public final int beatSequence;
    public final String beatId;
    public final List missions;
    public final int totalStars;

    // seen has one bit per decoded field; arcSlug, arcTitle, chapterSequence and beatSequence are required.
    public StorylineCurrentDto(int seen, String arcSlug, String arcTitle, int chapterSequence, String chapterTitle, int beatSequence, String beatId, List missions, int totalStars) {
        // 0x17 is 23, which is bits 0, 1, 2 and 4. Seen 31 passes because 31 & 23 = 23, while seen
        // 15 gives 15 & 23 = 7, so decoding fails because beat_sequence was not read.
        if (23 != (seen & 0x17)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 23, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.arcSlug = arcSlug;
        this.arcTitle = arcTitle;
        this.chapterSequence = chapterSequence;
        // Mask 8 is chapter_title. Each optional field here falls back to "", an empty list or 0
        // when its bit is clear.
        if ((seen & 8) == 0) {
            this.chapterTitle = "";
        } else {
            this.chapterTitle = chapterTitle;
        }
        this.beatSequence = beatSequence;
        if ((seen & 0x20) == 0) {
            this.beatId = "";
        } else {
            this.beatId = beatId;
        }
        // An absent missions element becomes CollectionsKt.emptyList(), so a missing list decodes
        // as empty rather than null.
        if ((seen & 0x40) == 0) {
            this.missions = CollectionsKt.emptyList();
        } else {
            this.missions = missions;
        }
        if ((seen & 0x80) == 0) {
            this.totalStars = 0;
            return;
        }
        this.totalStars = totalStars;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof com.fennolor.aimatee.data.dto.StorylineCurrentDto)) {
            return false;
        }
        com.fennolor.aimatee.data.dto.StorylineCurrentDto pullDto = (com.fennolor.aimatee.data.dto.StorylineCurrentDto) other;
        if (!Intrinsics.areEqual(this.arcSlug, pullDto.arcSlug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arcTitle, pullDto.arcTitle)) {
            return false;
        }
        if (this.chapterSequence != pullDto.chapterSequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterTitle, pullDto.chapterTitle)) {
            return false;
        }
        if (this.beatSequence != pullDto.beatSequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beatId, pullDto.beatId)) {
            return false;
        }
        // List equality compares missions element by element using each element's equals, so two
        // records match only when their mission lists hold equal items in the same order.
        if (!Intrinsics.areEqual(this.missions, pullDto.missions)) {
            return false;
        }
        if (this.totalStars != pullDto.totalStars) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes all eight fields in declaration order with the factor 31, which keeps it
        // consistent with equals. The missions list contributes its own List.hashCode.
        int result = Objects.hashCode(this.arcSlug);
        result = result * 31 + Objects.hashCode(this.arcTitle);
        result = result * 31 + Integer.hashCode(this.chapterSequence);
        result = result * 31 + Objects.hashCode(this.chapterTitle);
        result = result * 31 + Integer.hashCode(this.beatSequence);
        result = result * 31 + Objects.hashCode(this.beatId);
        result = result * 31 + Objects.hashCode(this.missions);
        result = result * 31 + Integer.hashCode(this.totalStars);
        return result;
    }

    @Override
    public final String toString() {
        return "StorylineCurrentDto(arcSlug=" + this.arcSlug + ", arcTitle=" + this.arcTitle + ", chapterSequence=" + this.chapterSequence + ", chapterTitle=" + this.chapterTitle + ", beatSequence=" + this.beatSequence + ", beatId=" + this.beatId + ", missions=" + this.missions + ", totalStars=" + this.totalStars + ")";
    }

    public static final class $serializer implements GeneratedSerializer<StorylineCurrentDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The boolean per element marks the optional ones. The four marked false are exactly
            // the bits in the constructor's 0x17 mask, so changing either side without the other
            // breaks validation.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.StorylineCurrentDto", INSTANCE, 8);
            generated.addElement("arc_slug", false);
            generated.addElement("arc_title", false);
            generated.addElement("chapter_sequence", false);
            generated.addElement("chapter_title", true);
            generated.addElement("beat_sequence", false);
            generated.addElement("beat_id", true);
            generated.addElement("missions", true);
            generated.addElement("total_stars", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot 6 is resolved through its Lazy, which creates the list serializer on first use.
            // The other slots reuse the string and int serializers in element order.
            Lazy[] elementSerializers = StorylineCurrentDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, intSerializer, stringSerializer, intSerializer, stringSerializer, (KSerializer) elementSerializers[6].getValue(), intSerializer};
        }

        @Override
        public final StorylineCurrentDto deserialize(Decoder decoder) {
            int chapterSequence = 0;
            SerialDescriptor desc = StorylineCurrentDto.$serializer.descriptor;
            CompositeDecoder decoderBegin = decoder.beginStructure(desc);
            // The array is read once per call, so every missions element in this decode uses the
            // same lazily built list serializer.
            Lazy[] elementSerializers = StorylineCurrentDto.serializers;
            boolean reading = true;
            String arcSlug = null;
            int seen = 0;
            List missions = null;
            int beatSequence = 0;
            int totalStars = 0;
            String arcTitle = null;
            String beatId = null;
            String chapterTitle = null;
            while (reading) {
                int index = decoderBegin.decodeElementIndex(desc);
                // Each case stores its value and sets bit 1 << index; for example, case 4 sets 16
                // and case 7 sets 128. Case -1 marks the end of the structure and stops the loop,
                // and any other index throws.
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        arcSlug = decoderBegin.decodeStringElement(desc, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        arcTitle = decoderBegin.decodeStringElement(desc, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        chapterSequence = decoderBegin.decodeIntElement(desc, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        chapterTitle = decoderBegin.decodeStringElement(desc, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        beatSequence = decoderBegin.decodeIntElement(desc, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        beatId = decoderBegin.decodeStringElement(desc, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        // The list decoded so far, null on the first occurrence, is passed as the
                        // previous value. The result is cast to a raw List whose items come from
                        // the MissionDto serializer.
                        missions = (List) decoderBegin.decodeSerializableElement(desc, 6, (DeserializationStrategy) elementSerializers[6].getValue(), missions);
                        seen |= 64;
                        continue;
                    case 7:
                        totalStars = decoderBegin.decodeIntElement(desc, 7);
                        seen |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs before the constructor so the format completes the object before
            // required fields are checked.
            decoderBegin.endStructure(desc);
            return new StorylineCurrentDto(seen, arcSlug, arcTitle, chapterSequence, chapterTitle, beatSequence, beatId, missions, totalStars);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return StorylineCurrentDto.$serializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, StorylineCurrentDto value) {
            SerialDescriptor desc = StorylineCurrentDto.$serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            Lazy[] elementSerializers = StorylineCurrentDto.serializers;
            // Required elements 0, 1, 2 and 4 are always written, interleaved with the optional
            // ones in index order.
            compositeEncoder.encodeStringElement(desc, 0, value.arcSlug);
            compositeEncoder.encodeStringElement(desc, 1, value.arcTitle);
            compositeEncoder.encodeIntElement(desc, 2, value.chapterSequence);
            if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.chapterTitle, "")) {
                compositeEncoder.encodeStringElement(desc, 3, value.chapterTitle);
            }
            compositeEncoder.encodeIntElement(desc, 4, value.beatSequence);
            if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(value.beatId, "")) {
                compositeEncoder.encodeStringElement(desc, 5, value.beatId);
            }
            // The comparison goes through List.equals, so any empty list, not only the emptyList
            // instance, is left out when defaults are skipped, and it reads back as emptyList.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(value.missions, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(desc, 6, (SerializationStrategy) elementSerializers[6].getValue(), value.missions);
            }
            // A totalStars of 0 is omitted under the same rule and decodes back to 0 because mask
            // 128 stays clear.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 7) || value.totalStars != 0) {
                compositeEncoder.encodeIntElement(desc, 7, value.totalStars);
            }
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // StorylineCurrentDto takes no type parameters, so this falls back to the interface
            // default.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Formats take this single serializer instance to encode or decode a
            // StorylineCurrentDto.
            return StorylineCurrentDto.$serializer.INSTANCE;
        }
    }
}
