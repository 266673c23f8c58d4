/*
 * A runnable that turns one MotionEvent into a touch interaction on the recorder, and only while
 * the recorder is recording. It recycles the event on both the normal and the failing path, so the
 * event must not be used after run. Failures are logged through the recorder's configured logger
 * and are not rethrown.
 */
package unnamed;

import android.view.MotionEvent;

import com.posthog.internal.replay.RRMouseInteraction;

public final class TouchEventTask implements Runnable {

    public final TouchRecorder recorder;
    public final MotionEvent event;
    public final long timestamp;

    public TouchEventTask(TouchRecorder touchRecorder, MotionEvent motionEvent, long j) {
        this.recorder = touchRecorder;
        this.event = motionEvent;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        TouchRecorder touchRecorder = this.recorder;
        MotionEvent motionEvent = this.event;
        long j = this.timestamp;
        try {
            if (touchRecorder.recording) {
                // Masking with 255 keeps only the action code and drops the pointer-index bits.
                // Code 0 (down) records TouchStart, code 1 (up) records TouchEnd, and every other
                // code is ignored.
                int action = motionEvent.getAction() & 255;
                if (action == 0) {
                    touchRecorder.recordTouch(j, motionEvent, RRMouseInteraction.TouchStart);
                } else if (action == 1) {
                    touchRecorder.recordTouch(j, motionEvent, RRMouseInteraction.TouchEnd);
                }
            }
        } catch (Throwable th) {
            try {
                // The finally makes sure the event is recycled even if logging itself throws.
                touchRecorder.config.logger.log("Executor#OnTouchEventListener " + motionEvent + " failed: " + th + ".");
            } finally {
                motionEvent.recycle();
            }
            return;
        }
        motionEvent.recycle();
    }
}
