/*
 * Immutable list item holding progress counts, a more-coming flag and a mix, with value equality
 * over all four fields and one fixed key.
 */
package unnamed;

public final class ContinueDeckItem implements KeyedItem {
    public final int done;
    public final int total;
    public final boolean moreComing;
    public final DeckMix mix;

    public ContinueDeckItem(int done, int total, boolean moreComing, DeckMix mix) {
        this.done = done;
        this.total = total;
        this.moreComing = moreComing;
        this.mix = mix;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContinueDeckItem)) return false;
        ContinueDeckItem that = (ContinueDeckItem) other;
        if (this.done != that.done) return false;
        if (this.total != that.total) return false;
        if (this.moreComing != that.moreComing) return false;
        return ExpressionRevaluationState.areEqual(this.mix, that.mix);
    }

    @Override
    public final String getKey() {
        // Every instance returns the same key, so two items with different counts still share it;
        // only equals tells them apart.
        return "deck-continue";
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.done);
        result = result * 31 + Integer.hashCode(this.total);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = result * 31 + (this.moreComing ? 1231 : 1237);
        // A null mix hashes as 0, so hashing does not fail when mix is null.
        result = result * 31 + (this.mix == null ? 0 : this.mix.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ContinueDeck(done=" + this.done + ", total=" + this.total + ", moreComing=" + this.moreComing + ", mix=" + this.mix + ")";
    }
}
