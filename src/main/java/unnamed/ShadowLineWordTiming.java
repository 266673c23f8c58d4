/*
 * Immutable pairing of a word with an offset and a duration in milliseconds, with value equality,
 * a hash and a string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowLineWordTiming {
  public final String word;
  public final long offsetMs;
  public final long durationMs;

  public ShadowLineWordTiming(String word, long offsetMs, long durationMs) {
    this.word = word;
    this.offsetMs = offsetMs;
    this.durationMs = durationMs;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShadowLineWordTiming)) return false;
    ShadowLineWordTiming other = (ShadowLineWordTiming)o;
    // word is compared null-safely here, yet hashCode calls word.hashCode directly, so word must
    // be non-null.
    if (!Intrinsics.areEqual(word, other.word)) return false;
    if (offsetMs != other.offsetMs) return false;
    if (durationMs != other.durationMs) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    var _result = word.hashCode();
    // Long.hashCode folds the high and low halves: offsetMs 5 adds 5, and durationMs -1 adds 0.
    _result = 31 * _result + Long.hashCode(offsetMs);
    _result = 31 * _result + Long.hashCode(durationMs);
    return _result;
  }

  @Override
  public final String toString() {
    return "ShadowLineWordTiming(word=" + word + ", offsetMs=" + offsetMs + ", durationMs=" + durationMs + ")";
  }
}
