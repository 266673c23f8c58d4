/*
 * A runtime exception that hands its failure details and message straight to BaseRuntimeException.
 */
package unnamed;

public final class LocalizedFailure extends BaseRuntimeException {

    public LocalizedFailure(FailureDetails failureDetails, String str) {
        super(failureDetails, str);
    }
}
