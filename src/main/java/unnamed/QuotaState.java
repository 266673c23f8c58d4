/*
 * Holds one snapshot of usage counters, caps, reset times and plan details; every field is final,
 * so a change means a new instance. The short constructor fills everything except usage and reset
 * times with fixed defaults. copy rebuilds a snapshot with new voice-seconds and meetings counts,
 * chosen by a mask. resolvePlan reports the stored plan, or falls back to tier when none is
 * stored. equals, hashCode and toString all walk the fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class QuotaState {

    public static final Companion Companion = new Companion();

    /**
     * The short constructor sets the daily voice cap to 1200 seconds, i.e. 20 minutes.
     */
    public final int voiceSecondsUsedToday;
    public final int voiceSecondsCapDaily;

    /**
     * An int count checked against meetingsCap, which defaults to 2; meetingsUsedExact is a
     * separate double.
     */
    public final int meetingsUsed;
    public final int meetingsCap;

    /**
     * The default monthly pronunciation cap is 300 seconds, i.e. 5 minutes, with
     * pronunciationEnabled set to true.
     */
    public final int pronunciationSecondsUsedThisMonth;
    public final int pronunciationSecondsCapMonthly;
    public final boolean pronunciationEnabled;

    /**
     * Reset values are stored as given, and equals compares them exactly.
     */
    public final long dailyResetAt;
    public final long weeklyResetAt;
    public final long monthlyResetAt;

    public final long vmMonthlyResetAt;

    public final QuotaSource tier;

    public final int practiceWarmupsUsedToday;

    public final int practiceWarmupsPerDay;

    public final int practiceCardsUsedToday;

    public final int practiceCardsPerDay;

    /**
     * Nullable counter and cap, both null in the short constructor. equals compares their values,
     * not the boxed objects.
     */
    public final Integer shadowingAttemptsUsedThisMonth;

    public final Integer shadowingAttemptsPerMonth;

    public final double meetingsUsedExact;

    public final int messagesUsedThisMonth;

    /**
     * Nullable cap, null by default, while the matching used count is a plain int.
     */
    public final Integer messagesCapMonthly;

    public final int meetingFreeCancelsUsed;

    public final int meetingFreeCancelsPerMonth;

    /**
     * Defaults to ResetPeriod.NEVER in the short constructor.
     */
    public final ResetPeriod voiceResetPeriod;

    public final String voiceMeetingsResetAt;

    /**
     * Nullable; when null, resolvePlan derives the mode from tier.
     */
    public final QuotaMode plan;

    public final TrialInfo trial;

    public final Long cycleResetsAt;

    public final QuotaFeatures features;

    /**
     * Both flags default to false.
     */
    public final boolean hadPaidPlan;

    public final boolean hadTopUpPurchase;

    // Fills the remaining fields with free-tier defaults.
    public QuotaState(
            int voiceSecondsUsedToday,
            int pronunciationSecondsUsedThisMonth,
            long dailyResetAt,
            long weeklyResetAt,
            long monthlyResetAt,
            long vmMonthlyResetAt
    ) {
        // For example, QuotaState(30, 0, d, w, m, v) yields 30 of 1200 voice seconds, 0 of 2
        // meetings, 0 of 300 pronunciation seconds and tier FREE, so resolvePlan returns FREE.
        this(
                voiceSecondsUsedToday,
                /* voiceSecondsCapDaily */ 1200,
                /* meetingsUsed */ 0,
                /* meetingsCap */ 2,
                pronunciationSecondsUsedThisMonth,
                /* pronunciationSecondsCapMonthly */ 300,
                /* pronunciationEnabled */ true,
                dailyResetAt,
                weeklyResetAt,
                monthlyResetAt,
                vmMonthlyResetAt,
                QuotaSource.FREE,
                /* practiceWarmupsUsedToday */ 0,
                /* practiceWarmupsPerDay */ 0,
                /* practiceCardsUsedToday */ 0,
                /* practiceCardsPerDay */ 0,
                /* shadowingAttemptsUsedThisMonth */ null,
                /* shadowingAttemptsPerMonth */ null,
                /* meetingsUsedExact */ 0.0,
                /* messagesUsedThisMonth */ 0,
                /* messagesCapMonthly */ null,
                /* meetingFreeCancelsUsed */ 0,
                /* meetingFreeCancelsPerMonth */ 0,
                /* voiceResetPeriod */ ResetPeriod.NEVER,
                /* voiceMeetingsResetAt */ null,
                /* plan */ null,
                /* trial */ null,
                /* cycleResetsAt */ null,
                /* features */ null,
                /* hadPaidPlan */ false,
                /* hadTopUpPurchase */ false
        );
    }

    // Uses the explicit plan when present, otherwise derives it from the tier.
    public final QuotaMode resolvePlan() {
        QuotaMode explicit = this.plan;
        if (explicit == null) {
            // Any tier other than FREE, including null, maps to PRO. A stored plan is returned
            // even when it disagrees with tier.
            return this.tier == QuotaSource.FREE ? QuotaMode.FREE : QuotaMode.PRO;
        }
        return explicit;
    }

    // Mask bits 1 and 4 keep the current voiceSecondsUsedToday and meetingsUsed.
    public static QuotaState copy(
            QuotaState quotaState,
            int voiceSecondsUsedToday,
            int meetingsUsed,
            int mask) {
        // A set bit keeps the old value and ignores the argument, and a clear bit takes the
        // argument. Mask 1 keeps the voice seconds and takes meetingsUsed from the argument, mask
        // 5 ignores both arguments, and mask 0 uses both. No other bit is consulted, and every
        // other field is carried over from quotaState.
        return new QuotaState(
                (mask & 1) != 0 ? quotaState.voiceSecondsUsedToday : voiceSecondsUsedToday,
                quotaState.voiceSecondsCapDaily,
                (mask & 4) != 0 ? quotaState.meetingsUsed : meetingsUsed,
                quotaState.meetingsCap,
                quotaState.pronunciationSecondsUsedThisMonth,
                quotaState.pronunciationSecondsCapMonthly,
                quotaState.pronunciationEnabled,
                quotaState.dailyResetAt,
                quotaState.weeklyResetAt,
                quotaState.monthlyResetAt,
                quotaState.vmMonthlyResetAt,
                quotaState.tier,
                quotaState.practiceWarmupsUsedToday,
                quotaState.practiceWarmupsPerDay,
                quotaState.practiceCardsUsedToday,
                quotaState.practiceCardsPerDay,
                quotaState.shadowingAttemptsUsedThisMonth,
                quotaState.shadowingAttemptsPerMonth,
                quotaState.meetingsUsedExact,
                quotaState.messagesUsedThisMonth,
                quotaState.messagesCapMonthly,
                quotaState.meetingFreeCancelsUsed,
                quotaState.meetingFreeCancelsPerMonth,
                quotaState.voiceResetPeriod,
                quotaState.voiceMeetingsResetAt,
                quotaState.plan,
                quotaState.trial,
                quotaState.cycleResetsAt,
                quotaState.features,
                quotaState.hadPaidPlan,
                quotaState.hadTopUpPurchase);
    }

    /**
     * No validation happens here: negatives and used counts above their caps are stored as given.
     * tier and voiceResetPeriod must not be null, because hashCode calls hashCode on them
     * directly.
     */
    public QuotaState(
            int voiceSecondsUsedToday,
            int voiceSecondsCapDaily,
            int meetingsUsed,
            int meetingsCap,
            int pronunciationSecondsUsedThisMonth,
            int pronunciationSecondsCapMonthly,
            boolean pronunciationEnabled,
            long dailyResetAt,
            long weeklyResetAt,
            long monthlyResetAt,
            long vmMonthlyResetAt,
            QuotaSource tier,
            int practiceWarmupsUsedToday,
            int practiceWarmupsPerDay,
            int practiceCardsUsedToday,
            int practiceCardsPerDay,
            Integer shadowingAttemptsUsedThisMonth,
            Integer shadowingAttemptsPerMonth,
            double meetingsUsedExact,
            int messagesUsedThisMonth,
            Integer messagesCapMonthly,
            int meetingFreeCancelsUsed,
            int meetingFreeCancelsPerMonth,
            ResetPeriod voiceResetPeriod,
            String voiceMeetingsResetAt,
            QuotaMode plan,
            TrialInfo trial,
            Long cycleResetsAt,
            QuotaFeatures features,
            boolean hadPaidPlan,
            boolean hadTopUpPurchase
    ) {
        this.voiceSecondsUsedToday = voiceSecondsUsedToday;
        this.voiceSecondsCapDaily = voiceSecondsCapDaily;
        this.meetingsUsed = meetingsUsed;
        this.meetingsCap = meetingsCap;
        this.pronunciationSecondsUsedThisMonth = pronunciationSecondsUsedThisMonth;
        this.pronunciationSecondsCapMonthly = pronunciationSecondsCapMonthly;
        this.pronunciationEnabled = pronunciationEnabled;
        this.dailyResetAt = dailyResetAt;
        this.weeklyResetAt = weeklyResetAt;
        this.monthlyResetAt = monthlyResetAt;
        this.vmMonthlyResetAt = vmMonthlyResetAt;
        this.tier = tier;
        this.practiceWarmupsUsedToday = practiceWarmupsUsedToday;
        this.practiceWarmupsPerDay = practiceWarmupsPerDay;
        this.practiceCardsUsedToday = practiceCardsUsedToday;
        this.practiceCardsPerDay = practiceCardsPerDay;
        this.shadowingAttemptsUsedThisMonth = shadowingAttemptsUsedThisMonth;
        this.shadowingAttemptsPerMonth = shadowingAttemptsPerMonth;
        this.meetingsUsedExact = meetingsUsedExact;
        this.messagesUsedThisMonth = messagesUsedThisMonth;
        this.messagesCapMonthly = messagesCapMonthly;
        this.meetingFreeCancelsUsed = meetingFreeCancelsUsed;
        this.meetingFreeCancelsPerMonth = meetingFreeCancelsPerMonth;
        this.voiceResetPeriod = voiceResetPeriod;
        this.voiceMeetingsResetAt = voiceMeetingsResetAt;
        this.plan = plan;
        this.trial = trial;
        this.cycleResetsAt = cycleResetsAt;
        this.features = features;
        this.hadPaidPlan = hadPaidPlan;
        this.hadTopUpPurchase = hadTopUpPurchase;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are checked in declaration order and the first mismatch returns false. Because
        // the class is final, the instanceof test keeps equals symmetric.
        if (this == obj) return true;
        if (!(obj instanceof QuotaState)) return false;
        QuotaState other = (QuotaState) obj;
        if (this.voiceSecondsUsedToday != other.voiceSecondsUsedToday) return false;
        if (this.voiceSecondsCapDaily != other.voiceSecondsCapDaily) return false;
        if (this.meetingsUsed != other.meetingsUsed) return false;
        if (this.meetingsCap != other.meetingsCap) return false;
        if (this.pronunciationSecondsUsedThisMonth != other.pronunciationSecondsUsedThisMonth) return false;
        if (this.pronunciationSecondsCapMonthly != other.pronunciationSecondsCapMonthly) return false;
        if (this.pronunciationEnabled != other.pronunciationEnabled) return false;
        
        if (this.dailyResetAt != other.dailyResetAt) return false;
        if (this.weeklyResetAt != other.weeklyResetAt) return false;
        if (this.monthlyResetAt != other.monthlyResetAt) return false;
        if (this.vmMonthlyResetAt != other.vmMonthlyResetAt) return false;

        // tier, voiceResetPeriod and plan are compared by reference with !=. Nullable objects go
        // through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (this.tier != other.tier) return false;
        if (this.practiceWarmupsUsedToday != other.practiceWarmupsUsedToday) return false;
        if (this.practiceWarmupsPerDay != other.practiceWarmupsPerDay) return false;
        if (this.practiceCardsUsedToday != other.practiceCardsUsedToday) return false;
        if (this.practiceCardsPerDay != other.practiceCardsPerDay) return false;
        if (!Intrinsics.areEqual(this.shadowingAttemptsUsedThisMonth, other.shadowingAttemptsUsedThisMonth)) return false;
        if (!Intrinsics.areEqual(this.shadowingAttemptsPerMonth, other.shadowingAttemptsPerMonth)) return false;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, matching
        // Double.hashCode.
        if (Double.compare(this.meetingsUsedExact, other.meetingsUsedExact) != 0) return false;
        if (this.messagesUsedThisMonth != other.messagesUsedThisMonth) return false;
        if (!Intrinsics.areEqual(this.messagesCapMonthly, other.messagesCapMonthly)) return false;
        if (this.meetingFreeCancelsUsed != other.meetingFreeCancelsUsed) return false;
        if (this.meetingFreeCancelsPerMonth != other.meetingFreeCancelsPerMonth) return false;
        if (this.voiceResetPeriod != other.voiceResetPeriod) return false;
        if (!Intrinsics.areEqual(this.voiceMeetingsResetAt, other.voiceMeetingsResetAt)) return false;

        if (this.plan != other.plan) return false;
        if (!Intrinsics.areEqual(this.trial, other.trial)) return false;
        if (!Intrinsics.areEqual(this.cycleResetsAt, other.cycleResetsAt)) return false;
        if (!Intrinsics.areEqual(this.features, other.features)) return false;
        
        if (this.hadPaidPlan != other.hadPaidPlan) return false;
        return this.hadTopUpPurchase == other.hadTopUpPurchase;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields equals checks, in the same order, as result * 31 + fieldHash, with
        // int overflow wrapping, so equal states hash alike. Objects.hashCode gives 0 for a null
        // reference, and booleans contribute 1231 for true and 1237 for false.
        int result = Integer.hashCode(this.voiceSecondsUsedToday);
        result = result * 31 + Integer.hashCode(this.voiceSecondsCapDaily);
        result = result * 31 + Integer.hashCode(this.meetingsUsed);
        result = result * 31 + Integer.hashCode(this.meetingsCap);
        result = result * 31 + Integer.hashCode(this.pronunciationSecondsUsedThisMonth);
        result = result * 31 + Integer.hashCode(this.pronunciationSecondsCapMonthly);
        result = result * 31 + Boolean.hashCode(this.pronunciationEnabled);
        // Long.hashCode XORs the high and low 32 bits, so a reset time of 1L << 32 hashes to 1.
        result = result * 31 + Long.hashCode(this.dailyResetAt);
        result = result * 31 + Long.hashCode(this.weeklyResetAt);
        result = result * 31 + Long.hashCode(this.monthlyResetAt);
        result = result * 31 + Long.hashCode(this.vmMonthlyResetAt);
        result = result * 31 + Objects.hashCode(this.tier);
        result = result * 31 + Integer.hashCode(this.practiceWarmupsUsedToday);
        result = result * 31 + Integer.hashCode(this.practiceWarmupsPerDay);
        result = result * 31 + Integer.hashCode(this.practiceCardsUsedToday);
        result = result * 31 + Integer.hashCode(this.practiceCardsPerDay);
        result = result * 31 + Objects.hashCode(this.shadowingAttemptsUsedThisMonth);
        result = result * 31 + Objects.hashCode(this.shadowingAttemptsPerMonth);
        result = result * 31 + Double.hashCode(this.meetingsUsedExact);
        result = result * 31 + Integer.hashCode(this.messagesUsedThisMonth);
        result = result * 31 + Objects.hashCode(this.messagesCapMonthly);
        result = result * 31 + Integer.hashCode(this.meetingFreeCancelsUsed);
        result = result * 31 + Integer.hashCode(this.meetingFreeCancelsPerMonth);
        result = result * 31 + Objects.hashCode(this.voiceResetPeriod);
        result = result * 31 + Objects.hashCode(this.voiceMeetingsResetAt);
        result = result * 31 + Objects.hashCode(this.plan);
        result = result * 31 + Objects.hashCode(this.trial);
        result = result * 31 + Objects.hashCode(this.cycleResetsAt);
        result = result * 31 + Objects.hashCode(this.features);
        result = result * 31 + Boolean.hashCode(this.hadPaidPlan);
        result = result * 31 + Boolean.hashCode(this.hadTopUpPurchase);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order; null references print as null.
        return "QuotaState(voiceSecondsUsedToday=" + this.voiceSecondsUsedToday + ", voiceSecondsCapDaily=" + this.voiceSecondsCapDaily + ", meetingsUsed=" + this.meetingsUsed + ", meetingsCap=" + this.meetingsCap + ", pronunciationSecondsUsedThisMonth=" + this.pronunciationSecondsUsedThisMonth + ", pronunciationSecondsCapMonthly=" + this.pronunciationSecondsCapMonthly + ", pronunciationEnabled=" + this.pronunciationEnabled + ", dailyResetAt=" + this.dailyResetAt + ", weeklyResetAt=" + this.weeklyResetAt + ", monthlyResetAt=" + this.monthlyResetAt + ", vmMonthlyResetAt=" + this.vmMonthlyResetAt + ", tier=" + this.tier + ", practiceWarmupsUsedToday=" + this.practiceWarmupsUsedToday + ", practiceWarmupsPerDay=" + this.practiceWarmupsPerDay + ", practiceCardsUsedToday=" + this.practiceCardsUsedToday + ", practiceCardsPerDay=" + this.practiceCardsPerDay + ", shadowingAttemptsUsedThisMonth=" + this.shadowingAttemptsUsedThisMonth + ", shadowingAttemptsPerMonth=" + this.shadowingAttemptsPerMonth + ", meetingsUsedExact=" + this.meetingsUsedExact + ", messagesUsedThisMonth=" + this.messagesUsedThisMonth + ", messagesCapMonthly=" + this.messagesCapMonthly + ", meetingFreeCancelsUsed=" + this.meetingFreeCancelsUsed + ", meetingFreeCancelsPerMonth=" + this.meetingFreeCancelsPerMonth + ", voiceResetPeriod=" + this.voiceResetPeriod + ", voiceMeetingsResetAt=" + this.voiceMeetingsResetAt + ", plan=" + this.plan + ", trial=" + this.trial + ", cycleResetsAt=" + this.cycleResetsAt + ", features=" + this.features + ", hadPaidPlan=" + this.hadPaidPlan + ", hadTopUpPurchase=" + this.hadTopUpPurchase + ")";
    }

    /**
     * Has no members; reached through the static Companion field.
     */
    public static final class Companion {
    }
}
