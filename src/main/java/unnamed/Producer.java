/*
 * Single-method interface that produces a value, given a continuation.
 */
package unnamed;

public interface Producer {
    Object produce(Continuation2 continuation);
}
