/*
 * Pairs an idle count with an in-call count as an immutable value that is compared and hashed
 * field by field.
 */
package unnamed;

public final class ThreadCounts {
    public final int idle;
    public final int inCall;

    public ThreadCounts(int idle, int inCall) {
        this.idle = idle;
        this.inCall = inCall;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadCounts)) {
            return false;
        }
        ThreadCounts o = (ThreadCounts) other;
        return idle == o.idle
                && inCall == o.inCall;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so (1, 2) hashes to 1*31+2 = 33 and (2, 1) to
        // 63. Swapped counts therefore usually hash apart.
        int result = Integer.hashCode(idle);
        result = result * 31 + Integer.hashCode(inCall);
        return result;
    }

    @Override
    public String toString() {
        return "ThreadCounts(idle=" + idle + ", inCall=" + inCall + ")";
    }
}
