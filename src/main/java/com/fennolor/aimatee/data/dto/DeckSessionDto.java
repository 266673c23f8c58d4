package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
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
import unnamed.PracticeDeckSession;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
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

/**
 * All thirteen elements are optional, so an empty object decodes to a session with a null id, an
 * empty deck date, attempt 1, status open, zero counts, no score, not complete, no timestamps and
 * empty card lists.
 */
@Serializable
public final class DeckSessionDto {
    /**
     * Companion.serializer() returns the single $serializer instance, which formats use to encode
     * or decode this type.
     */
    public static final Companion Companion = new Companion();
    // Lazily created serializers for the two list properties (indices 11 and 12).
    public static final Lazy[] serializers = {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE))),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE))
    };
    public final String completedAt;
    public final List<String> cardResults;
    public final List cardScores;
    public final boolean complete;
    public final int done;
    public final int attemptNo;
    public final String deckDate;
    public final String status;
    public final int total;
    public final Double avgScore;
    public final int xp;
    public final String sessionId;
    public final String startedAt;

    // Each bit of seen marks a property present in the input; missing ones take their defaults.
    public DeckSessionDto(int seen, String sessionId, String deckDate, int attemptNo, String status, int done, int total, Double avgScore, int xp, boolean complete, String startedAt, String completedAt, List cardScores, List cardResults) {
        // Bit 1 belongs to element 0, session_id. Bits follow the descriptor's element order, not
        // the order in which the fields are declared.
        if ((seen & 1) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }
        if ((seen & 2) == 0) {
            this.deckDate = "";
        } else {
            this.deckDate = deckDate;
        }
        if ((seen & 4) == 0) {
            // Example: if the input has no attempt_no, bit 4 stays clear and attemptNo becomes 1,
            // even though deserialize passes 0 for it.
            this.attemptNo = 1;
        } else {
            this.attemptNo = attemptNo;
        }
        if ((seen & 8) == 0) {
            // A missing status becomes open. serialize skips open by default, so these two values
            // must stay in step for a round trip to hold.
            this.status = "open";
        } else {
            this.status = status;
        }
        if ((seen & 16) == 0) {
            this.done = 0;
        } else {
            this.done = done;
        }
        if ((seen & 32) == 0) {
            this.total = 0;
        } else {
            this.total = total;
        }
        if ((seen & 64) == 0) {
            this.avgScore = null;
        } else {
            this.avgScore = avgScore;
        }
        if ((seen & 128) == 0) {
            this.xp = 0;
        } else {
            this.xp = xp;
        }
        if ((seen & 256) == 0) {
            this.complete = false;
        } else {
            this.complete = complete;
        }
        if ((seen & 512) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seen & 1024) == 0) {
            this.completedAt = null;
        } else {
            this.completedAt = completedAt;
        }
        if ((seen & 2048) == 0) {
            this.cardScores = CollectionsKt.emptyList();
        } else {
            this.cardScores = cardScores;
        }
        if ((seen & 4096) == 0) {
            this.cardResults = CollectionsKt.emptyList();
        } else {
            this.cardResults = cardResults;
        }
    }

    /**
     * Builds the domain session. A null or blank id becomes null, avgScore is narrowed to an
     * Integer, card scores are copied into an immutable list, and each card result string is
     * parsed through PracticeOutcome.parse.
     */
    public final PracticeDeckSession toDomain() {
        Double d = this.avgScore;
        Integer num = null;
        String id = this.sessionId;
        if (id != null) {
            // Whitespace-only ids such as "  " count as absent, the same as null.
            if (StringsKt.isBlank(id)) {
                id = null;
            }
        } else {
            id = null;
        }
        if (d != null) {
            // The (int) cast truncates toward zero, so 87.9 becomes 87 and -0.5 becomes 0. NaN
            // becomes 0, and values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
            num = Integer.valueOf((int) d.doubleValue());
        }
        ImmutableList cardScoresSet = ExtensionsKt.toImmutableList(this.cardScores);
        Iterable<String> results = this.cardResults;
        // Presizes the list to the number of results, or to 10 if the source is not a Collection.
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
        for (String item : results) {
            // Results are parsed in their original order, so position i of the outcome list
            // corresponds to position i of cardResults.
            mapped.add(PracticeOutcome.parse(item));
        }
        // num stays null when there was no score. Both lists are handed over as immutable copies,
        // so later changes to this DTO's lists do not reach the domain object.
        return new PracticeDeckSession(id, this.deckDate, this.attemptNo, this.status, this.done, this.total, num, this.xp, this.complete, this.startedAt, this.completedAt, cardScoresSet, ExtensionsKt.toImmutableList(mapped));
    }

    /**
     * Compares all thirteen properties. Lists compare element by element, so two sessions whose
     * card lists hold the same entries are equal even when the list instances differ.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeckSessionDto)) {
            return false;
        }
        DeckSessionDto otherAsDeckSessionDto = (DeckSessionDto) other;
        return Intrinsics.areEqual(this.sessionId, otherAsDeckSessionDto.sessionId) && Intrinsics.areEqual(this.deckDate, otherAsDeckSessionDto.deckDate) && this.attemptNo == otherAsDeckSessionDto.attemptNo && Intrinsics.areEqual(this.status, otherAsDeckSessionDto.status) && this.done == otherAsDeckSessionDto.done && this.total == otherAsDeckSessionDto.total && Intrinsics.areEqual(this.avgScore, otherAsDeckSessionDto.avgScore) && this.xp == otherAsDeckSessionDto.xp && this.complete == otherAsDeckSessionDto.complete && Intrinsics.areEqual(this.startedAt, otherAsDeckSessionDto.startedAt) && Intrinsics.areEqual(this.completedAt, otherAsDeckSessionDto.completedAt) && Intrinsics.areEqual(this.cardScores, otherAsDeckSessionDto.cardScores) && Intrinsics.areEqual(this.cardResults, otherAsDeckSessionDto.cardResults);
    }

    /**
     * Folds the same thirteen properties in the same order with the usual multiply-by-31 step, so
     * objects that equals treats as equal get the same hash. A null property contributes 0.
     */
    public int hashCode() {
        int result = Objects.hashCode(this.sessionId);
        result = result * 31 + Objects.hashCode(this.deckDate);
        result = result * 31 + Integer.hashCode(this.attemptNo);
        result = result * 31 + Objects.hashCode(this.status);
        result = result * 31 + Integer.hashCode(this.done);
        result = result * 31 + Integer.hashCode(this.total);
        result = result * 31 + Objects.hashCode(this.avgScore);
        result = result * 31 + Integer.hashCode(this.xp);
        result = result * 31 + Boolean.hashCode(this.complete);
        result = result * 31 + Objects.hashCode(this.startedAt);
        result = result * 31 + Objects.hashCode(this.completedAt);
        result = result * 31 + Objects.hashCode(this.cardScores);
        result = result * 31 + Objects.hashCode(this.cardResults);
        return result;
    }

    public String toString() {
        return "DeckSessionDto(sessionId=" + this.sessionId + ", deckDate=" + this.deckDate + ", attemptNo=" + this.attemptNo + ", status=" + this.status + ", done=" + this.done + ", total=" + this.total + ", avgScore=" + this.avgScore + ", xp=" + this.xp + ", complete=" + this.complete + ", startedAt=" + this.startedAt + ", completedAt=" + this.completedAt + ", cardScores=" + this.cardScores + ", cardResults=" + this.cardResults + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A singleton that owns the element descriptor and drives both reading and writing. Element
     * indices 0 to 12 tie together the descriptor, childSerializers, the decode switch, the encode
     * steps and the mask bits.
     */
    public static final class $serializer implements GeneratedSerializer<DeckSessionDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // The descriptor is constructed with this instance and sized for exactly 13 elements.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.DeckSessionDto", serializer, 13);
            // Each name is a wire key, and its call order fixes its index. The true flag marks the
            // element optional, which is why the constructor supplies defaults instead of failing
            // on a missing key.
            generated.addElement("session_id", true);
            generated.addElement("deck_date", true);
            generated.addElement("attempt_no", true);
            generated.addElement("status", true);
            generated.addElement("done", true);
            generated.addElement("total", true);
            generated.addElement("avg_score", true);
            generated.addElement("xp", true);
            generated.addElement("complete", true);
            generated.addElement("started_at", true);
            generated.addElement("completed_at", true);
            generated.addElement("card_scores", true);
            generated.addElement("card_results", true);
            descriptor = generated;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The array order must match element indices 0 to 12, with nullable wrappers on the
         * elements that may hold null. Reading serializers[11] and [12] creates the lazy list
         * serializers on first use. In PUBLICATION mode an initializer may run more than once
         * under contention, but only one value is published.
         */
        public KSerializer[] childSerializers() {
            Lazy[] serializers = DeckSessionDto.serializers;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) serializers[11].getValue(), (KSerializer) serializers[12].getValue()};
        }

        /**
         * Loops until the decoder returns -1, setting the matching mask bit for each element read,
         * then passes everything to the mask constructor.
         */
        public DeckSessionDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] serializers = DeckSessionDto.serializers;
            // These starting values are placeholders. The constructor ignores any value whose bit
            // stays clear, so for example this 0 for attemptNo never reaches the object unless
            // attempt_no was actually read.
            String startedAt = null;
            int xp = 0;
            String status = null;
            int seen = 0;
            String sessionId = null;
            String deckDate = null;
            int attemptNo = 0;
            int done = 0;
            Double avgScore = null;
            int total = 0;
            boolean complete = false;
            String completedAt = null;
            List cardScores = null;
            List<String> cardResults = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 signals that the structure has no more elements.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        seen |= 1;
                        // An explicit null still sets bit 1, so the result matches a missing key:
                        // sessionId is null.
                        sessionId = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, sessionId);
                        break;
                    case 1:
                        deckDate = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        attemptNo = input.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        status = input.decodeStringElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        done = input.decodeIntElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        total = input.decodeIntElement(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        avgScore = (Double) input.decodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, avgScore);
                        seen |= 64;
                        break;
                    case 7:
                        xp = input.decodeIntElement(desc, 7);
                        seen |= 128;
                        break;
                    case 8:
                        complete = input.decodeBooleanElement(desc, 8);
                        seen |= 256;
                        break;
                    case 9:
                        startedAt = (String) input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, startedAt);
                        seen |= 512;
                        break;
                    case 10:
                        completedAt = (String) input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, completedAt);
                        seen |= 1024;
                        break;
                    case 11:
                        // The list read so far is passed as the previous value. Its elements may
                        // be null, as the index-11 serializer allows.
                        cardScores = (List) input.decodeSerializableElement(desc, 11, (DeserializationStrategy) serializers[11].getValue(), cardScores);
                        seen |= 2048;
                        break;
                    case 12:
                        cardResults = (List) input.decodeSerializableElement(desc, 12, (DeserializationStrategy) serializers[12].getValue(), cardResults);
                        seen |= 4096;
                        break;
                    default:
                        // Any index other than -1 and 0 to 12 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so the decoder finishes
            // consuming the input even if construction then fails.
            input.endStructure(desc);
            return new DeckSessionDto(seen, sessionId, deckDate, attemptNo, status, done, total, avgScore, xp, complete, startedAt, completedAt, cardScores, cardResults);
        }

        /**
         * Copies every property into a local first, then writes elements 0 to 12 in index order
         * between beginStructure and endStructure.
         */
        public void serialize(Encoder encoder, DeckSessionDto value) {
            List cardResults = value.cardResults;
            List cardScores = value.cardScores;
            String completedAt = value.completedAt;
            String startedAt = value.startedAt;
            boolean complete = value.complete;
            int xp = value.xp;
            Double avgScore = value.avgScore;
            int total = value.total;
            int done = value.done;
            String status = value.status;
            int attemptNo = value.attemptNo;
            String deckDate = value.deckDate;
            String sessionId = value.sessionId;
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] serializers = DeckSessionDto.serializers;
            // Properties equal to their defaults are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || sessionId != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, sessionId);
            }
            // Example: a deckDate of "" is skipped when defaults are not encoded, and reading it
            // back yields "" again from the constructor.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(deckDate, "")) {
                output.encodeStringElement(desc, 1, deckDate);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || attemptNo != 1) {
                output.encodeIntElement(desc, 2, attemptNo);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(status, "open")) {
                output.encodeStringElement(desc, 3, status);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || done != 0) {
                output.encodeIntElement(desc, 4, done);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || total != 0) {
                output.encodeIntElement(desc, 5, total);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || avgScore != null) {
                output.encodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, avgScore);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || xp != 0) {
                output.encodeIntElement(desc, 7, xp);
            }
            // Because false is the default, complete is written only when it is true, unless
            // defaults are being encoded.
            if (output.shouldEncodeElementDefault(desc, 8) || complete) {
                output.encodeBooleanElement(desc, 8, complete);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || startedAt != null) {
                output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, startedAt);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || completedAt != null) {
                output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, completedAt);
            }
            // One shared empty list serves both list checks. List equality is element-wise, so any
            // empty list instance matches it and is skipped.
            boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 11);
            List empty = CollectionsKt.emptyList();
            if (encodeDefaults || !Intrinsics.areEqual(cardScores, empty)) {
                output.encodeSerializableElement(desc, 11, (SerializationStrategy) serializers[11].getValue(), cardScores);
            }
            if (output.shouldEncodeElementDefault(desc, 12) || !Intrinsics.areEqual(cardResults, empty)) {
                output.encodeSerializableElement(desc, 12, (SerializationStrategy) serializers[12].getValue(), cardResults);
            }
            output.endStructure(desc);
        }
    }
}
