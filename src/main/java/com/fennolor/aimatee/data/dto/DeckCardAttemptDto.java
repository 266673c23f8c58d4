/*
 * Holds one recorded answer to a deck card as an immutable value and converts it to and from
 * snake_case keys with kotlinx.serialization. Decoding goes through the nested $serializer. It
 * reads elements in whatever order the decoder yields them, sets one bit in a mask for each
 * element read, and passes the values and the mask to the constructor, which gives every unread
 * field its default. Encoding walks the thirteen fields in index order and skips any field that
 * still holds its default, unless the encoder asks for defaults. equals, hashCode and toString all
 * cover the same thirteen fields.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

/**
 * Thirteen public final fields with these defaults: attemptId, cardId, cardType, kind and
 * createdAt default to the empty string, position and xpAwarded to 0, and the boxed Integer,
 * Boolean and nullable String fields to null.
 */
@Serializable
public final class DeckCardAttemptDto {
    /**
     * Static access point whose serializer() returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    /**
     * Non-nullable element decoded with decodeStringElement, so a present attempt_id must be a
     * string. An absent one becomes the empty string.
     */
    public final String attemptId;
    public final String sessionId;
    /**
     * Nullable element: an absent attempt_no and an explicit null both end up as null, and
     * serialize then leaves the key out unless defaults are requested.
     */
    public final Integer attemptNo;
    public final Integer seqInSession;
    public final String cardId;
    /**
     * Primitive int, so after decoding, an absent position cannot be told apart from an explicit
     * 0.
     */
    public final int position;
    public final String cardType;
    public final String kind;
    public final Integer choiceIndex;
    public final Integer score;
    /**
     * Has three states: true, false, or null when correct is absent or null in the input.
     */
    public final Boolean correct;
    /**
     * Primitive int that defaults to 0. serialize omits it when it is 0, unless the encoder asks
     * for defaults.
     */
    public final int xpAwarded;
    public final String createdAt;

