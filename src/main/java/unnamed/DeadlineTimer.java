/*
 * Reports the nanoseconds left before deadlineNanos, never below zero, or Long.MAX_VALUE when
 * infinite.
 */
package unnamed;

public final class DeadlineTimer
{
   public boolean  infinite;
   public long deadlineNanos;

   public long remainingNanos() {
      return this.infinite?
         Long.MAX_VALUE:
         Math.max(0L,this.deadlineNanos-System.nanoTime());
   }
}
