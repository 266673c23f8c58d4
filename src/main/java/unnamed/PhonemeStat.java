/*
 * Immutable value that holds fourteen fields about one ipa entry: counts, two double measures,
 * positions, the top position, substitution and example lists, source counts, the last error time,
 * a deck filter and a recent error count. equals, hashCode and toString each cover all fourteen
 * fields in declaration order. A new field must be added to all three so that equal instances
 * still hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import java.util.Objects;

public final class PhonemeStat {
    public final String ipa;
    public final PhonemeKind kind;
    public final int attempts;
    public final int errors;
    public final double errorRate;
    public final double impact;
    public final PhonemePositions positions;
    public final PhonemePosition topPosition;
    public final ImmutableList substitutions;
    public final ImmutableList examples;
    public final PhonemeSourceCounts sources;
    /**
     * A boxed Long, so it may be null. Equality goes through Intrinsics.areEqual, which treats two
     * nulls as equal.
     */
    public final Long lastErrorAtMs;
    public final String deckFilter;
    public final int errorsLast7Days;

    public PhonemeStat(String ipa, PhonemeKind kind, int attempts, int errors, double errorRate, double impact, PhonemePositions positions, PhonemePosition topPosition, ImmutableList substitutions, ImmutableList examples, PhonemeSourceCounts sources, Long lastErrorAtMs, String deckFilter, int errorsLast7Days) {
        // Only ipa, substitutions and examples are null-checked. The other reference fields are
        // stored as they are given.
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
        if (!Intrinsics.areEqual(this.ipa, that.ipa)) return false;
        if (this.kind != that.kind) return false;
        if (this.attempts != that.attempts) return false;
        if (this.errors != that.errors) return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with Double.hashCode in hashCode.
        if (Double.compare(this.errorRate, that.errorRate) != 0) return false;
        if (Double.compare(this.impact, that.impact) != 0) return false;
        if (!this.positions.equals(that.positions)) return false;
        if (this.topPosition != that.topPosition) return false;
        if (!Intrinsics.areEqual(this.substitutions, that.substitutions)) return false;
        if (!Intrinsics.areEqual(this.examples, that.examples)) return false;
        if (!this.sources.equals(that.sources)) return false;
        if (!Intrinsics.areEqual(this.lastErrorAtMs, that.lastErrorAtMs)) return false;
        if (!this.deckFilter.equals(that.deckFilter)) return false;
        if (this.errorsLast7Days != that.errorsLast7Days) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for null, so the reference fields the constructor does not
        // check still hash without throwing.
        int result = Objects.hashCode(this.ipa);
        // Each step multiplies the running value by 31 and adds the next field's hash. After this
        // line, result is 31*hash(ipa) + hash(kind), and overflow simply wraps.
        result = result * 31 + Objects.hashCode(this.kind);
        result = result * 31 + Integer.hashCode(this.attempts);
        result = result * 31 + Integer.hashCode(this.errors);
        result = result * 31 + Double.hashCode(this.errorRate);
        result = result * 31 + Double.hashCode(this.impact);
        result = result * 31 + Objects.hashCode(this.positions);
        result = result * 31 + Objects.hashCode(this.topPosition);
        result = result * 31 + Objects.hashCode(this.substitutions);
        result = result * 31 + Objects.hashCode(this.examples);
        result = result * 31 + Objects.hashCode(this.sources);
        result = result * 31 + Objects.hashCode(this.lastErrorAtMs);
        result = result * 31 + Objects.hashCode(this.deckFilter);
        result = result * 31 + Integer.hashCode(this.errorsLast7Days);
        return result;
    }

    @Override
    public final String toString() {
        return "PhonemeStat(ipa=" + this.ipa + ", kind=" + this.kind + ", attempts=" + this.attempts + ", errors=" + this.errors + ", errorRate=" + this.errorRate + ", impact=" + this.impact + ", positions=" + this.positions + ", topPosition=" + this.topPosition + ", substitutions=" + this.substitutions + ", examples=" + this.examples + ", sources=" + this.sources + ", lastErrorAtMs=" + this.lastErrorAtMs + ", deckFilter=" + this.deckFilter + ", errorsLast7Days=" + this.errorsLast7Days + ")";
    }
}
