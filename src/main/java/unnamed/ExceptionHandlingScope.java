/*
 * A scope whose handleException hands every throwable to ErrorHandlers.dispatchException with its
 * context and always reports it handled.
 */
package unnamed;

public class ExceptionHandlingScope extends ExceptionHandlingBase {
    public ExceptionHandlingScope(ScopeContext context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean handleException(Throwable th) {
        ErrorHandlers.dispatchException(context, th);
        return true;
    }
}
