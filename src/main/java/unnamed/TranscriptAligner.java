/*
 * Aligns spoken-assessment data with reference words. mergeAlignments is the entry point: it keeps
 * the assessable reference words and builds one AssessmentResult per matched reference id. Those
 * results come either from pronunciation entries, when any exist, or from expected words matched
 * first by id and then by normalized text. Each result combines toWordEntry for the per-word
 * scores, resolveLabel for the display label and computeLinesAlignment for the token-to-word
 * alignment. That alignment compares tokens by normalizeWord, while reference and hint texts are
 * compared by normalizeText. The only shared state is the static WHITESPACE_REGEX; everything else
 * is local to each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class TranscriptAligner {
    /**
     * Splits the transcript into tokens in computeLinesAlignment; it is compiled once and shared
     * by every call.
     */
    public static final hp4 WHITESPACE_REGEX = new hp4("\\s+");

    /**
     * Splits the transcript into tokens and matches each token to a recognized word.
     * Returns the line entries and, per token, the index of the matched word or -1.
     */
    public static final ru3 computeLinesAlignment(String transcript, n42 words, PhonemeAlphabet alphabet,
            boolean includeOffTimes, boolean useGlobalSearch) {
        String trimmed = kj5.r1(transcript).toString();
        Iterable parts = WHITESPACE_REGEX.g(trimmed);
        ArrayList<String> tokens = new ArrayList<>();
        for (Object part : parts) {
            // Empty pieces from the split are dropped, so only non-empty tokens get entries.
            if (((String) part).length() > 0) {
                tokens.add((String) part);
            }
        }
        // With no tokens or no words this falls through to the end, where both halves of the pair
        // are dd5.o.
        if (!tokens.isEmpty()) {
            x wordList = (x) words;
            if (!wordList.isEmpty()) {
                // normalizedWords is parallel to words by index, so a word index from candidates
                // looks up its normalized text directly.
                ArrayList normalizedWords = new ArrayList<>(fm0.a0(words, 10));
                Iterator wordIterator = words.iterator();
                while (wordIterator.hasNext()) {
                    normalizedWords.add(normalizeWord(((TranscriptWord) wordIterator.next()).text));
                }
                // Indices of the words that are not insertions
                l92 indices = b36.C(words);
                ArrayList candidates = new ArrayList<>();
                Iterator indexIterator = indices.iterator();
                while (((m92) indexIterator).p) {
                    Object index = ((f92) indexIterator).next();
                    if (parseErrorType(((TranscriptWord) words.get(((Number) index).intValue())).errorType) != ErrorType.INSERTION) {
                        candidates.add(index);
                    }
                }
                // Indexed by word index, not by candidate position. The global search skips words
                // already flagged, so each word is claimed by at most one token there.
                boolean[] used = new boolean[wordList.a()];
                ArrayList entries = new ArrayList<>(tokens.size());
                ArrayList matchedIndices = new ArrayList<>(tokens.size());
                // A position in candidates, not a word index; only the windowed search reads or
                // advances it.
                int searchStart = 0;
                for (String token : tokens) {
                    String normalizedToken = normalizeWord(token);
                    int matchIndex;
                    // A token that normalizes to nothing, such as a lone dash, gets -1 without any
                    // search.
                    if (normalizedToken.length() != 0) {
                        if (useGlobalSearch) {
                            // First unused candidate anywhere with the same normalized text
                            Integer found = null;
                            for (Object candidate : candidates) {
                                int candidateIndex = ((Number) candidate).intValue();
                                if (!used[candidateIndex] && bb2.B0(normalizedWords.get(candidateIndex), normalizedToken)) {
                                    found = (Integer) candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                matchIndex = found;
                            } else {
                                matchIndex = -1;
                            }
                        } else {
                            // Only look a few candidates ahead of the last match
                            Integer position = null;
                            // The window starts at searchStart and its end is capped at
                            // candidates.size(), so it never runs past the list. On a miss
                            // searchStart stays put, and the next token searches the same window
                            // again.
                            Iterator windowIterator = t92.Y(searchStart, Math.min(candidates.size(), searchStart + 4)).iterator();
                            while (((m92) windowIterator).p) {
                                Object candidatePosition = ((f92) windowIterator).next();
                                if (bb2.B0(normalizedWords.get(((Number) candidates.get(((Number) candidatePosition).intValue())).intValue()), normalizedToken)) {
                                    position = (Integer) candidatePosition;
                                    break;
                                }
                            }
                            if (position != null) {
                                // Example: a hit at candidate position 3 moves the next window to
                                // start at 4, so earlier candidates can no longer be matched. The
                                // windowed mode therefore depends on tokens and words appearing in
                                // the same order.
                                searchStart = position.intValue() + 1;
                                matchIndex = ((Number) candidates.get(position)).intValue();
                            } else {
                                matchIndex = -1;
                            }
                        }
                    } else {
                        matchIndex = -1;
                    }
                    // The used flag is set in both modes, but only the global search reads it.
                    if (matchIndex >= 0) {
                        used[matchIndex] = true;
                    }
                    LineEntry entry;
                    if (matchIndex >= 0) {
                        TranscriptWord word = (TranscriptWord) words.get(matchIndex);
                        ErrorType errorType = parseErrorType(word.errorType);
                        String rawErrorType = word.errorType;
                        String lowerErrorType;
                        // The prosody issue is derived from the same errorType string.
                        // parseErrorType maps these three prosody values to NONE, so a word can
                        // carry ErrorType.NONE together with a prosody issue.
                        if (rawErrorType != null) {
                            lowerErrorType = kj5.r1(rawErrorType).toString().toLowerCase(Locale.ROOT);
                        } else {
                            lowerErrorType = null;
                        }
                        ProsodyIssue prosodyIssue;
                        if (lowerErrorType != null) {
                            switch (lowerErrorType) {
                                case "unexpectedbreak":
                                    prosodyIssue = ProsodyIssue.UNEXPECTED_BREAK;
                                    break;
                                case "monotone":
                                    prosodyIssue = ProsodyIssue.MONOTONE;
                                    break;
                                case "missingbreak":
                                    prosodyIssue = ProsodyIssue.MISSING_BREAK;
                                    break;
                                default:
                                    prosodyIssue = null;
                                    break;
                            }
                        } else {
                            prosodyIssue = null;
                        }
                        Iterable phonemes = word.phonemes;
                        ArrayList phonemeResults = new ArrayList<>(fm0.a0(phonemes, 10));
                        for (PhonemeScore phonemeScore : (Iterable<PhonemeScore>) phonemes) {
                            phonemeResults.add(new PhonemeResult(phonemeScore.phoneme, phonemeScore.score));
                        }
                        // The score passes through t92.y with bounds 0 and 100 before it goes into
                        // the summary and the entry.
                        int score = t92.y(word.accuracyScore, 0, 100);
                        WordScoreSummary summary = WordScoreSummaries.build(score, errorType, phonemeResults, true, prosodyIssue);
                        Integer boxedScore = score;
                        // Omitted words still pass their score to the summary, but the entry shows
                        // no score.
                        Integer shownScore = errorType != ErrorType.OMISSION ? boxedScore : null;
                        Long offset = word.offset;
                        // Offset and duration are copied only when includeOffTimes is set;
                        // otherwise both stay null.
                        Long shownOffset = includeOffTimes ? offset : null;
                        Long duration = word.duration;
                        Long shownDuration = includeOffTimes ? duration : null;
                        s0 phonemeList = ay.t0(phonemeResults);
                        entry = new LineEntry(token, summary, shownScore, false, shownOffset, shownDuration, phonemeList,
                                alphabet, prosodyIssue, 3784);
                    } else {
                        // An unmatched token keeps only its text. Every token therefore adds
                        // exactly one entry and one index, so both lists have the tokens' length
                        // and order.
                        entry = new LineEntry(token, null, null, false, null, null, null, null, null, 16382);
                    }
                    entries.add(entry);
                    matchedIndices.add(Integer.valueOf(matchIndex));
                }
                n42 lines = ay.r0(entries);
                n42 lineIndices = ay.r0(matchedIndices);
                // lines and lineIndices are parallel by position: entry i belongs to token i, and
                // its index is the matched word or -1.
                return new ru3(lines, lineIndices);
            }
        }
        dd5 empty = dd5.o;
        return new ru3(empty, empty);
    }

    /**
     * Attaches assessment results to the assessable reference words, either from the
     * pronunciation entries or, when there are none, from the expected words.
     */
    public static final s0 mergeAlignments(List refWords, List lexicon, List expected, List hints,
            hv1 weakIdentifiers) {
        // Only reference words flagged assessable whose id is not rejected by kj5.S0 can receive
        // results.
        ArrayList assessable = new ArrayList<>();
        Iterator refIterator = refWords.iterator();
        while (refIterator.hasNext()) {
            Object item = refIterator.next();
            ReferenceWord ref = (ReferenceWord) item;
            if (ref.assessable && !kj5.S0(ref.id)) {
                assessable.add(item);
            }
        }
        Map assessments;
        // When lexicon has any entries, expected is ignored entirely; the expected-word path runs
        // only when lexicon is empty.
        if (!lexicon.isEmpty()) {
            ArrayList pairs = new ArrayList<>();
            for (PronunciationEntry entry : (List<PronunciationEntry>) lexicon) {
                String referenceId = entry.referenceId;
                String entryId = entry.id;
                // Without an explicit reference id, the entry's own id is used if it names a reference word
                if (referenceId == null) {
                    boolean idIsReference = false;
                    for (Object candidate : assessable) {
                        if (bb2.B0(((ReferenceWord) candidate).id, entryId)) {
                            idIsReference = true;
                            break;
                        }
                    }
                    referenceId = idIsReference ? entryId : null;
                }
                // The first assessable word with an equal id wins; an entry with no such word is
                // dropped and yields no pair.
                ReferenceWord match = null;
                for (Object candidate : assessable) {
                    if (bb2.B0(((ReferenceWord) candidate).id, referenceId)) {
                        match = (ReferenceWord) candidate;
                        break;
                    }
                }
                ru3 pair;
                if (match == null) {
                    pair = null;
                } else {
                    String id = match.id;
                    String locale = entry.locale;
                    n42 entryWords = entry.words;
                    // entryId was already used for matching above. From here on it survives only
                    // if weakIdentifiers accepts it, and when it does it becomes each scored
                    // word's source id and turns on offsets in the alignment.
                    if (!(Boolean) weakIdentifiers.invoke(entryId)) {
                        entryId = null;
                    }
                    ArrayList scoredWords = new ArrayList<>(fm0.a0(entryWords, 10));
                    Iterator wordIterator = entryWords.iterator();
                    while (wordIterator.hasNext()) {
                        scoredWords.add(toWordEntry((TranscriptWord) wordIterator.next(), entryId, PhonemeAlphabets.forLocale(locale)));
                    }
                    n42 scored = ay.r0(scoredWords);
                    ru3 label = resolveLabel(match, hints);
                    String labelText = (String) label.n;
                    boolean fromHint = (Boolean) label.o;
                    // The lexicon path aligns with the windowed, in-order search, unlike the
                    // expected path below.
                    ru3 alignment = computeLinesAlignment(match.text, entryWords, PhonemeAlphabets.forLocale(locale),
                            entryId != null, false);
                    int pronunciationScore = entry.pronunciationScore;
                    Integer accuracyScore = entry.accuracyScore;
                    Integer fluencyScore = entry.fluencyScore;
                    Integer completenessScore = entry.completenessScore;
                    int weakCount;
                    // weakCount counts scored words with accuracyScore under 70. Example: scores
                    // 90, 65 and 40 give 2.
                    if (scored.isEmpty()) {
                        weakCount = 0;
                    } else {
                        Iterator scoredIterator = scored.iterator();
                        weakCount = 0;
                        while (scoredIterator.hasNext()) {
                            if (((ScoredWord) scoredIterator.next()).accuracyScore < 70 && ++weakCount < 0) {
                                b36.V();
                                throw null;
                            }
                        }
                    }
                    n42 lines = (n42) alignment.n;
                    n42 lineIndices = (n42) alignment.o;
                    AssessmentResult result = new AssessmentResult(pronunciationScore, AssessmentKind.PRONUNCIATION,
                            accuracyScore, fluencyScore, completenessScore, scored, weakCount, entryId, false, labelText,
                            fromHint, lines, lineIndices);
                    pair = new ru3(id, result);
                }
                if (pair != null) {
                    pairs.add(pair);
                }
            }
            assessments = iu2.N(pairs);
        } else {
            // claimedIds is filled by the id pass and read by the text pass, so a text match never
            // takes a reference already matched by id or by an earlier text match.
            LinkedHashSet claimedIds = new LinkedHashSet<>();
            assessments = new LinkedHashMap<>();
            // First match expected words to reference words by id
            ArrayList idMatches = new ArrayList<>();
            for (ExpectedWord expectedWord : (List<ExpectedWord>) expected) {
                ReferenceWord match = null;
                for (Object candidate : assessable) {
                    if (bb2.B0(((ReferenceWord) candidate).id, expectedWord.referenceId)) {
                        match = (ReferenceWord) candidate;
                        break;
                    }
                }
                ru3 pair;
                if (match == null) {
                    pair = null;
                } else {
                    claimedIds.add(match.id);
                    pair = new ru3(expectedWord, match);
                }
                if (pair != null) {
                    idMatches.add(pair);
                }
            }
            // Expected words with no id match are collected here; the test uses reference equality
            // with the paired object, not equals.
            ArrayList unmatched = new ArrayList<>();
            nextExpected:
            for (Object item : expected) {
                ExpectedWord expectedWord = (ExpectedWord) item;
                for (ru3 pair : (ArrayList<ru3>) idMatches) {
                    if (pair.n == expectedWord) {
                        continue nextExpected;
                    }
                }
                unmatched.add(item);
            }
            // Then match the rest by normalized text against unclaimed reference words
            ArrayList textMatches = new ArrayList<>();
            for (ExpectedWord expectedWord : (ArrayList<ExpectedWord>) unmatched) {
                String normalized = normalizeText(expectedWord.text);
                ru3 pair;
                // Expected text that normalizes to an empty string never gets a text match.
                if (normalized.length() != 0) {
                    ReferenceWord match = null;
                    for (Object candidate : assessable) {
                        ReferenceWord ref = (ReferenceWord) candidate;
                        if (!claimedIds.contains(ref.id) && bb2.B0(normalizeText(ref.text), normalized)) {
                            match = ref;
                            break;
                        }
                    }
                    if (match != null) {
                        claimedIds.add(match.id);
                        pair = new ru3(expectedWord, match);
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
                if (pair != null) {
                    textMatches.add(pair);
                }
            }
            // Each pair writes one result keyed by the reference id. If two expected words share a
            // referenceId, the later put on the LinkedHashMap replaces the earlier result.
            for (ru3 pair : (List<ru3>) em0.F0(idMatches, textMatches)) {
                ExpectedWord expectedWord = (ExpectedWord) pair.n;
                ReferenceWord ref = (ReferenceWord) pair.o;
                String id = ref.id;
                String sourceId = expectedWord.referenceId;
                n42 expectedWords = expectedWord.words;
                // sourceId is kept only when it is non-null and accepted by weakIdentifiers. As in
                // the lexicon path, it also controls whether offsets are shown.
                if (sourceId == null || !(Boolean) weakIdentifiers.invoke(sourceId)) {
                    sourceId = null;
                }
                PhonemeAlphabet alphabet = ExpectedWords.alphabetOf(expectedWord);
                ArrayList scoredWords = new ArrayList<>(fm0.a0(expectedWords, 10));
                Iterator wordIterator = expectedWords.iterator();
                while (wordIterator.hasNext()) {
                    scoredWords.add(toWordEntry((TranscriptWord) wordIterator.next(), sourceId, alphabet));
                }
                n42 scored = ay.r0(scoredWords);
                ru3 label = resolveLabel(ref, hints);
                String labelText = (String) label.n;
                boolean fromHint = (Boolean) label.o;
                // The expected path uses the global search, so tokens may match words in any
                // order.
                ru3 alignment = computeLinesAlignment(ref.text, expectedWords, alphabet, sourceId != null, true);
                int accuracyScore = expectedWord.accuracyScore;
                Integer boxedAccuracy = accuracyScore;
                Integer fluencyScore = expectedWord.fluencyScore;
                int weakCount;
                if (scored.isEmpty()) {
                    weakCount = 0;
                } else {
                    Iterator scoredIterator = scored.iterator();
                    weakCount = 0;
                    while (scoredIterator.hasNext()) {
                        if (((ScoredWord) scoredIterator.next()).accuracyScore < 70 && ++weakCount < 0) {
                            b36.V();
                            throw null;
                        }
                    }
                }
                n42 lines = (n42) alignment.n;
                n42 lineIndices = (n42) alignment.o;
                // Unlike the lexicon path, the main score is the accuracy score, completeness is
                // null and the flag after sourceId is true.
                assessments.put(id, new AssessmentResult(accuracyScore, AssessmentKind.ACCURACY, boxedAccuracy,
                        fluencyScore, null, scored, weakCount, sourceId, true, labelText, fromHint, lines, lineIndices));
            }
        }
        // Every reference word is returned in its original order. Non-assessable words and
        // unmatched ids get a null result.
        ArrayList updated = new ArrayList<>(fm0.a0(refWords, 10));
        for (ReferenceWord ref : (List<ReferenceWord>) refWords) {
            AssessmentResult result;
            if (ref.assessable) {
                result = (AssessmentResult) assessments.get(ref.id);
            } else {
                result = null;
            }
            // A copy is made only when the result differs from the current assessment according to
            // bb2.B0; otherwise the same object is kept.
            if (!bb2.B0(result, ref.assessment)) {
                ref = ReferenceWord.copy(ref, result, null, 191);
            }
            updated.add(ref);
        }
        return ay.t0(updated);
    }

    /**
     * Maps an error string, compared after kj5.r1 and lower-casing, to ErrorType. insertion,
     * mispronunciation and omission map to their own values. null, "", none and the three prosody
     * names map to NONE, and any other text maps to UNKNOWN. Example: "Omission" becomes OMISSION,
     * while "Foo" becomes UNKNOWN.
     */
    public static final ErrorType parseErrorType(String errorType) {
        String normalized;
        if (errorType != null) {
            normalized = kj5.r1(errorType).toString().toLowerCase(Locale.ROOT);
        } else {
            normalized = null;
        }
        if (normalized != null) {
            switch (normalized) {
                case "missingbreak":
                    break;
                case "insertion":
                    return ErrorType.INSERTION;
                case "monotone":
                    break;
                case "":
                    break;
                case "none":
                    break;
                case "mispronunciation":
                    return ErrorType.MISPRONUNCIATION;
                case "omission":
                    return ErrorType.OMISSION;
                case "unexpectedbreak":
                    break;
                default:
                    return ErrorType.UNKNOWN;
            }
        }
        return ErrorType.NONE;
    }

    /** Lower-cases, turns punctuation into spaces and collapses whitespace. */
    public static final String normalizeText(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        // Everything except letters, digits, whitespace and apostrophes becomes a space. Example:
        // "Hello, World!" becomes "hello  world " and is then collapsed to "hello world " before
        // kj5.r1.
        Pattern punctuation = Pattern.compile("[^\\p{L}\\p{N}\\s']");
        String spaced = punctuation.matcher(lower).replaceAll(" ");
        Pattern whitespace = Pattern.compile("\\s+");
        String collapsed = whitespace.matcher(spaced).replaceAll(" ");
        return kj5.r1(collapsed).toString();
    }

    /** Lower-cases and keeps only letters, digits and inner apostrophes. */
    public static final String normalizeWord(String word) {
        String lower = word.toLowerCase(Locale.ROOT);
        // Curly right quotes are straightened first, so "don’t" and "don't" normalize to the same
        // key.
        String straightened = lower.replace('\u2019', '\'');
        StringBuilder builder = new StringBuilder();
        int length = straightened.length();
        for (int i = 0; i < length; i++) {
            char current = straightened.charAt(i);
            // Example: "Don’t!" keeps only "don't"; the exclamation mark and other punctuation are
            // dropped.
            if (Character.isLetterOrDigit(current) || current == '\'') {
                builder.append(current);
            }
        }
        // kj5.s1 is given the apostrophe, so edge apostrophes are handled there rather than in the
        // loop.
        return kj5.s1(builder.toString(), '\'');
    }

    /**
     * Picks the label for a reference word: its own usable hint, else a shared hint whose
     * text matches, else the trimmed reference text. The flag tells whether a hint was used.
     */
    public static final ru3 resolveLabel(ReferenceWord ref, List hints) {
        Iterable ownHints = ref.hints;
        String text = ref.text;
        Hint ownHint = null;
        // The first usable own hint wins whatever its text, and shared hints are not consulted at
        // all.
        for (Object candidate : ownHints) {
            if (HintRules.isUsable((Hint) candidate)) {
                ownHint = (Hint) candidate;
                break;
            }
        }
        if (ownHint != null) {
            String label = kj5.r1(ownHint.label).toString();
            Boolean fromHint = Boolean.TRUE;
            return new ru3(label, fromHint);
        }
        String normalized = normalizeText(text);
        Hint sharedHint = null;
        for (Object candidate : hints) {
            Hint hint = (Hint) candidate;
            String hintText = hint.text;
            // When the hint's text is rejected by kj5.S0, its alternateText is compared instead.
            if (kj5.S0(hintText)) {
                hintText = hint.alternateText;
            }
            String normalizedHint = normalizeText(hintText);
            // A shared hint needs at least 8 normalized characters and must equal the normalized
            // reference or pass kj5.G0 against it. Example: "thanks" has only 6 characters and
            // never qualifies, while "good morning" can.
            if (HintRules.isUsable(hint) && normalizedHint.length() >= 8
                    && (normalizedHint.equals(normalized) || kj5.G0(normalized, normalizedHint, false))) {
                sharedHint = hint;
                break;
            }
        }
        if (sharedHint != null) {
            String label = kj5.r1(sharedHint.label).toString();
            Boolean fromHint = Boolean.TRUE;
            return new ru3(label, fromHint);
        }
        // With no usable hint, the label is the reference text through kj5.r1 and the flag is
        // false.
        String label = kj5.r1(text).toString();
        Boolean fromHint = Boolean.FALSE;
        return new ru3(label, fromHint);
    }

    /** Builds a scored word with at most five phonemes, ordered by the comparator. */
    public static final ScoredWord toWordEntry(TranscriptWord word, String sourceId, PhonemeAlphabet alphabet) {
        String text = word.text;
        int score = t92.y(word.accuracyScore, 0, 100);
        String errorType = word.errorType;
        // Phonemes are sorted with ListComparators(25) and then cut by em0.R0 with 5.
        Iterable topPhonemes = em0.R0(em0.Q0(word.phonemes, new ListComparators(25)), 5);
        int capacity = fm0.a0(topPhonemes, 10);
        ArrayList phonemes = new ArrayList<>(capacity);
        for (PhonemeScore phonemeScore : (Iterable<PhonemeScore>) topPhonemes) {
            String phoneme = phonemeScore.phoneme;
            int rawScore = phonemeScore.score;
            // Example: phoneme "ae" is stored as "/ae/" next to its display form for the alphabet.
            String slashed = to3.n("/", phoneme, "/");
            int clampedScore = t92.y(rawScore, 0, 100);
            // weak is judged on the raw score, not the bounded one, so a raw 65 is weak whatever
            // t92.y returns.
            boolean weak = rawScore < 70;
            Map symbols = PhonemeNotation.SYMBOLS;
            String display = PhonemeNotation.toDisplay(phonemeScore.phoneme, alphabet);
            phonemes.add(new ScoredPhoneme(clampedScore, slashed, display, null, null, weak));
        }
        n42 phonemeList = ay.r0(phonemes);
        // A missing sourceId becomes an empty string on the scored word.
        String shownId = sourceId == null ? "" : sourceId;
        Long offset = word.offset;
        Long duration = word.duration;
        return new ScoredWord(text, score, phonemeList, errorType, shownId, offset, duration);
    }
}
