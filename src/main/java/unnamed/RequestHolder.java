package unnamed;

/**
 * Wraps one TransitionData as a RequestBase, in a public final field.
 */
public final class RequestHolder extends RequestBase {
    public final TransitionData request;

    public RequestHolder(TransitionData transitionData) {
        this.request = transitionData;
    }
}
