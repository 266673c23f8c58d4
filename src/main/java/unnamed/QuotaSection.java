/*
 * Holds a snapshot of usage quotas in final fields: tier and plan, daily and monthly counters with
 * their caps, reset timestamps, and optional trial and feature details. A second constructor takes
 * a bit mask that swaps selected trailing arguments for fixed defaults before delegating to the
 * primary constructor. The shared DEFAULT instance is built through that mask constructor. equals,
 * hashCode and toString all cover the twenty-three fields in declaration order.
 */
package unnamed;

public final class QuotaSection {

    public static final QuotaSectionCompanion Companion = new QuotaSectionCompanion();
    /**
     * Tier FREE with pronunciation enabled and every counter, cap and timestamp at 0; each
     * nullable argument is passed as null unless a set mask bit substitutes a default.
     */
    public static final QuotaSection DEFAULT = new QuotaSection(QuotaTier.FREE, 0, 0, 0, 0, true, 0, null, 0, 0, null, null, 0L, 0L, 0L, 0L, null, null, null, null, null, null, 8064000);
    /**
     * Compared by identity in equals, and hashCode calls its hashCode directly, so hashing needs
     * it non-null.
     */
    public final QuotaTier tier;
    public final int voiceSecondsUsedToday;
    public final int voiceSecondsCapDaily;
    public final int meetingsUsed;
    public final int meetingsCap;
    public final boolean pronunciationEnabled;
    public final int messagesUsedThisMonth;
    /**
     * Boxed so it can be null, as it is in DEFAULT.
     */
    public final Integer messagesCapMonthly;
    public final int meetingFreeCancelsUsed;
    public final int meetingFreeCancelsPerMonth;
    /**
     * Both shadowing counters are boxed, and mask bits 1024 and 2048 clear them to null.
     */
    public final Integer shadowingAttemptsUsedThisMonth;
    public final Integer shadowingAttemptsPerMonth;
    /**
     * The four reset fields are plain longs, so DEFAULT holds 0 in each and no mask bit touches
     * them.
     */
    public final long dailyResetAt;
    public final long weeklyResetAt;
    public final long monthlyResetAt;
    public final long vmMonthlyResetAt;
    /**
     * Becomes VoiceMeetingsRefill.NEVER when mask bit 65536 is set.
     */
    public final VoiceMeetingsRefill voiceMeetingsRefill;
    public final String voiceMeetingsResetLabel;
    /**
     * Has no parameter in the mask constructor, where it is true exactly when bit 262144 is set.
     */
    public final boolean isResolved;
    /**
     * Falls back to QuotaPlan.FREE under mask bit 524288 and, like tier, is compared by identity
     * in equals.
     */
    public final QuotaPlan plan;
    /**
     * trial, cycleResetsAtMs and features may be null, and bits 1048576, 2097152 and 4194304 force
     * them to null.
     */
    public final QuotaTrial trial;
    public final Long cycleResetsAtMs;
    public final QuotaFeatures features;

    /**
     * Stores every argument as given, with no validation.
     */
    public QuotaSection(QuotaTier tier, int voiceSecondsUsedToday, int voiceSecondsCapDaily, int meetingsUsed, int meetingsCap, boolean pronunciationEnabled, int messagesUsedThisMonth, Integer messagesCapMonthly, int meetingFreeCancelsUsed, int meetingFreeCancelsPerMonth, Integer shadowingAttemptsUsedThisMonth, Integer shadowingAttemptsPerMonth, long dailyResetAt, long weeklyResetAt, long monthlyResetAt, long vmMonthlyResetAt, VoiceMeetingsRefill voiceMeetingsRefill, String voiceMeetingsResetLabel, boolean isResolved, QuotaPlan plan, QuotaTrial trial, Long cycleResetsAtMs, QuotaFeatures features) {
        this.tier = tier;
        this.voiceSecondsUsedToday = voiceSecondsUsedToday;
        this.voiceSecondsCapDaily = voiceSecondsCapDaily;
        this.meetingsUsed = meetingsUsed;
        this.meetingsCap = meetingsCap;
        this.pronunciationEnabled = pronunciationEnabled;
        this.messagesUsedThisMonth = messagesUsedThisMonth;
        this.messagesCapMonthly = messagesCapMonthly;
        this.meetingFreeCancelsUsed = meetingFreeCancelsUsed;
        this.meetingFreeCancelsPerMonth = meetingFreeCancelsPerMonth;
        this.shadowingAttemptsUsedThisMonth = shadowingAttemptsUsedThisMonth;
        this.shadowingAttemptsPerMonth = shadowingAttemptsPerMonth;
        this.dailyResetAt = dailyResetAt;
        this.weeklyResetAt = weeklyResetAt;
        this.monthlyResetAt = monthlyResetAt;
        this.vmMonthlyResetAt = vmMonthlyResetAt;
        this.voiceMeetingsRefill = voiceMeetingsRefill;
        this.voiceMeetingsResetLabel = voiceMeetingsResetLabel;
        this.isResolved = isResolved;
        this.plan = plan;
        this.trial = trial;
        this.cycleResetsAtMs = cycleResetsAtMs;
        this.features = features;
    }

