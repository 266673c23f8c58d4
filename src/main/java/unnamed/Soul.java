/*
 * Holds one selectable personality variant of a crew member as four public final fields set once,
 * with equality, hashing and a readable string over all four, so two souls with the same index,
 * id, label and blurb count as the same.
 */
package unnamed;

import java.util.Objects;

/**
 * One selectable soul (personality variant) of a crew member.
 */
public final class Soul {
    public final int soulIdx;
    public final String soulId;
    public final String soulLabel;
    public final String soulBlurb;

    public Soul(int soulIdx, String soulId, String soulLabel, String soulBlurb) {
        this.soulIdx = soulIdx;
        this.soulId = soulId;
        this.soulLabel = soulLabel;
        this.soulBlurb = soulBlurb;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Soul)) {
            return false;
        }
        Soul o = (Soul) other;
        // The strings compare through Objects.equals, so two null labels or blurbs count as equal
        // instead of throwing.
        return soulIdx == o.soulIdx
                && Objects.equals(soulId, o.soulId)
                && Objects.equals(soulLabel, o.soulLabel)
                && Objects.equals(soulBlurb, o.soulBlurb);
    }

    @Override
    public int hashCode() {
        // Each further field multiplies the running result by 31 and adds its own hash; a null
        // string adds 0.
        int result = Integer.hashCode(soulIdx);
        result = result * 31 + Objects.hashCode(soulId);
        result = result * 31 + Objects.hashCode(soulLabel);
        result = result * 31 + Objects.hashCode(soulBlurb);
        return result;
    }

    @Override
    public String toString() {
        return "Soul(soulIdx=" + soulIdx + ", soulId=" + soulId + ", soulLabel=" + soulLabel + ", soulBlurb=" + soulBlurb + ")";
    }
}
