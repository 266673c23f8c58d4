package unnamed;

/**
 * Immutable data model for a single entry in a transcript: the speaker's name and initial,
 * the text, whether the user spoke it, and the accent color.
 */
public final class TranscriptTurn {

    public final String speakerName;
    public final String initial;
    public final String text;
    public final boolean isUser;
    public final long accent;

    /**
     * speakerName, initial and text must be non-null. accent is a packed color value.
     */
    public TranscriptTurn(String speakerName, String initial, String text, boolean isUser, long accent) {
        speakerName.getClass();
        initial.getClass();
        text.getClass();

        this.speakerName = speakerName;
        this.initial = initial;
        this.text = text;
        this.isUser = isUser;
        this.accent = accent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TranscriptTurn)) {
            return false;
        }
        TranscriptTurn that = (TranscriptTurn) other;

        if (!Equality.equal(this.speakerName, that.speakerName)) {
            return false;
        }

        if (!Equality.equal(this.initial, that.initial)) {
            return false;
        }

        if (!Equality.equal(this.text, that.text)) {
            return false;
        }

        if (this.isUser != that.isUser) {
            return false;
        }

        // accent is compared with ColorUtils.colorEquals, not with ==.
        if (!ColorUtils.colorEquals(this.accent, that.accent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the same order equals checks them, with a multiplier of 31 between
        // steps.
        int i = this.speakerName.hashCode() * 31;
        String initial = this.initial;
        int i2 = HashUtils2.mixString(i, initial, 31);

        String text = this.text;
        i2 = HashUtils2.mixString(i2, text, 31);
        boolean z = this.isUser;
        int i3 = HashUtils2.mixBoolean(i2, 31, z);
        int j = ColorUtils.compare;
        int i4 = Long.hashCode(this.accent);
        // accent is added last, without a further multiplication.
        int i5 = i4 + i3;
        return i5;
    }

    @Override
    public final String toString() {
        // accent is printed through ColorUtils.colorToString rather than as a raw long.
        String colorIdString = ColorUtils.colorToString(this.accent);
        return HashUtils2.appendToString(HashUtils2.buildPrefix("AimateeTranscriptTurn(speakerName=", this.speakerName, ", initial=", this.initial, ", text=").append(this.text)
                .append(", isUser=").append(this.isUser).append(", accent="), colorIdString, ")");
    }
}
