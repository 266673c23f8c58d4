/*
 * Streams the device's error-level log lines to a listener on a background thread. start records
 * the listener and, if log capture is enabled and session replay allows it, launches logcat from
 * the current time. resume re-checks the replay setting and either stops or restarts with the
 * stored listener. stop clears the flag and interrupts the thread. The collecting flag is static,
 * so start does nothing while any instance is collecting, until stop is called.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class LogcatCollector implements LogCollector {
  public static volatile boolean collecting = false;

  public volatile boolean stopRequested;

  public final AndroidConfig config;

  public LogEventSink listener;

  public Thread logThread;

  public LogcatCollector(AndroidConfig postHogConfig) {
    config = postHogConfig;
  }

  @Override
  public final void stop() {
    collecting = false;
    stopRequested = false;
    Thread thread = logThread;
    if (thread != null) {
      try {
        thread.interrupt();
      } catch (Throwable ignored) {
      }
    }
  }

  @Override
  public final void resume() {
    SessionReplayConfig sessionReplayConfig = config.sessionReplayConfig;
    // Without a session replay config, log capture counts as allowed.
    boolean connectStatus = sessionReplayConfig != null ? sessionReplayConfig.captureLogs : true;
    if (!connectStatus) {
      stop();
      return;
    }
    LogEventSink postHog = listener;
    if (postHog != null) {
      start(postHog);
    }
  }

  @Override
  public final void start(LogEventSink postHog) {
    postHog.getClass();
    listener = postHog;
    if (collecting) {
      return;
    }
    SessionReplayConfig sessionReplayConfig2 = config.sessionReplayConfig;
    boolean connectStatus = sessionReplayConfig2 != null ? sessionReplayConfig2.captureLogs : true;
    if (config.logsConfig.enabled) {
      if (!connectStatus) {
        return;
      }
      collecting = true;
      // The filter spec *:E keeps error and higher priorities for every tag, and -T, added below,
      // limits output to lines since the given time.
      ArrayList asList = ListFactory.mutableListOf(new String[]{"logcat", "-v", "threadtime", "*:E"});
      // logcat -T expects milliseconds after the seconds
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
      asList.add("-T");
      String format = simpleDateFormat.format(Long.valueOf(config.dateProvider.currentTimeMillis()));
      format.getClass();
      asList.add(format);
      stopRequested = false;
      Thread thread = logThread;
      if (thread != null) {
        try {
          thread.interrupt();
        } catch (Throwable ignored) {
        }
      }
      logThread = new Thread(new IndexedRunnable(asList, this, postHog, 7));
      Thread thread2 = logThread;
      thread2.start();
    }
  }
}
