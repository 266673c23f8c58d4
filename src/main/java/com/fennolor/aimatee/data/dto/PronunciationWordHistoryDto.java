package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PronunciationWordHistory;
import unnamed.AppHelpers;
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
public final class PronunciationWordHistoryDto {
    public static final Companion Companion = new Companion();

    /**
     * This field is required in input and is the only one with no default, so decoding fails
     * without it.
     */
    public final String word;

    public final int attempts;

    public final double averageAccuracy;

    /**
     * This field is null both when last_score is absent and when it is present as null, so the two
     * cases can't be told apart after decoding.
     */
    public final Double lastScore;

    public final String lastSeenAt;

    public final int mispronouncedCount;

    /**
     * This is the single shared serializer. Element indices 0 to 5 must stay in step across the
     * descriptor, childSerializers, deserialize, serialize and the constructor's mask bits.
     */
    public static final class $serializer implements GeneratedSerializer<PronunciationWordHistoryDto> {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The descriptor has six elements named by their serial keys; the boolean marks an
            // element optional, so only word is required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationWordHistoryDto", instance, 6);
            generatedDescriptor.addElement("word", false);
            generatedDescriptor.addElement("attempts", true);
            generatedDescriptor.addElement("average_accuracy", true);
            generatedDescriptor.addElement("last_score", true);
            generatedDescriptor.addElement("last_seen_at", true);
            generatedDescriptor.addElement("mispronounced_count", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            KSerializer nullableDoubleSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The array order follows element indices: 0 word, 1 attempts, 2 averageAccuracy, 3
            // lastScore (nullable), 4 lastSeenAt, 5 mispronouncedCount. Reordering it without the
            // descriptor would pair elements with the wrong types.
            return new KSerializer[]{stringSerializer, intSerializer, doubleSerializer, nullableDoubleSerializer, stringSerializer, intSerializer};
        }

