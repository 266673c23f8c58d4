/*
 * A value type with null-checked strings and field-by-field equality. hashCode folds the same five
 * fields in the usual multiply-by-31 chain, so equal turns hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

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
     * The three strings are rejected when null through getClass; isUser and accent are primitives
     * and need no check.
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

        if (!Intrinsics.areEqual(this.speakerName, that.speakerName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.initial, that.initial)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }

        if (this.isUser != that.isUser) {
            return false;
        }

        // accent is a packed Compose Color; two Colors are equal when their packed values are.
        if (this.accent != that.accent) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode accepts null, though the constructor already forbids null for these
        // strings.
        int result = Objects.hashCode(this.speakerName);
        result = result * 31 + Objects.hashCode(this.initial);
        result = result * 31 + Objects.hashCode(this.text);
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(this.isUser);
        result = result * 31 + Long.hashCode(this.accent);
        return result;
    }

    @Override
    public final String toString() {
        // accent prints as the raw long rather than as a formatted color.
        return "AimateeTranscriptTurn(speakerName=" + this.speakerName + ", initial=" + this.initial + ", text=" + this.text + ", isUser=" + this.isUser + ", accent=" + this.accent + ")";
    }
}
