/*
 * Holds a shadowing card's content: the reference text, a model audio URL, an int maxSeconds,
 * focusWords, a translation, and paRef and phoneme parts. All fields are public final and are set
 * once by the constructor. equals and hashCode cover all seven fields, so two instances with the
 * same values are interchangeable as map keys or in comparisons.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableList;

public final class PracticeShadowing {
    public final String referenceText;
    public final String modelAudioUrl;
    public final int maxSeconds;
    /**
     * focusWords is a raw ImmutableList, so its element type is not fixed here, and equality
     * relies on the list's own equals.
     */
    public final ImmutableList focusWords;
    public final String translation;
    public final PaReference paRef;
    public final PhonemeDrill phoneme;

    public PracticeShadowing(String referenceText, String modelAudioUrl, int maxSeconds, ImmutableList focusWords, String translation, PaReference paRef, PhonemeDrill phoneme) {
        this.referenceText = referenceText;
        this.modelAudioUrl = modelAudioUrl;
        this.maxSeconds = maxSeconds;
        this.focusWords = focusWords;
        this.translation = translation;
        this.paRef = paRef;
        this.phoneme = phoneme;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeShadowing)) {
            return false;
        }
        PracticeShadowing o = (PracticeShadowing) other;
        // maxSeconds, the only primitive field, is compared with ==. The other fields use the
        // null-safe Objects.equals, so two null values count as equal.
        return Objects.equals(referenceText, o.referenceText)
                && Objects.equals(modelAudioUrl, o.modelAudioUrl)
                && maxSeconds == o.maxSeconds
                && Objects.equals(focusWords, o.focusWords)
                && Objects.equals(translation, o.translation)
                && Objects.equals(paRef, o.paRef)
                && Objects.equals(phoneme, o.phoneme);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(referenceText);
        result = result * 31 + Objects.hashCode(modelAudioUrl);
        // The int is hashed with Integer.hashCode and folded in its field position, with 31 as the
        // multiplier like the others, so the result stays consistent with equals.
        result = result * 31 + Integer.hashCode(maxSeconds);
        result = result * 31 + Objects.hashCode(focusWords);
        result = result * 31 + Objects.hashCode(translation);
        result = result * 31 + Objects.hashCode(paRef);
        result = result * 31 + Objects.hashCode(phoneme);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeShadowing(referenceText=" + referenceText + ", modelAudioUrl=" + modelAudioUrl + ", maxSeconds=" + maxSeconds + ", focusWords=" + focusWords + ", translation=" + translation + ", paRef=" + paRef + ", phoneme=" + phoneme + ")";
    }
}
