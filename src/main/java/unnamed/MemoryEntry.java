/*
 * Immutable record of one text entry tied to an agent namespace and name, with a category, the id
 * of its source message and a long creation time, giving field-wise equality, a null-tolerant hash
 * and a string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class MemoryEntry {
  public final String entryId;
  public final String agentNamespace;
  public final String agentName;
  public final MemoryCategory category;
  public final String text;
  public final String sourceMessageId;
  public final long createdAt;

  public MemoryEntry(String entryId, String agentNamespace, String agentName, MemoryCategory category, String text, String sourceMessageId, long createdAt) {
    this.entryId = entryId;
    this.agentNamespace = agentNamespace;
    this.agentName = agentName;
    this.category = category;
    this.text = text;
    this.sourceMessageId = sourceMessageId;
    this.createdAt = createdAt;
  }

  /**
   * All seven fields must match; strings use null-safe comparison and category is compared by
   * reference.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MemoryEntry)) return false;
    MemoryEntry other = (MemoryEntry)o;
    if (!Intrinsics.areEqual(entryId, other.entryId)) return false;
    if (!Intrinsics.areEqual(agentNamespace, other.agentNamespace)) return false;
    if (!Intrinsics.areEqual(agentName, other.agentName)) return false;
    if (category != other.category) return false;
    if (!Intrinsics.areEqual(text, other.text)) return false;
    if (!Intrinsics.areEqual(sourceMessageId, other.sourceMessageId)) return false;
    if (createdAt != other.createdAt) return false;
    return true;
  }

  @Override
  public final int hashCode() {
      // Objects.hashCode makes a null field contribute 0 instead of throwing, so any field may be
      // null here.
      int result = Objects.hashCode(this.entryId);
      result = result * 31 + Objects.hashCode(this.agentNamespace);
      result = result * 31 + Objects.hashCode(this.agentName);
      result = result * 31 + Objects.hashCode(this.category);
      result = result * 31 + Objects.hashCode(this.text);
      result = result * 31 + Objects.hashCode(this.sourceMessageId);
      // Long.hashCode XORs the high and low 32 bits, so createdAt 1 and createdAt 1L<<32 both add
      // 1.
      result = result * 31 + Long.hashCode(this.createdAt);
      return result;
  }

  @Override
  public final String toString() {
    // Prints every field, including the full text.
    return "MemoryEntry(entryId=" + entryId + ", agentNamespace=" + agentNamespace + ", agentName=" + agentName + ", category=" + category + ", text=" + text + ", sourceMessageId=" + sourceMessageId + ", createdAt=" + createdAt + ")";
  }
}
