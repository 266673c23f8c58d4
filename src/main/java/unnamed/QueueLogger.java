/*
 * Logger that turns every log call into a LogEvent and appends it to the shared events queue;
 * every is-enabled check reports true.
 */
package unnamed;

import java.io.Serializable;
import java.util.Queue;

public final class QueueLogger implements LoggerApi, Serializable {
  public String name;
  public Queue events;
  public LogMarker marker;

  @Override
  public final boolean isTraceEnabled() {
    return true;
  }

  // Records only the level and the marker; the time and thread name are read but not kept
  public final void enqueue(int level) {
    LogEvent event = new LogEvent();
    System.currentTimeMillis();
    event.level = level;
    event.marker = marker;
    Thread.currentThread().getName();
    // events must be assigned before the first log call, because enqueue adds to it without a null
    // check.
    events.add(event);
  }

  @Override
  public final void logTrace(String msg) {
    enqueue(5);
  }

  @Override
  public final void logError(String msg, Throwable t) {
    enqueue(1);
  }

  @Override
  public final boolean isDebugEnabled() {
    return true;
  }

  @Override
  public final void logDebug(String msg) {
    enqueue(4);
  }

  @Override
  public final boolean isInfoEnabled() {
    return true;
  }

  @Override
  public final void logInfo(String msg) {
    enqueue(3);
  }

  @Override
  public final boolean isWarnEnabled() {
    return true;
  }

  @Override
  public final void logWarn(String msg) {
    enqueue(2);
  }

  @Override
  public final void logDebug(String msg, Throwable t) {
    enqueue(4);
  }

  @Override
  public final boolean isErrorEnabled() {
    return true;
  }

  @Override
  public final String getName() {
    return name;
  }
}
