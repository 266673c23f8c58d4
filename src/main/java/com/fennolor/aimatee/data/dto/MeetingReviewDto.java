/*
 * Carries one meeting review, with two required strings and nineteen optional elements, and
 * converts it to and from kotlinx.serialization formats under snake_case element names. The nested
 * $serializer builds one descriptor listing the 21 elements by index. deserialize reads elements
 * in any order, records each one it sees as a bit in an int mask, and passes the mask to the
 * mask-taking constructor. That constructor rejects a mask lacking either required bit and nulls
 * or zeroes every optional field whose bit is clear. serialize writes the required elements
 * unconditionally and skips optional ones left at their defaults. The static lazySerializers array
 * is shared by childSerializers, deserialize and serialize for the three list elements and the
 * enum element at indices 13 to 16.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

/**
 * Immutable value type: every field is public and final, and equals, hashCode and toString cover
 * all 21 fields in element-index order.
 */
@Serializable
public final class MeetingReviewDto {
    /**
     * Entry point for callers needing the serializer; its serializer() returns the $serializer
     * singleton.
     */
    public static final Companion Companion = new Companion();
    // Lazily created serializers for the list and enum elements, indexed by element position.
    public static final Lazy[] lazySerializers;
    /**
     * Element 0, "meeting_id", required; the decoder sets mask bit 1 for it.
     */
    public final String meetingId;

    /**
     * Element 1, "state", required; mask bit 2.
     */
    public final String state;

    /**
     * Element 2, optional; null both when the key is absent and when it is present with a null
     * value.
     */
    public final String reviewLanguage;

    /**
     * Elements 3 to 6 are the four passes, each optional and each read and written with
     * MeetingReviewPassDto's serializer; mask bits 8, 16, 32 and 64.
     */
    public final MeetingReviewPassDto deliveryPass;

    public final MeetingReviewPassDto structurePass;

    public final MeetingReviewPassDto contentPass;

    public final MeetingReviewPassDto languagePass;

    /**
     * Element 7; as a primitive it cannot be null, so an absent key yields 0.0, and the serializer
     * omits it when it equals 0.0.
     */
    public final double englishLevelDelta;

    /**
     * Element 8, boxed so that an absent score (null) stays distinct from a score of 0.0.
     */
    public final Double englishLevelScore;

    public final String englishLevelBand;

    /**
     * Element 10, primitive like englishLevelDelta: defaults to 0.0 when absent and is omitted on
     * output when 0.0.
     */
    public final double weightedStars;

    /**
     * Elements 11 and 12 are nullable Integers, decoded with a nullable wrapper around
     * IntSerializer.
     */
    public final Integer pronunciationScore;

    public final Integer prosodyScore;

    /**
     * Element 13; its items are MeetingCorrectionDto values, read and written through the
     * ArrayListSerializer held in lazySerializers[13].
     */
    public final List corrections;

    /**
     * Element 14, items of type MeetingPronunciationDetailDto via lazySerializers[14].
     */
    public final List pronunciationDetail;

    /**
     * Element 15, items of type MeetingPronunciationTurnDto via lazySerializers[15].
     */
    public final List pronunciationTurns;

    /**
     * Element 16, handled by the serializer in lazySerializers[16]; equals compares it by
     * reference, not through Intrinsics.areEqual.
     */
    public final PronunciationAvailabilityDto pronunciationState;

    /**
     * Element 17, kept as a plain String with no parsing.
     */
    public final String pronunciationResetsAt;

    public final String pronunciationReason;

    /**
     * Elements 19 and 20 are nested objects using their own $serializer singletons; mask bits
     * 524288 and 1048576.
     */
    public final PracticeLinkageDto practice;

    public final MeetingInterviewFeedbackDto interview;

