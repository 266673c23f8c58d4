/*
 * Analytics event named coworker_dm_opened; its properties carry the agent slug and an entry point
 * that is always "inbox".
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoworkerDmOpenedEvent extends AnalyticsEvent {
  public final String agentSlug;
  public final String entryPoint;

  public static final Companion Companion;

  public CoworkerDmOpenedEvent(String agentSlug) {
    // The property map is built from the same two values that the fields below store, so the map
    // and the fields always agree.
    super("coworker_dm_opened", MapsKt.mapOf(new kotlin.Pair("agent_slug", agentSlug), new kotlin.Pair("entry_point", "inbox")));
    this.agentSlug = agentSlug;
    this.entryPoint = "inbox";
  }

  @Override
  public final String toString() {
      return "CoworkerDmOpened(agentSlug=" + this.agentSlug + ", entryPoint=" + this.entryPoint + ")";
  }

  @Override
  public final int hashCode() {
    // hashCode calls agentSlug.hashCode directly, so it expects a non-null slug.
    int result = this.agentSlug.hashCode();
    result = result * 31 + this.entryPoint.hashCode();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    // Because the entry point never varies, two events with equal slugs are always equal.
    if (this != other) {
      if (!(other instanceof CoworkerDmOpenedEvent)) {
        return false;
      } else {
        CoworkerDmOpenedEvent that = (CoworkerDmOpenedEvent) other;
        if (!Intrinsics.areEqual(this.agentSlug, that.agentSlug)) {
          return false;
        } else if (!Intrinsics.areEqual(this.entryPoint, that.entryPoint)) {
          return false;
        }
      }
    }

    return true;
  }

  static {
    Companion = new Companion();
  }

  /** The event's companion; it has no members of its own. */
  public static final class Companion {
  }
}
