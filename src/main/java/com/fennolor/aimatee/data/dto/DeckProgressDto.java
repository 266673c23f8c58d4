package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.DeckProgress;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

/**
 * Eight immutable fields with these defaults: deckDate defaults to the empty string, done and
 * total to 0, complete and bonusAwarded to false, and sessionId, attemptNo and starsAwarded to
 * null.
 */
@Serializable
public final class DeckProgressDto {
    public static final Companion Companion = new Companion();
    public final String deckDate;
    public final String sessionId;
    public final Integer attemptNo;
    public final int done;
    public final int total;
    public final boolean complete;
    public final boolean bonusAwarded;
    /**
     * Nested object read and written by StarsAwardedDto.$serializer. It is null when stars_awarded
     * is absent or null in the input.
     */
    public final StarsAwardedDto starsAwarded;

    // Each bit of seen marks a field present in the input; absent fields take their defaults.
    public DeckProgressDto(int seen, String deckDate, String sessionId, Integer attemptNo, int done, int total, boolean complete, boolean bonusAwarded, StarsAwardedDto starsAwarded) {
        // Bit n of seen matches descriptor index n, from 1 for deckDate up to 128 for
        // starsAwarded. Example: input with deck_date, done and total only gives seen = 1 | 8 | 16
        // = 25. complete and bonusAwarded become false and the three nullable fields become null.
        if ((seen & 1) == 0) {
            this.deckDate = "";
        } else {
            this.deckDate = deckDate;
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
            this.done = 0;
        } else {
            this.done = done;
        }

        if ((seen & 16) == 0) {
            this.total = 0;
        } else {
            this.total = total;
        }

        if ((seen & 32) == 0) {
            this.complete = false;
        } else {
            this.complete = complete;
        }

        if ((seen & 64) == 0) {
            this.bonusAwarded = false;
        } else {
            this.bonusAwarded = bonusAwarded;
        }

        if ((seen & 128) == 0) {
            this.starsAwarded = null;
        } else {
            this.starsAwarded = starsAwarded;
        }
    }

    // A blank session id is treated as no session.
    public final DeckProgress toDomain() {
        // Null, the empty string and whitespace-only ids all become null, and any other id passes
        // through unchanged. For example, "  " gives null and "s1" gives "s1".
        String sessionId = this.sessionId;
        String usableSessionId;
        if (sessionId != null && !StringsKt.isBlank(sessionId)) {
            usableSessionId = sessionId;
        } else {
            usableSessionId = null;
        }

        // Copies seven values in order. starsAwarded is not passed to DeckProgress.
        return new DeckProgress(this.deckDate, usableSessionId, this.attemptNo, this.done, this.total, this.complete, this.bonusAwarded);
    }

    /**
     * Compares all eight fields and returns at the first mismatch. starsAwarded is compared
     * through its own equals via Intrinsics.areEqual, which also treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeckProgressDto)) {
            return false;
        } else {
            DeckProgressDto dto = (DeckProgressDto) other;
            if (!Intrinsics.areEqual(this.deckDate, dto.deckDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionId, dto.sessionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attemptNo, dto.attemptNo)) {
                return false;
            } else if (this.done != dto.done) {
                return false;
            } else if (this.total != dto.total) {
                return false;
            } else if (this.complete != dto.complete) {
                return false;
            } else if (this.bonusAwarded != dto.bonusAwarded) {
                return false;
            } else {
                return Intrinsics.areEqual(this.starsAwarded, dto.starsAwarded);
            }
        }
    }

    /**
     * Uses the same field order as equals, multiplying by 31 at each step and letting int overflow
     * wrap. The two flags go through Boolean.hashCode, and a null starsAwarded adds 0.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.deckDate);
        result = result * 31 + Objects.hashCode(this.sessionId);
        result = result * 31 + Objects.hashCode(this.attemptNo);
        result = result * 31 + Integer.hashCode(this.done);
        result = result * 31 + Integer.hashCode(this.total);
        result = result * 31 + Boolean.hashCode(this.complete);
        result = result * 31 + Boolean.hashCode(this.bonusAwarded);
        result = result * 31 + Objects.hashCode(this.starsAwarded);
        return result;
    }

    /**
     * starsAwarded is rendered through its own toString, or as null.
     */
    @Override
    public final String toString() {
        return "DeckProgressDto(deckDate=" + this.deckDate + ", sessionId=" + this.sessionId + ", attemptNo=" + this.attemptNo + ", done=" + this.done + ", total=" + this.total + ", complete=" + this.complete + ", bonusAwarded=" + this.bonusAwarded + ", starsAwarded=" + this.starsAwarded + ")";
    }

