/*
 * Holds one term paired with its meaning, both strings that default to "", and converts the pair
 * with kotlinx.serialization. $serializer reads the two keys in any order, marks each one it sees
 * in a bit mask, and builds the object through the constructor, which takes the mask between the
 * two strings. Encoding leaves out an empty string unless the encoder asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class ReplyHintWordDto {
    public static final Companion Companion = new Companion();

    public final String term;
    public final String meaning;

    /**
     * The mask sits between term and meaning, so callers must pass arguments in that order; bit 0
     * covers term and bit 1 covers meaning, and a cleared bit gives "". For example, seen0 = 2
     * yields term "" and meaning as passed.
     */
    public ReplyHintWordDto(String term, int seen0, String meaning) {
        if ((seen0 & 0x1) == 0) {
            this.term = "";
        } else {
            this.term = term;
        }
        if ((seen0 & 0x2) == 0) {
            this.meaning = "";
        } else {
            this.meaning = meaning;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReplyHintWordDto)) return false;
        ReplyHintWordDto that = (ReplyHintWordDto) other;
        if (!Intrinsics.areEqual(this.term, that.term)) return false;
        if (!Intrinsics.areEqual(this.meaning, that.meaning)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields with no null check, and deserialize supplies only decoded
        // strings or ""; for example, term "" and meaning "" give 31 * 0 + 0 = 0.
        int result = this.term.hashCode();
        result = 31 * result + this.meaning.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ReplyHintWordDto(term=" + this.term + ", meaning=" + this.meaning + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ReplyHintWordDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are optional, so an empty input object decodes to a word with two
            // empty strings.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ReplyHintWordDto", INSTANCE, 2);
            generated.addElement("term", true);
            generated.addElement("meaning", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public ReplyHintWordDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            String term = null;
            String meaning = null;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                // The loop ends when decodeElementIndex returns -1, and keys may arrive in either
                // order.
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        term = composite.decodeStringElement(desc, 0);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        meaning = composite.decodeStringElement(desc, 1);
                        seenMask |= 2;
                        break;
                    }
                    default: {
                        // Any index other than -1, 0 or 1 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(desc);
            // The arguments follow the constructor's order of term, mask, meaning.
            return new ReplyHintWordDto(term, seenMask, meaning);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ReplyHintWordDto value) {
            String meaning = value.meaning;
            String term = value.term;
            SerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            // An empty term or meaning is left out unless shouldEncodeElementDefault asks for
            // defaults to be written.
            if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(term, "")) {
                composite.encodeStringElement(desc, 0, term);
            }
            if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(meaning, "")) {
                composite.encodeStringElement(desc, 1, meaning);
            }
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Both elements use the plain string serializer with no nullable wrapper, in index
            // order.
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ReplyHintWordDto.$serializer.INSTANCE;
        }
    }
}
