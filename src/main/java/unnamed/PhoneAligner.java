/*
 * Scores how well an utterance was pronounced, starting from per-frame log-probabilities laid out
 * as frames rows of model.outputClasses.length values each. decode first picks the best output per
 * frame and turns those tokens into a phone string. It then aligns that string against the
 * utterance's reference phones, searching word pronunciations and junction options either in a
 * DpAligner edit table or through repeated SequenceAligner.score calls. Next it force-aligns the
 * reference phone classes to the frames to get per-phone timing and confidence. Last, it charges
 * each alignment step to a word and combines word, phone and confidence figures into one rounded
 * score. The callback is invoked between these stages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the model, label table and scorer between calls; decode reads these fields but never
 * reassigns them.
 */
public final class PhoneAligner {
    public static final AlignerHelpers Companion = new AlignerHelpers();
    public final AlignModel model;
    public final SymbolTable symbols;
    /**
     * Built from the same model in the constructor; whether its costTables are null decides which
     * of decode's two alignment searches runs.
     */
    public final SequenceAligner scorer;
    /**
     * Maps each phone class name to its position in model.phoneClasses, so decode can turn
     * reference phone ids into rows of the class log-probability table.
     */
    public final LinkedHashMap<String, Integer> classIndex;

    /**
     * Only reads from model; symbols supplies the label for each output token during decoding.
     */
    public PhoneAligner(AlignModel model, SymbolTable symbols) {
        this.model = model;
        this.symbols = symbols;
        this.scorer = new SequenceAligner(model);
        // phone class name -> position in the model's class list
        ArrayList phoneClasses = model.phoneClasses;
        LinkedHashMap<String, Integer> classIndex = new LinkedHashMap<>();
        // A name that occurs twice keeps the index of its later occurrence, because put overwrites
        // the earlier entry.
        for (int i = 0; i < phoneClasses.size(); i++) {
            classIndex.put((String) phoneClasses.get(i), i);
        }
        this.classIndex = classIndex;
    }

