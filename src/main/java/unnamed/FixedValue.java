/*
 * ValueSource returning a fixed value, with isEnabled reporting the flag given at construction.
 */
package unnamed;

public final class FixedValue implements ValueSource {

    public final Object value;
    public final boolean isSticky;

    public FixedValue(Object obj, boolean z) {
        this.value = obj;
        this.isSticky = z;
    }

    @Override
    public final boolean isEnabled() {
        return this.isSticky;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
