/*
 * Mutable integer holder whose equality, hash and text form all follow the current count, so its
 * hash changes whenever count changes.
 */
package unnamed;

/** Mutable count holder. */
public final class DeltaCounter2 {
  public int count;

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DeltaCounter2)) return false;
    DeltaCounter2 that = (DeltaCounter2) other;
    return count == that.count;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(count);
  }

  @Override
  public final String toString() {
    return "DeltaCounter(count=" + count + ")";
  }
}
