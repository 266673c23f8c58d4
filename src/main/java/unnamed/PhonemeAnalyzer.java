/*
 * Scores speech fluency from a phoneme alignment and word timing. analyze first counts filler
 * insertions by scanning the alignment traceback. It then derives duration, pause counts and a
 * syllable rate from the spoken word indices, and packs both results into FluencyStats. penaltyFor
 * maps a rate ratio, like the rate / roleSpm value analyze reports, to a penalty. The vowel and
 * nasal sets are the only shared state, and they are fixed at class load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class PhonemeAnalyzer {
    public static final Set VOWELS;
    public static final Set NASALS;

    static {
        // Both sets are built by a00.W0 from these symbols. Runs are matched against them by
        // string equality, so each phoneme must be spelled exactly as here.
        VOWELS = a00.W0(new String[]{"\u0259", "\u028c", "\u0250", "\u025c", "a"});
        NASALS = a00.W0(new String[]{"m", "n"});
    }

    public static FluencyStats analyze(AlignmentResult alignment, ProsodyFeatures features, double roleSpm, Thresholds t) {
        int[] order = features.spokenIndices;
        double maxFiller = t.maxFillerPhonemes;
        Traceback traceback = alignment.traceback;
        ArrayList steps = traceback.steps;
        int start = 0;
        int fillerCount = 0;
        // Runs of inserted vowel phonemes between two words (optionally ending in a nasal) count as fillers.
        while(start < steps.size()) {
            // Steps whose op is not 'I' are skipped one at a time, so only maximal runs of 'I'
            // steps are examined.
            if(((Step)steps.get(start)).op != 'I') {
                start++;
                continue;
            }

            int end;
            // end stops at the first non-'I' step or at the end of the list. So [start, end) is
            // the whole run and end > start, which keeps the outer loop moving when start = end.
            for(end = start; end < steps.size() && ((Step)steps.get(end)).op == 'I'; end++) {
            }

            // A run at the very start or very end of the traceback lacks a neighbour on one side
            // and is never counted.
            if(start > 0 && end < steps.size()) {
                ArrayList refWordIds = traceback.refWordIds;
                List hypPhonemes = traceback.hypPhonemes;
                // The run crosses words when the reference word id of the step just before it
                // differs from that of the step just after it.
                boolean crossesWords = ((Number)refWordIds.get(((Step)steps.get(start - 1)).refIndex)).intValue()
                        != ((Number)refWordIds.get(((Step)steps.get(end)).refIndex)).intValue();
                l92 range = t92.Y(start, end);
                ArrayList inserted = new ArrayList(fm0.a0(range, 10));
                List candidate = inserted;
                Iterator iterator = range.iterator();
                while(((m92)iterator).p) {
                    // Each inserted step contributes the hypothesis phoneme at its hypIndex, in
                    // step order.
                    inserted.add((String)hypPhonemes.get(((Step)steps.get(((f92)iterator).nextInt())).hypIndex));
                }

                // Runs longer than maxFillerPhonemes are rejected; with a limit of 2, a
                // three-phoneme insertion never counts. The first phoneme must also be a vowel.
                boolean vowelStart = !inserted.isEmpty() && (inserted.size() <= maxFiller && PhonemeAnalyzer.VOWELS.contains(inserted.get(0)));
                if(crossesWords && vowelStart) {
                    // When the element picked by em0.y0 is a nasal, em0.m0's result replaces the
                    // candidate before the all-vowel check, so that nasal does not disqualify the
                    // run.
                    if(PhonemeAnalyzer.NASALS.contains(em0.y0(candidate))) {
                        candidate = em0.m0(candidate);
                    }

                    if(!candidate.isEmpty()) {
                        boolean allVowels = true;
                        Iterator phonemes = candidate.iterator();
                        while(phonemes.hasNext()) {
                            if(!PhonemeAnalyzer.VOWELS.contains((String)phonemes.next())) {
                                allVowels = false;
                                break;
                            }
                        }

                        // Only a candidate whose phonemes are all vowels increments fillerCount.
                        if(allVowels) {
                            ++fillerCount;
                        }
                    }
                }
            }

            start = end;
        }

        int index = 1;
        // With no spoken words, every timing value is zero and the rate ratio is null, but the
        // fillers found above are still reported.
        if(order.length == 0) {
            return new FluencyStats(0, 0, 0, 0, 0, 0.0, 0.0, null, 0.0, fillerCount, alignment.extra);
        }

        int[] endsMs = features.endsMs;
        if(!(order.length == 0)) {
            // Duration runs from the start of the word that a00.D0 picks out of order to the end
            // of the last spoken word.
            int durationMs = endsMs[order[order.length - 1]] - features.startsMs[a00.D0(order)];
            int length = order.length;
            int longGapMs = 0;
            int unmarkedPauseMs = 0;
            int pauseCount = 0;
            int pauseMs = 0;
            int unmarkedPauses = 0;
            // index starts at 1, so the gap before the first spoken word is never counted as a
            // pause.
            for(; index < length; index++) {
                int word = order[index];
                int gap = features.gapsMs[word];
                // Gaps of 150 ms or more are removed from speaking time for the rate, regardless
                // of minPauseMs.
                if(gap >= 150) {
                    longGapMs += gap;
                }

                // A gap counts as a pause when it is at least minPauseMs. A pause whose pauseMarks
                // entry is NONE is also tallied separately as unmarked.
                if(!(gap < t.minPauseMs)) {
                    ++pauseCount;
                    pauseMs += gap;
                    if(features.pauseMarks[word] == PauseMark.NONE) {
                        ++unmarkedPauses;
                        unmarkedPauseMs += gap;
                    }
                }
            }

            int syllables = 0;
            for(int word : order) {
                syllables += ((WordInfo)alignment.words.get(word)).syllables;
            }

            // Example: durationMs 4000, 1000 ms of long gaps and 12 syllables give 12 / 3.0 = 4.0
            // syllables per second. If long gaps use up the whole duration, the rate falls back to
            // 0.
            double speakingSeconds = (durationMs - longGapMs) / 1000.0;
            double rate;
            if(speakingSeconds > 0.0) {
                rate = syllables / speakingSeconds;
            }
            else {
                rate = 0.0;
            }

            // After the counts come: pause time over duration; the rate; rate / roleSpm, null
            // unless both are positive; and spoken words per pause-separated run, where 10 words
            // with 4 pauses give 2.0.
            return new FluencyStats(durationMs, pauseCount, pauseMs, unmarkedPauses, unmarkedPauseMs, durationMs > 0 ? ((double)pauseMs) / durationMs : 0.0, rate, roleSpm > 0.0 && rate > 0.0 ? Double.valueOf(rate / roleSpm) : null, ((double)order.length) / (pauseCount + 1), fillerCount, alignment.extra);
        }

        vz.u("Array is empty.");
        return null;
    }

    /**
     * Penalises a ratio outside 0.8 to 1.5; a null or in-range ratio costs nothing. On the slow
     * side, 0.5 gives 0.3 × 75 = 22.5, capped at 30 from 0.4 down. On the fast side, 1.8 gives 0.3
     * × 20 = 6, capped at 10 from 2.0 up.
     */
    public static double penaltyFor(Double ratio) {
        if(ratio != null) {
            if(ratio < 0.8) {
                return Math.min(30, (0.8 - ratio) * 75);
            }

            if(ratio > 1.5) {
                return Math.min(10, (ratio - 1.5) * 20);
            }
        }

        return 0;
    }
}
