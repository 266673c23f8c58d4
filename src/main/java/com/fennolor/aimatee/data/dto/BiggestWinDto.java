/*
 * Holds one record with a required title, an optional persona, a star count and an optional end
 * time, and converts it to and from a kotlinx.serialization format. Decoding runs through
 * $serializer.deserialize. It reads elements in whatever order the decoder reports them, records
 * each one in a bit mask and hands the mask to the constructor. The constructor rejects input
 * without a title and fills defaults for the rest. Encoding always writes the title and skips the
 * other three while they hold their defaults, unless the encoder asks for defaults. Element
 * indexes 0 to 3 tie together the descriptor, the decode switch, the mask bits and the encode
 * calls, so they must change together.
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
import java.util.Objects;

@Serializable
public final class BiggestWinDto {
    /**
     * Single companion whose serializer() returns the shared, stateless $serializer instance for
     * this class.
     */
    public static final Companion Companion = new Companion();
    public final String title;
    public final String agentPersona;
    /**
     * Becomes 0 when the stars element is absent, and serialize omits 0 again, so after a round
     * trip an explicit 0 and a missing value look the same unless defaults are encoded.
     */
    public final int stars;
    public final String endedAt;

    /**
     * Each bit of {@code seen} marks a property that was present in the decoded input;
     * absent optional properties fall back to their defaults.
     */
    public BiggestWinDto(int seen, int stars, String title, String agentPersona, String endedAt) {
        // Bit 1 is the title at index 0, the only element the descriptor marks as not optional.
        // For example, input carrying every field but title gives seen = 2|4|8 = 14, and this
        // check throws a missing-field error.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // not reached: the call above always throws
            throw null;
        }
        this.title = title;
        // A cleared bit wins over the argument: with seen = 5 (title and stars present)
        // agentPersona and endedAt become null even if non-null values are passed in.
        this.agentPersona = (seen & 2) == 0 ? null : agentPersona;
        this.stars = (seen & 4) == 0 ? 0 : stars;
        this.endedAt = (seen & 8) == 0 ? null : endedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BiggestWinDto)) {
            return false;
        }
        BiggestWinDto other = (BiggestWinDto) o;
        // Nullable properties are compared with the null-safe areEqual, so two records with null
        // personas are equal; all four properties take part, matching hashCode.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(agentPersona, other.agentPersona)) {
            return false;
        }
        if (stars != other.stars) {
            return false;
        }
        if (!Intrinsics.areEqual(endedAt, other.endedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four properties in declaration order with multiplier 31; Objects.hashCode maps
        // a null to 0, so records that are equal under equals get the same hash.
        int result = Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.agentPersona);
        result = result * 31 + Integer.hashCode(this.stars);
        result = result * 31 + Objects.hashCode(this.endedAt);
        return result;
    }

    @Override
    public final String toString() {
        return "BiggestWinDto(title=" + this.title + ", agentPersona=" + this.agentPersona + ", stars=" + this.stars + ", endedAt=" + this.endedAt + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<BiggestWinDto> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Created once in the static block and shared by every call; it lists the four serial
         * names and which of them are optional.
         */
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array order must match descriptor indexes 0 to 3: non-null string title, nullable
            // string persona, int stars, nullable string end time.
            KSerializer stringSer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{StringSerializer.INSTANCE, stringSer, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final BiggestWinDto deserialize(Decoder decoder) {
            // getClass() makes a null decoder fail with a NullPointerException before any
            // structure is opened.
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // i is the loop flag; decodeElementIndex returns -1 once no elements remain, which
            // ends the loop.
            int i = 1;
            int bitMask2 = 0;
            int stars2 = 0;
            String title2 = null;
            String agentPersona2 = null;
            String endedAt2 = null;
            while (i != 0) {
                // Elements may come in any order and any subset, and each case stores its value
                // and sets its bit. Input holding only title and stars leaves bitMask2 = 1|4 = 5.
                int another = beginStructure.decodeElementIndex(descriptor);
                switch (another) {
                    case -1:
                        i = 0;
                        break;
                    case 0:
                        title2 = beginStructure.decodeStringElement(descriptor, 0);
                        bitMask2 |= 1;
                        break;
                    case 1:
                        // The value read so far is passed as the previous value, which the decoder
                        // may use if the same element appears again.
                        agentPersona2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, agentPersona2);
                        bitMask2 |= 2;
                        break;
                    case 2:
                        stars2 = beginStructure.decodeIntElement(descriptor, 2);
                        bitMask2 |= 4;
                        break;
                    case 3:
                        endedAt2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, endedAt2);
                        bitMask2 |= 8;
                        break;
                    default:
                        // An index outside 0 to 3 does not match any element of the descriptor, so
                        // decoding stops with UnknownFieldException.
                        throw new UnknownFieldException(another);
                }
            }
            // The structure is closed after the loop has consumed every element; only then does
            // the constructor apply defaults and the title check.
            beginStructure.endStructure(descriptor);
            return new BiggestWinDto(bitMask2, stars2, title2, agentPersona2, endedAt2);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, BiggestWinDto value) {
            // Both getClass() calls make a null encoder or null value fail before anything is
            // written.
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // Title is written unconditionally because it is the one required element.
            beginStructure.encodeStringElement(descriptor, 0, value.title);
            // Each optional element is written only when the encoder asks for defaults or the
            // value differs from its default (null, or 0 for stars). For example, stars = 0 is
            // left out by a format that does not encode defaults.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.agentPersona != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.agentPersona);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.stars != 0) {
                beginStructure.encodeIntElement(descriptor, 2, value.stars);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.endedAt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.endedAt);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // Uses the fully qualified class name as serial name and declares 4 elements. The
            // second addElement argument marks optionality, and these snake_case names are the
            // keys the format uses, not the Java field names.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.BiggestWinDto", INSTANCE, 4);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("agent_persona", true);
            generatedDescriptor.addElement("stars", true);
            generatedDescriptor.addElement("ended_at", true);
            descriptor = generatedDescriptor;
        }
    }
}
