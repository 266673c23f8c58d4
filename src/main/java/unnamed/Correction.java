/*
 * Immutable value for one correction: a span as an IntRange, a text, its CorrectionType and a
 * note. Equality and hashing cover all four fields through java.util.Objects, so any field may be
 * null and two nulls count as equal.
 */
package unnamed;

import java.util.Objects;
import kotlin.ranges.IntRange;

public final class Correction {
    public final IntRange span;
    public final String text;
    public final CorrectionType type;
    public final String note;

    public Correction(IntRange span, String text, CorrectionType type, String note) {
        this.span = span;
        this.text = text;
        this.type = type;
        this.note = note;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Correction)) {
            return false;
        }
        Correction o = (Correction) other;
        return Objects.equals(span, o.span)
                && Objects.equals(text, o.text)
                && Objects.equals(type, o.type)
                && Objects.equals(note, o.note);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, so a correction with every field null hashes to 0.
        // Each later field is folded in as result * 31 plus its own hash.
        int result = Objects.hashCode(span);
        result = result * 31 + Objects.hashCode(text);
        result = result * 31 + Objects.hashCode(type);
        result = result * 31 + Objects.hashCode(note);
        return result;
    }

    @Override
    public String toString() {
        return "Correction(span=" + span + ", text=" + text + ", type=" + type + ", note=" + note + ")";
    }
}
