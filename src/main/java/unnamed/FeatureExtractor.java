/*
 * Computes prosodic measures for one utterance and returns them together as a Posteriors.
 * extractFeatures first builds a pitch summary from the frames between the start of the first
 * entry in timing.wordIndices and the extended end of the last. It then reuses that summary while
 * scoring per-segment candidates for emphasized words. It also compares per-syllable timing of
 * content and function words, measures how much consecutive phone durations vary, and counts
 * listed words whose expected stress disagrees with their score. The two static word sets feed the
 * function-word split and the check on a short tail after a comma, and resources supplies the
 * alignment model.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class FeatureExtractor {
    /**
     * Read only for its alignModel while the per-word segment candidates are built; no other state
     * is kept between calls.
     */
    public final FeatureResources resources;

    public FeatureExtractor(FeatureResources resources) {
        this.resources = resources;
    }

    /**
     * Built by splitting on single spaces; the bare fragments s, ll, re, ve, d, m and t match
     * tokens such as "'s" or "'ll" because the lookup in extractFeatures lowercases tokens and
     * strips apostrophes first.
     */
    public static final Set functionWords = CollectionUtils.toSet(TextUtils.split("a an the to of and or but so as at by for from in into on onto with without than that this these those i you he she it we they me him her us them my your his its our their am is are was were be been being do does did have has had will would can could should shall may might must not no some any there here what who whom which when where how if then just also very too s ll re ve d m t", new String[]{" "}, 0, 6));

    /**
     * Compared against the word that follows the last comma in a yes/no question; a match turns
     * the final contour check off, and apostrophes are kept here, so "aren't" must match exactly
     * and case-sensitively.
     */
    public static final Set auxiliaryWords = ArrayUtils.toSet(new String[]{"is", "isn't", "are", "aren't", "was", "wasn't", "were", "weren't", "do", "don't", "does", "doesn't", "did", "didn't", "have", "haven't", "has", "hasn't", "had", "hadn't", "can", "can't", "could", "couldn't", "will", "won't", "would", "wouldn't", "should", "shouldn't", "shall", "may", "might", "must", "right", "ok", "okay", "yeah", "no", "eh", "huh"});

    public static final FeatureCompanion Companion = new FeatureCompanion();

    /**
     * Every array indexed by a word index (timing.starts, ends, extendedEnds, scores, stress,
     * emphasis and ctx.tokens) must cover every entry of timing.wordIndices, and pitch.values must
     * be no longer than pitch.frames because its index runs into voicedInRange.
     */
    public final Posteriors extractFeatures(SentenceContext ctx, TimingData timing, Utterance hypothesis, boolean[] emphasis, PitchFrames pitch, Thresholds thresholds) {
        int[] starts = timing.starts;
        ArrayList words = hypothesis.words;
        double[] energy = pitch.values;
        String type = hypothesis.type;
        int frameCount = pitch.frames.length;
        int[] primaryClusters = timing.wordIndices;
        ScoreSummary pitchResult;
        // With no listed words, every relative value is NaN, no frame is voiced, the range and
        // slope are null and the contour result is -1.
        if (primaryClusters.length == 0) {
            double[] pitchValues = new double[frameCount];
            for (int i = 0; i < frameCount; i++) {
                pitchValues[i] = Double.NaN;
            }
            pitchResult = new ScoreSummary(null, 0.0, null, -1, new boolean[frameCount], pitchValues);
        } else {
            // The window runs from the start of the first listed word to the extended end of the
            // last one as they appear in the array, in milliseconds.
            int rangeStart = starts[ArrayUtils.first(primaryClusters)];
            int[] ends = timing.extendedEnds;
            if (primaryClusters.length == 0) {
                Errors.noSuchElement("Array is empty.");
                return null;
            }
            int rangeEnd = ends[primaryClusters[primaryClusters.length - 1]];
            boolean[] inRange = new boolean[frameCount];
            for (int i = 0; i < frameCount; i++) {
                // Both ends are inclusive, so a frame whose time equals rangeEnd still counts as
                // in range.
                inRange[i] = SizeConverter.frameToMs(i) >= rangeStart && SizeConverter.frameToMs(i) <= rangeEnd;
            }
            boolean[] voicedInRange = new boolean[frameCount];
            for (int i = 0; i < frameCount; i++) {
                voicedInRange[i] = pitch.voiced[i] && inRange[i];
            }
            int voicedCount = 0;
            for (int i = 0; i < frameCount; i++) {
                if (voicedInRange[i]) {
                    voicedCount++;
                }
            }
            int rangeCount = 0;
            for (int i = 0; i < frameCount; i++) {
                if (inRange[i]) {
                    rangeCount++;
                }
            }
            double[] relative = new double[frameCount];
            for (int i = 0; i < frameCount; i++) {
                relative[i] = Double.NaN;
            }
            // The median interpolates linearly between neighbours: for sorted values 1, 2, 4, 8,
            // last is 3, position is 1.5, lower is 1, and the median is 2 + (4 − 2) × 0.5 = 3;
            // with one value, lower equals last and that value is used directly.
            if (voicedCount >= 1) {
                // values relative to the median of the voiced frames
                ArrayList selected = new ArrayList();
                int index = 0;
                // index advances with every energy value, so voicedInRange must be at least as
                // long as pitch.values.
                for (double value : energy) {
                    if (voicedInRange[index]) {
                        selected.add(Double.valueOf(value));
                    }
                    index++;
                }
                double[] values = CollectionUtils.toDoubleArray(selected);
                double[] sorted = values.length == 0 ? values : (double[]) values.clone();
                if (sorted.length > 1) {
                    Arrays.sort(sorted);
                }
                int last = sorted.length - 1;
                double position = 0.5d * last;
                int lower = (int) Math.floor(position);
                double median = lower >= last ? sorted[last] : sorted[lower] + ((sorted[lower + 1] - sorted[lower]) * (position - lower));
                for (int i = 0; i < frameCount; i++) {
                    if (voicedInRange[i]) {
                        // Only voiced in-range frames get a value; all other frames keep NaN,
                        // which later marks them as unusable.
                        relative[i] = energy[i] - median;
                    }
                }
            }
            ArrayList voicedRelative = new ArrayList();
            for (int i = 0; i < frameCount; i++) {
                double value = relative[i];
                if (voicedInRange[i]) {
                    voicedRelative.add(Double.valueOf(value));
                }
            }
            double[] relativeValues = CollectionUtils.toDoubleArray(voicedRelative);
            // The spread between the 90th and 10th percentiles of the relative values needs at
            // least two voiced frames, otherwise it stays null.
            Double range = voicedCount >= 2 ? Double.valueOf(ContentScale.percentile(relativeValues, 90.0) - ContentScale.percentile(relativeValues, 10.0)) : null;
            int contourMatch;
            Double slope;
            if (voicedCount >= 1) {
                int lastVoiced = -1;
                // voicedCount ≥ 1 ensures this backward scan finds a frame, so lastVoiced is never
                // -1 when it is converted.
                for (int i = frameCount - 1; i >= 0; i--) {
                    if (voicedInRange[i]) {
                        lastVoiced = i;
                        break;
                    }
                }
                double lastMs = SizeConverter.frameToMs(lastVoiced);
                // voiced frames within the last 300 ms
                IndexRange frames = Ranges.until(0, frameCount);
                ArrayList tail = new ArrayList();
                Iterator iterator = frames.iterator();
                while (((RangeIterator) iterator).hasNext) {
                    Object next = iterator.next();
                    int frame = ((Number) next).intValue();
                    if (voicedInRange[frame]) {
                        if (SizeConverter.frameToMs(frame) > lastMs - 300.0d) {
                            tail.add(next);
                        }
                    }
                }
                int tailSize = tail.size();
                // A slope needs at least four tail frames; with fewer it stays null and the
                // contour cannot be judged.
                if (tailSize >= 4) {
                    double[] times = new double[tailSize];
                    for (int i = 0; i < tailSize; i++) {
                        times[i] = SizeConverter.frameToMs(((Number) tail.get(i)).intValue()) / 1000.0d;
                    }
                    double[] tailValues = new double[tailSize];
                    for (int i = 0; i < tailSize; i++) {
                        tailValues[i] = relative[((Number) tail.get(i)).intValue()];
                    }
                    // least-squares slope of the tail values over time
                    Double fit;
                    if (tailSize >= 2) {
                        double count = tailSize;
                        double meanTime = ContentScale.sum(0, tailSize, times) / count;
                        double meanValue = ContentScale.sum(0, tailSize, tailValues) / count;
                        double[] centered = new double[tailSize];
                        for (int i = 0; i < tailSize; i++) {
                            centered[i] = times[i] - meanTime;
                        }
                        double[] squares = new double[tailSize];
                        for (int i = 0; i < tailSize; i++) {
                            double value = centered[i];
                            squares[i] = value * value;
                        }
                        double variance = ContentScale.sum(0, tailSize, squares);
                        // The sum of squares is zero only when every tail frame has the same time,
                        // and then no slope is fitted.
                        if (variance > 0.0d) {
                            double[] products = new double[tailSize];
                            for (int i = 0; i < tailSize; i++) {
                                double value = centered[i];
                                products[i] = (tailValues[i] - meanValue) * value;
                            }
                            // This is the least-squares slope Σ(t − t̄)(v − v̄) / Σ(t − t̄)²; for
                            // times 0, 0.1, 0.2, 0.3 s and values 0, 1, 2, 3 it gives 0.5 / 0.05 =
                            // 10 per second.
                            fit = Double.valueOf(ContentScale.sum(0, tailSize, products) / variance);
                        } else {
                            fit = null;
                        }
                    } else {
                        fit = null;
                    }
                    if (fit != null) {
                        // Scaling by 0.3 turns the per-second slope into the change over the 300
                        // ms window, so the example slope of 10 becomes 3.
                        slope = Double.valueOf(fit.doubleValue() * 0.3d);
                    } else {
                        slope = null;
                    }
                } else {
                    slope = null;
                }
                boolean checkContour;
                // The contour is judged only with at least eight tail frames and never for
                // exclamations.
                if (tailSize >= 8 && !type.equals("exclamation")) {
                    // The backward iterator starts at the second-to-last word, so a comma on the
                    // final word is ignored; found stays null when no earlier word's punctuation
                    // ends with ",".
                    int from = words.size() - 2;
                    int to = TranscriptComponents.lastElement(from, 0, -1);
                    RangeIterator backwards = new RangeIterator(from, to, -1);
                    Object found;
                    do {
                        if (!backwards.hasNext) {
                            found = null;
                            break;
                        }
                        found = backwards.next();
                    } while (!StringChecks.endsWith(((WordSpan) words.get(((Number) found).intValue())).punctuation, ","));
                    Integer comma = (Integer) found;
                    if (type.equals("yes_no_q") && comma != null) {
                        // For "you're coming, aren't you" the comma sits on index 1 of 4 words, so
                        // after = 4 − 1 − 1 = 2, the tag is "aren't", and because it is an
                        // auxiliary the contour check is skipped.
                        int after = words.size() - comma.intValue() - 1;
                        if (1 <= after && after < 4) {
                            String tag = ((WordSpan) words.get(comma.intValue() + 1)).text;
                            checkContour = !auxiliaryWords.contains(tag);
                        } else {
                            checkContour = true;
                        }
                    } else {
                        checkContour = true;
                    }
                } else {
                    checkContour = false;
                }
                // contourMatch is 1 when the fall or rise fits the sentence type, 0 when it does
                // not, and -1 when it was not judged: yes/no questions need a slope of at least 2,
                // statements and wh-questions at most -2, and any other type stays -1.
                if (slope != null && checkContour) {
                    if (type.equals("yes_no_q")) {
                        contourMatch = slope.doubleValue() >= 2.0d ? 1 : 0;
                    } else if (type.equals("statement") || type.equals("wh_q")) {
                        contourMatch = slope.doubleValue() <= -2.0d ? 1 : 0;
                    } else {
                        contourMatch = -1;
                    }
                } else {
                    contourMatch = -1;
                }
            } else {
                slope = null;
                contourMatch = -1;
            }
            // Fraction of in-range frames that are voiced, e.g. 30 of 40 gives 0.75; it is 0 when
            // no frame falls in the window.
            double voicedRatio = rangeCount > 0 ? (double) voicedCount / rangeCount : 0.0d;
            pitchResult = new ScoreSummary(range, voicedRatio, slope, contourMatch, voicedInRange, relative);
        }
        ArrayList candidates = new ArrayList();
        SequenceIterator clusterIterator = new SequenceIterator(0, new IndexSequence(primaryClusters));
        EmptyItemList empty = EmptyItemList.instance;
        // A listed word yields a candidate only when it is emphasized, lies outside every aligned
        // span, has a stressed phone inside a chunk, and has one feature per chunk with at least
        // two chunks.
        while (clusterIterator.hasNext()) {
            int wordIndex = ((Number) clusterIterator.next()).intValue();
            SegmentCandidate segCandidate = null;
            candidate: {
                if (!emphasis[wordIndex]) {
                    break candidate;
                }
                // words inside an aligned span are skipped
                IndexedItems spans = CollectionUtils.withIndex(hypothesis.spans);
                if (!((Object) spans instanceof Collection) || !((Collection) (Object) spans).isEmpty()) {
                    Iterator it = spans.iterator();
                    while (((IndexedItemIterator) it).source.hasNext()) {
                        IndexedEntry entry = (IndexedEntry) it.next();
                        int spanIndex = entry.index;
                        Phone phone = (Phone) entry.value;
                        List targets = ctx.alignment.targets;
                        // A span index beyond ctx.alignment.targets counts as target -1, and only
                        // spans with a non-negative target exclude a word; phone.start is
                        // inclusive and phone.end exclusive.
                        int target = ((Number) (spanIndex >= 0 && spanIndex < targets.size() ? targets.get(spanIndex) : Integer.valueOf(-1))).intValue();
                        if (target >= 0 && wordIndex >= phone.start && wordIndex < phone.end) {
                            break candidate;
                        }
                    }
                }
                WordSpan word = (WordSpan) words.get(wordIndex);
                AlignModel model = resources.alignModel;
                ArrayList groups = model.group(word.phones);
                ArrayList chunk = ICrystalClearUseCase.chunk(groups);
                ArrayList phones = word.phones;
                int phoneCount = phones.size();
                int[] segmentOf = new int[phoneCount];
                Iterator phoneIterator = phones.iterator();
                String cId = null;
                int segment = -1;
                int position = 0;
                // Consecutive phones that map to the same id share one segment number, and ignored
                // phones get -1 without breaking a run; mapped ids A, "", A, B give 0, -1, 0, 1.
                while (phoneIterator.hasNext()) {
                    int nextPosition = position + 1;
                    String nId = (String) phoneIterator.next();
                    if (model.ignoredPhones.contains(nId)) {
                        nId = "";
                    } else {
                        String mapped = (String) model.phoneMap.get(nId);
                        if (mapped != null) {
                            nId = mapped;
                        }
                    }
                    // An id that phoneMap maps to the empty string is treated like an ignored
                    // phone.
                    if (nId.length() == 0) {
                        segmentOf[position] = -1;
                    } else {
                        if (!nId.equals(cId)) {
                            segment++;
                            cId = nId;
                        }
                        segmentOf[position] = segment;
                    }
                    position = nextPosition;
                }
                // Only the first stress index is used; if there is none, or it points past the
                // phones or at an ignored phone, segIdx is -1 and no candidate is made.
                Integer stressed = (Integer) CollectionUtils.firstOrNull(word.stressIndices);
                int pos = stressed != null ? stressed.intValue() : -1;
                int segIdx = (pos >= 0 && pos < phoneCount) ? segmentOf[pos] : -1;
                int pIdx = -1;
                if (segIdx >= 0) {
                    int index = 0;
                    // Each chunk entry holds inclusive segment bounds, and pIdx becomes the
                    // position of the first chunk that contains the stressed segment.
                    for (Object item : chunk) {
                        KeyValue pair = (KeyValue) item;
                        int first = ((Number) pair.first).intValue();
                        int second = ((Number) pair.second).intValue();
                        if (first <= segIdx && segIdx <= second) {
                            pIdx = index;
                            break;
                        }
                        index++;
                    }
                }
                List features;
                if (pIdx < 0) {
                    features = empty;
                } else {
                    // Features are computed for the whole word, not only the stressed chunk; pIdx
                    // only decides whether they are computed at all.
                    features = ICrystalClearUseCase.phoneFeatures(ctx, timing, wordIndex, pitch, pitchResult);
                }
                // The per-chunk scores line up with the chunks only when the two counts are equal,
                // so a count mismatch drops the word.
                if (features.size() >= 2 && features.size() == chunk.size()) {
                    double[] durations = new double[features.size()];
                    for (int i = 0; i < durations.length; i++) {
                        durations[i] = ((PhoneFeature) features.get(i)).duration;
                    }
                    double[] durationScores = ICrystalClearUseCase.normalize(durations);
                    double[] intensities = new double[features.size()];
                    for (int i = 0; i < intensities.length; i++) {
                        intensities[i] = ((PhoneFeature) features.get(i)).intensity;
                    }
                    double[] intensityScores = ICrystalClearUseCase.normalize(intensities);
                    boolean missingPitch = false;
                    for (Object item : features) {
                        if (((PhoneFeature) item).pitch == null) {
                            missingPitch = true;
                            break;
                        }
                    }
                    double[] pitchScores;
                    // If any feature lacks pitch, pitch contributes zero to every score and the
                    // ranking rests on duration and intensity alone.
                    if (missingPitch) {
                        pitchScores = new double[features.size()];
                    } else {
                        double[] pitches = new double[features.size()];
                        for (int i = 0; i < pitches.length; i++) {
                            Double value = ((PhoneFeature) features.get(i)).pitch;
                            pitches[i] = value != null ? value.doubleValue() : 0.0d;
                        }
                        pitchScores = ICrystalClearUseCase.normalize(pitches);
                    }
                    double[] combined = new double[features.size()];
                    for (int i = 0; i < combined.length; i++) {
                        combined[i] = durationScores[i] + intensityScores[i] + pitchScores[i];
                    }
                    // Only a strictly larger score replaces best, so ties keep the earlier index.
                    int best = 0;
                    for (int i = 1; i < combined.length; i++) {
                        if (combined[i] > combined[best]) {
                            best = i;
                        }
                    }
                    segCandidate = new SegmentCandidate(pIdx, best, combined, features);
                }
            }
            if (segCandidate != null) {
                candidates.add(segCandidate);
            }
        }
        int size = candidates.size();
        Double accuracy;
        if (size > 0) {
            int matches = 0;
            for (Object item : candidates) {
                SegmentCandidate candidate = (SegmentCandidate) item;
                // A candidate counts as a match when its two stored indices agree; three matches
                // among four candidates give an accuracy of 0.75.
                if (candidate.predictedIndex == candidate.expectedIndex && ++matches < 0) {
                    ListUtils.countOverflow();
                    throw null;
                }
            }
            accuracy = Double.valueOf((double) matches / size);
        } else {
            accuracy = null;
        }
        FeatureSummary featureSummary = new FeatureSummary(size, accuracy, candidates);
        ArrayList tokens = ctx.tokens;
        SharedBuffer sharedBuffer;
        // Fewer than three listed words leave the rate ratio null.
        if (primaryClusters.length < 3) {
            sharedBuffer = new SharedBuffer(26, null);
        } else {
            ArrayList contentRates = new ArrayList();
            ArrayList functionRates = new ArrayList();
            int clusterCount = primaryClusters.length;
            int i = 0;
            while (i < clusterCount) {
                int tokenIndex = primaryClusters[i];
                i++;
                // A word's span runs to the next listed word's start; the last word uses its own
                // length plus 60 and at least 60, so start 1000 and end 1200 give 260, and two
                // syllables make that 130 per syllable.
                double span = i < primaryClusters.length ? starts[primaryClusters[i]] - starts[tokenIndex] : Math.max(60, (timing.ends[tokenIndex] - starts[tokenIndex]) + 60);
                double perUnit = span / Math.max(1, ((Token) tokens.get(tokenIndex)).syllables);
                String strToLowerCase = ((Token) tokens.get(tokenIndex)).text.toLowerCase(Locale.ROOT);
                // Syllable counts below one are treated as one, and the lookup lowercases the text
                // and removes apostrophes before testing functionWords.
                if (functionWords.contains(StringUtils.replace(strToLowerCase, "'", ""))) {
                    functionRates.add(Double.valueOf(perUnit));
                } else {
                    contentRates.add(Double.valueOf(perUnit));
                }
            }
            Double rateRatio;
            // The ratio divides the mean per-syllable time of content words by that of function
            // words and needs at least two of each.
            if (contentRates.size() >= 2 && functionRates.size() >= 2) {
                double[] content = CollectionUtils.toDoubleArray(contentRates);
                double contentMean = ContentScale.sum(0, content.length, content) / content.length;
                double[] function = CollectionUtils.toDoubleArray(functionRates);
                rateRatio = Double.valueOf(contentMean / (ContentScale.sum(0, function.length, function) / function.length));
            } else {
                rateRatio = null;
            }
            Object companion = SharedBuffer.Companion;
            contentRates.size();
            functionRates.size();
            sharedBuffer = new SharedBuffer(26, rateRatio);
        }
        // Durations from every listed word's phones go into one list in order, so the pairs below
        // also cross word boundaries.
        ArrayList durations = new ArrayList();
        for (int cluster : primaryClusters) {
            for (Object item : ICrystalClearUseCase.phoneFeatures(ctx, timing, cluster, pitch, pitchResult)) {
                durations.add(Double.valueOf(((PhoneFeature) item).duration));
            }
        }
        // mean normalized pairwise variability of consecutive durations, in percent
        Double variability;
        if (durations.size() >= 2) {
            ArrayList differences = new ArrayList();
            int pairs = durations.size() - 1;
            for (int i = 0; i < pairs; i++) {
                int next = i + 1;
                double pairSum = ((Number) durations.get(next)).doubleValue() + ((Number) durations.get(i)).doubleValue();
                if (pairSum > 0.0d) {
                    // For consecutive durations 100 and 60 the term is |100 − 60| / 80 = 0.5;
                    // pairs that sum to zero are skipped instead of dividing by zero.
                    differences.add(Double.valueOf(Math.abs(((Number) durations.get(i)).doubleValue() - ((Number) durations.get(next)).doubleValue()) / (pairSum / 2.0d)));
                }
            }
            if (!differences.isEmpty()) {
                double[] values = CollectionUtils.toDoubleArray(differences);
                // The mean term is reported as a percentage, so a mean of 0.5 becomes 50; it is
                // null when no usable pair exists.
                variability = Double.valueOf((ContentScale.sum(0, values.length, values) / values.length) * 100.0d);
            } else {
                variability = null;
            }
        } else {
            variability = null;
        }
        Set punctuation = PunctuationSets.marks;
        int[] scores = timing.scores;
        StressLevel[] stressLevels = timing.stress;
        // tailCount is one less than the number of listed words, so the stress check below covers
        // every listed word except the first.
        int tailCount = primaryClusters.length - 1;
        if (tailCount < 0) {
            tailCount = 0;
        }
        if (tailCount >= 0) {
            List lastClusters;
            if (tailCount == 0) {
                lastClusters = empty;
            } else {
                int length = primaryClusters.length;
                if (tailCount >= length) {
                    lastClusters = ArrayUtils.toList(primaryClusters);
                } else if (tailCount == 1) {
                    // With two listed words only the last one is checked.
                    lastClusters = ListUtils.listOf(primaryClusters[length - 1]);
                } else {
                    ArrayList lastItems = new ArrayList(tailCount);
                    lastClusters = lastItems;
                    for (int i = length - tailCount; i < length; i++) {
                        lastItems.add(Integer.valueOf(primaryClusters[i]));
                    }
                }
            }
            ArrayList unexpected = new ArrayList();
            for (Object next : lastClusters) {
                int cluster = ((Number) next).intValue();
                // A word marked NONE is unexpected when its score reaches thresholds.high
                // (inclusive); a STRONG word is missed when its score falls below thresholds.low.
                if (stressLevels[cluster] == StressLevel.NONE && scores[cluster] >= thresholds.high) {
                    unexpected.add(next);
                }
            }
            ArrayList missed = new ArrayList();
            for (Object next : lastClusters) {
                int cluster = ((Number) next).intValue();
                if (stressLevels[cluster] == StressLevel.STRONG && scores[cluster] < thresholds.low) {
                    missed.add(next);
                }
            }
            // Both counts and index arrays keep the order of the listed words.
            return new Posteriors(pitchResult, featureSummary, sharedBuffer, variability, new ClusterCounts(unexpected.size(), missed.size(), CollectionUtils.toIntArray(unexpected), CollectionUtils.toIntArray(missed)));
        }
        Errors.illegalArgument(Texts.concat("Requested element count ", tailCount, " is less than zero."));
        return null;
    }
}
