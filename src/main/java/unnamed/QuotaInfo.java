/*
 * An immutable description of a quota that has been hit: the message to show, when it resets, the
 * reset period, whether a top-up is offered, which kind it concerns and whether a plan is
 * required. QuotaExceededException carries one and uses its message as the exception message.
 * equals and hashCode compare all six fields.
 */
package unnamed;

import java.util.Objects;

public final class QuotaInfo {
    public final String message;
    /**
     * resetAtMillis is a boxed Long that may be null; Objects.equals treats two nulls as equal,
     * and Objects.hashCode gives null 0.
     */
    public final Long resetAtMillis;
    public final ResetPeriod period;
    public final boolean topupAvailable;
    public final LevelKind kind;
    public final boolean planRequired;

    public QuotaInfo(String message, Long resetAtMillis, ResetPeriod period, boolean topupAvailable, LevelKind kind, boolean planRequired) {
        this.message = message;
        this.resetAtMillis = resetAtMillis;
        this.period = period;
        this.topupAvailable = topupAvailable;
        this.kind = kind;
        this.planRequired = planRequired;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuotaInfo)) {
            return false;
        }
        QuotaInfo o = (QuotaInfo) other;
        return Objects.equals(message, o.message)
                && Objects.equals(resetAtMillis, o.resetAtMillis)
                && Objects.equals(period, o.period)
                && topupAvailable == o.topupAvailable
                && Objects.equals(kind, o.kind)
                && planRequired == o.planRequired;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(message);
        result = result * 31 + Objects.hashCode(resetAtMillis);
        result = result * 31 + Objects.hashCode(period);
        result = result * 31 + Boolean.hashCode(topupAvailable);
        result = result * 31 + Objects.hashCode(kind);
        result = result * 31 + Boolean.hashCode(planRequired);
        return result;
    }

    @Override
    public String toString() {
        return "QuotaInfo(message=" + message + ", resetAtMillis=" + resetAtMillis + ", period=" + period + ", topupAvailable=" + topupAvailable + ", kind=" + kind + ", planRequired=" + planRequired + ")";
    }
}
