/*
 * An API error for a soul override longer than 600 characters, carrying that limit. Equality and
 * hashCode depend only on maxChars, which the constructor always sets to 600, so any two instances
 * are equal.
 */
package unnamed;

public final class TextTooLong extends ApiException {
   public final int maxChars;

   public TextTooLong() {
      super("Soul override exceeds 600 chars.");
      this.maxChars = 600;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TextTooLong) {
            TextTooLong that = (TextTooLong)other;
            if (this.maxChars == that.maxChars) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return Integer.hashCode(this.maxChars);
   }

   public final String toString() {
      return "TextTooLong(maxChars=" + this.maxChars + ")";
   }
}
