/*
 * Resource provider that ignores the requested color space and returns a new VectorizedTween built
 * from its fixed capacity, limit and easing curve on every call; factories with equal values are
 * equal.
 */
package unnamed;

public final class ParamsFactory implements ResourceProvider {
    public final int capacity;

    public final int limit;

    public final EasingCurve config;

    public ParamsFactory(int capacity, int limit, EasingCurve config) {
        this.capacity = capacity;
        this.limit = limit;
        this.config = config;
    }

    @Override
    public final TimeSpanSource provide(ColorSpaceRef colorSpace) {
        return new VectorizedTween(this.capacity, this.limit, this.config);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ParamsFactory)) {
            return false;
        }
        ParamsFactory that = (ParamsFactory) other;
        return that.capacity == this.capacity && that.limit == this.limit && Equality.areEqual(that.config, this.config);
    }

    @Override
    public final int hashCode() {
        // For example, capacity 2, limit 5 and a config hashing to 7 give (2*31+7)*31+5 = 2144.
        return ((((this.capacity * 31) + this.config.hashCode()) * 31) + this.limit);
    }
}
