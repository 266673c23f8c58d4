/*
 * Value pair of nullable remaining and cap counts, with null-aware equality, hashing and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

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
         // Intrinsics.areEqual treats two nulls as equal and compares boxed values with equals, so
         // two separate Integer objects holding 500 match.
         if (!Intrinsics.areEqual(this.remaining, allowance.remaining)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cap, allowance.cap)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
       int result = Objects.hashCode(this.remaining);
       // A null count hashes to 0: remaining null with cap 5 gives 0 * 31 + 5 = 5.
       result = result * 31 + Objects.hashCode(this.cap);
       return result;
   }

   @Override
   public final String toString() {
      return "ShadowingMonthlyAllowance(remaining=" + this.remaining + ", cap=" + this.cap + ")";
   }
}
