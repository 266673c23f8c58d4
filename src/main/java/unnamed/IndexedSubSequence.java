/*
 * A window of length endIndex - startIndex over another ValueSequence. take and drop narrow it by
 * building a new window on the same source rather than walking elements, and iteration goes
 * through SubSequenceIterator.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedSubSequence implements ValueSequence, TrimmableSequence {
    public final int endIndex;
    public final ValueSequence source;
    public final int startIndex;

    public IndexedSubSequence(ValueSequence sequence, int startIndex, int endIndex) {
        this.source = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Rejects a negative start, a negative end or an end before the start, raising through
        // CoroutineErrors with the offending values in the message.
        if (startIndex >= 0) {
            if (endIndex >= 0) {
                if (endIndex >= startIndex) {
                    return;
                }
                CoroutineErrors.raise(HashUtils2.joinInts(endIndex, startIndex, "endIndex should be not less than startIndex, but was ", " < "));
                throw null;
            }
            CoroutineErrors.raise(HashUtils2.joinInt(endIndex, "endIndex should be non-negative, but is "));
            throw null;
        }
        CoroutineErrors.raise(HashUtils2.joinInt(startIndex, "startIndex should be non-negative, but is "));
        throw null;
    }

    @Override
    public final ValueSequence take(int n) {
        // When n is at or past the length, this same window is returned; otherwise the end moves
        // to start + n. Example: window 2 to 7 (length 5) with take(3) gives 2 to 5.
        return n >= this.endIndex - this.startIndex ? this : new IndexedSubSequence(this.source, this.startIndex, this.startIndex + n);
    }

    @Override
    public final ValueSequence drop(int n) {
        // Moves the start forward by n, and dropping the whole length or more gives
        // EmptyIterable.INSTANCE: window 2 to 7 with drop(3) gives 5 to 7, and with drop(5) gives
        // the empty sequence.
        return n >= this.endIndex - this.startIndex ? EmptyIterable.INSTANCE : new IndexedSubSequence(this.source, this.startIndex + n, this.endIndex);
    }

    @Override
    public final Iterator iterator() {
        return new SubSequenceIterator(this);
    }
}
