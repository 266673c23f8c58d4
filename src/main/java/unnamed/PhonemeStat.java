package unnamed;

public final class PhonemeStat {
    public final String ipa;
    public final kz3 kind;
    public final int attempts;
    public final int errors;
    public final double errorRate;
    public final double impact;
    public final mz3 positions;
    public final lz3 topPosition;
    public final ChoiceList substitutions;
    public final ChoiceList examples;
    public final PhonemeSourceCounts sources;
    public final Long lastErrorAtMs;
    public final String deckFilter;
    public final int errorsLast7Days;

    /**
     * Only ipa, substitutions and examples are checked here, yet equals and hashCode dereference
     * kind, positions, sources and deckFilter, so those must be non-null too.
     */
    public PhonemeStat(String ipa, kz3 kind, int attempts, int errors, double errorRate, double impact, mz3 positions, lz3 topPosition, AccentSet substitutions, ChoiceList examples, PhonemeSourceCounts sources, Long lastErrorAtMs, String deckFilter, int errorsLast7Days) {
        ipa.getClass();
        substitutions.getClass();
        examples.getClass();
        this.ipa = ipa;
        this.kind = kind;
        this.attempts = attempts;
        this.errors = errors;
        this.errorRate = errorRate;
        this.impact = impact;
        this.positions = positions;
        this.topPosition = topPosition;
        this.substitutions = substitutions;
        this.examples = examples;
        this.sources = sources;
        this.lastErrorAtMs = lastErrorAtMs;
        this.deckFilter = deckFilter;
        this.errorsLast7Days = errorsLast7Days;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhonemeStat)) return false;
        PhonemeStat that = (PhonemeStat) other;
        if (!bb2.B0(this.ipa, that.ipa)) return false;
        if (this.kind != that.kind) return false;
        if (this.attempts != that.attempts) return false;
        if (this.errors != that.errors) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // keeping equals consistent with the double hashing below.
        if (Double.compare(this.errorRate, that.errorRate) != 0) return false;
        if (Double.compare(this.impact, that.impact) != 0) return false;
        if (!this.positions.equals(that.positions)) return false;
        if (this.topPosition != that.topPosition) return false;
        if (!bb2.B0(this.substitutions, that.substitutions)) return false;
        if (!bb2.B0(this.examples, that.examples)) return false;
        if (!this.sources.equals(that.sources)) return false;
        if (!bb2.B0(this.lastErrorAtMs, that.lastErrorAtMs)) return false;
        if (!this.deckFilter.equals(that.deckFilter)) return false;
        if (this.errorsLast7Days != that.errorsLast7Days) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31; nullable topPosition and
        // lastErrorAtMs add 0 when null, and errorsLast7Days is added last without a multiply.
        int result = this.ipa.hashCode() * 31;
        int withKind = (this.kind.hashCode() + result) * 31;
        int withAttempts = HashUtils.d(this.attempts, withKind, 31);
        int withErrors = HashUtils.d(this.errors, withAttempts, 31);
        int withErrorRate = HashUtils2.b(this.errorRate, withErrors, 31);
        int withImpact = HashUtils2.b(this.impact, withErrorRate, 31);
        int withPositions = (this.positions.hashCode() + withImpact) * 31;
        lz3 position = this.topPosition;
        int withTopPosition = (withPositions + (position == null ? 0 : position.hashCode())) * 31;
        int withSubstitutions = Definitions.b(this.substitutions, withTopPosition, 31);
        int withExamples = Definitions.b(this.examples, withSubstitutions, 31);
        int withSources = (this.sources.hashCode() + withExamples) * 31;
        Long lastError = this.lastErrorAtMs;
        return Integer.hashCode(this.errorsLast7Days) + HashUtils2.f((withSources + (lastError != null ? lastError.hashCode() : 0)) * 31, this.deckFilter, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhonemeStat(ipa=");
        sb.append(this.ipa);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", attempts=");
        Definitions.z(sb, this.attempts, ", errors=", this.errors, ", errorRate=");
        sb.append(this.errorRate);
        Definitions.A(sb, ", impact=", this.impact, ", positions=");
        sb.append(this.positions);
        sb.append(", topPosition=");
        sb.append(this.topPosition);
        sb.append(", substitutions=");
        sb.append(this.substitutions);
        sb.append(", examples=");
        sb.append(this.examples);
        sb.append(", sources=");
        sb.append(this.sources);
        sb.append(", lastErrorAtMs=");
        sb.append(this.lastErrorAtMs);
        sb.append(", deckFilter=");
        sb.append(this.deckFilter);
        sb.append(", errorsLast7Days=");
        sb.append(this.errorsLast7Days);
        sb.append(")");
        return sb.toString();
    }
}