    /**
     * Returns null after reporting when the log-probability array is too short or a reference
     * phone has no class. Otherwise it returns the full result, with the intermediate decoding,
     * alignment and frame data kept in its details.
     */
    public final AlignmentResult decode(float[] logProbs, int frames, Utterance utterance, int processingMs, ProgressCallback callback) {
        ArrayList words = utterance.words;
        AlignModel model = this.model;
        int[] outputClasses = model.outputClasses;
        ArrayList phoneClasses = model.phoneClasses;
        int outputCount = outputClasses.length;
        // Requires at least one output and enough floats for frames rows of outputCount values;
        // any other input falls through to the report and null return at the end.
        if (outputCount > 0 && frames >= 0 && logProbs.length >= frames * outputCount) {
            // greedy decode: best output per frame, dropping index 0 and repeats
            ArrayList<Integer> tokens = new ArrayList<>();
            ArrayList<Integer> tokenFrames = new ArrayList<>();
            int previousToken = -1;
            // Example: if the per-frame argmax runs 0,5,5,0,5,7, output 0 and the repeat at frame
            // 2 are dropped, so tokens become 5,5,7 at frames 1,4,5; the 0 between the two 5s lets
            // the same token be emitted twice.
            for (int frame = 0; frame < frames; frame++) {
                int rowStart = frame * outputCount;
                float best = logProbs[rowStart];
                int bestToken = 0;
                // The strict comparison keeps the lower index on ties, so a frame whose values are
                // all equal yields token 0 and emits nothing.
                for (int token = 1; token < outputCount; token++) {
                    float value = logProbs[rowStart + token];
                    if (value > best) {
                        bestToken = token;
                        best = value;
                    }
                }
                if (bestToken != 0 && bestToken != previousToken) {
                    tokens.add(Integer.valueOf(bestToken));
                    tokenFrames.add(Integer.valueOf(frame));
                }
                previousToken = bestToken;
            }
            // Keeps the raw token list and the frame at which each token first won, for the
            // result's details.
            GreedyDecoding greedy = new GreedyDecoding(tokens, tokenFrames);
            ArrayList<String> decoded = new ArrayList<>();
            for (Integer token : tokens) {
                // Token 3 still counts in tokens and tokenFrames but gets no label in the decoded
                // phone string.
                if (token.intValue() != 3) {
                    decoded.add((String) this.symbols.labels.get(token.intValue()));
                }
            }
            callback.invoke();
            SequenceAligner scorer = this.scorer;
            AlignModel scorerModel = scorer.model;
            CostTables costTables = scorer.costTables;
            AlignmentTrace trace;
            // With cost tables, the search changes choices inside one DpAligner and rescoring goes
            // through tryImprove. Without them, every candidate is rescored from scratch by
            // scorer.score.
            if (costTables != null) {
                DpAligner dp = new DpAligner(scorer.model, costTables, utterance, decoded, callback);
                // buildReference fills refPhones and refWords for the current choices and returns
                // how many reference phones it wrote; that length sizes the table reads below.
                dp.refLength = dp.buildReference(dp.refPhones, dp.refWords);
                ArrayList dpWords = dp.words;
                boolean noWords = dpWords.isEmpty();
                int[] wordChoice = dp.wordChoice;
                int[] junctionChoice = dp.junctionChoice;
                int[][][] junctionVariants = dp.junctionVariants;
                Collection junctions = dp.junctions;
                int hypLength = dp.hypLength;
                int stride = dp.stride;
                int[] table = dp.table;
                // choices are searched only when some word or junction offers alternatives
                boolean hasChoices = false;
                if (!noWords) {
                    for (Object word : dpWords) {
                        if (!((WordSpan) word).pronunciations.isEmpty()) {
                            hasChoices = true;
                            break;
                        }
                    }
                }
                if (!hasChoices) {
                    // junctionVariants is indexed by position in junctions, so it is expected to
                    // hold one entry per junction.
                    int junctionTotal = junctions.size();
                    for (int j = 0; j < junctionTotal; j++) {
                        if (junctionVariants[j].length != 0) {
                            hasChoices = true;
                            break;
                        }
                    }
                }
                if (hasChoices) {
                    // Sets the starting cost that tryImprove compares each trial choice against.
                    dp.fillTable(dp.refLength);
                    dp.cost = table[dp.refLength * stride + hypLength];
                    // coordinate descent over junction and word choices, at most 3 passes
                    int pass = 0;
                    boolean changed = true;
                    while (changed && pass < 3) {
                        pass++;
                        int junctionCount = junctions.size();
                        boolean junctionsChanged = false;
                        for (int j = 0; j < junctionCount; j++) {
                            int optionCount = junctionVariants[j].length;
                            boolean improved = false;
                            for (int option = 0; option < optionCount; option++) {
                                int current = junctionChoice[j];
                                // Each option other than the current one is tried in place; when
                                // tryImprove reports no gain, the old choice is restored, so
                                // wordChoice and junctionChoice always hold the best choices found
                                // so far.
                                if (current != option) {
                                    junctionChoice[j] = option;
                                    if (dp.tryImprove()) {
                                        improved = true;
                                    } else {
                                        junctionChoice[j] = current;
                                    }
                                }
                            }
                            if (improved) {
                                junctionsChanged = true;
                            }
                        }
                        boolean wordsChanged = false;
                        for (int w = 0; w < dp.wordCount; w++) {
                            int optionCount = dp.wordVariants[w].length;
                            boolean improved = false;
                            for (int option = 0; option < optionCount; option++) {
                                int current = wordChoice[w];
                                if (current != option) {
                                    wordChoice[w] = option;
                                    if (dp.tryImprove()) {
                                        improved = true;
                                    } else {
                                        wordChoice[w] = current;
                                    }
                                }
                            }
                            if (improved) {
                                wordsChanged = true;
                            }
                        }
                        // Stops early once a whole pass keeps every choice, so the loop runs one
                        // to three passes.
                        changed = junctionsChanged || wordsChanged;
                    }
                }
                // Fills the table for the choices now held. When no word or junction offers
                // alternatives, this is the table's first fill, so the backtrace below depends on
                // it.
                dp.fillTable(dp.refLength);
                int capacity = dp.refLength + hypLength;
                ArrayList<Step> steps = new ArrayList<>(capacity);
                int refPos = dp.refLength;
                int hypPos = hypLength;
                // backtrace through the edit table
                while (refPos > 0 || hypPos > 0) {
                    int cell = table[refPos * stride + hypPos];
                    int refPhone;
                    if (refPos > 0) {
                        refPhone = dp.refPhones[refPos - 1];
                    } else {
                        refPhone = -1;
                    }
                    // A diagonal move is taken first whenever it explains the cell's cost. It
                    // becomes 'M' when the phones are equal and 'S' otherwise, so among equal-cost
                    // paths, matches and substitutions win over deletions and insertions.
                    if (refPos > 0 && hypPos > 0) {
                        int prevRef = refPos - 1;
                        int diagonal = table[prevRef * stride + hypPos - 1];
                        int rowOffset = dp.classCount * refPhone;
                        int prevHyp = hypPos - 1;
                        int hypPhone = dp.hypPhones[prevHyp];
                        if (cell == diagonal + dp.substitutionCosts[rowOffset + hypPhone]) {
                            char op = refPhone == hypPhone ? 'M' : 'S';
                            steps.add(new Step(op, prevRef, prevHyp));
                            refPos--;
                            hypPos--;
                            continue;
                        }
                    }
                    if (refPos > 0) {
                        int prevRef = refPos - 1;
                        // A deletion adds 2 to the table cost. When neither the diagonal nor the
                        // deletion test fits, the step is taken as an insertion.
                        if (cell == table[prevRef * stride + hypPos] + 2) {
                            steps.add(new Step('D', prevRef, -1));
                            refPos--;
                            continue;
                        }
                    }
                    // This also covers refPos of 0, where only hypothesis phones remain.
                    steps.add(new Step('I', -1, hypPos - 1));
                    hypPos--;
                }
                // The backtrace walks from the end, so reversing puts steps in reference and
                // hypothesis order.
                Collections.reverse(steps);
                int refLength = dp.refLength;
                ArrayList<String> referenceIdList = new ArrayList<>(refLength);
                for (int r = 0; r < refLength; r++) {
                    int phone = dp.refPhones[r];
                    referenceIdList.add((String) dp.classNames.get(phone));
                }
                int spanLength = dp.refLength;
                ArrayList<Integer> spanList = new ArrayList<>(spanLength);
                for (int r = 0; r < spanLength; r++) {
                    spanList.add(Integer.valueOf(dp.refWords[r]));
                }
                ArrayList<Integer> wordChoices = new ArrayList<>(wordChoice.length);
                for (int choice : wordChoice) {
                    wordChoices.add(choice);
                }
                ArrayList<Integer> junctionChoices = new ArrayList<>(junctionChoice.length);
                for (int choice : junctionChoice) {
                    junctionChoices.add(choice);
                }
                // Table costs are stored doubled, so halving gives the reported cost; a final cell
                // of 7 reports 3.5.
                double cost = table[dp.refLength * stride + hypLength] / 2.0;
                ArrayList dpHypothesisIds = dp.hypothesisIds;
                trace = new AlignmentTrace(wordChoices, junctionChoices, referenceIdList, spanList, dpHypothesisIds, steps, cost);
            } else {
                // Every choice starts at -1, which never equals an option index, so the first pass
                // tries every option of every word and junction.
                Integer unset = -1;
                List junctions = utterance.junctions;
                ArrayList hypothesisIds = scorerModel.toPhoneIds(decoded);
                int wordTotal = words.size();
                ArrayList<Integer> wordChoices = new ArrayList<>(wordTotal);
                for (int w = 0; w < wordTotal; w++) {
                    wordChoices.add(unset);
                }
                int junctionTotal = junctions.size();
                ArrayList<Integer> junctionChoices = new ArrayList<>(junctionTotal);
                for (int j = 0; j < junctionTotal; j++) {
                    junctionChoices.add(unset);
                }
                // This baseline cost is what each candidate must beat.
                ScoredAlignment best = scorer.score(utterance, wordChoices, junctionChoices, hypothesisIds);
                // coordinate descent over junction and word choices, at most 3 passes
                int pass = 0;
                boolean changed = true;
                while (changed && pass < 3) {
                    pass++;
                    int junctionCount = junctions.size();
                    boolean junctionsChanged = false;
                    for (int j = 0; j < junctionCount; j++) {
                        int optionCount = ((Junction) junctions.get(j)).options.size();
                        boolean improved = false;
                        for (int option = 0; option < optionCount; option++) {
                            if (((Number) junctionChoices.get(j)).intValue() != option) {
                                callback.invoke();
                                // The candidate is a copy, so the lists behind the current best
                                // stay unchanged when it is rejected.
                                ArrayList<Integer> candidate = new ArrayList<>(junctionChoices);
                                candidate.set(j, option);
                                ScoredAlignment scored = scorer.score(utterance, wordChoices, candidate, hypothesisIds);
                                // A candidate must be cheaper by more than 1e-09, so ties and
                                // rounding noise never replace the current choice and the loop can
                                // settle.
                                if (scored.cost < best.cost - 1e-09) {
                                    junctionChoices = candidate;
                                    improved = true;
                                    best = scored;
                                }
                            }
                        }
                        if (improved) {
                            junctionsChanged = true;
                        }
                    }
                    int wordCount = words.size();
                    boolean wordsChanged = false;
                    for (int w = 0; w < wordCount; w++) {
                        int optionCount = ((WordSpan) words.get(w)).pronunciations.size();
                        boolean improved = false;
                        for (int option = 0; option < optionCount; option++) {
                            if (((Number) wordChoices.get(w)).intValue() != option) {
                                callback.invoke();
                                ArrayList<Integer> candidate = new ArrayList<>(wordChoices);
                                candidate.set(w, option);
                                ScoredAlignment scored = scorer.score(utterance, candidate, junctionChoices, hypothesisIds);
                                if (scored.cost < best.cost - 1e-09) {
                                    best = scored;
                                    wordChoices = candidate;
                                    improved = true;
                                }
                            }
                        }
                        if (improved) {
                            wordsChanged = true;
                        }
                    }
                    changed = junctionsChanged || wordsChanged;
                }
                ArrayList bestReferenceIds = best.referenceIds;
                ArrayList bestSpans = best.spans;
                ArrayList bestSteps = best.steps;
                double bestCost = best.cost;
                trace = new AlignmentTrace(wordChoices, junctionChoices, bestReferenceIds, bestSpans, hypothesisIds, bestSteps, bestCost);
            }
            callback.invoke();
            int[] classOfOutput = model.outputClasses;
            int outputTotal = classOfOutput.length;
            int classCount = phoneClasses.size();
            if (logProbs.length >= frames * outputTotal) {
                // outputs grouped by the phone class they belong to
                int[][] outputsByClass = new int[classCount][];
                // For each class, collects the outputs that outputClasses assigns to it; outputs
                // whose class index is outside the range are left out of every group.
                for (int cls = 0; cls < classCount; cls++) {
                    ArrayList<Integer> memberList = new ArrayList<>();
                    for (int output = 0; output < outputTotal; output++) {
                        if (classOfOutput[output] == cls) {
                            memberList.add(Integer.valueOf(output));
                        }
                    }
                    int[] memberArray = new int[memberList.size()];
                    for (int m = 0; m < memberArray.length; m++) {
                        memberArray[m] = memberList.get(m).intValue();
                    }
                    outputsByClass[cls] = memberArray;
                }
                // per-frame class log-probabilities: log-sum-exp over each class's outputs
                int cellCount = frames * classCount;
                double[] classLogProbs = new double[cellCount];
                for (int cell = 0; cell < cellCount; cell++) {
                    // -1E30 stands for an impossible score; a class with no outputs keeps it in
                    // every frame.
                    classLogProbs[cell] = -1E30;
                }
                for (int frame = 0; frame < frames; frame++) {
                    int rowStart = frame * outputTotal;
                    int classRow = frame * classCount;
                    for (int cls = 0; cls < classCount; cls++) {
                        int[] members = outputsByClass[cls];
                        if (members.length != 0) {
                            // Subtracting the maximum before exp keeps the sum from underflowing.
                            // Example: two outputs at ln 0.2 and ln 0.3 give ln 0.3 + ln(0.2/0.3 +
                            // 1) = ln 0.5.
                            double max = Double.NEGATIVE_INFINITY;
                            for (int member : members) {
                                max = Math.max(max, logProbs[rowStart + member]);
                            }
                            double sum = 0.0;
                            for (int member : members) {
                                sum += Math.exp(logProbs[rowStart + member] - max);
                            }
                            classLogProbs[classRow + cls] = Math.log(sum) + max;
                        }
                    }
                }
                ArrayList referenceIds = trace.referenceIds;
                int refCount = referenceIds.size();
                int[] refClasses = new int[refCount];
                for (int r = 0; r < refCount; r++) {
                    Integer cls = this.classIndex.get(referenceIds.get(r));
                    // A reference id with no class stops the whole decode, after the alignment
                    // work already done.
                    if (cls == null) {
                        PhoneErrors.report(referenceIds.get(r), "' is not a phone class", "reference phone '");
                        return null;
                    }
                    refClasses[r] = cls.intValue();
                }
                callback.invoke();
                int classStride = phoneClasses.size();
                // forced alignment of the reference classes, with blank states between them
                int[] path;
                // Each reference phone needs at least one frame; with no reference phones or too
                // few frames the path is null and no timing is produced.
                if (refCount != 0 && frames >= refCount) {
                    int lastState = refCount * 2;
                    int stateCount = lastState + 1;
                    // Odd states hold the reference classes in order, and even states stay 0, so
                    // they score with class 0's log-probabilities. With two phones the states are
                    // 0,c1,0,c2,0.
                    int[] states = new int[stateCount];
                    for (int r = 0; r < refCount; r++) {
                        states[r * 2 + 1] = refClasses[r];
                    }
                    boolean[] canSkip = new boolean[stateCount];
                    // Only odd states from 3 on may jump two states back, skipping the class-0
                    // state between them; two equal neighbouring classes must pass through that
                    // state.
                    for (int s = 3; s < stateCount; s += 2) {
                        canSkip[s] = states[s] != states[s - 2];
                    }
                    double[] prev = new double[stateCount];
                    for (int s = 0; s < stateCount; s++) {
                        prev[s] = -1E30;
                    }
                    double[] next = new double[stateCount];
                    byte[] backPointers = new byte[frames * stateCount];
                    // At frame 0 the path may begin only in state 0 or state 1.
                    prev[0] = classLogProbs[0];
                    prev[1] = classLogProbs[states[1]];
                    int frame = 1;
                    while (frame < frames) {
                        int classRow = frame * classStride;
                        int backRow = frame * stateCount;
                        double[] current = prev;
                        // Each state keeps its score (move 0), takes the previous state's (move 1)
                        // or skips two back (move 2); strict comparisons prefer staying, then one
                        // step. The chosen move is stored per frame and state for the backtrace.
                        for (int s = 0; s < stateCount; s++) {
                            double bestScore = current[s];
                            double fromPrev;
                            if (s >= 1) {
                                fromPrev = current[s - 1];
                            } else {
                                fromPrev = -1E30;
                            }
                            int move;
                            if (fromPrev > bestScore) {
                                bestScore = fromPrev;
                                move = 1;
                            } else {
                                move = 0;
                            }
                            double skipScore;
                            if (canSkip[s]) {
                                skipScore = current[s - 2];
                            } else {
                                skipScore = -1E30;
                            }
                            if (skipScore > bestScore) {
                                bestScore = skipScore;
                                move = 2;
                            }
                            next[s] = bestScore + classLogProbs[classRow + states[s]];
                            backPointers[backRow + s] = (byte) move;
                        }
                        frame++;
                        // The two score arrays are swapped instead of reallocated, so prev always
                        // holds the scores of the last frame filled.
                        prev = next;
                        next = current;
                    }
                    double lastScore = prev[lastState];
                    int end = lastState - 1;
                    // The path may end in the final class-0 state or on the last reference phone;
                    // on a tie the final class-0 state wins.
                    if (lastScore >= prev[end]) {
                        end = lastState;
                    }
                    // A best end score still near -1E30 means no path reached the end, so no path
                    // is returned.
                    if (!(prev[end] <= -5E29)) {
                        path = new int[frames];
                        // Walks backwards subtracting the stored move; frame 0's row was never
                        // written and stays 0, so the first state is kept as it is.
                        for (int t = frames - 1; -1 < t; t--) {
                            path[t] = end;
                            end -= backPointers[t * stateCount + end];
                        }
                    } else {
                        path = null;
                    }
                } else {
                    path = null;
                }
                PathResult aligned;
                if (path == null) {
                    aligned = null;
                } else {
                    int[] starts = new int[refCount];
                    for (int r = 0; r < refCount; r++) {
                        starts[r] = -1;
                    }
                    int[] ends = new int[refCount];
                    int pathLength = path.length;
                    for (int t = 0; t < pathLength; t++) {
                        int state = path[t];
                        // Odd state s belongs to reference phone (s-1)/2; its first and last
                        // frames become that phone's span, and even-state frames are credited to
                        // no phone.
                        if (state % 2 == 1) {
                            state--;
                            int r = state / 2;
                            if (starts[r] < 0) {
                                starts[r] = t;
                            }
                            ends[r] = t;
                        }
                    }
                    // A phone the path never enters gets start 0, and its end keeps the array's
                    // initial 0.
                    for (int r = 0; r < refCount; r++) {
                        if (starts[r] < 0) {
                            starts[r] = 0;
                        }
                    }
                    FrameSpans bounds = new FrameSpans(starts, 26, ends);
                    double[] meanPeak = new double[refCount];
                    double[] spread = new double[refCount];
                    double[] peak = new double[refCount];
                    int nextRef;
                    for (int r = 0; r < refCount; r = nextRef) {
                        int start = starts[r];
                        int end = ends[r];
                        int cls = refClasses[r];
                        double length = end - start + 1;
                        double mean = FrameStats.sumScores(classLogProbs, classStride, cls, start, end, false) / length;
                        int previousEnd = r > 0 ? ends[r - 1] : -1;
                        nextRef = r + 1;
                        int nextStart;
                        if (nextRef < refCount) {
                            nextStart = starts[nextRef];
                        } else {
                            nextStart = frames;
                        }
                        // The peak is searched in a window widened into the gaps on both sides.
                        // Example: if the previous phone ends at 9, this one spans 12..15 and the
                        // next starts at 20, frames 10 to 19 are searched.
                        int from = Math.min(previousEnd + 1, start);
                        nextStart--;
                        int to = Math.max(nextStart, end);
                        double maxLog = Double.NEGATIVE_INFINITY;
                        for (int f = from; f <= to; f++) {
                            maxLog = Math.max(maxLog, classLogProbs[f * classStride + cls]);
                        }
                        meanPeak[r] = mean;
                        spread[r] = mean - FrameStats.sumScores(classLogProbs, classStride, cls, start, end, true) / length;
                        peak[r] = Math.exp(maxLog);
                    }
                    int[] confidences = new int[refCount];
                    for (int r = 0; r < refCount; r++) {
                        // Maps the mean class log-probability linearly onto 0..100: -2.5 or below
                        // gives 0, 0 or above gives 100, and -1.0 gives 60.
                        confidences[r] = (int) (long) Math.rint(Math.min(1.0, Math.max(0.0, (meanPeak[r] - -2.5) / 2.5)) * 100.0);
                    }
                    aligned = new PathResult(path, bounds, meanPeak, spread, peak, confidences);
                }
                callback.invoke();
                // Without a frame alignment there are no peaks, and step costs below stay
                // unscaled.
                double[] peaks = aligned != null ? (double[]) aligned.peak : null;
                ScoringParams scoring = scorerModel.scoring;
                int numWords = words.size();
                ArrayList<PhoneStats> wordResults = new ArrayList<>(numWords);
                for (Object wordSpan : words) {
                    String word = ((WordSpan) wordSpan).word;
                    wordResults.add(new PhoneStats(word));
                }
                // Because put overwrites, each word index ends up mapped to its last reference
                // phone; count gets the number of reference phones per word.
                HashMap<Integer, Integer> phoneAssignments = new HashMap<>();
                ArrayList spans = trace.spans;
                int index = 0;
                for (Object span : spans) {
                    int wordIndex = ((Number) span).intValue();
                    phoneAssignments.put(wordIndex, index);
                    wordResults.get(wordIndex).count++;
                    index++;
                }
                ArrayList steps = trace.steps;
                int[] runLengths = new int[steps.size()];
                // Marks every step inside an insertion range with that range's length, so each
                // insertion step below can tell how long its run is.
                Iterator it2 = SequenceAligner.collectInsertRanges(steps).iterator();
                while (it2.hasNext()) {
                    n92 range = (n92) it2.next();
                    int first = range.n;
                    int last = range.o;
                    if (first <= last) {
                        while (true) {
                            runLengths[first] = (last - range.n) + 1;
                            if (first == last) {
                                break;
                            }
                            first++;
                        }
                    }
                }
                Iterator stepIterator = steps.iterator();
                int i = 0;
                int lastReferenceIndex = -1;
                int lastWordIndex = -1;
                while (stepIterator.hasNext()) {
                    int nextI = i + 1;
                    Step step = (Step) stepIterator.next();
                    char op = step.op;
                    int hypothesisIndex = step.hypothesisIndex;
                    List hypothesisIds = trace.hypothesisIds;
                    // Match, substitution and deletion steps carry a reference index, and that
                    // phone's word receives the cost.
                    if (op != 'I') {
                        lastReferenceIndex = step.referenceIndex;
                        lastWordIndex = ((Number) spans.get(lastReferenceIndex)).intValue();
                        double base;
                        if (op == 'M') {
                            base = 0.0;
                        } else if (op == 'S') {
                            base = scorerModel.similarity((String) referenceIds.get(lastReferenceIndex), (String) hypothesisIds.get(hypothesisIndex));
                        } else {
                            // A deleted phone that is its word's last uses finalDeleteCost;
                            // deletions anywhere else cost 1.0.
                            Integer lastOfWord = phoneAssignments.get(lastWordIndex);
                            if (lastOfWord == null || lastOfWord.intValue() != lastReferenceIndex) {
                                base = 1.0;
                            } else {
                                base = scoring.finalDeleteCost;
                            }
                        }
                        double extraCost2;
                        // A strong frame peak shrinks the cost. Example: base 1.0, peak 0.3 and
                        // confidenceScale 0.6 give (1 - 0.5) * 1.0 = 0.5; peaks at or above the
                        // scale remove the cost entirely.
                        if (base > 0.0 && peaks != null) {
                            extraCost2 = (1.0 - Math.min(1.0, peaks[lastReferenceIndex] / scoring.confidenceScale)) * base;
                        } else {
                            extraCost2 = base;
                        }
                        String hypothesisPhoneId = hypothesisIndex >= 0 ? (String) hypothesisIds.get(hypothesisIndex) : null;
                        PhoneStats wordResult2 = wordResults.get(lastWordIndex);
                        wordResult2.segments.add(new SegmentEntry((String) referenceIds.get(lastReferenceIndex), hypothesisPhoneId, step.op, base, extraCost2, lastReferenceIndex));
                        wordResult2.score += extraCost2;
                        if (op == 'S') {
                            wordResult2.substitutions.add(new ru3(referenceIds.get(lastReferenceIndex), hypothesisIds.get(hypothesisIndex)));
                        }
                        if (op == 'D') {
                            wordResult2.deletions.add(referenceIds.get(lastReferenceIndex));
                        }
                    } else if (runLengths[i] < scorerModel.scoring.maxGap && !words.isEmpty()) {
                        int effectiveWordIndex;
                        // An insertion goes to the word of the most recent reference step; before
                        // any reference step it goes to the first reference phone's word, or to
                        // word 0 when there are no reference phones.
                        if (lastWordIndex >= 0) {
                            effectiveWordIndex = lastWordIndex;
                        } else {
                            Integer firstWord = spans.isEmpty() ? null : (Integer) spans.get(0);
                            effectiveWordIndex = firstWord != null ? firstWord.intValue() : 0;
                        }
                        Integer lastOfWord = phoneAssignments.get(effectiveWordIndex);
                        double extraCost;
                        // Inside a word, after a phone that is not its last, an insertion costs
                        // 1.0; at the start or right after a word's last phone it costs
                        // boundaryInsertCost.
                        if (lastWordIndex >= 0 && (lastOfWord == null || lastOfWord.intValue() != lastReferenceIndex)) {
                            extraCost = 1.0;
                        } else {
                            extraCost = scoring.boundaryInsertCost;
                        }
                        wordResults.get(effectiveWordIndex).score += extraCost;
                        wordResults.get(effectiveWordIndex).insertions.add(hypothesisIds.get(hypothesisIndex));
                    }
                    i = nextI;
                }
                ArrayList<WordSummary> wordSummaries = new ArrayList<>(wordResults.size());
                for (PhoneStats stats : wordResults) {
                    ArrayList deletions = stats.deletions;
                    // A word is mispronounced when its cost per reference phone reaches errorRatio
                    // or its total reaches errorTotal; words with no reference phones never are.
                    int max = Math.max(1, stats.count);
                    boolean mispronounced;
                    if (stats.count > 0) {
                        double total = stats.score;
                        mispronounced = total / max >= scoring.errorRatio || total >= scoring.errorTotal;
                    } else {
                        mispronounced = false;
                    }
                    // Omitted means every reference phone of the word was deleted.
                    boolean omitted = stats.count > 0 && deletions.size() == stats.count;
                    wordSummaries.add(new WordSummary(stats.word, stats.count, stats.score, stats.substitutions, deletions, stats.insertions, stats.segments, mispronounced, omitted));
                }
                // insertion runs long enough to count against the utterance; runs at either end need 5
                int maxGap = scorerModel.scoring.maxGap;
                ArrayList insertRanges = SequenceAligner.collectInsertRanges(steps);
                int longInsertionCount = 0;
                for (Object o : insertRanges) {
                    n92 range = (n92) o;
                    int first = range.n;
                    int last = range.o;
                    // A run touching the first or last step needs at least 5 insertions to count,
                    // while a run inside needs maxGap.
                    boolean atEdge = first == 0 || last == steps.size() - 1;
                    if (last - range.n + 1 >= (atEdge ? 5 : maxGap)) {
                        longInsertionCount++;
                    }
                }
                // Records the first and last reference index of each word for the word-level
                // timing and averages below.
                HashMap<Integer, Integer> firstRefOfWord = new HashMap<>();
                HashMap<Integer, Integer> lastRefOfWord = new HashMap<>();
                int refIndex = 0;
                for (Object span : spans) {
                    int wordIndex = ((Number) span).intValue();
                    firstRefOfWord.putIfAbsent(wordIndex, refIndex);
                    lastRefOfWord.put(wordIndex, refIndex);
                    refIndex++;
                }
                double frameShift = model.scoring.frameShift;
                ArrayList<WordResult> summaries = new ArrayList<>(wordSummaries.size());
                int wordIndex2 = 0;
                for (WordSummary record : wordSummaries) {
                    int nextIndex = wordIndex2 + 1;
                    ArrayList segments = record.segments;
                    double score = record.score;
                    ArrayList<SegmentResult> mapped = new ArrayList<>(segments.size());
                    for (Object segment : segments) {
                        SegmentEntry yy = (SegmentEntry) segment;
                        double segmentCost = MathUtils.round(yy.cost, 3);
                        SegmentResult result;
                        if (aligned == null) {
                            result = new SegmentResult(yy.ref, yy.hyp, yy.op, segmentCost, null, null, null, null, null, null);
                        } else {
                            FrameSpans bounds = (FrameSpans) aligned.bounds;
                            int pathIndex = yy.pathIndex;
                            // Frame indices become seconds. Example: with frameShift 0.02 and
                            // frames 10 to 14, the phone spans 0.2 to 0.3 s, since the end frame
                            // is counted inclusively.
                            Double startSec = MathUtils.round(((int[]) bounds.starts)[pathIndex] * frameShift, 3);
                            Double endSec = MathUtils.round((((int[]) bounds.ends)[pathIndex] + 1) * frameShift, 3);
                            Double meanPeak = MathUtils.round(((double[]) aligned.meanPeak)[pathIndex], 3);
                            Double spread = MathUtils.round(((double[]) aligned.spread)[pathIndex], 3);
                            Double peak = MathUtils.round(((double[]) aligned.peak)[pathIndex], 4);
                            Integer confidence = ((int[]) aligned.confidence)[pathIndex];
                            result = new SegmentResult(yy.ref, yy.hyp, yy.op, segmentCost, startSec, endSec, meanPeak, spread, peak, confidence);
                        }
                        mapped.add(result);
                    }
                    Integer firstPathIndex = firstRefOfWord.get(wordIndex2);
                    Integer lastPathIndex = lastRefOfWord.get(wordIndex2);
                    WordResult wordResult;
                    // Word-level timing and averages need a frame alignment and at least one
                    // reference phone; otherwise these fields stay null.
                    if (aligned != null && firstPathIndex != null && lastPathIndex != null) {
                        FrameSpans bounds = (FrameSpans) aligned.bounds;
                        int from = firstPathIndex.intValue();
                        int to = lastPathIndex.intValue();
                        int confidenceSum = 0;
                        double meanSum = 0.0;
                        if (from <= to) {
                            while (true) {
                                meanSum += ((double[]) aligned.meanPeak)[from];
                                confidenceSum += ((int[]) aligned.confidence)[from];
                                if (from == to) {
                                    break;
                                }
                                from++;
                            }
                        }
                        // Averages every reference index from the word's first to its last, so the
                        // word's phones are taken as one unbroken range.
                        int size = lastPathIndex.intValue() - firstPathIndex.intValue() + 1;
                        double scoreR = MathUtils.round(score, 3);
                        Double startSec2 = MathUtils.round(((int[]) bounds.starts)[firstPathIndex.intValue()] * frameShift, 3);
                        Double endSec2 = MathUtils.round((((int[]) bounds.ends)[lastPathIndex.intValue()] + 1) * frameShift, 3);
                        double phoneTotal = size;
                        Double meanPosteriorR = MathUtils.round(meanSum / phoneTotal, 3);
                        Integer meanConfidence = (int) (long) Math.rint(confidenceSum / phoneTotal);
                        wordResult = new WordResult(record.word, record.mispronounced, record.omitted, scoreR, record.count, startSec2, endSec2, meanPosteriorR, meanConfidence, mapped);
                    } else {
                        wordResult = new WordResult(record.word, record.mispronounced, record.omitted, MathUtils.round(score, 3), record.count, null, null, null, null, mapped);
                    }
                    summaries.add(wordResult);
                    wordIndex2 = nextIndex;
                }
                int totalSegments = Math.max(1, summaries.size());
                int errorWords = 0;
                for (WordResult summary : summaries) {
                    if (summary.mispronounced) {
                        errorWords++;
                    }
                }
                // Mispronounced words and long insertion runs both lower the word score. Example:
                // one error word and one long run over four words give 1 - 2/4 = 0.5; the result
                // never goes below 0.
                double wordScore = Math.max(0.0, 1.0 - (((double) (errorWords + longInsertionCount)) / ((double) totalSegments)));
                double totalPhoneScore = 0.0;
                for (WordSummary summary : wordSummaries) {
                    totalPhoneScore += summary.score;
                }
                // The per-word costs, including insertion charges, are divided by the number of
                // reference phones, with at least 1 as the divisor.
                double phoneScore = Math.max(0.0, 1.0 - (totalPhoneScore / ((double) Math.max(1, referenceIds.size()))));
                double confidence = 0.0;
                if (aligned != null) {
                    int[] values = (int[]) aligned.confidence;
                    int sum = 0;
                    for (int value : values) {
                        sum += value;
                    }
                    // A frame alignment always covers at least one reference phone, so values is
                    // never empty here; confidence is 0 without an alignment.
                    confidence = (double) sum / values.length / 100.0;
                }
                // Example: confidence 0.8, phoneScore 0.9 and wordScore 0.75 give (0.16 + 0.36 +
                // 0.30) * 100 = 82.
                double overall = (0.2 * confidence + (0.4 * phoneScore + wordScore * 0.4)) * 100.0;
                // The score is capped at 30 when errors cover 70% or more of the words, phoneScore
                // is below 0.55, low confidence meets phoneScore below 0.75, or there is no frame
                // alignment.
                boolean isLowAudioQuality = ((double) errorWords) / ((double) totalSegments) >= 0.7 || phoneScore < 0.55 || confidence < 0.6 && phoneScore < 0.75 || aligned == null;
                int score2 = Integer.valueOf((int) (long) Math.rint(isLowAudioQuality ? Math.min(overall, 30.0) : overall)).intValue();
                int wordAccuracyPct = (int) (long) Math.rint(100.0 * wordScore);
                double phoneScoreFinal = MathUtils.round(phoneScore, 4);
                double meanPosteriorFinal = MathUtils.round(confidence, 4);
                int wordCount = summaries.size();
                // Labels and reference ids are joined with no separator.
                StringBuilder hypothesisText = new StringBuilder();
                for (String symbol : decoded) {
                    hypothesisText.append(symbol);
                }
                StringBuilder referenceText = new StringBuilder();
                for (Object referenceId : referenceIds) {
                    referenceText.append(referenceId);
                }
                // Keeps the intermediate data from every stage, including the class
                // log-probability table and the frame alignment, which may be null.
                DecodeDetails details = new DecodeDetails(greedy, trace, wordSummaries, refClasses, classLogProbs, aligned);
                return new AlignmentResult(score2, wordAccuracyPct, phoneScoreFinal, meanPosteriorFinal, isLowAudioQuality, wordCount, errorWords, longInsertionCount, hypothesisText.toString(), referenceText.toString(), processingMs, frames, summaries, details);
            }
            // Reached when the array holds fewer than frames times outputTotal floats; the output
            // count and a message built from the array length and frame count are reported before
            // returning null.
            ShapeErrors.report(outputTotal, Messages.describeCounts(logProbs.length, frames, "log-probs hold ", " floats, need ", " x "));
            return null;
        }
        // Reached when the model has no outputs, frames is negative or the array is too short; the
        // same report is made with outputCount.
        ShapeErrors.report(outputCount, Messages.describeCounts(logProbs.length, frames, "log-probs hold ", " floats, need ", " x "));
        return null;
    }
}
