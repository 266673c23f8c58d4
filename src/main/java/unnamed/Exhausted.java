/*
 * Quota status value that names the level kind which has run out. Two instances are equal when
 * their kinds are identical, and the hash follows the kind.
 */
package unnamed;

/** Nothing of the given kind is left. */
public final class Exhausted implements QuotaStatus {
  public Exhausted(LevelKind kind) {
    this.kind = kind;
  }

  public final LevelKind kind;

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Exhausted)) return false;
    Exhausted that = (Exhausted) other;
    return kind == that.kind;
  }

  @Override
  public final int hashCode() {
    return kind.hashCode();
  }

  @Override
  public final String toString() {
    return "Exhausted(kind=" + kind + ")";
  }
}
