/*
 * Scores one recorded utterance for pronunciation, fluency, completeness and prosody. evaluate
 * first merges the decoder's word and phone alignment with optional per-phone posterior statistics
 * into an AlignedUtterance, and derives word, phone and GOP accuracy from it. It then tracks pitch
 * over the raw samples, reusing buffers held by the engine's SpectrumAnalyzer, and turns phone
 * frames into millisecond word timings, pauses and punctuation boundaries. Those results feed
 * PhonemeAnalyzer and FeatureExtractor, whose outputs become penalties and a score summary that
 * PressState finalises. The aligned utterance and word timings must exist before the fluency and
 * prosody steps run, because both consume them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless apart from the two analyzers below; evaluate writes into the spectrum analyzer's band
 * buffers, so every call on one engine instance shares and overwrites that scratch state.
 */
public final class AssessmentEngine {
   /**
    * Holds ParamMaps, used for addVoiceParams and exportFeatures when building the feature maps.
    */
   public static final ParamMaps Companion = new ParamMaps();
   /**
    * Owns the grow-only audio scratch arrays (sample buffer, per-frame RMS and pitch, correlation
    * prefixes) that evaluate resizes and refills on each call.
    */
   public final SpectrumAnalyzer spectrum;
   /**
    * Prosody feature extractor, built over the alignment model through an adapter and called once
    * per evaluation with the aligned utterance and the pitch track.
    */
   public final FeatureExtractor prosody;

   /**
    * The model must be non-null; it is wrapped for the prosody extractor, while the spectrum
    * analyzer is built without it.
    */
   public AssessmentEngine(AlignModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      this.spectrum = new SpectrumAnalyzer();
      this.prosody = new FeatureExtractor(new AlignModelAdapter(model));
   }

