/*
 * Immutable result describing one detected phrase, its kind and an optional short gloss, with
 * equality and hashing over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class DetectedPhrase {
    public final String phrase;
    public final PhraseKind kind;
    public final String shortGloss;

    public DetectedPhrase(String phrase, PhraseKind phraseKind, String shortGloss) {
        // These getClass calls reject a null phrase or kind with NullPointerException at
        // construction. shortGloss is not checked and may be null.
        phrase.getClass();
        phraseKind.getClass();
        this.phrase = phrase;
        this.kind = phraseKind;
        this.shortGloss = shortGloss;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetectedPhrase)) {
            return false;
        }
        DetectedPhrase detectedPhrase = (DetectedPhrase) obj;
        if (!Intrinsics.areEqual(this.phrase, detectedPhrase.phrase)) {
            return false;
        }
        // kind is compared by reference rather than with equals.
        if (this.kind != detectedPhrase.kind) {
            return false;
        }
        return Intrinsics.areEqual(this.shortGloss, detectedPhrase.shortGloss);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null field to 0, so a null gloss still hashes.
        int result = Objects.hashCode(this.phrase);
        result = result * 31 + Objects.hashCode(this.kind);
        result = result * 31 + Objects.hashCode(this.shortGloss);
        return result;
    }

    @Override
    public final String toString() {
        return "DetectedPhrase(phrase=" + this.phrase + ", kind=" + this.kind + ", shortGloss=" + this.shortGloss + ")";
    }
}
