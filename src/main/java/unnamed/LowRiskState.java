/*
 * Risk-state variant that carries only a LevelKind. equals compares kind by reference, hashCode
 * delegates to kind and so needs it non-null, and toString prints Low(kind=...).
 */
package unnamed;

public final class LowRiskState implements RiskState {
    public final LevelKind kind;

    public LowRiskState(LevelKind kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LowRiskState)) {
            return false;
        }
        LowRiskState state = (LowRiskState) other;
        return kind == state.kind;
    }

    @Override
    public final int hashCode() {
        return kind.hashCode();
    }

    @Override
    public final String toString() {
        return "Low(kind=" + kind + ")";
    }
}
