/*
 * Immutable snapshot of a paywall plan-choosing screen: the selected period, the current tier and
 * plan, trial days, a per-call seconds limit, a launch flag, a highlight reason, the loaded plans
 * with their loading and unavailable flags, and a price map. The constructor rejects null for
 * selected, currentTier, currentPlan and playPrices; the other reference fields may be null.
 * equals and hashCode cover all eleven fields, so two states built from equal inputs compare
 * equal. The static copy method derives a new state from an existing one, with a bit mask choosing
 * which fields are replaced.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ChoosingState implements PaywallEntryState {

    public final PlanPeriod selected;
    public final QuotaSource currentTier;
    public final QuotaMode currentPlan;
    /**
     * Nullable; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final Integer trialDaysLeft;
    public final int perCallMaxSeconds;
    public final boolean isLaunching;
    public final String highlightReason;
    public final BillingPlans plans;
    public final boolean plansLoading;
    public final boolean plansUnavailable;
    /**
     * Never null; it is compared with Map.equals, so two different map instances with the same
     * entries still match.
     */
    public final Map playPrices;

    public ChoosingState(
            PlanPeriod selected,
            QuotaSource currentTier,
            QuotaMode currentPlan,
            Integer trialDaysLeft,
            int perCallMaxSeconds,
            boolean isLaunching,
            String highlightReason,
            BillingPlans plans,
            boolean plansLoading,
            boolean plansUnavailable,
            Map playPrices) {
        // Calling getClass() on a null reference throws NullPointerException, so a null here stops
        // construction before any field is assigned.
        selected.getClass();
        currentTier.getClass();
        currentPlan.getClass();
        playPrices.getClass();

        this.selected = selected;
        this.currentTier = currentTier;
        this.currentPlan = currentPlan;
        this.trialDaysLeft = trialDaysLeft;
        this.perCallMaxSeconds = perCallMaxSeconds;
        this.isLaunching = isLaunching;
        this.highlightReason = highlightReason;
        this.plans = plans;
        this.plansLoading = plansLoading;
        this.plansUnavailable = plansUnavailable;
        this.playPrices = playPrices;
    }

    /**
     * True when either condition holds, so a plan other than PRO still counts as paid if the tier
     * is not FREE.
     */
    public final boolean isPaid() {
        return this.currentPlan == QuotaMode.PRO || this.currentTier != QuotaSource.FREE;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference returns true at once; otherwise enums are compared by identity and
        // nullable fields through Intrinsics.areEqual.
        if (this != other) {
            if (!(other instanceof ChoosingState)) {
                return false;
            }

            ChoosingState that = (ChoosingState) other;
            if (this.selected != that.selected
                    || this.currentTier != that.currentTier
                    || this.currentPlan != that.currentPlan
                    || !Intrinsics.areEqual(this.trialDaysLeft, that.trialDaysLeft)
                    || this.perCallMaxSeconds != that.perCallMaxSeconds
                    || this.isLaunching != that.isLaunching
                    || !Intrinsics.areEqual(this.highlightReason, that.highlightReason)
                    || !Intrinsics.areEqual(this.plans, that.plans)
                    || this.plansLoading != that.plansLoading
                    || this.plansUnavailable != that.plansUnavailable
                    || !Intrinsics.areEqual(this.playPrices, that.playPrices)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each field in declaration order is added and then multiplied by 31; the last field,
        // playPrices, is added without a final multiply. Any field added to equals must also be
        // added here.
        int result = this.selected.hashCode() * 31;
        result = (result + this.currentTier.hashCode()) * 31;
        result = (result + this.currentPlan.hashCode()) * 31;

        Integer trialDaysLeft = this.trialDaysLeft;
        int trialDaysLeftHash = trialDaysLeft == null ? 0 : trialDaysLeft.hashCode();
        result = (result + trialDaysLeftHash) * 31;

        result = (result + Integer.hashCode(this.perCallMaxSeconds)) * 31;
        result = (result + Boolean.hashCode(this.isLaunching)) * 31;

        String highlightReason = this.highlightReason;
        result = (result + (highlightReason == null ? 0 : highlightReason.hashCode())) * 31;

        BillingPlans plans = this.plans;
        result = (result + (plans == null ? 0 : plans.hashCode())) * 31;

        result = (result + Boolean.hashCode(this.plansLoading)) * 31;
        result = (result + Boolean.hashCode(this.plansUnavailable)) * 31;
        result = this.playPrices.hashCode() + result;

        return result;
    }

    @Override
    public final String toString() {
        // The text starts with "Choosing(" rather than the class name.
        StringBuilder builder = new StringBuilder("Choosing(selected=");
        builder
                .append(this.selected)
                .append(", currentTier=")
                .append(this.currentTier)
                .append(", currentPlan=")
                .append(this.currentPlan)
                .append(", trialDaysLeft=")
                .append(this.trialDaysLeft)
                .append(", perCallMaxSeconds=");

        builder.append(this.perCallMaxSeconds).append(", isLaunching=").append(this.isLaunching).append(", highlightReason=");

        builder
                .append(this.highlightReason)
                .append(", plans=")
                .append(this.plans)
                .append(", plansLoading=");

        builder.append(this.plansLoading).append(", plansUnavailable=").append(this.plansUnavailable).append(", playPrices=");
        builder.append(this.playPrices).append(")");

        return builder.toString();
    }

    /**
     * A set bit in flags keeps the instance's value, and a clear bit takes the argument: 1 for
     * selected, 128 for plans, 512 for plansUnavailable and 1024 for playPrices. Bits 32 and 256
     * fall back to the fixed values true and false. For example, flags 1825 (1+32+256+512+1024)
     * keeps everything except plans, which becomes newPlans.
     */
    public static ChoosingState copy(
            ChoosingState instance,
            PlanPeriod newSelected,
            BillingPlans newPlans,
            boolean newPlansUnavailable,
            Map newPlayPrices,
            int flags) {
        PlanPeriod selected = (flags & 1) != 0 ? instance.selected : newSelected;
        // currentTier, currentPlan, trialDaysLeft, perCallMaxSeconds and highlightReason are
        // always taken from instance, whatever flags holds.
        QuotaSource currentTier = instance.currentTier;
        QuotaMode currentPlan = instance.currentPlan;
        Integer trialDaysLeft = instance.trialDaysLeft;
        int perCallMaxSeconds = instance.perCallMaxSeconds;
        // When bit 32 is clear, isLaunching is forced to true; no argument can set it.
        boolean isLaunching = (flags & 32) != 0 ? instance.isLaunching : true;
        String highlightReason = instance.highlightReason;
        BillingPlans plans = (flags & 128) != 0 ? instance.plans : newPlans;
        // When bit 256 is clear, plansLoading is forced to false.
        boolean plansLoading = (flags & 256) != 0 ? instance.plansLoading : false;
        boolean plansUnavailable =
                (flags & 512) != 0 ? instance.plansUnavailable : newPlansUnavailable;
        Map playPrices = (flags & 1024) != 0 ? instance.playPrices : newPlayPrices;

        // A null newSelected or newPlayPrices throws here only when its bit is clear, because
        // otherwise the instance's non-null value was chosen.
        instance.getClass();
        selected.getClass();
        currentTier.getClass();
        currentPlan.getClass();
        playPrices.getClass();

        return new ChoosingState(
                selected,
                currentTier,
                currentPlan,
                trialDaysLeft,
                perCallMaxSeconds,
                isLaunching,
                highlightReason,
                plans,
                plansLoading,
                plansUnavailable,
                playPrices);
    }
}
