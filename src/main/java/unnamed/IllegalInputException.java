/*
 * IllegalArgumentException subtype that carries only a message for rejected input.
 */
package unnamed;

public final class IllegalInputException extends IllegalArgumentException {
    public IllegalInputException(String message) {
        super(message);
    }
}
