/*
 * Describes a multiple-choice flashcard answer for a request body: the chosen option index, the
 * answer time in milliseconds, and optional session and client attempt ids, tagged with kind
 * FLASHCARD. Callers build it with the four-argument constructor. The nested $serializer always
 * writes choice_index and answered_ms. It writes kind only when it is not FLASHCARD and the ids
 * only when they are non-null, unless the encoder asks for defaults. Decoding collects the keys
 * seen into a bit mask, and the mask-taking constructor rejects input that lacks either required
 * key.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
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
public final class FlashcardChoiceAttemptRequestDto {
    public static final Companion Companion = new Companion();

    /**
     * Discriminator string; FLASHCARD unless decoding supplied another value.
     */
    public final String kind;

    /**
     * No range check is made here; the value is stored and sent as given.
     */
    public final int choiceIndex;

    /**
     * Held as a long and written with encodeLongElement under answered_ms.
     */
    public final long answeredMs;

    /**
     * Optional; a null value leaves session_id out of the output unless defaults are encoded.
     */
    public final String sessionId;

    /**
     * Optional in the same way as sessionId, under the key client_attempt_id.
     */
    public final String clientAttemptId;

    /**
     * kind is always FLASHCARD from this constructor; null ids are accepted and stay null.
     */
    public FlashcardChoiceAttemptRequestDto(int choiceIndex, long answeredMs, String sessionId, String clientAttemptId) {
        this.kind = "FLASHCARD";
        this.choiceIndex = choiceIndex;
        this.answeredMs = answeredMs;
        this.sessionId = sessionId;
        this.clientAttemptId = clientAttemptId;
    }

    // Bits 1 and 2 of seenFields (choice index, answer time) are required; the rest take defaults.
    public FlashcardChoiceAttemptRequestDto(int seenFields, String kind, int choiceIndex, long answeredMs,
            String sessionId, String clientAttemptId) {
        // 6 is bits 2 and 4 together, for choice_index and answered_ms. For example, mask 0x03
        // gives 0x03 & 6 = 2, which is not 6, so decoding fails with a missing-field error.
        if (6 != (seenFields & 6)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 6, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 is kind; without it the default FLASHCARD is used, matching the skip rule in
        // serialize.
        this.kind = (seenFields & 1) == 0 ? "FLASHCARD" : kind;
        this.choiceIndex = choiceIndex;
        this.answeredMs = answeredMs;
        // Bits 8 and 0x10 are the two ids; each absent one becomes null.
        if ((seenFields & 8) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }
        if ((seenFields & 0x10) == 0) {
            this.clientAttemptId = null;
            return;
        }
        this.clientAttemptId = clientAttemptId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlashcardChoiceAttemptRequestDto)) {
            return false;
        }
        FlashcardChoiceAttemptRequestDto dto = (FlashcardChoiceAttemptRequestDto) other;
        if (!Intrinsics.areEqual(kind, dto.kind)) {
            return false;
        }
        if (choiceIndex != dto.choiceIndex) {
            return false;
        }
        if (answeredMs != dto.answeredMs) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionId, dto.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(clientAttemptId, dto.clientAttemptId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode tolerates null in every string field, and each field is then mixed in
        // with the 31 multiplier in the same order as equals.
        int result = Objects.hashCode(this.kind);
        result = result * 31 + Integer.hashCode(this.choiceIndex);
        result = result * 31 + Long.hashCode(this.answeredMs);
        result = result * 31 + Objects.hashCode(this.sessionId);
        result = result * 31 + Objects.hashCode(this.clientAttemptId);
        return result;
    }

    @Override
    public final String toString() {
        return "FlashcardChoiceAttemptRequestDto(kind=" + this.kind + ", choiceIndex=" + this.choiceIndex + ", answeredMs=" + this.answeredMs + ", sessionId=" + this.sessionId + ", clientAttemptId=" + this.clientAttemptId + ")";
    }

    public static final class $serializer implements GeneratedSerializer<FlashcardChoiceAttemptRequestDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final FlashcardChoiceAttemptRequestDto deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // The locals start at the defaults, and the constructor discards any local whose mask
            // bit stays clear.
            String kind = null;
            long answeredMs = 0L;
            String clientAttemptId = null;
            String sessionId = null;
            boolean reading = true;
            int choiceIndex = 0;
            int bitMask0 = 0;
            while (reading) {
                // The decoder returns -1 once the object is finished; any index outside -1 through
                // 4 throws UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = input.decodeStringElement(serialDesc, 0);
                        bitMask0 |= 1;
                        break;
                    case 1:
                        choiceIndex = input.decodeIntElement(serialDesc, 1);
                        bitMask0 |= 2;
                        break;
                    case 2:
                        // answered_ms is read as a long, so values beyond the int range are kept
                        // intact.
                        answeredMs = input.decodeLongElement(serialDesc, 2);
                        bitMask0 |= 4;
                        break;
                    case 3:
                        // The ids are decoded as nullable strings, so an explicit JSON null sets
                        // the bit and leaves the value null.
                        sessionId = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, sessionId);
                        bitMask0 |= 8;
                        break;
                    case 4:
                        clientAttemptId = (String) input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, clientAttemptId);
                        bitMask0 |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // Here the mask comes first in the argument list, unlike the kind-first decoding
            // constructor of FlashcardAttemptRequestDto.
            return new FlashcardChoiceAttemptRequestDto(bitMask0, kind, choiceIndex, answeredMs, sessionId, clientAttemptId);
        }

        @Override
        public final void serialize(Encoder encoder, FlashcardChoiceAttemptRequestDto value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // kind is skipped when it equals FLASHCARD, unless the encoder asks for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.kind, "FLASHCARD")) {
                output.encodeStringElement(serialDesc, 0, value.kind);
            }

            // The two required elements are written unconditionally, in descriptor order.
            output.encodeIntElement(serialDesc, 1, value.choiceIndex);
            output.encodeLongElement(serialDesc, 2, value.answeredMs);
            // Each id is written only when non-null or when defaults are requested; the reader
            // restores null from the missing bit.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.sessionId != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.sessionId);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.clientAttemptId != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value.clientAttemptId);
            }

            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Serializers in index order kind, choice_index, answered_ms, session_id,
            // client_attempt_id; only the two ids are nullable.
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.FlashcardChoiceAttemptRequestDto", serializer, 5);
            generatedDescriptor.addElement("kind", true);
            // false marks choice_index and answered_ms as required, which the constructor enforces
            // through mask 6.
            generatedDescriptor.addElement("choice_index", false);
            generatedDescriptor.addElement("answered_ms", false);
            generatedDescriptor.addElement("session_id", true);
            generatedDescriptor.addElement("client_attempt_id", true);
            descriptor = generatedDescriptor;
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
}
