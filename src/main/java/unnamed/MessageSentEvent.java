/*
 * Records a sent chat message as an analytics event with the properties agent_slug, char_count and
 * contains_voice. The slug and count are kept as fields, and contains_voice is always false.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSentEvent extends AnalyticsEvent {
    public static final MessageSentEventCompanion Companion = new MessageSentEventCompanion();
    public final String agentSlug;
    public final int charCount;

    public MessageSentEvent(String str, int i) {
        // The property map is built inside the super call, before the fields are assigned, so it
        // has to use the constructor arguments directly.
        super("message_sent", kotlin.collections.MapsKt.mapOf(keyValues(str, i)));
        this.agentSlug = str;
        this.charCount = i;
    }

    private static Pair[] keyValues(String str, int i) {
        // This throws NullPointerException for a null slug before the object is built.
        str.getClass();
        return new Pair[]{new Pair("agent_slug", str), new Pair("char_count", Integer.valueOf(i)), new Pair("contains_voice", Boolean.FALSE)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MessageSentEvent) {
            MessageSentEvent messageSentEvent = (MessageSentEvent) obj;
            if (Intrinsics.areEqual(this.agentSlug, messageSentEvent.agentSlug) && this.charCount == messageSentEvent.charCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.agentSlug.hashCode();
        // The fixed false flag is the third hash term. For example, slug "a" (hash 97) with count
        // 5 gives (97*31+5)*31 = 93372, plus 1237, which is 94609.
        int d = (hashCode * 31 + Integer.hashCode(this.charCount)) * 31;
        return Boolean.hashCode(false) + d;
    }

    @Override
    public final String toString() {
        return "MessageSent(agentSlug=" + this.agentSlug + ", charCount=" + this.charCount + ", containsVoice=false)";
    }
}
