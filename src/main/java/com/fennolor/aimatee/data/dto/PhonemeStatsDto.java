package com.fennolor.aimatee.data.dto;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PhonemeKind;
import unnamed.PhonemePosition;
import unnamed.PhonemePositions;
import unnamed.PhonemeSourceCounts;
import unnamed.PhonemeStat;
import unnamed.PhonemeStats;
import unnamed.StatsStatus;
import unnamed.PhonemeSubstitution;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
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
import kotlin.jvm.functions.Function0;

/**
 * Every field is public, final and set only in the constructor, so an instance never changes once
 * decoded, and equals and hashCode both cover all six fields.
 */
@Serializable
public final class PhonemeStatsDto {

    public static final Companion Companion = new Companion();
    /**
     * Holds one lazy serializer slot per property, indexed like the descriptor elements. Slots 0
     * to 4 stay null because the int and string serializers are used directly wherever those
     * properties are read or written.
     */
    public static final Lazy[] $childSerializers;
    /**
     * Defaults to 30 when the window_days key is absent, and serialize omits the key again when
     * the value is 30.
     */
    public final int windowDays;
    public final String status;
    public final int phonemesScored;
    public final int turnsScanned;
    public final int minPhonemesNeeded;
    public final List phonemes;

    static {
        // PUBLICATION mode lets several threads build the list serializer on first access at the
        // same time, but only one result is stored and returned by every later getValue call.
        Function0 phonemesSerializer = () -> new ArrayListSerializer(PhonemeStatDto.$serializer.INSTANCE);
        // only the phonemes list needs a lazily created child serializer
        $childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, phonemesSerializer)};
    }

    // bit n of seen marks the n-th property as present in the decoded input
    public PhonemeStatsDto(int seen, int windowDays, String status, int phonemesScored, int turnsScanned, int minPhonemesNeeded, List phonemes) {
        // With seen = 2 (only status decoded), windowDays becomes 30 and the counters become 0
        // whatever arguments were passed, because the passed values are ignored wherever a bit is
        // clear.
        this.windowDays = (seen & 1) == 0 ? 30 : windowDays;
        if ((seen & 2) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }

        if ((seen & 4) == 0) {
            this.phonemesScored = 0;
        } else {
            this.phonemesScored = phonemesScored;
        }

        if ((seen & 8) == 0) {
            this.turnsScanned = 0;
        } else {
            this.turnsScanned = turnsScanned;
        }

        if ((seen & 16) == 0) {
            this.minPhonemesNeeded = 0;
        } else {
            this.minPhonemesNeeded = minPhonemesNeeded;
        }

        // A phonemes key that is present but null still sets bit 32 and stores null, so it ends up
        // the same as an absent key.
        if ((seen & 32) == 0) {
            this.phonemes = null;
            return;
        }
        this.phonemes = phonemes;
    }

    /**
     * Builds the domain object without touching this DTO. The window and the three counters pass
     * through unchanged, and each nested list is copied into an immutable list.
     */
    public final PhonemeStats toDomain() {
        String status = this.status;
        String trimmedStatus;
        String normalizedStatus;
        // Trimming and then uppercasing with Locale.ROOT lets a value such as " ok " match OK,
        // whatever the default locale is.
        if (status != null && (trimmedStatus = StringsKt.trim(status).toString()) != null) {
            normalizedStatus = trimmedStatus.toUpperCase(Locale.ROOT);
        } else {
            normalizedStatus = null;
        }

        StatsStatus statsStatus;
        // Only OK and ALL_GOOD keep their meaning; null, blank or any other text falls back to
        // NOT_ENOUGH_DATA.
        if (Intrinsics.areEqual(normalizedStatus, "OK")) {
            statsStatus = StatsStatus.OK;
        } else if (Intrinsics.areEqual(normalizedStatus, "ALL_GOOD")) {
            statsStatus = StatsStatus.ALL_GOOD;
        } else {
            statsStatus = StatsStatus.NOT_ENOUGH_DATA;
        }

        Iterable emptyList = CollectionsKt.emptyList();
        Iterable phonemeDtos = this.phonemes;
        // A null list is treated as empty, so the result is a PhonemeStats with no entries instead
        // of a failure.
        Iterable source = phonemeDtos == null ? emptyList : phonemeDtos;
        ArrayList stats = new ArrayList<>();
        for (PhonemeStatDto dto : (Iterable<PhonemeStatDto>) source) {
            // The trimmed symbol is used both as the stored ipa and in the fallback deck filter
            // below, so both always agree.
            String ipa = StringsKt.trim(dto.ipa).toString();
            PhonemeStat stat;
            if (ipa.length() == 0) {
                // entries without a phoneme symbol are dropped
                stat = null;
            } else {
                PhonemeKind category = PhonemeKind.parse(dto.kind);
                int attempts = dto.attempts;
                int errors = dto.errors;
                double errorRate = dto.errorRate;
                double impact = dto.impact;
                PhonemePositionsDto positionsDto = dto.positions;
                // A missing positions object is replaced by a default-constructed one, so the
                // three position counts are always read from a real object.
                if (positionsDto == null) {
                    positionsDto = new PhonemePositionsDto();
                }

                PhonemePositions positions = new PhonemePositions(positionsDto.start, positionsDto.middle, positionsDto.end);
                PhonemePosition topPosition = PhonemePosition.parse(dto.topPosition);
                Iterable substitutionDtos = dto.substitutions;
                if (substitutionDtos == null) {
                    substitutionDtos = emptyList;
                }

                // Blank heard texts are filtered out before any trimming. For example, heard
                // values " th " and "  " yield a single substitution "th" that keeps its count.
                ArrayList nonBlankSubstitutions = new ArrayList<>();
                for (Object item : substitutionDtos) {
                    if (!StringsKt.isBlank(((PhonemeSubstitutionDto) item).heard)) {
                        nonBlankSubstitutions.add(item);
                    }
                }

                // The list is sized from the filtered list, which is a collection, so
                // collectionSizeOrDefault returns its exact size.
                ArrayList substitutionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankSubstitutions, 10));
                for (PhonemeSubstitutionDto substitution : (ArrayList<PhonemeSubstitutionDto>) nonBlankSubstitutions) {
                    substitutionList.add(new PhonemeSubstitution(StringsKt.trim(substitution.heard).toString(), substitution.count));
                }

                ImmutableList substitutions = ExtensionsKt.toImmutableList(substitutionList);
                Iterable exampleSource = dto.examples;
                if (exampleSource == null) {
                    exampleSource = emptyList;
                }

                // Blank examples are dropped, but the kept ones are not trimmed, unlike
                // substitution texts.
                ArrayList exampleList = new ArrayList<>();
                for (Object example : exampleSource) {
                    if (!StringsKt.isBlank((String) example)) {
                        exampleList.add(example);
                    }
                }

                ImmutableList examples = ExtensionsKt.toImmutableList(exampleList);
                PhonemeSourcesDto sourcesDto = dto.sources;
                if (sourcesDto == null) {
                    sourcesDto = new PhonemeSourcesDto();
                }

                PhonemeSourceCounts sources = new PhonemeSourceCounts(sourcesDto.shadowing, sourcesDto.meeting, sourcesDto.call, sourcesDto.memo);
                String lastErrorAtText = dto.lastErrorAt;
                Long lastErrorAt;
                // lastErrorAt becomes epoch milliseconds; it is null when the text is null, empty
                // after trimming, or rejected by both parsers.
                if (lastErrorAtText != null) {
                    String trimmed = StringsKt.trim(lastErrorAtText).toString();
                    if (trimmed != null) {
                        if (trimmed.length() <= 0) {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            // parse as an instant first, then as an offset date-time; unparsable values become null
                            Object parsed;
                            try {
                                parsed = Instant.parse(trimmed).toEpochMilli();
                            } catch (Throwable e) {
                                // Result.Failure only marks that parsing failed, so the next step
                                // can tell a failure from a parsed Long. Catching Throwable sends
                                // any parse error to the OffsetDateTime attempt.
                                parsed = new Result.Failure(e);
                            }
                            if (parsed instanceof Result.Failure) {
                                try {
                                    parsed = OffsetDateTime.parse(trimmed).toInstant().toEpochMilli();
                                } catch (Throwable e) {
                                    parsed = new Result.Failure(e);
                                }
                            }
                            // Only a Long can reach the cast below; any remaining failure marker
                            // is turned into null first.
                            if (parsed instanceof Result.Failure) {
                                parsed = null;
                            }
                            lastErrorAt = (Long) parsed;
                        } else {
                            lastErrorAt = null;
                        }
                    } else {
                        lastErrorAt = null;
                    }
                } else {
                    lastErrorAt = null;
                }

                // The trimmed deck filter is kept when it is not empty. Otherwise, including when
                // it is null, it becomes "phoneme:" plus the trimmed ipa, so an ipa of "θ" gives
                // "phoneme:θ".
                String deckFilterText = dto.deckFilter;
                String deckFilter;
                if (deckFilterText != null) {
                    deckFilter = StringsKt.trim(deckFilterText).toString();
                    if (deckFilter != null) {
                        if (deckFilter.length() <= 0) {
                            deckFilter = null;
                        }
                        if (deckFilter == null) {
                            deckFilter = "phoneme:".concat(ipa);
                        }
                    } else {
                        deckFilter = "phoneme:".concat(ipa);
                    }
                } else {
                    deckFilter = "phoneme:".concat(ipa);
                }

                int errors7d = dto.errors7d;
                // Arguments are positional and several share a type (the int counts, the two
                // doubles), so swapping any of them would still compile and quietly mix up the
                // values.
                stat = new PhonemeStat(ipa, category, attempts, errors, errorRate, impact, positions, topPosition, substitutions, examples, sources, lastErrorAt, deckFilter, errors7d);
            }

            if (stat != null) {
                stats.add(stat);
            }
        }

        ImmutableList phonemeSet = ExtensionsKt.toImmutableList(stats);
        // windowDays here is the field, which is already 30 when the key was absent from the
        // input.
        return new PhonemeStats(windowDays, statsStatus, this.phonemesScored, this.turnsScanned, this.minPhonemesNeeded, phonemeSet);
    }

    /**
     * Compares the same six fields that hashCode combines. status and phonemes are compared
     * null-safely, and the list comparison uses List equals, so element order matters.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhonemeStatsDto)) {
            return false;
        }
        PhonemeStatsDto dto = (PhonemeStatsDto) other;
        if (windowDays != dto.windowDays) {
            return false;
        }
        if (!Intrinsics.areEqual(status, dto.status)) {
            return false;
        }
        if (phonemesScored != dto.phonemesScored) {
            return false;
        }
        if (turnsScanned != dto.turnsScanned) {
            return false;
        }
        if (minPhonemesNeeded != dto.minPhonemesNeeded) {
            return false;
        }
        if (!Intrinsics.areEqual(phonemes, dto.phonemes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31; a null status or a null
        // list contributes 0.
        int result = Integer.hashCode(this.windowDays);
        result = result * 31 + Objects.hashCode(this.status);
        result = result * 31 + Integer.hashCode(this.phonemesScored);
        result = result * 31 + Integer.hashCode(this.turnsScanned);
        result = result * 31 + Integer.hashCode(this.minPhonemesNeeded);
        result = result * 31 + Objects.hashCode(this.phonemes);
        return result;
    }

    @Override
    public final String toString() {
        return "PhonemeStatsDto(windowDays=" + this.windowDays + ", status=" + this.status + ", phonemesScored=" + this.phonemesScored + ", turnsScanned=" + this.turnsScanned + ", minPhonemesNeeded=" + this.minPhonemesNeeded + ", phonemes=" + this.phonemes + ")";
    }

    /**
     * One shared serializer instance. Descriptor element indices 0 to 5 match the bit positions in
     * seen and the slots in $childSerializers, so all three must stay in the same order.
     */
    public static final class $serializer implements GeneratedSerializer<PhonemeStatsDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The true flag on each element marks the key as optional, so a missing key is not an
            // error and the constructor fills in the default instead.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PhonemeStatsDto", INSTANCE, 6);
            generatedDescriptor.addElement("window_days", true);
            generatedDescriptor.addElement("status", true);
            generatedDescriptor.addElement("phonemes_scored", true);
            generatedDescriptor.addElement("turns_scanned", true);
            generatedDescriptor.addElement("min_phonemes_needed", true);
            generatedDescriptor.addElement("phonemes", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = PhonemeStatsDto.$childSerializers;
            // The nullable wrappers let status and phonemes accept and write an explicit null
            // value.
            KSerializer statusSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            // Calling getValue here creates the shared list serializer if no earlier call has done
            // so.
            KSerializer phonemesSerializer = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[5].getValue());
            KSerializer[] serializers = new KSerializer[6];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            serializers[1] = statusSerializer;
            serializers[2] = intSerializer;
            serializers[3] = intSerializer;
            serializers[4] = intSerializer;
            serializers[5] = phonemesSerializer;
            return serializers;
        }

        @Override
        public final PhonemeStatsDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = PhonemeStatsDto.$childSerializers;
            // The loop runs until decodeElementIndex returns -1, which means the structure is
            // finished. Keys may arrive in any order because each one is dispatched by its index.
            int decoding = 1;
            int seen = 0;
            int windowDays = 0;
            int phonemesScored = 0;
            int turnsScanned = 0;
            int minPhonemesNeeded = 0;
            String status = null;
            List phonemes = null;
            while (decoding != 0) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = 0;
                        continue;
                    case 0:
                        windowDays = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        // If a key appears twice, the later value overwrites the earlier one and
                        // the bit simply stays set.
                        status = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, status);
                        seen |= 2;
                        continue;
                    case 2:
                        phonemesScored = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        turnsScanned = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        minPhonemesNeeded = input.decodeIntElement(descriptor, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        phonemes = (List) input.decodeNullableSerializableElement(descriptor, 5, (DeserializationStrategy) childSerializers[5].getValue(), phonemes);
                        seen |= 32;
                        continue;
                    default:
                        // Any index beyond the six known elements stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so the decoder has consumed the
            // whole object by the time the constructor applies its defaults.
            input.endStructure(descriptor);
            return new PhonemeStatsDto(seen, windowDays, status, phonemesScored, turnsScanned, minPhonemesNeeded, phonemes);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PhonemeStatsDto value) {
            List phonemes = value.phonemes;
            int minPhonemesNeeded = value.minPhonemesNeeded;
            int turnsScanned = value.turnsScanned;
            int phonemesScored = value.phonemesScored;
            String status = value.status;
            int windowDays = value.windowDays;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = PhonemeStatsDto.$childSerializers;
            // Each property is written only when it differs from its default or the encoder asks
            // for defaults. A DTO holding only defaults therefore writes an empty object, which
            // decodes back to an equal DTO.
            if (output.shouldEncodeElementDefault(descriptor, 0) || windowDays != 30) {
                output.encodeIntElement(descriptor, 0, windowDays);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || status != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, status);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || phonemesScored != 0) {
                output.encodeIntElement(descriptor, 2, phonemesScored);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || turnsScanned != 0) {
                output.encodeIntElement(descriptor, 3, turnsScanned);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || minPhonemesNeeded != 0) {
                output.encodeIntElement(descriptor, 4, minPhonemesNeeded);
            }

            if (output.shouldEncodeElementDefault(descriptor, 5) || phonemes != null) {
                output.encodeNullableSerializableElement(descriptor, 5, (SerializationStrategy) childSerializers[5].getValue(), phonemes);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Falls back to the interface default, since this class takes no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the same serializer instance on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
