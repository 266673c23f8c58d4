/*
 * Holds one looked-up phrase entry (the phrase, an optional short gloss, a kind, a count and a
 * list of per-agent counts) and converts it to and from kotlinx.serialization formats. The nested
 * $serializer describes five elements under the keys phrase, short_gloss, kind, count and agents.
 * It reads them in any order into locals, setting one bit per element in a seen mask, then hands
 * that mask to the mask-taking constructor. That constructor rejects input missing a required key
 * and fills defaults for the two optional ones. Serialization always writes the required elements
 * and leaves out the optional ones while they hold their defaults, unless the format asks for
 * defaults.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class LookedUpPhraseDto {
    /**
     * Static entry point through which callers obtain the single serializer instance.
     */
    public static final Companion Companion = new Companion();

    public final String phrase;

    public final String shortGloss;

    public final String kind;

    public final int count;

    /**
     * Holds LookedUpPhraseAgentCountDto entries once decoded, and becomes an empty list, never
     * null, when the agents key is absent from the input.
     */
    public final List agents;
    // Lazily created serializer for the "agents" list; the other fields use fixed serializers.
    public static final Lazy[] $childSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(LookedUpPhraseAgentCountDto.$serializer.INSTANCE))};

    /** Deserialization constructor; seen1 flags which fields were present in the input. */
    public LookedUpPhraseDto(int seen1, int count, String phrase, String shortGloss, String kind, List agents) {
        // Bits 1, 4 and 8 (phrase, kind, count) add up to 13, so all three must be present. For
        // example, a mask of 5 (phrase and kind only) gives 5 & 13 = 5, which is not 13, so
        // decoding throws. Bits 2 and 16 belong to the optional short_gloss and agents.
        if (13 != (seen1 & 13)) {
            // The helper names the missing required keys and throws MissingFieldException; the
            // throw null after it only ends the branch, so the final fields need no assignment on
            // this path.
            PluginExceptionsKt.throwMissingFieldException(seen1, 13, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phrase = phrase;
        // An absent short_gloss becomes null, which is the same value that serialize normally
        // leaves out.
        if ((seen1 & 2) == 0) {
            this.shortGloss = null;
        } else {
            this.shortGloss = shortGloss;
        }
        this.kind = kind;
        this.count = count;
        // An absent agents key becomes an empty list, so code reading the field can iterate it
        // without a null check.
        if ((seen1 & 16) == 0) {
            this.agents = CollectionsKt.emptyList();
        } else {
            this.agents = agents;
        }
    }

    /**
     * Converts between LookedUpPhraseDto and the element stream; descriptor indices 0 to 4 map to
     * mask bits 1, 2, 4, 8 and 16.
     */
    public static final class $serializer implements GeneratedSerializer<LookedUpPhraseDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The order of addElement calls fixes the indices that decode and encode use; the true
            // flags mark short_gloss and agents as optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.LookedUpPhraseDto", INSTANCE, 5);
            generatedDescriptor.addElement("phrase", false);
            generatedDescriptor.addElement("short_gloss", true);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("count", false);
            generatedDescriptor.addElement("agents", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = LookedUpPhraseDto.$childSerializers;
            // Must follow descriptor order: short_gloss gets a nullable string serializer, and
            // agents reuses the lazily built list serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) serializers[4].getValue()};
        }

        @Override
        public final LookedUpPhraseDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = LookedUpPhraseDto.$childSerializers;
            // Locals start at null or 0. A required element that never arrives is caught by the
            // constructor's mask check, not by this loop.
            boolean reading = true;
            int seen = 0;
            int count = 0;
            String phrase = null;
            String shortGloss = null;
            String kind = null;
            List agents = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's signal that no elements remain
                // (CompositeDecoder.DECODE_DONE).
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    phrase = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // Passes the value read so far as the previous value for this element.
                    shortGloss = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, shortGloss);
                    seen |= 2;
                } else if (index == 2) {
                    kind = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    count = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                    seen |= 8;
                } else {
                    // Any index outside 0 to 4 fails decoding with UnknownFieldException.
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    agents = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (DeserializationStrategy) serializers[4].getValue(), agents);
                    seen |= 16;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The collected mask goes to the constructor, which validates the required fields and
            // applies the defaults.
            return new LookedUpPhraseDto(seen, count, phrase, shortGloss, kind, agents);
        }

        @Override
        public final void serialize(Encoder encoder, LookedUpPhraseDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = LookedUpPhraseDto.$childSerializers;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.phrase);
            // short_gloss is written only when it is non-null or when the format asks for default
            // values, so a null gloss is normally omitted.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.shortGloss != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.shortGloss);
            }
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.kind);
            compositeEncoder.encodeIntElement(serialDescriptor, 3, value.count);
            // agents is skipped when it equals an empty list. For example, an entry with agents =
            // [] is written without the key and decodes back to an empty list, so equals still
            // holds after a round trip.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.agents, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 4, (SerializationStrategy) serializers[4].getValue(), value.agents);
            }
            compositeEncoder.endStructure(serialDescriptor);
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

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LookedUpPhraseDto)) {
            return false;
        }
        LookedUpPhraseDto lookedUpPhraseDto = (LookedUpPhraseDto) other;
        // Compares all five fields, using null-aware equality for the references and list equality
        // for agents.
        return Intrinsics.areEqual(this.phrase, lookedUpPhraseDto.phrase) && Intrinsics.areEqual(this.shortGloss, lookedUpPhraseDto.shortGloss) && Intrinsics.areEqual(this.kind, lookedUpPhraseDto.kind) && this.count == lookedUpPhraseDto.count && Intrinsics.areEqual(this.agents, lookedUpPhraseDto.agents);
    }

    @Override
    public final int hashCode() {
        // Folds the five field hashes with multiplier 31 in declaration order; Objects.hashCode
        // maps null to 0.
        int result = Objects.hashCode(this.phrase);
        result = result * 31 + Objects.hashCode(this.shortGloss);
        result = result * 31 + Objects.hashCode(this.kind);
        result = result * 31 + Integer.hashCode(this.count);
        result = result * 31 + Objects.hashCode(this.agents);
        return result;
    }

    @Override
    public final String toString() {
        return "LookedUpPhraseDto(phrase=" + this.phrase + ", shortGloss=" + this.shortGloss + ", kind=" + this.kind + ", count=" + this.count + ", agents=" + this.agents + ")";
    }
}
