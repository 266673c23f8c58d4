/*
 * An immutable editing state holding a draft text, a submitting flag and an optional error
 * message. A static copy helper builds a new state that keeps or replaces the draft and the flag.
 * equals, hashCode and toString cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EditingState2 implements EditingBase {

    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String draft;

    public final boolean isSubmitting;

    public final String errorMessage;

    /**
     * The constructor order is draft, error, submitting, which is not the order the fields are
     * declared in.
     */
    public EditingState2(String str, String str2, boolean z) {
        this.draft = str;
        this.isSubmitting = z;
        this.errorMessage = str2;
    }

    // Bits of mask select which values are kept from state; errorMessage is always replaced.
    public static EditingState2 copy(EditingState2 state, String draft, boolean isSubmitting, String errorMessage, int mask) {
        // Bit 1 keeps the old draft and bit 2 keeps the old flag. With mask 3, copy(s, "x", true,
        // "err", 3) keeps s.draft and s.isSubmitting and sets only the error to "err". With mask
        // 0, all three come from the arguments.
        String newDraft = (mask & 1) != 0 ? state.draft : draft;
        boolean newSubmitting = (mask & 2) != 0 ? state.isSubmitting : isSubmitting;
        state.getClass();
        return new EditingState2(newDraft, errorMessage, newSubmitting);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditingState2) {
                EditingState2 editingState2 = (EditingState2) obj;
                if (this.draft.equals(editingState2.draft) && this.isSubmitting == editingState2.isSubmitting && Intrinsics.areEqual(this.errorMessage, editingState2.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a draft hash h, isSubmitting true (hash 1231) and a null error give (h*31 +
        // 1231)*31 + 0.
        int i = (this.draft.hashCode() * 31 + Boolean.hashCode(this.isSubmitting)) * 31;
        String str = this.errorMessage;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Editing(draft=");
        sb.append(this.draft);
        sb.append(", isSubmitting=");
        sb.append(this.isSubmitting);
        sb.append(", errorMessage=");
        return sb.append(this.errorMessage).append(")").toString();
    }
}