        @Override
        public final PronunciationWordHistoryDto deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            String word = null;
            Double lastScore = null;
            String lastSeenAt = null;
            double averageAccuracy = 0.0d;
            int attempts = 0;
            int mispronouncedCount = 0;
            boolean done = false;
            // Bit n is set when element n is read. For input holding only word and last_score the
            // mask ends as 1 | 8 = 9, so the constructor defaults attempts, averageAccuracy,
            // lastSeenAt and mispronouncedCount.
            int seenMask = 0;
            while (!done) {
                int index = compositeDecoder.decodeElementIndex(desc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, returned once the structure has no more
                    // elements.
                    case -1:
                        done = true;
                        break;
                    case 0:
                        word = compositeDecoder.decodeStringElement(desc, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        attempts = compositeDecoder.decodeIntElement(desc, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        averageAccuracy = compositeDecoder.decodeDoubleElement(desc, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        // The current value is passed as the previous one; it is still null here
                        // unless the key appears twice.
                        lastScore = (Double) compositeDecoder.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, lastScore);
                        seenMask |= 8;
                        break;
                    case 4:
                        lastSeenAt = compositeDecoder.decodeStringElement(desc, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        mispronouncedCount = compositeDecoder.decodeIntElement(desc, 5);
                        seenMask |= 32;
                        break;
                    // Any index past 5 is an element this descriptor doesn't define, so decoding
                    // stops with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // This call must follow the loop so the decoder can close the structure before the
            // object is built.
            compositeDecoder.endStructure(desc);
            // Defaults are applied in the constructor, not here, so a local's starting value never
            // reaches the object unless its bit is set.
            return new PronunciationWordHistoryDto(seenMask, word, attempts, averageAccuracy, lastScore, lastSeenAt, mispronouncedCount);
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PronunciationWordHistoryDto value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            // word is always written, matching its required status on input.
            compositeEncoder.encodeStringElement(desc, 0, value.word);
            // Elements still at their default value are only written when the format asks for defaults.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.attempts != 0) {
                compositeEncoder.encodeIntElement(desc, 1, value.attempts);
            }
            // Double.compare treats -0.0 as different from 0.0, so an average of -0.0 is written
            // even when defaults are skipped.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || Double.compare(value.averageAccuracy, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(desc, 2, value.averageAccuracy);
            }
            // A null lastScore is left out, and on reading it comes back as null through the
            // constructor default.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || value.lastScore != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, value.lastScore);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(value.lastSeenAt, "")) {
                compositeEncoder.encodeStringElement(desc, 4, value.lastSeenAt);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || value.mispronouncedCount != 0) {
                compositeEncoder.encodeIntElement(desc, 5, value.mispronouncedCount);
            }
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // This defers to the interface default; the class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Fields are copied in constructor order, except that lastSeenAt is replaced by the result of
     * AppHelpers.parseDateToEpochMillis, so the domain object carries that value instead of the
     * raw text.
     */
    public final PronunciationWordHistory toDomain() {
        return new PronunciationWordHistory(this.word, this.attempts, this.averageAccuracy, this.lastScore, AppHelpers.parseDateToEpochMillis(this.lastSeenAt), this.mispronouncedCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PronunciationWordHistoryDto)) {
            return false;
        }
        PronunciationWordHistoryDto otherDto = (PronunciationWordHistoryDto) other;
        // All six fields are compared. averageAccuracy uses Double.compare, so two NaN values
        // count as equal while 0.0 and -0.0 do not.
        if (!Intrinsics.areEqual(this.word, otherDto.word) || this.attempts != otherDto.attempts || Double.compare(this.averageAccuracy, otherDto.averageAccuracy) != 0 || !Intrinsics.areEqual(this.lastScore, otherDto.lastScore) || !Intrinsics.areEqual(this.lastSeenAt, otherDto.lastSeenAt) || this.mispronouncedCount != otherDto.mispronouncedCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the same six fields as equals, in the same order, with the usual 31
        // multiplier. Double.hashCode also separates 0.0 from -0.0, which keeps it consistent with
        // equals.
        int result = Objects.hashCode(this.word);
        result = result * 31 + Integer.hashCode(this.attempts);
        result = result * 31 + Double.hashCode(this.averageAccuracy);
        result = result * 31 + Objects.hashCode(this.lastScore);
        result = result * 31 + Objects.hashCode(this.lastSeenAt);
        result = result * 31 + Integer.hashCode(this.mispronouncedCount);
        return result;
    }

    public final String toString() {
        return "PronunciationWordHistoryDto(word=" + this.word + ", attempts=" + this.attempts + ", averageAccuracy=" + this.averageAccuracy + ", lastScore=" + this.lastScore + ", lastSeenAt=" + this.lastSeenAt + ", mispronouncedCount=" + this.mispronouncedCount + ")";
    }

    // Bit n of seen1 tells whether element n was present in the decoded input.
    public PronunciationWordHistoryDto(int seen1, String word, int attempts, double averageAccuracy, Double lastScore, String lastSeenAt, int mispronouncedCount) {
        // A clear bit 1 means word was absent; throwMissingFieldException reports it against the
        // descriptor and does not return.
        if ((seen1 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.word = word;
        // Each remaining field takes the decoded argument only when its bit is set. Otherwise it
        // takes the same default that serialize compares against when deciding what to skip.
        if ((seen1 & 2) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }
        if ((seen1 & 4) == 0) {
            this.averageAccuracy = 0.0;
        } else {
            this.averageAccuracy = averageAccuracy;
        }
        if ((seen1 & 8) == 0) {
            this.lastScore = null;
        } else {
            this.lastScore = lastScore;
        }
        if ((seen1 & 16) == 0) {
            this.lastSeenAt = "";
        } else {
            this.lastSeenAt = lastSeenAt;
        }
        if ((seen1 & 32) == 0) {
            this.mispronouncedCount = 0;
        } else {
            this.mispronouncedCount = mispronouncedCount;
        }
    }

    public static final class Companion {
        /**
         * This returns the same $serializer.INSTANCE on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