    // Bits of defaults select default values for the optional trailing parameters.
    public QuotaSection(QuotaTier tier, int voiceSecondsUsedToday, int voiceSecondsCapDaily, int meetingsUsed, int meetingsCap, boolean pronunciationEnabled, int messagesUsedThisMonth, Integer messagesCapMonthly, int meetingFreeCancelsUsed, int meetingFreeCancelsPerMonth, Integer shadowingAttemptsUsedThisMonth, Integer shadowingAttemptsPerMonth, long dailyResetAt, long weeklyResetAt, long monthlyResetAt, long vmMonthlyResetAt, VoiceMeetingsRefill voiceMeetingsRefill, String voiceMeetingsResetLabel, QuotaPlan plan, QuotaTrial trial, Long cycleResetsAtMs, QuotaFeatures features, int defaults) {
        // Bits 1024 and 2048 null the shadowing counters, 65536 sets refill to NEVER, 131072 nulls
        // the label, 262144 sets isResolved, 524288 sets plan to FREE, and the three highest bits
        // null trial, cycleResetsAtMs and features. Any other bit, including every bit below 1024,
        // changes nothing. For example, defaults = 1024 | 262144 drops the passed
        // shadowingAttemptsUsedThisMonth to null, makes isResolved true and keeps every other
        // argument.
        this(tier, voiceSecondsUsedToday, voiceSecondsCapDaily, meetingsUsed, meetingsCap, pronunciationEnabled, messagesUsedThisMonth, messagesCapMonthly, meetingFreeCancelsUsed, meetingFreeCancelsPerMonth, (defaults & 1024) != 0 ? null : shadowingAttemptsUsedThisMonth, (defaults & 2048) != 0 ? null : shadowingAttemptsPerMonth, dailyResetAt, weeklyResetAt, monthlyResetAt, vmMonthlyResetAt, (65536 & defaults) != 0 ? VoiceMeetingsRefill.NEVER : voiceMeetingsRefill, (131072 & defaults) != 0 ? null : voiceMeetingsResetLabel, (262144 & defaults) != 0, (524288 & defaults) != 0 ? QuotaPlan.FREE : plan, (1048576 & defaults) != 0 ? null : trial, (2097152 & defaults) != 0 ? null : cycleResetsAtMs, (defaults & 4194304) != 0 ? null : features);
    }