    /**
     * The single KSerializer for this class. Its element indices 0 to 7 link childSerializers, the
     * switch in deserialize, the write order in serialize and the constructor's bit positions.
     */
    public static final class $serializer implements GeneratedSerializer<DeckProgressDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        /**
         * Index order must match the descriptor: string, nullable string, nullable int, two ints,
         * two booleans, then the nullable StarsAwardedDto serializer.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableInt = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            KSerializer nullableStars = BuiltinSerializersKt.getNullable(StarsAwardedDto.$serializer.INSTANCE);
            return new KSerializer[]{stringSerializer, nullableString, nullableInt, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, nullableStars};
        }

        @Override
        public final DeckProgressDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean reading = true;
            // Mask of the elements read. Only the locals whose bit is set survive into the
            // constructed object.
            int seen = 0;
            String deckDate = null;
            String sessionId = null;
            Integer attemptNo = null;
            int done = 0;
            int total = 0;
            boolean complete = false;
            boolean bonusAwarded = false;
            StarsAwardedDto starsAwarded = null;

            while (reading) {
                // An index of -1 ends the loop. Any index other than -1 and 0 to 7 throws
                // UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        deckDate = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        sessionId = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, sessionId);
                        seen |= 2;
                        break;
                    case 2:
                        attemptNo = (Integer) composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, attemptNo);
                        seen |= 4;
                        break;
                    case 3:
                        done = composite.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        total = composite.decodeIntElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        complete = composite.decodeBooleanElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        bonusAwarded = composite.decodeBooleanElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        // The current value is passed as the previous value. The nested serializer
                        // decodes its own structure inside this one.
                        starsAwarded = (StarsAwardedDto) composite.decodeNullableSerializableElement(descriptor, 7, StarsAwardedDto.$serializer.INSTANCE, starsAwarded);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(descriptor);
            // Passes every local to the constructor together with the mask, which supplies the
            // defaults for unread elements.
            return new DeckProgressDto(seen, deckDate, sessionId, attemptNo, done, total, complete, bonusAwarded, starsAwarded);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, DeckProgressDto dto) {
            // Each element is written when shouldEncodeElementDefault returns true, or otherwise
            // only when it differs from its default. Example: with defaults off, done=3, total=5,
            // complete=false and starsAwarded=null writes done and total but neither complete nor
            // stars_awarded.
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            if (composite.shouldEncodeElementDefault(descriptor, 0)) {
                composite.encodeStringElement(descriptor, 0, dto.deckDate);
            } else if (!Intrinsics.areEqual(dto.deckDate, "")) {
                composite.encodeStringElement(descriptor, 0, dto.deckDate);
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
                composite.encodeIntElement(descriptor, 3, dto.done);
            } else if (dto.done != 0) {
                composite.encodeIntElement(descriptor, 3, dto.done);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 4)) {
                composite.encodeIntElement(descriptor, 4, dto.total);
            } else if (dto.total != 0) {
                composite.encodeIntElement(descriptor, 4, dto.total);
            }

            // A boolean's default is false, so the flag itself serves as the test: with defaults
            // off, only true is written.
            if (composite.shouldEncodeElementDefault(descriptor, 5)) {
                composite.encodeBooleanElement(descriptor, 5, dto.complete);
            } else if (dto.complete) {
                composite.encodeBooleanElement(descriptor, 5, dto.complete);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 6)) {
                composite.encodeBooleanElement(descriptor, 6, dto.bonusAwarded);
            } else if (dto.bonusAwarded) {
                composite.encodeBooleanElement(descriptor, 6, dto.bonusAwarded);
            }

            if (composite.shouldEncodeElementDefault(descriptor, 7)) {
                composite.encodeNullableSerializableElement(descriptor, 7, StarsAwardedDto.$serializer.INSTANCE, dto.starsAwarded);
            } else if (dto.starsAwarded != null) {
                composite.encodeNullableSerializableElement(descriptor, 7, StarsAwardedDto.$serializer.INSTANCE, dto.starsAwarded);
            }

            // Closes the structure opened at the top of this method.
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
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor is built with this serializer and an element count of 8, which must
            // equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.DeckProgressDto", serializer, 8);
            // Each key is added as optional in field order, so any of the eight may be missing
            // from the input.
            generated.addElement("deck_date", true);
            generated.addElement("session_id", true);
            generated.addElement("attempt_no", true);
            generated.addElement("done", true);
            generated.addElement("total", true);
            generated.addElement("complete", true);
            generated.addElement("bonus_awarded", true);
            generated.addElement("stars_awarded", true);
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
