/*
 * Value object for a fill-in-the-blank exercise. It holds a sentence with a blank, a list of
 * answer choices with the index of the correct one, a prompt, and a flag saying whether it targets
 * a past mistake. Equality, hashing and toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import java.util.Objects;

public final class PracticeCloze {
    public final ImmutableList choices;
    public final int correctIndex;
    public final String prompt;
    public final String sentenceWithBlank;
    public final boolean targetsPastMistake;

    /**
     * Parameters come in the order sentence, choices, correct index, past-mistake flag, prompt,
     * which differs from the field order. The getClass calls make a null sentence, choices or
     * prompt throw NullPointerException here. The correct index is not checked against the size of
     * choices.
     */
    public PracticeCloze(String sentenceWithBlank, ImmutableList choices, int i, boolean z, String prompt) {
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
        // Intrinsics.areEqual is null-safe and delegates to equals, so two clozes match when their
        // choice lists compare equal element by element.
        return Intrinsics.areEqual(this.sentenceWithBlank, practiceCloze.sentenceWithBlank) && Intrinsics.areEqual(this.choices, practiceCloze.choices) && this.correctIndex == practiceCloze.correctIndex && this.targetsPastMistake == practiceCloze.targetsPastMistake && Intrinsics.areEqual(this.prompt, practiceCloze.prompt);
    }

    /**
     * Combines the fields in the same order that equals compares them, with multiplier 31, so
     * objects equal under equals produce the same hash.
     */
    public final int hashCode() {
        int result = Objects.hashCode(this.sentenceWithBlank);
        result = result * 31 + Objects.hashCode(this.choices);
        result = result * 31 + Integer.hashCode(this.correctIndex);
        result = result * 31 + Boolean.hashCode(this.targetsPastMistake);
        result = result * 31 + Objects.hashCode(this.prompt);
        return result;
    }

    public final String toString() {
        return "PracticeCloze(sentenceWithBlank=" + this.sentenceWithBlank + ", choices=" + this.choices + ", correctIndex=" + this.correctIndex + ", targetsPastMistake=" + this.targetsPastMistake + ", prompt=" + this.prompt + ")";
    }
}
