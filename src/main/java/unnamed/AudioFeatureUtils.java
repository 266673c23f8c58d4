/*
 * Turns one aligned segment's tokens and frame data into features for each token group.
 * buildSegmentFeatures collects the segment's tokens and groups them with findAdjacentPairs into
 * single tokens or known two-token pairs. It turns each group into a millisecond span from its
 * tokens' frame indices, then averages the FrameTrack values and the voiced PitchTrack pitches
 * whose times fall inside that span. zScoreNormalize is a separate helper that rescales an array
 * to zero mean and unit standard deviation. The methods are static and store no state of their
 * own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Feature helpers for aligned speech segments.
 */
public final class AudioFeatureUtils {

    /**
     * Returns (start, end) index pairs for the tokens found in the leading set;
     * a token is joined with the next one when the two form a known pair.
     */
    public static ArrayList findAdjacentPairs(ArrayList characters) {
        // Each element is a KeyValue of boxed Integer positions into characters; an empty list
        // gives an empty result.
        ArrayList pairs = new ArrayList();
        int i = 0;
        while (i < characters.size()) {
            // Tokens outside CharacterSets.leadingChars produce no entry, so their positions
            // appear in no group.
            if (!CharacterSets.leadingChars.contains(characters.get(i))) {
                i++;
                continue;
            }

            int j = i;
            // The look-ahead needs a following token; that token is not itself checked against
            // leadingChars, only the (current, next) KeyValue against joinedPairs.
            if (i + 1 < characters.size()) {
                Set pairs2 = CharacterSets.joinedPairs;
                Object current = characters.get(i);
                Object next = characters.get(i + 1);
                if (pairs2.contains(new KeyValue(current, next))) {
                    j = i + 1;
                }
            }

            Integer startObj = i;
            Integer endObj = j;
            pairs.add(new KeyValue(startObj, endObj));

            // Jumping past j keeps a joined token from starting a group of its own. Example: [a,
            // b, c] with a and c leading and (a, b) joined gives (0, 1), then (2, 2).
            i = j + 1;
        }
        return pairs;
    }