    // Each bit of seen marks a field present in the input; absent fields take their defaults.
    public DeckCardAttemptDto(int seen, String attemptId, String sessionId, Integer attemptNo, Integer seqInSession, String cardId, int position, String cardType, String kind, Integer choiceIndex, Integer score, Boolean correct, int xpAwarded, String createdAt) {
        // Bit n of seen matches descriptor index n, so attemptId uses value 1 and each later field
        // uses the next power of two, up to 4096 for createdAt. Example: input holding only
        // attempt_id and card_id gives seen = 1 | 16 = 17. attemptId and cardId keep the decoded
        // values, and the other eleven fields fall back to null, the empty string or 0.
        if ((seen & 1) == 0) {
            this.attemptId = "";
        } else {
            this.attemptId = attemptId;
        }

        if ((seen & 2) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }

        if ((seen & 4) == 0) {
            this.attemptNo = null;
        } else {
            this.attemptNo = attemptNo;
        }

        if ((seen & 8) == 0) {
            this.seqInSession = null;
        } else {
            this.seqInSession = seqInSession;
        }

        if ((seen & 16) == 0) {
            this.cardId = "";
        } else {
            this.cardId = cardId;
        }

        if ((seen & 32) == 0) {
            this.position = 0;
        } else {
            this.position = position;
        }

        if ((seen & 64) == 0) {
            this.cardType = "";
        } else {
            this.cardType = cardType;
        }

        if ((seen & 128) == 0) {
            this.kind = "";
        } else {
            this.kind = kind;
        }

        if ((seen & 256) == 0) {
            this.choiceIndex = null;
        } else {
            this.choiceIndex = choiceIndex;
        }

        if ((seen & 512) == 0) {
            this.score = null;
        } else {
            this.score = score;
        }

        if ((seen & 1024) == 0) {
            this.correct = null;
        } else {
            this.correct = correct;
        }

        if ((seen & 2048) == 0) {
            this.xpAwarded = 0;
        } else {
            this.xpAwarded = xpAwarded;
        }

        if ((seen & 4096) == 0) {
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
    }

    /**
     * Compares all thirteen fields in declaration order and returns at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal and compares boxed values with equals, so two
     * separate Integer objects holding 5 still match. The two int fields use ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeckCardAttemptDto)) {
            return false;
        } else {
            DeckCardAttemptDto dto = (DeckCardAttemptDto) other;
            if (!Intrinsics.areEqual(this.attemptId, dto.attemptId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionId, dto.sessionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attemptNo, dto.attemptNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.seqInSession, dto.seqInSession)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cardId, dto.cardId)) {
                return false;
            } else if (this.position != dto.position) {
                return false;
            } else if (!Intrinsics.areEqual(this.cardType, dto.cardType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kind, dto.kind)) {
                return false;
            } else if (!Intrinsics.areEqual(this.choiceIndex, dto.choiceIndex)) {
                return false;
            } else if (!Intrinsics.areEqual(this.score, dto.score)) {
                return false;
            } else if (!Intrinsics.areEqual(this.correct, dto.correct)) {
                return false;
            } else if (this.xpAwarded != dto.xpAwarded) {
                return false;
            } else {
                return Intrinsics.areEqual(this.createdAt, dto.createdAt);
            }
        }
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and letting int
     * arithmetic wrap on overflow. A null field adds 0 through Objects.hashCode. Because it reads
     * exactly the fields equals compares, equal objects hash equal.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.attemptId);
        result = result * 31 + Objects.hashCode(this.sessionId);
        result = result * 31 + Objects.hashCode(this.attemptNo);
        result = result * 31 + Objects.hashCode(this.seqInSession);
        result = result * 31 + Objects.hashCode(this.cardId);
        result = result * 31 + Integer.hashCode(this.position);
        result = result * 31 + Objects.hashCode(this.cardType);
        result = result * 31 + Objects.hashCode(this.kind);
        result = result * 31 + Objects.hashCode(this.choiceIndex);
        result = result * 31 + Objects.hashCode(this.score);
        result = result * 31 + Objects.hashCode(this.correct);
        result = result * 31 + Integer.hashCode(this.xpAwarded);
        result = result * 31 + Objects.hashCode(this.createdAt);
        return result;
    }

    /**
     * Prints every field by name. A null prints as the text null, so a null sessionId and a
     * sessionId holding "null" look the same here.
     */
    @Override
    public final String toString() {
        return "DeckCardAttemptDto(attemptId=" + this.attemptId + ", sessionId=" + this.sessionId + ", attemptNo=" + this.attemptNo + ", seqInSession=" + this.seqInSession + ", cardId=" + this.cardId + ", position=" + this.position + ", cardType=" + this.cardType + ", kind=" + this.kind + ", choiceIndex=" + this.choiceIndex + ", score=" + this.score + ", correct=" + this.correct + ", xpAwarded=" + this.xpAwarded + ", createdAt=" + this.createdAt + ")";
    }

    /**
     * The single KSerializer for this class. Its descriptor's element indices 0 to 12 tie together
     * the childSerializers array, the switch in deserialize, the write order in serialize and the
     * bit positions in the constructor.
     */
    public static final class $serializer implements GeneratedSerializer<DeckCardAttemptDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        /**
         * Returns one serializer per element in descriptor index order. Entries 1 to 3 and 8 to 10
         * are wrapped with getNullable to match the fields that may hold null. Reordering this
         * array without the descriptor would pair elements with the wrong serializers.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, nullableString, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), stringSerializer,
                    intSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer),
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), intSerializer, stringSerializer};
        }

        @Override
        public final DeckCardAttemptDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            // The structure opened here is closed by endStructure after the loop.
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean reading = true;
            // Mask of the elements actually read. The constructor uses it to decide which local
            // values to keep, so the initial null and 0 values below only matter for elements that
            // were read.
            int seen = 0;
            String attemptId = null;
            String sessionId = null;
            Integer attemptNo = null;
            Integer seqInSession = null;
            String cardId = null;
            int position = 0;
            String cardType = null;
            String kind = null;
            Integer choiceIndex = null;
            Integer score = null;
            Boolean correct = null;
            int xpAwarded = 0;
            String createdAt = null;

            while (reading) {
                // An index of -1 means the structure has no more elements. Any index other than -1
                // and 0 to 12 reaches the default branch and throws UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        attemptId = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The current local is passed as the previous value. The nullable path
                        // accepts an explicit null, and it still sets the bit, so sessionId ends
                        // up null either way.
                        sessionId = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, sessionId);
                        seen |= 2;
                        break;
                    case 2:
                        attemptNo = (Integer) composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, attemptNo);
                        seen |= 4;
                        break;
                    case 3:
                        seqInSession = (Integer) composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, seqInSession);
                        seen |= 8;
                        break;
                    case 4:
                        cardId = composite.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        position = composite.decodeIntElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        cardType = composite.decodeStringElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        kind = composite.decodeStringElement(descriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        choiceIndex = (Integer) composite.decodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, choiceIndex);
                        seen |= 256;
                        break;
                    case 9:
                        score = (Integer) composite.decodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, score);
                        seen |= 512;
                        break;
                    case 10:
                        correct = (Boolean) composite.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, correct);
                        seen |= 1024;
                        break;
                    case 11:
                        xpAwarded = composite.decodeIntElement(descriptor, 11);
                        seen |= 2048;
                        break;
                    case 12:
                        createdAt = composite.decodeStringElement(descriptor, 12);
                        seen |= 4096;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(descriptor);
            // Hands every local to the constructor together with the mask. Example: if only
            // session_id arrived, seen is 2 and attemptId becomes the empty string, not the null
            // held in the local.
            return new DeckCardAttemptDto(seen, attemptId, sessionId, attemptNo, seqInSession, cardId, position, cardType, kind, choiceIndex, score, correct, xpAwarded, createdAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, DeckCardAttemptDto dto) {
            // Each element is written when shouldEncodeElementDefault returns true, or otherwise
            // only when its value differs from the default: the empty string for the non-nullable
            // strings, null for the nullable ones, and 0 for the ints. Example: with defaults off,
            // an attempt with position 0 and score null writes neither key, and decoding that
            // output restores the same 0 and null.
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            if (composite.shouldEncodeElementDefault(descriptor, 0)) {
                composite.encodeStringElement(descriptor, 0, dto.attemptId);
            } else if (!Intrinsics.areEqual(dto.attemptId, "")) {
                composite.encodeStringElement(descriptor, 0, dto.attemptId);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 1)) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, dto.sessionId);
            } else if (dto.sessionId != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, dto.sessionId);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 2)) {
                composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, dto.attemptNo);
            } else if (dto.attemptNo != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, dto.attemptNo);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 3)) {
                composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, dto.seqInSession);
            } else if (dto.seqInSession != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, dto.seqInSession);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 4)) {
                composite.encodeStringElement(descriptor, 4, dto.cardId);
            } else if (!Intrinsics.areEqual(dto.cardId, "")) {
                composite.encodeStringElement(descriptor, 4, dto.cardId);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 5)) {
                composite.encodeIntElement(descriptor, 5, dto.position);
            } else if (dto.position != 0) {
                composite.encodeIntElement(descriptor, 5, dto.position);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 6)) {
                composite.encodeStringElement(descriptor, 6, dto.cardType);
            } else if (!Intrinsics.areEqual(dto.cardType, "")) {
                composite.encodeStringElement(descriptor, 6, dto.cardType);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 7)) {
                composite.encodeStringElement(descriptor, 7, dto.kind);
            } else if (!Intrinsics.areEqual(dto.kind, "")) {
                composite.encodeStringElement(descriptor, 7, dto.kind);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 8)) {
                composite.encodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, dto.choiceIndex);
            } else if (dto.choiceIndex != null) {
                composite.encodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, dto.choiceIndex);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 9)) {
                composite.encodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, dto.score);
            } else if (dto.score != null) {
                composite.encodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, dto.score);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 10)) {
                composite.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, dto.correct);
            } else if (dto.correct != null) {
                composite.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, dto.correct);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 11)) {
                composite.encodeIntElement(descriptor, 11, dto.xpAwarded);
            } else if (dto.xpAwarded != 0) {
                composite.encodeIntElement(descriptor, 11, dto.xpAwarded);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 12)) {
                composite.encodeStringElement(descriptor, 12, dto.createdAt);
            } else if (!Intrinsics.areEqual(dto.createdAt, "")) {
                composite.encodeStringElement(descriptor, 12, dto.createdAt);
            }

            // Closes the structure opened by beginStructure at the top of this method.
            composite.endStructure(descriptor);
        }

        /**
         * Delegates to the interface's default, since this class declares no type parameters.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        private $serializer() {
        }

        static {
            // The descriptor is built with this serializer and an element count of 13, which must
            // equal the number of addElement calls that follow.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.DeckCardAttemptDto", serializer, 13);
            // Keys are added in field order, so a key's position is its field index. The true flag
            // marks each element optional, which lets any key be missing from the input.
            generated.addElement("attempt_id", true);
            generated.addElement("session_id", true);
            generated.addElement("attempt_no", true);
            generated.addElement("seq_in_session", true);
            generated.addElement("card_id", true);
            generated.addElement("position", true);
            generated.addElement("card_type", true);
            generated.addElement("kind", true);
            generated.addElement("choice_index", true);
            generated.addElement("score", true);
            generated.addElement("correct", true);
            generated.addElement("xp_awarded", true);
            generated.addElement("created_at", true);
            descriptor = generated;
        }
    }

    /**
     * Returns the shared serializer, for example to pass to a format's encode or decode call for
     * this type.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
