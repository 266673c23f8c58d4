package unnamed;

/**
 * phrase and kind are required. shortGloss may be null.
 */
public final class DetectedPhrase {
    public final String phrase;
    public final PhraseKind kind;
    public final String shortGloss;

    public DetectedPhrase(String phrase, PhraseKind phraseKind, String shortGloss) {
        // Both checks throw NullPointerException at construction rather than later in equals or
        // hashCode.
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
        if (!Equality.areEqual(this.phrase, detectedPhrase.phrase)) {
            return false;
        }
        if (this.kind != detectedPhrase.kind) {
            return false;
        }
        return Equality.areEqual(this.shortGloss, detectedPhrase.shortGloss);
    }

    @Override
    public final int hashCode() {
        // Hash order is phrase, kind, then shortGloss, with 0 used for a null gloss.
        int hash = (this.kind.hashCode() + (this.phrase.hashCode() * 31)) * 31;
        String str = this.shortGloss;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetectedPhrase(phrase=");
        sb.append(this.phrase);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", shortGloss=");
        return HashUtils2.appendTail(sb, this.shortGloss, ")");
    }
}