    /**
     * Compares all twenty-three fields in declaration order and returns false at the first
     * difference. Enums and primitives are compared with !=, while the boxed, String, trial and
     * features fields go through bb2.B0.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuotaSection)) {
            return false;
        }
        QuotaSection quotaSection = (QuotaSection) obj;
        if (this.tier != quotaSection.tier) {
            return false;
        }
        if (this.voiceSecondsUsedToday != quotaSection.voiceSecondsUsedToday) {
            return false;
        }
        if (this.voiceSecondsCapDaily != quotaSection.voiceSecondsCapDaily) {
            return false;
        }
        if (this.meetingsUsed != quotaSection.meetingsUsed) {
            return false;
        }
        if (this.meetingsCap != quotaSection.meetingsCap) {
            return false;
        }
        if (this.pronunciationEnabled != quotaSection.pronunciationEnabled) {
            return false;
        }
        if (this.messagesUsedThisMonth != quotaSection.messagesUsedThisMonth) {
            return false;
        }
        if (!bb2.B0(this.messagesCapMonthly, quotaSection.messagesCapMonthly)) {
            return false;
        }
        if (this.meetingFreeCancelsUsed != quotaSection.meetingFreeCancelsUsed) {
            return false;
        }
        if (this.meetingFreeCancelsPerMonth != quotaSection.meetingFreeCancelsPerMonth) {
            return false;
        }
        if (!bb2.B0(this.shadowingAttemptsUsedThisMonth, quotaSection.shadowingAttemptsUsedThisMonth)) {
            return false;
        }
        if (!bb2.B0(this.shadowingAttemptsPerMonth, quotaSection.shadowingAttemptsPerMonth)) {
            return false;
        }
        if (this.dailyResetAt != quotaSection.dailyResetAt) {
            return false;
        }
        if (this.weeklyResetAt != quotaSection.weeklyResetAt) {
            return false;
        }
        if (this.monthlyResetAt != quotaSection.monthlyResetAt) {
            return false;
        }
        if (this.vmMonthlyResetAt != quotaSection.vmMonthlyResetAt) {
            return false;
        }
        if (this.voiceMeetingsRefill != quotaSection.voiceMeetingsRefill) {
            return false;
        }
        if (!bb2.B0(this.voiceMeetingsResetLabel, quotaSection.voiceMeetingsResetLabel)) {
            return false;
        }
        if (this.isResolved != quotaSection.isResolved) {
            return false;
        }
        if (this.plan != quotaSection.plan) {
            return false;
        }
        if (!bb2.B0(this.trial, quotaSection.trial)) {
            return false;
        }
        if (!bb2.B0(this.cycleResetsAtMs, quotaSection.cycleResetsAtMs)) {
            return false;
        }
        if (!bb2.B0(this.features, quotaSection.features)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the tier hash times 31 and folds in every field in the order equals checks them.
     * Ints go through HashUtils.d, longs through StringBuilderUtils.c and booleans through
     * StringBuilderUtils.e, while a null field adds 0 before the next multiply by 31.
     */
    @Override
    public final int hashCode() {
        int result = this.tier.hashCode() * 31;
        result = HashUtils.d(this.voiceSecondsUsedToday, result, 31);
        result = HashUtils.d(this.voiceSecondsCapDaily, result, 31);
        result = HashUtils.d(this.meetingsUsed, result, 31);
        result = StringBuilderUtils.e(HashUtils.d(this.meetingsCap, result, 31), 31, this.pronunciationEnabled);
        result = HashUtils.d(this.messagesUsedThisMonth, result, 31);
        result = (result + (this.messagesCapMonthly == null ? 0 : this.messagesCapMonthly.hashCode())) * 31;
        result = HashUtils.d(this.meetingFreeCancelsUsed, result, 31);
        result = HashUtils.d(this.meetingFreeCancelsPerMonth, result, 31);
        result = (result + (this.shadowingAttemptsUsedThisMonth == null ? 0 : this.shadowingAttemptsUsedThisMonth.hashCode())) * 31;
        result = StringBuilderUtils.c(StringBuilderUtils.c(StringBuilderUtils.c(StringBuilderUtils.c((result + (this.shadowingAttemptsPerMonth == null ? 0 : this.shadowingAttemptsPerMonth.hashCode())) * 31, 31, this.dailyResetAt), 31, this.weeklyResetAt), 31, this.monthlyResetAt), 31, this.vmMonthlyResetAt);
        result = (this.voiceMeetingsRefill.hashCode() + result) * 31;
        result = StringBuilderUtils.e((result + (this.voiceMeetingsResetLabel == null ? 0 : this.voiceMeetingsResetLabel.hashCode())) * 31, 31, this.isResolved);
        result = (this.plan.hashCode() + result) * 31;
        result = (result + (this.trial == null ? 0 : this.trial.hashCode())) * 31;
        result = (result + (this.cycleResetsAtMs == null ? 0 : this.cycleResetsAtMs.hashCode())) * 31;
        return result + (this.features != null ? this.features.hashCode() : 0);
    }

    /**
     * Renders QuotaSection(name=value, ...) for every field in order. Each Definitions.z or
     * HashUtils.x call receives a value, the next field's label, that field's value and the label
     * after it.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuotaSection(tier=");
        sb.append(this.tier);
        sb.append(", voiceSecondsUsedToday=");
        sb.append(this.voiceSecondsUsedToday);
        sb.append(", voiceSecondsCapDaily=");
        Definitions.z(sb, this.voiceSecondsCapDaily, ", meetingsUsed=", this.meetingsUsed, ", meetingsCap=");
        HashUtils.x(sb, this.meetingsCap, ", pronunciationEnabled=", this.pronunciationEnabled, ", messagesUsedThisMonth=");
        sb.append(this.messagesUsedThisMonth);
        sb.append(", messagesCapMonthly=");
        sb.append(this.messagesCapMonthly);
        sb.append(", meetingFreeCancelsUsed=");
        Definitions.z(sb, this.meetingFreeCancelsUsed, ", meetingFreeCancelsPerMonth=", this.meetingFreeCancelsPerMonth, ", shadowingAttemptsUsedThisMonth=");
        sb.append(this.shadowingAttemptsUsedThisMonth);
        sb.append(", shadowingAttemptsPerMonth=");
        sb.append(this.shadowingAttemptsPerMonth);
        sb.append(", dailyResetAt=");
        sb.append(this.dailyResetAt);
        sb.append(", weeklyResetAt=");
        sb.append(this.weeklyResetAt);
        sb.append(", monthlyResetAt=");
        sb.append(this.monthlyResetAt);
        sb.append(", vmMonthlyResetAt=");
        sb.append(this.vmMonthlyResetAt);
        sb.append(", voiceMeetingsRefill=");
        sb.append(this.voiceMeetingsRefill);
        sb.append(", voiceMeetingsResetLabel=");
        sb.append(this.voiceMeetingsResetLabel);
        sb.append(", isResolved=");
        sb.append(this.isResolved);
        sb.append(", plan=");
        sb.append(this.plan);
        sb.append(", trial=");
        sb.append(this.trial);
        sb.append(", cycleResetsAtMs=");
        sb.append(this.cycleResetsAtMs);
        sb.append(", features=");
        sb.append(this.features);
        sb.append(")");
        return sb.toString();
    }
}
