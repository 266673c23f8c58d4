/*
 * Adapts a plain java.util.concurrent Executor into a dispatcher that also handles delayed work.
 * Immediate tasks go to execute. Delayed tasks use the executor's own schedule only when it is a
 * ScheduledExecutorService; otherwise v41.x handles them. A rejected task cancels the job found in
 * the given context, and the work is then handed to a fallback. Equality and hashing follow the
 * identity of the wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends DispatcherBase implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ReflectionCache.setRemoveOnCancelMethod;
        // On a ScheduledThreadPoolExecutor, this invokes the cached
        // ReflectionCache.setRemoveOnCancelMethod with TRUE. Any other executor type, or a null
        // method, returns early. Every Throwable is swallowed, so construction cannot fail at this
        // step.
        try {
            Executor candidate = executor;
            if (!(candidate instanceof ScheduledThreadPoolExecutor)) {
                candidate = null;
            }
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) candidate;
            if (scheduledThreadPoolExecutor == null || ReflectionCache.setRemoveOnCancelMethod == null) {
                return;
            }
            ReflectionCache.setRemoveOnCancelMethod.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
        } catch (Throwable ignored) {
        }
    }

    public final ra1 scheduleResumeAfterDelay(long timeMillis, DelayedRunnable block, xv0 context) {
        Executor executor = this.executor;
        Object a;
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService)executor;
        }
        ScheduledFuture<?> scheduledFuture = null;
        if (scheduledExecutorService != null) {
            try {
                scheduledFuture = scheduledExecutorService.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
                a = scheduledFuture;
            } catch (RejectedExecutionException ex) {
                // On rejection the job in context is cancelled and a is left null, so the call is
                // still passed on to v41.x below.
                ComposeUtilsKt.cancelJobInContext(context, ViewConfigurationHelper.messageWithCause("The task was rejected", ex));
                a = null;
            }
        } else {
            a = null;
        }
        if (a != null) {
            return new qa1((ScheduledFuture)a);
        }
        return v41.x.scheduleResumeAfterDelay(timeMillis, block, context);
    }

    public final void resumeAfterDelay(long timeMillis, final vg0 continuation) {
        Executor executor = this.executor;
        Object a;
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService)executor;
        }
        ScheduledFuture<?> scheduledFuture = null;
        if (scheduledExecutorService != null) {
            // The ResumeTask wraps this dispatcher and the continuation. On rejection, the job is
            // cancelled in continuation.r.
            ResumeTask rt = new ResumeTask(this, 10, continuation);
            xv0 context = continuation.r;
            try {
                scheduledFuture = scheduledExecutorService.schedule(rt, timeMillis, TimeUnit.MILLISECONDS);
                a = scheduledFuture;
            } catch (RejectedExecutionException ex) {
                ComposeUtilsKt.cancelJobInContext(context, ViewConfigurationHelper.messageWithCause("The task was rejected", ex));
                a = null;
            }
        } else {
            a = null;
        }
        if (a != null) {
            // A CancelHandlerImpl holding the future is handed to continuation.w before returning,
            // so v41.x is used only when no future was obtained.
            continuation.w(new CancelHandlerImpl(0, (ScheduledFuture)a));
            return;
        }
        v41.x.resumeAfterDelay(timeMillis, continuation);
    }

    public final void dispatch(xv0 context, Runnable block) {
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException ex) {
            // Cancellation happens before the fallback, so the block is still dispatched to h51.o
            // even though the context's job has been cancelled.
            ComposeUtilsKt.cancelJobInContext(context, ViewConfigurationHelper.messageWithCause("The task was rejected", ex));

            // Falls back to the shared IO dispatcher when the executor refuses the task.
            IoDispatcher2 dispatcher = DefaultDispatcher.io;
            h51.o.dispatch(context, block);
        }
    }

    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = null;
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService)executor;
        }
        // Only an ExecutorService can be shut down; for a plain Executor, close does nothing.
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    public final boolean equals(Object other) {
        // The wrapped executor is compared by reference, so two dispatchers over one executor are
        // equal. hashCode uses identityHashCode to stay consistent with that.
        if (other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == this.executor) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    public final String toString() {
        return this.executor.toString();
    }
}
