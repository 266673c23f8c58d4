package unnamed;

import java.util.List;
import java.util.Objects;

public final class PaRefWord {
    public final String word;
    public final String lang;
    public final List display;

    public PaRefWord(String word, String lang, List display) {
        this.word = word;
        this.lang = lang;
        this.display = display;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaRefWord)) {
            return false;
        }
        PaRefWord o = (PaRefWord) other;
        return Objects.equals(word, o.word)
                && Objects.equals(lang, o.lang)
                && Objects.equals(display, o.display);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(word);
        result = result * 31 + Objects.hashCode(lang);
        result = result * 31 + Objects.hashCode(display);
        return result;
    }

    @Override
    public String toString() {
        return "PaRefWord(word=" + word + ", lang=" + lang + ", display=" + display + ")";
    }
}
