package unnamed;

/**
 * UI state for the past-call rows plus a loading flag, compared by value.
 */
public final class PastCallsState {
    public final ChoiceList rows;
    public final boolean loading;

    public PastCallsState(ChoiceList rows, boolean loading) {
        this.rows = rows;
        this.loading = loading;
    }

    public int hashCode() {
        // rows must be non-null, because its hashCode is called directly.
        int hash = this.rows.hashCode();
        return hash * 31 + Boolean.hashCode(this.loading);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PastCallsState) {
                PastCallsState state = (PastCallsState) other;
                if (Equality.areEqual(this.rows, state.rows) && this.loading == state.loading) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public String toString() {
        return "PastCalls(rows=" + this.rows + ", loading=" + this.loading + ")";
    }
}
