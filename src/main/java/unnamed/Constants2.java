/*
 * Defines VALUE as 0 in a static initializer that also reads ColorUtils.VALUE.
 */
package unnamed;

public abstract class Constants2 {
   public static final int VALUE;

   static {
      VALUE = 0;
      int colorValue = ColorUtils.VALUE;
   }
}
