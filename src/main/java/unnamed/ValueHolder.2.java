package unnamed;

/**
 * Base holding a single int that is fixed at construction and cannot be changed by subclasses.
 */
public abstract class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
