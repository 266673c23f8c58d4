package unnamed;

import android.view.KeyEvent;

/**
 * Starts one job per key on key-down and settles it on key-up; both maps are emptied on teardown.
 */
public final class KeyJobHandler extends v {
   public fv1 eventHandler;
   public boolean enabled;
   public final ed3 activeJobs;
   public final ed3 pendingJobs;

   /**
    * The action goes to the superclass, and eventHandler is kept separately because it alone
    * controls job launching.
    */
   public KeyJobHandler(fv1 action, fv1 eventHandler, ad3 source, et4 options, boolean active) {
      super(source, null, active, true, null, options, action);
      this.eventHandler = eventHandler;
      this.enabled = true;
      ed3 defaultMap = sr2.a;
      this.activeJobs = new ed3();
      this.pendingJobs = new ed3();
   }

   @Override
   public final void N0(m25 builder) {
      // Without an eventHandler nothing is added to the builder.
      if (this.eventHandler != null) {
         l6 handler = new l6(11, this);
         lf2[] properties = k25.a;
         builder.a(y15.c, new i1(null, handler));
      }

   }

   @Override
   public wm5 O0() {
      io_2 handler = new io_2(1, this);
      y14 defaults = sm5.a;
      return new wm5(null, null, handler);
   }

   @Override
   public boolean W0(KeyEvent keyEvent) {
      long keyHash = wf2.X(keyEvent);
      // The key hash identifies the key, so repeated key-downs while a job is stored start
      // nothing; the return value is true only when a job was launched.
      boolean isNewJob = this.eventHandler != null && this.activeJobs.e(keyHash) == null;
      if (isNewJob) {
         // The job is stored under the key hash so X0 can find it on key-up.
         this.activeJobs.h(keyHash, ay.e0(super.y0(), null, null, new zj(this, null, 2), 3));
      }

      gn0 pending = (gn0)this.pendingJobs.e(keyHash);
      return isNewJob;
   }

   @Override
   public void X0(KeyEvent keyEvent) {
      long keyHash = wf2.X(keyEvent);
      ed3 jobs = this.activeJobs;
      boolean completed = false;
      // The entry is removed whether the job was cancelled or had finished, so the next press
      // starts afresh.
      if (jobs.e(keyHash) != null) {
         cc2 job = (cc2)jobs.e(keyHash);
         if (job != null) {
            // A job still running is cancelled, and completed stays false.
            if (job.isActive()) {
               job.cancel(null);
            } else {
               completed = true;
            }
         }
         jobs.g(keyHash);
      }

      // A job that has already completed suppresses the click
      if (!completed) {
         J.invoke();
      }

   }

   public final void cancelAllJobs() {
      ed3 jobs = this.activeJobs;
      Object[] jobValues = jobs.c;
      long[] jobMetadata = jobs.a;
      int lastGroup = jobMetadata.length - 2;
      // Scan the map's control bytes and visit every occupied slot
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long word = jobMetadata[group];
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               // slotCount is 8 for every group but the last: at the last group, (group −
               // lastGroup) is 0, ~0 >>> 31 is 1, giving 7.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  // A control byte with its high bit clear marks an occupied slot; its value sits
                  // at (group << 3) + slot, so group 2 slot 3 reads index 19.
                  if ((word & 0xffL) < 128L) {
                     ((cc2)jobValues[(group << 3) + slot]).cancel(null);
                  }
                  // Moves the next slot's control byte into the low eight bits.
                  word >>= 8;
               }
               if (slotCount != 8) {
                  break;
               }
            }
            if (group == lastGroup) {
               break;
            }
            group++;
         }
      }
      jobs.a();

      ed3 pending = this.pendingJobs;
      Object[] pendingValues = pending.c;
      long[] pendingMetadata = pending.a;
      int lastPendingGroup = pendingMetadata.length - 2;
      if (lastPendingGroup >= 0) {
         int group = 0;
         while (true) {
            long word = pendingMetadata[group];
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(group - lastPendingGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  if ((word & 0xffL) < 128L) {
                     ((gn0)pendingValues[(group << 3) + slot]).getClass();
                     throw null;
                  }
                  word >>= 8;
               }
               if (slotCount != 8) {
                  break;
               }
            }
            if (group == lastPendingGroup) {
               break;
            }
            group++;
         }
      }
      pending.a();
   }

   @Override
   public void E0() {
      // E0 and V0 share this teardown, so every active job is cancelled and both maps are emptied
      // on either call.
      this.cancelAllJobs();
   }

   @Override
   public void V0() {
      this.cancelAllJobs();
   }
}
