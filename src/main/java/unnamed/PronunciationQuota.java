/*
 * An immutable snapshot of the pronunciation-assessment quota: seconds used against a cap, when it
 * resets, and whether it is on, off or unlimited. Its equals and hashCode compare every field, so
 * two quotas built from the same values are interchangeable, and a holder of the current quota
 * sees a change only when some field differs.
 */
package unnamed;

import java.util.Objects;

public final class PronunciationQuota {
    /** The quota before any is known: nothing used, on, with the wire form's defaults. */
    public static final PronunciationQuota UNKNOWN = new PronunciationQuota(0, 0, null, false, QuotaStatus.ACTIVE, true, false);
    /**
     * The constructor does not check usedSeconds or capSeconds; UNKNOWN holds 0 for both, so any
     * ratio of the two divides by zero there.
     */
    public final int usedSeconds;
    public final int capSeconds;
    /**
     * resetsAt stays the raw string it was given and may be null, as in UNKNOWN; equals and
     * hashCode go through Objects so that null is handled.
     */
    public final String resetsAt;
    /**
     * The constructor does not reconcile disabled, status and enabled with each other; UNKNOWN
     * pairs disabled false with ACTIVE and enabled true.
     */
    public final boolean disabled;
    public final QuotaStatus status;
    public final boolean enabled;
    public final boolean unlimited;

    public PronunciationQuota(int usedSeconds, int capSeconds, String resetsAt, boolean disabled, QuotaStatus status, boolean enabled, boolean unlimited) {
        this.usedSeconds = usedSeconds;
        this.capSeconds = capSeconds;
        this.resetsAt = resetsAt;
        this.disabled = disabled;
        this.status = status;
        this.enabled = enabled;
        this.unlimited = unlimited;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PronunciationQuota)) {
            return false;
        }
        PronunciationQuota o = (PronunciationQuota) other;
        return usedSeconds == o.usedSeconds
                && capSeconds == o.capSeconds
                && Objects.equals(resetsAt, o.resetsAt)
                && disabled == o.disabled
                && Objects.equals(status, o.status)
                && enabled == o.enabled
                && unlimited == o.unlimited;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares, in declaration order, as result * 31 plus each
        // field's hash, so equal quotas hash alike.
        int result = Integer.hashCode(usedSeconds);
        result = result * 31 + Integer.hashCode(capSeconds);
        result = result * 31 + Objects.hashCode(resetsAt);
        result = result * 31 + Boolean.hashCode(disabled);
        result = result * 31 + Objects.hashCode(status);
        result = result * 31 + Boolean.hashCode(enabled);
        result = result * 31 + Boolean.hashCode(unlimited);
        return result;
    }

    @Override
    public String toString() {
        return "PronunciationQuota(usedSeconds=" + usedSeconds + ", capSeconds=" + capSeconds + ", resetsAt=" + resetsAt + ", disabled=" + disabled + ", status=" + status + ", enabled=" + enabled + ", unlimited=" + unlimited + ")";
    }
}
