package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.BuilderUtils;
import unnamed.Category;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.CoroutineErrors;
import unnamed.DeserializationStrategy;
import unnamed.EmptyList;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.MeetingRoomComposables;
import unnamed.SerializationSaver;
import unnamed.Serializable2;
import unnamed.SerializerFactory;

/**
 * Wire form of a voice-call summary with 13 optional elements. After decoding, only summary
 * (default "") and highlights (default empty list) are non-null. Every other field is null when
 * its key is absent.
 */
@Serializable2
public final class VoiceCallSummaryBodyDto {

    public static final Companion Companion = new Companion();

    /**
     * Indexed by element index. Only list-typed elements (1, 4 and 7–12) have an entry, and their
     * getValue() supplies the element serializer. Slots 0, 2, 3, 5 and 6 are null because those
     * elements use StringSerializer or FloatSerializer directly.
     */
    public static final KSerializerElement[] serializers;

    public final List<VoiceCallCorrectionDto> corrections;

    public final List<String> highlights;

    public final List<String> highlightsNative;

    public final List<String> learningTargets;

    public final String reviewLanguage;

    public final Float score;

    public final String state;

    public final String summary;

    public final String summaryNative;

    public final List<String> toFix;

    public final List<String> toFixNative;

    public final List<String> wentWell;

    public final List<String> wentWellNative;

    public String toString() {
        // Fields are printed in wire order, not declaration order.
        StringBuilder builder = new StringBuilder("VoiceCallSummaryBodyDto(summary=");
        builder.append(this.summary);
        builder.append(", highlights=");
        builder.append(this.highlights);
        builder.append(", reviewLanguage=");
        BuilderUtils.appendAll(builder, this.reviewLanguage, ", summaryNative=", this.summaryNative, ", highlightsNative=");
        return builder.append(this.highlightsNative).append(", score=").append(this.score).append(", state=").append(this.state).append(", wentWell=")
                .append(this.wentWell).append(", wentWellNative=").append(this.wentWellNative).append(", toFix=").append(this.toFix).append(", toFixNative=")
                .append(this.toFixNative).append(", corrections=").append(this.corrections).append(", learningTargets=").append(this.learningTargets).append(")")
                .toString();
    }

