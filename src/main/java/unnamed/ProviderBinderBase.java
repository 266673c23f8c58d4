/*
 * Empty abstract base that gives subclasses the ProviderBinder interface.
 */
package unnamed;

public abstract class ProviderBinderBase implements ProviderBinder {
}
