/*
 * Tracks timeouts through static state shared by every instance and guarded by one lock. enter
 * registers the object with WatchdogScheduler only when a timeout or deadline is set, and each
 * enter must be followed by an exit, which reports whether the timeout fired. state goes from 0 to
 * 1 on enter and back to 0 on exit. exit returns true only if it finds state 2.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TimeoutWatchdog extends TimeoutBase {
   public static TimeoutWatchdog head;
   /**
    * The pool is created with an array of eight slots.
    */
   public static final LinkedPool pool;
   public static final ReentrantLock lock;
   public static final Condition condition;

   public static final long timeoutMillis = 60000L;

   /**
    * The 60000 ms limit is also kept in nanoseconds: 60,000,000,000.
    */
   public static final long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(60000L);
   public long timeoutAt;
   public int queueIndex = -1;

   public int state;
   static {
      LinkedPool queue = new LinkedPool(7, (byte) 0);
      queue.slots = new TimeoutWatchdog[8];
      pool = queue;

      lock = new ReentrantLock();
      Condition newCondition = lock.newCondition();
      condition = newCondition;
   }

   public final void enter() {
      long timeout = this.timeout;

      boolean hasDeadline = this.hasDeadline;
      // With no timeout and no deadline the object is not scheduled and state stays 0, so a later
      // exit returns false.
      if (timeout == 0L && hasDeadline == false) {
         return;
      }
      ReentrantLock watchdogLock = lock;
      watchdogLock.lock();

      try {
         // Calling enter a second time without an exit in between throws.
         if (this.state != 0) {
            throw new IllegalStateException("Unbalanced enter/exit");
         }

         this.state = 1;
         WatchdogScheduler.schedule(this);
         return;
      } finally {
         watchdogLock.unlock();
      }
   }

   public final boolean exit() {
      ReentrantLock watchdogLock = lock;
      watchdogLock.lock();

      try {
         int previous = this.state;
         // State is reset before the checks, so the object can enter again whatever exit returns.
         this.state = 0;
         // State 1 means enter ran and the timeout had not fired, so the object goes to
         // pool.recycle and exit reports no timeout.
         if (previous == 1) {
            pool.recycle(this);
            return false;
         } else {
            return previous == 2;
         }
      } finally {
         watchdogLock.unlock();
      }
   }

   public IOException newTimeoutException(IOException cause) {
      throw null;

   }

   /**
    * Does nothing here; the class is not final, so a subclass can override this hook.
    */
   public void timedOut() {
      return;
   }
}
