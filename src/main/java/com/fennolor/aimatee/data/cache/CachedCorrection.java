/*
 * Holds one correction to a span of text: its replacement text, a category and an explanation. It
 * also defines how kotlinx.serialization reads and writes the correction as five required
 * elements. The nested $serializer singleton owns one descriptor, and its element order fixes the
 * indices that serialize and deserialize both use. The descriptor, childSerializers, the decode
 * branches and the encode calls must therefore stay in the same order. Decoding gathers values and
 * a bit mask of the elements it saw, then hands both to the mask constructor, which rejects the
 * result unless all five bits are set.
 */
package com.fennolor.aimatee.data.cache;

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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class CachedCorrection {
    /**
     * Shared entry point whose serializer() returns the one $serializer instance.
     */
    public static final Companion Companion = new Companion();
    public final String category;
    public final String explanation;
    public final String fixedText;
    /**
     * spanFirst and spanLast are stored as given; neither constructor checks their order or range.
     */
    public final int spanFirst;
    public final int spanLast;

    public static final class $serializer implements GeneratedSerializer<CachedCorrection> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer cachedCorrectionSerializer = new $serializer();
            INSTANCE = cachedCorrectionSerializer;
            // The count of 5 passed here must match the number of addElement calls below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.cache.CachedCorrection", cachedCorrectionSerializer, 5);
            // Call order sets the serial names' indices 0 to 4, and the false flag marks each
            // element as non-optional, which matches the mask 31 that the constructor demands.
            generatedDescriptor.addElement("spanFirst", false);
            generatedDescriptor.addElement("spanLast", false);
            generatedDescriptor.addElement("fixedText", false);
            generatedDescriptor.addElement("category", false);
            generatedDescriptor.addElement("explanation", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element, in descriptor order: two ints, then three strings, none
            // of them nullable.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final CachedCorrection deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // bit n is set once element n has been read
            int seenMask = 0;
            int spanFirst = 0;
            int spanLast = 0;
            String fixedText = null;
            String category = null;
            String explanation = null;
            // Loops until the decoder reports -1, meaning no more elements. Elements may arrive in
            // any order, and a repeated element overwrites the earlier value.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        spanFirst = composite.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        spanLast = composite.decodeIntElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        fixedText = composite.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                    } else if (index == 3) {
                        category = composite.decodeStringElement(serialDescriptor, 3);
                        seenMask |= 8;
                    } else {
                        if (index != 4) {
                            // Any index outside 0 to 4 fails the whole decode instead of being
                            // skipped.
                            throw new UnknownFieldException(index);
                        }
                        explanation = composite.decodeStringElement(serialDescriptor, 4);
                        seenMask |= 16;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(serialDescriptor);
            // Passes the mask on so the constructor can reject incomplete input; for example, a
            // payload without explanation leaves mask 15, not 31.
            return new CachedCorrection(seenMask, spanFirst, spanLast, fixedText, category, explanation);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, CachedCorrection cachedCorrection) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Writes all five elements in index order with no default check, so every encoded
            // correction carries every field.
            composite.encodeIntElement(serialDescriptor, 0, cachedCorrection.spanFirst);
            composite.encodeIntElement(serialDescriptor, 1, cachedCorrection.spanLast);
            composite.encodeStringElement(serialDescriptor, 2, cachedCorrection.fixedText);
            composite.encodeStringElement(serialDescriptor, 3, cachedCorrection.category);
            composite.encodeStringElement(serialDescriptor, 4, cachedCorrection.explanation);
            composite.endStructure(serialDescriptor);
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

    /**
     * Direct constructor for callers; it applies no checks and stores each argument as passed.
     */
    public CachedCorrection(int spanFirst, int spanLast, String fixedText, String category, String explanation) {
        this.spanFirst = spanFirst;
        this.spanLast = spanLast;
        this.fixedText = fixedText;
        this.category = category;
        this.explanation = explanation;
    }

    // Used by the serializer; all five elements are required.
    public CachedCorrection(int seenMask, int spanFirst, int spanLast, String fixedText, String category, String explanation) {
        // All five low bits must be set, since 31 is binary 11111 with one bit per element. With
        // only spanFirst and spanLast read, the mask is 3, and 3 & 31 is 3, so the call below
        // reports the missing elements.
        if (31 != (seenMask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return; this line only lets Java see that the
            // branch ends, so the final fields count as definitely assigned.
            throw null;
        }
        this.spanFirst = spanFirst;
        this.spanLast = spanLast;
        this.fixedText = fixedText;
        this.category = category;
        this.explanation = explanation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedCorrection)) {
            return false;
        }
        CachedCorrection cachedCorrection = (CachedCorrection) obj;
        // Ints compare by value; strings compare through Intrinsics.areEqual, which treats two
        // nulls as equal.
        return this.spanFirst == cachedCorrection.spanFirst && this.spanLast == cachedCorrection.spanLast && Intrinsics.areEqual(this.fixedText, cachedCorrection.fixedText) && Intrinsics.areEqual(this.category, cachedCorrection.category) && Intrinsics.areEqual(this.explanation, cachedCorrection.explanation);
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields as equals, in the same order, so equal objects hash equally.
        // With spanFirst 2 and spanLast 5, the running value is 2 * 31 + 5 = 67 before the strings
        // are mixed in, and a null string adds 0.
        int result = Integer.hashCode(this.spanFirst);
        result = result * 31 + Integer.hashCode(this.spanLast);
        result = result * 31 + Objects.hashCode(this.fixedText);
        result = result * 31 + Objects.hashCode(this.category);
        result = result * 31 + Objects.hashCode(this.explanation);
        return result;
    }

    @Override
    public final String toString() {
        return "CachedCorrection(spanFirst=" + this.spanFirst + ", spanLast=" + this.spanLast + ", fixedText=" + this.fixedText + ", category=" + this.category + ", explanation=" + this.explanation + ")";
    }
}
