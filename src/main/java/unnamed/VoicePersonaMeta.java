/*
 * Display data for a voice persona: an initial, a background held as a long, and a display name.
 * The background goes through ColorUtils for printing and comparison rather than being used as a
 * raw number.
 */
package unnamed;

public final class VoicePersonaMeta {

    public final String initial;
    public final long background;
    public final String displayName;

    /**
     * The background comes first in the parameter list, unlike the field order.
     */
    public VoicePersonaMeta(final long background, final String initial, final String displayName) {
        this.initial = initial;
        this.background = background;
        this.displayName = displayName;
    }

    public String toString() {
        return "VoicePersonaMeta(initial=" + initial + ", bg=" + ColorUtils.formatBackground(background) + ", displayName=" + displayName + ')';
    }

    public int hashCode() {
        // Combines the initial's hash times 31 with the background through HashUtils2.hashLong,
        // then adds the display name's hash. Both strings must be non-null.
        return HashUtils2.hashLong(initial.hashCode() * 31, 31, background) + displayName.hashCode();
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof VoicePersonaMeta)) return false;
        final VoicePersonaMeta o = (VoicePersonaMeta) other;
        // Both strings are compared with equals and must be non-null on this side. The background
        // goes through ColorUtils.equalsLong, so hashCode has to agree with that helper.
        return initial.equals(o.initial)
                && ColorUtils.equalsLong(background, o.background)
                && displayName.equals(o.displayName);
    }

}
