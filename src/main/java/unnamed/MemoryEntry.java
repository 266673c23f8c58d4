package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Field-by-field value type. createdAt and text take part in equality, so two entries with the
 * same entryId but a different time or text are not equal.
 */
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
    // entryId, agentNamespace, category and text are hashed without null checks and must not be
    // null; agentName and sourceMessageId may be null and hash as 0.
    var _result = entryId.hashCode();
    _result = 31 * _result + agentNamespace.hashCode();
    _result = 31 * _result + (agentName == null ? 0 : agentName.hashCode());
    _result = 31 * _result + category.hashCode();
    _result = 31 * _result + text.hashCode();
    _result = 31 * _result + (sourceMessageId == null ? 0 : sourceMessageId.hashCode());
    _result = 31 * _result + Long.hashCode(createdAt);
    return _result;
  }

  @Override
  public final String toString() {
    return "MemoryEntry(entryId=" + entryId + ", agentNamespace=" + agentNamespace + ", agentName=" + agentName + ", category=" + category + ", text=" + text + ", sourceMessageId=" + sourceMessageId + ", createdAt=" + createdAt + ")";
  }
}
