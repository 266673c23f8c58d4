/*
 * Analytics event carrying one memory id, built with a fixed event name and a one-entry parameter
 * map. Equality and hashing use only memoryId.
 */
package unnamed;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

/**
 * Memory-reveal — fired when a memory reveal is shown.
 *
 * @property memoryId The identifier of the memory being revealed.
 */
public final class MemoryRevealShown extends AnalyticsEvent {

    public final String memoryId;

    public MemoryRevealShown(String memoryId) {
        // Builds the parameter map from the same id, under the key memory_id.
        super("memory_reveal_shown", Collections.singletonMap("memory_id", memoryId));

        // Throws NullPointerException for a null id, after the superclass has already been
        // constructed.
        memoryId.getClass();

        this.memoryId = memoryId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MemoryRevealShown)) {
            return false;
        }

        // Only memoryId is compared, which matches hashCode.
        if (!Intrinsics.areEqual(this.memoryId, ((MemoryRevealShown) other).memoryId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.memoryId.hashCode();
    }

    @Override
    public final String toString() {
        return "MemoryRevealShown(memoryId=" + memoryId + ")";
    }

    public static final MemoryRevealCompanion Companion = new MemoryRevealCompanion();
}
