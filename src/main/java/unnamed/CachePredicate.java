package unnamed;

import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The tombstone filter of {@link MessageMapper#mergeMessages} (kind 16): true, i.e. remove, for a
 * deleted id whose deletion time is at or before the batch's newest message and that the batch
 * does not hold.
 */
public final class CachePredicate implements Function1<Object, Boolean> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CachePredicate(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Boolean invoke(Object tombstone) {
        Long threshold = (Long) this.first;
        HashSet ids = (HashSet) this.second;
        Map.Entry entry = (Map.Entry) tombstone;
        CacheEntry cacheEntry = (CacheEntry) entry.getValue();
        boolean expired = cacheEntry.timestamp <= threshold.longValue();
        return expired && !ids.contains(entry.getKey());
    }
}
