/*
 * Exposes a status-code retry check as a one-argument function object backed by a shared static
 * instance.
 */
package unnamed;

import java.util.Set;

/** Function reference to LogsStatusCodes.isLogsRetriableStatusCode: 408, 429 and 5xx are retriable. */
public final class LogsRetriableStatusFunction extends FunctionReferenceBase implements UnaryFunction {
    /**
     * Single shared instance with arity 1, naming the target method and its int-to-boolean
     * signature.
     */
    public static final LogsRetriableStatusFunction RETRIABLE_CHECK = new LogsRetriableStatusFunction(1, LogsStatusCodes.class, "isLogsRetriableStatusCode", "isLogsRetriableStatusCode(I)Z", 1);

    public LogsRetriableStatusFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object code) {
        Set statusCodes = LogsStatusCodes.STATUS_CODES;
        // The argument must be a Number: 408 and 429 give true, 503 gives true, 404 gives false,
        // and 600 gives false because the upper bound is exclusive.
        return Boolean.valueOf(((Number) code).intValue() == 408 || ((Number) code).intValue() == 429 || 500 <= ((Number) code).intValue() && ((Number) code).intValue() < 600);
    }
}
