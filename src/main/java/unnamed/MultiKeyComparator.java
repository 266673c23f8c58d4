/*
 * Bundles many sort orders into one Comparator, with the order chosen by kind at construction.
 * Each compare call casts both arguments to the type that kind expects and compares one key,
 * mostly through CompareUtils.compareValues. Cases that pass obj2 before obj give descending
 * order. Several cases map a null key to a fixed value so that items lacking the key land at a
 * predictable end. Passing objects of the wrong type makes the casts throw ClassCastException.
 */
package unnamed;

import com.fennolor.aimatee.data.dto.PracticeDeckSummaryDto;
import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class MultiKeyComparator implements Comparator {
    /**
     * Values 0 to 18 have their own case. Any other value compares Map entries by their Comparable
     * keys.
     */
    public final int kind;

    public MultiKeyComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Ascending by message timestamp. Cases 1, 3 and 4 follow the same ascending
                // pattern for time, file lastModified and longKey.
                return CompareUtils.compareValues(((Message) obj).timestamp, ((Message) obj2).timestamp);
            case 1:
                return CompareUtils.compareValues(((TimedItem) obj).time, ((TimedItem) obj2).time);
            case 2:
                // The arguments are swapped, so larger intKey values sort first.
                return CompareUtils.compareValues((Integer) ((KeyValue) obj2).intKey, (Integer) ((KeyValue) obj).intKey);
            case 3:
                return CompareUtils.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 4:
                return CompareUtils.compareValues((Long) ((KeyValue) obj).longKey, (Long) ((KeyValue) obj2).longKey);
            case 5: {
                // Items without a score rank as 50 when flagged, otherwise as 0
                ScoredItem scoredItem = (ScoredItem) obj;
                // Example: a null score with flagged TRUE compares as 50 against a scored item of
                // 40, so it sorts after that item. With flagged null or FALSE it compares as 0.
                Integer score = scoredItem.score;
                if (score == null) {
                    score = Equality.areEqual(scoredItem.flagged, Boolean.TRUE) ? 50 : 0;
                }
                ScoredItem other = (ScoredItem) obj2;
                Integer otherScore = other.score;
                if (otherScore == null) {
                    otherScore = Equality.areEqual(other.flagged, Boolean.TRUE) ? 50 : 0;
                }
                return CompareUtils.compareValues(score, otherScore);
            }
            case 6:
                // Descending by deckDate. Cases 7, 10 and 12 also swap the arguments, giving
                // descending score, count and value.
                return CompareUtils.compareValues(((PracticeDeckSummaryDto) obj2).deckDate, ((PracticeDeckSummaryDto) obj).deckDate);
            case 7:
                return CompareUtils.compareValues(((ScoreEntry) obj2).score, ((ScoreEntry) obj).score);
            case 8: {
                // Items without a rank sort last
                Integer rank = ((CardOrder) obj).rank;
                // Example: ranks 3 and null compare as 3 against Integer.MAX_VALUE, so the ranked
                // item comes first.
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = ((CardOrder) obj2).rank;
                return CompareUtils.compareValues(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            case 9:
                return CompareUtils.compareValues(((PracticeDeckSession) obj).attemptNo, ((PracticeDeckSession) obj2).attemptNo);
            case 10:
                return CompareUtils.compareValues(((MistakeRowUi) obj2).count, ((MistakeRowUi) obj).count);
            case 11: {
                // Descending by fixedAtMs with null read as 0, so an item fixed at 1000 sorts
                // before one with no fixedAtMs.
                Long fixedAtMs = ((MistakeRowUi) obj2).fixedAtMs;
                Long first = fixedAtMs != null ? fixedAtMs.longValue() : 0L;
                Long otherFixedAtMs = ((MistakeRowUi) obj).fixedAtMs;
                return CompareUtils.compareValues(first, otherFixedAtMs != null ? otherFixedAtMs.longValue() : 0L);
            }
            case 12:
                return CompareUtils.compareValues(((KpiStat) obj2).value, ((KpiStat) obj).value);
            case 13:
                // Cases 13 and 14 are identical: ascending by Integer map key.
                return CompareUtils.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 14:
                return CompareUtils.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 15:
                return CompareUtils.compareValues(((SortableItem) obj).sortKey, ((SortableItem) obj2).sortKey);
            case 16:
                return CompareUtils.compareValues(((SortableEntry) obj).sortKey, ((SortableEntry) obj2).sortKey);
            case 17: {
                // Active subscriptions sort first
                Integer num;
                Integer num2;
                Subscription subscription = (Subscription) obj;
                // ACTIVE maps to 0 and any other status, null included, maps to 1, so ACTIVE items
                // come first.
                if (subscription.status == SubscriptionStatus.ACTIVE) {
                    num = 0;
                } else {
                    num = 1;
                }
                Subscription subscription2 = (Subscription) obj2;
                if (subscription2.status == SubscriptionStatus.ACTIVE) {
                    num2 = 0;
                } else {
                    num2 = 1;
                }
                return CompareUtils.compareValues(num, num2);
            }
            case 18: {
                Scope scope = (Scope) obj;
                Scope scope2 = (Scope) obj2;
                // Compares the o fields of the two Scope objects with compareTo.
                return scope.o.compareTo(scope2.o);
            }
            default: {
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // Both entries must be non-null, and both keys must implement Comparable or the
                // casts throw. The getClass calls throw NullPointerException on a null key.
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                Object key = entry.getKey();
                Object key2 = entry2.getKey();
                Comparable comparable = (Comparable) key;
                Comparable comparable2 = (Comparable) key2;
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            }
        }
    }
}
