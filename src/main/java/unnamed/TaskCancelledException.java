/*
 * CancellationException that also carries an int error code and an AnimationKey result for whoever
 * catches it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
    public final int errorCode;
    public final AnimationKey result;

    public TaskCancelledException(int errorCode, AnimationKey result) {
        this.errorCode = errorCode;
        this.result = result;
    }
}
