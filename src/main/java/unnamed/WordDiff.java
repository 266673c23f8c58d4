/*
 * Value pair of two lists, said and better. Equality compares both lists element by element, and
 * the hash is 31 times said's hash plus better's hash.
 */
package unnamed;

import java.util.ArrayList;

public final class WordDiff {
    public final ArrayList said;
    public final ArrayList better;

    /**
     * Neither list is checked for null, yet equals and hashCode call methods on both.
     */
    public WordDiff(ArrayList said, ArrayList better) {
        this.said = said;
        this.better = better;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WordDiff) {
                WordDiff that = (WordDiff) other;
                return said.equals(that.said) && better.equals(that.better);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return better.hashCode() + (said.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WordDiff(said=" + said + ", better=" + better + ")";
    }
}
