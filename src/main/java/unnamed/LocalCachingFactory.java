/*
 * Factory that builds a RepeatingTransitionTicker for a given color space from the provider's
 * output, plus a fixed policy and timeout. Two factories are equal when they hold equal providers,
 * the same policy and the same timeout.
 */
package unnamed;

public final class LocalCachingFactory implements Interpolator2 {
    public final ResourceProvider source;
    public final CachePolicy policy;
    public final long timeoutMillis;

    public LocalCachingFactory(ResourceProvider resourceProvider, CachePolicy mode, long timeoutMillis) {
        this.source = resourceProvider;
        this.policy = mode;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final CurveSolver create(ColorSpaceRef colorSpaceRef) {
        // The provider is asked again on every create call; nothing is cached here.
        return new RepeatingTransitionTicker(this.source.provide(colorSpaceRef), this.policy, this.timeoutMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocalCachingFactory) {
            LocalCachingFactory localCachingFactory = (LocalCachingFactory) other;
            if (localCachingFactory.source.equals(this.source) && localCachingFactory.policy == this.policy && localCachingFactory.timeoutMillis == this.timeoutMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds source, policy and timeout with multiplier 31, matching the three fields
        // that equals compares.
        return Long.hashCode(this.timeoutMillis) + ((this.policy.hashCode() + (this.source.hashCode() * 31)) * 31);
    }
}
