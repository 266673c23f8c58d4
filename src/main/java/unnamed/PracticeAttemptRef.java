/*
 * Value key naming one numbered attempt within a session; both equality and the hash depend on the
 * session id and the attempt number together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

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
            if (!Intrinsics.areEqual(this.sessionId, ref.sessionId)) {
                return false;
            } else {
                return this.attemptNo == ref.attemptNo;
            }
        }
    }

    public int hashCode() {
        // A null sessionId hashes to 0. For example, sessionId null and attemptNo 2 give 0 * 31 +
        // 2 = 2, which fits equals treating two null ids as equal.
        int result = Objects.hashCode(this.sessionId);
        result = result * 31 + Integer.hashCode(this.attemptNo);
        return result;
    }

    public String toString() {
        return "PracticeAttemptRef(sessionId=" + this.sessionId + ", attemptNo=" + this.attemptNo + ")";
    }
}
