/*
 * Looks up a familiar English example word for a phoneme symbol written in one of two alphabets.
 * The input is normalized, then dispatched on the alphabet's ordinal to one of two fixed tables
 * built once at class initialization. A symbol absent from the chosen table yields null.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class PhonemeExamples
{
    /**
     * Keys are lowercase one- or two-letter codes; several keys share an example word, e.g. "k"
     * and "ae" both give "cat".
     */
    public static final Map arpabetExamples;
    /**
     * Keys here are matched exactly, case included, because this table's lookup does no case
     * folding.
     */
    public static final Map ipaExamples;

    public static final String getExampleWord(final String value, final PhonemeAlphabet ipa) {
        Objects.requireNonNull(value);
        // The value goes through StringUtil.trim and then trimChar with '/'; if nothing remains,
        // the method returns null without consulting either table.
        final String trimEnds = StringUtil.trimChar(StringUtil.trim(value).toString(), '/');
        if (trimEnds.length() == 0) {
            return null;
        }
        // Ordinal 0 selects the first table and ordinal 1 the second; any other ordinal reaches
        // Errors.throwUnreachable, and null is returned only if that call returns.
        final int ordinal = ipa.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return (String)PhonemeExamples.ipaExamples.get(trimEnds);
            }
            Errors.throwUnreachable();
            return null;
        }
        // Locale.ROOT keeps case folding independent of the device locale, so "TH" and "Th" both
        // find "think".
        final String lowerCase = trimEnds.toLowerCase(Locale.ROOT);
        return (String)PhonemeExamples.arpabetExamples.get(lowerCase);
    }

    static {
        // Both tables are filled in the static initializer, so they exist before getExampleWord
        // can run and are shared by all callers.
        arpabetExamples = MapBuilders.mapOf(new KeyValuePair[] { new KeyValuePair("th", "think"), new KeyValuePair("dh", "this"), new KeyValuePair("r", "red"), new KeyValuePair("l", "light"), new KeyValuePair("s", "see"), new KeyValuePair("z", "zoo"), new KeyValuePair("sh", "she"), new KeyValuePair("zh", "measure"), new KeyValuePair("ch", "chair"), new KeyValuePair("jh", "judge"), new KeyValuePair("v", "very"), new KeyValuePair("f", "fan"), new KeyValuePair("w", "win"), new KeyValuePair("y", "yes"), new KeyValuePair("ng", "sing"), new KeyValuePair("p", "pen"), new KeyValuePair("b", "bat"), new KeyValuePair("t", "top"), new KeyValuePair("d", "dog"), new KeyValuePair("k", "cat"), new KeyValuePair("g", "go"), new KeyValuePair("m", "man"), new KeyValuePair("n", "no"), new KeyValuePair("h", "hat"), new KeyValuePair("iy", "see"), new KeyValuePair("ih", "sit"), new KeyValuePair("eh", "bed"), new KeyValuePair("ae", "cat"), new KeyValuePair("aa", "father"), new KeyValuePair("ah", "cup"), new KeyValuePair("ao", "thought"), new KeyValuePair("ow", "go"), new KeyValuePair("uw", "blue"), new KeyValuePair("uh", "book"), new KeyValuePair("er", "bird"), new KeyValuePair("ay", "my"), new KeyValuePair("ey", "day"), new KeyValuePair("aw", "now"), new KeyValuePair("oy", "boy") });
        ipaExamples = MapBuilders.mapOf(new KeyValuePair[] { new KeyValuePair("\u03b8", "think"), new KeyValuePair("\u00f0", "this"), new KeyValuePair("\u0279", "red"), new KeyValuePair("l", "light"), new KeyValuePair("s", "sun"), new KeyValuePair("z", "zoo"), new KeyValuePair("\u0283", "she"), new KeyValuePair("\u0292", "measure"), new KeyValuePair("v", "very"), new KeyValuePair("f", "fan"), new KeyValuePair("w", "win"), new KeyValuePair("j", "yes"), new KeyValuePair("\u014b", "sing"), new KeyValuePair("p", "pen"), new KeyValuePair("b", "bat"), new KeyValuePair("t", "top"), new KeyValuePair("d", "dog"), new KeyValuePair("k", "cat"), new KeyValuePair("g", "go"), new KeyValuePair("m", "man"), new KeyValuePair("n", "no"), new KeyValuePair("h", "hat"), new KeyValuePair("i", "see"), new KeyValuePair("\u026a", "sit"), new KeyValuePair("\u025b", "bed"), new KeyValuePair("\u00e6", "cat"), new KeyValuePair("\u0251", "father"), new KeyValuePair("\u028c", "cup"), new KeyValuePair("\u0259", "about"), new KeyValuePair("u", "blue"), new KeyValuePair("\u028a", "book"), new KeyValuePair("a", "my"), new KeyValuePair("e", "day"), new KeyValuePair("o", "go"), new KeyValuePair("c", "key"), new KeyValuePair("q", "cat"), new KeyValuePair("x", "hat"), new KeyValuePair("y", "see"), new KeyValuePair("\u0262", "go"), new KeyValuePair("\u0263", "go"), new KeyValuePair("\u0267", "she"), new KeyValuePair("\u026e", "light"), new KeyValuePair("\u0284", "judge"), new KeyValuePair("\u029b", "go"), new KeyValuePair("\u0298", "pen"), new KeyValuePair("\u01c0", "tick"), new KeyValuePair("\u01c1", "click"), new KeyValuePair("\u01c2", "tick"), new KeyValuePair("\u01c3", "pop") });
    }
}
