/*
 * Holds two public mutable fields; t ignores both of its arguments.
 */
package unnamed;

public final class i90 extends kb3 implements iv3 {
   public b70 B;
   public boolean C;

   // Always returns this instance.
   @Override
   public final Object t(k81 receiver, Object data) {
      return this;
   }
}
