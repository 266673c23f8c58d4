/*
 * Holds one line's shadowing status in a serialized form and converts it to a ShadowLineStatus
 * model through toModel. Decoding runs through the nested $serializer: deserialize reads keys in
 * any order, records which of the seven were present in a bitmask, and hands that mask to the
 * constructor, which fills in defaults for the rest. serialize works the other way and leaves out
 * values that equal those defaults unless the encoder asks for them, so a key left out decodes
 * back to the same value. Each property's bit, element index and key must stay aligned across the
 * descriptor, childSerializers, deserialize, serialize and the constructor.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ShadowLineStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

/**
 * Shadowing status of a single line. Missing fields take their defaults;
 * {@code attempts_remaining} defaults to 3.
 */
@Serializable
public final class ShadowLineStatusDto {
    /**
     * Gives access to $serializer.INSTANCE through Companion.serializer() without naming the
     * nested class.
     */
    public static final Companion Companion = new Companion();
    /**
     * After decoding this is never null: an absent line_key becomes the empty string, and the
     * element is read with a non-nullable string serializer.
     */
    public final String lineKey;
    /**
     * turnId and messageId are the only nullable properties; null is both their default and a
     * value the input may carry explicitly.
     */
    public final String turnId;
    public final String messageId;
    public final int bestScore;
    public final int attempts;
    public final int attemptsRemaining;
    public final String lastAttemptAt;

    /**
     * Each bit of {@code seenFields} marks a property that was present in the input;
     * properties whose bit is clear take their default value.
     */
    public ShadowLineStatusDto(int seenFields, String lineKey, String turnId, String messageId, int bestScore, int attempts, int attemptsRemaining, String lastAttemptAt) {
        // Worked example: seenFields 0x29 sets bits 1, 8 and 0x20, so lineKey, bestScore and
        // attemptsRemaining keep the passed values, while turnId and messageId become null,
        // attempts becomes 0 and lastAttemptAt becomes the empty string.
        if ((seenFields & 1) == 0) {
            this.lineKey = "";
        } else {
            this.lineKey = lineKey;
        }
        if ((seenFields & 2) == 0) {
            this.turnId = null;
        } else {
            this.turnId = turnId;
        }
        if ((seenFields & 4) == 0) {
            this.messageId = null;
        } else {
            this.messageId = messageId;
        }
        if ((seenFields & 8) == 0) {
            this.bestScore = 0;
        } else {
            this.bestScore = bestScore;
        }
        if ((seenFields & 0x10) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }
        if ((seenFields & 0x20) == 0) {
            // The passed argument is ignored whenever this bit is clear, so the 0 that deserialize
            // starts its local with never reaches the object when attempts_remaining is absent.
            this.attemptsRemaining = 3;
        } else {
            this.attemptsRemaining = attemptsRemaining;
        }
        if ((seenFields & 0x40) == 0) {
            this.lastAttemptAt = "";
            return;
        }
        this.lastAttemptAt = lastAttemptAt;
    }

