/*
 * a0 subclass that keeps the thread waiting on it and a pi1, and unparks that thread when b runs
 * on another thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadUnparkEvent extends a0 {
   public final Thread waiter;
   public final pi1 eventLoop;

   public ThreadUnparkEvent(xv0 context, Thread waiter, pi1 eventLoop) {
      super(context, true);
      this.waiter = waiter;
      this.eventLoop = eventLoop;
   }

   /** Wakes the waiting thread when completion happens on another thread. */
   @Override
   public final void b(Object state) {
      Thread waiter = this.waiter;
      // When b runs on the waiter's own thread, that thread is not parked, so the unpark is
      // skipped.
      if (!Intrinsics.areEqual(Thread.currentThread(), waiter)) {
         LockSupport.unpark(waiter);
      }

   }
}
