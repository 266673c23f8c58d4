/*
 * Value holder for one cloze answer: the index that was picked and whether it was right. equals
 * and hashCode both use both fields, so equal results act as one key in sets and maps.
 */
package unnamed;

public final class ClozeResult {
    public final int chosenIndex;
    public final boolean correct;

    public ClozeResult(int chosenIndex, boolean correct) {
        this.chosenIndex = chosenIndex;
        this.correct = correct;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClozeResult)) {
            return false;
        }
        ClozeResult o = (ClozeResult) other;
        return chosenIndex == o.chosenIndex
                && correct == o.correct;
    }

    @Override
    public int hashCode() {
        // The hash is built like a Kotlin data class's: for chosenIndex 2 and correct true it is 2
        // * 31 + 1231 = 1293.
        int result = Integer.hashCode(chosenIndex);
        result = result * 31 + Boolean.hashCode(correct);
        return result;
    }

    @Override
    public String toString() {
        return "ClozeResult(chosenIndex=" + chosenIndex + ", correct=" + correct + ")";
    }
}
