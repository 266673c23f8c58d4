/*
 * Immutable value holding one page of drill cards, a preparing count and a daily-limit flag.
 * Equality, hashing and text output all use the same three fields, so two pages with equal lists
 * and values act as the same map key.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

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
        // Intrinsics.areEqual tolerates a null cards list on either side; after that, both
        // primitive fields must match exactly.
        if (!Intrinsics.areEqual(this.cards, other.cards)) return false;
        return this.preparing == other.preparing ? this.dailyLimitReached == other.dailyLimitReached : false;
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.cards);
        result = result * 31 + Integer.hashCode(this.preparing);
        result = result * 31 + Boolean.hashCode(this.dailyLimitReached);
        return result;
    }

    @Override
    public final String toString() {
        return "DrillCardsPage(cards=" + this.cards + ", preparing=" + this.preparing + ", dailyLimitReached=" + this.dailyLimitReached + ")";
    }
}
