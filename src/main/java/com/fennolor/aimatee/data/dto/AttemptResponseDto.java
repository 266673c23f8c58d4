/*
 * Holds the result of one practice attempt: an optional attempt id, a nullable correct flag, an
 * explanation, a required card, a nested SrsDto with a due_at string and an interval_days count,
 * awarded XP and optional deck progress. $serializer.deserialize reads the seven keys in any order
 * and records each one it sees as a bit. The eight-argument constructor rejects input without card
 * and supplies null, "", a fresh SrsDto, 0 and null for the other absent keys. card and deck go
 * through PracticeCardDto's and DeckProgressDto's own serializers, and srs through SrsDto's nested
 * serializer. Encoding always writes card and writes the other fields only when they differ from
 * those defaults or the format asks for defaults.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class AttemptResponseDto {

    /**
     * Element 0; null when absent or given as null.
     */
    public final String attemptId;

    /**
     * A nullable Boolean, so a missing or null correct stays distinct from false.
     */
    public final Boolean correct;

    /**
     * Element 2, decoded as a non-null string; "" when absent.
     */
    public final String explanation;

    /**
     * The only required element (bit 8); decoding without it throws before any field is set.
     */
    public final PracticeCardDto card;

    /**
     * An absent srs becomes new SrsDto(), holding "" and 0.
     */
    public final AttemptResponseDto.SrsDto srs;

    /**
     * Element 5; 0 when absent.
     */
    public final int xpAwarded;

    /**
     * Nullable; null when absent or given as null.
     */
    public final DeckProgressDto deck;

    public static final AttemptResponseDto.Companion Companion = new AttemptResponseDto.Companion();

    // seenFields is the bitmask of the properties present in the decoded input; "card" is required
    public AttemptResponseDto(int seenFields, String attemptId, Boolean correct, String explanation, PracticeCardDto card, AttemptResponseDto.SrsDto srs, int xpAwarded, DeckProgressDto deck) {
        // card is checked first; with bit 8 clear, the else branch reports the missing field using
        // the required mask 8.
        if ((seenFields & 8) != 0) {
            if ((seenFields & 1) == 0) {
                attemptId = null;
            }

            this.attemptId = attemptId;
            if ((seenFields & 2) == 0) {
                correct = null;
            }

            this.correct = correct;
            if ((seenFields & 4) == 0) {
                explanation = "";
            }

            this.explanation = explanation;
            this.card = card;
            if ((seenFields & 16) == 0) {
                // Each object gets its own new SrsDto. serialize later compares srs to a fresh
                // default by equals, so identity does not matter.
                srs = new AttemptResponseDto.SrsDto();
            }

            this.srs = srs;
            if ((seenFields & 32) == 0) {
                this.xpAwarded = 0;
            } else {
                this.xpAwarded = xpAwarded;
            }

            if ((seenFields & 64) == 0) {
                this.deck = null;
            } else {
                this.deck = deck;
            }

        } else {
            // The throw null ends this branch so the final fields count as definitely assigned;
            // control only reaches it if the call returns.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 8, AttemptResponseDto.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public String toString() {
        return "AttemptResponseDto(attemptId=" + this.attemptId + ", correct=" + this.correct + ", explanation=" + this.explanation + ", card=" + this.card + ", srs=" + this.srs + ", xpAwarded=" + this.xpAwarded + ", deck=" + this.deck + ")";
    }

    @Override
    public int hashCode() {
        // Nullable fields add 0 when null. explanation, card and srs are dereferenced directly, so
        // a null in any of them throws NullPointerException here.
        String attemptIdValue = this.attemptId;
        int result = (attemptIdValue == null ? 0 : attemptIdValue.hashCode()) * 31;
        Boolean correctValue = this.correct;
        result = (result + (correctValue == null ? 0 : correctValue.hashCode())) * 31 + this.explanation.hashCode();
        result = result * 31 + this.card.hashCode();
        result = result * 31 + this.srs.hashCode();
        result = result * 31 + Integer.hashCode(this.xpAwarded);
        DeckProgressDto deckValue = this.deck;
        return result * 31 + (deckValue == null ? 0 : deckValue.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AttemptResponseDto)) {
            return false;
        } else {
            AttemptResponseDto dto = (AttemptResponseDto)other;
            // Checks the fields in declaration order and stops at the first difference. areEqual
            // is null-safe, and card, srs and deck compare through their own equals.
            if (!Intrinsics.areEqual(this.attemptId, dto.attemptId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.correct, dto.correct)) {
                return false;
            } else if (!Intrinsics.areEqual(this.explanation, dto.explanation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.card, dto.card)) {
                return false;
            } else if (!Intrinsics.areEqual(this.srs, dto.srs)) {
                return false;
            } else if (this.xpAwarded != dto.xpAwarded) {
                return false;
            } else {
                return Intrinsics.areEqual(this.deck, dto.deck);
            }
        }
    }

    /**
     * Two optional values, due_at as an unparsed string and interval_days as an int, with "" and 0
     * as defaults. Equality and hashing are by value, which lets the outer serializer recognize a
     * default instance.
     */
    @Serializable
    public static final class SrsDto {

        public final String dueAt;

        public final int intervalDays;

        public static final AttemptResponseDto.SrsDto.Companion Companion = new AttemptResponseDto.SrsDto.Companion();

        /**
         * Builds the default instance used when srs is absent and as the comparison value in the
         * outer serialize.
         */
        public SrsDto() {
            this.dueAt = "";
            this.intervalDays = 0;
        }

        // seenFields is the bitmask of the properties present in the decoded input
        public SrsDto(int seenFields, String dueAt, int intervalDays) {
            if ((seenFields & 1) == 0) {
                this.dueAt = "";
            } else {
                this.dueAt = dueAt;
            }

            if ((seenFields & 2) == 0) {
                this.intervalDays = 0;
            } else {
                this.intervalDays = intervalDays;
            }

        }

        @Override
        public String toString() {
            return "SrsDto(dueAt=" + this.dueAt + ", intervalDays=" + this.intervalDays + ")";
        }

        @Override
        public int hashCode() {
            // Dereferences dueAt directly, so a null dueAt would throw NullPointerException.
            int result = this.dueAt.hashCode();
            return result * 31 + Integer.hashCode(this.intervalDays);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AttemptResponseDto.SrsDto)) {
                return false;
            } else {
                AttemptResponseDto.SrsDto dto = (AttemptResponseDto.SrsDto)other;
                if (!Intrinsics.areEqual(this.dueAt, dto.dueAt)) {
                    return false;
                } else {
                    return this.intervalDays == dto.intervalDays;
                }
            }
        }

        /**
         * Shared instance plus descriptor, both built in the static block; the outer serializer
         * uses it for element 4.
         */
        public static final class $serializer implements GeneratedSerializer<AttemptResponseDto.SrsDto> {

            public static final AttemptResponseDto.SrsDto.$serializer INSTANCE;

            private static final SerialDescriptor descriptor;

            private $serializer() {
            }

            @Override
            public KSerializer[] childSerializers() {
                KSerializer[] serializers = new KSerializer[2];
                serializers[0] = StringSerializer.INSTANCE;
                serializers[1] = IntSerializer.INSTANCE;
                return serializers;
            }

            @Override
            public AttemptResponseDto.SrsDto deserialize(Decoder decoder) {
                // Reads due_at and interval_days in any order until decodeElementIndex returns -1;
                // any other index throws UnknownFieldException.
                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                int seenFields = 0;
                String dueAt = null;
                int intervalDays = 0;
                boolean reading = true;

                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            dueAt = input.decodeStringElement(desc, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            intervalDays = input.decodeIntElement(desc, 1);
                            seenFields |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }

                input.endStructure(desc);
                return new AttemptResponseDto.SrsDto(seenFields, dueAt, intervalDays);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public void serialize(Encoder encoder, AttemptResponseDto.SrsDto value) {
                // Writes due_at only when it is not "" and interval_days only when it is not 0,
                // unless defaults are requested; a default SrsDto becomes an empty structure.
                int intervalDays = value.intervalDays;
                String dueAt = value.dueAt;
                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(dueAt, "")) {
                    output.encodeStringElement(desc, 0, dueAt);
                }

                if (output.shouldEncodeElementDefault(desc, 1) || intervalDays != 0) {
                    output.encodeIntElement(desc, 1, intervalDays);
                }

                output.endStructure(desc);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }

            static {
                // Both elements are optional, matching the defaults in the seen-fields
                // constructor.
                AttemptResponseDto.SrsDto.$serializer serializer = new AttemptResponseDto.SrsDto.$serializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.AttemptResponseDto.SrsDto", serializer, 2);
                generatedDescriptor.addElement("due_at", true);
                generatedDescriptor.addElement("interval_days", true);
                descriptor = generatedDescriptor;
            }
        }

        public static final class Companion {

            /**
             * Returns the shared nested serializer.
             */
            public final KSerializer serializer() {
                return AttemptResponseDto.SrsDto.$serializer.INSTANCE;
            }
        }
    }

    /**
     * Shared instance and descriptor for the whole response, built in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<AttemptResponseDto> {

        public static final AttemptResponseDto.$serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Entry i serializes element i: nullable wrappers for attempt_id, correct and deck,
            // and plain serializers for explanation, card, srs and xp_awarded.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableBoolean = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            KSerializer nullableDeck = BuiltinSerializersKt.getNullable(DeckProgressDto.$serializer.INSTANCE);
            return new KSerializer[]{nullableString, nullableBoolean, stringSerializer, PracticeCardDto.$serializer.INSTANCE, com.fennolor.aimatee.data.dto.AttemptResponseDto.SrsDto.$serializer.INSTANCE, IntSerializer.INSTANCE, nullableDeck};
        }

        @Override
        public AttemptResponseDto deserialize(Decoder decoder) {
            // Each index from 0 to 6 stores its value and sets bit 1 << index. -1 ends the loop,
            // and any other index throws UnknownFieldException.
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seenFields = 0;
            String attemptId = null;
            Boolean correct = null;
            String explanation = null;
            PracticeCardDto card = null;
            AttemptResponseDto.SrsDto srs = null;
            int xpAwarded = 0;
            DeckProgressDto deck = null;
            boolean reading = true;

            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The previous value is passed in as the old value; an explicit null still
                        // sets the bit and ends up as null.
                        attemptId = (String)input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, attemptId);
                        seenFields |= 1;
                        break;
                    case 1:
                        correct = (Boolean)input.decodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, correct);
                        seenFields |= 2;
                        break;
                    case 2:
                        explanation = input.decodeStringElement(desc, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        // card and srs are decoded as non-null through their own serializers.
                        card = (PracticeCardDto)input.decodeSerializableElement(desc, 3, PracticeCardDto.$serializer.INSTANCE, card);
                        seenFields |= 8;
                        break;
                    case 4:
                        srs = (AttemptResponseDto.SrsDto)input.decodeSerializableElement(desc, 4, com.fennolor.aimatee.data.dto.AttemptResponseDto.SrsDto.$serializer.INSTANCE, srs);
                        seenFields |= 16;
                        break;
                    case 5:
                        xpAwarded = input.decodeIntElement(desc, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        // deck is decoded as nullable through DeckProgressDto's serializer.
                        deck = (DeckProgressDto)input.decodeNullableSerializableElement(desc, 6, DeckProgressDto.$serializer.INSTANCE, deck);
                        seenFields |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // The constructor applies the defaults and the required-card check.
            return new AttemptResponseDto(seenFields, attemptId, correct, explanation, card, srs, xpAwarded, deck);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AttemptResponseDto value) {
            // Elements are written in index order, 0 to 6. Each optional one is written only when
            // it differs from its default or when shouldEncodeElementDefault asks for defaults.
            String explanation = value.explanation;
            Boolean correct = value.correct;
            String attemptId = value.attemptId;
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            if (output.shouldEncodeElementDefault(desc, 0) || attemptId != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, attemptId);
            }

            if (output.shouldEncodeElementDefault(desc, 1) || correct != null) {
                output.encodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, correct);
            }

            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(explanation, "")) {
                output.encodeStringElement(desc, 2, explanation);
            }

            PracticeCardDto.$serializer cardSerializer = PracticeCardDto.$serializer.INSTANCE;
            PracticeCardDto card = value.card;
            DeckProgressDto deck = value.deck;
            int xpAwarded = value.xpAwarded;
            AttemptResponseDto.SrsDto srs = value.srs;
            // card is written unconditionally because it has no default.
            output.encodeSerializableElement(desc, 3, cardSerializer, card);
            // srs is compared by value to a fresh SrsDto, so an instance holding "" and 0 is left
            // out, while one with intervalDays 3 is written.
            if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(srs, new AttemptResponseDto.SrsDto())) {
                output.encodeSerializableElement(desc, 4, AttemptResponseDto.SrsDto.$serializer.INSTANCE, srs);
            }

            if (output.shouldEncodeElementDefault(desc, 5) || xpAwarded != 0) {
                output.encodeIntElement(desc, 5, xpAwarded);
            }

            // A null deck is skipped; with defaults requested, it is written as an explicit null.
            if (output.shouldEncodeElementDefault(desc, 6) || deck != null) {
                output.encodeNullableSerializableElement(desc, 6, DeckProgressDto.$serializer.INSTANCE, deck);
            }

            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // The addElement order fixes the indexes used by the switch and by the bitmask; card
            // is the only element marked non-optional.
            AttemptResponseDto.$serializer serializer = new AttemptResponseDto.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.AttemptResponseDto", serializer, 7);
            generatedDescriptor.addElement("attempt_id", true);
            generatedDescriptor.addElement("correct", true);
            generatedDescriptor.addElement("explanation", true);
            generatedDescriptor.addElement("card", false);
            generatedDescriptor.addElement("srs", true);
            generatedDescriptor.addElement("xp_awarded", true);
            generatedDescriptor.addElement("deck", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {

        /**
         * Returns the shared $serializer for callers that look it up through the companion.
         */
        public final KSerializer serializer() {
            return AttemptResponseDto.$serializer.INSTANCE;
        }
    }
}
