/*
 * Immutable editing state: a draft, a submitting flag and an optional error message. It has
 * value-based equals, hashCode and toString, and copy builds a changed instance, choosing field by
 * field from a bit mask.
 */
package unnamed;

public final class EditingState implements ThemeDefaults {
    public final String draft;
    public final boolean isSubmitting;
    public final String errorMessage;

    public EditingState(String draft, String errorMessage, boolean isSubmitting) {
        this.draft = draft;
        this.isSubmitting = isSubmitting;
        this.errorMessage = errorMessage;
    }

    /** Copy with defaults: bit 1 of [mask] keeps the draft of [state], bit 2 its isSubmitting. */
    public static EditingState copy(EditingState state, String draft, boolean isSubmitting, String errorMessage, int mask) {
        // errorMessage never comes from state, so passing null clears it; for example, copy(s,
        // null, true, null, 1) keeps s.draft, sets submitting to true and drops any error.
        if ((mask & 1) != 0) {
            draft = state.draft;
        }
        boolean submitting = (mask & 2) != 0 ? state.isSubmitting : isSubmitting;
        // The constructor takes errorMessage before isSubmitting, so the argument order here
        // differs from copy's parameter order.
        return new EditingState(draft, errorMessage, submitting);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditingState)) {
            return false;
        }
        EditingState state = (EditingState) other;
        if (!LangUtils.areEqual(draft, state.draft)) {
            return false;
        }
        if (isSubmitting != state.isSubmitting) {
            return false;
        }
        if (!LangUtils.areEqual(errorMessage, state.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // draft is dereferenced directly, so hashCode requires a non-null draft, while a null
        // errorMessage only adds 0.
        int result = DataClassSupport.mixBoolean(draft.hashCode() * 31, 31, isSubmitting);
        String errorMessage = this.errorMessage;
        return result + (errorMessage == null ? 0 : errorMessage.hashCode());
    }

    @Override
    public final String toString() {
        return DataClassSupport.closeToString(new StringBuilder("Editing(draft=").append(draft).append(", isSubmitting=").append(isSubmitting)
                .append(", errorMessage="), errorMessage, ")");
    }
}
