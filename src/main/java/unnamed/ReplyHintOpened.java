package unnamed;

import java.util.Collections;

/**
 * Reply-hint opened — fired when the user opens a reply hint for a specific agent.
 *
 * @property agentSlug The slug of the agent whose reply hint was opened.
 */
public final class ReplyHintOpened extends AnalyticsEvent {

    public final String agentSlug;

    public ReplyHintOpened(String agentSlug) {
        // Event name and parameter key are fixed; the map holds the slug passed in.
        super("reply_hint_opened", Collections.singletonMap("agent_slug", agentSlug));

        // super must run first, so a null slug is rejected only here, with NullPointerException.
        agentSlug.getClass();

        this.agentSlug = agentSlug;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ReplyHintOpened)) {
            return false;
        }

        if (!Equality.areEqual(this.agentSlug, ((ReplyHintOpened) other).agentSlug)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only agentSlug, matching equals.
        return this.agentSlug.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils2.format("ReplyHintOpened(agentSlug=", agentSlug, ")");
    }

    public static final ReplyHintCompanion Companion = new ReplyHintCompanion();
}
