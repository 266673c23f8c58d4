/*
 * Runs tasks from TaskQueues on a shared cached thread pool. Queues with pending futureTasks wait
 * in readyQueues. nextTask hands a due task to the calling thread and moves its queue to
 * busyQueues; when nothing is due, one thread becomes the coordinator and waits until the earliest
 * scheduled time. finishTask clears the active task, reschedules it when asked, and re-readies the
 * queue. startRunner submits executeRunnable to the executor and counts runningThreads. wait and
 * notify are called on this object, so callers of nextTask and scheduleQueue must hold its
 * monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final Logger LOGGER;
    public static final TaskRunner DEFAULT_RUNNER;
    public final ArrayList busyQueues;
    public boolean coordinatorWaiting;
    public long nextExecuteNanoTime;
    public int runningThreads;
    public final TaskBackend backend;
    public final Logger logger;
    public final ArrayList readyQueues;
    public int nextQueueId;
    public int maxThreads;
    public final ProgressTicker executeRunnable;

    static  {
        LOGGER = Logger.getLogger(TaskRunner.class.getName());
        String threadName = StringBuilderUtils.concat(new StringBuilder(), ThreadUtil.threadNamePrefix, " TaskRunner");
        NamedThreadFactory threadFactory = new NamedThreadFactory(threadName, true);
        TaskBackend backend = new TaskBackend();
        // With core size 0, an unbounded maximum and a SynchronousQueue, each submit goes to an
        // idle thread or creates a new one; idle threads end after 60 seconds.
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        long time = 60;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        backend.executor = new ThreadPoolExecutor(0, 0x7FFFFFFF, time, timeUnit, queue, threadFactory);
        DEFAULT_RUNNER = new TaskRunner(backend);
    }

    public TaskRunner(TaskBackend backend) {
        super();
        this.backend = backend;
        this.logger = TaskRunner.LOGGER;
        // Queue ids start at 10000 and become names with the "Q" prefix in newQueue.
        this.nextQueueId = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.executeRunnable = new ProgressTicker(9, this);
    }

    /**
     * Valid only for the queue's active task; any other task reaches Preconditions.check. A
     * delayNanos of -1 means no reschedule. So does a cancel raised during the run, and so does a
     * shutdown queue. If the queue still holds future tasks, it rejoins readyQueues, and a runner
     * starts unless deferStart is set.
     */
    public static final void finishTask(TaskRunner taskRunner, Task task, long delayNanos, boolean deferStart) {
        TimeZone timeZone = ThreadUtil.UTC;
        TaskQueue queue = task.queue;
        if (queue.activeTask == task) {
            boolean cancelActive = queue.cancelActive;
            queue.cancelActive = false;
            queue.activeTask = null;
            taskRunner.busyQueues.remove(queue);
            if ((!(delayNanos != ((long) (-1)))) || (cancelActive) || (queue.shutdown)) {
            } else {
                queue.reschedule(task, delayNanos, true);
            }

            if (!queue.futureTasks.isEmpty()) {
                taskRunner.readyQueues.add(queue);
                if (deferStart) {
                } else {
                    taskRunner.startRunner();
                }
            }

            return;
        }

        Preconditions.check("Check failed.");
    }

    /**
     * Loops until it returns a due task or null. Each ready queue is assumed to have at least one
     * future task, since the head at index 0 is read. Example: now = 1000, with heads scheduled at
     * 1500 and 900. The first has 500 remaining, so waitNanos = 500; the second has 0 remaining,
     * so it becomes readyTask.
     */
    public final Task nextTask() {
        TimeZone timeZone = ThreadUtil.UTC;
        while (true) {
            ArrayList readyQueues = this.readyQueues;
            if (readyQueues.isEmpty()) {
                return null;
            }

            long now = System.nanoTime();
            Iterator it = readyQueues.iterator();
            boolean multiReadyTasks;
            long waitNanos = 0x7FFFFFFFFFFFFFFFL;
            Task readyTask = null;
            while (true) {
                if (!it.hasNext()) {
                    multiReadyTasks = false;
                    break;
                }
                TaskQueue queue = (TaskQueue) it.next();
                Task nextTask = (Task) queue.futureTasks.get(0);

                long remainNanos = Math.max(0, nextTask.scheduledNanos - now);
                if (remainNanos > 0) {
                    waitNanos = Math.min(remainNanos, waitNanos);
                    continue;
                }

                // Finding a second due task ends the scan early, because another thread is needed
                // anyway.
                if (readyTask != null) {
                    multiReadyTasks = true;
                    break;
                }
                readyTask = nextTask;
            }

            ArrayList busyQueues = this.busyQueues;
            if (readyTask != null) {
                TimeZone readyTimeZone = ThreadUtil.UTC;
                readyTask.scheduledNanos = -1;
                TaskQueue queue = readyTask.queue;
                queue.futureTasks.remove(readyTask);
                readyQueues.remove(queue);
                queue.activeTask = readyTask;
                busyQueues.add(queue);
                // Starts another thread when more work is due, or when no coordinator is waiting
                // and other queues remain.
                if (multiReadyTasks || !this.coordinatorWaiting && !readyQueues.isEmpty()) {
                    this.startRunner();
                }
                return readyTask;
            }

            // A coordinator already exists. It is woken only if this thread's earliest deadline
            // comes before its planned wake time, and this thread then returns null.
            if (this.coordinatorWaiting) {
                if (waitNanos < this.nextExecuteNanoTime - now) {
                    this.notify();
                }
                return null;
            }

            this.coordinatorWaiting = true;
            this.nextExecuteNanoTime = now + waitNanos;

            try {
                TimeZone waitTimeZone = ThreadUtil.UTC;
                if (waitNanos > 0L) {
                    // wait takes milliseconds plus leftover nanoseconds; for example, 2,500,000 ns
                    // becomes 2 ms and 500,000 ns. wait releases this monitor while blocked.
                    long waitMillis = waitNanos / 1000000L;
                    long remainderNanos = waitNanos - 1000000L * waitMillis;
                    if (waitMillis > 0L || waitNanos > 0L) {
                        this.wait(waitMillis, (int) remainderNanos);
                    }
                }
            } catch (InterruptedException e) {
                TimeZone interruptTimeZone = ThreadUtil.UTC;
                for (int index = busyQueues.size() - 1; -1 < index; index--) {
                    ((TaskQueue) busyQueues.get(index)).cancelAll();
                }

                for (int index = readyQueues.size() - 1; -1 < index; index--) {
                    TaskQueue queue = (TaskQueue) readyQueues.get(index);
                    queue.cancelAll();
                    if (queue.futureTasks.isEmpty()) {
                        readyQueues.remove(index);
                    }
                }
            } finally {
                this.coordinatorWaiting = false;
            }
        }
    }

    /**
     * readyQueues changes only while the queue has no active task; a busy queue is re-added by
     * finishTask instead. A waiting coordinator is then notified, or a runner is started.
     */
    public final void scheduleQueue(TaskQueue queue) {
        TimeZone timeZone = ThreadUtil.UTC;
        if (queue.activeTask == null) {
            boolean futureTasksEmpty = queue.futureTasks.isEmpty();
            ArrayList readyQueues = this.readyQueues;
            if (!futureTasksEmpty) {
                byte[] emptyBytes = Util.EMPTY_BYTES;
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                readyQueues.remove(queue);
            }
        }

        if (this.coordinatorWaiting) {
            this.notify();
        } else {
            startRunner();
        }
    }

    public final TaskQueue newQueue() {
        int nextQueueId;
        synchronized (this) {
            // The increment is done under the lock so that no two queues get the same id.
            nextQueueId = this.nextQueueId++;
        }

        String name = StringBuilderUtils.nameWithPrefix(nextQueueId, "Q");
        return new TaskQueue(this, name);
    }

    /**
     * runningThreads is incremented before submitting, and no thread is submitted once the count
     * is above maxThreads.
     */
    public final void startRunner() {
        TimeZone timeZone = ThreadUtil.UTC;
        int runningThreads = this.runningThreads;
        if (runningThreads > maxThreads) {
        } else {
            this.runningThreads = runningThreads + 1;
            ProgressTicker runnable = this.executeRunnable;
            ((ThreadPoolExecutor) backend.executor).execute(runnable);
        }
    }
}
