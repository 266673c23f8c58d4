/*
 * Holds a practice deck summary as it is read from or written to a kotlinx.serialization format,
 * and converts it into the domain PracticeDeckSummary. The nested $serializer decodes the nine
 * properties by element index. For each property it finds, it sets one bit in a mask and then
 * passes that mask to the masked constructor, which fills in defaults for any property that was
 * absent. Serializing writes a property only when the encoder asks for defaults or the value
 * differs from that same default. The defaults are "", 0, null, false, an empty list, and 1 for
 * attempt count. The two list serializers sit in the shared lazy serializers array at their
 * element positions.
 */
package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PracticeOutcome;
import unnamed.PracticeDeckSummary;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class PracticeDeckSummaryDto {
    public static final Companion Companion;
    /**
     * Lazy list serializers indexed by descriptor element position. Only slots 6 (card_results)
     * and 8 (attempts) are filled; every other slot is null and is never read.
     */
    public static final Lazy[] serializers;
    public final int attemptCount;
    public final List attempts;
    public final boolean complete;
    public final List cardResults;
    public final String deckDate;
    public final int done;
    /**
     * Null both when avg_score is missing and when it is sent as an explicit null, because the
     * decoder reads it through a nullable serializer.
     */
    public final Double avgScore;
    public final int total;
    public final int xp;

    // Each bit of seen marks a property that was present when decoding; absent ones take their defaults.
    public PracticeDeckSummaryDto(int seen, String deckDate, int total, int done, Double avgScore, int xp, boolean complete, List cardResults, int attemptCount, List attempts) {
        this.deckDate = (seen & 1) == 0 ? "" : deckDate;
        if ((seen & 2) == 0) {
            this.total = 0;
        } else {
            this.total = total;
        }
        if ((seen & 4) == 0) {
            this.done = 0;
        } else {
            this.done = done;
        }
        if ((seen & 8) == 0) {
            this.avgScore = null;
        } else {
            this.avgScore = avgScore;
        }
        if ((seen & 16) == 0) {
            this.xp = 0;
        } else {
            this.xp = xp;
        }
        if ((seen & 32) == 0) {
            this.complete = false;
        } else {
            this.complete = complete;
        }
        this.cardResults = (seen & 64) == 0 ? CollectionsKt.emptyList() : cardResults;
        // Unlike the other ints, attemptCount defaults to 1. serialize omits it exactly when it
        // equals 1, so changing this default means changing that check too.
        this.attemptCount = (seen & 128) == 0 ? 1 : attemptCount;
        this.attempts = (seen & 256) == 0 ? CollectionsKt.emptyList() : attempts;
    }

    /**
     * Builds the domain object by copying the scalar fields, truncating the average, and mapping
     * both lists element by element, in order, into new immutable lists. An empty list on this
     * object gives an empty immutable list.
     */
    public final PracticeDeckSummary toDomain() {
        Double avg = this.avgScore;
        // The int cast truncates toward zero, so 87.9 becomes 87 and -0.5 becomes 0. NaN becomes
        // 0, and values outside the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE. A
        // null average stays null.
        Integer avgInt = avg != null ? Integer.valueOf((int) avg.doubleValue()) : null;
        Iterable iterableCardResults = this.cardResults;
        // Presizes the destination to the source size when the source is a Collection, and to 10
        // otherwise.
        ArrayList cardResultsDest = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableCardResults, 10));
        Iterator iter = iterableCardResults.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            cardResultsDest.add(PracticeOutcome.parse((String) obj));
        }
        ImmutableList cardResultsDomain = ExtensionsKt.toImmutableList(cardResultsDest);
        Iterable iterableAttempts = this.attempts;
        ArrayList attemptsDest = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableAttempts, 10));
        Iterator iterAtt = iterableAttempts.iterator();
        while (iterAtt.hasNext()) {
            Object obj = iterAtt.next();
            attemptsDest.add(((DeckSessionDto) obj).toDomain());
        }
        ImmutableList attemptsDomain = ExtensionsKt.toImmutableList(attemptsDest);
        // Argument order must follow the PracticeDeckSummary constructor: date, total, done,
        // average, xp, complete, card results, attempt count, attempts.
        return new PracticeDeckSummary(this.deckDate, this.total, this.done, avgInt, this.xp, this.complete, cardResultsDomain, this.attemptCount, attemptsDomain);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeDeckSummaryDto)) {
            return false;
        }
        PracticeDeckSummaryDto other = (PracticeDeckSummaryDto) obj;
        // Value equality over all nine properties. Lists are compared with their own equals, so
        // they must hold the same elements in the same order.
        return Intrinsics.areEqual(this.deckDate, other.deckDate) && this.total == other.total && this.done == other.done && Intrinsics.areEqual(this.avgScore, other.avgScore) && this.xp == other.xp && this.complete == other.complete && Intrinsics.areEqual(this.cardResults, other.cardResults) && this.attemptCount == other.attemptCount && Intrinsics.areEqual(this.attempts, other.attempts);
    }

    @Override
    public final int hashCode() {
        // Mixes the same nine properties with the usual multiply-by-31 scheme, so objects that are
        // equal under equals get equal hashes.
        int result = Objects.hashCode(this.deckDate);
        result = result * 31 + Integer.hashCode(this.total);
        result = result * 31 + Integer.hashCode(this.done);
        result = result * 31 + Objects.hashCode(this.avgScore);
        result = result * 31 + Integer.hashCode(this.xp);
        result = result * 31 + Boolean.hashCode(this.complete);
        result = result * 31 + Objects.hashCode(this.cardResults);
        result = result * 31 + Integer.hashCode(this.attemptCount);
        result = result * 31 + Objects.hashCode(this.attempts);
        return result;
    }

    @Override
    public final String toString() {
        return "PracticeDeckSummaryDto(deckDate=" + this.deckDate + ", total=" + this.total + ", done=" + this.done + ", avgScore=" + this.avgScore + ", xp=" + this.xp + ", complete=" + this.complete + ", cardResults=" + this.cardResults + ", attemptCount=" + this.attemptCount + ", attempts=" + this.attempts + ")";
    }

    /**
     * Encodes and decodes this class through the descriptor below. INSTANCE is the only instance,
     * and Companion.serializer returns it.
     */
    public static final class $serializer implements GeneratedSerializer<PracticeDeckSummaryDto> {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The order of the addElement calls fixes the element indexes. Those indexes are
            // shared by the decode switch, the mask bits (bit = 1 << index), the serializers array
            // and serialize, so reordering must update all of them. Every element is marked
            // optional, so a missing key never raises a missing-field error.
            final PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeDeckSummaryDto", serializer, 9);
            descriptor2.addElement("deck_date", true);
            descriptor2.addElement("total", true);
            descriptor2.addElement("done", true);
            descriptor2.addElement("avg_score", true);
            descriptor2.addElement("xp", true);
            descriptor2.addElement("complete", true);
            descriptor2.addElement("card_results", true);
            descriptor2.addElement("attempt_count", true);
            descriptor2.addElement("attempts", true);
            descriptor = descriptor2;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Child serializers in element order. avg_score uses the nullable form of the double
            // serializer, and the two lists come from the lazy slots 6 and 8.
            Lazy[] kSerializerElementArr = PracticeDeckSummaryDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, intSerializer, intSerializer, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), intSerializer, BooleanSerializer.INSTANCE, (KSerializer) kSerializerElementArr[6].getValue(), intSerializer, (KSerializer) kSerializerElementArr[8].getValue()};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final PracticeDeckSummaryDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder dec = decoder.beginStructure(serialDescriptor);
            Lazy[] kSerializerElementArr = PracticeDeckSummaryDto.serializers;
            boolean decoding = true;
            List attempts = null;
            String deckDate = null;
            Double avgScore = null;
            List cardResults = null;
            int bitMask = 0;
            int total = 0;
            int done = 0;
            int xp = 0;
            boolean decodedComplete = false;
            int attemptCount = 0;
            // Reads elements in whatever order the input gives them until decodeElementIndex
            // returns -1 (done). Any index outside 0 to 8 throws UnknownFieldException.
            while (decoding) {
                int elemIdx = dec.decodeElementIndex(serialDescriptor);
                switch (elemIdx) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        deckDate = dec.decodeStringElement(serialDescriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        total = dec.decodeIntElement(serialDescriptor, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        done = dec.decodeIntElement(serialDescriptor, 2);
                        bitMask |= 4;
                        break;
                    case 3:
                        // The current value is passed as the previous value, so if a key repeats,
                        // the later occurrence is what ends up in the variable.
                        avgScore = (Double) dec.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, avgScore);
                        bitMask |= 8;
                        break;
                    case 4:
                        xp = dec.decodeIntElement(serialDescriptor, 4);
                        bitMask |= 16;
                        break;
                    case 5:
                        decodedComplete = dec.decodeBooleanElement(serialDescriptor, 5);
                        bitMask |= 32;
                        break;
                    case 6:
                        cardResults = (List) dec.decodeSerializableElement(serialDescriptor, 6, (DeserializationStrategy) kSerializerElementArr[6].getValue(), cardResults);
                        bitMask |= 64;
                        break;
                    case 7:
                        attemptCount = dec.decodeIntElement(serialDescriptor, 7);
                        bitMask |= 128;
                        break;
                    case 8:
                        attempts = (List) dec.decodeSerializableElement(serialDescriptor, 8, (DeserializationStrategy) kSerializerElementArr[8].getValue(), attempts);
                        bitMask |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(elemIdx);
                }
            }
            dec.endStructure(serialDescriptor);
            // Example: input holding only deck_date and xp gives mask 1 | 16 = 17. The constructor
            // keeps those two values and defaults the rest, including attemptCount, which becomes
            // 1 even though the local here is 0.
            return new PracticeDeckSummaryDto(bitMask, deckDate, total, done, avgScore, xp, decodedComplete, cardResults, attemptCount, attempts);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, PracticeDeckSummaryDto value) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder enc = encoder.beginStructure(serialDescriptor);
            Lazy[] kSerializerElementArr = PracticeDeckSummaryDto.serializers;
            // A property equal to its default is skipped unless the encoder asks for defaults. For
            // example, total = 0 is left out, but total = 3 is written.
            if (enc.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.deckDate, "")) {
                enc.encodeStringElement(serialDescriptor, 0, value.deckDate);
            }
            if (enc.shouldEncodeElementDefault(serialDescriptor, 1) || value.total != 0) {
                enc.encodeIntElement(serialDescriptor, 1, value.total);
            }
            if (enc.shouldEncodeElementDefault(serialDescriptor, 2) || value.done != 0) {
                enc.encodeIntElement(serialDescriptor, 2, value.done);
            }
            // A null average is written as an explicit null only when the encoder asks for
            // defaults. Otherwise the key is omitted, and decoding the omitted key yields null
            // again.
            if (enc.shouldEncodeElementDefault(serialDescriptor, 3) || value.avgScore != null) {
                enc.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, value.avgScore);
            }
            if (enc.shouldEncodeElementDefault(serialDescriptor, 4) || value.xp != 0) {
                enc.encodeIntElement(serialDescriptor, 4, value.xp);
            }
            if (enc.shouldEncodeElementDefault(serialDescriptor, 5) || value.complete) {
                enc.encodeBooleanElement(serialDescriptor, 5, value.complete);
            }
            // Compared with equals against an empty list, so any empty list counts as the default
            // and is skipped.
            if (enc.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.cardResults, CollectionsKt.emptyList())) {
                enc.encodeSerializableElement(serialDescriptor, 6, (SerializationStrategy) kSerializerElementArr[6].getValue(), value.cardResults);
            }
            // Skipped only when it equals 1, which mirrors the constructor default. A value of 0
            // is therefore written.
            if (enc.shouldEncodeElementDefault(serialDescriptor, 7) || value.attemptCount != 1) {
                enc.encodeIntElement(serialDescriptor, 7, value.attemptCount);
            }
            if (enc.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(value.attempts, CollectionsKt.emptyList())) {
                enc.encodeSerializableElement(serialDescriptor, 8, (SerializationStrategy) kSerializerElementArr[8].getValue(), value.attempts);
            }
            // Closes the structure opened by beginStructure. Without it, the encoder would leave
            // the object unfinished.
            enc.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        Companion = new Companion();
        // PUBLICATION mode lets the factory run more than once under concurrent first access, but
        // only one resulting serializer is published and used.
        Function0 lazyValueFactory = () -> new ArrayListSerializer(StringSerializer.INSTANCE);
        LazyThreadSafetyMode category = LazyThreadSafetyMode.PUBLICATION;
        Lazy kSerializerElement = LazyKt.lazy(category, lazyValueFactory);
        Lazy kSerializerElement8 = LazyKt.lazy(category, () -> new ArrayListSerializer(DeckSessionDto.$serializer.INSTANCE));
        // Slot positions must match element indexes 6 and 8. Those two slots are the ones
        // childSerializers, deserialize and serialize read.
        serializers = new Lazy[]{null, null, null, null, null, null, kSerializerElement, null, kSerializerElement8};
    }
}
