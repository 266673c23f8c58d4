/*
 * Immutable value for one shadowing line in the UI: text, persona name, optional gloss, a UiList
 * of words, sentence index and count, attempt counters, and nullable monthly remaining, monthly
 * cap and best score. equals compares all eleven fields, hashCode folds them with multiplier 31
 * through shared helpers in declaration order, and toString prints them in that same order.
 */
package unnamed;

public final class ShadowingLineUi {
    public static final ShadowingLineUiCompanion Companion = new ShadowingLineUiCompanion();
    public final String text;
    public final String personaName;
    public final String gloss;
    public final UiList words;
    public final int sentenceIndex;
    public final int sentenceCount;
    public final int attemptsUsed;
    public final int attemptsRemaining;
    /**
     * Nullable like monthlyCap and bestScore; each counts as 0 in hashCode when null.
     */
    public final Integer monthlyRemaining;
    public final Integer monthlyCap;
    public final Integer bestScore;

    public ShadowingLineUi(String text, String personaName, String gloss, UiList words, int sentenceIndex, int sentenceCount,
            int attemptsUsed, int attemptsRemaining, Integer monthlyRemaining, Integer monthlyCap, Integer bestScore) {
        this.text = text;
        this.personaName = personaName;
        this.gloss = gloss;
        this.words = words;
        this.sentenceIndex = sentenceIndex;
        this.sentenceCount = sentenceCount;
        this.attemptsUsed = attemptsUsed;
        this.attemptsRemaining = attemptsRemaining;
        this.monthlyRemaining = monthlyRemaining;
        this.monthlyCap = monthlyCap;
        this.bestScore = bestScore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowingLineUi)) {
            return false;
        }
        ShadowingLineUi line = (ShadowingLineUi) other;
        // LangUtils.areEqual handles null on either side, which matters for gloss and the boxed
        // Integer fields.
        if (!LangUtils.areEqual(text, line.text)) {
            return false;
        }
        if (!LangUtils.areEqual(personaName, line.personaName)) {
            return false;
        }
        if (!LangUtils.areEqual(gloss, line.gloss)) {
            return false;
        }
        if (!LangUtils.areEqual(words, line.words)) {
            return false;
        }
        // The four int fields are compared by value with !=.
        if (sentenceIndex != line.sentenceIndex) {
            return false;
        }
        if (sentenceCount != line.sentenceCount) {
            return false;
        }
        if (attemptsUsed != line.attemptsUsed) {
            return false;
        }
        if (attemptsRemaining != line.attemptsRemaining) {
            return false;
        }
        if (!LangUtils.areEqual(monthlyRemaining, line.monthlyRemaining)) {
            return false;
        }
        if (!LangUtils.areEqual(monthlyCap, line.monthlyCap)) {
            return false;
        }
        if (!LangUtils.areEqual(bestScore, line.bestScore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // text is dereferenced directly, so a null text makes hashCode throw; personaName is
        // handed to mixString instead.
        int result = DataClassSupport.mixString(text.hashCode() * 31, personaName, 31);
        String gloss = this.gloss;
        result = (result + (gloss == null ? 0 : gloss.hashCode())) * 31;
        // From here each helper call folds one field into result with multiplier 31; reordering
        // these calls changes every hash value.
        result = DataClassHelpers.mixObject(words, result, 31);
        // The int fields are mixed in declaration order: sentenceIndex, sentenceCount,
        // attemptsUsed, then attemptsRemaining.
        result = IntHashSupport.mixInt(sentenceIndex, result, 31);
        result = IntHashSupport.mixInt(sentenceCount, result, 31);
        result = IntHashSupport.mixInt(attemptsUsed, result, 31);
        result = IntHashSupport.mixInt(attemptsRemaining, result, 31);
        Integer monthlyRemaining = this.monthlyRemaining;
        result = (result + (monthlyRemaining == null ? 0 : monthlyRemaining.hashCode())) * 31;
        Integer monthlyCap = this.monthlyCap;
        result = (result + (monthlyCap == null ? 0 : monthlyCap.hashCode())) * 31;
        Integer bestScore = this.bestScore;
        // bestScore is added last with no trailing multiply, which ends the fold.
        return result + (bestScore != null ? bestScore.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // openToString builds the prefix that holds text and personaName; the remaining fields are
        // appended after it in declaration order.
        StringBuilder builder = DataClassSupport.openToString("ShadowingLineUi(text=", text, ", personaName=", personaName, ", gloss=");
        builder.append(gloss);
        builder.append(", words=");
        builder.append(words);
        builder.append(", sentenceIndex=");
        // Each appendIntPair call writes two int fields with their labels, and ends with the label
        // of the next field.
        DataClassHelpers.appendIntPair(builder, sentenceIndex, ", sentenceCount=", sentenceCount, ", attemptsUsed=");
        DataClassHelpers.appendIntPair(builder, attemptsUsed, ", attemptsRemaining=", attemptsRemaining, ", monthlyRemaining=");
        return builder.append(monthlyRemaining).append(", monthlyCap=").append(monthlyCap).append(", bestScore=").append(bestScore).append(")")
                .toString();
    }
}
