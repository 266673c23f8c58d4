/*
 * Abstract base whose no-argument constructor passes two nulls to the un2 constructor.
 */
package unnamed;

public abstract class BaseComponent extends un2 implements bm0 {
    protected BaseComponent() {
        super(null, null);
    }
}
