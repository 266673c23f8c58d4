/*
 * Defines the cached practice-hub state (today's deck, deck summaries with their limit, stats and
 * the stats date) and its JSON-style encoding through kotlinx.serialization. The $serializer
 * writes an element only when it differs from its default, unless the encoder asks for defaults.
 * When reading, it collects the elements it finds into local variables and a bit mask. It then
 * passes both to the mask-taking constructor, which fills absent elements with version 1, a limit
 * of 0, or null. A file written with the default version therefore omits the version, and reading
 * it back still yields version 1. copy$default builds a modified copy under the same kind of bit
 * mask.
 */
package com.fennolor.aimatee.data.cache;

import com.fennolor.aimatee.data.dto.PracticeDeckDto;
import com.fennolor.aimatee.data.dto.PracticeDeckSummaryDto;
import com.fennolor.aimatee.data.dto.PracticeStatsDto;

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
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * On-disk shape for the practice-hub cold-start snapshot. All fields
 * are optional.
 *
 * `version` defaults to 1; the reader ignores files with any other version.
 */
@Serializable
public final class PracticeHubSnapshotFile {

    public static final Companion Companion = new Companion();
    /**
     * Only index 2, the list of deck summaries, needs a composed serializer, so it is built lazily
     * once and shared between reading and writing. The other slots stay null. PUBLICATION mode
     * lets several threads compute it concurrently, and the first value published is the one kept.
     */
    public static final Lazy[] $childSerializers = {
            null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(PracticeDeckSummaryDto.$serializer.INSTANCE)),
            null, null, null
    };

    /**
     * Set to 1 when the element is absent from the input, and written out only when it is not 1 or
     * when the encoder asks for defaults.
     */
    public final int version;

    public final PracticeDeckDto todayDeck;

    /**
     * Elements are PracticeDeckSummaryDto, as the lazy list serializer shows. It is null when the
     * input has no deck_summaries element.
     */
    public final List deckSummaries;
    /**
     * Defaults to 0 when absent, and a value of 0 is omitted on write.
     */
    public final int deckSummariesLimit;

    public final PracticeStatsDto stats;

    /**
     * Plain string, null when absent. It is written only when non-null.
     */
    public final String statsLocalDate;

    /**
     * Stores the arguments as given, with no defaults or checks. The serializer uses the
     * mask-taking constructor instead.
     */
    public PracticeHubSnapshotFile(int version, PracticeDeckDto todayDeck, List deckSummaries, int deckSummariesLimit, PracticeStatsDto stats, String statsLocalDate) {
        this.version = version;
        this.todayDeck = todayDeck;
        this.deckSummaries = deckSummaries;
        this.deckSummariesLimit = deckSummariesLimit;
        this.stats = stats;
        this.statsLocalDate = statsLocalDate;
    }

    /**
     * Copies the file; fields whose bit is set in the mask keep this file's value.
     * The version is always kept.
     */
    public static PracticeHubSnapshotFile copy$default(PracticeHubSnapshotFile practiceHubSnapshotFile, PracticeDeckDto practiceDeckDto, List list, int limit, PracticeStatsDto practiceStatsDto, String localDate, int mask) {
        // Mask bits are 2 for todayDeck, 4 for deckSummaries, 8 for the limit, 16 for stats and 32
        // for the date, and bit 1 is not consulted. For example, a mask of 58 (2+8+16+32) keeps
        // everything except deckSummaries, which takes the passed list.
        int version = practiceHubSnapshotFile.version;
        if ((mask & 2) != 0) {
            practiceDeckDto = practiceHubSnapshotFile.todayDeck;
        }
        if ((mask & 4) != 0) {
            list = practiceHubSnapshotFile.deckSummaries;
        }
        if ((mask & 8) != 0) {
            limit = practiceHubSnapshotFile.deckSummariesLimit;
        }
        if ((mask & 16) != 0) {
            practiceStatsDto = practiceHubSnapshotFile.stats;
        }
        if ((mask & 32) != 0) {
            localDate = practiceHubSnapshotFile.statsLocalDate;
        }
        return new PracticeHubSnapshotFile(version, practiceDeckDto, list, limit, practiceStatsDto, localDate);
    }

    public String toString() {
        return "PracticeHubSnapshotFile(version=" + this.version + ", todayDeck=" + this.todayDeck + ", deckSummaries=" + this.deckSummaries + ", deckSummariesLimit=" + this.deckSummariesLimit + ", stats=" + this.stats + ", statsLocalDate=" + this.statsLocalDate + ")";
    }

    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31. Objects.hashCode maps a
        // null field to 0, so snapshots with absent parts still hash.
        int result = Integer.hashCode(this.version);
        result = result * 31 + Objects.hashCode(this.todayDeck);
        result = result * 31 + Objects.hashCode(this.deckSummaries);
        result = result * 31 + Integer.hashCode(this.deckSummariesLimit);
        result = result * 31 + Objects.hashCode(this.stats);
        result = result * 31 + Objects.hashCode(this.statsLocalDate);
        return result;
    }

    public boolean equals(Object obj) {
        // Compares fields in declaration order and stops at the first difference.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeHubSnapshotFile)) {
            return false;
        }
        PracticeHubSnapshotFile reverted = (PracticeHubSnapshotFile) obj;
        if (this.version != reverted.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.todayDeck, reverted.todayDeck)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deckSummaries, reverted.deckSummaries)) {
            return false;
        }
        if (this.deckSummariesLimit != reverted.deckSummariesLimit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stats, reverted.stats)) {
            return false;
        }
        return Intrinsics.areEqual(this.stats, reverted.stats) ? Intrinsics.areEqual(this.statsLocalDate, reverted.statsLocalDate) : false;
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<PracticeHubSnapshotFile> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Element indices 0 to 5 follow field declaration order. The descriptor, childSerializers, the
     * switch in deserialize and the writes in serialize all depend on that order.
     */
    public static final class $serializer implements GeneratedSerializer<PracticeHubSnapshotFile> {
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
            // Serial names are snake_case while the fields are camelCase. The true flag marks
            // every element optional, so an empty object decodes to a snapshot made entirely of
            // defaults.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.cache.PracticeHubSnapshotFile", INSTANCE, 6);
            classDescriptor.addElement("version", true);
            classDescriptor.addElement("today_deck", true);
            classDescriptor.addElement("deck_summaries", true);
            classDescriptor.addElement("deck_summaries_limit", true);
            classDescriptor.addElement("stats", true);
            classDescriptor.addElement("stats_local_date", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The four reference-typed elements are wrapped as nullable so that an explicit null
            // in the input is accepted. The two int elements use the plain int serializer.
            Lazy[] childSerializers = PracticeHubSnapshotFile.$childSerializers;
            KSerializer todayDeckSerializer = BuiltinSerializersKt.getNullable(PracticeDeckDto.$serializer.INSTANCE);
            KSerializer deckSummariesSerializer = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[2].getValue());
            KSerializer statsSerializer = BuiltinSerializersKt.getNullable(PracticeStatsDto.$serializer.INSTANCE);
            KSerializer statsLocalDateSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer[] serializers = new KSerializer[6];
            serializers[0] = IntSerializer.INSTANCE;
            serializers[1] = todayDeckSerializer;
            serializers[2] = deckSummariesSerializer;
            serializers[3] = IntSerializer.INSTANCE;
            serializers[4] = statsSerializer;
            serializers[5] = statsLocalDateSerializer;
            return serializers;
        }

        @Override
        public PracticeHubSnapshotFile deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] childSerializers = PracticeHubSnapshotFile.$childSerializers;
            PracticeDeckDto todayDeck = null;
            List deckSummaries = null;
            PracticeStatsDto stats = null;
            String statsLocalDate = null;
            // These locals start as placeholders. The mask-taking constructor replaces any element
            // whose bit stays clear with its real default, so version ends up 1 rather than 0.
            int version = 0;
            int deckSummariesLimit = 0;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        version = input.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The value read so far for this element is handed back to the decoder as
                        // the previous value.
                        todayDeck = (PracticeDeckDto) input.decodeNullableSerializableElement(serialDescriptor, 1, PracticeDeckDto.$serializer.INSTANCE, todayDeck);
                        seen |= 2;
                        break;
                    case 2:
                        deckSummaries = (List) input.decodeNullableSerializableElement(serialDescriptor, 2, (DeserializationStrategy) childSerializers[2].getValue(), deckSummaries);
                        seen |= 4;
                        break;
                    case 3:
                        deckSummariesLimit = input.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        stats = (PracticeStatsDto) input.decodeNullableSerializableElement(serialDescriptor, 4, PracticeStatsDto.$serializer.INSTANCE, stats);
                        seen |= 16;
                        break;
                    case 5:
                        statsLocalDate = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, statsLocalDate);
                        seen |= 32;
                        break;
                    // An index outside 0 to 5 aborts decoding.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // seen goes first so that the constructor can tell absent elements from elements that
            // were present. For example, input holding only "stats" gives seen = 16.
            return new PracticeHubSnapshotFile(seen, version, todayDeck, deckSummaries, deckSummariesLimit, stats, statsLocalDate);
        }

        @Override
        public void serialize(Encoder encoder, PracticeHubSnapshotFile value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] childSerializers = PracticeHubSnapshotFile.$childSerializers;
            // Each guard writes the element either when the encoder requests defaults or when the
            // value differs from its default (1 here, 0 for the limit, null for the rest). With
            // default settings a fresh snapshot with version 1 and nothing else encodes as an
            // empty object.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.version != 1) {
                output.encodeIntElement(serialDescriptor, 0, value.version);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.todayDeck != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, PracticeDeckDto.$serializer.INSTANCE, value.todayDeck);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.deckSummaries != null) {
                // The list goes through the same lazily built serializer that deserialize uses for
                // index 2.
                output.encodeNullableSerializableElement(serialDescriptor, 2, (SerializationStrategy) childSerializers[2].getValue(), value.deckSummaries);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.deckSummariesLimit != 0) {
                output.encodeIntElement(serialDescriptor, 3, value.deckSummariesLimit);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.stats != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, PracticeStatsDto.$serializer.INSTANCE, value.stats);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.statsLocalDate != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.statsLocalDate);
            }
            output.endStructure(serialDescriptor);
        }
    }

    /** Used by the serializer; elements missing from the seen mask take their defaults. */
    public PracticeHubSnapshotFile(int seen, int version, PracticeDeckDto todayDeck, List deckSummaries, int deckSummariesLimit, PracticeStatsDto stats, String statsLocalDate) {
        // Bit 1 clear means the version element was missing, so it becomes 1 and the reader
        // accepts the file. Continuing the example of seen = 16, version becomes 1, the limit
        // becomes 0, and everything except stats becomes null.
        this.version = (seen & 1) == 0 ? 1 : version;
        if ((seen & 2) == 0) {
            this.todayDeck = null;
        } else {
            this.todayDeck = todayDeck;
        }
        if ((seen & 4) == 0) {
            this.deckSummaries = null;
        } else {
            this.deckSummaries = deckSummaries;
        }
        if ((seen & 8) == 0) {
            this.deckSummariesLimit = 0;
        } else {
            this.deckSummariesLimit = deckSummariesLimit;
        }
        if ((seen & 16) == 0) {
            this.stats = null;
        } else {
            this.stats = stats;
        }
        if ((seen & 32) == 0) {
            this.statsLocalDate = null;
        } else {
            this.statsLocalDate = statsLocalDate;
        }
    }
}
