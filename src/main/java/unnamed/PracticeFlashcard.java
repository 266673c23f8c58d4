/*
 * Holds one flashcard's content as eight public final fields, set once: the front text, a context
 * sentence and its translation, the back meaning, a phrase kind, an example, the answer choices
 * and a correct index. equals, hashCode and toString each cover all eight fields in declaration
 * order. Lists are compared and hashed by the list's own equality.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableList;

public final class PracticeFlashcard {
    public final String front;
    public final String contextSentence;
    public final String backMeaning;
    public final PhraseKind phraseKind;
    public final String example;
    public final ImmutableList choices;
    public final int correctIndex;
    public final String contextTranslation;

    public PracticeFlashcard(String front, String contextSentence, String backMeaning, PhraseKind phraseKind, String example, ImmutableList choices, int correctIndex, String contextTranslation) {
        this.front = front;
        this.contextSentence = contextSentence;
        this.backMeaning = backMeaning;
        this.phraseKind = phraseKind;
        this.example = example;
        this.choices = choices;
        this.correctIndex = correctIndex;
        this.contextTranslation = contextTranslation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so only another PracticeFlashcard can pass this check.
        if (!(other instanceof PracticeFlashcard)) {
            return false;
        }
        PracticeFlashcard o = (PracticeFlashcard) other;
        // Each reference field, including phraseKind and the choices list, goes through null-safe
        // Objects.equals. Only correctIndex is compared as a primitive.
        return Objects.equals(front, o.front)
                && Objects.equals(contextSentence, o.contextSentence)
                && Objects.equals(backMeaning, o.backMeaning)
                && Objects.equals(phraseKind, o.phraseKind)
                && Objects.equals(example, o.example)
                && Objects.equals(choices, o.choices)
                && correctIndex == o.correctIndex
                && Objects.equals(contextTranslation, o.contextTranslation);
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, so equal flashcards hash alike. A null field adds
        // 0: with front and contextSentence both null, result is still 0 after the second step.
        int result = Objects.hashCode(front);
        result = result * 31 + Objects.hashCode(contextSentence);
        result = result * 31 + Objects.hashCode(backMeaning);
        result = result * 31 + Objects.hashCode(phraseKind);
        result = result * 31 + Objects.hashCode(example);
        result = result * 31 + Objects.hashCode(choices);
        result = result * 31 + Integer.hashCode(correctIndex);
        result = result * 31 + Objects.hashCode(contextTranslation);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints any null field as null and the choices list by its own
        // toString.
        return "PracticeFlashcard(front=" + front + ", contextSentence=" + contextSentence + ", backMeaning=" + backMeaning + ", phraseKind=" + phraseKind + ", example=" + example + ", choices=" + choices + ", correctIndex=" + correctIndex + ", contextTranslation=" + contextTranslation + ")";
    }
}
