/*
 * Scores how well a token sequence aligns to a list of key tokens, using an edit-distance table
 * with a gap cost of 2 and substitution costs from a token-by-token matrix. The sequence is built
 * from word entries, each with optional alternative spellings, and from phone groups that can
 * replace a run of entries. The constructor turns every string into an integer id, extends the
 * shared cost matrix for new ids and allocates every buffer once. tryCandidate expands the current
 * entryWordChoice and entryPhoneChoice values through expandSequence. It reuses the best path's
 * prefix and suffix rows so only the differing middle rows are recomputed, and it swaps in the
 * candidate's buffers whenever its cost beats bestCost.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class IncrementalAligner {
   private static final AlignerCompanion Companion = new AlignerCompanion();
   /**
    * Token count of the path most recently expanded by tryCandidate.
    */
   public int candidateLength;
   /**
    * Number of prefix-table rows after row 0 that are currently derived from bestPath and can be
    * reused.
    */
   public int computedPrefixes;
   /**
    * Like computedPrefixes, but for suffix rows, counted back from the end of bestPath.
    */
   public int computedSuffixes;
   /**
    * Starts at Integer.MAX_VALUE, so the first candidate with a finite cost is accepted.
    */
   public int bestCost;
   /**
    * Starts at 0, so bestPath counts as empty until the first improvement.
    */
   public int bestPathLength;
   public final AlignModel config;
   public final Transitions shared;
   public final Callback onCapacity;
   public final ArrayList entries;
   public final List phones;
   public final int entriesSize;
   public final ArrayList vocab;
   public final HashMap tokenIndex;
   public final ArrayList keys;
   public final int[] keyWordIds;
   public final int keySize;
   /**
    * One column per key, plus column 0 for the empty key prefix.
    */
   public final int rowWidth;
   public final int[][] entryWordIds;
   public final int[][][] entryWordAlternatives;
   public final boolean[] isValidGroup;
   public final int[][][] entryPhoneAlternatives;
   public final int[][][] phonePositions;
   public final int vocabSize;
   public final int[] costs;
   public final int pathLimit;
   /**
    * -1 selects the entry's own tokens; a value k >= 0 selects alternative k.
    */
   public final int[] entryWordChoice;
   /**
    * -1 leaves the group unused; k >= 0 replaces the group's whole entry range with phone
    * alternative k.
    */
   public final int[] entryPhoneChoice;
   /**
    * Scratch map from entry index to the chosen group starting there, rebuilt by each
    * expandSequence call.
    */
   public final int[] phonesByStart;
   public int[] bestPath;
   /**
    * For each token of bestPath, the index of the word entry that produced it.
    */
   public int[] bestTokenSpans;
   public int[] candidatePath;
   /**
    * Despite its name, this receives the candidate's spans and is swapped with bestTokenSpans when
    * the candidate wins.
    */
   public int[] bestPathTokenSpans;
   /**
    * Row-major table with (pathLimit + 1) rows of rowWidth cells; cell [r][c] is the cost of
    * aligning the first r tokens of bestPath with the first c keys.
    */
   public final int[] prefixes;
   /**
    * Cell [r][c] is the cost of aligning the last r tokens of bestPath with the keys from c to the
    * end.
    */
   public final int[] suffixes;
   /**
    * Two single-row buffers, used in turn so the previous row stays readable while the next one is
    * written.
    */
   public final int[] scratchA;
   public final int[] scratchB;

   public IncrementalAligner(
      AlignModel config,
      Transitions shared,
      Utterance utt,
      ArrayList keys,
      Callback onCapacity
   ) {
      super();
      this.config = config;
      this.shared = shared;
      this.onCapacity = onCapacity;
      this.entries = utt.words;
      this.phones = utt.phones;
      this.entriesSize = this.entries.size();
      // A copy of the shared vocabulary; intern appends new words here, not to the shared list.
      this.vocab = new ArrayList(shared.vocabulary);
      this.tokenIndex = new HashMap();
      this.keys = config.filter(keys);
      int keyCount = this.keys.size();
      int[] keyIds = new int[keyCount];

      for (int key = 0; key < keyCount; ++key) {
         keyIds[key] = this.intern((String) this.keys.get(key));
      }

      this.keyWordIds = keyIds;
      this.keySize = keyCount;
      this.rowWidth = this.keySize + 1;
      int entryCount = this.entriesSize;
      int[][] wordIds = new int[entryCount][];

      for (int entry = 0; entry < entryCount; ++entry) {
         wordIds[entry] = this.toIds(((WordSpan) this.entries.get(entry)).tokens);
      }

      this.entryWordIds = wordIds;
      entryCount = this.entriesSize;
      int[][][] wordAlternatives = new int[entryCount][][];

      for (int entry = 0; entry < entryCount; ++entry) {
         int alternativeCount = ((WordSpan) this.entries.get(entry)).alternatives.size();
         int[][] alternatives = new int[alternativeCount][];

         for (int alternative = 0; alternative < alternativeCount; ++alternative) {
            alternatives[alternative] = this.toIds((List) ((WordSpan) this.entries.get(entry)).alternatives.get(alternative));
         }

         wordAlternatives[entry] = alternatives;
      }

      this.entryWordAlternatives = wordAlternatives;
      int groupCount = this.phones.size();
      boolean[] valid = new boolean[groupCount];

      for (int group = 0; group < groupCount; ++group) {
         Phone phone = (Phone) this.phones.get(group);
         int end = phone.end;
         int start = phone.start;
         // A group is usable only if it covers a non-empty range of existing entries. Invalid
         // groups get empty alternative arrays and are ignored by expandSequence.
         valid[group] = start >= 0 && start < end && end <= this.entriesSize;
      }

      this.isValidGroup = valid;
      groupCount = this.phones.size();
      int[][][] phoneAlternatives = new int[groupCount][][];

      for (int group = 0; group < groupCount; ++group) {
         int[][] alternatives;
         if (this.isValidGroup[group]) {
            int alternativeCount = ((Phone) this.phones.get(group)).alternatives.size();
            alternatives = new int[alternativeCount][];

            for (int alternative = 0; alternative < alternativeCount; ++alternative) {
               alternatives[alternative] = this.toIds((List) ((Phone) this.phones.get(group)).alternatives.get(alternative));
            }
         } else {
            alternatives = new int[0][];
         }

         phoneAlternatives[group] = alternatives;
      }

      this.entryPhoneAlternatives = phoneAlternatives;
      groupCount = this.phones.size();
      int[][][] positions = new int[groupCount][][];

      // Maps each token of a phone alternative to the word entry it falls in, weighted by word length.
      for (int group = 0; group < groupCount; ++group) {
         int[][] groupPositions;
         if (this.isValidGroup[group]) {
            int alternativeCount = ((Phone) this.phones.get(group)).alternatives.size();
            groupPositions = new int[alternativeCount][];

            for (int alternative = 0; alternative < alternativeCount; ++alternative) {
               int tokenCount = this.entryPhoneAlternatives[group][alternative].length;
               Phone phone = (Phone) this.phones.get(group);
               int end = phone.end;
               int start = phone.start;
               int span = end - start;
               int[] weights = new int[span];

               for (int offset = 0; offset < span; ++offset) {
                  // An empty word still gets weight 1, so it is not given a zero share.
                  weights[offset] = Math.max(1, this.entryWordIds[start + offset].length);
               }

               int total = ArrayUtils.sum(weights);
               int[] mapping = new int[tokenCount];

               for (int token = 0; token < tokenCount; ++token) {
                  // Each token is placed at the midpoint of its share of the total weight. For
                  // example, weights [1, 3] with 2 tokens give targets 1.0 and 3.0, mapping the
                  // first token to start and the second to start + 1.
                  double target = (token + 0.5) / Math.max(1, tokenCount) * total;
                  // Fallback for when floating-point rounding leaves target above the last
                  // cumulative sum.
                  int entry = phone.end - 1;
                  double cumulative = 0.0;

                  for (int offset = 0; offset < span; ++offset) {
                     cumulative += (double) weights[offset];
                     if (target <= cumulative) {
                        entry = start + offset;
                        break;
                     }
                  }

                  mapping[token] = entry;
               }

               groupPositions[alternative] = mapping;
            }
         } else {
            groupPositions = new int[0][];
         }

         positions[group] = groupPositions;
      }

      this.phonePositions = positions;
      // This is read only after all constructor interning is done, because the matrix size and the
      // row multiplier both depend on the final vocabulary size.
      this.vocabSize = this.vocab.size();
      Transitions transitions = this.shared;
      ArrayList vocabulary = this.vocab;
      int[] matrix = transitions.costMatrix;
      int sharedSize = transitions.vocabulary.size();
      // Words not in the shared vocabulary need their costs computed from the model.
      if (vocabulary.size() != sharedSize) {
         int size = vocabulary.size();
         int[] expanded = new int[size * size];

         for (int row = 0; row < size; ++row) {
            for (int column = 0; column < size; ++column) {
               int cell = row * size + column;
               int cost;
               // Pairs of shared ids keep their shared cost. Any pair involving a new id uses the
               // model distance doubled and truncated to an int.
               if (row < sharedSize && column < sharedSize) {
                  cost = matrix[row * sharedSize + column];
               } else {
                  AlignModel model = transitions.config;
                  String first = (String) vocabulary.get(row);
                  String second = (String) vocabulary.get(column);
                  cost = (int) (model.distance(first, second) * 2.0);
               }

               expanded[cell] = cost;
            }
         }

         matrix = expanded;
      }

      this.costs = matrix;
      // An upper bound on any expanded length: each entry adds its longest spelling and each phone
      // group its longest alternative. It sizes the path buffers and table rows.
      int limit = 0;

      for (int entry = 0; entry < this.entriesSize; ++entry) {
         int[][] alternatives = this.entryWordAlternatives[entry];
         int longest = this.entryWordIds[entry].length;

         for (int[] alternative : alternatives) {
            longest = Math.max(longest, alternative.length);
         }

         limit += longest;
      }

      int phoneCount = this.phones.size();

      for (int group = 0; group < phoneCount; ++group) {
         int[][] alternatives = this.entryPhoneAlternatives[group];
         int longest = 0;

         for (int[] alternative : alternatives) {
            longest = Math.max(longest, alternative.length);
         }

         limit += longest;
      }

      this.pathLimit = limit;
      int[] wordChoice = new int[this.entriesSize];

      for (int entry = 0; entry < this.entriesSize; ++entry) {
         wordChoice[entry] = -1;
      }

      this.entryWordChoice = wordChoice;
      int choiceCount = this.phones.size();
      int[] phoneChoice = new int[choiceCount];

      for (int group = 0; group < choiceCount; ++group) {
         phoneChoice[group] = -1;
      }

      this.entryPhoneChoice = phoneChoice;
      this.phonesByStart = new int[this.entriesSize];
      int pathLength = this.pathLimit;
      this.bestPath = new int[pathLength];
      this.bestTokenSpans = new int[pathLength];
      this.candidatePath = new int[pathLength];
      this.bestPathTokenSpans = new int[pathLength];
      this.bestCost = Integer.MAX_VALUE;
      int width = this.rowWidth;
      // Row 0 plus one row for each possible token.
      int tableSize = (pathLength + 1) * width;
      this.prefixes = new int[tableSize];
      this.suffixes = new int[tableSize];
      this.scratchA = new int[width];
      this.scratchB = new int[width];

      // Row 0 aligns no tokens, so each key skipped costs 2. With 2 keys the prefix row is [0, 2,
      // 4] and the suffix row is [4, 2, 0].
      for (int column = 0; column <= this.keySize; ++column) {
         this.prefixes[column] = column * 2;
         this.suffixes[column] = (this.keySize - column) * 2;
      }
   }

   /**
    * Writes the token ids of the current choices into tokensOut, and for each token its source
    * entry into spanOut, then returns the token count. A chosen valid group replaces every entry
    * from its start up to its end. If two chosen groups start at the same entry, the later one
    * wins, and entries inside a group are skipped rather than checked for other groups.
    */
   public final int expandSequence(int[] tokensOut, int[] spanOut) {
      int[] starts = this.phonesByStart;
      // Reset so that entries with no chosen group fall back to word tokens.
      ArrayUtils.fill(starts, -1);
      List phones = this.phones;
      int groupCount = phones.size();

      for (int group = 0; group < groupCount; ++group) {
         if (this.entryPhoneChoice[group] >= 0 && this.isValidGroup[group]) {
            starts[((Phone) phones.get(group)).start] = group;
         }
      }

      int entry = 0;
      int length = 0;

      while (entry < this.entriesSize) {
         int group = starts[entry];
         if (group >= 0) {
            int choice = this.entryPhoneChoice[group];
            // Copies the chosen alternative's ids and their precomputed entry positions at the
            // current length.
            ArrayUtils.copyInto(length, 0, 12, this.entryPhoneAlternatives[group][choice], tokensOut);
            ArrayUtils.copyInto(length, 0, 12, this.phonePositions[group][choice], spanOut);
            length += this.entryPhoneAlternatives[group][choice].length;
            // Jumps past the whole range the group covers.
            entry = ((Phone) phones.get(group)).end;
            continue;
         }

         int choice = this.entryWordChoice[entry];
         int[] ids;
         if (choice < 0) {
            ids = this.entryWordIds[entry];
         } else {
            ids = this.entryWordAlternatives[entry][choice];
         }

         ArrayUtils.copyInto(length, 0, 12, ids, tokensOut);
         // Every token of a plain word maps back to its own entry.
         Arrays.fill(spanOut, length, length + ids.length, entry);
         length += ids.length;
         ++entry;
      }

      return length;
   }

   /**
    * Extends the prefix table from the first uncomputed row up to row upTo, using bestPath tokens.
    * When upTo <= computedPrefixes nothing is recomputed.
    */
   public final void computePrefixRows(int upTo) {
      for (int row = this.computedPrefixes + 1; row <= upTo; ++row) {
         int width = this.rowWidth;
         int rowStart = row * width;
         int previous = rowStart - width;
         // costs is indexed as token * vocabSize + key, so costRow selects the row for this path
         // token.
         int costRow = this.bestPath[row - 1] * this.vocabSize;
         int[] table = this.prefixes;
         // Column 0 matches tokens against no keys, so each extra token adds a gap of 2.
         table[rowStart] = table[previous] + 2;
         int lastKey = this.keySize;

         for (int column = 1; column <= lastKey; ++column) {
            int above = previous + column;
            int substitute = table[above - 1] + this.costs[this.keyWordIds[column - 1] + costRow];
            int delete = table[above] + 2;
            int cell = rowStart + column;
            // Takes the minimum of substituting, skipping the token (the cell above) and skipping
            // the key (the cell to the left).
            table[cell] = Math.min(substitute, Math.min(delete, table[cell - 1] + 2));
         }
      }

      if (upTo > this.computedPrefixes) {
         this.computedPrefixes = upTo;
      }
   }

   /**
    * Filters the strings with the model before interning, so dropped strings get no slot in the id
    * array.
    */
   public final int[] toIds(List s) {
      ArrayList filtered = this.config.filter(s);
      int size = filtered.size();
      int[] ids = new int[size];

      for (int index = 0; index < size; ++index) {
         ids[index] = this.intern((String) filtered.get(index));
      }

      return ids;
   }

   /**
    * Expands the current choices into a candidate path and returns true if its cost beats
    * bestCost, in which case the candidate becomes the best path.
    */
   public final boolean tryCandidate() {
      this.onCapacity.invoke();
      int length = this.candidateLength = this.expandSequence(this.candidatePath, this.bestPathTokenSpans);
      int shorter = Math.min(this.bestPathLength, length);
      int prefix;
      for (prefix = 0; prefix < shorter && this.bestPath[prefix] == this.candidatePath[prefix]; ++prefix) {
      }

      // An identical path cannot change the cost, so it is rejected without any table work.
      if (prefix == this.bestPathLength && prefix == this.candidateLength) {
         return false;
      }

      // The suffix match is capped so it never overlaps the shared prefix. For best [a b c] and
      // candidate [a c], the prefix is 1 and the suffix may use only the one remaining position,
      // which gives a suffix of 1 and no middle rows.
      int remaining = shorter - prefix;
      int suffix;
      for (suffix = 0;
         suffix < remaining && this.bestPath[this.bestPathLength - 1 - suffix] == this.candidatePath[this.candidateLength - 1 - suffix];
         ++suffix) {
      }

      // Only the rows between the shared prefix and suffix have to be recomputed.
      this.computePrefixRows(prefix);
      int[] keyIds = this.keyWordIds;
      int[] costs = this.costs;
      int lastKey = this.keySize;
      int vocabSize = this.vocabSize;
      int width = this.rowWidth;
      int[] suffixTable = this.suffixes;

      // Suffix row r uses the r-th token from the end of bestPath. Its columns are filled right to
      // left, because each cell depends on the cell to its right.
      for (int row = this.computedSuffixes + 1; row <= suffix; ++row) {
         int rowStart = row * width;
         int previous = rowStart - width;
         int costRow = this.bestPath[this.bestPathLength - row] * vocabSize;
         // The last column matches tokens against no remaining keys, so each token adds a gap of
         // 2.
         suffixTable[rowStart + lastKey] = suffixTable[previous + lastKey] + 2;

         for (int column = lastKey - 1; -1 < column; --column) {
            int below = previous + column;
            int substitute = suffixTable[below + 1] + costs[costRow + keyIds[column]];
            int delete = suffixTable[below] + 2;
            int cell = rowStart + column;
            suffixTable[cell] = Math.min(substitute, Math.min(delete, suffixTable[cell + 1] + 2));
         }
      }

      if (suffix > this.computedSuffixes) {
         this.computedSuffixes = suffix;
      }

      // Starts at row prefix of the prefix table. After the first computed row, the data sits in a
      // scratch buffer at offset 0.
      int offset = prefix * width;
      int end = this.candidateLength - suffix;
      int[] current = this.prefixes;

      for (int position = prefix; position < end; ++position) {
         int[] next = this.scratchA;
         // Never writes into the row being read; it switches to the other scratch buffer instead.
         if (current == next) {
            next = this.scratchB;
         }

         int costRow = this.candidatePath[position] * vocabSize;
         next[0] = current[offset] + 2;

         for (int column = 1; column <= lastKey; ++column) {
            int above = offset + column;
            int left = column - 1;
            next[column] = Math.min(current[above - 1] + costs[costRow + keyIds[left]], Math.min(current[above] + 2, next[left] + 2));
         }

         current = next;
         offset = 0;
      }

      // When there are no middle rows, current is still the prefix table positioned at row prefix.
      int suffixOffset = width * suffix;
      int best = Integer.MAX_VALUE;

      // Joins the prefix and suffix costs at every key split point. The minimum over all columns
      // is the candidate's full alignment cost.
      for (int column = 0; column <= lastKey; ++column) {
         best = Math.min(best, current[offset + column] + suffixTable[suffixOffset + column]);
      }

      boolean improved = best < this.bestCost;
      if (improved) {
         this.bestCost = best;
         int[] path = this.bestPath;
         // Swaps the buffers instead of copying; the old best buffers become the output buffers
         // for the next candidate.
         this.bestPath = this.candidatePath;
         this.candidatePath = path;
         int[] spans = this.bestTokenSpans;
         this.bestTokenSpans = this.bestPathTokenSpans;
         this.bestPathTokenSpans = spans;
         this.bestPathLength = this.candidateLength;
         // Rows past the shared prefix or suffix were built from the old best path and no longer
         // match the new one, so the valid counts are cut back.
         this.computedPrefixes = Math.min(this.computedPrefixes, prefix);
         this.computedSuffixes = Math.min(this.computedSuffixes, suffix);
      }

      return improved;
   }

   /**
    * Returns the shared id when the word is in the shared index. Otherwise it gives the word the
    * next free position in this aligner's vocab, so a repeated word keeps a single id.
    */
   public final int intern(String word) {
      Integer known = (Integer) this.shared.indexes.get(word);
      if (known != null) {
         return known.intValue();
      }

      HashMap index = this.tokenIndex;
      Object id = index.get(word);
      if (id == null) {
         ArrayList vocabulary = this.vocab;
         vocabulary.add(word);
         id = vocabulary.size() - 1;
         index.put(word, id);
      }

      return ((Number) id).intValue();
   }
}
