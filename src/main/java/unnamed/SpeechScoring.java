/*
 * Static helpers for scoring spoken lines against their text. They split text into tokens with
 * vocabulary marks, find which timed segment covers a millisecond, reduce a word score and its
 * phonemes to a ScoreClass, and build LineEntry rows from ShadowingWordScore results.
 * buildWordResult calls classifyScore to get each word's class, and tokenizeWords relies on
 * stripPunctuation to match vocabulary.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Helper chấm điểm shadowing: tách từ, tìm segment theo thời gian và phân loại điểm từng từ.
 */
public abstract class SpeechScoring
{
    /**
     * tokenizeWords drops any blank piece this split produces.
     */
    public static final SafeNamePattern WHITESPACE = new SafeNamePattern ("\\s+");

    /**
     * The lookbehind splits on whitespace that follows a period, exclamation mark, question mark
     * or ellipsis, so the mark stays with the preceding sentence.
     */
    public static final SafeNamePattern SENTENCE_SPLIT = new SafeNamePattern ("(?<=[.!?…])\\s+");

    /** True khi lỗi engine là ENGINE_UNSUPPORTED hoặc ENGINE_OUT_OF_MEMORY. */
    public static final boolean isEngineError(final EngineError e) {
        return (e == EngineError.ENGINE_UNSUPPORTED) || (e == EngineError.ENGINE_OUT_OF_MEMORY);
    }

    /** Index của segment chứa [ms] (mỗi segment dài ít nhất 1 ms), hoặc -1 nếu không có. */
    public static final int findSegmentIndex(final List segments, final long ms) {
        int idx  = 0;
        for (Object item : segments) {
            LineEntry entry = (LineEntry) item;
            // A segment without a start time is skipped, but it still advances the index, so
            // results line up with list positions.
            if (entry.startMs != null) {
                long startMs = entry.startMs.longValue ();
                // A missing duration counts as 0. The max with startMs + 1 then still leaves a
                // one-millisecond window, e.g. start 500 with no duration matches only ms 500.
                long endMs = startMs + (entry.durationMs != null ? entry.durationMs : ((Long) 0L ))
                    .longValue ();
                // The end is exclusive, so with start 500 and duration 200, ms 699 matches and 700
                // does not. When segments overlap, the first one in list order wins.
                if (startMs <= ms && ms < Math .max (endMs, startMs + 1L )) {
                    return idx;
                }
            }
            idx ++;
        }
        return -1;
    }

    public static final ScoreClass classifyScore(
        final Integer morale,
        final ErrorType errorType,
        final List phonemes,
        final boolean containsEffect,
        final BreakKind trend
    ) {
        // Error types are checked before scored, so an omitted word is UNCLEAR even when it was
        // not scored.
        if (errorType == ErrorType.INSERTION) return ScoreClass.INSERTION;
        if (errorType == ErrorType.OMISSION) return ScoreClass.UNCLEAR;
        if (!(containsEffect ? true : false)) return ScoreClass.UNSCORED;
        
        // morale is unboxed here, so a null accuracy on a scored word throws NullPointerException.
        // GOOD needs accuracy of at least 85, no error, and a trend that is null or MONOTONE.
        if (
            (((morale .intValue () >= 85) && ((errorType == ErrorType.NONE) ? true : false))
                && (((trend == null) || (trend == BreakKind.MONOTONE)) ? true : false))
        ) {
            // Any phoneme under 85 downgrades the word to ALMOST or MISSED based on word accuracy
            // alone, e.g. word 90 with one phoneme at 70 gives ALMOST. WEAK and FAILING are
            // treated alike, and an empty phoneme list leaves the word GOOD.
            if (!((phonemes).isEmpty () ? true : false)) {
                Iterator next = (phonemes).iterator ();
                while ((next).hasNext ()) {
                    ShadowingPhonemeScore element = (ShadowingPhonemeScore) (next.next ());
                    int v = element.accuracy ;
                    PhonemeBand band =
                        (((v >= 85)) ? PhonemeBand.GOOD
                            : ((v >= 60)) ? PhonemeBand.WEAK
                                : PhonemeBand.FAILING);
                    if (!((((band) == (PhonemeBand.GOOD)) ? true : false))) {
                        return
                            (morale.intValue () >= 60)
                                ? ScoreClass.ALMOST
                                : ScoreClass.MISSED;
                    }
                }
            }
            return ScoreClass.GOOD;
        }
        // A word that fails the GOOD test falls back to the 60 threshold. For example, accuracy 90
        // with a non-monotone trend is ALMOST, while 40 is MISSED.
        return (morale.intValue () >= 60) ? ScoreClass.ALMOST : ScoreClass.MISSED;
    }