    public int hashCode() {
        // summary and highlights are hashed without a null guard because both always hold a value
        // after construction. The rest add 0 when null. Fields enter in wire order, the same order
        // equals compares them.
        int result = this.summary.hashCode() * 31;
        result = BuilderUtils.combineHash(this.highlights, result, 31);
        result = (result + (this.reviewLanguage == null ? 0 : this.reviewLanguage.hashCode())) * 31;
        result = (result + (this.summaryNative == null ? 0 : this.summaryNative.hashCode())) * 31;
        result = (result + (this.highlightsNative == null ? 0 : this.highlightsNative.hashCode())) * 31;
        result = (result + (this.score == null ? 0 : this.score.hashCode())) * 31;
        result = (result + (this.state == null ? 0 : this.state.hashCode())) * 31;
        result = (result + (this.wentWell == null ? 0 : this.wentWell.hashCode())) * 31;
        result = (result + (this.wentWellNative == null ? 0 : this.wentWellNative.hashCode())) * 31;
        result = (result + (this.toFix == null ? 0 : this.toFix.hashCode())) * 31;
        result = (result + (this.toFixNative == null ? 0 : this.toFixNative.hashCode())) * 31;
        result = (result + (this.corrections == null ? 0 : this.corrections.hashCode())) * 31;
        return result + (this.learningTargets != null ? this.learningTargets.hashCode() : 0);
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceCallSummaryBodyDto)) {
            return false;
        }
        VoiceCallSummaryBodyDto voiceCallSummaryBodyDto = (VoiceCallSummaryBodyDto) obj;
        return Equality.areEqual(this.summary, voiceCallSummaryBodyDto.summary) && Equality.areEqual(this.highlights, voiceCallSummaryBodyDto.highlights) && Equality.areEqual(this.reviewLanguage, voiceCallSummaryBodyDto.reviewLanguage) && Equality.areEqual(this.summaryNative, voiceCallSummaryBodyDto.summaryNative) && Equality.areEqual(this.highlightsNative, voiceCallSummaryBodyDto.highlightsNative) && Equality.areEqual(this.score, voiceCallSummaryBodyDto.score) && Equality.areEqual(this.state, voiceCallSummaryBodyDto.state) && Equality.areEqual(this.wentWell, voiceCallSummaryBodyDto.wentWell) && Equality.areEqual(this.wentWellNative, voiceCallSummaryBodyDto.wentWellNative) && Equality.areEqual(this.toFix, voiceCallSummaryBodyDto.toFix) && Equality.areEqual(this.toFixNative, voiceCallSummaryBodyDto.toFixNative) && Equality.areEqual(this.corrections, voiceCallSummaryBodyDto.corrections) && Equality.areEqual(this.learningTargets, voiceCallSummaryBodyDto.learningTargets);
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<VoiceCallSummaryBodyDto> {

        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Thirteen elements give indexes 0–12, with presence bits from 1 up to 4096 (1 << 12).
            // All are optional, and wire names are snake_case.
            GeneratedDescriptor $serialDesc = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.VoiceCallSummaryBodyDto", $serializer, 13);
            $serialDesc.addElement("summary", true);
            $serialDesc.addElement("highlights", true);
            $serialDesc.addElement("review_language", true);
            $serialDesc.addElement("summary_native", true);
            $serialDesc.addElement("highlights_native", true);
            $serialDesc.addElement("score", true);
            $serialDesc.addElement("state", true);
            $serialDesc.addElement("went_well", true);
            $serialDesc.addElement("went_well_native", true);
            $serialDesc.addElement("to_fix", true);
            $serialDesc.addElement("to_fix_native", true);
            $serialDesc.addElement("corrections", true);
            $serialDesc.addElement("learning_targets", true);
            descriptor = $serialDesc;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Positions must match element indexes. highlights (1) is non-nullable, while indexes
            // 2–12 are wrapped as nullable.
            KSerializerElement[] lazySerializers = VoiceCallSummaryBodyDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, (KSerializer) lazySerializers[1].getValue(), MeetingRoomComposables.getNullable(stringSerializer), MeetingRoomComposables.getNullable(stringSerializer), MeetingRoomComposables.getNullable((KSerializer) lazySerializers[4].getValue()), MeetingRoomComposables.getNullable(FloatSerializer.INSTANCE), MeetingRoomComposables.getNullable(stringSerializer), MeetingRoomComposables.getNullable((KSerializer) lazySerializers[7].getValue()), MeetingRoomComposables.getNullable((KSerializer) lazySerializers[8].getValue()), MeetingRoomComposables.getNullable((KSerializer) lazySerializers[9].getValue()), MeetingRoomComposables.getNullable((KSerializer) lazySerializers[10].getValue()), MeetingRoomComposables.getNullable((KSerializer) lazySerializers[11].getValue()), MeetingRoomComposables.getNullable((KSerializer) lazySerializers[12].getValue())};
        }

        @Override
        public VoiceCallSummaryBodyDto deserialize(final Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializerElement[] lazySerializers = VoiceCallSummaryBodyDto.serializers;
            boolean reading = true;
            int i = 0;
            String summary = null;
            List highlights = null;
            String reviewLanguage = null;
            String summaryNative = null;
            List highlightsNative = null;
            Float score = null;
            String state = null;
            List wentWell = null;
            List wentWellNative = null;
            List toFix = null;
            List toFixNative = null;
            List corrections = null;
            List learningTargets = null;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        summary = input.decodeStringElement(desc, 0);
                        // Record presence as bit 1 << index. For example, input with only summary
                        // and score gives i = 1 | 32 = 33. Everything else then gets its
                        // constructor default.
                        i |= 1;
                        break;
                    case 1:
                        // highlights uses the non-nullable decode path, matching its non-null
                        // field.
                        highlights = (List) input.decodeSerializableElement(desc, 1, (DeserializationStrategy) lazySerializers[1].getValue(), highlights);
                        i |= 2;
                        break;
                    case 2:
                        reviewLanguage = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, reviewLanguage);
                        i |= 4;
                        break;
                    case 3:
                        summaryNative = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, summaryNative);
                        i |= 8;
                        break;
                    case 4:
                        highlightsNative = (List) input.decodeNullableSerializableElement(desc, 4, (DeserializationStrategy) lazySerializers[4].getValue(), highlightsNative);
                        i |= 16;
                        break;
                    case 5:
                        score = (Float) input.decodeNullableSerializableElement(desc, 5, FloatSerializer.INSTANCE, score);
                        i |= 32;
                        break;
                    case 6:
                        state = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, state);
                        i |= 64;
                        break;
                    case 7:
                        wentWell = (List) input.decodeNullableSerializableElement(desc, 7, (DeserializationStrategy) lazySerializers[7].getValue(), wentWell);
                        i |= 128;
                        break;
                    case 8:
                        wentWellNative = (List) input.decodeNullableSerializableElement(desc, 8, (DeserializationStrategy) lazySerializers[8].getValue(), wentWellNative);
                        i |= 256;
                        break;
                    case 9:
                        toFix = (List) input.decodeNullableSerializableElement(desc, 9, (DeserializationStrategy) lazySerializers[9].getValue(), toFix);
                        i |= 512;
                        break;
                    case 10:
                        toFixNative = (List) input.decodeNullableSerializableElement(desc, 10, (DeserializationStrategy) lazySerializers[10].getValue(), toFixNative);
                        i |= 1024;
                        break;
                    case 11:
                        corrections = (List) input.decodeNullableSerializableElement(desc, 11, (DeserializationStrategy) lazySerializers[11].getValue(), corrections);
                        i |= 2048;
                        break;
                    case 12:
                        learningTargets = (List) input.decodeNullableSerializableElement(desc, 12, (DeserializationStrategy) lazySerializers[12].getValue(), learningTargets);
                        i |= 4096;
                        break;
                    default:
                        // Any index outside 0..12 goes to unknownIndex, and no object is built.
                        CoroutineErrors.unknownIndex(index);
                        return null;
                }
            }
            // Must run after the loop so the decoder can finish the structure.
            input.endStructure(desc);
            return new VoiceCallSummaryBodyDto(i, summary, highlights, reviewLanguage, summaryNative, highlightsNative, score, state, wentWell, wentWellNative, toFix, toFixNative, corrections, learningTargets);
        }

        @Override
        public void serialize(final Encoder encoder, final VoiceCallSummaryBodyDto value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            KSerializerElement[] lazySerializers = VoiceCallSummaryBodyDto.serializers;
            // A field is skipped when it equals its default, unless the format asks for defaults.
            // The defaults here must stay identical to the constructor's, or omitted keys would
            // decode to a different value.
            if (output.shouldEncodeElementDefault(desc) || !Equality.areEqual(value.summary, "")) {
                output.encodeStringElement(desc, 0, value.summary);
            }
            // highlights is skipped only when it equals an empty list. Decoding then restores
            // EmptyList.INSTANCE.
            if (output.shouldEncodeElementDefault(desc) || !Equality.areEqual(value.highlights, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 1, (SerializationSaver) lazySerializers[1].getValue(), value.highlights);
            }
            // Nullable fields are skipped only when null. An empty list or an empty string is
            // still written.
            if (output.shouldEncodeElementDefault(desc) || value.reviewLanguage != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.reviewLanguage);
            }
            if (output.shouldEncodeElementDefault(desc) || value.summaryNative != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.summaryNative);
            }
            if (output.shouldEncodeElementDefault(desc) || value.highlightsNative != null) {
                output.encodeNullableSerializableElement(desc, 4, (SerializationSaver) lazySerializers[4].getValue(), value.highlightsNative);
            }
            if (output.shouldEncodeElementDefault(desc) || value.score != null) {
                output.encodeNullableSerializableElement(desc, 5, FloatSerializer.INSTANCE, value.score);
            }
            if (output.shouldEncodeElementDefault(desc) || value.state != null) {
                output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.state);
            }
            if (output.shouldEncodeElementDefault(desc) || value.wentWell != null) {
                output.encodeNullableSerializableElement(desc, 7, (SerializationSaver) lazySerializers[7].getValue(), value.wentWell);
            }
            if (output.shouldEncodeElementDefault(desc) || value.wentWellNative != null) {
                output.encodeNullableSerializableElement(desc, 8, (SerializationSaver) lazySerializers[8].getValue(), value.wentWellNative);
            }
            if (output.shouldEncodeElementDefault(desc) || value.toFix != null) {
                output.encodeNullableSerializableElement(desc, 9, (SerializationSaver) lazySerializers[9].getValue(), value.toFix);
            }
            if (output.shouldEncodeElementDefault(desc) || value.toFixNative != null) {
                output.encodeNullableSerializableElement(desc, 10, (SerializationSaver) lazySerializers[10].getValue(), value.toFixNative);
            }
            if (output.shouldEncodeElementDefault(desc) || value.corrections != null) {
                output.encodeNullableSerializableElement(desc, 11, (SerializationSaver) lazySerializers[11].getValue(), value.corrections);
            }
            if (output.shouldEncodeElementDefault(desc) || value.learningTargets != null) {
                output.encodeNullableSerializableElement(desc, 12, (SerializationSaver) lazySerializers[12].getValue(), value.learningTargets);
            }
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<VoiceCallSummaryBodyDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the generated serializer: each bit of i marks a field that was present in the input.
    public VoiceCallSummaryBodyDto(int i, String summary, List highlights, String reviewLanguage, String summaryNative, List highlightsNative, Float score, String state, List wentWell, List wentWellNative, List toFix, List toFixNative, List corrections, List learningTargets) {
        // Defaults here mirror the no-arg constructor and the skip conditions in serialize. An
        // absent key and a key skipped on output therefore give the same value.
        if ((i & 1) == 0) {
            this.summary = "";
        } else {
            this.summary = summary;
        }
        if ((i & 2) == 0) {
            this.highlights = EmptyList.INSTANCE;
        } else {
            this.highlights = highlights;
        }
        if ((i & 4) == 0) {
            this.reviewLanguage = null;
        } else {
            this.reviewLanguage = reviewLanguage;
        }
        if ((i & 8) == 0) {
            this.summaryNative = null;
        } else {
            this.summaryNative = summaryNative;
        }
        if ((i & 16) == 0) {
            this.highlightsNative = null;
        } else {
            this.highlightsNative = highlightsNative;
        }
        if ((i & 32) == 0) {
            this.score = null;
        } else {
            this.score = score;
        }
        if ((i & 64) == 0) {
            this.state = null;
        } else {
            this.state = state;
        }
        if ((i & 128) == 0) {
            this.wentWell = null;
        } else {
            this.wentWell = wentWell;
        }
        if ((i & 256) == 0) {
            this.wentWellNative = null;
        } else {
            this.wentWellNative = wentWellNative;
        }
        if ((i & 512) == 0) {
            this.toFix = null;
        } else {
            this.toFix = toFix;
        }
        if ((i & 1024) == 0) {
            this.toFixNative = null;
        } else {
            this.toFixNative = toFixNative;
        }
        if ((i & 2048) == 0) {
            this.corrections = null;
        } else {
            this.corrections = corrections;
        }
        if ((i & 4096) == 0) {
            this.learningTargets = null;
        } else {
            this.learningTargets = learningTargets;
        }
    }

    /**
     * Gives the same state as decoding an empty object (mask 0).
     */
    public VoiceCallSummaryBodyDto() {
        this.summary = "";
        this.highlights = EmptyList.INSTANCE;
        this.reviewLanguage = null;
        this.summaryNative = null;
        this.highlightsNative = null;
        this.score = null;
        this.state = null;
        this.wentWell = null;
        this.wentWellNative = null;
        this.toFix = null;
        this.toFixNative = null;
        this.corrections = null;
        this.learningTargets = null;
    }

    static {
        // Fills slots 1, 4 and 7–12 with factories numbered 0–7, in order. Those positions must
        // stay in step with the element indexes in the descriptor.
        Category mode = Category.PUBLICATION;
        serializers = new KSerializerElement[]{null, LazyFactory.createLazy(mode, new SerializerFactory(0)), null, null, LazyFactory.createLazy(mode, new SerializerFactory(1)), null, null, LazyFactory.createLazy(mode, new SerializerFactory(2)), LazyFactory.createLazy(mode, new SerializerFactory(3)), LazyFactory.createLazy(mode, new SerializerFactory(4)), LazyFactory.createLazy(mode, new SerializerFactory(5)), LazyFactory.createLazy(mode, new SerializerFactory(6)), LazyFactory.createLazy(mode, new SerializerFactory(7))};
    }
}
