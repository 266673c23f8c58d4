package unnamed;

/**
 * Per-word pronunciation result. word and errorType must be non-null, because hashCode
 * dereferences them. offsetMs, durationMs and breakBeforeMs may be null.
 */
public final class PronunciationWordScore {
   public final String word;
   public final double accuracy;
   public final PronunciationErrorType errorType;
   public final ChoiceList phonemes;
   public final ChoiceList syllables;
   public final Long offsetMs;
   public final Long durationMs;
   public final boolean scored;
   public final Integer breakBeforeMs;

   public PronunciationWordScore(String word, double accuracy, PronunciationErrorType errorType, ChoiceList phonemes, ChoiceList syllables, Long offsetMs, Long durationMs, boolean scored, Integer breakBeforeMs) {
      this.word = word;
      this.accuracy = accuracy;
      this.errorType = errorType;
      this.phonemes = phonemes;
      this.syllables = syllables;
      this.offsetMs = offsetMs;
      this.durationMs = durationMs;
      this.scored = scored;
      this.breakBeforeMs = breakBeforeMs;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PronunciationWordScore)) {
         return false;
      } else {
         PronunciationWordScore score = (PronunciationWordScore)other;
         if (!bb2.B0(this.word, score.word)) {
            return false;
         } else if (Double.compare(this.accuracy, score.accuracy) != 0) {
            return false;
         } else if (this.errorType != score.errorType) {
            return false;
         } else if (!bb2.B0(this.phonemes, score.phonemes)) {
            return false;
         } else if (!bb2.B0(this.syllables, score.syllables)) {
            return false;
         } else if (!bb2.B0(this.offsetMs, score.offsetMs)) {
            return false;
         } else if (!bb2.B0(this.durationMs, score.durationMs)) {
            return false;
         } else if (this.scored != score.scored) {
            return false;
         } else {
            return bb2.B0(this.breakBeforeMs, score.breakBeforeMs);
         }
      }
   }

   @Override
   public int hashCode() {
      // The fields are hashed in declaration order, the same order in which equals compares them.
      int hash = this.word.hashCode() * 31;
      int withAccuracy = HashUtils.mixDouble(this.accuracy, hash, 31);
      int withErrorType = (this.errorType.hashCode() + withAccuracy) * 31;
      int withPhonemes = Definitions.mixObject(this.phonemes, withErrorType, 31);
      int withSyllables = Definitions.mixObject(this.syllables, withPhonemes, 31);
      Long offset = this.offsetMs;
      // A null offset, duration or break contributes 0 to the hash instead of throwing.
      int withOffset = (withSyllables + (offset == null ? 0 : offset.hashCode())) * 31;
      Long duration = this.durationMs;
      int withScored = HashUtils.mixBoolean((withOffset + (duration == null ? 0 : duration.hashCode())) * 31, 31, this.scored);
      Integer breakBefore = this.breakBeforeMs;
      return withScored + (breakBefore != null ? breakBefore.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PronunciationWordScore(word=");
      builder.append(this.word);
      builder.append(", accuracy=");
      builder.append(this.accuracy);
      builder.append(", errorType=");
      builder.append(this.errorType);
      builder.append(", phonemes=");
      builder.append(this.phonemes);
      builder.append(", syllables=");
      builder.append(this.syllables);
      builder.append(", offsetMs=");
      builder.append(this.offsetMs);
      builder.append(", durationMs=");
      builder.append(this.durationMs);
      builder.append(", scored=");
      builder.append(this.scored);
      builder.append(", breakBeforeMs=");
      builder.append(this.breakBeforeMs);
      builder.append(")");
      return builder.toString();
   }
}
