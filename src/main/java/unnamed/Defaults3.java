/*
 * Interface that exposes one shared in5 instance, created once when the interface initializes.
 */
package unnamed;

public interface Defaults3 {
    public static final in5 defaults = new in5();
}
