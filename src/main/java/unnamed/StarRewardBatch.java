/*
 * Immutable running total of star awards. add returns a new batch that sums amounts, keeps the
 * newest non-null week total and appends each reason only once. equals, hashCode and toString
 * cover all three fields.
 */
package unnamed;

import com.fennolor.aimatee.data.dto.StarsAwardedDto;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * An accumulated batch of reward events.
 *
 * @param weekTotal The last non-missing week total seen in the batch, or null.
 * @param reasons   Unique list of reward reasons that contributed to this batch.
 */
public final class StarRewardBatch {

    /**
     * Sum of the amounts of every event added; int addition wraps on overflow.
     */
    public final int amount;

    public final Integer weekTotal;

    public final List reasons;

    public StarRewardBatch(int amount, Integer weekTotal, List reasons) {
        // Throws NullPointerException for a null reasons list.
        reasons.getClass();

        this.amount = amount;
        this.weekTotal = weekTotal;
        this.reasons = reasons;
    }

    /**
     * Leaves this batch unchanged. Example: a batch of amount 3, weekTotal 5 and reasons [a], plus
     * an event of amount 2, weekTotal null and reason a, gives amount 5, weekTotal 5 and reasons
     * [a]; an event with weekTotal 7 and reason b would give 7 and [a, b].
     */
    public final StarRewardBatch add(StarsAwardedDto event) {
        event.getClass();

        return new StarRewardBatch(
                amount + event.amount,
                (Integer) CollectionsKt.lastOrNull(CollectionsKt.listOfNotNull(new Integer[]{weekTotal, event.weekTotal})),
                !reasons.contains(event.reason)
                        ? CollectionsKt.plus(reasons, event.reason)
                        : reasons
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StarRewardBatch)) {
            return false;
        }

        StarRewardBatch o = (StarRewardBatch) other;

        if (amount != o.amount) {
            return false;
        }

        if (!Intrinsics.areEqual(weekTotal, o.weekTotal)) {
            return false;
        }

        // Lists compare by their contents, in order.
        if (!Intrinsics.areEqual(reasons, o.reasons)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with factor 31: amount 2 and weekTotal null give
        // (2·31+0)·31 = 1922, plus the hash of reasons.
        int result = Integer.hashCode(amount);

        int hashObj = (weekTotal == null) ? 0 : weekTotal.hashCode();

        return reasons.hashCode() + ((result * 31 + hashObj) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("StarRewardBatch(amount=");
        sb.append(amount);
        sb.append(", weekTotal=");
        sb.append(weekTotal);
        sb.append(", reasons=");
        sb.append(reasons);
        sb.append(")");

        return sb.toString();
    }

    public static final StarRewardBatchCompanion Companion = new StarRewardBatchCompanion();
}
