/*
 * An immutable description of one purchasable plan: a tier, store product and base-plan ids, a
 * billing interval, list prices in two currencies and an optional limits object. Only the tier is
 * required by the code. Every other field may be null, and equals, hashCode and toString accept
 * that.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPlan {

    /**
     * hashCode calls tier.hashCode() without a null check, so a plan needs a non-null tier.
     */
    public final QuotaSource tier;

    public final String playProductId;

    public final String playBasePlanId;
    public final String interval;
    /**
     * The price is an Integer count of cents, so 9.99 is stored as 999, and null means no listed
     * price.
     */
    public final Integer listPriceUsdCents;

    public final Integer listPriceVnd;

    public final BillingLimits limits;

    /**
     * Arguments are stored as given, with no validation or null checks.
     */
    public BillingPlan(QuotaSource quotaSource, String str, String str2, String str3, Integer num, Integer num2, BillingLimits billingLimits) {
        this.tier = quotaSource;
        this.playProductId = str;
        this.playBasePlanId = str2;
        this.interval = str3;
        this.listPriceUsdCents = num;
        this.listPriceVnd = num2;
        this.limits = billingLimits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingPlan)) {
            return false;
        }
        BillingPlan billingPlan = (BillingPlan) obj;
        // tier is compared by reference and the rest with a null-safe equality, so two null prices
        // count as equal.
        return this.tier == billingPlan.tier && Intrinsics.areEqual(this.playProductId, billingPlan.playProductId) && Intrinsics.areEqual(this.playBasePlanId, billingPlan.playBasePlanId) && Intrinsics.areEqual(this.interval, billingPlan.interval) && Intrinsics.areEqual(this.listPriceUsdCents, billingPlan.listPriceUsdCents) && Intrinsics.areEqual(this.listPriceVnd, billingPlan.listPriceVnd) && Intrinsics.areEqual(this.limits, billingPlan.limits);
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier chain, in which each null field adds 0 before the next multiply.
        int hashCode = this.tier.hashCode() * 31;
        String str = this.playProductId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.playBasePlanId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.interval;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.listPriceUsdCents;
        int hashCode5 = (hashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.listPriceVnd;
        int hashCode6 = (hashCode5 + (num2 == null ? 0 : num2.hashCode())) * 31;
        BillingLimits billingLimits = this.limits;
        // The limits part of the hash comes from the entries field of BillingLimits, not from its
        // own hashCode, and it is 0 when limits is null.
        return hashCode6 + (billingLimits != null ? billingLimits.entries.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BillingPlan(tier=");
        sb.append(this.tier);
        sb.append(", playProductId=");
        sb.append(this.playProductId);
        sb.append(", playBasePlanId=");
        sb.append(this.playBasePlanId).append(", interval=").append(this.interval).append(", listPriceUsdCents=");
        sb.append(this.listPriceUsdCents);
        sb.append(", listPriceVnd=");
        sb.append(this.listPriceVnd);
        sb.append(", limits=");
        sb.append(this.limits);
        sb.append(")");
        return sb.toString();
    }
}
