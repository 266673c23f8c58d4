/*
 * Immutable per-word result of pronunciation scoring. It holds the word, its accuracy, a mistake
 * type, immutable lists of phonemes and syllables, boxed timing values in milliseconds, a scored
 * flag and a boxed break length before the word. equals compares all nine fields in declaration
 * order, hashCode folds them with the multiply-by-31 pattern, and toString prints every field by
 * name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import java.util.Objects;

public final class PronunciationWordScore {
   public final String word;
   public final double accuracy;
   public final MistakeType errorType;
   public final ImmutableList phonemes;
   public final ImmutableList syllables;
   /**
    * offsetMs, durationMs and breakBeforeMs are boxed and may be null. equals and hashCode handle
    * null through areEqual and Objects.hashCode.
    */
   public final Long offsetMs;
   public final Long durationMs;
   public final boolean scored;
   public final Integer breakBeforeMs;

   public PronunciationWordScore(String word, double accuracy, MistakeType errorType, ImmutableList phonemes, ImmutableList syllables, Long offsetMs, Long durationMs, boolean scored, Integer breakBeforeMs) {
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
         if (!Intrinsics.areEqual(this.word, score.word)) {
            return false;
         } else if (Double.compare(this.accuracy, score.accuracy) != 0) {
            return false;
         } else if (this.errorType != score.errorType) {
            return false;
         } else if (!Intrinsics.areEqual(this.phonemes, score.phonemes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.syllables, score.syllables)) {
            return false;
         } else if (!Intrinsics.areEqual(this.offsetMs, score.offsetMs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.durationMs, score.durationMs)) {
            return false;
         } else if (this.scored != score.scored) {
            return false;
         } else {
            return Intrinsics.areEqual(this.breakBeforeMs, score.breakBeforeMs);
         }
      }
   }

   @Override
   public int hashCode() {
       int result = Objects.hashCode(this.word);
       // Double.hashCode works from the bit pattern of accuracy, so values that are equal under
       // Double.compare hash alike.
       result = result * 31 + Double.hashCode(this.accuracy);
       result = result * 31 + Objects.hashCode(this.errorType);
       result = result * 31 + Objects.hashCode(this.phonemes);
       result = result * 31 + Objects.hashCode(this.syllables);
       result = result * 31 + Objects.hashCode(this.offsetMs);
       result = result * 31 + Objects.hashCode(this.durationMs);
       // Boolean.hashCode gives 1231 for true and 1237 for false.
       result = result * 31 + Boolean.hashCode(this.scored);
       result = result * 31 + Objects.hashCode(this.breakBeforeMs);
       return result;
   }

   @Override
   public String toString() {
       return "PronunciationWordScore(word=" + this.word + ", accuracy=" + this.accuracy + ", errorType=" + this.errorType + ", phonemes=" + this.phonemes + ", syllables=" + this.syllables + ", offsetMs=" + this.offsetMs + ", durationMs=" + this.durationMs + ", scored=" + this.scored + ", breakBeforeMs=" + this.breakBeforeMs + ")";
   }
}
