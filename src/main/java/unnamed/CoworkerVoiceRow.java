/*
 * Immutable value pairing a persona and its chosen accent with the list of accents offered.
 * Persona and accent compare by identity, the list through Equality.equalLists, and hashCode folds
 * the same three fields with 31.
 */
package unnamed;

public final class CoworkerVoiceRow {
    public final Persona persona;
    public final Accent accent;
    public final ChoiceList availableAccents;

    public CoworkerVoiceRow(Persona persona, Accent accent, ChoiceList availableAccents) {
        // getClass() throws NullPointerException when accent or availableAccents is null, so both
        // are required; persona may be null, and hashCode maps a null persona to 0.
        accent.getClass();
        availableAccents.getClass();
        this.persona = persona;
        this.accent = accent;
        this.availableAccents = availableAccents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoworkerVoiceRow)) return false;
        CoworkerVoiceRow o = (CoworkerVoiceRow) other;
        return this.persona == o.persona
                && this.accent == o.accent
                && Equality.equalLists(this.availableAccents, o.availableAccents);
    }

    @Override
    public int hashCode() {
        int h = (this.persona == null ? 0 : this.persona.hashCode()) * 31 + this.accent.hashCode();
        return h * 31 + this.availableAccents.hashCode();
    }

    @Override
    public String toString() {
        return "CoworkerVoiceRow(persona=" + this.persona + ", accent=" + this.accent + ", availableAccents=" + this.availableAccents + ")";
    }
}
