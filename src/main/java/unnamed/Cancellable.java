/*
 * Declares a single no-argument, no-result cancel operation.
 */
package unnamed;

public interface Cancellable {

    void cancel();
}
