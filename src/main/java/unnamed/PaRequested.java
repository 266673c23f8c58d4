/*
 * Meeting event that wraps one PaRequest. Equality, hash code and text form all delegate to the
 * wrapped request, so two events with equal requests are equal.
 */
package unnamed;

public final class PaRequested implements MeetingEvent {

    public final PaRequest request;

    public PaRequested(PaRequest paRequest) {
        this.request = paRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The request must not be null, because both equals and hashCode call methods on it.
            return (obj instanceof PaRequested) && this.request.equals(((PaRequested) obj).request);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "PaRequested(request=" + this.request + ")";
    }
}
