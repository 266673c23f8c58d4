/*
 * Turns a QuotaState into a UsageLimitState for one usage kind. It picks a status, then the source
 * of the remaining allowance, then the counts converted to display units and a fill fraction
 * clamped to 0..1. Values are in seconds, and passing inMinutes divides every count by 60 using
 * integer division.
 */
package unnamed;

import java.util.List;

public abstract class UsageLimitPlanner {

    /**
     * The four usage kinds this planner tracks, held in a fixed list.
     */
    public static final List trackedKinds = ListFactory.listOf(new LevelKind[]{LevelKind.DM, LevelKind.CALL_SECONDS, LevelKind.MEETING_SLOTS, LevelKind.SHADOW});

    public static final UsageLimitState buildLimitState(QuotaState quotaState, LevelKind levelKind, boolean inMinutes) {
        quotaState.getClass();
        boolean locked = quotaState.locked;
        int packs = quotaState.packBalance;
        levelKind.getClass();
        // Values are stored in seconds; when shown in minutes they are divided by 60.
        int divisor = inMinutes ? 60 : 1;
        boolean unlimited = quotaState.unlimited;
        LimitSource limitSource = LimitSource.NONE;
        // An unlimited, unlocked quota returns early with source NONE, all pool counts 0 and a
        // fraction of 1.0. Only the pack balance is reported, with negatives clamped to 0.
        if (unlimited && !locked) {
            int packUnits = (packs < 0 ? 0 : packs) / divisor;
            return new UsageLimitState(levelKind, LimitStatus.UNLIMITED, limitSource, 0, 0, 0, 0, packUnits, 1.0f, false, null, inMinutes);
        }
        int limit = quotaState.poolLimit;
        // A negative pool limit is treated as 0, which turns off the LOW check and the pool-based
        // fraction.
        if (limit < 0) {
            limit = 0;
        }
        LimitStatus limitStatus;
        // Example with seconds limit 600, remaining 100, packs 0 and inMinutes set. 100 + 0 is
        // above 0 but not above 600 * 0.2 = 120, so the status is LOW.
        if (locked) {
            limitStatus = LimitStatus.LOCKED;
        } else if (!locked && !unlimited && quotaState.poolRemaining() + packs <= 0) {
            limitStatus = LimitStatus.EXHAUSTED;
        } else if (limit > 0 && quotaState.poolRemaining() + packs <= limit * 0.2f) {
            limitStatus = LimitStatus.LOW;
        } else {
            limitStatus = LimitStatus.OK;
        }
        // A LOCKED status leaves the source at NONE. Otherwise an empty pool falls back to packs
        // when there are any, else to the pool if it has a limit, else stays NONE.
        if (limitStatus != LimitStatus.LOCKED) {
            if (quotaState.poolRemaining() <= 0) {
                if (packs > 0) {
                    limitSource = LimitSource.PACKS;
                } else if (limit > 0) {
                    limitSource = LimitSource.POOL;
                }
            } else {
                limitSource = LimitSource.POOL;
            }
        }
        int ordinal = limitSource.ordinal();
        int available;
        // The source's ordinal picks the available count. Ordinal 0 takes the pool remaining,
        // ordinal 1 takes packs and ordinal 2 gives 0.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    CoroutineErrors.noWhenBranchMatched();
                    return null;
                }
                available = 0;
            } else {
                available = packs / divisor;
            }
        } else {
            available = quotaState.poolRemaining() / divisor;
        }
        // Continuing the example, limit 600 becomes 10 and remaining 100 becomes 1, because
        // integer division drops the remainder.
        int limitUnits = limit / divisor;
        int used = quotaState.poolUsed;
        int usedUnits = (used < 0 ? 0 : used) / divisor;
        int remainingUnits = quotaState.poolRemaining() / divisor;
        int packUnits = (packs < 0 ? 0 : packs) / divisor;
        int ordinal2 = limitSource.ordinal();
        float f;
        // The fraction follows the same ordinals. Ordinal 0 gives remaining over limit, or 0 with
        // no limit. Ordinal 1 gives packs over limit, or 1 with no limit. Ordinal 2 gives 0. The
        // result is then clamped into 0..1.
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                if (ordinal2 != 2) {
                    CoroutineErrors.noWhenBranchMatched();
                    return null;
                }
                f = 0.0f;
            } else if (limit <= 0) {
                f = 1.0f;
            } else {
                f = ((float) packs) / limit;
            }
        } else if (limit <= 0) {
            f = 0.0f;
        } else {
            f = ((float) quotaState.poolRemaining()) / limit;
        }
        float coerceInFloatRange = ComposeUiHelpers.coerceInFloatRange(f, 0.0f, 1.0f);
        // The daily flag is set only for a DAY reset period, and resetAt is passed through as
        // given, possibly null.
        boolean daily = quotaState.resetPeriod == ResetPeriod.DAY;
        Long resetAt = quotaState.resetAt;
        return new UsageLimitState(levelKind, limitStatus, limitSource, available, limitUnits, usedUnits, remainingUnits, packUnits, coerceInFloatRange, daily, resetAt, inMinutes);
    }
}
