package unnamed;

/**
 * Identifies one attempt within a session. Equality uses sessionId, which may be null, and
 * attemptNo.
 */
public final class PracticeAttemptRef {
    public final String sessionId;
    public final int attemptNo;

    public PracticeAttemptRef(String sessionId, int attemptNo) {
        this.sessionId = sessionId;
        this.attemptNo = attemptNo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PracticeAttemptRef)) {
            return false;
        } else {
            PracticeAttemptRef ref = (PracticeAttemptRef) other;
            if (!Equality.areEqual(this.sessionId, ref.sessionId)) {
                return false;
            } else {
                return this.attemptNo == ref.attemptNo;
            }
        }
    }

    public int hashCode() {
        // A null sessionId hashes as 0.
        int hash = this.sessionId == null ? 0 : this.sessionId.hashCode();
        return hash * 31 + Integer.hashCode(this.attemptNo);
    }

    public String toString() {
        return "PracticeAttemptRef(sessionId=" + this.sessionId + ", attemptNo=" + this.attemptNo + ")";
    }
}
