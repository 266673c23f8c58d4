/*
 * Analytics event named memory_dashboard_opened whose properties are fixed to entry_count 0 and
 * entry_point "chat".
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MemoryDashboardOpenedEvent extends AnalyticsEvent {
    public static final MemoryDashboardOpenedCompanion Companion =
            new MemoryDashboardOpenedCompanion();

    public final String entryPoint;

    public MemoryDashboardOpenedEvent() {
        super("memory_dashboard_opened",
                MapsKt.mapOf(
                        new Pair("entry_count", 0),
                        new Pair("entry_point", "chat")));
        this.entryPoint = "chat";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryDashboardOpenedEvent)) {
            return false;
        }
        MemoryDashboardOpenedEvent event = (MemoryDashboardOpenedEvent) other;
        // Only entryPoint is compared, and the constructor always sets it to "chat", so every
        // instance equals every other.
        return Intrinsics.areEqual(this.entryPoint, event.entryPoint);
    }

    public int hashCode() {
        // Integer.hashCode(0) is 0, so the hash is always "chat".hashCode(), which is consistent
        // with equals.
        return this.entryPoint.hashCode() + Integer.hashCode(0) * 31;
    }

    public String toString() {
        return "MemoryDashboardOpened(entryCount=0, entryPoint=" + this.entryPoint + ")";
    }
}
