/*
 * Value type pairing fill and text colours, held as packed longs, with an int label resource.
 * Colours are compared through ColorUtils.equalsColor and printed through
 * ColorUtils.toColorString.
 */
package unnamed;

public final class ScoreBand {
    public final long fill;

    public final long text;

    public final int labelRes;

    public ScoreBand(
            long fill,
            long text,
            int labelRes) {
        super();
        this.fill = fill;
        this.text = text;
        this.labelRes = labelRes;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ScoreBand)) return false;

        if(!ColorUtils.equalsColor(this.fill, ((ScoreBand)other).fill)) return false;
        if(!ColorUtils.equalsColor(this.text, ((ScoreBand)other).text)) return false;
        if(this.labelRes != ((ScoreBand)other).labelRes) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int seed = ColorUtils.SEED;
        // Fill's hash times 31 is mixed with text using multiplier 31, and labelRes is added last.
        int h = HashUtils2.mixLong(Long.hashCode(this.fill) * 31, 31, this.text);
        return Integer.hashCode(this.labelRes) + h;
    }

    @Override
    public String toString() {
        // Produces text of the form ScoreBand(fill=<colour>, text=<colour>, labelRes=<int>).
        return ObjectHelpers.appendIntAndClose(HashUtils2.buildString("ScoreBand(fill=", ColorUtils.toColorString(this.fill), ", text=", ColorUtils.toColorString(this.text), ", labelRes="), this.labelRes, ")");
    }
}
