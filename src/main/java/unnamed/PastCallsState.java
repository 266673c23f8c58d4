/*
 * Immutable UI state that pairs an immutable list of rows with a loading flag, compared, hashed
 * and printed by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class PastCallsState {
    public final ImmutableList rows;
    public final boolean loading;

    public PastCallsState(ImmutableList rows, boolean loading) {
        this.rows = rows;
        this.loading = loading;
    }

    public int hashCode() {
        // Combines the hash of rows with the loading flag using multiplier 31. rows must be
        // non-null here, even though equals compares it with the null-tolerant
        // Intrinsics.areEqual.
        int hash = this.rows.hashCode();
        return hash * 31 + Boolean.hashCode(this.loading);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PastCallsState) {
                PastCallsState state = (PastCallsState) other;
                if (Intrinsics.areEqual(this.rows, state.rows) && this.loading == state.loading) {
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
