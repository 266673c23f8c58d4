/*
 * Carries an agent slug, a paused flag and a Presence value as an immutable event, with
 * field-by-field equality, hash and string form.
 */
package unnamed;

import java.util.Objects;

public final class ToggleEvent {
    public final String agentSlug;
    public final boolean paused;
    public final Presence presence;

    public ToggleEvent(String agentSlug, boolean paused, Presence presence) {
        this.agentSlug = agentSlug;
        this.paused = paused;
        this.presence = presence;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleEvent)) {
            return false;
        }
        ToggleEvent o = (ToggleEvent) other;
        // Objects.equals lets the slug and the presence be null. Two events with null slugs, equal
        // flags and equal presences compare as equal.
        return Objects.equals(agentSlug, o.agentSlug)
                && paused == o.paused
                && Objects.equals(presence, o.presence);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(agentSlug);
        result = result * 31 + Boolean.hashCode(paused);
        // Boolean.hashCode gives 1231 for true and 1237 for false. With a null slug and a null
        // presence, the hash is 1231*31 = 38161 when paused and 38347 when not.
        result = result * 31 + Objects.hashCode(presence);
        return result;
    }

    @Override
    public String toString() {
        return "ToggleEvent(agentSlug=" + agentSlug + ", paused=" + paused + ", presence=" + presence + ")";
    }
}
