/*
 * Value object that pairs a GoalTone difficulty with a useMemory flag. Two instances are equal
 * only when both fields match, and difficulty must be non-null.
 */
package unnamed;

import java.util.Objects;

public final class CustomSetup {
    public final GoalTone difficulty;
    public final boolean useMemory;

    public CustomSetup(GoalTone difficulty, boolean useMemory) {
        difficulty.getClass();
        this.difficulty = difficulty;
        this.useMemory = useMemory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomSetup)) return false;
        CustomSetup that = (CustomSetup) other;
        if (this.difficulty != that.difficulty) return false;
        if (this.useMemory != that.useMemory) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the difficulty hash times 31 plus the boolean hash, so equal instances
        // always hash alike.
        int result = Objects.hashCode(this.difficulty);
        result = result * 31 + Boolean.hashCode(this.useMemory);
        return result;
    }

    @Override
    public final String toString() {
        // The printed prefix is MeetingCustomSetup, which differs from the class name, so searches
        // of logged output need that prefix.
        return "MeetingCustomSetup(difficulty=" + this.difficulty + ", useMemory=" + this.useMemory + ")";
    }
}
