package com.fennolor.aimatee.data.dto;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ResetPeriod;
import unnamed.QuotaState;
import unnamed.QuotaSource;
import unnamed.TrialInfo;
import unnamed.MeetingQuotaSpec;
import unnamed.AppHelpers;
import unnamed.FeatureLimit;
import unnamed.QuotaFeatures;
import unnamed.QuotaMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

/**
 * Every field is final and is set only in the constructor. equals, hashCode and toString each
 * cover all 26 fields in declaration order, so adding a field means updating all three, the
 * constructor, the descriptor and both serializer methods.
 */
@Serializable
public final class QuotaStateDto {

    /**
     * Static holder through which callers get the generated serializer, for example to pass to a
     * format's decode or encode call.
     */
    public static final Companion Companion = new Companion();
    public final String tier;
    public final int voiceSecondsUsedToday;
    public final int voiceSecondsCapDaily;
    public final double meetingsUsedThisWeek;
    public final int meetingsCapWeekly;
    public final int meetingFreeCancelsUsed;
    public final int meetingFreeCancelsPerMonth;
    public final int messagesUsedThisMonth;
    public final Integer messagesCapMonthly;
    public final String dailyResetAt;
    public final String weeklyResetAt;
    public final String vmMonthlyResetAt;
    public final String voiceMeetingsRefill;
    public final String voiceMeetingsResetAt;
    public final int practiceWarmupsUsedToday;
    public final int practiceWarmupsPerDay;
    public final int practiceCardsUsedToday;
    public final int practiceCardsPerDay;
    /**
     * Boxed, so absence (null) can be told apart from zero. Both shadowing values pass to
     * QuotaState as they are.
     */
    public final Integer shadowingAttemptsUsedThisMonth;
    public final Integer shadowingAttemptsPerMonth;
    public final String plan;
    public final TrialDto trial;
    public final String cycleResetsAt;
    public final QuotaFeaturesDto features;
    public final Boolean hadPaidPlan;
    public final Boolean hadTopupPurchase;

