/*
 * Immutable UI row for one recorded mistake. It has value equality over all seven fields, a
 * matching 31-based hash and a readable toString. fixedAtMs is the only field the hash treats as
 * possibly null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MistakeRowUi {
    public final String entryId;
    public final CorrectionType category;
    public final String surface;
    public final String correction;
    public final int count;
    public final boolean isFixed;
    /**
     * Boxed so a row can carry no fix time; hashCode maps null to 0.
     */
    public final Long fixedAtMs;

    public MistakeRowUi(String entryId, CorrectionType category, String surface, String correction, int count, boolean isFixed, Long fixedAtMs) {
        this.entryId = entryId;
        this.category = category;
        this.surface = surface;
        this.correction = correction;
        this.count = count;
        this.isFixed = isFixed;
        this.fixedAtMs = fixedAtMs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MistakeRowUi)) return false;
        MistakeRowUi other = (MistakeRowUi) object;
        if (!Intrinsics.areEqual(this.entryId, other.entryId)) return false;
        // category is compared by reference, not with equals.
        if (this.category != other.category) return false;
        if (!Intrinsics.areEqual(this.surface, other.surface)) return false;
        if (!Intrinsics.areEqual(this.correction, other.correction)) return false;
        if (this.count != other.count) return false;
        if (this.isFixed != other.isFixed) return false;
        if (!Intrinsics.areEqual(this.fixedAtMs, other.fixedAtMs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as hash*31 + fieldHash. Example: entryId hash 1, zero hashes for
        // category, surface and correction, count 2, isFixed false (Boolean hash 1237) and
        // fixedAtMs null give 31, then 923521, then 887543950.
        int hash = this.entryId.hashCode() * 31;
        int textHash = (((this.category.hashCode() + hash) * 31 + this.surface.hashCode()) * 31 + this.correction.hashCode()) * 31;
        // Int arithmetic wraps silently on overflow, and the result stays stable for equal rows.
        int flagHash = ((textHash + this.count) * 31 + Boolean.hashCode(this.isFixed)) * 31;
        Long fixedAt = this.fixedAtMs;
        return flagHash + (fixedAt == null ? 0 : fixedAt.hashCode());
    }

    @Override
    public final String toString() {
        // Fields are listed in declaration order, for example MistakeRowUi(entryId=e1, …,
        // fixedAtMs=null).
        StringBuilder stringBuilder = new StringBuilder("MistakeRowUi(entryId=");
        stringBuilder.append(this.entryId);
        stringBuilder.append(", category=");
        stringBuilder.append((Object)this.category);
        stringBuilder.append(", surface=");
        stringBuilder.append(this.surface);
        stringBuilder.append(", correction=");
        stringBuilder.append(this.correction);
        stringBuilder.append(", count=");
        stringBuilder.append(this.count);
        stringBuilder.append(", isFixed=");
        stringBuilder.append(this.isFixed);
        stringBuilder.append(", fixedAtMs=");
        stringBuilder.append(this.fixedAtMs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
