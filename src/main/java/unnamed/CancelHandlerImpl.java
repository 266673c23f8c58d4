/*
 * Runs one of three cancellation actions, chosen by mode. Mode 0 cancels a ScheduledFuture, mode 1
 * passes the cause to a function, and any other mode disposes a handle. toString names the same
 * three variants.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerImpl implements CancelHandler {
   public final int mode;
   public final Object handle;

   public CancelHandlerImpl(int mode, Object handle) {
      this.mode = mode;
      this.handle = handle;
   }

   /**
    * cancel(false) lets a task that is already running finish instead of interrupting it. Only
    * mode 1 uses the cause.
    */
   @Override
   public final void a(Throwable cause) {
      int mode = this.mode;
      Object handle = this.handle;
      switch (mode) {
         case 0:
            ((ScheduledFuture)handle).cancel(false);
            return;
         case 1:
            ((Function1)handle).invoke(cause);
            return;
         default:
            ((DisposableHandle)handle).dispose();
      }
   }

   public final String toString() {
      int mode = this.mode;
      Object handle = this.handle;
      switch (mode) {
         case 0:
            return "CancelFutureOnCancel[" + handle + "]";
         case 1:
            // The hex address of this handler tells apart handlers that wrap functions of the same
            // class.
            return "CancelHandler.UserSupplied[" + ((Function1)handle).getClass().getSimpleName() + "@" + ListUtils.hexAddress(this) + "]";
         default:
            return "DisposeOnCancel[" + handle + "]";
      }
   }
}
