/*
 * Throws an IllegalArgumentException carrying the given message; calls never return normally.
 */
package unnamed;

public abstract class Preconditions2 {
   public static final void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }
}
