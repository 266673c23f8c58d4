/*
 * An immutable word paired with its gloss, equal to another only when both strings match, with
 * nulls allowed through Objects.equals.
 */
package unnamed;

import java.util.Objects;

public final class ReplyHintWord {
    public final String word;
    public final String gloss;

    public ReplyHintWord(String word, String gloss) {
        this.word = word;
        this.gloss = gloss;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyHintWord)) {
            return false;
        }
        ReplyHintWord o = (ReplyHintWord) other;
        return Objects.equals(word, o.word)
                && Objects.equals(gloss, o.gloss);
    }

    @Override
    public int hashCode() {
        // Combines word then gloss as hash(word) * 31 + hash(gloss), the same two fields equals
        // compares.
        int result = Objects.hashCode(word);
        result = result * 31 + Objects.hashCode(gloss);
        return result;
    }

    @Override
    public String toString() {
        return "ReplyHintWord(word=" + word + ", gloss=" + gloss + ")";
    }
}
