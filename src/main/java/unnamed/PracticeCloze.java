package unnamed;

public final class PracticeCloze {
    public final ChoiceList choices;
    public final int correctIndex;
    public final String prompt;
    public final String sentenceWithBlank;
    public final boolean targetsPastMistake;

    /**
     * The three references are null-checked before any field is set. correctIndex is not checked
     * against the size of choices.
     */
    public PracticeCloze(String sentenceWithBlank, ChoiceListImpl choices, int i, boolean z, String prompt) {
        sentenceWithBlank.getClass();
        choices.getClass();
        prompt.getClass();
        this.sentenceWithBlank = sentenceWithBlank;
        this.choices = choices;
        this.correctIndex = i;
        this.targetsPastMistake = z;
        this.prompt = prompt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeCloze)) {
            return false;
        }
        PracticeCloze practiceCloze = (PracticeCloze) obj;
        return Intrinsics.areEqual(this.sentenceWithBlank, practiceCloze.sentenceWithBlank) && Intrinsics.areEqual(this.choices, practiceCloze.choices) && this.correctIndex == practiceCloze.correctIndex && this.targetsPastMistake == practiceCloze.targetsPastMistake && Intrinsics.areEqual(this.prompt, practiceCloze.prompt);
    }

    /**
     * Folds the same five fields that equals compares, so equal instances always hash equally.
     */
    public final int hashCode() {
        return this.prompt.hashCode() + HashUtils2.hashBoolean(HashUtils.hashInt(this.correctIndex, Definitions.hashObject(this.choices, this.sentenceWithBlank.hashCode() * 31, 31), 31), 31, this.targetsPastMistake);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PracticeCloze(sentenceWithBlank=");
        sb.append(this.sentenceWithBlank);
        sb.append(", choices=");
        sb.append(this.choices);
        sb.append(", correctIndex=");
        HashUtils.appendPair(sb, this.correctIndex, ", targetsPastMistake=", this.targetsPastMistake, ", prompt=");
        return HashUtils2.appendAndBuild(sb, this.prompt, ")");
    }
}
