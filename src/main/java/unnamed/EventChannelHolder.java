/*
 * Holds one event stream, a flow wrapped around it, and an insertion-ordered subscriber set.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class EventChannelHolder {
    private static final EventChannelHolderCompanion Companion = new EventChannelHolderCompanion();
    public final EventStream events = EventStreams.create(0, 32, null, 5);
    /**
     * This field must stay declared after events so its initializer gets the stream that was
     * already created.
     */
    public final AgentFlow eventFlow = new AgentFlow(events);
    public final LinkedHashSet subscribers = new LinkedHashSet();
}