   /**
    * Returns the outcome built from the request's utterance, alignment, audio samples and surface,
    * with thresholds, weights and the version string taken from config.
    */
   public final EvaluationOutcome evaluate(EvaluationRequest request, ScoringConfig config) {
      Intrinsics.checkNotNullParameter(config, "config");
      Utterance utterance = (Utterance)request.utterance;
      ArrayList words = utterance.words;
      int wordCount = words.size();
      // One flag per reference word, true only when its language tag is exactly "en"; later steps
      // use these flags as the scoring mask.
      boolean[] isEnglish = new boolean[wordCount];

      for(int i = 0; i < wordCount; ++i) {
         isEnglish[i] = ((WordSpan)words.get(i)).lang.equals("en");
      }

      boolean hasEnglish = false;
      for(int i = 0; i < wordCount; ++i) {
         if (isEnglish[i]) {
            hasEnglish = true;
            break;
         }
      }

      // With no English word there is nothing to score, so the call stops with the code
      // no_scored_words before any alignment work.
      if (!hasEnglish) {
         CoroutineErrors.failWithCode("no_scored_words");
         return null;
      }

      // Build the aligned utterance from the decoder output
      AlignedUtteranceFactory factory = AlignedUtterance.Companion;
      Alignment alignment = (Alignment)request.alignment;
      factory.getClass();
      Quadruple decoded = alignment.decoded;
      PhoneSequence phones = (PhoneSequence)decoded.second;
      ArrayList symbols = phones.symbols;
      Quintuple posteriors = (Quintuple)decoded.fourth;
      // Maps a phone index to the mark character that the word alignments assign to it; a phone
      // listed twice keeps the last mark seen.
      HashMap marks = new HashMap();
      ArrayList wordAligns = (ArrayList)decoded.third;
      Iterator wordIterator = wordAligns.iterator();

      while(wordIterator.hasNext()) {
         for(PhoneMark mark : (List<PhoneMark>)((WordAlignment)wordIterator.next()).phones) {
            marks.put(mark.phoneIndex, mark.symbol);
         }
      }

      // wordIndices runs parallel to symbols and gives, for each phone, the index of the word that
      // owns it.
      ArrayList wordIndices = phones.wordIndices;
      IndexRange phoneRange = CollectionUtils.indices(symbols);
      ArrayList slots = new ArrayList(IterableUtils.collectionSizeOrDefault(phoneRange, 10));
      Iterator phoneIterator = phoneRange.iterator();

      while(((RangeIterator)phoneIterator).hasMore) {
         int phone = ((IntCursor)phoneIterator).nextInt();
         Character mark = (Character)marks.get(phone);
         // Phones that no word alignment mentions get the mark '?'.
         char symbol = mark != null ? mark.charValue() : '?';
         PhoneSlot slot;
         // Without posteriors, slots are built unaligned, with frames -1, NaN statistics and GOP
         // 0, so later sums over them contribute nothing.
         if (posteriors == null) {
            String text = (String)symbols.get(phone);
            int owner = ((Number)wordIndices.get(phone)).intValue();
            slot = new PhoneSlot(text, owner, symbol, false, -1, -1, Double.NaN, Double.NaN, Double.NaN, 0);
         } else {
            String text = (String)symbols.get(phone);
            int owner = ((Number)wordIndices.get(phone)).intValue();
            Triplet frames = (Triplet)posteriors.first;
            int startFrame = ((int[])frames.second)[phone];
            int endFrame = ((int[])frames.third)[phone];
            double logPosterior = ((double[])posteriors.second)[phone];
            double logPrior = ((double[])posteriors.third)[phone];
            double logRatio = ((double[])posteriors.fourth)[phone];
            int gop = ((int[])posteriors.fifth)[phone];
            slot = new PhoneSlot(text, owner, symbol, true, startFrame, endFrame, logPosterior, logPrior, logRatio, gop);
         }

         slots.add(slot);
      }

      // firstPhone keeps the earliest phone index per word (putIfAbsent) and lastPhone the latest
      // (put); a word's phones are then treated as the contiguous range between the two.
      HashMap firstPhone = new HashMap();
      HashMap lastPhone = new HashMap();
      int phoneIndex = 0;

      for(Number number : (ArrayList<Number>)wordIndices) {
         int owner = number.intValue();
         firstPhone.putIfAbsent(owner, phoneIndex);
         lastPhone.put(owner, phoneIndex);
         ++phoneIndex;
      }

      ArrayList scoredPhones = new ArrayList(IterableUtils.collectionSizeOrDefault(wordAligns, 10));
      int wordIndex = 0;

      for(Object item : wordAligns) {
         int nextWordIndex = wordIndex + 1;
         // wordIndex turns negative only after int overflow past 2^31 words, which is reported as
         // an index overflow.
         if (wordIndex < 0) {
            CollectionUtils.throwIndexOverflow();
            throw null;
         }

         WordAlignment word = (WordAlignment)item;
         Integer firstBoxed = (Integer)firstPhone.get(wordIndex);
         // -1 marks a word that owns no phone; such words get no GOP averages below.
         int firstSlot = firstBoxed != null ? firstBoxed : -1;
         Integer lastBoxed = (Integer)lastPhone.get(wordIndex);
         int lastSlot = lastBoxed != null ? lastBoxed : -1;
         Integer meanGop;
         Double meanGopExact;
         if (posteriors != null && firstSlot >= 0) {
            int gopSum;
            if (firstSlot <= lastSlot) {
               int k = firstSlot;
               gopSum = 0;

               while(true) {
                  gopSum += ((PhoneSlot)slots.get(k)).gop;
                  if (k == lastSlot) {
                     break;
                  }

                  ++k;
               }
            } else {
               gopSum = 0;
            }

            // Worked example: first slot 4, last slot 6, GOPs 80, 90, 95 give span 3, sum 265,
            // exact mean 88.33 and rounded mean 88; Math.rint rounds halves to even, so a mean of
            // 2.5 becomes 2.
            int span = lastSlot - firstSlot + 1;
            double mean = (double)gopSum / span;
            meanGopExact = mean;
            meanGop = (int)Math.rint(mean);
            double[] values = new double[span];

            for(int k = 0; k < span; ++k) {
               values[k] = ((PhoneSlot)slots.get(firstSlot + k)).posterior;
            }

            DoubleArrays.sortRange(0, span, values);
         } else {
            meanGop = null;
            meanGopExact = null;
         }

         scoredPhones.add(new PhoneScore(word.text, word.flagged, word.deleted, word.score, word.count, firstSlot, lastSlot, meanGop, meanGopExact));
         wordIndex = nextWordIndex;
      }

      int extraWords = alignment.extraWords;
      boolean hasPosteriors = posteriors != null;
      String engineTag = alignment.engineTag;
      AlignedUtterance aligned = new AlignedUtterance(slots, scoredPhones, extraWords, phones, hasPosteriors, engineTag);
      // Word indices of the alignment and of the reference must line up one to one, because
      // isEnglish and words are indexed by alignment word below; a count mismatch stops the
      // evaluation.
      if (scoredPhones.size() != words.size()) {
         CoroutineErrors.failWithMessage(Messages.mismatchMessage(scoredPhones.size(), words.size(), "pipeline words ", " != reference "));
         return null;
      }

      Thresholds phoneScoring = config.phoneScoring;
      IndexRange scoredRange = CollectionUtils.indices(scoredPhones);
      ArrayList eng = new ArrayList();
      Iterator scoredIterator = scoredRange.iterator();

      while(((RangeIterator)scoredIterator).hasMore) {
         Object index = ((IntCursor)scoredIterator).next();
         if (isEnglish[((Number)index).intValue()]) {
            eng.add(index);
         }
      }

      // Clamped to at least 1 so the ratios below never divide by zero.
      int engCount = Math.max(1, eng.size());
      int engFlagged;
      if (eng.isEmpty()) {
         engFlagged = 0;
      } else {
         engFlagged = 0;

         for(Number number : (ArrayList<Number>)eng) {
            // The pre-increment is the counting step itself; the negative test only catches int
            // overflow.
            if (((PhoneScore)scoredPhones.get(number.intValue())).flagged && ++engFlagged < 0) {
               CollectionUtils.throwCountOverflow();
               throw null;
            }
         }
      }

      double engDenom = engCount;
      // Worked example: 5 English words, 1 flagged, 1 extra word give 1 - 2/5 = 0.6; the result is
      // floored at 0 when errors outnumber words.
      double wordAcc = Math.max(0.0, 1.0 - (engFlagged + extraWords) / engDenom);
      int scoredCount = eng.size();
      double[] scores = new double[scoredCount];

      for(int k = 0; k < scoredCount; ++k) {
         scores[k] = ((PhoneScore)scoredPhones.get(((Number)eng.get(k)).intValue())).score;
      }

      // Compensated (Neumaier) summation of the word scores
      double scoreSum;
      if (scoredCount == 0) {
         scoreSum = 0.0;
      } else {
         scoreSum = scores[0] + 0.0;
         double compensation = 0.0;
         int k = 1;

         while(k < scoredCount) {
            double value = scores[k];
            double total = scoreSum + value;
            compensation += Math.abs(scoreSum) >= Math.abs(value) ? scoreSum - total + value : value - total + scoreSum;
            ++k;
            scoreSum = total;
         }

         // The compensation is applied only when it is non-zero and finite, so an overflowing sum
         // is left as the plain total.
         if (compensation != 0.0 && Math.abs(compensation) <= Double.MAX_VALUE) {
            scoreSum += compensation;
         }
      }

      int phoneCount = 0;

      for(Number number : (ArrayList<Number>)eng) {
         phoneCount += ((PhoneScore)scoredPhones.get(number.intValue())).count;
      }

      // Treats the summed word scores as a count of phone errors over the English phones; 3 over
      // 20 phones gives 0.85, floored at 0.
      double phoneAcc = Math.max(0.0, 1.0 - scoreSum / Math.max(1, phoneCount));
      double gopAcc;
      if (hasPosteriors) {
         long gopSum = 0L;
         int gopCount = 0;

         for(PhoneSlot slot : (ArrayList<PhoneSlot>)slots) {
            if (isEnglish[slot.wordIndex]) {
               // Summed as long so many large GOP values cannot overflow int; gopAcc is the mean
               // English-phone GOP divided by 100, e.g. a mean of 80 gives 0.8.
               gopSum += (long)slot.gop;
               ++gopCount;
            }
         }

         if (gopCount > 0) {
            gopAcc = (double)gopSum / gopCount / 100.0;
         } else {
            gopAcc = 0.0;
         }
      } else {
         gopAcc = 0.0;
      }

      // Weights are 0.2 GOP, 0.4 phone and 0.4 word accuracy; with 0.8, 0.85 and 0.6 this gives
      // (0.16 + 0.34 + 0.24) * 100 = 74.
      double rawScore = (gopAcc * 0.2 + (0.4 * phoneAcc + wordAcc * 0.4)) * 100.0;
      boolean capped;
      // The score is capped when the flagged-word ratio reaches flaggedRatioMax, when phone
      // accuracy is below phoneAccMin, when GOP and phone accuracy are both below their paired
      // thresholds, or when no posteriors exist.
      if (!(engFlagged / engDenom >= phoneScoring.flaggedRatioMax) && !(phoneAcc < phoneScoring.phoneAccMin) && (!(gopAcc < phoneScoring.gopMin) || !(phoneAcc < phoneScoring.phoneAccWithGopMin)) && hasPosteriors) {
         capped = false;
      } else {
         capped = true;
      }

      // A capped score keeps at most 30, so 74 becomes 30 while 25 stays 25.
      double specScore = capped ? Math.min(rawScore, 30.0) : rawScore;
      int nScored = eng.size();
      int specScoreInt = (int)Math.rint(specScore);
      float[] samples = (float[])request.samples;
      SpectrumAnalyzer analyzer = this.spectrum;
      analyzer.getClass();
      samples.getClass();
      double[] floats = ArrayUtils.toDoubleArray(samples);
      LevelEstimate thresholds = ArrayUtils.estimateLevels(floats);
      AudioBandAnalyzer band = analyzer.bandAnalyzer;
      // The buffer holds at least 1024 samples and is zero-padded past the clip, so a clip shorter
      // than one frame still yields one full frame.
      int bufferSize = Math.max(samples.length, 1024);
      if (band.buffer.length < bufferSize) {
         band.buffer = new double[bufferSize];
      }

      for(int k = 0; k < samples.length; ++k) {
         band.buffer[k] = samples[k];
      }

      Arrays.fill(band.buffer, samples.length, bufferSize, 0.0);
      // 1024-sample frames with a hop of 160 samples
      int frameCount;
      if (samples.length < 1024) {
         frameCount = 1;
      } else {
         // Worked example: 16000 samples give (16000 - 1024) / 160 + 1 = 94 frames; trailing
         // samples that do not fill a whole hop are ignored.
         frameCount = (samples.length - 1024) / 160 + 1;
      }

      // All per-frame arrays are reallocated together and only when too small, so they can be
      // longer than frameCount and every loop bounds itself by frameCount.
      if (band.frameRms.length < frameCount) {
         band.frameRms = new double[frameCount];
         band.framePitch = new double[frameCount];
         band.sortedRms = new double[frameCount];
         band.peakValue = new double[frameCount];
         band.minRatio = new double[frameCount];
         band.lastRatio = new double[frameCount];
         band.locked = new boolean[frameCount];
         band.activeFrames = new int[frameCount];
      }

      if (band.energyPrefix.length < bufferSize + 1) {
         band.energyPrefix = new double[bufferSize + 1];
      }

      band.energyPrefix[0] = 0.0;

      for(int k = 0; k < bufferSize; ++k) {
         double value = band.buffer[k];
         // energyPrefix[k] holds the sum of squares of the first k buffer samples, so a frame's
         // energy is a single subtraction.
         band.energyPrefix[k + 1] = value * value + band.energyPrefix[k];
      }

      // Prefix sums are used only below 8388608 samples; longer buffers fall back to summing each
      // frame directly.
      band.usePrefix = bufferSize < 8388608;

      for(int frame = 0; frame < frameCount; ++frame) {
         int offset = frame * 160;
         double energy;
         if (band.usePrefix) {
            energy = band.energyPrefix[offset + 1024] - band.energyPrefix[offset];
         } else {
            int limit = offset + 1024;
            energy = 0.0;

            for(; offset < limit; ++offset) {
               double value = band.buffer[offset];
               energy = value * value + energy;
            }
         }

         band.frameRms[frame] = Math.sqrt(energy / 1024.0);
         // Every frame starts with pitch 0, and later steps treat only positive values as voiced.
         band.framePitch[frame] = 0.0;
      }

      System.arraycopy(band.frameRms, 0, band.sortedRms, 0, frameCount);
      Arrays.sort(band.sortedRms, 0, frameCount);
      double[] sortedRms = band.sortedRms;
      int lastFrame = frameCount - 1;
      // 95th percentile by linear interpolation: with 94 frames the position is 0.95 * 93 = 88.35,
      // so the value lies 35% of the way from sorted entry 88 to 89.
      double position = 0.95 * lastFrame;
      int lower = (int)Math.floor(position);
      double percentile;
      if (lower >= lastFrame) {
         percentile = sortedRms[lastFrame];
      } else {
         double base = sortedRms[lower];
         double fraction = position - lower;
         percentile = (sortedRms[lower + 1] - base) * fraction + base;
      }

      // Frames quieter than 5% of that percentile, with a floor of 0.0001, are silent; they never
      // enter the lag search and keep pitch 0.
      band.silenceThreshold = Math.max(0.0001, percentile * 0.05);
      int active = 0;

      for(int frame = 0; frame < frameCount; ++frame) {
         if (!(band.frameRms[frame] < band.silenceThreshold)) {
            // activeFrames is compacted in place, and each admitted frame gets its search state
            // reset.
            band.activeFrames[active] = frame;
            band.peakValue[frame] = 0.0;
            band.minRatio[frame] = 1.0;
            band.lastRatio[frame] = 1.0;
            band.locked[frame] = false;
            ++active;
         }
      }

      // Lag search over 1..228; below the last lag two lags are evaluated per pass
      int remaining;
      int pairStep;
      // Starting from lag 1, each pass evaluates lag and lag+1, so passes cover 1-2, 3-4, up to
      // 227-228; a frame leaves the search once update returns false, and the search ends early
      // when no frame remains.
      for(int lag = 1; lag <= 228 && active > 0; lag += pairStep != 0 ? 2 : 1, active = remaining) {
         if (lag < 228) {
            pairStep = 1;
         } else {
            pairStep = 0;
         }

         remaining = 0;

         int groupEnd;
         for(int groupStart = 0; groupStart < active; groupStart = groupEnd) {
            for(groupEnd = groupStart + 1; groupEnd < active; ++groupEnd) {
               // Active frames whose indices differ by at most 4 form one group, so their windows
               // overlap enough to share one correlation prefix.
               if (band.activeFrames[groupEnd] - band.activeFrames[groupEnd - 1] > 4) {
                  break;
               }
            }

            int firstFrame = band.activeFrames[groupStart];
            int lastActive = band.activeFrames[groupEnd - 1];
            // Offsets are in 4-sample blocks, so one 160-sample hop equals 40 blocks.
            int baseOffset = firstFrame * 40;
            int spanBlocks = (lastActive - firstFrame) * 40;
            int blockCount = spanBlocks + 199;
            boolean usePrefixCorr;
            // The shared prefix is built only when sample prefixes are enabled, when it covers
            // fewer blocks than 199 per frame in the group, and when it stays under 2097152
            // samples.
            if (band.usePrefix && blockCount < (groupEnd - groupStart) * 199 && blockCount * 4 < 2097152) {
               usePrefixCorr = true;
            } else {
               usePrefixCorr = false;
            }

            band.useCorrPrefix = usePrefixCorr;
            if (usePrefixCorr) {
               spanBlocks += 200;
               if (band.corrPrefix.length < spanBlocks) {
                  band.corrPrefix = new double[spanBlocks];
                  band.corrPrefixNext = new double[spanBlocks];
               }

               band.corrOffset = baseOffset;
               int pos = firstFrame * 160;
               band.corrPrefix[0] = 0.0;
               band.corrPrefixNext[0] = 0.0;
               if (1 <= blockCount) {
                  int block = 1;
                  double sum = 0.0;
                  double sumNext = 0.0;

                  while(true) {
                     double[] buffer = band.buffer;
                     double x0 = buffer[pos];
                     double x1 = buffer[pos + 1];
                     double x2 = buffer[pos + 2];
                     double x3 = buffer[pos + 3];
                     int shifted = pos + lag;
                     double y0 = buffer[shifted];
                     double y1 = buffer[shifted + 1];
                     double y2 = buffer[shifted + 2];
                     double y3 = buffer[shifted + 3];
                     double y4 = buffer[shifted + 4];
                     // Both running sums read the same four samples, pairing them with the signal
                     // shifted by lag and by lag+1, so one pass fills prefix entries for both
                     // lags; entry 0 stays 0.
                     sum = x3 * y3 + x2 * y2 + (x1 * y1 + y0 * x0) + sum;
                     sumNext = x3 * y4 + x2 * y3 + (x1 * y2 + x0 * y1) + sumNext;
                     band.corrPrefix[block] = sum;
                     band.corrPrefixNext[block] = sumNext;
                     pos += 4;
                     if (block == blockCount) {
                        break;
                     }

                     ++block;
                  }
               }
            }

            for(; groupStart < groupEnd; ++groupStart) {
               int frame = band.activeFrames[groupStart];
               boolean keep = band.update(band.correlation(frame, lag, band.corrPrefix), frame, lag);
               // The second lag is tried only when the first kept the frame active.
               if (keep && pairStep != 0) {
                  int nextLag = lag + 1;
                  keep = band.update(band.correlation(frame, nextLag, band.corrPrefixNext), frame, nextLag);
               }

               if (keep) {
                  // Kept frames are written back to the front of activeFrames; remaining never
                  // exceeds the read position, so no frame still to be read is overwritten.
                  band.activeFrames[remaining] = frame;
                  ++remaining;
               }
            }
         }
      }

      // Median of the voiced neighbours within two frames
      double[] smoothed = new double[frameCount];

      for(int frame = 0; frame < frameCount; ++frame) {
         double pitch = band.framePitch[frame];
         if (pitch > 0.0) {
            double[] neighbours = band.medianScratch;
            // The window is the frame and up to two neighbours on each side, clipped at the ends,
            // and only voiced neighbours are collected.
            int from = Math.max(0, frame - 2);
            int to = Math.min(lastFrame, frame + 2);
            int found;
            if (from <= to) {
               found = 0;

               while(true) {
                  double neighbour = band.framePitch[from];
                  if (neighbour > 0.0) {
                     neighbours[found] = neighbour;
                     ++found;
                  }

                  if (from == to) {
                     break;
                  }

                  ++from;
               }
            } else {
               found = 0;
            }

            // With fewer than three voiced values the raw pitch is kept; otherwise an interpolated
            // median replaces it, e.g. four values give the mean of the 2nd and 3rd sorted values,
            // three values give the middle one.
            if (found < 3) {
               pitch = band.framePitch[frame];
            } else {
               Arrays.sort(neighbours, 0, found);
               --found;
               double middle = found * 0.5;
               int low = (int)Math.floor(middle);
               if (low >= found) {
                  pitch = neighbours[found];
               } else {
                  double base = neighbours[low];
                  double fraction = middle - low;
                  pitch = (neighbours[low + 1] - base) * fraction + base;
               }
            }
         }

         smoothed[frame] = pitch;
      }

      boolean[] voiced = new boolean[frameCount];

      for(int frame = 0; frame < frameCount; ++frame) {
         voiced[frame] = smoothed[frame] > 0.0;
      }

      // Bridge interior unvoiced gaps of at most two frames
      int gapStart = 0;

      while(gapStart < frameCount) {
         if (voiced[gapStart]) {
            ++gapStart;
            continue;
         }

         int gapEnd;
         for(gapEnd = gapStart; gapEnd < frameCount && !voiced[gapEnd]; ++gapEnd) {
         }

         // Only gaps with voiced frames on both sides and length 1 or 2 are bridged, so unvoiced V
         // U U V becomes fully voiced while leading and trailing silence stays unvoiced.
         if (gapStart > 0 && gapEnd < frameCount && gapEnd - gapStart <= 2) {
            Arrays.fill(voiced, gapStart, gapEnd, true);
         }

         gapStart = gapEnd;
      }

      // Keep only voiced runs of at least six frames
      boolean[] longRuns = new boolean[frameCount];
      int runStart = 0;

      while(runStart < frameCount) {
         if (voiced[runStart]) {
            int runEnd;
            for(runEnd = runStart; runEnd < frameCount && voiced[runEnd]; ++runEnd) {
            }

            // Runs shorter than six frames, counted after bridging, are dropped from the mask.
            if (runEnd - runStart >= 6) {
               Arrays.fill(longRuns, runStart, runEnd, true);
            }

            runStart = runEnd;
            continue;
         }

         ++runStart;
      }

      boolean[] voicedMask = new boolean[frameCount];

      for(int frame = 0; frame < frameCount; ++frame) {
         // A bridged frame still needs positive smoothed pitch, so it helps join two runs but is
         // not itself marked voiced.
         voicedMask[frame] = longRuns[frame] && smoothed[frame] > 0.0;
      }

      double[] semitones = new double[frameCount];

      for(int frame = 0; frame < frameCount; ++frame) {
         double hz = smoothed[frame];
         double tone;
         if (hz > 0.0) {
            SpectrumAnalyzer.Companion.getClass();
            // Semitones relative to 100 Hz: 200 Hz gives 12 and 50 Hz gives -12; unvoiced frames
            // get NaN.
            tone = Math.log(hz / 100.0) / SpectrumAnalyzer.LN2 * 12.0;
         } else {
            tone = Double.NaN;
         }

         semitones[frame] = tone;
      }

      // The final argument treats 16 samples as one millisecond, giving the clip's duration in ms.
      PitchTrack pitchTrack = new PitchTrack(floats, thresholds.noise, thresholds.speech, thresholds.threshold, smoothed, voicedMask, semitones, samples.length / 16);
      Set punctuation = PunctuationSets.SEPARATORS;
      int wordTotal = scoredPhones.size();
      int[] start = new int[wordTotal];

      for(int k = 0; k < wordTotal; ++k) {
         start[k] = -1;
      }

      int[] end = new int[wordTotal];

      for(int k = 0; k < wordTotal; ++k) {
         end[k] = -1;
      }

      Iterator timingIterator = scoredPhones.iterator();
      int timingIndex = 0;

      while(timingIterator.hasNext()) {
         int nextTimingIndex = timingIndex + 1;
         PhoneScore score = (PhoneScore)timingIterator.next();
         int firstSlot = score.firstSlot;
         // Words without an aligned first phone keep start and end -1 and take no part in the
         // timing steps below.
         if (firstSlot >= 0 && ((PhoneSlot)slots.get(firstSlot)).aligned) {
            // Alignment frames are 20 ms each; the end is exclusive, so frames 10 to 14 span 200
            // to 300 ms.
            start[timingIndex] = ((PhoneSlot)slots.get(firstSlot)).startFrame * 20;
            end[timingIndex] = (((PhoneSlot)slots.get(score.lastSlot)).endFrame + 1) * 20;
         }

         timingIndex = nextTimingIndex;
      }

      IndexRange wordRange = RangeUtils.until(0, wordTotal);
      ArrayList timed = new ArrayList();
      Iterator wordRangeIterator = wordRange.iterator();

      while(((RangeIterator)wordRangeIterator).hasMore) {
         Object index = ((IntCursor)wordRangeIterator).next();
         int k = ((Number)index).intValue();
         // Only words with timings that are not deleted go into timedWords, in word order.
         if (start[k] != -1 && !((PhoneScore)scoredPhones.get(k)).deleted) {
            timed.add(index);
         }
      }

      int[] timedWords = ListUtils.toIntArray(timed);
      int[] extWin = new int[wordTotal];

      for(int k = 0; k < wordTotal; ++k) {
         extWin[k] = -1;
      }

      int timedCount = timedWords.length;
      int position2 = 0;

      while(position2 < timedCount) {
         int current = timedWords[position2];
         ++position2;
         int next = position2 < timedWords.length ? start[timedWords[position2]] : pitchTrack.durationMs;
         int wordEnd = end[current];
         // The word end is extended by up to 50 ms, never past the next timed word's start, or for
         // the last word the clip's duration, and never shortened: end 1000 with next start 1030
         // gives 1030, with 1200 gives 1050, with 980 gives 1000.
         extWin[current] = Math.min(wordEnd + 50, Math.max(next, wordEnd));
      }

      int[] pauseDur = new int[wordTotal];
      int[] gapDur = new int[wordTotal];
      int[] silDur = new int[wordTotal];
      int[] prevIdxPh = new int[wordTotal];

      for(int k = 0; k < wordTotal; ++k) {
         prevIdxPh[k] = -1;
      }

      BoundaryKind[] kinds = new BoundaryKind[wordTotal];

      for(int t = 1; t < timedWords.length; ++t) {
         int prev = timedWords[t - 1];
         int curr = timedWords[t];
         prevIdxPh[curr] = prev;
         // Gap between consecutive timed words, measured from the previous word's extended end and
         // floored at 0.
         int gap = Math.max(0, start[curr] - extWin[prev]);
         gapDur[curr] = gap;
         if (gap > 0) {
            // The quiet-run search window reaches 20 ms beyond the gap on each side.
            int lo = extWin[prev] - 20;
            int hi = start[curr] + 20;
            double[] levels = pitchTrack.samples;
            int longest = 0;
            int run = 0;

            // Longest run of quiet frames inside the gap, frames every 10 ms
            for(int frame = 0; frame < levels.length; ++frame) {
               SpectrumAnalyzer.Companion.getClass();
               double ms = frame * 10.0 + 12.5;
               // Index i is read as time i * 10 + 12.5 ms, and a run counts only values inside the
               // window that lie below the track's threshold.
               if (!(ms < lo) && !(ms > hi) && levels[frame] < pitchTrack.threshold) {
                  ++run;
               } else {
                  run = 0;
               }

               if (run > longest) {
                  longest = run;
               }
            }

            silDur[curr] = longest * 10;
            // A pause is the shorter of the gap and the longest quiet run, so a 300 ms gap with
            // 180 ms of quiet gives 180.
            pauseDur[curr] = Math.min(gap, silDur[curr]);
         }

         // Covers the reference entries from the previous timed word up to, but not including, the
         // current one, so punctuation tokens between them are seen; empty and null texts are
         // dropped.
         IndexRange between = RangeUtils.until(prev, curr);
         ArrayList texts = new ArrayList();
         Iterator betweenIterator = between.iterator();

         while(((RangeIterator)betweenIterator).hasMore) {
            String text = ((WordSpan)words.get(((IntCursor)betweenIterator).nextInt())).text;
            if (text == null || text.length() <= 0) {
               text = null;
            }

            if (text != null) {
               texts.add(text);
            }
         }

         BoundaryKind kind = BoundaryKind.NONE;

         for(Object text : texts) {
            // A strong separator takes priority; ordinary punctuation is checked only when none is
            // found.
            if (PunctuationSets.STRONG_SEPARATORS.contains(text)) {
               kind = BoundaryKind.STRONG;
               break;
            }
         }

         if (kind == BoundaryKind.NONE) {
            for(Object text : texts) {
               if (punctuation.contains(text)) {
                  kind = BoundaryKind.PUNCT;
                  break;
               }
            }
         }

         kinds[curr] = kind;
      }

      PhoneAlignment phoneAlign = new PhoneAlignment(start, end, extWin, timedWords, pauseDur, gapDur, silDur, prevIdxPh, kinds);
      Double override = (Double)request.rateOverride;
      double rate;
      // A non-zero override replaces the configured reference rate; null or 0 falls back to
      // config.rateRefPps.
      if (override != null && override.doubleValue() != 0.0) {
         rate = override;
      } else {
         rate = config.rateRefPps;
      }

      // Filled in a fixed order, which is the insertion order of the resulting LinkedHashMap.
      ValuePair[] pairs = new ValuePair[26];
      FluencyStats fluency = PhonemeAnalyzer.analyze(aligned, phoneAlign, rate, phoneScoring);
      int filledPauses = fluency.filledPauseCount;
      int unexpectedPauseMs = fluency.unexpectedPauseMs;
      int unexpectedPauseCount = fluency.unexpectedPauseCount;
      int speechSpanMs = fluency.speechSpanMs;
      Double speechRateRatio = fluency.speechRateRatio;
      Quintuple prosodyFeatures = this.prosody.extractFeatures(aligned, phoneAlign, utterance, isEnglish, pitchTrack, phoneScoring);
      Companion.getClass();
      PitchResult pitch = (PitchResult)prosodyFeatures.first;
      StressResult stress = (StressResult)prosodyFeatures.second;
      Double rhythmRatio = (Double)((RhythmResult)prosodyFeatures.third).ratio;
      Double npvi = (Double)prosodyFeatures.fourth;
      BoundaryResult boundary = (BoundaryResult)prosodyFeatures.fifth;
      pairs[0] = new ValuePair("speech_span_ms", speechSpanMs);
      pairs[1] = new ValuePair("articulation_rate", fluency.articulationRate);
      pairs[2] = new ValuePair("speech_rate_ratio", speechRateRatio);
      pairs[3] = new ValuePair("pause_count", fluency.pauseCount);
      pairs[4] = new ValuePair("pause_total_ms", fluency.pauseTotalMs);
      pairs[5] = new ValuePair("unexpected_pause_count", unexpectedPauseCount);
      pairs[6] = new ValuePair("unexpected_pause_ms", unexpectedPauseMs);
      pairs[7] = new ValuePair("pause_ratio", fluency.pauseRatio);
      pairs[8] = new ValuePair("mlr", fluency.mlr);
      pairs[9] = new ValuePair("filled_pause_count", filledPauses);
      pairs[10] = new ValuePair("f0_range_st", pitch.f0Range);
      pairs[11] = new ValuePair("f0_voiced_ratio", pitch.voicedRatio);
      pairs[12] = new ValuePair("final_slope_st", pitch.finalSlope);
      pairs[13] = new ValuePair("intonation_ok", pitch.intonationOk);
      pairs[14] = new ValuePair("stress_acc", (Double)stress.accuracy);
      pairs[15] = new ValuePair("stress_n", stress.count);
      pairs[16] = new ValuePair("rhythm_ratio", rhythmRatio);
      pairs[17] = new ValuePair("npvi_v", npvi);
      pairs[18] = new ValuePair("unexpected_breaks", boundary.unexpectedBreaks);
      pairs[19] = new ValuePair("missing_breaks", boundary.missingBreaks);
      pairs[20] = new ValuePair("spec_score", specScoreInt);
      pairs[21] = new ValuePair("word_acc", wordAcc);
      pairs[22] = new ValuePair("phone_acc", phoneAcc);
      pairs[23] = new ValuePair("gop_acc", gopAcc);
      pairs[24] = new ValuePair("n_scored", nScored);
      pairs[25] = new ValuePair("snr_db", pitchTrack.speech - pitchTrack.noise);
      LinkedHashMap rawFeatures = MapUtils.linkedMapOf(pairs);
      // Worked example: 600 ms of unexpected pauses in a 6000 ms span and 2 such pauses give 0.1 *
      // 30 + 20 = 23, capped at 40; a zero span drops the ratio term.
      double pausePenalty = Math.min(40.0, (speechSpanMs > 0 ? (double)unexpectedPauseMs / speechSpanMs : 0.0) * 30.0 + unexpectedPauseCount * 10.0);
      double ratePenalty = PhonemeAnalyzer.penaltyFor(speechRateRatio);
      // Each filled pause costs 5, up to 15, and each disfluency costs 12, up to 24; the last
      // component is 100 minus all four penalties.
      double fillerPenalty = Math.min(15.0, filledPauses * 5.0);
      double disfluencyPenalty = Math.min(24.0, fluency.disfluencyCount * 12.0);
      ScoreComponents pp = new ScoreComponents(pausePenalty, ratePenalty, fillerPenalty, disfluencyPenalty, 100.0 - pausePenalty - ratePenalty - fillerPenalty - disfluencyPenalty);
      FeatureExtractorCompanion si = FeatureExtractor.Companion;
      double f1 = config.scale;
      si.getClass();
      Double f0Range = pitch.f0Range;
      double f0Score;
      // Pitch range counts only when it exists and at least 20% of frames are voiced; a range of
      // 2.5 semitones gives (4.5 - 2.5) * 5 = 10, clamped to 0..20.
      if (f0Range != null && !(pitch.voicedRatio < 0.2)) {
         f0Score = (4.5 - f0Range) * 5.0;
         if (f0Score < 0.0) {
            f0Score = 0.0;
         } else if (f0Score > 20.0) {
            f0Score = 20.0;
         }
      } else {
         f0Score = 0.0;
      }

      double intonationPenalty;
      if (pitch.intonationOk == 0) {
         intonationPenalty = 6.0;
      } else {
         intonationPenalty = 0.0;
      }

      Double stressAcc = (Double)stress.accuracy;
      double stressPenalty;
      // Stress accuracy is penalised only with at least two judged items: accuracy 0.6 gives 6.
      if (stress.count >= 2 && stressAcc != null) {
         stressPenalty = (1.0 - stressAcc) * 15.0;
      } else {
         stressPenalty = 0.0;
      }

      double unexpectedPenalty = boundary.unexpectedBreaks * 5.0;
      // Missing breaks cost 3 and unexpected breaks 5 each, together capped at 20.
      double missingP = Math.min(20.0, boundary.missingBreaks * 3.0 + unexpectedPenalty);
      double rhythmPenalty;
      if (rhythmRatio != null) {
         // A ratio of 1.25 or more costs nothing, 1.0 or less costs the full 8, and 1.1 costs 0.6
         // * 8 = 4.8.
         double excess = (1.25 - rhythmRatio) / 0.25;
         double factor = 1.0;
         if (excess < 0.0) {
            factor = 0.0;
         } else if (!(excess > 1.0)) {
            factor = excess;
         }

         rhythmPenalty = factor * 8.0;
      } else {
         rhythmPenalty = 0.0;
      }

      // Starts from config.scale and subtracts each prosody penalty plus half the speech-rate
      // penalty also charged to fluency.
      double residual = f1 - f0Score - intonationPenalty - stressPenalty - missingP - rhythmPenalty - PhonemeAnalyzer.penaltyFor(speechRateRatio) * 0.5;
      ScoreAdjustments ri = new ScoreAdjustments(f0Score, intonationPenalty, stressPenalty, missingP, rhythmPenalty, residual);
      LinkedHashMap features = ParamMaps.addVoiceParams(rawFeatures, extraWords, pp, ri);
      Iterator countIterator = scoredPhones.iterator();
      int engCorrect = 0;
      int engTotal = 0;
      int countIndex = 0;

      while(countIterator.hasNext()) {
         int nextCountIndex = countIndex + 1;
         PhoneScore score = (PhoneScore)countIterator.next();
         if (isEnglish[countIndex]) {
            ++engTotal;
            if (!score.deleted) {
               ++engCorrect;
            }
         }

         countIndex = nextCountIndex;
      }

      // Percentage of English reference words that are not deleted; with no English words it is 0.
      double correctPct = engTotal == 0 ? 0.0 : engCorrect * 100.0 / engTotal;
      // Both residuals are clamped to 0..100 before they enter the summary.
      double fluencyScore = Math.min(100.0, Math.max(0.0, pp.residual));
      double prosodyScore = Math.min(100.0, Math.max(0.0, ri.residual));
      ScoreSummary ap = new ScoreSummary(specScore, fluencyScore, correctPct, prosodyScore);
      boolean posteriorsUsed = aligned.hasPosteriors;
      ScoreSummary clamped = PressState.clampSummary(ap, capped, posteriorsUsed);
      SwitchFunction featureSource = new SwitchFunction(17, features);
      Surface surface = (Surface)request.surface;
      ValuePair outcome = PressState.summarize(clamped, featureSource, config, surface.name(), capped, posteriorsUsed);
      FinalScores finalScores = (FinalScores)outcome.first;
      ScoreSummary finalSummary = (ScoreSummary)outcome.second;
      int audioMs = request.audioMs;
      DetailResult details = DetailBuilder.buildWords(new DetailContext(aligned, utterance, isEnglish, phoneAlign, config, featureSource, audioMs, posteriorsUsed), prosodyFeatures);
      String version = config.version;
      String text = utterance.text;
      ArrayList kept = new ArrayList();

      for(Object item : scoredPhones) {
         if (!((PhoneScore)item).deleted) {
            kept.add(item);
         }
      }

      // The transcript joins the words that were not deleted, separated by spaces.
      String transcript = ListUtils.joinToString(kept, " ", null, null, new SwitchMapper(23), 30);
      int processMs = request.processMs;
      ArrayList wordDetails = (ArrayList)details.items;
      Companion.getClass();
      LinkedHashMap exported = ParamMaps.exportFeatures(rawFeatures);
      PronunciationResult pr = new PronunciationResult("zipa-cr-small-int8", "spec1.1+kt1", version, text, surface, finalScores.accuracy, finalScores.fluency, finalScores.completeness, finalScores.prosody, finalScores.overall, transcript, capped, aligned.extraWords, processMs, request.audioMs, 0L, wordDetails, exported);
      IndexRange detailRange = CollectionUtils.indices(aligned.scoredPhones);
      ArrayList wordEntries = new ArrayList(IterableUtils.collectionSizeOrDefault(detailRange, 10));
      Iterator detailIterator = detailRange.iterator();

      while(((RangeIterator)detailIterator).hasMore) {
         // One word entry is built per aligned word, in alignment order.
         wordEntries.add(DetailBuilder.buildWord(aligned, phoneAlign, ((IntCursor)detailIterator).nextInt()));
      }

      finalSummary.getClass();
      SwitchSupplier supplier = new SwitchSupplier(6);
      return new EvaluationOutcome(pr, supplier);
   }
}
