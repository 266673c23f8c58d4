/*
 * Holds one word of a spoken line with its start offset and duration in milliseconds, and converts
 * it to and from a kotlinx.serialization structure with the keys word, offset_ms and duration_ms.
 * The nested serializer reads elements in any order and records which ones arrived in a bit mask.
 * It passes that mask to the mask-taking constructor, which fills absent fields with "" or 0.
 * Encoding leaves out any field equal to its default unless the format asks for defaults.
 * Equality, hashing and the text form cover all three fields.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class TtsLineWordDto {
    public static final Companion Companion = new Companion();
    public final long durationMs;
    public final long offsetMs;
    public final String word;

    /**
     * Single shared serializer object. Its descriptor lists the keys in index order word=0,
     * offset_ms=1, duration_ms=2, and those indexes are what deserialize dispatches on and what
     * the mask bits stand for.
     */
    public static final class $serializer implements GeneratedSerializer<TtsLineWordDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The true flag on each element marks it optional, so input may omit any key. The
            // count 3 must equal the number of addElement calls.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TtsLineWordDto", instance, 3);
            generatedDescriptor.addElement("word", true);
            generatedDescriptor.addElement("offset_ms", true);
            generatedDescriptor.addElement("duration_ms", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // Order must follow the descriptor indexes: the string serializer for word, then the
            // long serializer for both time fields.
            return new KSerializer[]{stringSerializer, longSerializer, longSerializer};
        }

        @Override
        public TtsLineWordDto deserialize(Decoder decoder) {
            // getClass() here only forces a NullPointerException when decoder is null.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String word = null;
            boolean reading = true;
            long offsetMs = 0;
            long durationMs = 0;
            int seenMask = 0;
            // Loops until decodeElementIndex reports -1, the end of the structure, so keys may
            // arrive in any order and a repeated key overwrites the earlier value.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    word = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    offsetMs = composite.decodeLongElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    // Any index beyond 2 is rejected with UnknownFieldException rather than
                    // ignored.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    durationMs = composite.decodeLongElement(serialDescriptor, 2);
                    seenMask |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input {"word":"hi","offset_ms":120} leaves seenMask = 1|2 = 3, so the
            // constructor keeps word and offset and sets durationMs to 0.
            return new TtsLineWordDto(offsetMs, seenMask, word, durationMs);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TtsLineWordDto ttsLineWordDto) {
            encoder.getClass();
            ttsLineWordDto.getClass();
            long durationMs = ttsLineWordDto.durationMs;
            long offsetMs = ttsLineWordDto.offsetMs;
            String word = ttsLineWordDto.word;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Fields equal to their defaults ("" or 0) are skipped unless
            // shouldEncodeElementDefault says the format writes defaults. For example offsetMs 0
            // is omitted and 250 is written, which keeps encoding in step with the constructor's
            // fill-ins.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(word, "")) {
                composite.encodeStringElement(descriptor, 0, word);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || offsetMs != 0) {
                composite.encodeLongElement(descriptor, 1, offsetMs);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || durationMs != 0) {
                composite.encodeLongElement(descriptor, 2, durationMs);
            }
            composite.endStructure(descriptor);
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

    // Bit n of seenMask is set when field n was present in the input.
    public TtsLineWordDto(long offsetMs, int seenMask, String word, long durationMs) {
        // Unset bits override the passed values, so a caller must set a field's bit to keep its
        // argument. With mask 0 the result is "", 0, 0 whatever was passed.
        if ((seenMask & 1) == 0) {
            this.word = "";
        } else {
            this.word = word;
        }
        if ((seenMask & 2) == 0) {
            this.offsetMs = 0L;
        } else {
            this.offsetMs = offsetMs;
        }
        if ((seenMask & 4) == 0) {
            this.durationMs = 0L;
        } else {
            this.durationMs = durationMs;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsLineWordDto)) {
            return false;
        }
        TtsLineWordDto ttsLineWordDto = (TtsLineWordDto) obj;
        // areEqual treats two null words as equal instead of throwing.
        if (!Intrinsics.areEqual(this.word, ttsLineWordDto.word) || this.offsetMs != ttsLineWordDto.offsetMs || this.durationMs != ttsLineWordDto.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.word);
        // Fields are combined with the usual multiply-by-31 scheme. Long.hashCode folds the high
        // and low 32 bits of each time value into an int.
        result = result * 31 + Long.hashCode(this.offsetMs);
        result = result * 31 + Long.hashCode(this.durationMs);
        return result;
    }

    @Override
    public String toString() {
        return "TtsLineWordDto(word=" + this.word + ", offsetMs=" + this.offsetMs + ", durationMs=" + this.durationMs + ")";
    }
}
