package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Value holder; equality covers both version and rows.
 */
public final class GoalListFrame {
    public final int version;
    public final ImmutableList rows;

    public GoalListFrame(int i, ImmutableList choiceList) {
        this.version = i;
        this.rows = choiceList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalListFrame)) {
            return false;
        }
        GoalListFrame launcherFrame = (GoalListFrame) obj;
        return this.version == launcherFrame.version && Intrinsics.areEqual(this.rows, launcherFrame.rows);
    }

    /**
     * Same fields as equals; for example version 2 adds 62 to the rows hash.
     */
    @Override
    public final int hashCode() {
        return this.rows.hashCode() + (Integer.hashCode(this.version) * 31);
    }

    @Override
    public final String toString() {
        return "GoalListFrame(version=" + this.version + ", rows=" + this.rows + ")";
    }
}
