/*
 * Passes a WrapperSource base to BaseWrapper, or uses its no-argument constructor.
 */
package unnamed;

public class ContextWrapperBase extends BaseWrapper {
    public ContextWrapperBase(WrapperSource base) {
        super(base);
    }

    public ContextWrapperBase() {}
}