    /** Tách line thành các token (bỏ token rỗng); token khớp vocab (đã bóc dấu câu, lowercase) được đánh dấu. */
    public static final AccentSet tokenizeWords(final String line, final Collection vocab) {
        Iterable vocabItems = vocab;
        // Locale.ROOT keeps lowercasing independent of the device locale on both the vocabulary
        // side and the token side.
        ArrayList lowered = new ArrayList (CollectionUtil .collectionSize (vocabItems, 10 ));
        for (Object item : vocabItems) {
            String lower = ((String) item).toLowerCase (Locale.ROOT);
            lowered.add (lower);
        }
        Set set = IterableUtil .toSet (lowered);
        Iterable parts = WHITESPACE .split (line);
        ArrayList tokens = new ArrayList ();
        for (Object part : parts) {
            if (!StringUtil .isBlank ((String) part)) {
                tokens.add (part);
            }
        }
        ArrayList entries = new ArrayList (CollectionUtil .collectionSize (tokens, 10 ));
        Iterator iterator = tokens.iterator ();
        while (iterator.hasNext ()) {
            String token = (String) iterator.next ();
            // Each token keeps its original text but is matched after stripping and lowercasing,
            // so the token "Hello," matches the vocabulary word "Hello".
            String key = stripPunctuation (token).toLowerCase (Locale.ROOT);
            boolean contains = set.contains (key);
            entries.add (
                new LineEntry (
                    token,
                    null,
                    null,
                    contains,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16374
                )
            );
        }
        return CollectionsUtils .toAccentSet (entries);
    }

    /** Map a [ShadowingWordScore] → [LineEntry] với role/phoneme data đầy đủ. */
    public static final LineEntry buildWordResult(
        final ShadowingWordScore word,
        final boolean roleEnabled,
        final PhonemeAlphabet role
    ) {
        // Accuracy is kept only when the word was scored and not omitted, and null is passed
        // otherwise. The class always comes from classifyScore on the same fields.
        return
            new LineEntry (
                word.word,
                (classifyScore (
                    word.accuracy ,
                    word.errorType ,
                    word.phonemeScores
                        ,
                    word.scored ,
                    word.prosodyFlag
                )),
                ((word.scored && word.errorType != ErrorType.OMISSION)
                    ? (Integer) word.accuracy
                    : null),
                roleEnabled,
                word.offsetMs ,
                word.durationMs ,
                word.phonemeScores ,
                role,
                word.prosodyFlag ,
                3776
            );
    }

    /** Bóc dấu câu, gạch nối, dấu nháy và ngoặc ở đầu và cuối một word token. */
    public static final String stripPunctuation(final String word) {
        // First start moves right past leading marks up to the first kept character, then end
        // moves left past trailing marks. For example, "(don't)." gives "don't" with its inner
        // apostrophe kept, while a token made only of marks, or an empty one, gives an empty
        // string.
        int start = 0;
        int end = word.length () - 1;
        boolean startStripped = false;
        boolean endStripped = false;
        for (; (start <= end) && (!(startStripped && endStripped) ? true : false); ) {
            // Until the first kept character is found, only start is examined. After that, only
            // end is examined.
            int index = startStripped ? end : start;
            boolean isPunctOrQuote =
                StringUtil
                    .containsChar (
                        ".,!?;:\u2014-\"'()",
                        word.charAt (index)
                    );
            if (!(startStripped ? true : false)) {
                if (!((isPunctOrQuote) ? true : false)) {
                    startStripped = true;
                }
                else {
                    start ++;
                }
            }
            else if (!((isPunctOrQuote) ? true : false)) {
                endStripped = true;
            }
            else {
                end --;
            }
        }
        return
            word
                .subSequence (start, end + 1 )
                .toString ();
    }
}
