/*
 * Closed integer range over IntProgression that is empty when first exceeds last, with EMPTY as
 * 1..0.
 */
package unnamed;

public final class IntRangeValue extends IntProgression implements ClosedRange {
   public static final IntRangeValue EMPTY = new IntRangeValue(1, 0, 1);

   public IntRangeValue(int first, int last, int step) {
      super(first, last, step);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof IntRangeValue)) {
         return false;
      } else {
         // Two empty ranges are always equal, for example 5..3 and 1..0. Otherwise only first and
         // last are compared, not the step.
         if (!this.isEmpty() || !((IntRangeValue)other).isEmpty()) {
            IntProgression range = (IntRangeValue)other;
            int first = range.first;
            if (this.first != first || this.last != range.last) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      if (this.isEmpty()) {
         // Every empty range hashes to -1, matching that equality.
         return -1;
      }

      return this.first * 31 + this.last;
   }

   @Override
   public final boolean isEmpty() {
      return this.first > this.last;
   }

   @Override
   public final String toString() {
      return this.first + ".." + this.last;
   }
}
