/*
 * Unchecked error for an unknown or foreign call, naming the call ID.
 */
package unnamed;

public final class CallNotFoundException extends RuntimeException {
    public CallNotFoundException(String callId) {
        super("Call not found or not owned by the caller (callId=" + callId + ")");
    }
}
