/*
 * Call-turn result carrying a retry delay in seconds. describe and toString produce the same text
 * through HashUtils2.format, and equality and hashing depend on retryAfterSec alone.
 */
package unnamed;

public final class ServiceBusy implements CallTurn {
    public final int retryAfterSec;

    public ServiceBusy(int retryAfterSec) {
        this.retryAfterSec = retryAfterSec;
    }

    @Override
    public final String describe() {
        return HashUtils2.format("ServiceBusy(retryAfterSec=", this.retryAfterSec, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        // Two distinct instances are equal exactly when their retryAfterSec values match.
        if (this != obj) {
            return obj instanceof ServiceBusy && this.retryAfterSec == ((ServiceBusy) obj).retryAfterSec;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.retryAfterSec);
    }

    @Override
    public final String toString() {
        return HashUtils2.format("ServiceBusy(retryAfterSec=", this.retryAfterSec, ")");
    }
}
