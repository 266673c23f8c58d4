/*
 * A Runnable whose behaviour is chosen by kind: 1 walks every view held in AndroidComposeView.Z0,
 * 0 only reads a static field, and 2 or any other value does nothing.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class LayoutBoundsTask implements Runnable {
    public final int kind;

    public LayoutBoundsTask(int kind) {
        this.kind = kind;
    }

    /**
     * The arguments are ignored; kind 2 makes run do nothing.
     */
    public LayoutBoundsTask(TaskHost source, int unused) {
        this.kind = 2;
    }

    private final void noop() {}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                ResultBuffer buffer = AndroidComposeView.Z0;
                // Holding the buffer's lock keeps items and size consistent with any other code
                // that synchronizes on the same buffer.
                synchronized (buffer) {
                    // Below API 30, each view's flag is reset from
                    // Scaffold.isLayoutBoundsEnabled(), and its root goes to AndroidComposeView.l
                    // only if the flag changed. From API 30 on, every root is passed
                    // unconditionally.
                    if (Build.VERSION.SDK_INT < 30) {
                        Object[] views = buffer.items;
                        int count = buffer.size;
                        for (int i = 0; i < count; i++) {
                            AndroidComposeView view = (AndroidComposeView) views[i];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class layoutBoundsClass = AndroidComposeView.W0;
                            view.setShowLayoutBounds(Scaffold.isLayoutBoundsEnabled());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                AndroidComposeView.l(view.getRoot());
                            }
                        }
                    } else {
                        Object[] views = buffer.items;
                        int count = buffer.size;
                        for (int i = 0; i < count; i++) {
                            AndroidComposeView.l(((AndroidComposeView) views[i]).getRoot());
                        }
                    }
                }
                return;
            default:
                return;
        }
    }
}
