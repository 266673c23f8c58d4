/*
 * Immutable value holder for a feature-flag request: distinct id, anonymous id, groups map and two
 * TaskDispatcher callbacks. Equality, hashing and toString cover all five fields.
 */
package unnamed;

import java.util.Map;

public final class PendingFeatureFlagsRequest {
    public final String	 distinctId;
    public final String	 anonymousId;
    public final Map	 groups;
    public final TaskDispatcher   internalOnFeatureFlags;
    public final TaskDispatcher   onFeatureFlags;

    public PendingFeatureFlagsRequest(String distinctId, String anonymousId, Map groups, TaskDispatcher internalOnFeatureFlags, TaskDispatcher onFeatureFlags) {
        this.distinctId = distinctId;
        this.anonymousId = anonymousId;
        this.groups = groups;
        this.internalOnFeatureFlags = internalOnFeatureFlags;
        this.onFeatureFlags = onFeatureFlags;
    }

    @Override
    public final boolean equals(Object other) {
        // distinctId is dereferenced directly here and in hashCode, so a null distinctId throws
        // NullPointerException. The other four fields are compared through Equality.equal.
        if (this != other) {
            if (other instanceof PendingFeatureFlagsRequest) {
                PendingFeatureFlagsRequest otherRequest = (PendingFeatureFlagsRequest) other;
                if (this.distinctId.equals(otherRequest.distinctId) &&
                    Equality.equal(this.anonymousId, otherRequest.anonymousId) &&
                    Equality.equal(this.groups, otherRequest.groups) &&
                    Equality.equal(this.internalOnFeatureFlags, otherRequest.internalOnFeatureFlags) &&
                    Equality.equal(this.onFeatureFlags, otherRequest.onFeatureFlags)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, and a null field adds 0. With only
        // distinctId set to hash h, the result is h*31, then h*961, h*29791 and h*923521, wrapping
        // on int overflow.
        int result = this.distinctId.hashCode();
        String str = this.anonymousId;
        int hashResult = (str == null ? 0 : str.hashCode()) + (result * 31);
        Map map = this.groups;
        int hashResult2 = (hashResult * 31) + (map == null ? 0 : map.hashCode());
        TaskDispatcher dispatcher = this.internalOnFeatureFlags;
        int hashResult3 = (hashResult2 * 31) + (dispatcher == null ? 0 : dispatcher.hashCode());
        TaskDispatcher dispatcher2 = this.onFeatureFlags;
        return (hashResult3 * 31) + (dispatcher2 != null ? dispatcher2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // All five fields appear in declaration order, with null fields printed as "null".
        return "PendingFeatureFlagsRequest(distinctId=" + this.distinctId + ", anonymousId=" + this.anonymousId + ", groups=" + this.groups + ", internalOnFeatureFlags=" + this.internalOnFeatureFlags + ", onFeatureFlags=" + this.onFeatureFlags + ")";
    }
}
