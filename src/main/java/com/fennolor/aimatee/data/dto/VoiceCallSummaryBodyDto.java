/*
 * Holds a summary record of thirteen fields: texts, string lists, a Float score, and lists of
 * VoiceCallCorrectionDto and VoiceLearningTargetDto. It converts to and from a
 * kotlinx.serialization format through the nested $serializer. List elements use
 * ArrayListSerializer instances kept in the static lazy serializers array, which childSerializers,
 * deserialize and serialize all index by element position. Decoding records each key that arrives
 * as a bit in a mask, and the mask-taking constructor fills the rest with defaults: "" for
 * summary, an empty list for highlights, null for the others. Encoding drops fields equal to those
 * defaults unless the format asks for them, and the no-argument constructor builds the all-default
 * instance.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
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
public final class VoiceCallSummaryBodyDto {

    public static final Companion Companion = new Companion();

    /**
     * Each entry builds its list serializer only on the first getValue, and the three serializer
     * methods look entries up by the same element index they are handling.
     */
    public static final Lazy[] serializers;

    public final List<VoiceCallCorrectionDto> corrections;

    /**
     * Never null after decoding: unlike the other lists, its element uses a serializer without a
     * nullable wrapper and defaults to an empty list.
     */
    public final List<String> highlights;

    public final List<String> highlightsNative;

    public final List<VoiceLearningTargetDto> learningTargets;

    public final String reviewLanguage;

    /**
     * A boxed Float so that an absent or null score stays distinguishable from 0.
     */
    public final Float score;

    public final String state;

    public final String summary;

    public final String summaryNative;

    public final List<String> toFix;

    public final List<String> toFixNative;

    public final List<String> wentWell;

    public final List<String> wentWellNative;

    /**
     * Lists the fields in element order, not declaration order.
     */
    public String toString() {
        return "VoiceCallSummaryBodyDto(summary=" + this.summary + ", highlights=" + this.highlights + ", reviewLanguage=" + this.reviewLanguage + ", summaryNative=" + this.summaryNative + ", highlightsNative=" + this.highlightsNative + ", score=" + this.score + ", state=" + this.state + ", wentWell=" + this.wentWell + ", wentWellNative=" + this.wentWellNative + ", toFix=" + this.toFix + ", toFixNative=" + this.toFixNative + ", corrections=" + this.corrections + ", learningTargets=" + this.learningTargets + ")";
    }

    /**
     * Folds the thirteen fields in element order with the multiply-by-31 step; list hash codes
     * depend on contents, so this stays consistent with equals.
     */
    public int hashCode() {
        int result = Objects.hashCode(this.summary);
        result = result * 31 + Objects.hashCode(this.highlights);
        result = result * 31 + Objects.hashCode(this.reviewLanguage);
        result = result * 31 + Objects.hashCode(this.summaryNative);
        result = result * 31 + Objects.hashCode(this.highlightsNative);
        result = result * 31 + Objects.hashCode(this.score);
        result = result * 31 + Objects.hashCode(this.state);
        result = result * 31 + Objects.hashCode(this.wentWell);
        result = result * 31 + Objects.hashCode(this.wentWellNative);
        result = result * 31 + Objects.hashCode(this.toFix);
        result = result * 31 + Objects.hashCode(this.toFixNative);
        result = result * 31 + Objects.hashCode(this.corrections);
        result = result * 31 + Objects.hashCode(this.learningTargets);
        return result;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceCallSummaryBodyDto)) {
            return false;
        }
        VoiceCallSummaryBodyDto voiceCallSummaryBodyDto = (VoiceCallSummaryBodyDto) obj;
        // Compares every field null-safely; list fields compare by contents through List.equals,
        // which in turn relies on the element DTOs' own equals.
        return Intrinsics.areEqual(this.summary, voiceCallSummaryBodyDto.summary) && Intrinsics.areEqual(this.highlights, voiceCallSummaryBodyDto.highlights) && Intrinsics.areEqual(this.reviewLanguage, voiceCallSummaryBodyDto.reviewLanguage) && Intrinsics.areEqual(this.summaryNative, voiceCallSummaryBodyDto.summaryNative) && Intrinsics.areEqual(this.highlightsNative, voiceCallSummaryBodyDto.highlightsNative) && Intrinsics.areEqual(this.score, voiceCallSummaryBodyDto.score) && Intrinsics.areEqual(this.state, voiceCallSummaryBodyDto.state) && Intrinsics.areEqual(this.wentWell, voiceCallSummaryBodyDto.wentWell) && Intrinsics.areEqual(this.wentWellNative, voiceCallSummaryBodyDto.wentWellNative) && Intrinsics.areEqual(this.toFix, voiceCallSummaryBodyDto.toFix) && Intrinsics.areEqual(this.toFixNative, voiceCallSummaryBodyDto.toFixNative) && Intrinsics.areEqual(this.corrections, voiceCallSummaryBodyDto.corrections) && Intrinsics.areEqual(this.learningTargets, voiceCallSummaryBodyDto.learningTargets);
    }

    public static final class $serializer implements GeneratedSerializer<VoiceCallSummaryBodyDto> {

        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element order fixes indices 0 to 12, the mask bits 1 through 4096 and the slots of
            // the serializers array. Inserting or reordering an element means updating all of them
            // together. Every element is marked optional, so any key may be missing.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.VoiceCallSummaryBodyDto", $serializer, 13);
            $serialDesc.addElement("summary", true);
            $serialDesc.addElement("highlights", true);
            // Wire names are snake_case while fields are camelCase, e.g. review_language maps to
            // reviewLanguage.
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
            Lazy[] lazySerializers = VoiceCallSummaryBodyDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index 0 and index 1 are the only entries without getNullable, so null is admitted as
            // a value for every other element. Calling getValue here builds a lazy list serializer
            // if nothing has built it yet.
            return new KSerializer[]{stringSerializer, (KSerializer) lazySerializers[1].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[4].getValue()), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[7].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[8].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[9].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[10].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[11].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[12].getValue())};
        }

        @Override
        public VoiceCallSummaryBodyDto deserialize(final Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // Read once so each list case pulls its serializer from the slot matching the index it
            // decodes.
            Lazy[] lazySerializers = VoiceCallSummaryBodyDto.serializers;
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
            // Reads until decodeElementIndex returns -1; any index outside 0 to 12 raises
            // UnknownFieldException. For input with only summary and score, i becomes 1 | 32 = 33,
            // leaving highlights as an empty list and the other eleven fields null.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        summary = input.decodeStringElement(desc, 0);
                        i |= 1;
                        break;
                    case 1:
                        // Decoded without a nullable wrapper, the one list element that does not
                        // admit null as a value.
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
                        // A present key sets its bit even when its value is null; for these
                        // nullable fields the result matches the default anyway.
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
                        // Each entry is decoded by VoiceCallCorrectionDto.$serializer, so keys
                        // missing inside an entry get that class's defaults.
                        corrections = (List) input.decodeNullableSerializableElement(desc, 11, (DeserializationStrategy) lazySerializers[11].getValue(), corrections);
                        i |= 2048;
                        break;
                    case 12:
                        learningTargets = (List) input.decodeNullableSerializableElement(desc, 12, (DeserializationStrategy) lazySerializers[12].getValue(), learningTargets);
                        i |= 4096;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Hands the mask and all locals to the mask-taking constructor, which discards any
            // local whose bit is clear.
            return new VoiceCallSummaryBodyDto(i, summary, highlights, reviewLanguage, summaryNative, highlightsNative, score, state, wentWell, wentWellNative, toFix, toFixNative, corrections, learningTargets);
        }

        @Override
        public void serialize(final Encoder encoder, final VoiceCallSummaryBodyDto value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // The same array deserialize uses, so each list element is written with the serializer
            // that reads it back.
            Lazy[] lazySerializers = VoiceCallSummaryBodyDto.serializers;
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.summary, "")) {
                output.encodeStringElement(desc, 0, value.summary);
            }
            // highlights is compared by contents against an empty list, so any empty list,
            // whatever its class, counts as the default and is skipped.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.highlights, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(desc, 1, (SerializationStrategy) lazySerializers[1].getValue(), value.highlights);
            }
            // From here on every default is null, so a field is written whenever it holds a value,
            // including an empty list or a score of 0.
            if (output.shouldEncodeElementDefault(desc, 2) || value.reviewLanguage != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.reviewLanguage);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.summaryNative != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.summaryNative);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.highlightsNative != null) {
                output.encodeNullableSerializableElement(desc, 4, (SerializationStrategy) lazySerializers[4].getValue(), value.highlightsNative);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.score != null) {
                output.encodeNullableSerializableElement(desc, 5, FloatSerializer.INSTANCE, value.score);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || value.state != null) {
                output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.state);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || value.wentWell != null) {
                output.encodeNullableSerializableElement(desc, 7, (SerializationStrategy) lazySerializers[7].getValue(), value.wentWell);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || value.wentWellNative != null) {
                output.encodeNullableSerializableElement(desc, 8, (SerializationStrategy) lazySerializers[8].getValue(), value.wentWellNative);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || value.toFix != null) {
                output.encodeNullableSerializableElement(desc, 9, (SerializationStrategy) lazySerializers[9].getValue(), value.toFix);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || value.toFixNative != null) {
                output.encodeNullableSerializableElement(desc, 10, (SerializationStrategy) lazySerializers[10].getValue(), value.toFixNative);
            }
            if (output.shouldEncodeElementDefault(desc, 11) || value.corrections != null) {
                output.encodeNullableSerializableElement(desc, 11, (SerializationStrategy) lazySerializers[11].getValue(), value.corrections);
            }
            if (output.shouldEncodeElementDefault(desc, 12) || value.learningTargets != null) {
                output.encodeNullableSerializableElement(desc, 12, (SerializationStrategy) lazySerializers[12].getValue(), value.learningTargets);
            }
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, the handle to pass to a format, e.g.
         * Json.encodeToString(VoiceCallSummaryBodyDto.Companion.serializer(), dto).
         */
        public final KSerializer<VoiceCallSummaryBodyDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the generated serializer: each bit of i marks a field that was present in the input.
    public VoiceCallSummaryBodyDto(int i, String summary, List highlights, String reviewLanguage, String summaryNative, List highlightsNative, Float score, String state, List wentWell, List wentWellNative, List toFix, List toFixNative, List corrections, List learningTargets) {
        // Bits are tested in element order, from 1 for summary up to 4096 for learningTargets; a
        // clear bit discards the matching argument.
        if ((i & 1) == 0) {
            this.summary = "";
        } else {
            this.summary = summary;
        }
        if ((i & 2) == 0) {
            // An empty list rather than null, so callers can iterate highlights after decoding
            // without a null check.
            this.highlights = CollectionsKt.emptyList();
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
     * Sets the same values as the mask constructor with i = 0. It therefore equals an instance
     * decoded from input with none of the keys, and encodes to an empty structure unless defaults
     * are requested.
     */
    public VoiceCallSummaryBodyDto() {
        this.summary = "";
        this.highlights = CollectionsKt.emptyList();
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
        // PUBLICATION lets concurrent first accesses run an initializer without a lock; every
        // thread then sees the first value stored.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slot positions must match element indices: string-list serializers at 1, 4 and 7 to 10,
        // the correction list at 11, the learning target list at 12. Slots are null where the
        // element uses a singleton serializer directly.
        serializers = new Lazy[]{null, LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(VoiceCallCorrectionDto.$serializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(VoiceLearningTargetDto.$serializer.INSTANCE))};
    }
}
