package unnamed;

/**
 * Value type where either field may be null, and two nulls compare as equal.
 */
public final class MonthlyAllowance {
   public final Integer remaining;
   public final Integer cap;

   public MonthlyAllowance(Integer remaining, Integer cap) {
      this.remaining = remaining;
      this.cap = cap;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MonthlyAllowance)) {
         return false;
      } else {
         MonthlyAllowance allowance = (MonthlyAllowance)other;
         if (!Equality.equal(this.remaining, allowance.remaining)) {
            return false;
         } else if (!Equality.equal(this.cap, allowance.cap)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      Integer remaining = this.remaining;
      int remainingHash;
      if (remaining == null) {
         remainingHash = 0;
      } else {
         remainingHash = remaining.hashCode();
      }

      // A null field contributes 0. Example: remaining=5, cap=10 gives 5*31+10 = 165.
      int result = remainingHash * 31;
      Integer cap = this.cap;
      return result + (cap != null ? cap.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "ShadowingMonthlyAllowance(remaining=" + this.remaining + ", cap=" + this.cap + ")";
   }
}
