/*
 * Declares a single method that returns an object's string key.
 */
package unnamed;

public interface Keyed {
    String getKey();
}
