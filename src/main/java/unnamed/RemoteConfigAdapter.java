/*
 * Subclassing keeps the remote config response type argument readable at runtime.
 */
package unnamed;

import com.posthog.internal.PostHogRemoteConfigResponse;

public final class RemoteConfigAdapter extends GenericTypeToken<PostHogRemoteConfigResponse> {
}
