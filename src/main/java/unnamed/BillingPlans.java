/*
 * Immutable value holder for a list of plans, an optional free-tier limits object and a list of
 * top-ups, with value equality, hashing and a readable string form.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BillingPlans {
    public final ArrayList plans;
    public final BillingLimits freeLimits;
    public final ArrayList topUps;

    public BillingPlans(ArrayList plans, BillingLimits freeLimits, ArrayList topUps) {
        this.plans = plans;
        this.freeLimits = freeLimits;
        this.topUps = topUps;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise all three fields must match. freeLimits is
        // compared with Intrinsics.areEqual, so two null limits count as equal, while plans and
        // topUps are dereferenced and must be non-null.
        if (this != other) {
            if (other instanceof BillingPlans) {
                BillingPlans billing = (BillingPlans) other;
                if (this.plans.equals(billing.plans) && Intrinsics.areEqual(this.freeLimits, billing.freeLimits) && this.topUps.equals(billing.topUps)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31; a null freeLimits contributes 0, otherwise
        // its value field's hash is used.
        int hash = this.plans.hashCode();
        final BillingLimits freeLimits = this.freeLimits;
        return (((hash * 31) + (freeLimits == null ? 0 : freeLimits.value.hashCode())) * 31) + this.topUps.hashCode();
    }

    public String toString() {
        return "BillingPlans(plans=" + this.plans + ", freeLimits=" + this.freeLimits + ", topUps=" + this.topUps + ")";
    }
}
