/*
 * Two constant sets of single-character punctuation strings, one for sentence ends and a wider one
 * for separators. Period, exclamation mark, question mark and semicolon appear in both sets.
 */
package unnamed;

import java.util.Set;

public abstract class PunctuationSets
{
    public static final Set SENTENCE_END =
        (Set)
            (ArrayUtils
                .asSet (
                    new String[]{".", "!", "?", ";"}
                ));

    public static final Set SEPARATORS =
        (Set)
            (ArrayUtils
                .asSet (
                    new String[]{",", ";", ":", ".", "!", "?", "…"}
                ));
}
