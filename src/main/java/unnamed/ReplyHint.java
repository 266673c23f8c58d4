/*
 * A reply hint is an immutable value whose equality and hash cover its word list, translation and
 * nudge.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Translation of an agent reply plus a nudge and words to use in the user's answer.
 */
public final class ReplyHint {
    /**
     * words is a raw ImmutableList with no element type, so equality rests on the list's own
     * equals, which compares elements in order.
     */
    public final ImmutableList words;
    public final String translation;
    public final String nudge;

    public ReplyHint(ImmutableList words, String translation, String nudge) {
        this.words = words;
        this.translation = translation;
        this.nudge = nudge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyHint)) {
            return false;
        }
        ReplyHint o = (ReplyHint) other;
        return Objects.equals(words, o.words)
                && Objects.equals(translation, o.translation)
                && Objects.equals(nudge, o.nudge);
    }

    @Override
    public int hashCode() {
        // Folds words, translation and nudge in that order with factor 31; a null field adds 0.
        int result = Objects.hashCode(words);
        result = result * 31 + Objects.hashCode(translation);
        result = result * 31 + Objects.hashCode(nudge);
        return result;
    }

    @Override
    public String toString() {
        return "ReplyHint(words=" + words + ", translation=" + translation + ", nudge=" + nudge + ")";
    }
}
