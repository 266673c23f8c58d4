/*
 * Immutable flashcard value: front text, context sentence, meaning, optional phrase kind and
 * example, an ImmutableList of answer choices with the correct index, a nullable chosen index and
 * correctness flag, and a context translation. equals compares all ten fields in declaration
 * order, hashCode folds them with multiplier 31, and toString prints each labelled field.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

public final class FlashcardUi {
    private static final FlashcardUiCompanion Companion = new FlashcardUiCompanion();
    public final String front;
    public final String contextSentence;
    public final String backMeaning;
    public final PhraseKind phraseKind;
    public final String example;
    public final ImmutableList choices;
    /**
     * Index into choices; nothing in this class checks it against the size of choices.
     */
    public final int correctIndex;
    /**
     * Nullable; equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final Integer chosenIndex;
    /**
     * Boxed and nullable, hashed as 0 when null, so null and false hash differently.
     */
    public final Boolean correct;
    public final String contextTranslation;

    public FlashcardUi(String front, String contextSentence, String backMeaning, PhraseKind phraseKind, String example,
            ImmutableList choices, int correctIndex, Integer chosenIndex, Boolean correct, String contextTranslation) {
        this.front = front;
        this.contextSentence = contextSentence;
        this.backMeaning = backMeaning;
        this.phraseKind = phraseKind;
        this.example = example;
        this.choices = choices;
        this.correctIndex = correctIndex;
        this.chosenIndex = chosenIndex;
        this.correct = correct;
        this.contextTranslation = contextTranslation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlashcardUi)) {
            return false;
        }
        FlashcardUi card = (FlashcardUi) other;
        // Intrinsics.areEqual is null-safe, so fields that may be null compare without a
        // NullPointerException.
        if (!Intrinsics.areEqual(front, card.front)) {
            return false;
        }
        if (!Intrinsics.areEqual(contextSentence, card.contextSentence)) {
            return false;
        }
        if (!Intrinsics.areEqual(backMeaning, card.backMeaning)) {
            return false;
        }
        // phraseKind is compared with !=, that is by reference, not through equals.
        if (phraseKind != card.phraseKind) {
            return false;
        }
        if (!Intrinsics.areEqual(example, card.example)) {
            return false;
        }
        if (!Intrinsics.areEqual(choices, card.choices)) {
            return false;
        }
        if (correctIndex != card.correctIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(chosenIndex, card.chosenIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(correct, card.correct)) {
            return false;
        }
        if (!Intrinsics.areEqual(contextTranslation, card.contextTranslation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // front, contextSentence, backMeaning, choices and contextTranslation are dereferenced
        // directly, so hashCode throws NullPointerException if any of them is null; the nullable
        // fields add 0 instead.
        int result = (((front.hashCode() * 31 + contextSentence.hashCode()) * 31) + backMeaning.hashCode()) * 31;
        PhraseKind phraseKind = this.phraseKind;
        result = (result + (phraseKind == null ? 0 : phraseKind.hashCode())) * 31;
        String example = this.example;
        result = (result + (example == null ? 0 : example.hashCode())) * 31;
        result = (result + choices.hashCode()) * 31;
        // Integer.hashCode of an int is the int itself, so correctIndex 2 adds exactly 2 before
        // the multiply.
        result = (result + Integer.hashCode(correctIndex)) * 31;
        Integer chosenIndex = this.chosenIndex;
        result = (result + (chosenIndex == null ? 0 : chosenIndex.hashCode())) * 31;
        Boolean correct = this.correct;
        result = (result + (correct != null ? correct.hashCode() : 0)) * 31;
        // The last field is added without a further multiply by 31, which ends the fold.
        return contextTranslation.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FlashcardUi(front=").append(front).append(", contextSentence=").append(contextSentence).append(", backMeaning=").append(backMeaning)
                .append(", phraseKind=").append(phraseKind).append(", example=").append(example).append(", choices=").append(choices)
                .append(", correctIndex=").append(correctIndex).append(", chosenIndex=").append(chosenIndex).append(", correct=").append(correct)
                .append(", contextTranslation=").append(contextTranslation).append(")").toString();
    }
}
