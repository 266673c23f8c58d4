/*
 * Immutable help text for one word in a shadowing exercise: the word, an optional IPA
 * transcription, a hint and an optional prosody note. Value equality and hashing cover all four
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ShadowWordHelp {

    public final String word;

    public final String ipa;

    public final String hint;
    public final String prosodyNote;

    public ShadowWordHelp(String str, String str2, String str3, String str4) {
        // The word and the hint are required, and a null in either throws NullPointerException.
        // ipa and prosodyNote may be null.
        str.getClass();
        str3.getClass();
        this.word = str;
        this.ipa = str2;
        this.hint = str3;
        this.prosodyNote = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowWordHelp)) {
            return false;
        }
        ShadowWordHelp shadowWordHelp = (ShadowWordHelp) obj;
        return Intrinsics.areEqual(this.word, shadowWordHelp.word) && Intrinsics.areEqual(this.ipa, shadowWordHelp.ipa) && Intrinsics.areEqual(this.hint, shadowWordHelp.hint) && Intrinsics.areEqual(this.prosodyNote, shadowWordHelp.prosodyNote);
    }

    @Override
    public final int hashCode() {
        // A standard 31-multiplier chain, with Objects.hashCode giving 0 for the nullable fields.
        int result = Objects.hashCode(this.word);
        result = result * 31 + Objects.hashCode(this.ipa);
        result = result * 31 + Objects.hashCode(this.hint);
        result = result * 31 + Objects.hashCode(this.prosodyNote);
        return result;
    }

    @Override
    public final String toString() {
        return "ShadowWordHelp(word=" + this.word + ", ipa=" + this.ipa + ", hint=" + this.hint + ", prosodyNote=" + this.prosodyNote + ")";
    }
}
