/*
 * Callbacks for the start, progress, retry, completion, failure and cancellation of some work.
 */
package unnamed;

public interface ProgressListener {
  void onCancel();

  void onComplete();

  void onFailure();

  void onProgress(long value, ProgressInfo info);

  void onRetry(long value);

  void onStart();
}
