package unnamed;

import java.util.ArrayList;

public final class PaReference {
    public static final PaReferenceCompanion Companion = new PaReferenceCompanion();
    public final String rawJson;
    public final String refHash;
    public final String text;
    public final String sentenceType;
    public final ArrayList words;

    /**
     * refHash and text must be non-null, or getClass throws NullPointerException. equals and
     * hashCode call rawJson, sentenceType and words directly, so those must be non-null for them
     * to work.
     */
    public PaReference(String rawJson, String refHash, String text, String sentenceType, ArrayList words) {
        refHash.getClass();
        text.getClass();
        this.rawJson = rawJson;
        this.refHash = refHash;
        this.text = text;
        this.sentenceType = sentenceType;
        this.words = words;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        boolean eq = other instanceof PaReference;
        if (!eq) return false;
        boolean j = this.rawJson.equals(((PaReference) other).rawJson);
        if (!j) return false;
        boolean b = Utils.areEqual(this.refHash, ((PaReference) other).refHash);
        if (!b) return false;
        boolean b1 = Utils.areEqual(this.text, ((PaReference) other).text);
        if (!b1) return false;
        boolean b2 = this.sentenceType.equals(((PaReference) other).sentenceType);
        if (!b2) return false;
        // ArrayList equality requires the same elements in the same order.
        return this.words.equals(((PaReference) other).words);
    }

    public final int hashCode() {
        // Folds rawJson, refHash, text and sentenceType in that order with multiplier 31, then
        // adds the words hash. Keep it consistent with equals.
        return this.words.hashCode() + HashUtils2.combine(
            HashUtils2.combine(HashUtils2.combine((this.rawJson.hashCode() * 31), this.refHash, 31), this.text, 31),
            this.sentenceType, 31);
    }

    public final String toString() {
        StringBuilder result = HashUtils2.startBuilder("PaReference(rawJson=", this.rawJson, ", refHash=", this.refHash, ", text=");
        BuilderUtils.appendFields(result, this.text, ", sentenceType=", this.sentenceType, ", words=");
        result = result.append(this.words);
        result = result.append(")");
        return result.toString();
    }
}
