/*
 * Holds first-line and rest-line indents as two packed text-unit longs, with ZERO building both
 * from toTextUnit(0).
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent ZERO = new TextIndent(ReviewComponents.toTextUnit(0), ReviewComponents.toTextUnit(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextIndent)) return false;
        TextIndent o = (TextIndent) other;
        // Equality runs TextUnitUtils.isSameValue on each field rather than comparing the longs
        // directly.
        return TextUnitUtils.isSameValue(this.firstLine, o.firstLine)
                && TextUnitUtils.isSameValue(this.restLine, o.restLine);
    }
    public final int hashCode() {
        // Computes restLine's hash plus 31 times firstLine's hash; for example, both 0 give 0.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }
    public final String toString() {
        // Each indent is rendered through TextUnitUtils.toText.
        String firstStr = TextUnitUtils.toText(this.firstLine);
        String restStr = TextUnitUtils.toText(this.restLine);
        return "TextIndent(firstLine=" + firstStr + ", restLine=" + restStr + ")";
    }
}
