/*
 * provide hands every caller the single static DEFAULT_CACHE instance, shared by all holders.
 */
package unnamed;

public final class CachedValueHolder extends BaseState implements ValueSource {
    public static final DiffUtils DEFAULT_CACHE = new DiffUtils(25);
    public boolean dirty;

    @Override
    public final Object provide() {
        return DEFAULT_CACHE;
    }
}
