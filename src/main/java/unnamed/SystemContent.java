/*
 * Message content for system messages that wraps a single text, with equality and hash following
 * that text.
 */
package unnamed;

import java.util.Objects;

/** System message content holding plain text. */
public final class SystemContent implements MessageContent {
  public SystemContent(String text) {
    this.text = text;
  }

  public final String text;

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SystemContent)) return false;
    SystemContent that = (SystemContent) other;
    return text.equals(that.text);
  }

  @Override
  public final int hashCode() {
      // Objects.hashCode returns 0 when text is null.
      return Objects.hashCode(this.text);
  }

  @Override
  public final String toString() {
    return "SystemContent(text=" + text + ")";
  }
}
