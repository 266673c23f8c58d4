/*
 * EventAdapterBase fixed to PostHogBatchEvent, with no members of its own.
 */
package unnamed;

import com.posthog.internal.PostHogBatchEvent;

public final class PostHogBatchEventAdapter extends EventAdapterBase<PostHogBatchEvent> {}
