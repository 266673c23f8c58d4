/*
 * Reads the head string of a shared queue without removing it, and splits it into a two-part
 * QueueEntry.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class PairQueueReader
{
    public static WeakReference instance;
    public Posteriors queue;

    public synchronized QueueEntry peekPair() {
        final Posteriors queue = this.queue;
        final String head;
        synchronized ((ArrayDeque) queue.deque) {
            head = (String) ((ArrayDeque) queue.deque).peek();
        }
        final Pattern pattern = QueueEntry.PATTERN;
        if (TextUtils.isEmpty((CharSequence)head)) {
            return null;
        }
        // Limit -1 keeps trailing empty parts, so "a!" yields ("a", ""), while "a!b!c" or a string
        // with no "!" returns null.
        final String[] array = head.split("!", -1);
        if (array.length != 2) {
            return null;
        }
        return new QueueEntry(array[0], array[1]);
    }
}
