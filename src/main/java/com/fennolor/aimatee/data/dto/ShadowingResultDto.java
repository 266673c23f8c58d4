/*
 * Carries a shadowing result and the kotlinx.serialization serializer for it: best pron score,
 * attempt count, turn id, attempt audio URL and an optional count of attempts remaining.
 * deserialize records each key it reads in a bit mask. The seenMask constructor raises a
 * missing-field error unless the four bits for the first keys are all set, and it leaves
 * attempts_remaining null when that key is absent. serialize always writes the four required
 * values, but writes attempts_remaining only when it is non-null or the encoder asks for defaults.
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


@Serializable
public final class ShadowingResultDto {
    public static final Companion Companion = new Companion();
    public final int attempts;
    public final String attemptAudioUrl;
    /**
     * The only nullable field; it is null when the key is absent or when the input carries an
     * explicit null.
     */
    public final Integer attemptsRemaining;
    public final int bestPronScore;
    public final String turnId;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose five element indices follow the addElement order in its static
     * block.
     */
    public static final class $serializer implements GeneratedSerializer<ShadowingResultDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Index order is best_pron_score, attempts, turn_id, attempt_audio_url, and then a
            // nullable int serializer for attempts_remaining so that an explicit null is accepted.
            return new KSerializer[]{intSerializer, intSerializer, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(intSerializer)};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
        public final ShadowingResultDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean reading = true;
            // Bits 1, 2, 4 and 8 track the four required keys; bit 16 tracks attempts_remaining.
            int seenMask = 0;
            int bestPronScore = 0;
            int attempts = 0;
            String turnId = null;
            String attemptAudioUrl = null;
            Integer attemptsRemaining = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    bestPronScore = beginStructure.decodeIntElement(descriptor2, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    attempts = beginStructure.decodeIntElement(descriptor2, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    turnId = beginStructure.decodeStringElement(descriptor2, 2);
                    seenMask |= 4;
                } else if (decodeElementIndex == 3) {
                    attemptAudioUrl = beginStructure.decodeStringElement(descriptor2, 3);
                    seenMask |= 8;
                } else if (decodeElementIndex == 4) {
                    // A nullable read, so an explicit null still sets bit 16 and leaves the value
                    // null.
                    attemptsRemaining = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 4, IntSerializer.INSTANCE, attemptsRemaining);
                    seenMask |= 16;
                } else {
                    // Any index above 4 is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // Argument order here is mask, score, attempts, turnId, audio URL, remaining, which
            // differs from the public constructor; the two String arguments would still compile if
            // swapped by mistake.
            return new ShadowingResultDto(seenMask, bestPronScore, attempts, turnId, attemptAudioUrl, attemptsRemaining);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, ShadowingResultDto shadowingResultDto) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Example: attemptsRemaining 2 is written, while null is left out by default and comes
            // back as null on decoding because bit 16 stays clear.
            int bestPronScore = shadowingResultDto.bestPronScore;
            Integer attemptsRemaining = shadowingResultDto.attemptsRemaining;
            // Required values are written without any check, in index order.
            beginStructure.encodeIntElement(descriptor2, 0, bestPronScore);
            beginStructure.encodeIntElement(descriptor2, 1, shadowingResultDto.attempts);
            beginStructure.encodeStringElement(descriptor2, 2, shadowingResultDto.turnId);
            beginStructure.encodeStringElement(descriptor2, 3, shadowingResultDto.attemptAudioUrl);
            // A null attemptsRemaining is only written when the encoder asks for defaults.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || attemptsRemaining != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 4, IntSerializer.INSTANCE, attemptsRemaining);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // Delegates to the interface default, since this class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowingResultDto", serializer, 5);
            // false marks the first four keys required, which the mask-15 check in the seenMask
            // constructor enforces; attempts_remaining alone is marked optional.
            generatedDescriptor.addElement("best_pron_score", false);
            generatedDescriptor.addElement("attempts", false);
            generatedDescriptor.addElement("turn_id", false);
            generatedDescriptor.addElement("attempt_audio_url", false);
            generatedDescriptor.addElement("attempts_remaining", true);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Builds a result in code; its argument order (score, attempts, remaining, turnId, audio URL)
     * differs from both the field order and the seenMask constructor, and it checks no argument
     * for null.
     */
    public ShadowingResultDto(int bestPronScore, int attempts, Integer attemptsRemaining, String turnId, String attemptAudioUrl) {
        this.bestPronScore = bestPronScore;
        this.attempts = attempts;
        this.turnId = turnId;
        this.attemptAudioUrl = attemptAudioUrl;
        this.attemptsRemaining = attemptsRemaining;
    }

    // Bits of seenMask mark the fields present in the input; the first four are required.
    public ShadowingResultDto(int seenMask, int bestPronScore, int attempts, String turnId, String attemptAudioUrl, Integer attemptsRemaining) {
        // Example: an input without attempt_audio_url gives mask 7 (1+2+4); 7 & 15 is 7, not 15,
        // so construction stops with a missing-field error.
        if (15 != (seenMask & 15)) {
            // throwMissingFieldException throws a MissingFieldException built from the mask and
            // the descriptor's element names; the throw after it only marks the path as ending for
            // Java.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bestPronScore = bestPronScore;
        this.attempts = attempts;
        this.turnId = turnId;
        this.attemptAudioUrl = attemptAudioUrl;
        if ((seenMask & 16) == 0) {
            this.attemptsRemaining = null;
        } else {
            this.attemptsRemaining = attemptsRemaining;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowingResultDto)) {
            return false;
        }
        ShadowingResultDto shadowingResultDto = (ShadowingResultDto) obj;
        return this.bestPronScore == shadowingResultDto.bestPronScore && this.attempts == shadowingResultDto.attempts && Intrinsics.areEqual(this.turnId, shadowingResultDto.turnId) && Intrinsics.areEqual(this.attemptAudioUrl, shadowingResultDto.attemptAudioUrl) && Intrinsics.areEqual(this.attemptsRemaining, shadowingResultDto.attemptsRemaining);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, and turnId and attemptAudioUrl must be non-null
        // here.
        int hashCode = ((((((Integer.hashCode(this.bestPronScore) * 31) + Integer.hashCode(this.attempts)) * 31) + this.turnId.hashCode()) * 31) + this.attemptAudioUrl.hashCode()) * 31;
        Integer attemptsRemaining = this.attemptsRemaining;
        // A null attemptsRemaining adds 0, the same as a value of 0, while equals still tells the
        // two apart.
        return hashCode + (attemptsRemaining == null ? 0 : attemptsRemaining.hashCode());
    }

    @Override
    public final String toString() {
        int bestPronScore = this.bestPronScore;
        int attempts = this.attempts;
        String turnId = this.turnId;
        String attemptAudioUrl = this.attemptAudioUrl;
        Integer attemptsRemaining = this.attemptsRemaining;
        StringBuilder sb = new StringBuilder("ShadowingResultDto(bestPronScore=");
        sb.append(bestPronScore);
        sb.append(", attempts=");
        sb.append(attempts);
        sb.append(", turnId=");
        sb.append(turnId);
        sb.append(", attemptAudioUrl=");
        sb.append(attemptAudioUrl);
        sb.append(", attemptsRemaining=");
        sb.append(attemptsRemaining);
        sb.append(")");
        return sb.toString();
    }
}
