/*
 * Carries per-phoneme error statistics and maps them to and from a kotlinx.serialization structure
 * with snake_case keys for multiword fields. The statistics are an IPA string, attempt and error
 * counts, two doubles, nested position and source breakdowns, substitution and example lists, and
 * several optional strings. The nested $serializer decodes fields into locals plus a presence
 * bitmask, then the fourteen-argument constructor replaces every absent field with its default: ""
 * for ipa, 0 or 0.0 for numbers, and null for the rest. Nested objects go through the serializers
 * of PhonemePositionsDto and PhonemeSourcesDto. The two list serializers are built lazily in
 * $childSerializers and shared by decoding, encoding and childSerializers. Encoding skips every
 * field that holds its default unless the encoder asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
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
import kotlin.jvm.functions.Function0;

@Serializable
public final class PhonemeStatDto {
    /**
     * Indexed by element position; only slots 9 and 10 (substitutions and examples) hold Lazy list
     * serializers, and every other slot is null and must not be dereferenced.
     */
    public static final Lazy[] $childSerializers;
    public static final Companion Companion = new Companion();
    public final String ipa;
    public final String kind;
    public final int attempts;
    public final int errors;
    public final int errors7d;
    /**
     * Taken straight from the input; nothing here checks its range or ties it to errors and
     * attempts.
     */
    public final double errorRate;
    public final double impact;
    public final PhonemePositionsDto positions;
    public final String topPosition;
    /**
     * Raw List; when decoded its elements are PhonemeSubstitutionDto, per the serializer in
     * $childSerializers[9].
     */
    public final List substitutions;
    /**
     * Raw List; when decoded it holds strings, per the serializer in $childSerializers[10].
     */
    public final List examples;
    public final PhonemeSourcesDto sources;
    public final String lastErrorAt;
    public final String deckFilter;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get their defaults.
    public PhonemeStatDto(int seen, String ipa, String kind, int attempts, int errors, int errors7d, double errorRate,
            double impact, PhonemePositionsDto positions, String topPosition, List substitutions, List examples,
            PhonemeSourcesDto sources, String lastErrorAt, String deckFilter) {
        // Unlike the other reference fields, ipa defaults to the empty string rather than null,
        // which matches the check serialize uses to skip it.
        this.ipa = (seen & 1) == 0 ? "" : ipa;

        if ((seen & 2) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }

        if ((seen & 4) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }

        if ((seen & 8) == 0) {
            this.errors = 0;
        } else {
            this.errors = errors;
        }

        // From here the bits are written in hex; for example, input with only ipa, errors and
        // impact gives seen = 0x1 | 0x8 | 0x40 = 0x49, so errors7d falls back to 0.
        if ((seen & 0x10) == 0) {
            this.errors7d = 0;
        } else {
            this.errors7d = errors7d;
        }

        if ((seen & 0x20) == 0) {
            this.errorRate = 0.0;
        } else {
            this.errorRate = errorRate;
        }

        if ((seen & 0x40) == 0) {
            this.impact = 0.0;
        } else {
            this.impact = impact;
        }

        if ((seen & 0x80) == 0) {
            this.positions = null;
        } else {
            this.positions = positions;
        }

        if ((seen & 0x100) == 0) {
            this.topPosition = null;
        } else {
            this.topPosition = topPosition;
        }

        if ((seen & 0x200) == 0) {
            this.substitutions = null;
        } else {
            this.substitutions = substitutions;
        }

        if ((seen & 0x400) == 0) {
            this.examples = null;
        } else {
            this.examples = examples;
        }

        if ((seen & 0x800) == 0) {
            this.sources = null;
        } else {
            this.sources = sources;
        }

        if ((seen & 0x1000) == 0) {
            this.lastErrorAt = null;
        } else {
            this.lastErrorAt = lastErrorAt;
        }

        if ((seen & 0x2000) == 0) {
            this.deckFilter = null;
        } else {
            this.deckFilter = deckFilter;
        }
    }

    @Override
    public String toString() {
        return "PhonemeStatDto(ipa=" + this.ipa + ", kind=" + this.kind + ", attempts=" + this.attempts + ", errors=" + this.errors + ", errors7d=" + this.errors7d + ", errorRate=" + this.errorRate + ", impact=" + this.impact + ", positions=" + this.positions + ", topPosition=" + this.topPosition + ", substitutions=" + this.substitutions + ", examples=" + this.examples + ", sources=" + this.sources + ", lastErrorAt=" + this.lastErrorAt + ", deckFilter=" + this.deckFilter + ')';
    }

    /**
     * Combines fields in declaration order with multiplier 31; because "".hashCode(),
     * Double.hashCode(0.0), zero ints and null (via Objects.hashCode) all contribute 0, an
     * instance decoded from an empty structure hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.ipa);
        result = result * 31 + Objects.hashCode(this.kind);
        result = result * 31 + Integer.hashCode(this.attempts);
        result = result * 31 + Integer.hashCode(this.errors);
        result = result * 31 + Integer.hashCode(this.errors7d);
        result = result * 31 + Double.hashCode(this.errorRate);
        result = result * 31 + Double.hashCode(this.impact);
        result = result * 31 + Objects.hashCode(this.positions);
        result = result * 31 + Objects.hashCode(this.topPosition);
        result = result * 31 + Objects.hashCode(this.substitutions);
        result = result * 31 + Objects.hashCode(this.examples);
        result = result * 31 + Objects.hashCode(this.sources);
        result = result * 31 + Objects.hashCode(this.lastErrorAt);
        result = result * 31 + Objects.hashCode(this.deckFilter);
        return result;
    }

    /**
     * Field-by-field equality consistent with hashCode; lists and nested DTOs compare with their
     * own equals, and Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhonemeStatDto)) {
            return false;
        } else {
            PhonemeStatDto dto = (PhonemeStatDto) other;
            if (!Intrinsics.areEqual(this.ipa, dto.ipa)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kind, dto.kind)) {
                return false;
            } else if (this.attempts != dto.attempts) {
                return false;
            } else if (this.errors != dto.errors) {
                return false;
            } else if (this.errors7d != dto.errors7d) {
                return false;
            } else if (Double.compare(this.errorRate, dto.errorRate) != 0) {
                return false;
            } else if (Double.compare(this.impact, dto.impact) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.positions, dto.positions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.topPosition, dto.topPosition)) {
                return false;
            } else if (!Intrinsics.areEqual(this.substitutions, dto.substitutions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.examples, dto.examples)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sources, dto.sources)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastErrorAt, dto.lastErrorAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.deckFilter, dto.deckFilter);
            }
        }
    }


    public static final class Companion {
        public final KSerializer serializer() {
            return PhonemeStatDto.$serializer.INSTANCE;
        }
    }


    /**
     * Single shared instance, returned by Companion.serializer().
     */
    public static final class $serializer implements GeneratedSerializer<PhonemeStatDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Indices 0 to 13 here are the ones used by the switch in deserialize, the index
            // arguments in serialize, the childSerializers array and the seen bits 1 << index;
            // every element is marked optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PhonemeStatDto", INSTANCE, 14);
            generatedDescriptor.addElement("ipa", true);
            generatedDescriptor.addElement("kind", true);
            generatedDescriptor.addElement("attempts", true);
            generatedDescriptor.addElement("errors", true);
            // Multiword fields use snake_case names on the wire, so errors7d is read and written
            // under errors_7d.
            generatedDescriptor.addElement("errors_7d", true);
            generatedDescriptor.addElement("error_rate", true);
            generatedDescriptor.addElement("impact", true);
            generatedDescriptor.addElement("positions", true);
            generatedDescriptor.addElement("top_position", true);
            generatedDescriptor.addElement("substitutions", true);
            generatedDescriptor.addElement("examples", true);
            generatedDescriptor.addElement("sources", true);
            generatedDescriptor.addElement("last_error_at", true);
            generatedDescriptor.addElement("deck_filter", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Returns the same serializers that deserialize and serialize pass for each index;
            // every reference element except ipa is wrapped as nullable, so null is accepted for
            // them.
            Lazy[] childSerializers = PhonemeStatDto.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer kindSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer positionsSerializer = BuiltinSerializersKt.getNullable(PhonemePositionsDto.$serializer.INSTANCE);
            KSerializer topPositionSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            // Slots 9 and 10 are the only non-null lazies; getValue builds each list serializer on
            // first use.
            KSerializer substitutionsSerializer = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[9].getValue());
            KSerializer examplesSerializer = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[10].getValue());
            KSerializer sourcesSerializer = BuiltinSerializersKt.getNullable(PhonemeSourcesDto.$serializer.INSTANCE);
            KSerializer lastErrorAtSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer deckFilterSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Order must match the descriptor's element order, ipa first and deck_filter last.
            return new KSerializer[]{stringSerializer, kindSerializer, intSerializer, intSerializer, intSerializer, doubleSerializer, doubleSerializer, positionsSerializer, topPositionSerializer, substitutionsSerializer, examplesSerializer, sourcesSerializer, lastErrorAtSerializer, deckFilterSerializer};
        }

        @Override
        public PhonemeStatDto deserialize(Decoder decoder) {
            boolean reading = true;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = PhonemeStatDto.$childSerializers;
            int seen = 0;
            // Starts as null, but when its bit is missing the constructor replaces it with "", and
            // when present it comes from a non-nullable string decode, so a decoded instance never
            // has a null ipa.
            String ipa = null;
            String kind = null;
            int attempts = 0;
            int errors = 0;
            int errors7d = 0;
            double errorRate = 0.0;
            double impact = 0.0;
            PhonemePositionsDto positions = null;
            String topPosition = null;
            List substitutions = null;
            List examples = null;
            PhonemeSourcesDto sources = null;
            String lastErrorAt = null;
            String deckFilter = null;

            while (reading) {
                // Loop ends at -1; a repeated key overwrites the earlier value, and for nullable
                // elements the current local is passed in as the previous value.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Decoded as a plain non-nullable string, unlike every other string
                        // element here.
                        ipa = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        kind = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, kind);
                        seen |= 2;
                        break;
                    case 2:
                        attempts = composite.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        errors = composite.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        errors7d = composite.decodeIntElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        errorRate = composite.decodeDoubleElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        impact = composite.decodeDoubleElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        positions = (PhonemePositionsDto) composite.decodeNullableSerializableElement(descriptor, 7, PhonemePositionsDto.$serializer.INSTANCE, positions);
                        seen |= 128;
                        break;
                    case 8:
                        topPosition = (String) composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, topPosition);
                        seen |= 256;
                        break;
                    case 9:
                        // Resolves the lazy list serializer on first use; index 9 yields a list of
                        // PhonemeSubstitutionDto.
                        substitutions = (List) composite.decodeNullableSerializableElement(descriptor, 9, (DeserializationStrategy) childSerializers[9].getValue(), substitutions);
                        seen |= 512;
                        break;
                    case 10:
                        examples = (List) composite.decodeNullableSerializableElement(descriptor, 10, (DeserializationStrategy) childSerializers[10].getValue(), examples);
                        seen |= 1024;
                        break;
                    case 11:
                        sources = (PhonemeSourcesDto) composite.decodeNullableSerializableElement(descriptor, 11, PhonemeSourcesDto.$serializer.INSTANCE, sources);
                        seen |= 2048;
                        break;
                    case 12:
                        lastErrorAt = (String) composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, lastErrorAt);
                        seen |= 4096;
                        break;
                    case 13:
                        deckFilter = (String) composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, deckFilter);
                        seen |= 8192;
                        break;
                    default:
                        // Indices outside 0 to 13 abort decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(descriptor);
            // Because the constructor consults seen, the starting values of locals for absent
            // elements never reach the object.
            return new PhonemeStatDto(seen, ipa, kind, attempts, errors, errors7d, errorRate, impact, positions,
                    topPosition, substitutions, examples, sources, lastErrorAt, deckFilter);
        }

        @Override
        public void serialize(Encoder encoder, PhonemeStatDto value) {
            // Fields are copied to locals before encoding starts; each check below compares
            // against the same default the decoding constructor applies.
            String deckFilter = value.deckFilter;
            String lastErrorAt = value.lastErrorAt;
            PhonemeSourcesDto sources = value.sources;
            List examples = value.examples;
            List substitutions = value.substitutions;
            String topPosition = value.topPosition;
            PhonemePositionsDto positions = value.positions;
            double impact = value.impact;
            double errorRate = value.errorRate;
            int errors7d = value.errors7d;
            int errors = value.errors;
            int attempts = value.attempts;
            String kind = value.kind;
            String ipa = value.ipa;
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = PhonemeStatDto.$childSerializers;
            // Default values are written only when the encoder asks for them.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(ipa, "")) {
                composite.encodeStringElement(descriptor, 0, ipa);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || kind != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, kind);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || attempts != 0) {
                composite.encodeIntElement(descriptor, 2, attempts);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || errors != 0) {
                composite.encodeIntElement(descriptor, 3, errors);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || errors7d != 0) {
                composite.encodeIntElement(descriptor, 4, errors7d);
            }
            // Double.compare(-0.0, 0.0) is -1, so an errorRate of -0.0 still counts as non-default
            // and is written; the same holds for impact.
            if (composite.shouldEncodeElementDefault(descriptor, 5) || Double.compare(errorRate, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 5, errorRate);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || Double.compare(impact, 0.0) != 0) {
                composite.encodeDoubleElement(descriptor, 6, impact);
            }
            // Nested objects and lists are skipped only when null; an empty list or an all-zero
            // PhonemeSourcesDto is still written.
            if (composite.shouldEncodeElementDefault(descriptor, 7) || positions != null) {
                composite.encodeNullableSerializableElement(descriptor, 7, PhonemePositionsDto.$serializer.INSTANCE, positions);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 8) || topPosition != null) {
                composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, topPosition);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 9) || substitutions != null) {
                // Uses the same lazy slot that deserialize reads, so both directions share one
                // list serializer instance.
                composite.encodeNullableSerializableElement(descriptor, 9, (SerializationStrategy) childSerializers[9].getValue(), substitutions);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 10) || examples != null) {
                composite.encodeNullableSerializableElement(descriptor, 10, (SerializationStrategy) childSerializers[10].getValue(), examples);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 11) || sources != null) {
                composite.encodeNullableSerializableElement(descriptor, 11, PhonemeSourcesDto.$serializer.INSTANCE, sources);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 12) || lastErrorAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, lastErrorAt);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 13) || deckFilter != null) {
                composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, deckFilter);
            }
            composite.endStructure(descriptor);
        }
    }

    static {
        // Slot 9 gets a list of PhonemeSubstitutionDto and slot 10 a list of strings; each is
        // built on its first getValue rather than when the class initialises.
        Function0 substitutionsFactory = () -> new ArrayListSerializer(PhonemeSubstitutionDto.$serializer.INSTANCE);
        // PUBLICATION lets concurrent first calls each run the factory without a lock, and only
        // the first stored result is returned from then on.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Length 14 matches the descriptor's element count, so element indices index it directly.
        $childSerializers =
                new Lazy[]{null, null, null, null, null, null, null, null, null,
                        LazyKt.lazy(mode, substitutionsFactory), LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
                        null, null, null};
    }
}
