/*
 * Immutable CardsValue carrying a card count. Two instances are equal exactly when their counts
 * match, the hash follows the count, and toString renders it as AllPersonal(cards=N).
 */
package unnamed;

public final class AllPersonalCards implements CardsValue {

    public final int cards;

    public AllPersonalCards(int i) {
        this.cards = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllPersonalCards)) {
            return false;
        }
        return this.cards == ((AllPersonalCards) obj).cards;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.cards);
    }

    @Override
    public final String toString() {
        return HashUtils2.formatWithValue("AllPersonal(cards=", this.cards, ")");
    }
}
