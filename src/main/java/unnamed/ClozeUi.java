package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

/**
 * UI state pre cloze kolo (single-choice „vyplň medzeru“).
 *
 * @property sentenceWithBlank veta s medzerou.
 * @property choices možnosti na výber.
 * @property correctIndex index správnej možnosti v [choices].
 * @property targetsPastMistake či cloze cieli na minulú chybu.
 * @property chosenIndex index zvolenej možnosti (nullable — `null`, kým sa nič nezvolilo).
 * @property correct `null` = nevyplnené; `true` / `false` = výsledok po výbere.
 * @property prompt text zadania k vete.
 */
public final class ClozeUi {

    public static final ClozeUiCompanion Companion = new ClozeUiCompanion();
    public final String sentenceWithBlank;
    public final ImmutableList choices;
    public final int correctIndex;
    public final boolean targetsPastMistake;
    public final Integer chosenIndex;
    public final Boolean correct;
    public final String prompt;

    public ClozeUi(String sentenceWithBlank, ImmutableList choices, int correctIndex, boolean targetsPastMistake, Integer chosenIndex, Boolean correct, String prompt) {
        // A null sentenceWithBlank, choices or prompt throws NullPointerException here.
        // chosenIndex and correct may be null.
        sentenceWithBlank.getClass();
        choices.getClass();
        prompt.getClass();
        this.sentenceWithBlank = sentenceWithBlank;
        this.choices = choices;
        this.correctIndex = correctIndex;
        this.targetsPastMistake = targetsPastMistake;
        this.chosenIndex = chosenIndex;
        this.correct = correct;
        this.prompt = prompt;
    }

    /**
     * Či už bola zvolená niektorá možnosť.
     */
    public final boolean submitted() {
        // Depends only on chosenIndex. correct is not consulted.
        return this.chosenIndex != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClozeUi)) {
            return false;
        }
        ClozeUi clozeUi = (ClozeUi) obj;
        if (!Intrinsics.areEqual(this.sentenceWithBlank, clozeUi.sentenceWithBlank)) return false;
        if (!Intrinsics.areEqual(this.choices, clozeUi.choices)) return false;
        if (this.correctIndex != clozeUi.correctIndex) return false;
        if (this.targetsPastMistake != clozeUi.targetsPastMistake) return false;
        if (!Intrinsics.areEqual(this.chosenIndex, clozeUi.chosenIndex)) return false;
        if (!Intrinsics.areEqual(this.correct, clozeUi.correct)) return false;
        return Intrinsics.areEqual(this.prompt, clozeUi.prompt);
    }

    @Override
    public final int hashCode() {
        // Folds all seven fields in declaration order with multiplier 31. A null chosenIndex or
        // correct contributes 0. Any field compared in equals must be folded in here too.
        int hash4 = (Integer.hashCode(this.correctIndex) + (this.choices.hashCode() + this.sentenceWithBlank.hashCode() * 31) * 31) * 31;
        int i = (hash4 + Boolean.hashCode(this.targetsPastMistake)) * 31;
        int i2 = (((i + (this.chosenIndex == null ? 0 : this.chosenIndex.hashCode())) * 31) + (this.correct != null ? this.correct.hashCode() : 0)) * 31;
        return this.prompt.hashCode() + i2;
    }

    @Override
    public final String toString() {
        // Output looks like ClozeUi(sentenceWithBlank=..., choices=..., ..., prompt=...), with
        // fields in declaration order.
        StringBuilder s = new StringBuilder("ClozeUi(sentenceWithBlank=");
		s.append(this.sentenceWithBlank);
        s.append(", choices=");
        s.append(this.choices);
		s.append(", correctIndex=");
		s.append(correctIndex).append(", targetsPastMistake=").append(targetsPastMistake).append(", chosenIndex=");
		s.append(this.chosenIndex);
		s.append(", correct=");
		s.append(this.correct);
		s.append(", prompt=");
		return s.append(this.prompt).append(")").toString();
    }
}
