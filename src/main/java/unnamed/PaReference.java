/*
 * Holds five values: raw JSON, a hash, text, a sentence type and a word list. Equality, hash and
 * string forms are built from all five in that order.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class PaReference {
    public static final Companion Companion = new Companion();
    public final String rawJson;
    public final String refHash;
    public final String text;
    public final String sentenceType;
    public final ArrayList words;

    public PaReference(String rawJson, String refHash, String text, String sentenceType, ArrayList words) {
        // getClass throws NullPointerException on null, so refHash and text are required, while
        // the other three are stored unchecked.
        refHash.getClass();
        text.getClass();
        this.rawJson = rawJson;
        this.refHash = refHash;
        this.text = text;
        this.sentenceType = sentenceType;
        // words is kept by reference, so later changes to that list show through equals, hashCode
        // and toString.
        this.words = words;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        boolean eq = other instanceof PaReference;
        if (!eq) return false;
        // Fields are compared in declaration order and the first mismatch returns false; refHash
        // and text use Intrinsics.areEqual, which accepts nulls.
        boolean j = this.rawJson.equals(((PaReference) other).rawJson);
        if (!j) return false;
        boolean b = Intrinsics.areEqual(this.refHash, ((PaReference) other).refHash);
        if (!b) return false;
        boolean b1 = Intrinsics.areEqual(this.text, ((PaReference) other).text);
        if (!b1) return false;
        boolean b2 = this.sentenceType.equals(((PaReference) other).sentenceType);
        if (!b2) return false;
        return this.words.equals(((PaReference) other).words);
    }

    public final int hashCode() {
        // Objects.hashCode maps null to 0, so five null fields hash to 0; each step multiplies by
        // 31 before adding the next field.
        int result = Objects.hashCode(this.rawJson);
        result = result * 31 + Objects.hashCode(this.refHash);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.sentenceType);
        result = result * 31 + Objects.hashCode(this.words);
        return result;
    }

    public final String toString() {
        return "PaReference(rawJson=" + this.rawJson + ", refHash=" + this.refHash + ", text=" + this.text + ", sentenceType=" + this.sentenceType + ", words=" + this.words + ")";
    }

    public static final class Companion {
    }
}
