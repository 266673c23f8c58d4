/*
 * Exposes the shared DefaultConstants.INSTANCE as the interface constant defaults.
 */
package unnamed;

public interface Constants3 {
    DefaultConstants defaults = DefaultConstants.INSTANCE;
}
