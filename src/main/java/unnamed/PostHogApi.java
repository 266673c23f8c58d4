/*
 * PostHog analytics contract built on PostHogBase: event and exception capture with property maps,
 * user identification, feature-flag checks, opt-in state, flushing, and session start, end and id.
 */
package unnamed;

import java.util.Map;
import java.util.UUID;

public interface PostHogApi extends PostHogBase {
    void capture(String event,
                 String distinctId,
                 Map properties,
                 Map userProperties,
                 Map userPropertiesSetOnce);

    boolean isFeatureEnabled(String key);

    void captureException(Throwable throwable,
                          Map properties);

    void identify(String distinctId);

    boolean isOptedIn();

    void flush();

    UUID getSessionId();

    void startSession();

    void endSession();
}
