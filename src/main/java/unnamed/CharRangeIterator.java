/*
 * Yields characters from first to last inclusive, stepping by step in either direction, and
 * returns each one as a boxed Character.
 */
package unnamed;

import java.util.Iterator;

public final class CharRangeIterator implements Iterator, KMappedMarker {
  public final int step;
  public final int last;
  public boolean hasNext;
  public int next;

  /**
   * last must be reachable from first by whole steps, because iteration stops only when the
   * current value equals it; an empty range such as 'd' to 'a' with step 1 starts with hasNext
   * false.
   */
  public CharRangeIterator(char first, char last, int step) {
    this.step = step;
    this.last = last;
    boolean hasNext = false;
    if (step > 0 ? Intrinsics.compare(first, last) <= 0 : Intrinsics.compare(first, last) >= 0) {
      hasNext = true;
    }
    this.hasNext = hasNext;
    this.next = !hasNext ? (int) last : (int) first;
  }

  @Override
  public final boolean hasNext() {
    return this.hasNext;
  }

  @Override
  public final Object next() {
    int value = this.next;
    if (value == this.last) {
      if (!this.hasNext) {
        Exceptions.raiseExhausted();
        return null;
      }
      this.hasNext = false;
    } else {
      this.next = this.step + value;
    }

    return (char) value;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
