/*
 * Describes a trial by its start and end times plus an active flag, held as an immutable value
 * with field-by-field equality and hash.
 */
package unnamed;

public final class TrialInfo {
    public final long startedAt;
    public final long endsAt;
    public final boolean active;

    public TrialInfo(long startedAt, long endsAt, boolean active) {
        this.startedAt = startedAt;
        this.endsAt = endsAt;
        this.active = active;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrialInfo)) {
            return false;
        }
        TrialInfo o = (TrialInfo) other;
        // The active flag is stored, not derived from endsAt. Two infos with the same times but
        // different flags are therefore unequal.
        return startedAt == o.startedAt
                && endsAt == o.endsAt
                && active == o.active;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low ones, so times beyond the int range
        // still affect the hash. Equal triples always hash alike.
        int result = Long.hashCode(startedAt);
        result = result * 31 + Long.hashCode(endsAt);
        result = result * 31 + Boolean.hashCode(active);
        return result;
    }

    @Override
    public String toString() {
        return "TrialInfo(startedAt=" + startedAt + ", endsAt=" + endsAt + ", active=" + active + ")";
    }
}
