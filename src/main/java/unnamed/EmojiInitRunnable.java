/*
 * Runs EmojiCompat initialization inside a named trace section and ends that section on both
 * normal and exceptional exit.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            int $i$f$trace = 0;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            // init runs only when isReady reports true.
            if (EmojiCompat.isReady()) {
                EmojiCompat.instance().init();
            }
        } catch (Throwable throwable) {
            int $i$f$trace = 0;
            Trace.endSection();
            throw throwable;
        }
        Trace.endSection();
    }
}
