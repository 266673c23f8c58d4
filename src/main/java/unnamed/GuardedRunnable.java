/*
 * Runs a task and reports its outcome to the Completer stored in the holder, in one of three ways
 * chosen by mode.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
   public final Runnable task;
   public final TypedHolder holder;
   // 0: report and rethrow failures, 1: report and swallow failures, otherwise complete with the outcome
   public final int mode;

   public GuardedRunnable(Runnable task, TypedHolder holder, int mode) {
      this.mode = mode;
      this.task = task;
      this.holder = holder;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // Only Exception is caught, so an Error escapes without reaching the completer.
            try {
               this.task.run();
            } catch (Exception e) {
               // In modes 0 and 1, the holder is read only when the task throws.
               Completer completer = (Completer)this.holder.value;
               completer.setException(e);
               throw e;
            }
            break;
         case 1:
            try {
               this.task.run();
            } catch (Exception e) {
               Completer completer = (Completer)this.holder.value;
               completer.setException(e);
            }
            break;
         default:
            // Here the holder is read before the task runs, and success completes it with null.
            Completer completer = (Completer)this.holder.value;

            try {
               this.task.run();
               completer.set((Object)null);
            } catch (Exception e) {
               completer.setException(e);
            }
      }
   }
}