    public static final class Companion {
        /**
         * Returns the single shared $serializer instance rather than building a new serializer on
         * each call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Bit n of seenMask is set when element n was present in the input; absent elements get their defaults.
    public QuotaStateDto(int seenMask, String tier, int voiceSecondsUsedToday, int voiceSecondsCapDaily, double meetingsUsedThisWeek, int meetingsCapWeekly, int meetingFreeCancelsUsed, int meetingFreeCancelsPerMonth, int messagesUsedThisMonth, Integer messagesCapMonthly, String dailyResetAt, String weeklyResetAt, String vmMonthlyResetAt, String voiceMeetingsRefill, String voiceMeetingsResetAt, int practiceWarmupsUsedToday, int practiceWarmupsPerDay, int practiceCardsUsedToday, int practiceCardsPerDay, Integer shadowingAttemptsUsedThisMonth, Integer shadowingAttemptsPerMonth, String plan, TrialDto trial, String cycleResetsAt, QuotaFeaturesDto features, Boolean hadPaidPlan, Boolean hadTopupPurchase) {
        // Only bit 0 (tier) is required. If it is clear, throwMissingFieldException throws, using
        // the mask, the required mask 1 and the descriptor to name the missing element.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.tier = tier;
            // Element n is tested with bit 1 << n. For example, element 8 (messagesCapMonthly)
            // uses 256 and element 25 (hadTopupPurchase) uses 33554432. Each default assigned here
            // must equal the value serialize compares against before omitting an element;
            // otherwise an omitted value would come back different after a round trip.
            if ((seenMask & 2) == 0) {
                this.voiceSecondsUsedToday = 0;
            } else {
                this.voiceSecondsUsedToday = voiceSecondsUsedToday;
            }

            if ((seenMask & 4) == 0) {
                this.voiceSecondsCapDaily = 0;
            } else {
                this.voiceSecondsCapDaily = voiceSecondsCapDaily;
            }

            if ((seenMask & 8) == 0) {
                // The float literal 0.0F widens to exactly 0.0, the same default that serialize
                // checks with Double.compare.
                this.meetingsUsedThisWeek = (double)0.0F;
            } else {
                this.meetingsUsedThisWeek = meetingsUsedThisWeek;
            }

            if ((seenMask & 16) == 0) {
                this.meetingsCapWeekly = 0;
            } else {
                this.meetingsCapWeekly = meetingsCapWeekly;
            }

            if ((seenMask & 32) == 0) {
                this.meetingFreeCancelsUsed = 0;
            } else {
                this.meetingFreeCancelsUsed = meetingFreeCancelsUsed;
            }

            if ((seenMask & 64) == 0) {
                this.meetingFreeCancelsPerMonth = 0;
            } else {
                this.meetingFreeCancelsPerMonth = meetingFreeCancelsPerMonth;
            }

            if ((seenMask & 128) == 0) {
                this.messagesUsedThisMonth = 0;
            } else {
                this.messagesUsedThisMonth = messagesUsedThisMonth;
            }

            // Nullable elements default to null rather than 0, so an absent cap or timestamp stays
            // recognisably unset.
            if ((seenMask & 256) == 0) {
                this.messagesCapMonthly = null;
            } else {
                this.messagesCapMonthly = messagesCapMonthly;
            }

            if ((seenMask & 512) == 0) {
                this.dailyResetAt = null;
            } else {
                this.dailyResetAt = dailyResetAt;
            }

            if ((seenMask & 1024) == 0) {
                this.weeklyResetAt = null;
            } else {
                this.weeklyResetAt = weeklyResetAt;
            }

            if ((seenMask & 2048) == 0) {
                this.vmMonthlyResetAt = null;
            } else {
                this.vmMonthlyResetAt = vmMonthlyResetAt;
            }

            if ((seenMask & 4096) == 0) {
                this.voiceMeetingsRefill = null;
            } else {
                this.voiceMeetingsRefill = voiceMeetingsRefill;
            }

            if ((seenMask & 8192) == 0) {
                this.voiceMeetingsResetAt = null;
            } else {
                this.voiceMeetingsResetAt = voiceMeetingsResetAt;
            }

            if ((seenMask & 16384) == 0) {
                this.practiceWarmupsUsedToday = 0;
            } else {
                this.practiceWarmupsUsedToday = practiceWarmupsUsedToday;
            }

            if ((seenMask & 32768) == 0) {
                this.practiceWarmupsPerDay = 0;
            } else {
                this.practiceWarmupsPerDay = practiceWarmupsPerDay;
            }

            if ((seenMask & 65536) == 0) {
                this.practiceCardsUsedToday = 0;
            } else {
                this.practiceCardsUsedToday = practiceCardsUsedToday;
            }

            if ((seenMask & 131072) == 0) {
                this.practiceCardsPerDay = 0;
            } else {
                this.practiceCardsPerDay = practiceCardsPerDay;
            }

            if ((seenMask & 262144) == 0) {
                this.shadowingAttemptsUsedThisMonth = null;
            } else {
                this.shadowingAttemptsUsedThisMonth = shadowingAttemptsUsedThisMonth;
            }

            if ((seenMask & 524288) == 0) {
                this.shadowingAttemptsPerMonth = null;
            } else {
                this.shadowingAttemptsPerMonth = shadowingAttemptsPerMonth;
            }

            if ((seenMask & 1048576) == 0) {
                this.plan = null;
            } else {
                this.plan = plan;
            }

            if ((seenMask & 2097152) == 0) {
                this.trial = null;
            } else {
                this.trial = trial;
            }

            if ((seenMask & 4194304) == 0) {
                this.cycleResetsAt = null;
            } else {
                this.cycleResetsAt = cycleResetsAt;
            }

            if ((seenMask & 8388608) == 0) {
                this.features = null;
            } else {
                this.features = features;
            }

            if ((seenMask & 16777216) == 0) {
                this.hadPaidPlan = null;
            } else {
                this.hadPaidPlan = hadPaidPlan;
            }

            if ((seenMask & 33554432) == 0) {
                this.hadTopupPurchase = null;
            } else {
                this.hadTopupPurchase = hadTopupPurchase;
            }

        }
    }

    /**
     * pronunciationQuota may be null. In that case pronunciation use and cap become 0, enabled
     * becomes true, and its reset falls back to thirty days ahead. Each fallback reads
     * System.currentTimeMillis separately, so two fallbacks in one call may differ slightly.
     */
    public final QuotaState toDomain(PronunciationQuotaDto pronunciationQuota) {
        double meetingsUsed = this.meetingsUsedThisWeek;
        // The cast truncates toward zero: 2.7 meetings becomes 2 and 0.4 becomes 0. The
        // untruncated meetingsUsed is also passed to QuotaState, so both views stay available.
        int meetingsUsedWhole = (int) meetingsUsed;
        int pronSecondsUsed = pronunciationQuota != null ? pronunciationQuota.usedSeconds : 0;
        int pronCapSeconds = pronunciationQuota != null ? pronunciationQuota.capSeconds : 0;
        // With no pronunciation data the feature is reported as enabled, while its usage and cap
        // are both 0.
        boolean pronEnabled = pronunciationQuota != null ? pronunciationQuota.enabled : true;

        // Missing reset times fall back to one day, one week or thirty days from now.
        String dailyReset = this.dailyResetAt;
        // Only null triggers the fallback here, and an empty string goes to the parser. The
        // pronunciation and monthly resets below also fall back on an empty string. Example: with
        // the clock at 1,000,000 ms and dailyResetAt null, the result is 87,400,000.
        long dailyResetMs = dailyReset != null ? AppHelpers.parseDateToEpochMillis(dailyReset) : System.currentTimeMillis() + 86400000L;
        String weeklyReset = this.weeklyResetAt;
        // 604800000 ms is seven times the 86400000 ms day used above.
        long weeklyResetMs = weeklyReset != null ? AppHelpers.parseDateToEpochMillis(weeklyReset) : System.currentTimeMillis() + 604800000L;

        long resetsAtEpoch;
        String pronResetsAt = pronunciationQuota != null ? pronunciationQuota.resetsAt : null;
        // A null or zero-length string falls back. A non-empty string of spaces fails this length
        // test and still goes to the parser, because length is checked here rather than blankness.
        if (pronResetsAt != null && pronResetsAt.length() > 0) {
            resetsAtEpoch = AppHelpers.parseDateToEpochMillis(pronResetsAt);
        } else {
            // 2592000000 ms is thirty times 86400000. It needs the long suffix because it exceeds
            // the largest int, 2147483647.
            resetsAtEpoch = System.currentTimeMillis() + 2592000000L;
        }

        long vmMonthlyResetMs;
        String vmMonthlyReset = this.vmMonthlyResetAt;
        // Same rule as the pronunciation reset: null or zero-length uses the thirty-day offset,
        // and anything else is parsed.
        if (vmMonthlyReset != null && vmMonthlyReset.length() > 0) {
            vmMonthlyResetMs = AppHelpers.parseDateToEpochMillis(vmMonthlyReset);
        } else {
            vmMonthlyResetMs = System.currentTimeMillis() + 2592000000L;
        }

        String refill = this.voiceMeetingsRefill;
        // Locale.ROOT keeps the uppercasing independent of the device locale. Under a Turkish
        // default locale, "daily" would otherwise become "DAİLY" and fail every match.
        String refillUpper = refill != null ? refill.toUpperCase(Locale.ROOT) : null;
        // Matching is case-insensitive. "monthly" maps to MONTHLY, "daily" and "weekly" to their
        // periods (as a quota error's refill does), while anything else, including
        // null or an empty string, maps to NEVER.
        ResetPeriod voiceMeetingsPeriod = Intrinsics.areEqual(refillUpper, "MONTHLY") ? ResetPeriod.MONTHLY : ResetPeriod.NEVER;
        // valueOf is only reached with exactly these two names, so ResetPeriod must keep constants
        // named DAILY and WEEKLY, or valueOf would throw.
        if (Intrinsics.areEqual(refillUpper, "DAILY") || Intrinsics.areEqual(refillUpper, "WEEKLY")) {
            voiceMeetingsPeriod = ResetPeriod.valueOf(refillUpper);
        }

        String meetingsResetAt = this.voiceMeetingsResetAt;
        // Kept as text, not parsed. Both "" and "   " become null, so QuotaState never receives a
        // blank reset string.
        String voiceMeetingsResetAtValue = meetingsResetAt != null && !StringsKt.isBlank(meetingsResetAt) ? meetingsResetAt : null;

        Locale locale = Locale.ROOT;
        String tierUpper = this.tier.toUpperCase(locale);
        // "pro" or "Pro" maps to PRO and "career" to CAREER. Any other value, including "free" or
        // "trial", maps to FREE. Unlike plan, tier never yields null.
        QuotaSource quotaTier = tierUpper.equals("PRO") ? QuotaSource.PRO : (tierUpper.equals("CAREER") ? QuotaSource.CAREER : QuotaSource.FREE);

        String planRaw = this.plan;
        String planUpper = planRaw != null ? planRaw.toUpperCase(locale) : null;
        QuotaMode planValue;
        if (planUpper != null) {
            // A Java switch on a null String throws NullPointerException, which is why null is
            // handled by the outer branch before the switch is reached.
            switch (planUpper) {
                case "PRO":
                    planValue = QuotaMode.PRO;
                    break;
                case "FREE":
                    planValue = QuotaMode.FREE;
                    break;
                case "TRIAL":
                    planValue = QuotaMode.TRIAL;
                    break;
                case "CAREER":
                    // Career plans are reported with the pro mode.
                    planValue = QuotaMode.PRO;
                    break;
                // An unrecognised plan gives null, so QuotaState cannot tell an unknown plan from
                // a missing one. Tier, by contrast, falls back to FREE.
                default:
                    planValue = null;
                    break;
            }
        } else {
            planValue = null;
        }

        TrialInfo trialInfo = null;
        TrialDto trialDto = this.trial;
        // TrialInfo is built only when startedAt and endsAt are both non-blank. If either is
        // missing, trialInfo stays null even when the trial's active flag is set.
        if (trialDto != null) {
            String trialStartedAt = trialDto.startedAt;
            if (trialStartedAt != null && !StringsKt.isBlank(trialStartedAt)) {
                // The start time is parsed before endsAt is checked, so its value is discarded
                // whenever endsAt turns out to be unusable.
                long trialStartMs = AppHelpers.parseDateToEpochMillis(trialStartedAt);
                String trialEndsAt = trialDto.endsAt;
                if (trialEndsAt != null && !StringsKt.isBlank(trialEndsAt)) {
                    trialInfo = new TrialInfo(trialStartMs, AppHelpers.parseDateToEpochMillis(trialEndsAt), trialDto.active);
                }
            }
        }

        String cycleReset = this.cycleResetsAt;
        // Boxed Long: null when the element is absent or blank, otherwise the parsed epoch
        // milliseconds.
        Long cycleResets = cycleReset != null && !StringsKt.isBlank(cycleReset) ? AppHelpers.parseDateToEpochMillis(cycleReset) : null;

        QuotaFeaturesDto featuresDto = this.features;
        FeatureDto dmDto;
        CallFeatureDto callDto;
        MeetingFeatureDto meetingDto;
        FeatureDto shadowingDto;
        QuotaFeatures domainFeatures;
        // Each assignment inside the condition runs only if the previous check passed, and the
        // locals are read only in the then-branch, which satisfies Java's definite-assignment
        // rules. If any one of dm, call, meeting or shadowing is missing, the whole features value
        // is null, including the meeting seconds spec.
        if (featuresDto != null && (dmDto = featuresDto.dm) != null && (callDto = featuresDto.call) != null
                && (meetingDto = featuresDto.meeting) != null && (shadowingDto = featuresDto.shadowing) != null) {
            // dm and shadowing convert through their own toModel. call and meeting are assembled
            // here in the order cap, used, top-up remaining, locked. The meeting FeatureLimit
            // counts slots, while its second-based figures go to MeetingQuotaSpec below.
            FeatureLimit dmQuota = dmDto.toModel();
            FeatureLimit callQuota = new FeatureLimit(callDto.poolCapSeconds, callDto.poolUsedSeconds, callDto.topUpRemainingSeconds, callDto.locked);
            FeatureLimit meetingSlotQuota = new FeatureLimit(meetingDto.poolCapSlots, meetingDto.poolUsedSlots, meetingDto.topUpRemainingSlots, meetingDto.locked);
            FeatureLimit shadowingQuota = shadowingDto.toModel();
            int maxCallSeconds = callDto.perCallMaxSeconds;
            Integer poolCapSeconds = meetingDto.poolCapSeconds;
            Integer poolUsedSeconds = meetingDto.poolUsedSeconds;
            MeetingQuotaSpec meetingQuota;
            // The seconds spec exists only for a metered meeting that reports both pool cap and
            // pool used. Otherwise meetingQuota is null, and the slot-based limit above is still
            // set.
            if (meetingDto.metered && poolCapSeconds != null && poolUsedSeconds != null) {
                Integer topUpRemaining = meetingDto.topUpRemainingSeconds;
                int topUpSeconds = topUpRemaining != null ? topUpRemaining : 0;
                Integer available = meetingDto.availableSeconds;
                int availableSeconds;
                // A server-supplied availableSeconds is used as is. The computation applies only
                // when it is absent. Example: cap 1800, used 2000, top-up 300 gives max(0, -200) +
                // 300 = 300; cap 1800, used 600, no top-up gives 1200.
                if (available != null) {
                    availableSeconds = available;
                } else {
                    // Remaining pool time, never negative, plus any top-up.
                    availableSeconds = Math.max(0, poolCapSeconds - poolUsedSeconds) + topUpSeconds;
                }
                Integer minStart = meetingDto.minStartSeconds;
                // Absent limits fall back to a 180-second minimum start, a 1200-second maximum
                // meeting and a 300-second top-up unit. A missing top-up remaining counts as 0.
                int minStartSeconds = minStart != null ? minStart : 180;
                Integer maxMeeting = meetingDto.maxMeetingSeconds;
                int maxMeetingSeconds = maxMeeting != null ? maxMeeting : 1200;
                Integer topUpUnit = meetingDto.topUpUnitSeconds;
                int topUpUnitSeconds = topUpUnit != null ? topUpUnit : 300;
                meetingQuota = new MeetingQuotaSpec(poolCapSeconds, poolUsedSeconds, topUpSeconds, availableSeconds, minStartSeconds, maxMeetingSeconds, topUpUnitSeconds);
            } else {
                meetingQuota = null;
            }
            domainFeatures = new QuotaFeatures(dmQuota, callQuota, meetingSlotQuota, shadowingQuota, maxCallSeconds, meetingQuota);
        } else {
            domainFeatures = null;
        }

        // Comparing against Boolean.TRUE avoids unboxing a null, so null and false both give false
        // and only an explicit true gives true.
        boolean hadPaid = Intrinsics.areEqual(this.hadPaidPlan, Boolean.TRUE);
        boolean hadTopup = Intrinsics.areEqual(this.hadTopupPurchase, Boolean.TRUE);
        // Arguments are positional, and several neighbours share a type (int counts, long
        // timestamps, two meeting-usage values). Reordering QuotaState's parameters would silently
        // swap values rather than fail to compile.
        return new QuotaState(this.voiceSecondsUsedToday, this.voiceSecondsCapDaily, meetingsUsedWhole, this.meetingsCapWeekly, pronSecondsUsed, pronCapSeconds, pronEnabled, dailyResetMs, weeklyResetMs, resetsAtEpoch, vmMonthlyResetMs, quotaTier, this.practiceWarmupsUsedToday, this.practiceWarmupsPerDay, this.practiceCardsUsedToday, this.practiceCardsPerDay, this.shadowingAttemptsUsedThisMonth, this.shadowingAttemptsPerMonth, meetingsUsed, this.messagesUsedThisMonth, this.messagesCapMonthly, this.meetingFreeCancelsUsed, this.meetingFreeCancelsPerMonth, voiceMeetingsPeriod, voiceMeetingsResetAtValue, planValue, trialInfo, cycleResets, domainFeatures, hadPaid, hadTopup);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits first. The remaining checks compare fields in declaration order
        // and return false at the first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof QuotaStateDto)) {
            return false;
        } else {
            QuotaStateDto that = (QuotaStateDto)other;
            if (!Intrinsics.areEqual(this.tier, that.tier)) {
                return false;
            } else if (this.voiceSecondsUsedToday != that.voiceSecondsUsedToday) {
                return false;
            } else if (this.voiceSecondsCapDaily != that.voiceSecondsCapDaily) {
                return false;
            } else if (Double.compare(this.meetingsUsedThisWeek, that.meetingsUsedThisWeek) != 0) {
                return false;
            } else if (this.meetingsCapWeekly != that.meetingsCapWeekly) {
                return false;
            } else if (this.meetingFreeCancelsUsed != that.meetingFreeCancelsUsed) {
                return false;
            } else if (this.meetingFreeCancelsPerMonth != that.meetingFreeCancelsPerMonth) {
                return false;
            } else if (this.messagesUsedThisMonth != that.messagesUsedThisMonth) {
                return false;
            } else if (!Intrinsics.areEqual(this.messagesCapMonthly, that.messagesCapMonthly)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dailyResetAt, that.dailyResetAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weeklyResetAt, that.weeklyResetAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vmMonthlyResetAt, that.vmMonthlyResetAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.voiceMeetingsRefill, that.voiceMeetingsRefill)) {
                return false;
            } else if (!Intrinsics.areEqual(this.voiceMeetingsResetAt, that.voiceMeetingsResetAt)) {
                return false;
            } else if (this.practiceWarmupsUsedToday != that.practiceWarmupsUsedToday) {
                return false;
            } else if (this.practiceWarmupsPerDay != that.practiceWarmupsPerDay) {
                return false;
            } else if (this.practiceCardsUsedToday != that.practiceCardsUsedToday) {
                return false;
            } else if (this.practiceCardsPerDay != that.practiceCardsPerDay) {
                return false;
            } else if (!Intrinsics.areEqual(this.shadowingAttemptsUsedThisMonth, that.shadowingAttemptsUsedThisMonth)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shadowingAttemptsPerMonth, that.shadowingAttemptsPerMonth)) {
                return false;
            } else if (!Intrinsics.areEqual(this.plan, that.plan)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trial, that.trial)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cycleResetsAt, that.cycleResetsAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.features, that.features)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hadPaidPlan, that.hadPaidPlan)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.hadTopupPurchase, that.hadTopupPurchase);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from tier's hash, then multiplies by 31 and adds each further field's hash in
        // declaration order. Objects.hashCode maps null to 0, and equal instances hash alike
        // because the same fields feed both methods.
        int result = Objects.hashCode(this.tier);
        result = result * 31 + Integer.hashCode(this.voiceSecondsUsedToday);
        result = result * 31 + Integer.hashCode(this.voiceSecondsCapDaily);
        result = result * 31 + Double.hashCode(this.meetingsUsedThisWeek);
        result = result * 31 + Integer.hashCode(this.meetingsCapWeekly);
        result = result * 31 + Integer.hashCode(this.meetingFreeCancelsUsed);
        result = result * 31 + Integer.hashCode(this.meetingFreeCancelsPerMonth);
        result = result * 31 + Integer.hashCode(this.messagesUsedThisMonth);
        result = result * 31 + Objects.hashCode(this.messagesCapMonthly);
        result = result * 31 + Objects.hashCode(this.dailyResetAt);
        result = result * 31 + Objects.hashCode(this.weeklyResetAt);
        result = result * 31 + Objects.hashCode(this.vmMonthlyResetAt);
        result = result * 31 + Objects.hashCode(this.voiceMeetingsRefill);
        result = result * 31 + Objects.hashCode(this.voiceMeetingsResetAt);
        result = result * 31 + Integer.hashCode(this.practiceWarmupsUsedToday);
        result = result * 31 + Integer.hashCode(this.practiceWarmupsPerDay);
        result = result * 31 + Integer.hashCode(this.practiceCardsUsedToday);
        result = result * 31 + Integer.hashCode(this.practiceCardsPerDay);
        result = result * 31 + Objects.hashCode(this.shadowingAttemptsUsedThisMonth);
        result = result * 31 + Objects.hashCode(this.shadowingAttemptsPerMonth);
        result = result * 31 + Objects.hashCode(this.plan);
        result = result * 31 + Objects.hashCode(this.trial);
        result = result * 31 + Objects.hashCode(this.cycleResetsAt);
        result = result * 31 + Objects.hashCode(this.features);
        result = result * 31 + Objects.hashCode(this.hadPaidPlan);
        result = result * 31 + Objects.hashCode(this.hadTopupPurchase);
        return result;
    }

    @Override
    public final String toString() {
        // Nulls print as "null", and nested trial and features appear through their own toString
        // output.
        return "QuotaStateDto(tier=" + this.tier + ", voiceSecondsUsedToday=" + this.voiceSecondsUsedToday + ", voiceSecondsCapDaily=" + this.voiceSecondsCapDaily + ", meetingsUsedThisWeek=" + this.meetingsUsedThisWeek + ", meetingsCapWeekly=" + this.meetingsCapWeekly + ", meetingFreeCancelsUsed=" + this.meetingFreeCancelsUsed + ", meetingFreeCancelsPerMonth=" + this.meetingFreeCancelsPerMonth + ", messagesUsedThisMonth=" + this.messagesUsedThisMonth + ", messagesCapMonthly=" + this.messagesCapMonthly + ", dailyResetAt=" + this.dailyResetAt + ", weeklyResetAt=" + this.weeklyResetAt + ", vmMonthlyResetAt=" + this.vmMonthlyResetAt + ", voiceMeetingsRefill=" + this.voiceMeetingsRefill + ", voiceMeetingsResetAt=" + this.voiceMeetingsResetAt + ", practiceWarmupsUsedToday=" + this.practiceWarmupsUsedToday + ", practiceWarmupsPerDay=" + this.practiceWarmupsPerDay + ", practiceCardsUsedToday=" + this.practiceCardsUsedToday + ", practiceCardsPerDay=" + this.practiceCardsPerDay + ", shadowingAttemptsUsedThisMonth=" + this.shadowingAttemptsUsedThisMonth + ", shadowingAttemptsPerMonth=" + this.shadowingAttemptsPerMonth + ", plan=" + this.plan + ", trial=" + this.trial + ", cycleResetsAt=" + this.cycleResetsAt + ", features=" + this.features + ", hadPaidPlan=" + this.hadPaidPlan + ", hadTopupPurchase=" + this.hadTopupPurchase + ")";
    }

    /**
     * Stateless singleton. Its descriptor is built once in the static block and shared by
     * deserialize, serialize and getDescriptor.
     */
    public static final class $serializer implements GeneratedSerializer<QuotaStateDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final QuotaStateDto deserialize(Decoder decoder) {
            // The local defaults below never reach an instance by themselves: the constructor
            // picks values by mask bit, and for unset bits it assigns its own defaults.
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            // beginStructure is paired with the endStructure call after the loop. The decoder must
            // see both for the structure to be consumed correctly.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String tier = null;
            int voiceSecondsUsedToday = 0;
            int voiceSecondsCapDaily = 0;
            double meetingsUsedThisWeek = 0.0;
            int meetingsCapWeekly = 0;
            int meetingFreeCancelsUsed = 0;
            int meetingFreeCancelsPerMonth = 0;
            int messagesUsedThisMonth = 0;
            Integer messagesCapMonthly = null;
            String dailyResetAt = null;
            String weeklyResetAt = null;
            String vmMonthlyResetAt = null;
            String voiceMeetingsRefill = null;
            String voiceMeetingsResetAt = null;
            int practiceWarmupsUsedToday = 0;
            int practiceWarmupsPerDay = 0;
            int practiceCardsUsedToday = 0;
            int practiceCardsPerDay = 0;
            Integer shadowingAttemptsUsedThisMonth = null;
            Integer shadowingAttemptsPerMonth = null;
            String plan = null;
            TrialDto trial = null;
            String cycleResetsAt = null;
            QuotaFeaturesDto features = null;
            Boolean hadPaidPlan = null;
            Boolean hadTopupPurchase = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                // Returns the index of the next element present in the input, in whatever order it
                // appears, or -1 once the structure is exhausted.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        tier = input.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 0x1;
                        break;
                    case 1:
                        voiceSecondsUsedToday = input.decodeIntElement(serialDescriptor, 1);
                        seenMask |= 0x2;
                        break;
                    case 2:
                        voiceSecondsCapDaily = input.decodeIntElement(serialDescriptor, 2);
                        seenMask |= 0x4;
                        break;
                    case 3:
                        meetingsUsedThisWeek = input.decodeDoubleElement(serialDescriptor, 3);
                        seenMask |= 0x8;
                        break;
                    case 4:
                        meetingsCapWeekly = input.decodeIntElement(serialDescriptor, 4);
                        seenMask |= 0x10;
                        break;
                    case 5:
                        meetingFreeCancelsUsed = input.decodeIntElement(serialDescriptor, 5);
                        seenMask |= 0x20;
                        break;
                    case 6:
                        meetingFreeCancelsPerMonth = input.decodeIntElement(serialDescriptor, 6);
                        seenMask |= 0x40;
                        break;
                    case 7:
                        messagesUsedThisMonth = input.decodeIntElement(serialDescriptor, 7);
                        seenMask |= 0x80;
                        break;
                    case 8:
                        // The current value is passed as the previous value. An explicit null
                        // still sets the bit, so an explicit null and an absent element both end
                        // up null.
                        messagesCapMonthly = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, messagesCapMonthly);
                        seenMask |= 0x100;
                        break;
                    case 9:
                        dailyResetAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, dailyResetAt);
                        seenMask |= 0x200;
                        break;
                    case 10:
                        weeklyResetAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, weeklyResetAt);
                        seenMask |= 0x400;
                        break;
                    case 11:
                        vmMonthlyResetAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, vmMonthlyResetAt);
                        seenMask |= 0x800;
                        break;
                    case 12:
                        voiceMeetingsRefill = (String) input.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, voiceMeetingsRefill);
                        seenMask |= 0x1000;
                        break;
                    case 13:
                        voiceMeetingsResetAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, voiceMeetingsResetAt);
                        seenMask |= 0x2000;
                        break;
                    case 14:
                        practiceWarmupsUsedToday = input.decodeIntElement(serialDescriptor, 14);
                        seenMask |= 0x4000;
                        break;
                    case 15:
                        practiceWarmupsPerDay = input.decodeIntElement(serialDescriptor, 15);
                        seenMask |= 0x8000;
                        break;
                    case 16:
                        practiceCardsUsedToday = input.decodeIntElement(serialDescriptor, 16);
                        seenMask |= 0x10000;
                        break;
                    case 17:
                        practiceCardsPerDay = input.decodeIntElement(serialDescriptor, 17);
                        seenMask |= 0x20000;
                        break;
                    case 18:
                        shadowingAttemptsUsedThisMonth = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 18, IntSerializer.INSTANCE, shadowingAttemptsUsedThisMonth);
                        seenMask |= 0x40000;
                        break;
                    case 19:
                        shadowingAttemptsPerMonth = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 19, IntSerializer.INSTANCE, shadowingAttemptsPerMonth);
                        seenMask |= 0x80000;
                        break;
                    case 20:
                        plan = (String) input.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, plan);
                        seenMask |= 0x100000;
                        break;
                    case 21:
                        // Nested objects are read by their own generated serializers. A null trial
                        // or features is accepted because the element is nullable.
                        trial = (TrialDto) input.decodeNullableSerializableElement(serialDescriptor, 21, TrialDto.$serializer.INSTANCE, trial);
                        seenMask |= 0x200000;
                        break;
                    case 22:
                        cycleResetsAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 22, StringSerializer.INSTANCE, cycleResetsAt);
                        seenMask |= 0x400000;
                        break;
                    case 23:
                        features = (QuotaFeaturesDto) input.decodeNullableSerializableElement(serialDescriptor, 23, QuotaFeaturesDto.$serializer.INSTANCE, features);
                        seenMask |= 0x800000;
                        break;
                    case 24:
                        hadPaidPlan = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 24, BooleanSerializer.INSTANCE, hadPaidPlan);
                        seenMask |= 0x1000000;
                        break;
                    case 25:
                        hadTopupPurchase = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 25, BooleanSerializer.INSTANCE, hadTopupPurchase);
                        seenMask |= 0x2000000;
                        break;
                    // Any index outside 0 to 25 has no field here and aborts decoding with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Ends the structure before construction. A missing tier is only reported afterwards,
            // when the constructor checks the mask.
            input.endStructure(serialDescriptor);
            return new QuotaStateDto(seenMask, tier, voiceSecondsUsedToday, voiceSecondsCapDaily, meetingsUsedThisWeek, meetingsCapWeekly, meetingFreeCancelsUsed, meetingFreeCancelsPerMonth, messagesUsedThisMonth, messagesCapMonthly, dailyResetAt, weeklyResetAt, vmMonthlyResetAt, voiceMeetingsRefill, voiceMeetingsResetAt, practiceWarmupsUsedToday, practiceWarmupsPerDay, practiceCardsUsedToday, practiceCardsPerDay, shadowingAttemptsUsedThisMonth, shadowingAttemptsPerMonth, plan, trial, cycleResetsAt, features, hadPaidPlan, hadTopupPurchase);
        }

        static {
            // The 26 elements get indices 0 to 25 in the order they are added. Those indices must
            // line up with the deserialize cases, the seenMask bits, the serialize indices and the
            // childSerializers array.
            PluginGeneratedSerialDescriptor serialName = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.QuotaStateDto", INSTANCE, 26);
            // false marks tier as required. It is the only element added that way, matching the
            // constructor's required mask of 1.
            serialName.addElement("tier", false);
            // These names are the wire keys. true marks each element optional, letting input omit
            // it and take the constructor default.
            serialName.addElement("voice_seconds_used_today", true);
            serialName.addElement("voice_seconds_cap_daily", true);
            serialName.addElement("meetings_used_this_week", true);
            serialName.addElement("meetings_cap_weekly", true);
            serialName.addElement("meeting_free_cancels_used", true);
            serialName.addElement("meeting_free_cancels_per_month", true);
            serialName.addElement("messages_used_this_month", true);
            serialName.addElement("messages_cap_monthly", true);
            serialName.addElement("daily_reset_at", true);
            serialName.addElement("weekly_reset_at", true);
            serialName.addElement("vm_monthly_reset_at", true);
            serialName.addElement("voice_meetings_refill", true);
            serialName.addElement("voice_meetings_reset_at", true);
            serialName.addElement("practice_warmups_used_today", true);
            serialName.addElement("practice_warmups_per_day", true);
            serialName.addElement("practice_cards_used_today", true);
            serialName.addElement("practice_cards_per_day", true);
            serialName.addElement("shadowing_attempts_used_this_month", true);
            serialName.addElement("shadowing_attempts_per_month", true);
            serialName.addElement("plan", true);
            serialName.addElement("trial", true);
            serialName.addElement("cycle_resets_at", true);
            serialName.addElement("features", true);
            serialName.addElement("had_paid_plan", true);
            serialName.addElement("had_topup_purchase", true);
            descriptor = (SerialDescriptor)serialName;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, QuotaStateDto value) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // tier is always written, because it is required and has no default to omit.
            output.encodeStringElement(serialDescriptor, 0, value.tier);
            // Optional elements are written only when they differ from their defaults, unless defaults are forced.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.voiceSecondsUsedToday != 0) {
                output.encodeIntElement(serialDescriptor, 1, value.voiceSecondsUsedToday);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.voiceSecondsCapDaily != 0) {
                output.encodeIntElement(serialDescriptor, 2, value.voiceSecondsCapDaily);
            }
            // Double.compare makes -0.0 count as non-default, so it is written, while 0.0 is
            // omitted.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || Double.compare(value.meetingsUsedThisWeek, 0.0) != 0) {
                output.encodeDoubleElement(serialDescriptor, 3, value.meetingsUsedThisWeek);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.meetingsCapWeekly != 0) {
                output.encodeIntElement(serialDescriptor, 4, value.meetingsCapWeekly);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.meetingFreeCancelsUsed != 0) {
                output.encodeIntElement(serialDescriptor, 5, value.meetingFreeCancelsUsed);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.meetingFreeCancelsPerMonth != 0) {
                output.encodeIntElement(serialDescriptor, 6, value.meetingFreeCancelsPerMonth);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.messagesUsedThisMonth != 0) {
                output.encodeIntElement(serialDescriptor, 7, value.messagesUsedThisMonth);
            }
            // For nullable elements the default is null. A null is omitted unless the format
            // forces defaults, in which case it is written as an explicit null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || value.messagesCapMonthly != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, value.messagesCapMonthly);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 9) || value.dailyResetAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, value.dailyResetAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 10) || value.weeklyResetAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, value.weeklyResetAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 11) || value.vmMonthlyResetAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.vmMonthlyResetAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 12) || value.voiceMeetingsRefill != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, value.voiceMeetingsRefill);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 13) || value.voiceMeetingsResetAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, value.voiceMeetingsResetAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 14) || value.practiceWarmupsUsedToday != 0) {
                output.encodeIntElement(serialDescriptor, 14, value.practiceWarmupsUsedToday);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 15) || value.practiceWarmupsPerDay != 0) {
                output.encodeIntElement(serialDescriptor, 15, value.practiceWarmupsPerDay);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 16) || value.practiceCardsUsedToday != 0) {
                output.encodeIntElement(serialDescriptor, 16, value.practiceCardsUsedToday);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 17) || value.practiceCardsPerDay != 0) {
                output.encodeIntElement(serialDescriptor, 17, value.practiceCardsPerDay);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 18) || value.shadowingAttemptsUsedThisMonth != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 18, IntSerializer.INSTANCE, value.shadowingAttemptsUsedThisMonth);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 19) || value.shadowingAttemptsPerMonth != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 19, IntSerializer.INSTANCE, value.shadowingAttemptsPerMonth);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 20) || value.plan != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, value.plan);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 21) || value.trial != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 21, TrialDto.$serializer.INSTANCE, value.trial);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 22) || value.cycleResetsAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 22, StringSerializer.INSTANCE, value.cycleResetsAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 23) || value.features != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 23, QuotaFeaturesDto.$serializer.INSTANCE, value.features);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 24) || value.hadPaidPlan != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 24, BooleanSerializer.INSTANCE, value.hadPaidPlan);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 25) || value.hadTopupPurchase != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 25, BooleanSerializer.INSTANCE, value.hadTopupPurchase);
            }
            // Closes the structure opened at the start. Every element write must happen before
            // this call.
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer messagesCapSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer dailyResetSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer weeklyResetSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer vmMonthlyResetSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer refillSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer meetingsResetSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer shadowingUsedSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer shadowingPerMonthSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer planSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer trialSerializer = BuiltinSerializersKt.getNullable(TrialDto.$serializer.INSTANCE);
            KSerializer cycleResetSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer featuresSerializer = BuiltinSerializersKt.getNullable(QuotaFeaturesDto.$serializer.INSTANCE);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            KSerializer hadPaidPlanSerializer = BuiltinSerializersKt.getNullable(booleanSerializer);
            KSerializer hadTopupSerializer = BuiltinSerializersKt.getNullable(booleanSerializer);
            // Order must follow the descriptor: tier, seven ints with the double at index 3, then
            // messagesCapMonthly and five nullable strings, four ints, two nullable ints, plan,
            // trial, cycleResetsAt, features and two nullable booleans.
            KSerializer[] serializers = new KSerializer[]{stringSerializer, intSerializer, intSerializer, DoubleSerializer.INSTANCE, intSerializer, intSerializer, intSerializer, intSerializer, messagesCapSerializer, dailyResetSerializer, weeklyResetSerializer, vmMonthlyResetSerializer, refillSerializer, meetingsResetSerializer, intSerializer, intSerializer, intSerializer, intSerializer, shadowingUsedSerializer, shadowingPerMonthSerializer, planSerializer, trialSerializer, cycleResetSerializer, featuresSerializer, hadPaidPlanSerializer, hadTopupSerializer};
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
