/*
 * Holds one phoneme drill as an immutable value: its IPA symbol, vowel or consonant kind, tip,
 * target word, word position, example words, match tokens and contrast. The constructor stores
 * what it is given without checks. equals compares all eight fields, hashCode folds the same eight
 * with the factor 31, and toString prints them in declaration order.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableList;

public final class PhonemeDrill {
    public final String ipa;
    public final PhonemeKind kind;
    public final String tip;
    public final String targetWord;
    /**
     * May be null, which is what PhonemePosition.parse returns for an unknown name; equals and
     * hashCode go through Objects, so a null here compares and hashes as 0 without throwing.
     */
    public final PhonemePosition position;
    public final ImmutableList exampleWords;
    public final ImmutableList matchTokens;
    public final String contrast;

    public PhonemeDrill(String ipa, PhonemeKind kind, String tip, String targetWord, PhonemePosition position, ImmutableList exampleWords, ImmutableList matchTokens, String contrast) {
        this.ipa = ipa;
        this.kind = kind;
        this.tip = tip;
        this.targetWord = targetWord;
        this.position = position;
        this.exampleWords = exampleWords;
        this.matchTokens = matchTokens;
        this.contrast = contrast;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhonemeDrill)) {
            return false;
        }
        PhonemeDrill o = (PhonemeDrill) other;
        // The two lists are compared with their own List equals, so drills match only when their
        // example words and tokens hold equal elements in the same order.
        return Objects.equals(ipa, o.ipa)
                && Objects.equals(kind, o.kind)
                && Objects.equals(tip, o.tip)
                && Objects.equals(targetWord, o.targetWord)
                && Objects.equals(position, o.position)
                && Objects.equals(exampleWords, o.exampleWords)
                && Objects.equals(matchTokens, o.matchTokens)
                && Objects.equals(contrast, o.contrast);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(ipa);
        result = result * 31 + Objects.hashCode(kind);
        result = result * 31 + Objects.hashCode(tip);
        result = result * 31 + Objects.hashCode(targetWord);
        result = result * 31 + Objects.hashCode(position);
        result = result * 31 + Objects.hashCode(exampleWords);
        result = result * 31 + Objects.hashCode(matchTokens);
        result = result * 31 + Objects.hashCode(contrast);
        return result;
    }

    @Override
    public String toString() {
        return "PhonemeDrill(ipa=" + ipa + ", kind=" + kind + ", tip=" + tip + ", targetWord=" + targetWord + ", position=" + position + ", exampleWords=" + exampleWords + ", matchTokens=" + matchTokens + ", contrast=" + contrast + ")";
    }
}
