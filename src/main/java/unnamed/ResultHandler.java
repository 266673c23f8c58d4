/*
 * Receives either an exception or a result event, each returning a boolean.
 */
package unnamed;

public interface ResultHandler {
    boolean onError(Exception exc);

    boolean onEvent(ResultEvent resultEvent);
}