    /**
     * Builds, for each token pair of one segment, its duration in ms, the mean of the
     * frame values it covers and the mean of the voiced values it covers (null if none).
     */
    public static ArrayList buildSegmentFeatures(TokenAlignment segmentStartFrames, SegmentTimings spectralResult, int segmentIndex, FrameTrack melSpectrogram, PitchTrack audioFeatures) {
        ArrayList frames = segmentStartFrames.tokens;
        boolean[] voicedFrames = audioFeatures.voiced;
        SegmentSpan segment = (SegmentSpan) segmentStartFrames.segments.get(segmentIndex);
        // The later check charPos2 + startFrame + 1 <= endFrame treats endIndex as a token index
        // inside the segment.
        int startFrame = segment.startIndex;
        int endFrame = segment.endIndex;
        NumberSpan indices = new IntRangeValue(startFrame, endFrame, 1);
        ArrayList segmentChars = new ArrayList(CollectionUtil.sizeOrDefault(indices, 10));
        Iterator iter = indices.iterator();
        while (true) {
            RangeIterator rangeIter = (RangeIterator) iter;
            if (!rangeIter.hasMore) break;
            int idx = ((IntIter) iter).nextInt();
            // segmentChars holds only this segment's tokens, so positions from findAdjacentPairs
            // are segment-relative and get startFrame added back before frames is indexed.
            segmentChars.add(((TokenFrame) frames.get(idx)).token);
        }

        double[] melBands = melSpectrogram.values;
        ArrayList pairs = findAdjacentPairs(segmentChars);
        ArrayList result = new ArrayList(CollectionUtil.sizeOrDefault(pairs, 10));
        Iterator pairIter = pairs.iterator();
        while (true) {
            if (!pairIter.hasNext()) break;
            KeyValue pair = (KeyValue) pairIter.next();
            int charPos1 = ((Number) pair.first).intValue();
            int charPos2 = ((Number) pair.second).intValue();

            // Each frame index stands for 20 ms: frameIndex 7 gives 140 ms.
            int startTimeMs = ((TokenFrame) frames.get(charPos1 + startFrame)).frameIndex * 20;
            int endTimeMs;
            // A group ends where the token after it starts; the segment's last group has no such
            // token and takes the segment end time from spectralResult.endTimesMs.
            if (charPos2 + startFrame + 1 <= endFrame) {
                endTimeMs = ((TokenFrame) frames.get(charPos2 + startFrame + 1)).frameIndex * 20;
            } else {
                endTimeMs = spectralResult.endTimesMs[segmentIndex];
            }
            // Enforces a span of at least 20 ms: a start of 140 and an end of 140 (two tokens on
            // one frame) becomes 140 to 160.
            endTimeMs = Math.max(endTimeMs, startTimeMs + 20);

            ArrayList segmentMelValues = new ArrayList();
            int melBandIdx = 0;
            while (melBandIdx < melBands.length) {
                SpectrumAnalyzer.Companion.getClass();
                // Frame k sits at k * 10 + 12.5 ms and is kept when that time is in [start, end):
                // for 140 to 160, frames 13 (142.5) and 14 (152.5) qualify and frame 15 (162.5)
                // does not.
                double fCenter = (melBandIdx * 10.0) + 12.5;
                if (fCenter >= startTimeMs && fCenter < endTimeMs) {
                    segmentMelValues.add(melBands[melBandIdx]);
                }
                melBandIdx++;
            }

            // No frame inside the span: take the frame nearest to its midpoint.
            if (segmentMelValues.isEmpty()) {
                double midTimeMs = (startTimeMs + endTimeMs) / 2.0;
                // Adding 0.5 before floor rounds to the closest frame, and the clamps keep the
                // index inside the track. Example: a 200 to 220 span on a 10-frame track has
                // midpoint 210, giving floor(20.25) = 20, clamped to 9.
                double melBandFloat = ((midTimeMs - 12.5) / 10.0) + 0.5;
                int melBandIndex = (int) Math.floor(melBandFloat);
                if (melBandIndex < 0) {
                    melBandIndex = 0;
                }
                int lastMelBand = melBands.length - 1;
                if (melBandIndex > lastMelBand) {
                    melBandIndex = lastMelBand;
                }
                segmentMelValues.add(melBands[melBandIndex]);
            }

            ArrayList f0Values = new ArrayList();
            int hzBandIdx = 0;
            while (hzBandIdx < voicedFrames.length) {
                boolean isVoiced = voicedFrames[hzBandIdx];
                SpectrumAnalyzer.Companion.getClass();
                double freqHz = SpectrumAnalyzerCompanion.frameTime(hzBandIdx);
                // The same half-open [start, end) rule applies, using frameTime for frame k, and
                // only voiced frames add their pitch.
                if (!isVoiced || freqHz < startTimeMs || freqHz >= endTimeMs) {
                    // do nothing for unvoiced or out-of-range frames
                } else {
                    f0Values.add(audioFeatures.pitch[hzBandIdx]);
                }
                hzBandIdx++;
            }

            Double f0Mean;
            if (f0Values.isEmpty()) {
                // With no voiced frame in the span the pitch mean is null rather than 0.
                f0Mean = null;
            } else {
                double[] f0Array = ListOps.toDoubleArray(f0Values);
                f0Mean = WindowBoundsStrategy.sumRange(0, f0Array.length, f0Array) / f0Array.length;
            }

            double[] melArray = ListOps.toDoubleArray(segmentMelValues);
            // The fallback above puts at least one value in the list, so the count here is never
            // zero.
            double avgMel = WindowBoundsStrategy.sumRange(0, melArray.length, melArray) / melArray.length;

            // Duration is end minus start after the 20 ms floor, so it is at least 20.
            result.add(new SegmentFeature(endTimeMs - startTimeMs, avgMel, f0Mean));
        }
        return result;
    }

    /**
     * Apply z-score normalization.
     */
    public static double[] zScoreNormalize(double[] values) {
        // Divides by n, so this is the population variance. An empty array yields an empty result
        // because both loops run zero times.
        double mean = WindowBoundsStrategy.sumRange(0, values.length, values) / values.length;
        double[] squaredDiff = new double[values.length];
        int idx = 0;
        while (idx < values.length) {
            double diff = values[idx] - mean;
            squaredDiff[idx] = diff * diff;
            idx++;
        }
        double variance = WindowBoundsStrategy.sumRange(0, squaredDiff.length, squaredDiff) / squaredDiff.length;
        double stdDev = Math.sqrt(variance);
        // When every value is equal the spread is 0, and an all-zero array of the same length is
        // returned instead of dividing by it. Example: [2, 4] has mean 3 and standard deviation 1,
        // giving [-1, 1].
        if (stdDev <= 0.0) {
            return new double[values.length];
        }
        double[] normalized = new double[values.length];
        int i = 0;
        while (i < normalized.length) {
            normalized[i] = (values[i] - mean) / stdDev;
            i++;
        }
        return normalized;
    }
}
