/*
 * Single-method callback that turns a CompleterRef into a result object.
 */
package unnamed;

public interface Transformer {
    Object transform(CompleterRef completer);
}
