/*
 * Immutable value holding a draft text and a reference string, either of which may be null. equals
 * compares both fields null-safely, and hashCode mixes them as text hash times 31 plus ref hash,
 * with null hashing to 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class MeetingGoalDraft {

    public final String text;

    public final String ref;

    public MeetingGoalDraft(String str, String str2) {
        this.text = str;
        this.ref = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeetingGoalDraft)) {
            return false;
        }
        MeetingGoalDraft qVar = (MeetingGoalDraft) obj;
        return Intrinsics.areEqual(this.text, qVar.text) && Intrinsics.areEqual(this.ref, qVar.ref);
    }

    @Override
    public final int hashCode() {
        // Example: both fields null give 0 * 31 + 0 = 0.
        int result = Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.ref);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingGoalDraft(text=" + this.text + ", ref=" + this.ref + ")";
    }
}
