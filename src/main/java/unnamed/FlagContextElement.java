/*
 * Coroutine context element whose scale factor depends on variant. Variant 0, as in the shared
 * ZERO instance, reports 0.0, and every other variant reports 1.0. The context operations behave
 * the same for each variant and delegate to the ContextElements helpers with this element as
 * receiver.
 */
package unnamed;

public final class FlagContextElement implements ScaleFactorElement {
    public static final FlagContextElement ZERO = new FlagContextElement(0);
    public final int variant;

    public FlagContextElement(int variant) {
        this.variant = variant;
    }

    @Override
    public final float scaleFactor() {
        // Only the value 0 reaches the return after the switch. Any other variant, negative ones
        // included, takes the default branch.
        switch (this.variant) {
            default: {
                return 1.0f;
            }
            case 0: 
        }
        return 0.0f;
    }

    @Override
    public final Object fold(Object object, Function2 operation) {
        switch (this.variant) {
            default: {
                // Both branches fold the same way, passing the accumulator and this element to the
                // operation once.
                return operation.invoke(object, this);
            }
            case 0: 
        }
        return operation.invoke(object, this);
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        switch (this.variant) {
            default: {
                return ContextElements.get(this, key);
            }
            case 0: 
        }
        return ContextElements.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        switch (this.variant) {
            default: {
                return ContextElements.minusKey(this, key);
            }
            case 0: 
        }
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.variant) {
            default: {
                return ContextElements.plus(this, context);
            }
            case 0: 
        }
        return ContextElements.plus(this, context);
    }
}