    public final ShadowLineStatus toModel() {
        // Passes the seven properties positionally, in the order they are declared here.
        return new ShadowLineStatus(lineKey, turnId, messageId, bestScore, attempts, attemptsRemaining, lastAttemptAt);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all seven properties; Intrinsics.areEqual treats two nulls as equal, so two
        // statuses that both lack turnId or messageId can still match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowLineStatusDto)) {
            return false;
        }
        ShadowLineStatusDto dto = (ShadowLineStatusDto) other;
        if (!Intrinsics.areEqual(lineKey, dto.lineKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(turnId, dto.turnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageId, dto.messageId)) {
            return false;
        }
        if (bestScore != dto.bestScore) {
            return false;
        }
        if (attempts != dto.attempts) {
            return false;
        }
        if (attemptsRemaining != dto.attemptsRemaining) {
            return false;
        }
        if (!Intrinsics.areEqual(lastAttemptAt, dto.lastAttemptAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same seven properties that equals compares, multiplying the running value by
        // 31 before each one, so equal objects get equal hashes; Objects.hashCode maps null to 0,
        // so the nullable fields do not throw here.
        int result = Objects.hashCode(this.lineKey);
        result = result * 31 + Objects.hashCode(this.turnId);
        result = result * 31 + Objects.hashCode(this.messageId);
        result = result * 31 + Integer.hashCode(this.bestScore);
        result = result * 31 + Integer.hashCode(this.attempts);
        result = result * 31 + Integer.hashCode(this.attemptsRemaining);
        result = result * 31 + Objects.hashCode(this.lastAttemptAt);
        return result;
    }

    @Override
    public final String toString() {
        return "ShadowLineStatusDto(lineKey=" + this.lineKey + ", turnId=" + this.turnId + ", messageId=" + this.messageId + ", bestScore=" + this.bestScore + ", attempts=" + this.attempts + ", attemptsRemaining=" + this.attemptsRemaining + ", lastAttemptAt=" + this.lastAttemptAt + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ShadowLineStatusDto> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by deserialize, serialize and getDescriptor.
         */
        private static final SerialDescriptor descriptor;

        static {
            // Registers seven elements at indices 0 to 6; the index each key gets here is the one
            // decodeElementIndex returns and serialize writes. The true flag marks every key
            // optional, so a missing key is not an error.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowLineStatusDto", INSTANCE, 7);
            serialDescriptor.addElement("line_key", true);
            serialDescriptor.addElement("turn_id", true);
            serialDescriptor.addElement("message_id", true);
            serialDescriptor.addElement("best_score", true);
            serialDescriptor.addElement("attempts", true);
            serialDescriptor.addElement("attempts_remaining", true);
            serialDescriptor.addElement("last_attempt_at", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer turnIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer messageIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer[] serializers = new KSerializer[7];
            serializers[0] = stringSerializer;
            serializers[1] = turnIdSerializer;
            serializers[2] = messageIdSerializer;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[3] = intSerializer;
            serializers[4] = intSerializer;
            serializers[5] = intSerializer;
            serializers[6] = stringSerializer;
            return serializers;
        }

        @Override
        public final ShadowLineStatusDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seenFields = 0;
            // These locals are placeholders; the constructor discards any value whose bit in
            // seenFields is not set.
            int bestScore = 0;
            int attempts = 0;
            int attemptsRemaining = 0;
            String lineKey = null;
            String turnId = null;
            String messageId = null;
            String lastAttemptAt = null;
            // Reads keys in whatever order the input gives them: each case stores the value and
            // sets that element's bit. The loop ends when decodeElementIndex returns -1, and an
            // index outside 0 to 6 throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        lineKey = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        // The current turnId is passed as the previous value, which is null unless
                        // this key has already appeared.
                        turnId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, turnId);
                        seenFields |= 2;
                        continue;
                    case 2:
                        messageId = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, messageId);
                        seenFields |= 4;
                        continue;
                    case 3:
                        bestScore = input.decodeIntElement(descriptor, 3);
                        seenFields |= 8;
                        continue;
                    case 4:
                        attempts = input.decodeIntElement(descriptor, 4);
                        seenFields |= 0x10;
                        continue;
                    case 5:
                        attemptsRemaining = input.decodeIntElement(descriptor, 5);
                        seenFields |= 0x20;
                        continue;
                    case 6:
                        lastAttemptAt = input.decodeStringElement(descriptor, 6);
                        seenFields |= 0x40;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Worked example: input holding only best_score 70 gives seenFields 8, so the object
            // gets bestScore 70, lineKey "" and attemptsRemaining 3.
            return new ShadowLineStatusDto(seenFields, lineKey, turnId, messageId, bestScore, attempts, attemptsRemaining, lastAttemptAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, ShadowLineStatusDto dto) {
            String lastAttemptAt = dto.lastAttemptAt;
            int attemptsRemaining = dto.attemptsRemaining;
            int attempts = dto.attempts;
            int bestScore = dto.bestScore;
            String messageId = dto.messageId;
            String turnId = dto.turnId;
            String lineKey = dto.lineKey;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Values equal to their defaults are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(lineKey, "")) {
                output.encodeStringElement(descriptor, 0, lineKey);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || turnId != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, turnId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || messageId != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, messageId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || bestScore != 0) {
                output.encodeIntElement(descriptor, 3, bestScore);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || attempts != 0) {
                output.encodeIntElement(descriptor, 4, attempts);
            }
            // With attemptsRemaining 3 and defaults not requested, the key is skipped, while a
            // value of 2 would be written; decoding the skipped key gives 3 again through the
            // constructor, so the round trip holds.
            if (output.shouldEncodeElementDefault(descriptor, 5) || attemptsRemaining != 3) {
                output.encodeIntElement(descriptor, 5, attemptsRemaining);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(lastAttemptAt, "")) {
                output.encodeStringElement(descriptor, 6, lastAttemptAt);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class takes no type parameters, so the interface's default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
