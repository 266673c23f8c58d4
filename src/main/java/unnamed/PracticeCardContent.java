/*
 * Wraps one practice card so that it can stand where a MessageContent is expected; equality and
 * hash come from the wrapped card.
 */
package unnamed;

import java.util.Objects;

public final class PracticeCardContent implements MessageContent {
    public final PracticeCardData card;

    public PracticeCardContent(PracticeCardData card) {
        this.card = card;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeCardContent)) {
            return false;
        }
        PracticeCardContent o = (PracticeCardContent) other;
        return Objects.equals(card, o.card);
    }

    @Override
    public int hashCode() {
        // A null card hashes as 0.
        int result = Objects.hashCode(card);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeCardContent(card=" + card + ")";
    }
}
