/*
 * Holds an immutable pair of a difficulty tone and a memory flag, defaulting to STANDARD with
 * memory on, with value equality over both fields.
 */
package unnamed;

public final class CustomSetupDraft {
    public final GoalTone difficulty;
    public final boolean useMemory;

    public CustomSetupDraft() {
        this(GoalTone.STANDARD, true);
    }

    public CustomSetupDraft(GoalTone difficulty, boolean useMemory) {
        this.difficulty = difficulty;
        this.useMemory = useMemory;
    }

    /**
     * Builds a changed copy in which each set bit in mask keeps the draft's own field instead of
     * the argument: bit 1 for difficulty, bit 2 for useMemory. For example mask 1 takes difficulty
     * from draft and useMemory from the argument, and mask 3 gives an equal copy.
     */
    public static CustomSetupDraft copy(CustomSetupDraft draft, GoalTone difficulty, boolean useMemory, int mask) {
        if ((mask & 1) != 0) {
            difficulty = draft.difficulty;
        }
        if ((mask & 2) != 0) {
            useMemory = draft.useMemory;
        }
        // Throws NullPointerException if the chosen difficulty is null.
        difficulty.getClass();
        return new CustomSetupDraft(difficulty, useMemory);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CustomSetupDraft)) return false;
        CustomSetupDraft o = (CustomSetupDraft) obj;
        return difficulty == o.difficulty && useMemory == o.useMemory;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(useMemory) + difficulty.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "CustomSetupDraft(difficulty=" + difficulty + ", useMemory=" + useMemory + ")";
    }
}