    // seen holds one bit per decoded element; the first two elements are required.
    public MeetingReviewDto(int seen, String meetingId, String state, String reviewLanguage, MeetingReviewPassDto deliveryPass, MeetingReviewPassDto structurePass, MeetingReviewPassDto contentPass, MeetingReviewPassDto languagePass, double englishLevelDelta, Double englishLevelScore, String englishLevelBand, double weightedStars, Integer pronunciationScore, Integer prosodyScore, List corrections, List pronunciationDetail, List pronunciationTurns, PronunciationAvailabilityDto pronunciationState, String pronunciationResetsAt, String pronunciationReason, PracticeLinkageDto practice, MeetingInterviewFeedbackDto interview) {
        super();
        // Bits 1 and 2 must both be set. With seen = 5 (bits 1 and 4), 5 & 3 = 1, which is not 3,
        // so a missing-field exception is raised for element 1 using the descriptor's names.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The required values are stored as given; the mask check above shows only that they were
        // decoded, not that they hold any particular content.
        this.meetingId = meetingId;
        this.state = state;
        // Each optional field follows this pattern: a clear bit discards the matching argument.
        // With seen = 3 and reviewLanguage = "x", the field still becomes null.
        if ((seen & 4) == 0) {
            this.reviewLanguage = null;
        } else {
            this.reviewLanguage = reviewLanguage;
        }
        if ((seen & 8) == 0) {
            this.deliveryPass = null;
        } else {
            this.deliveryPass = deliveryPass;
        }
        if ((seen & 16) == 0) {
            this.structurePass = null;
        } else {
            this.structurePass = structurePass;
        }
        if ((seen & 32) == 0) {
            this.contentPass = null;
        } else {
            this.contentPass = contentPass;
        }
        if ((seen & 64) == 0) {
            this.languagePass = null;
        } else {
            this.languagePass = languagePass;
        }
        // Primitive doubles fall back to 0.0 instead of null when their bit is clear.
        if ((seen & 128) == 0) {
            this.englishLevelDelta = 0.0;
        } else {
            this.englishLevelDelta = englishLevelDelta;
        }
        if ((seen & 256) == 0) {
            this.englishLevelScore = null;
        } else {
            this.englishLevelScore = englishLevelScore;
        }
        if ((seen & 512) == 0) {
            this.englishLevelBand = null;
        } else {
            this.englishLevelBand = englishLevelBand;
        }
        if ((seen & 1024) == 0) {
            this.weightedStars = 0.0;
        } else {
            this.weightedStars = weightedStars;
        }
        if ((seen & 2048) == 0) {
            this.pronunciationScore = null;
        } else {
            this.pronunciationScore = pronunciationScore;
        }
        if ((seen & 4096) == 0) {
            this.prosodyScore = null;
        } else {
            this.prosodyScore = prosodyScore;
        }
        if ((seen & 8192) == 0) {
            this.corrections = null;
        } else {
            this.corrections = corrections;
        }
        if ((seen & 16384) == 0) {
            this.pronunciationDetail = null;
        } else {
            this.pronunciationDetail = pronunciationDetail;
        }
        // 32768 is 1 << 15, matching element index 15; each bit is 1 << index for indices 0 to 20.
        if ((32768 & seen) == 0) {
            this.pronunciationTurns = null;
        } else {
            this.pronunciationTurns = pronunciationTurns;
        }
        if ((65536 & seen) == 0) {
            this.pronunciationState = null;
        } else {
            this.pronunciationState = pronunciationState;
        }
        if ((131072 & seen) == 0) {
            this.pronunciationResetsAt = null;
        } else {
            this.pronunciationResetsAt = pronunciationResetsAt;
        }
        if ((262144 & seen) == 0) {
            this.pronunciationReason = null;
        } else {
            this.pronunciationReason = pronunciationReason;
        }
        if ((524288 & seen) == 0) {
            this.practice = null;
        } else {
            this.practice = practice;
        }
        // 1048576 is 1 << 20, the highest of the 21 bits used.
        if ((seen & 1048576) == 0) {
            this.interview = null;
        } else {
            this.interview = interview;
        }
    }

