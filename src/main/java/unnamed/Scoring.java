/*
 * Pairs a LineUi with an elapsed time in milliseconds and maps that time to a ThinkingState.
 * Equality and hashing cover both fields.
 */
package unnamed;

public final class Scoring implements Scoring2 {
   public final LineUi line;
   public final long elapsedMs;

   public Scoring(LineUi line, long elapsedMs) {
      // Rejects a null line with a NullPointerException.
      line.getClass();
      this.line = line;
      this.elapsedMs = elapsedMs;
   }

   @Override
   public final LineUi getLine() {
      return this.line;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Scoring)) {
         return false;
      } else {
         Scoring scoring = (Scoring)other;
         if (!Equality.equal(this.line, scoring.line)) {
            return false;
         } else {
            return this.elapsedMs == scoring.elapsedMs;
         }
      }
   }

   public final ThinkingState getStatus() {
      SafeNamePattern pattern = ScoringRules.pattern;
      long elapsedMs = this.elapsedMs;
      // Under 3000 ms is QUIET, 3000 to 7999 is WORKING, 8000 to 14999 is SLOW, and 15000 and up
      // is GAVE_UP. For example, 9500 ms gives SLOW and negative times give QUIET.
      if (elapsedMs >= 15000L) {
         return ThinkingState.GAVE_UP;
      } else if (elapsedMs >= 8000L) {
         return ThinkingState.SLOW;
      } else {
         return elapsedMs >= 3000L ? ThinkingState.WORKING : ThinkingState.QUIET;
      }
   }

   @Override
   public final int hashCode() {
      int lineHash = this.line.hashCode();
      int result = lineHash * 31;
      // The hash is 31 * lineHash + Long.hashCode(elapsedMs).
      return Long.hashCode(this.elapsedMs) + result;
   }

   @Override
   public final String toString() {
      return "Scoring(line=" + this.line + ", elapsedMs=" + this.elapsedMs + ")";
   }
}
