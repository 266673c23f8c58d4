/*
 * Builds the analytics event practice_sound_toggled with one enabled flag, kept both in its
 * property map and as the field that equals, hashCode and toString use.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class PracticeSoundToggledEvent extends AnalyticsEvent {
    public static final PracticeSoundToggledEventCompanion Companion = new PracticeSoundToggledEventCompanion();
    public final boolean enabled;

    public PracticeSoundToggledEvent(boolean enabled) {
        super("practice_sound_toggled", properties(enabled));
        this.enabled = enabled;
    }

    private static Map<String, Boolean> properties(boolean enabled) {
        // singletonMap gives an unmodifiable one-entry map, with the flag boxed.
        return Collections.singletonMap("enabled", enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PracticeSoundToggledEvent)) return false;
        PracticeSoundToggledEvent that = (PracticeSoundToggledEvent) other;
        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "PracticeSoundToggled(enabled=" + enabled + ")";
    }
}
