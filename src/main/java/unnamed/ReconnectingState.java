/*
 * Immutable value describing one reconnect attempt, compared and hashed only by its attempt
 * number.
 */
package unnamed;

public final class ReconnectingState implements CallTurn {
    public final int attempt;

    public ReconnectingState(final int attempt) {
        this.attempt = attempt;
    }

    /**
     * describe and toString build the same text; attempt 3 gives "Reconnecting(attempt=3)".
     */
    @Override
    public final String describe() {
        return "Reconnecting(attempt=" + this.attempt + ")";
    }

    /**
     * Matches only another ReconnectingState with the same attempt, in line with hashCode, which
     * hashes that one int.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReconnectingState)) {
            return false;
        }
        ReconnectingState state = (ReconnectingState) other;
        return this.attempt == state.attempt;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.attempt);
    }

    @Override
    public final String toString() {
        return "Reconnecting(attempt=" + this.attempt + ")";
    }
}
