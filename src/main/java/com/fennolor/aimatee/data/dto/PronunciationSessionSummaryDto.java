/*
 * Carries the summary of one pronunciation session, keyed by source_id, and converts it to a
 * KpiStat. Only source_id is required. When they are absent, the mask-taking constructor fills
 * surface and started_at with empty strings, and turn_count and the three double fields with zero.
 * serialize leaves out any field equal to those defaults unless the encoder asks for defaults.
 * toPronunciationSessionSummary parses surface into a ConversationKind and started_at into epoch
 * milliseconds through helpers, and passes the other values through unchanged.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import unnamed.ConversationKind;
import unnamed.ConversationKinds;
import unnamed.KpiStat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class PronunciationSessionSummaryDto {

    public static final Companion Companion = new Companion();
    public final double avgAccuracyScore;
    public final double avgPronScore;

    public final String sourceId;

    public final String startedAt;

    public final String surface;

    public final double totalAudioSeconds;
    public final int turnCount;

    public static final class $serializer implements GeneratedSerializer<PronunciationSessionSummaryDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Indices 0 to 6 follow this order and line up with childSerializers, the decode
            // switch, the mask bits and serialize. source_id is the one element not flagged
            // optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationSessionSummaryDto", INSTANCE, 7);
            generatedDescriptor.addElement("source_id", false);
            generatedDescriptor.addElement("surface", true);
            generatedDescriptor.addElement("started_at", true);
            generatedDescriptor.addElement("turn_count", true);
            generatedDescriptor.addElement("avg_pron_score", true);
            generatedDescriptor.addElement("avg_accuracy_score", true);
            generatedDescriptor.addElement("total_audio_seconds", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Lists the serializers in index order: three strings, one int, then three doubles.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, doubleSerializer, doubleSerializer, doubleSerializer};
        }

        @Override
        public final PronunciationSessionSummaryDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // These starting values never reach the object for an absent field, because the
            // constructor checks the mask and assigns its own defaults.
            double avgPronScore = 0.0d;
            String startedAt = null;
            int seenMask = 0;
            String surface = null;
            String sourceId = null;
            int turnCount = 0;
            double avgAccuracyScore = 0.0d;
            double totalAudioSeconds = 0.0d;
            boolean reading = true;
            // Reads until decodeElementIndex returns -1, setting bit 1 shifted left by the index
            // for each element read. A repeated key overwrites the earlier value.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        sourceId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        surface = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        startedAt = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        turnCount = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        avgPronScore = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                        seenMask |= 16;
                        continue;
                    case 5:
                        avgAccuracyScore = compositeDecoder.decodeDoubleElement(serialDescriptor, 5);
                        seenMask |= 32;
                        continue;
                    case 6:
                        totalAudioSeconds = compositeDecoder.decodeDoubleElement(serialDescriptor, 6);
                        seenMask |= 64;
                        continue;
                    default:
                        // An index outside 0 to 6 stops decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Passes the arguments in descriptor order. A payload without source_id leaves bit 0
            // clear, and the constructor throws.
            return new PronunciationSessionSummaryDto(seenMask, sourceId, surface, startedAt, turnCount, avgPronScore, avgAccuracyScore, totalAudioSeconds);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PronunciationSessionSummaryDto pronunciationSessionSummaryDto) {
            encoder.getClass();
            pronunciationSessionSummaryDto.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            String sourceId = pronunciationSessionSummaryDto.sourceId;
            double totalAudioSeconds = pronunciationSessionSummaryDto.totalAudioSeconds;
            double avgAccuracyScore = pronunciationSessionSummaryDto.avgAccuracyScore;
            double avgPronScore = pronunciationSessionSummaryDto.avgPronScore;
            int turnCount = pronunciationSessionSummaryDto.turnCount;
            String startedAt = pronunciationSessionSummaryDto.startedAt;
            String surface = pronunciationSessionSummaryDto.surface;
            // sourceId is required, so it is written without a default check.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, sourceId);
            // D tells whether default values are written as well; m writes an int element (index, value, descriptor)
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(surface, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 1, surface);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(startedAt, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, startedAt);
            }
            // A turnCount of 0 is dropped and any other count is written, unless defaults are
            // requested.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || turnCount != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 3, turnCount);
            }
            // Double.compare treats -0.0 and NaN as non-zero, so they are written. Only a plain
            // 0.0 is omitted when defaults are skipped.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || Double.compare(avgPronScore, 0.0d) != 0) {
                compositeEncoder.encodeDoubleElement(serialDescriptor, 4, avgPronScore);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || Double.compare(avgAccuracyScore, 0.0d) != 0) {
                compositeEncoder.encodeDoubleElement(serialDescriptor, 5, avgAccuracyScore);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || Double.compare(totalAudioSeconds, 0.0d) != 0) {
                compositeEncoder.encodeDoubleElement(serialDescriptor, 6, totalAudioSeconds);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return PronunciationSessionSummaryDto.$serializer.INSTANCE;
        }
    }

    // Deserialization constructor: bit n of seenMask marks the n-th serial element as read; source_id is required.
    public PronunciationSessionSummaryDto(int seenMask, String sourceId, String surface, String startedAt, int turnCount, double avgPronScore, double avgAccuracyScore, double totalAudioSeconds) {
        // A clear bit 0 means source_id was never read. throwMissingFieldException does not
        // return, so the following throw null is never reached.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sourceId = sourceId;
        // Each optional field takes its own value only when its bit is set. For example, a
        // seenMask of 9 (bits 0 and 3) keeps sourceId and turnCount and defaults everything else
        // to "" or 0.0.
        if ((seenMask & 2) == 0) {
            this.surface = "";
        } else {
            this.surface = surface;
        }
        if ((seenMask & 4) == 0) {
            this.startedAt = "";
        } else {
            this.startedAt = startedAt;
        }
        if ((seenMask & 8) == 0) {
            this.turnCount = 0;
        } else {
            this.turnCount = turnCount;
        }
        if ((seenMask & 16) == 0) {
            this.avgPronScore = 0.0d;
        } else {
            this.avgPronScore = avgPronScore;
        }
        if ((seenMask & 32) == 0) {
            this.avgAccuracyScore = 0.0d;
        } else {
            this.avgAccuracyScore = avgAccuracyScore;
        }
        if ((seenMask & 64) == 0) {
            this.totalAudioSeconds = 0.0d;
        } else {
            this.totalAudioSeconds = totalAudioSeconds;
        }
    }

    /**
     * Builds a KpiStat from this summary. Only surface and startedAt pass through conversion
     * helpers; the count and the three doubles are copied as they are.
     */
    public final KpiStat toPronunciationSessionSummary() {
        // surface may be the empty string when the payload did not carry it, and that value is
        // handed to parseMeetingType as is.
        ConversationKind kind = ConversationKinds.parseMeetingType(this.surface);
        // startedAt may likewise be empty. It is passed to parseDateToEpochMillis unchanged, and
        // the result is used directly as the start time.
        long startedAtMillis = AppHelpers.parseDateToEpochMillis(this.startedAt);
        return new KpiStat(this.sourceId, kind, startedAtMillis, this.turnCount, this.avgPronScore, this.avgAccuracyScore, this.totalAudioSeconds);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PronunciationSessionSummaryDto)) {
            return false;
        }
        PronunciationSessionSummaryDto pronunciationSessionSummaryDto = (PronunciationSessionSummaryDto) other;
        // Compares all seven fields. Doubles use Double.compare, so NaN equals NaN and 0.0 differs
        // from -0.0.
        return Intrinsics.areEqual(this.sourceId, pronunciationSessionSummaryDto.sourceId) && Intrinsics.areEqual(this.surface, pronunciationSessionSummaryDto.surface) && Intrinsics.areEqual(this.startedAt, pronunciationSessionSummaryDto.startedAt) && this.turnCount == pronunciationSessionSummaryDto.turnCount && Double.compare(this.avgPronScore, pronunciationSessionSummaryDto.avgPronScore) == 0 && Double.compare(this.avgAccuracyScore, pronunciationSessionSummaryDto.avgAccuracyScore) == 0 && Double.compare(this.totalAudioSeconds, pronunciationSessionSummaryDto.totalAudioSeconds) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields that equals compares, with a multiplier of 31.
        // Objects.hashCode makes a null string contribute 0.
        int result = Objects.hashCode(this.sourceId);
        result = result * 31 + Objects.hashCode(this.surface);
        result = result * 31 + Objects.hashCode(this.startedAt);
        result = result * 31 + Integer.hashCode(this.turnCount);
        result = result * 31 + Double.hashCode(this.avgPronScore);
        result = result * 31 + Double.hashCode(this.avgAccuracyScore);
        result = result * 31 + Double.hashCode(this.totalAudioSeconds);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field by its Java name rather than its serial key.
        return "PronunciationSessionSummaryDto(sourceId=" + this.sourceId + ", surface=" + this.surface + ", startedAt=" + this.startedAt + ", turnCount=" + this.turnCount + ", avgPronScore=" + this.avgPronScore + ", avgAccuracyScore=" + this.avgAccuracyScore + ", totalAudioSeconds=" + this.totalAudioSeconds + ")";
    }
}
