package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.er0;
import unnamed.fr0;
import unnamed.CoroutineErrors;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils2;
import unnamed.Serializable2;

@Serializable2
public final class TtsLineWordDto {
    public static final Companion Companion = new Companion();
    public final long durationMs;
    public final long offsetMs;
    public final String word;

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<TtsLineWordDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Element indexes 0..2 follow the order added here, and the same indexes are used by
            // childSerializers, the deserialize switch and the seenMask bits. Reordering these
            // lines without changing the others would put values into the wrong fields.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.TtsLineWordDto", instance, 3);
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
            // Serializers are listed by element index: word is 0, offset_ms is 1 and duration_ms
            // is 2.
            return new KSerializer[]{stringSerializer, longSerializer, longSerializer};
        }

        @Override
        public TtsLineWordDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            er0 composite = decoder.c(serialDescriptor);
            String word = null;
            boolean reading = true;
            long offsetMs = 0;
            long durationMs = 0;
            // Bit n is set when element n was read, and the constructor uses the mask to pick
            // defaults. For example, input carrying only "word" gives mask 1, so offsetMs and
            // durationMs become 0.
            int seenMask = 0;
            while (reading) {
                int index = composite.w(serialDescriptor);
                // An index of -1 ends the object. Fields never seen keep their local initial
                // values, which the constructor then replaces.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    word = composite.t(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    offsetMs = composite.h(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    // Any index other than 0..2 is rejected by throwing. The return is never
                    // reached.
                    if (index != 2) {
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                    }
                    durationMs = composite.h(serialDescriptor, 2);
                    seenMask |= 4;
                }
            }
            composite.b(serialDescriptor);
            // The constructor's parameter order (offsetMs, seenMask, word, durationMs) differs
            // from the element order. Keep the arguments matched by name.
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
            fr0 composite = encoder.c(descriptor);
            // Fields equal to their defaults ("" or 0) are written only when
            // composite.D(descriptor) is true. Omitted fields are restored to the same defaults on
            // read, so the value survives a round trip.
            if (composite.D(descriptor) || !Equality.areEqual(word, "")) {
                composite.r(descriptor, 0, word);
            }
            if (composite.D(descriptor) || offsetMs != 0) {
                composite.C(descriptor, 1, offsetMs);
            }
            if (composite.D(descriptor) || durationMs != 0) {
                composite.C(descriptor, 2, durationMs);
            }
            composite.b(descriptor);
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
        if (!Equality.areEqual(this.word, ttsLineWordDto.word) || this.offsetMs != ttsLineWordDto.offsetMs || this.durationMs != ttsLineWordDto.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses all three fields that equals compares, so equal words produce equal hashes.
        return Long.hashCode(this.durationMs) + HashUtils2.hashLong(this.word.hashCode() * 31, 31, this.offsetMs);
    }

    @Override
    public String toString() {
        return "TtsLineWordDto(word=" + this.word + ", offsetMs=" + this.offsetMs + ", durationMs=" + this.durationMs + ")";
    }
}
