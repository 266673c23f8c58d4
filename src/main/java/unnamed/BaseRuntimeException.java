/*
 * Abstract unchecked exception that carries ErrorDetails beside its message.
 */
package unnamed;

public abstract class BaseRuntimeException extends RuntimeException {
	public final ErrorDetails details;

	public BaseRuntimeException(ErrorDetails details, String message) {
		super(message);
		// A null details throws NullPointerException here, before the field is set.
		details.getClass();
		this.details = details;
	}
}
