package unnamed;

import java.util.List;

/**
 * One page of drill cards, with the count still preparing and whether the daily limit was reached.
 * Equality covers all three fields.
 */
public final class DrillCardsPage {
    public final List cards;
    public final int preparing;
    public final boolean dailyLimitReached;

    public DrillCardsPage(List cards, int preparing, boolean dailyLimitReached) {
        this.cards = cards;
        this.preparing = preparing;
        this.dailyLimitReached = dailyLimitReached;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrillCardsPage)) return false;
        DrillCardsPage other = (DrillCardsPage) obj;
        if (!Equality.areEqual(this.cards, other.cards)) return false;
        // preparing is compared first, and the flag only when the counts match.
        return this.preparing == other.preparing ? this.dailyLimitReached == other.dailyLimitReached : false;
    }

    @Override
    public final int hashCode() {
        // cards.hashCode() is called directly, so cards must be non-null when hashed.
        return Boolean.hashCode(this.dailyLimitReached) + HashUtils.combineInt(this.preparing, this.cards.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrillCardsPage(cards=");
        sb.append(this.cards);
        sb.append(", preparing=");
        sb.append(this.preparing);
        sb.append(", dailyLimitReached=");
        return HashUtils2.appendBoolean(sb, this.dailyLimitReached, ")");
    }
}