    /**
     * Returns false at the first differing field. Nullable references go through
     * Intrinsics.areEqual, which accepts two nulls as equal, and the lists use List.equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingReviewDto)) {
            return false;
        }
        MeetingReviewDto dto = (MeetingReviewDto) other;
        if (!Intrinsics.areEqual(this.meetingId, dto.meetingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, dto.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reviewLanguage, dto.reviewLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryPass, dto.deliveryPass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.structurePass, dto.structurePass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentPass, dto.contentPass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languagePass, dto.languagePass)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches how
        // Double.hashCode behaves below.
        if (Double.compare(this.englishLevelDelta, dto.englishLevelDelta) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.englishLevelScore, dto.englishLevelScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.englishLevelBand, dto.englishLevelBand)) {
            return false;
        }
        if (Double.compare(this.weightedStars, dto.weightedStars) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pronunciationScore, dto.pronunciationScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prosodyScore, dto.prosodyScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.corrections, dto.corrections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pronunciationDetail, dto.pronunciationDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pronunciationTurns, dto.pronunciationTurns)) {
            return false;
        }
        // Reference comparison is enough here because the value is compared as an enum-like
        // constant, one instance per value.
        if (this.pronunciationState != dto.pronunciationState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pronunciationResetsAt, dto.pronunciationResetsAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pronunciationReason, dto.pronunciationReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.practice, dto.practice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interview, dto.interview)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field hash with multiplier 31, in the same order as equals. Objects.hashCode maps
     * null to 0, and Double.hashCode gives equal hashes to doubles that Double.compare treats as
     * equal.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.meetingId);
        result = result * 31 + Objects.hashCode(this.state);
        result = result * 31 + Objects.hashCode(this.reviewLanguage);
        result = result * 31 + Objects.hashCode(this.deliveryPass);
        result = result * 31 + Objects.hashCode(this.structurePass);
        result = result * 31 + Objects.hashCode(this.contentPass);
        result = result * 31 + Objects.hashCode(this.languagePass);
        result = result * 31 + Double.hashCode(this.englishLevelDelta);
        result = result * 31 + Objects.hashCode(this.englishLevelScore);
        result = result * 31 + Objects.hashCode(this.englishLevelBand);
        result = result * 31 + Double.hashCode(this.weightedStars);
        result = result * 31 + Objects.hashCode(this.pronunciationScore);
        result = result * 31 + Objects.hashCode(this.prosodyScore);
        result = result * 31 + Objects.hashCode(this.corrections);
        result = result * 31 + Objects.hashCode(this.pronunciationDetail);
        result = result * 31 + Objects.hashCode(this.pronunciationTurns);
        result = result * 31 + Objects.hashCode(this.pronunciationState);
        result = result * 31 + Objects.hashCode(this.pronunciationResetsAt);
        result = result * 31 + Objects.hashCode(this.pronunciationReason);
        result = result * 31 + Objects.hashCode(this.practice);
        result = result * 31 + Objects.hashCode(this.interview);
        return result;
    }

    /**
     * Prints the Kotlin field names, not the snake_case element names, and shows nulls as "null".
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MeetingReviewDto(meetingId=");
        stringBuilder.append(this.meetingId);
        stringBuilder.append(", state=");
        stringBuilder.append(this.state);
        stringBuilder.append(", reviewLanguage=");
        stringBuilder.append(this.reviewLanguage);
        stringBuilder.append(", deliveryPass=");
        stringBuilder.append(this.deliveryPass);
        stringBuilder.append(", structurePass=");
        stringBuilder.append(this.structurePass);
        stringBuilder.append(", contentPass=");
        stringBuilder.append(this.contentPass);
        stringBuilder.append(", languagePass=");
        stringBuilder.append(this.languagePass);
        stringBuilder.append(", englishLevelDelta=");
        stringBuilder.append(this.englishLevelDelta);
        stringBuilder.append(", englishLevelScore=");
        stringBuilder.append(this.englishLevelScore);
        stringBuilder.append(", englishLevelBand=");
        stringBuilder.append(this.englishLevelBand);
        stringBuilder.append(", weightedStars=");
        stringBuilder.append(this.weightedStars);
        stringBuilder.append(", pronunciationScore=");
        stringBuilder.append(this.pronunciationScore);
        stringBuilder.append(", prosodyScore=");
        stringBuilder.append(this.prosodyScore);
        stringBuilder.append(", corrections=");
        stringBuilder.append(this.corrections);
        stringBuilder.append(", pronunciationDetail=");
        stringBuilder.append(this.pronunciationDetail);
        stringBuilder.append(", pronunciationTurns=");
        stringBuilder.append(this.pronunciationTurns);
        stringBuilder.append(", pronunciationState=");
        stringBuilder.append(this.pronunciationState);
        stringBuilder.append(", pronunciationResetsAt=");
        stringBuilder.append(this.pronunciationResetsAt);
        stringBuilder.append(", pronunciationReason=");
        stringBuilder.append(this.pronunciationReason);
        stringBuilder.append(", practice=");
        stringBuilder.append(this.practice);
        stringBuilder.append(", interview=");
        stringBuilder.append(this.interview);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Stateless singleton shared by every caller; the descriptor is built once when this nested
     * class is initialized.
     */
    public static final class $serializer implements GeneratedSerializer<com.fennolor.aimatee.data.dto.MeetingReviewDto> {
        public static final com.fennolor.aimatee.data.dto.MeetingReviewDto.$serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        static {
            // Declares 21 elements. The order of the addElement calls fixes each element's index,
            // and that index must match the decoder cases, the childSerializers array, the
            // constructor's mask bits and lazySerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingReviewDto", INSTANCE, 21);
            // The second argument marks whether an element is optional; only meeting_id and state
            // pass false, matching the required-bit check in the constructor.
            generatedDescriptor.addElement("meeting_id", false);
            generatedDescriptor.addElement("state", false);
            generatedDescriptor.addElement("review_language", true);
            generatedDescriptor.addElement("delivery_pass", true);
            generatedDescriptor.addElement("structure_pass", true);
            generatedDescriptor.addElement("content_pass", true);
            generatedDescriptor.addElement("language_pass", true);
            generatedDescriptor.addElement("english_level_delta", true);
            generatedDescriptor.addElement("english_level_score", true);
            generatedDescriptor.addElement("english_level_band", true);
            generatedDescriptor.addElement("weighted_stars", true);
            generatedDescriptor.addElement("pronunciation_score", true);
            generatedDescriptor.addElement("prosody_score", true);
            generatedDescriptor.addElement("corrections", true);
            generatedDescriptor.addElement("pronunciation_detail", true);
            generatedDescriptor.addElement("pronunciation_turns", true);
            generatedDescriptor.addElement("pronunciation_state", true);
            generatedDescriptor.addElement("pronunciation_resets_at", true);
            generatedDescriptor.addElement("pronunciation_reason", true);
            generatedDescriptor.addElement("practice", true);
            generatedDescriptor.addElement("interview", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        /**
         * Returns one serializer per element in index order. Formats that inspect the schema use
         * this array, so any element added or reordered in the descriptor has to be mirrored here.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] array = MeetingReviewDto.lazySerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable wrappers surround every reference element except the two required strings.
            // The doubles at positions 7 and 10 stay non-nullable because their fields are
            // primitives.
            KSerializer stringSerializerNullable = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer passSerializer = MeetingReviewPassDto.Companion.serializer();
            KSerializer meetingReviewPassDtoSerializerNullable = BuiltinSerializersKt.getNullable(passSerializer);
            KSerializer meetingReviewPassDtoSerializerNullable2 = BuiltinSerializersKt.getNullable(passSerializer);
            KSerializer meetingReviewPassDtoSerializerNullable3 = BuiltinSerializersKt.getNullable(passSerializer);
            KSerializer meetingReviewPassDtoSerializerNullable4 = BuiltinSerializersKt.getNullable(passSerializer);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            KSerializer doubleSerializerNullable = BuiltinSerializersKt.getNullable(doubleSerializer);
            KSerializer stringSerializerNullable2 = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Positions 13 to 16 resolve their Lazy here, so calling this method forces creation
            // of those four serializers.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializerNullable, meetingReviewPassDtoSerializerNullable, meetingReviewPassDtoSerializerNullable2, meetingReviewPassDtoSerializerNullable3, meetingReviewPassDtoSerializerNullable4, doubleSerializer, doubleSerializerNullable, stringSerializerNullable2, doubleSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable((KSerializer) array[13].getValue()), BuiltinSerializersKt.getNullable((KSerializer) array[14].getValue()), BuiltinSerializersKt.getNullable((KSerializer) array[15].getValue()), BuiltinSerializersKt.getNullable((KSerializer) array[16].getValue()), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(PracticeLinkageDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MeetingInterviewFeedbackDto.$serializer.INSTANCE)};
        }

        /**
         * Loops until the decoder reports that the structure is done, storing each element in a
         * local variable and setting its mask bit. The constructor then applies required-field
         * checks and defaults from that mask.
         */
        @Override
        public final com.fennolor.aimatee.data.dto.MeetingReviewDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Lazy[] array = MeetingReviewDto.lazySerializers;
            // The locals start at null or 0.0, but the constructor only uses a local whose bit was
            // set, so these starting values never reach the object on their own.
            double englishLevelDelta = 0.0;
            double weightedStars = 0.0;
            List corrections = null;
            Integer prosodyScore = null;
            Integer pronunciationScore = null;
            String englishLevelBand = null;
            List pronunciationDetail = null;
            MeetingReviewPassDto languagePass = null;
            Double englishLevelScore = null;
            int seen = 0;
            List pronunciationTurns = null;
            PronunciationAvailabilityDto pronunciationState = null;
            String pronunciationResetsAt = null;
            String pronunciationReason = null;
            PracticeLinkageDto practiceLinkageDto = null;
            MeetingInterviewFeedbackDto meetingInterviewFeedbackDto = null;
            boolean reading = true;
            String meetingId = null;
            String state = null;
            String reviewLanguage = null;
            MeetingReviewPassDto deliveryPass = null;
            MeetingReviewPassDto structurePass = null;
            MeetingReviewPassDto contentPass = null;
            while (reading) {
                // Indices come in the order the input supplies them, not in declaration order; a
                // repeated key decodes again and overwrites the earlier local.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                int bit;
                switch (index) {
                    // -1 means no more elements; leaving the loop here lets endStructure run
                    // before the object is built.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        meetingId = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        state = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // The current local is passed as the previous value, so the decoder may
                        // merge into it when the same element appears more than once.
                        reviewLanguage = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, reviewLanguage);
                        seen |= 4;
                        continue;
                    case 3:
                        deliveryPass = (MeetingReviewPassDto) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, MeetingReviewPassDto.Companion.serializer(), deliveryPass);
                        seen |= 8;
                        continue;
                    case 4:
                        structurePass = (MeetingReviewPassDto) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MeetingReviewPassDto.Companion.serializer(), structurePass);
                        seen |= 16;
                        continue;
                    case 5:
                        contentPass = (MeetingReviewPassDto) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MeetingReviewPassDto.Companion.serializer(), contentPass);
                        seen |= 32;
                        continue;
                    case 6:
                        languagePass = (MeetingReviewPassDto) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, MeetingReviewPassDto.Companion.serializer(), languagePass);
                        seen |= 64;
                        continue;
                    case 7:
                        // Decoded straight into the primitive local, so the value is never boxed
                        // on its way into the field.
                        englishLevelDelta = compositeDecoder.decodeDoubleElement(descriptor, 7);
                        seen |= 128;
                        continue;
                    case 8:
                        englishLevelScore = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, englishLevelScore);
                        seen |= 256;
                        continue;
                    case 9:
                        englishLevelBand = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, englishLevelBand);
                        seen |= 512;
                        continue;
                    case 10:
                        weightedStars = compositeDecoder.decodeDoubleElement(descriptor, 10);
                        seen |= 1024;
                        continue;
                    case 11:
                        pronunciationScore = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, pronunciationScore);
                        seen |= 2048;
                        continue;
                    case 12:
                        prosodyScore = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, prosodyScore);
                        seen |= 4096;
                        continue;
                    case 13:
                        // The list serializer comes from the shared Lazy and is created on first
                        // use.
                        corrections = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 13, (DeserializationStrategy) array[13].getValue(), corrections);
                        seen |= 8192;
                        continue;
                    case 14:
                        pronunciationDetail = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 14, (DeserializationStrategy) array[14].getValue(), pronunciationDetail);
                        seen |= 16384;
                        continue;
                    case 15:
                        pronunciationTurns = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 15, (DeserializationStrategy) array[15].getValue(), pronunciationTurns);
                        // Cases 15 to 20 store their bit and leave the switch with break, and the
                        // bit is ORed in after the switch; cases 0 to 14 OR it in directly. Both
                        // paths set the same bit per index.
                        bit = 32768;
                        break;
                    case 16:
                        pronunciationState = (PronunciationAvailabilityDto) compositeDecoder.decodeNullableSerializableElement(descriptor, 16, (DeserializationStrategy) array[16].getValue(), pronunciationState);
                        bit = 65536;
                        break;
                    case 17:
                        pronunciationResetsAt = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, pronunciationResetsAt);
                        bit = 131072;
                        break;
                    case 18:
                        pronunciationReason = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, pronunciationReason);
                        bit = 262144;
                        break;
                    case 19:
                        practiceLinkageDto = (PracticeLinkageDto) compositeDecoder.decodeNullableSerializableElement(descriptor, 19, PracticeLinkageDto.$serializer.INSTANCE, practiceLinkageDto);
                        bit = 524288;
                        break;
                    case 20:
                        meetingInterviewFeedbackDto = (MeetingInterviewFeedbackDto) compositeDecoder.decodeNullableSerializableElement(descriptor, 20, MeetingInterviewFeedbackDto.$serializer.INSTANCE, meetingInterviewFeedbackDto);
                        bit = 1048576;
                        break;
                    // An index outside 0 to 20 raises UnknownFieldException, so the decoder must
                    // map unknown keys to another index or skip them before this point.
                    default:
                        throw new UnknownFieldException(index);
                }
                seen |= bit;
            }
            // Closes the structure before construction, so a missing required field is reported
            // only after the whole input structure has been consumed.
            compositeDecoder.endStructure(descriptor);
            // Example: input with only meeting_id, state and weighted_stars = 4.5 gives seen = 1 |
            // 2 | 1024 = 1027; the constructor keeps those three values and sets englishLevelDelta
            // to 0.0 and every nullable field to null.
            return new MeetingReviewDto(seen, meetingId, state, reviewLanguage, deliveryPass, structurePass, contentPass, languagePass, englishLevelDelta, englishLevelScore, englishLevelBand, weightedStars, pronunciationScore, prosodyScore, corrections, pronunciationDetail, pronunciationTurns, pronunciationState, pronunciationResetsAt, pronunciationReason, practiceLinkageDto, meetingInterviewFeedbackDto);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements in index order. Required strings are always written; an optional element
         * is written when it differs from its default (null or 0.0) or when the encoder asks for
         * defaults.
         */
        @Override
        public final void serialize(Encoder encoder, com.fennolor.aimatee.data.dto.MeetingReviewDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Lazy[] array = MeetingReviewDto.lazySerializers;
            compositeEncoder.encodeStringElement(descriptor, 0, value.meetingId);
            compositeEncoder.encodeStringElement(descriptor, 1, value.state);
            // When reviewLanguage is null and the encoder declines defaults, the key is omitted;
            // decoding that output leaves bit 4 clear and restores null, so the round trip keeps
            // the same value.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.reviewLanguage != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.reviewLanguage);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.deliveryPass != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, MeetingReviewPassDto.Companion.serializer(), value.deliveryPass);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.structurePass != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 4, MeetingReviewPassDto.Companion.serializer(), value.structurePass);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.contentPass != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 5, MeetingReviewPassDto.Companion.serializer(), value.contentPass);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.languagePass != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 6, MeetingReviewPassDto.Companion.serializer(), value.languagePass);
            }
            // The test uses Double.compare against 0.0, so -0.0 counts as non-default and is
            // written, while 0.0 is skipped.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || Double.compare(value.englishLevelDelta, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 7, value.englishLevelDelta);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.englishLevelScore != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, value.englishLevelScore);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.englishLevelBand != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.englishLevelBand);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || Double.compare(value.weightedStars, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 10, value.weightedStars);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.pronunciationScore != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, value.pronunciationScore);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.prosodyScore != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, value.prosodyScore);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.corrections != null) {
                // Writes through the same lazily created list serializer that deserialize uses for
                // index 13.
                compositeEncoder.encodeNullableSerializableElement(descriptor, 13, (SerializationStrategy) array[13].getValue(), value.corrections);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.pronunciationDetail != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 14, (SerializationStrategy) array[14].getValue(), value.pronunciationDetail);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.pronunciationTurns != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 15, (SerializationStrategy) array[15].getValue(), value.pronunciationTurns);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.pronunciationState != null) {
                // The enum-like state is written through lazySerializers[16], the same serializer
                // deserialize reads it with.
                compositeEncoder.encodeNullableSerializableElement(descriptor, 16, (SerializationStrategy) array[16].getValue(), value.pronunciationState);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.pronunciationResetsAt != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, value.pronunciationResetsAt);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.pronunciationReason != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, value.pronunciationReason);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.practice != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 19, PracticeLinkageDto.$serializer.INSTANCE, value.practice);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.interview != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 20, MeetingInterviewFeedbackDto.$serializer.INSTANCE, value.interview);
            }
            // Ends the structure after the last optional element, so the encoder can close the
            // object it opened in beginStructure.
            compositeEncoder.endStructure(descriptor);
        }

        /**
         * The type has no type parameters, so this defers to the interface's default result.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance, never a new serializer.
         */
        public final KSerializer serializer() {
            return MeetingReviewDto.$serializer.INSTANCE;
        }
    }
    static {
        // Fills lazySerializers when the outer class is initialized; each Lazy builds its
        // serializer only when something first calls getValue on it.
        Function0 correctionsFactory = () -> new ArrayListSerializer(MeetingCorrectionDto.$serializer.INSTANCE);
        // PUBLICATION lets concurrent first calls each run the factory, but only one result is
        // stored, and every caller then sees that same instance.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Thirteen leading nulls put the corrections serializer at index 13, followed by detail,
        // turns and the state serializer at 14 to 16, with four trailing nulls bringing the length
        // to 21, one slot per element.
        lazySerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(mode, correctionsFactory),
                LazyKt.lazy(mode, () -> new ArrayListSerializer(MeetingPronunciationDetailDto.$serializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(MeetingPronunciationTurnDto.$serializer.INSTANCE)), LazyKt.lazy(mode, () -> PronunciationAvailabilityDto.Companion.serializer()), null, null, null, null};
    }
}
