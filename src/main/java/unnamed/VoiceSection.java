/*
 * Immutable voice settings made of a per-agent accent map, a coworkers collection and a correction
 * style. The static DEFAULT pairs an empty accent map with six coworker rows and
 * CorrectionStyle.SHOW_EVERYTHING. copy derives new instances under a keep-mask, and equals,
 * hashCode and toString cover all three fields.
 */
package unnamed;

public final class VoiceSection {

    public static final VoiceSectionCompanion Companion = new VoiceSectionCompanion();

    /**
     * Built once during class initialisation by the static block below.
     */
    public static final VoiceSection DEFAULT;

    public final AccentMap perAgentAccent;
    public final n42 coworkers;
    public final CorrectionStyle correctionStyle;

    static {
        // The empty map is the shared ImmutableMapAdapter.EMPTY; getClass() only asserts that it
        // is non-null.
        AccentMap perAgentAccent = ImmutableMapAdapter.EMPTY;
        perAgentAccent.getClass();
        // Each row gives a coworker, a default accent and a list of accents. In every row the
        // default is also the list's first entry; for example, the fifth row pairs
        // MEXICAN_AMERICAN with a two-entry list that starts with it.
        AccentSet coworkers = CollectionsUtils.fromArray(new CoworkerVoiceRow[] {
                new CoworkerVoiceRow(
                        HeaderState.SARAH,
                        Accent.AMERICAN,
                        CollectionsUtils.fromArray(new Accent[] {Accent.AMERICAN, Accent.BRITISH, Accent.AUSTRALIAN})),
                new CoworkerVoiceRow(
                        HeaderState.JAKE,
                        Accent.AUSTRALIAN,
                        CollectionsUtils.fromArray(new Accent[] {Accent.AUSTRALIAN, Accent.AMERICAN, Accent.BRITISH})),
                new CoworkerVoiceRow(
                        HeaderState.PRIYA,
                        Accent.INDIAN_ENGLISH,
                        CollectionsUtils.fromArray(new Accent[] {Accent.INDIAN_ENGLISH, Accent.BRITISH, Accent.SINGAPOREAN})),
                new CoworkerVoiceRow(
                        HeaderState.EMMA,
                        Accent.BRITISH,
                        CollectionsUtils.fromArray(new Accent[] {Accent.BRITISH, Accent.AMERICAN, Accent.AUSTRALIAN})),
                new CoworkerVoiceRow(
                        HeaderState.CARLOS,
                        Accent.MEXICAN_AMERICAN,
                        CollectionsUtils.fromArray(new Accent[] {Accent.MEXICAN_AMERICAN, Accent.AMERICAN})),
                new CoworkerVoiceRow(
                        HeaderState.ALEX,
                        Accent.GERMAN_ENGLISH,
                        CollectionsUtils.fromArray(new Accent[] {Accent.GERMAN_ENGLISH, Accent.BRITISH, Accent.AMERICAN}))});
        CorrectionStyle correctionStyle = CorrectionStyle.SHOW_EVERYTHING;
        DEFAULT = new VoiceSection(perAgentAccent, coworkers, correctionStyle);
    }

    /**
     * Only coworkers is null-checked here. equals calls perAgentAccent.equals, and hashCode calls
     * hashCode on perAgentAccent and correctionStyle, so both need to be non-null for those
     * methods; copy checks all three.
     */
    public VoiceSection(AccentMap perAgentAccent, n42 coworkers, CorrectionStyle correctionStyle) {
        coworkers.getClass();
        this.perAgentAccent = perAgentAccent;
        this.coworkers = coworkers;
        this.correctionStyle = correctionStyle;
    }

    // A set bit in changeMask keeps the original's value for that field.
    public static VoiceSection copy(
            VoiceSection original, AccentMap newPerAgentAccent, n42 newCoworkers, CorrectionStyle newCorrectionStyle, int changeMask) {
        // Bits 1, 2 and 4 keep perAgentAccent, coworkers and correctionStyle respectively.
        // Example: changeMask = 5 keeps the map and the style and takes newCoworkers, while
        // changeMask = 7 returns a copy equal to the original.
        if ((changeMask & 1) != 0) {
            newPerAgentAccent = original.perAgentAccent;
        }
        if ((changeMask & 2) != 0) {
            newCoworkers = original.coworkers;
        }
        if ((changeMask & 4) != 0) {
            newCorrectionStyle = original.correctionStyle;
        }
        // The checks follow the selection, so a null new value passes when its keep bit is set and
        // the original's value is non-null.
        original.getClass();
        newPerAgentAccent.getClass();
        newCoworkers.getClass();
        newCorrectionStyle.getClass();
        return new VoiceSection(newPerAgentAccent, newCoworkers, newCorrectionStyle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof VoiceSection) {
            VoiceSection other = (VoiceSection) o;
            // coworkers is compared with Equality.areEqual, while correctionStyle is compared with
            // ==.
            if (perAgentAccent.equals(other.perAgentAccent) && Equality.areEqual(coworkers, other.coworkers) && correctionStyle == other.correctionStyle) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // perAgentAccent's hash is multiplied by 31 and then combined with coworkers through
        // Definitions.mix, and correctionStyle's hash is added last.
        int hash = perAgentAccent.hashCode() * 31;
        int hash1 = Definitions.mix(this.coworkers, hash, 31);
        return correctionStyle.hashCode() + hash1;
    }

    @Override
    public String toString() {
        return "VoiceSection(perAgentAccent=" + perAgentAccent + ", coworkers=" + coworkers + ", correctionStyle=" + correctionStyle + ")";
    }
}
