/*
 * Unchecked exception that carries an error message together with the numeric HTTP status code.
 */
package unnamed;

public final class HttpStatusException extends RuntimeException {
    public final int statusCode;

    public HttpStatusException(String str, int i) {
        super(str);
        this.statusCode = i;
    }
}
