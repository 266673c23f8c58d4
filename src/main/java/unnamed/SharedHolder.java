/*
 * Holds one Context2 instance, created once at class initialization and shared through a static
 * field.
 */
package unnamed;

public abstract class SharedHolder {
   public static final Context2 shared = new Context2(2);
}
