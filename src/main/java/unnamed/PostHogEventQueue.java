/*
 * Event queue typed to the PostHog event class that adds nothing to BaseQueue.
 */
package unnamed;

import com.posthog.PostHogEvent;

public final class PostHogEventQueue extends BaseQueue<PostHogEvent> {}
