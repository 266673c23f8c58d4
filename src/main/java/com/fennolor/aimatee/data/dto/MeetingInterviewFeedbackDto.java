/*
 * Carries interview feedback made of three scored dimensions, a summary, lists of strengths and
 * improvements, optional native-language copies of the text and lists, and an optional review
 * language. It converts these with kotlinx.serialization under snake_case keys. Deserialization
 * collects each element in the order the input gives it, sets one bit per element in a ten-bit
 * mask, and passes everything to the mask constructor. That constructor replaces absent elements
 * with new MeetingInterviewDimensionDto instances, an empty summary, empty lists or null.
 * Serialization skips any field equal to those defaults unless the encoder asks for defaults. The
 * list serializers are built lazily and shared through $childSerializers, indexed by element
 * position.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class MeetingInterviewFeedbackDto {

    /**
     * Each dimension is read and written through MeetingInterviewDimensionDto's serializer, so its
     * inner keys follow that class.
     */
    public final MeetingInterviewDimensionDto answerStructure;

    public final MeetingInterviewDimensionDto relevance;

    public final MeetingInterviewDimensionDto clarity;

    public final String summary;

    /**
     * Raw List; the String element type is enforced only by the list serializer at index 4 when
     * decoding.
     */
    public final List strengths;

    public final List improvements;

    public final String summaryNative;

    /**
     * Null means the element was absent or explicitly null; an empty list is a different value and
     * is written out.
     */
    public final List strengthsNative;

    public final List improvementsNative;

    /**
     * Stays null when the input has no review_language key.
     */
    public final String reviewLanguage;

    public static final Companion Companion = new Companion();
    /**
     * The slots line up with element indexes 0 to 9; only 4, 5, 7 and 8 hold list serializers and
     * the rest are null. PUBLICATION mode may let simultaneous first calls each build a
     * serializer, but only one value is kept and returned afterwards.
     */
    public static final Lazy[] $childSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null};

    public static final class $serializer implements GeneratedSerializer<MeetingInterviewFeedbackDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] kSerializerElementArr = MeetingInterviewFeedbackDto.$childSerializers;
            // The native lists at 7 and 8 use the same kind of String list serializer as 4 and 5,
            // but wrapped as nullable, as are the summaryNative and reviewLanguage string
            // serializers.
            return new KSerializer[]{MeetingInterviewDimensionDto.$serializer.INSTANCE, MeetingInterviewDimensionDto.$serializer.INSTANCE, MeetingInterviewDimensionDto.$serializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) kSerializerElementArr[4].getValue(), (KSerializer) kSerializerElementArr[5].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) kSerializerElementArr[7].getValue()), BuiltinSerializersKt.getNullable((KSerializer) kSerializerElementArr[8].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final MeetingInterviewFeedbackDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Read once so every list case below goes through the same lazy holders.
            Lazy[] kSerializerElementArr = MeetingInterviewFeedbackDto.$childSerializers;
            String reviewLanguage = null;
            List improvementsNative = null;
            boolean decoding = true;
            List strengthsNative = null;
            // One bit per element index; the constructor uses it to tell absent elements from
            // decoded ones.
            int i = 0;
            MeetingInterviewDimensionDto answerStructure = null;
            MeetingInterviewDimensionDto relevance = null;
            MeetingInterviewDimensionDto clarity = null;
            String summary = null;
            List strengths = null;
            List improvements = null;
            String summaryNative = null;
            while (decoding) {
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                // -1 ends the loop; the cases accept elements in any order, and each records its
                // value and its bit.
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The current value is passed as the old value, so a repeated key is
                        // decoded with the earlier result available and the later one is kept.
                        answerStructure = (MeetingInterviewDimensionDto) composite.decodeSerializableElement(serialDescriptor, 0,
                                MeetingInterviewDimensionDto.$serializer.INSTANCE, answerStructure);
                        i |= 1;
                        break;
                    case 1:
                        relevance = (MeetingInterviewDimensionDto) composite.decodeSerializableElement(serialDescriptor, 1,
                                MeetingInterviewDimensionDto.$serializer.INSTANCE, relevance);
                        i |= 2;
                        break;
                    case 2:
                        clarity = (MeetingInterviewDimensionDto) composite.decodeSerializableElement(serialDescriptor, 2,
                                MeetingInterviewDimensionDto.$serializer.INSTANCE, clarity);
                        i |= 4;
                        break;
                    case 3:
                        summary = composite.decodeStringElement(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        strengths = (List) composite.decodeSerializableElement(serialDescriptor, 4,
                                (DeserializationStrategy) kSerializerElementArr[4].getValue(), strengths);
                        // The bits run from 0x1 to 0x200, one per index; for example, input with
                        // only summary and strengths gives 0x8 | 0x10 = 0x18, so the constructor
                        // fills the dimensions with new default instances, improvements with an
                        // empty list and the native fields and reviewLanguage with null.
                        i |= 0x10;
                        break;
                    case 5:
                        improvements = (List) composite.decodeSerializableElement(serialDescriptor, 5,
                                (DeserializationStrategy) kSerializerElementArr[5].getValue(), improvements);
                        i |= 0x20;
                        break;
                    case 6:
                        summaryNative = (String) composite.decodeNullableSerializableElement(serialDescriptor, 6,
                                StringSerializer.INSTANCE, summaryNative);
                        i |= 0x40;
                        break;
                    case 7:
                        // An explicit null in the input still sets bit 0x80, so strengthsNative
                        // stays null either way.
                        strengthsNative = (List) composite.decodeNullableSerializableElement(serialDescriptor, 7,
                                (DeserializationStrategy) kSerializerElementArr[7].getValue(), strengthsNative);
                        i |= 0x80;
                        break;
                    case 8:
                        improvementsNative = (List) composite.decodeNullableSerializableElement(serialDescriptor, 8,
                                (DeserializationStrategy) kSerializerElementArr[8].getValue(), improvementsNative);
                        i |= 0x100;
                        break;
                    case 9:
                        reviewLanguage = (String) composite.decodeNullableSerializableElement(serialDescriptor, 9,
                                StringSerializer.INSTANCE, reviewLanguage);
                        i |= 0x200;
                        break;
                    default:
                        // Any index above 9 has no field here and stops decoding with an
                        // exception.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            composite.endStructure(serialDescriptor);
            // Locals for elements that never arrived are still null here; the constructor ignores
            // them because their bits are clear.
            return new MeetingInterviewFeedbackDto(i, answerStructure, relevance, clarity, summary, strengths, improvements,
                    summaryNative, strengthsNative, improvementsNative, reviewLanguage);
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
        public final void serialize(Encoder encoder, MeetingInterviewFeedbackDto value) {
            String reviewLanguage = value.reviewLanguage;
            List improvementsNative = value.improvementsNative;
            List strengthsNative = value.strengthsNative;
            String summaryNative = value.summaryNative;
            List improvements = value.improvements;
            List strengths = value.strengths;
            String summary = value.summary;
            MeetingInterviewDimensionDto clarity = value.clarity;
            MeetingInterviewDimensionDto relevance = value.relevance;
            MeetingInterviewDimensionDto answerStructure = value.answerStructure;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] kSerializerElementArr = MeetingInterviewFeedbackDto.$childSerializers;
            // A fresh default instance is built for each check and compared with equals, so a
            // dimension with score 0.0, an empty note and a null noteNative is left out unless
            // defaults are requested.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(answerStructure, new MeetingInterviewDimensionDto())) {
                composite.encodeSerializableElement(serialDescriptor, 0, MeetingInterviewDimensionDto.$serializer.INSTANCE, answerStructure);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(relevance, new MeetingInterviewDimensionDto())) {
                composite.encodeSerializableElement(serialDescriptor, 1, MeetingInterviewDimensionDto.$serializer.INSTANCE, relevance);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(clarity, new MeetingInterviewDimensionDto())) {
                composite.encodeSerializableElement(serialDescriptor, 2, MeetingInterviewDimensionDto.$serializer.INSTANCE, clarity);
            }
            // The summary is skipped only when it equals the empty string.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(summary, "")) {
                composite.encodeStringElement(serialDescriptor, 3, summary);
            }
            boolean encodeDefaults = composite.shouldEncodeElementDefault(serialDescriptor, 4);
            // The comparison uses list equality, so any empty list, whatever its class, counts as
            // the default and is left out.
            List emptyList = CollectionsKt.emptyList();
            if (encodeDefaults || !Intrinsics.areEqual(strengths, emptyList)) {
                composite.encodeSerializableElement(serialDescriptor, 4, (SerializationStrategy) kSerializerElementArr[4].getValue(), strengths);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(improvements, emptyList)) {
                composite.encodeSerializableElement(serialDescriptor, 5, (SerializationStrategy) kSerializerElementArr[5].getValue(), improvements);
            }
            // The four nullable fields from here on are left out when null; with defaults
            // requested they are written as explicit nulls.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || summaryNative != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, summaryNative);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || strengthsNative != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 7, (SerializationStrategy) kSerializerElementArr[7].getValue(), strengthsNative);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || improvementsNative != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 8, (SerializationStrategy) kSerializerElementArr[8].getValue(), improvementsNative);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || reviewLanguage != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, reviewLanguage);
            }
            composite.endStructure(serialDescriptor);
        }

        static {
            $serializer feedbackSerializer = new $serializer();
            INSTANCE = feedbackSerializer;
            // The 10 elements are added in index order, and each is marked optional, so input may
            // leave out any key.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingInterviewFeedbackDto", feedbackSerializer, 10);
            generatedDescriptor.addElement("answer_structure", true);
            generatedDescriptor.addElement("relevance", true);
            generatedDescriptor.addElement("clarity", true);
            generatedDescriptor.addElement("summary", true);
            generatedDescriptor.addElement("strengths", true);
            generatedDescriptor.addElement("improvements", true);
            generatedDescriptor.addElement("summary_native", true);
            generatedDescriptor.addElement("strengths_native", true);
            generatedDescriptor.addElement("improvements_native", true);
            generatedDescriptor.addElement("review_language", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<MeetingInterviewFeedbackDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of the mask marks an element read from the input; missing ones take their defaults.
    public MeetingInterviewFeedbackDto(int i, MeetingInterviewDimensionDto meetingInterviewDimensionDto, MeetingInterviewDimensionDto meetingInterviewDimensionDto2, MeetingInterviewDimensionDto meetingInterviewDimensionDto3, String str, List list, List list2, String str2, List list3, List list4, String str3) {
        // The bits follow the same order as the descriptor indexes: 1, 2 and 4 for the dimensions,
        // 8 for summary, 16 and 32 for the lists, and 64 to 512 for the nullable fields.
        if ((i & 1) == 0) {
            // Each absent dimension gets its own new instance, so the three fields never share one
            // default object.
            this.answerStructure = new MeetingInterviewDimensionDto();
        } else {
            this.answerStructure = meetingInterviewDimensionDto;
        }
        if ((i & 2) == 0) {
            this.relevance = new MeetingInterviewDimensionDto();
        } else {
            this.relevance = meetingInterviewDimensionDto2;
        }
        if ((i & 4) == 0) {
            this.clarity = new MeetingInterviewDimensionDto();
        } else {
            this.clarity = meetingInterviewDimensionDto3;
        }
        if ((i & 8) == 0) {
            this.summary = "";
        } else {
            this.summary = str;
        }
        int strengthsBit = i & 16;
        // The same empty list object goes to both strengths and improvements when both are absent.
        List emptyList = CollectionsKt.emptyList();
        if (strengthsBit == 0) {
            this.strengths = emptyList;
        } else {
            this.strengths = list;
        }
        if ((i & 32) == 0) {
            this.improvements = emptyList;
        } else {
            this.improvements = list2;
        }
        // Native fields and reviewLanguage default to null, not to empty values, which lets
        // serialize tell them apart from the defaults of summary and the lists.
        if ((i & 64) == 0) {
            this.summaryNative = null;
        } else {
            this.summaryNative = str2;
        }
        if ((i & 128) == 0) {
            this.strengthsNative = null;
        } else {
            this.strengthsNative = list3;
        }
        if ((i & 256) == 0) {
            this.improvementsNative = null;
        } else {
            this.improvementsNative = list4;
        }
        if ((i & 512) == 0) {
            this.reviewLanguage = null;
        } else {
            this.reviewLanguage = str3;
        }
    }

    @Override
    public final String toString() {
        return "MeetingInterviewFeedbackDto(answerStructure=" + this.answerStructure + ", relevance=" + this.relevance + ", clarity=" + this.clarity + ", summary=" + this.summary + ", strengths=" + this.strengths + ", improvements=" + this.improvements + ", summaryNative=" + this.summaryNative + ", strengthsNative=" + this.strengthsNative + ", improvementsNative=" + this.improvementsNative + ", reviewLanguage=" + this.reviewLanguage + ")";
    }

    @Override
    public final int hashCode() {
        // Chains all ten fields with multiplier 31 in declaration order; Objects.hashCode returns
        // 0 for null, so absent native fields hash without errors.
        int result = Objects.hashCode(this.answerStructure);
        result = result * 31 + Objects.hashCode(this.relevance);
        result = result * 31 + Objects.hashCode(this.clarity);
        result = result * 31 + Objects.hashCode(this.summary);
        result = result * 31 + Objects.hashCode(this.strengths);
        result = result * 31 + Objects.hashCode(this.improvements);
        result = result * 31 + Objects.hashCode(this.summaryNative);
        result = result * 31 + Objects.hashCode(this.strengthsNative);
        result = result * 31 + Objects.hashCode(this.improvementsNative);
        result = result * 31 + Objects.hashCode(this.reviewLanguage);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingInterviewFeedbackDto)) {
            return false;
        }
        MeetingInterviewFeedbackDto meetingInterviewFeedbackDto = (MeetingInterviewFeedbackDto) other;
        // Lists are compared element by element in order, and a null native list is not equal to
        // an empty one.
        return Intrinsics.areEqual(this.answerStructure, meetingInterviewFeedbackDto.answerStructure) && Intrinsics.areEqual(this.relevance, meetingInterviewFeedbackDto.relevance) && Intrinsics.areEqual(this.clarity, meetingInterviewFeedbackDto.clarity) && Intrinsics.areEqual(this.summary, meetingInterviewFeedbackDto.summary) && Intrinsics.areEqual(this.strengths, meetingInterviewFeedbackDto.strengths) && Intrinsics.areEqual(this.improvements, meetingInterviewFeedbackDto.improvements) && Intrinsics.areEqual(this.summaryNative, meetingInterviewFeedbackDto.summaryNative) && Intrinsics.areEqual(this.strengthsNative, meetingInterviewFeedbackDto.strengthsNative) && Intrinsics.areEqual(this.improvementsNative, meetingInterviewFeedbackDto.improvementsNative) && Intrinsics.areEqual(this.reviewLanguage, meetingInterviewFeedbackDto.reviewLanguage);
    }
}
