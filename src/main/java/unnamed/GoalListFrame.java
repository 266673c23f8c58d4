/*
 * Immutable pairing of a version number with a ChoiceList of rows, with value equality: frames are
 * equal when their versions match and bb2.B0 accepts their rows.
 */
package unnamed;

public final class GoalListFrame {
    public final int version;
    public final ChoiceList rows;

    public GoalListFrame(int i, ChoiceList choiceList) {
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
        return this.version == launcherFrame.version && bb2.B0(this.rows, launcherFrame.rows);
    }

    @Override
    public final int hashCode() {
        // Rows hash plus 31 times the version hash. Example: version 2 with a rows hash of 10
        // gives 10 + 62 = 72.
        return this.rows.hashCode() + (Integer.hashCode(this.version) * 31);
    }

    @Override
    public final String toString() {
        return "GoalListFrame(version=" + this.version + ", rows=" + this.rows + ")";
    }
}
