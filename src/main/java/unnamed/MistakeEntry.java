/*
 * Records one recurring mistake by a user as a value: its category, the wrong surface form and its
 * correction, how often and when it was last seen, the threads it came from, and a nullable
 * fixedAt time. Equality, hash and text form cover all nine fields.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableSet;

public final class MistakeEntry {
    public final String entryId;
    public final String userId;
    public final CorrectionType category;
    public final String surface;
    public final String correction;
    /**
     * Compared and hashed by value; Integer.hashCode(count) is count itself.
     */
    public final int count;
    public final long lastSeenAt;
    /**
     * A set, so equality ignores order and holds no duplicate thread ids.
     */
    public final ImmutableSet sourceThreadIds;
    /**
     * Boxed so it can be null; Objects.equals compares values, not identity, so two equal Long
     * times still match.
     */
    public final Long fixedAt;

    public MistakeEntry(String entryId, String userId, CorrectionType category, String surface, String correction, int count, long lastSeenAt, ImmutableSet sourceThreadIds, Long fixedAt) {
        this.entryId = entryId;
        this.userId = userId;
        this.category = category;
        this.surface = surface;
        this.correction = correction;
        this.count = count;
        this.lastSeenAt = lastSeenAt;
        this.sourceThreadIds = sourceThreadIds;
        this.fixedAt = fixedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MistakeEntry)) {
            return false;
        }
        MistakeEntry o = (MistakeEntry) other;
        return Objects.equals(entryId, o.entryId)
                && Objects.equals(userId, o.userId)
                && Objects.equals(category, o.category)
                && Objects.equals(surface, o.surface)
                && Objects.equals(correction, o.correction)
                && count == o.count
                && lastSeenAt == o.lastSeenAt
                && Objects.equals(sourceThreadIds, o.sourceThreadIds)
                && Objects.equals(fixedAt, o.fixedAt);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(entryId);
        result = result * 31 + Objects.hashCode(userId);
        result = result * 31 + Objects.hashCode(category);
        result = result * 31 + Objects.hashCode(surface);
        result = result * 31 + Objects.hashCode(correction);
        result = result * 31 + Integer.hashCode(count);
        // Long.hashCode folds the high and low 32 bits together, so large timestamps still spread.
        result = result * 31 + Long.hashCode(lastSeenAt);
        result = result * 31 + Objects.hashCode(sourceThreadIds);
        result = result * 31 + Objects.hashCode(fixedAt);
        return result;
    }

    @Override
    public String toString() {
        return "MistakeEntry(entryId=" + entryId + ", userId=" + userId + ", category=" + category + ", surface=" + surface + ", correction=" + correction + ", count=" + count + ", lastSeenAt=" + lastSeenAt + ", sourceThreadIds=" + sourceThreadIds + ", fixedAt=" + fixedAt + ")";
    }
}
