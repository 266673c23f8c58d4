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

import unnamed.CoroutineErrors;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.ServiceLocator;
import unnamed.bb2;
import unnamed.er0;
import unnamed.f82;
import unnamed.fr0;
import unnamed.ib0;
import unnamed.m35;
import unnamed.p35;
import unnamed.ql2;
import unnamed.u81;
import unnamed.x14;
import unnamed.y81;
import unnamed.yi2;

/**
 * Per-phoneme error statistics with fourteen optional elements. ipa defaults to "", the numbers to
 * 0 and every other reference to null.
 */
@m35
public final class PhonemeStatDto {
    /**
     * Only slots 9 and 10, for substitutions and examples, are filled. These indices must stay
     * aligned with the descriptor, or getValue() is called on a null slot or the wrong list
     * serializer.
     */
    public static final yi2[] $childSerializers;
    public static final Companion Companion = new Companion();
    public final String ipa;
    public final String kind;
    public final int attempts;
    public final int errors;
    public final int errors7d;
    public final double errorRate;
    public final double impact;
    public final PhonemePositionsDto positions;
    public final String topPosition;
    public final List substitutions;
    public final List examples;
    public final PhonemeSourcesDto sources;
    public final String lastErrorAt;
    public final String deckFilter;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get their defaults.
    public PhonemeStatDto(int seen, String ipa, String kind, int attempts, int errors, int errors7d, double errorRate,
            double impact, PhonemePositionsDto positions, String topPosition, List substitutions, List examples,
            PhonemeSourcesDto sources, String lastErrorAt, String deckFilter) {
        // ipa is the only reference field with a non-null default, and hashCode calls
        // ipa.hashCode() without a null check.
        this.ipa = (seen & 1) == 0 ? "" : ipa;

        // Each following field takes the next bit, from 0x2 for kind up to 0x2000 for deckFilter.
        // So seen = 0x3FFF keeps all fourteen values, and seen = 0x21 keeps only ipa and
        // errorRate.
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

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null field counts as 0.
        // The field set must match the one compared in equals.
        int result = this.ipa.hashCode() * 31;
        result = (result + (this.kind == null ? 0 : this.kind.hashCode())) * 31;
        result = HashUtils.d(this.attempts, result, 31);
        result = HashUtils.d(this.errors, result, 31);
        result = HashUtils.d(this.errors7d, result, 31);
        result = HashUtils2.b(this.errorRate, result, 31);
        result = HashUtils2.b(this.impact, result, 31);
        result = (result + (this.positions == null ? 0 : this.positions.hashCode())) * 31;
        result = (result + (this.topPosition == null ? 0 : this.topPosition.hashCode())) * 31;
        result = (result + (this.substitutions == null ? 0 : this.substitutions.hashCode())) * 31;
        result = (result + (this.examples == null ? 0 : this.examples.hashCode())) * 31;
        result = (result + (this.sources == null ? 0 : this.sources.hashCode())) * 31;
        result = (result + (this.lastErrorAt == null ? 0 : this.lastErrorAt.hashCode())) * 31;
        return result + (this.deckFilter == null ? 0 : this.deckFilter.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhonemeStatDto)) {
            return false;
        } else {
            PhonemeStatDto dto = (PhonemeStatDto) other;
            if (!bb2.B0(this.ipa, dto.ipa)) {
                return false;
            } else if (!bb2.B0(this.kind, dto.kind)) {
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
            } else if (!bb2.B0(this.positions, dto.positions)) {
                return false;
            } else if (!bb2.B0(this.topPosition, dto.topPosition)) {
                return false;
            } else if (!bb2.B0(this.substitutions, dto.substitutions)) {
                return false;
            } else if (!bb2.B0(this.examples, dto.examples)) {
                return false;
            } else if (!bb2.B0(this.sources, dto.sources)) {
                return false;
            } else if (!bb2.B0(this.lastErrorAt, dto.lastErrorAt)) {
                return false;
            } else {
                return bb2.B0(this.deckFilter, dto.deckFilter);
            }
        }
    }


    public static final class Companion {
        public final KSerializer serializer() {
            return PhonemeStatDto.$serializer.INSTANCE;
        }
    }


    @u81
    public static final class $serializer implements GeneratedSerializer<PhonemeStatDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The 14 must equal the number of k calls, and their order fixes element indices 0 to
            // 13. Keys are snake case, so errors7d is read and written as errors_7d and
            // lastErrorAt as last_error_at.
            x14 generatedDescriptor = new x14("com.fennolor.aimatee.data.dto.PhonemeStatDto", INSTANCE, 14);
            generatedDescriptor.k("ipa", true);
            generatedDescriptor.k("kind", true);
            generatedDescriptor.k("attempts", true);
            generatedDescriptor.k("errors", true);
            generatedDescriptor.k("errors_7d", true);
            generatedDescriptor.k("error_rate", true);
            generatedDescriptor.k("impact", true);
            generatedDescriptor.k("positions", true);
            generatedDescriptor.k("top_position", true);
            generatedDescriptor.k("substitutions", true);
            generatedDescriptor.k("examples", true);
            generatedDescriptor.k("sources", true);
            generatedDescriptor.k("last_error_at", true);
            generatedDescriptor.k("deck_filter", true);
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
            yi2[] childSerializers = PhonemeStatDto.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Only the elements whose field defaults to null go through ib0.S. ipa and the numbers
            // use the plain serializers.
            KSerializer kindSerializer = ib0.S(stringSerializer);
            KSerializer positionsSerializer = ib0.S(PhonemePositionsDto.$serializer.INSTANCE);
            KSerializer topPositionSerializer = ib0.S(stringSerializer);
            // Entries 9 and 10 come from $childSerializers rather than being built here, so they
            // match the ones deserialize and serialize use.
            KSerializer substitutionsSerializer = ib0.S((KSerializer) childSerializers[9].getValue());
            KSerializer examplesSerializer = ib0.S((KSerializer) childSerializers[10].getValue());
            KSerializer sourcesSerializer = ib0.S(PhonemeSourcesDto.$serializer.INSTANCE);
            KSerializer lastErrorAtSerializer = ib0.S(stringSerializer);
            KSerializer deckFilterSerializer = ib0.S(stringSerializer);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Array order must follow the descriptor indices, from ipa at 0 through deckFilter at
            // 13.
            return new KSerializer[]{stringSerializer, kindSerializer, intSerializer, intSerializer, intSerializer, doubleSerializer, doubleSerializer, positionsSerializer, topPositionSerializer, substitutionsSerializer, examplesSerializer, sourcesSerializer, lastErrorAtSerializer, deckFilterSerializer};
        }

        @Override
        public PhonemeStatDto deserialize(Decoder decoder) {
            boolean reading = true;
            SerialDescriptor descriptor = getDescriptor();
            er0 composite = decoder.c(descriptor);
            yi2[] childSerializers = PhonemeStatDto.$childSerializers;
            int seen = 0;
            // ipa starts as null here but is passed on only when bit 1 is set. Otherwise the
            // constructor substitutes "".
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
                int index = composite.w(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        ipa = composite.t(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        kind = (String) composite.j(descriptor, 1, StringSerializer.INSTANCE, kind);
                        seen |= 2;
                        break;
                    case 2:
                        attempts = composite.m(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        errors = composite.m(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        errors7d = composite.m(descriptor, 4);
                        // Each case sets 1 shifted left by its index. For example, case 5 sets 32
                        // (0x20), the bit the constructor tests for errorRate.
                        seen |= 16;
                        break;
                    case 5:
                        errorRate = composite.y(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        impact = composite.y(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        positions = (PhonemePositionsDto) composite.j(descriptor, 7, PhonemePositionsDto.$serializer.INSTANCE, positions);
                        seen |= 128;
                        break;
                    case 8:
                        topPosition = (String) composite.j(descriptor, 8, StringSerializer.INSTANCE, topPosition);
                        seen |= 256;
                        break;
                    case 9:
                        substitutions = (List) composite.j(descriptor, 9, (y81) childSerializers[9].getValue(), substitutions);
                        seen |= 512;
                        break;
                    case 10:
                        examples = (List) composite.j(descriptor, 10, (y81) childSerializers[10].getValue(), examples);
                        seen |= 1024;
                        break;
                    case 11:
                        sources = (PhonemeSourcesDto) composite.j(descriptor, 11, PhonemeSourcesDto.$serializer.INSTANCE, sources);
                        seen |= 2048;
                        break;
                    case 12:
                        lastErrorAt = (String) composite.j(descriptor, 12, StringSerializer.INSTANCE, lastErrorAt);
                        seen |= 4096;
                        break;
                    case 13:
                        deckFilter = (String) composite.j(descriptor, 13, StringSerializer.INSTANCE, deckFilter);
                        seen |= 8192;
                        break;
                    default:
                        // An index outside 0 to 13 goes to CoroutineErrors.e, and no object is
                        // built.
                        CoroutineErrors.e(index);
                        return null;
                }
            }

            // Runs only after -1 has been read and before the constructor applies the defaults.
            composite.b(descriptor);
            return new PhonemeStatDto(seen, ipa, kind, attempts, errors, errors7d, errorRate, impact, positions,
                    topPosition, substitutions, examples, sources, lastErrorAt, deckFilter);
        }

        @Override
        public void serialize(Encoder encoder, PhonemeStatDto value) {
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
            fr0 composite = encoder.c(descriptor);
            yi2[] childSerializers = PhonemeStatDto.$childSerializers;
            // Default values are written only when the encoder asks for them.
            if (composite.D(descriptor) || !bb2.B0(ipa, "")) {
                composite.r(descriptor, 0, ipa);
            }
            if (composite.D(descriptor) || kind != null) {
                composite.B(descriptor, 1, StringSerializer.INSTANCE, kind);
            }
            if (composite.D(descriptor) || attempts != 0) {
                composite.m(2, attempts, descriptor);
            }
            if (composite.D(descriptor) || errors != 0) {
                composite.m(3, errors, descriptor);
            }
            if (composite.D(descriptor) || errors7d != 0) {
                composite.m(4, errors7d, descriptor);
            }
            // Compared with Double.compare, so -0.0 counts as non-default and is written, while
            // 0.0 is left out.
            if (composite.D(descriptor) || Double.compare(errorRate, 0.0) != 0) {
                composite.z(descriptor, 5, errorRate);
            }
            if (composite.D(descriptor) || Double.compare(impact, 0.0) != 0) {
                composite.z(descriptor, 6, impact);
            }
            if (composite.D(descriptor) || positions != null) {
                composite.B(descriptor, 7, PhonemePositionsDto.$serializer.INSTANCE, positions);
            }
            if (composite.D(descriptor) || topPosition != null) {
                composite.B(descriptor, 8, StringSerializer.INSTANCE, topPosition);
            }
            if (composite.D(descriptor) || substitutions != null) {
                // Same $childSerializers slots as in deserialize, cast to p35 here instead of y81.
                composite.B(descriptor, 9, (p35) childSerializers[9].getValue(), substitutions);
            }
            if (composite.D(descriptor) || examples != null) {
                composite.B(descriptor, 10, (p35) childSerializers[10].getValue(), examples);
            }
            if (composite.D(descriptor) || sources != null) {
                composite.B(descriptor, 11, PhonemeSourcesDto.$serializer.INSTANCE, sources);
            }
            if (composite.D(descriptor) || lastErrorAt != null) {
                composite.B(descriptor, 12, StringSerializer.INSTANCE, lastErrorAt);
            }
            if (composite.D(descriptor) || deckFilter != null) {
                composite.B(descriptor, 13, StringSerializer.INSTANCE, deckFilter);
            }
            composite.b(descriptor);
        }
    }

    static {
        // Only slots 9 and 10 are built, both with the same mode. Every other slot stays null and
        // is never read by the serializer.
        ServiceLocator substitutionsFactory = new ServiceLocator(24);
        ql2 mode = ql2.PUBLICATION;
        $childSerializers =
                new yi2[]{null, null, null, null, null, null, null, null, null,
                        f82.K(mode, substitutionsFactory), f82.K(mode, new ServiceLocator(25)),
                        null, null, null};
    }
}
