/*
 * Immutable line state that pairs a shadowing line with the kind of error it hit. getLine exposes
 * the line through LineState, and equality and hashing combine both fields.
 */
package unnamed;

public final class ErrorState2 implements LineState {
  public ErrorState2(ShadowingLineUi line, ErrorKind kind) {
    this.line = line;
    this.kind = kind;
  }

  public final ShadowingLineUi line;
  public final ErrorKind kind;

  @Override
  public final ShadowingLineUi getLine() {
    return line;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ErrorState2)) return false;
    ErrorState2 that = (ErrorState2) other;
    // The line is compared by equals and the kind by identity.
    return line.equals(that.line)
        && kind == that.kind;
  }

  @Override
  public final int hashCode() {
    int hashCode = line.hashCode();
    hashCode = hashCode * 31 + kind.hashCode();
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Error(line=");
    sb.append(line);
    sb.append(", kind=");
    sb.append(kind);
    sb.append(")");
    return sb.toString();
  }
}
