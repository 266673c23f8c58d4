/*
 * Single-instance Executor that posts each task to a Handler on the main Looper. Tasks run on the
 * main thread in post order, and never inline, even when execute is called on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
  INSTANCE;

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override public final void execute(Runnable command) {
    mainHandler.post(command);
  }
}
