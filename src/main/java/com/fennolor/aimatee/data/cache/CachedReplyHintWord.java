/*
 * Holds one term/meaning pair as an immutable value and converts it to and from a two-element
 * structure with kotlinx.serialization, where both elements are required. The Companion hands out
 * the single $serializer instance. Its serialize writes term and then meaning. Its deserialize
 * collects whichever elements the input supplies, records them in a bit mask and passes that mask
 * to the three-argument constructor, which throws when either element is absent. Equality and
 * hashing use both strings, so two entries with the same term but different meanings are distinct.
 */
package com.fennolor.aimatee.data.cache;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


/**
 * Reply hint entry: a term and its meaning.
 */
@Serializable
public final class CachedReplyHintWord {

    public static final Companion Companion = new Companion();

    public final String term;

    public final String meaning;

    public String toString() {
        return "CachedReplyHintWord(term=" + this.term + ", meaning=" + this.meaning + ")";
    }

    public int hashCode() {
        // Combines the two hashes as term * 31 + meaning. It dereferences both fields directly, so
        // it needs them non-null.
        return (this.term.hashCode() * 31) + this.meaning.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedReplyHintWord cachedReplyHintWord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.term, cachedReplyHintWord.term)) {
            return false;
        }
        return Intrinsics.areEqual(this.meaning, cachedReplyHintWord.meaning);
    }

    /**
     * Plain constructor with no checks; the caller supplies both strings.
     */
    public CachedReplyHintWord(String term, String meaning) {
        this.term = term;
        this.meaning = meaning;
    }

    /**
     * The element indices are 0 for "term" and 1 for "meaning". They must match the descriptor,
     * the switch cases in deserialize and the write order in serialize.
     */
    public static final class $serializer implements GeneratedSerializer<CachedReplyHintWord> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.cache.CachedReplyHintWord", INSTANCE, 2);
            // The false flag marks the element as not optional, so the format expects it to be
            // present in every input.
            classDescriptor.addElement("term", false);
            classDescriptor.addElement("meaning", false);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer per element, listed in descriptor index order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public CachedReplyHintWord deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Bit 1 records that term was read and bit 2 records meaning, so a complete input
            // leaves seen at 3.
            int seen = 0;
            String term = null;
            String meaning = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal, which ends the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        term = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        meaning = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // The mask goes along with the values so the checking constructor can refuse
            // incomplete input. For example, input carrying only term arrives with seen = 1.
            return new CachedReplyHintWord(term, seen, meaning);
        }

        @Override
        public void serialize(Encoder encoder, CachedReplyHintWord value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Both elements are written unconditionally and in index order, so serialized output
            // always satisfies the required-element check on the way back in.
            output.encodeStringElement(serialDescriptor, 0, value.term);
            output.encodeStringElement(serialDescriptor, 1, value.meaning);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared serializer object that callers pass to a format for encoding or
         * decoding.
         */
        public final KSerializer<CachedReplyHintWord> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** Used by the serializer; both elements are required. */
    public CachedReplyHintWord(String term, int seen, String meaning) {
        // With seen = 1 (term only), 1 & 3 = 1, which is not 3. The missing-field call then throws
        // and reports which descriptor elements were absent, and the fields are never assigned.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.term = term;
        this.meaning = meaning;
    }
}
