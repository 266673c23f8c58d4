/*
 * Provides static helpers that build a message by plain appending and then throw, plus an instance
 * role selected by version. As a ComponentCreator, create maps versions 2 and 3 to the
 * TransportRegistrar factories c and b, and every other value to a. As a FinishCallback, finish
 * only closes the handle. Every helper ends in a throw statement, so code after a call to one does
 * not run.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

public final class ThrowingHelpers implements FinishCallback, ComponentCreator {
   public final int version;

   public ThrowingHelpers(int version) {
      this.version = version;

   }
   /**
    * Appends value after whatever the builder already holds; the caller's builder is modified
    * before the throw.
    */
   public static void throwIllegalState(int value, StringBuilder builder) {
      builder.append(value);
      String message = builder.toString();
      throw new IllegalStateException(message.toString());
   }

   /**
    * The values follow the message with no separator: message "bad " with 1 and 2 gives "bad 12".
    */
   public static void throwIllegalArgumentWithValues(Object first, Object second, String message) {
      message = new StringBuilder(message).append(first).append(second).toString();
      throw new IllegalArgumentException(message.toString());
   }

   public static void throwNullPointer(String message) {
      throw new NullPointerException(message);
   }

   /**
    * The four values are appended to the prefix in order, with no separators.
    */
   public static void throwIllegalStateWithValues(String prefix, Object first, Object second, Object third, Object fourth) {
      String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
      throw new IllegalStateException(message);
   }
   public static void throwIllegalArgument(Object first, Object second, String message) {
      message = new StringBuilder(message).append(first).append(second).toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwChecked(String message) throws CheckedException {
      throw new CheckedException(message);
   }

   @Override
   public Object create(Posteriors container) {
      // Any version other than 2 or 3, including 0 and 1, falls to factory a.
      switch (version) {
         case 2:
            return TransportRegistrar.c(container);
         case 3:
            return TransportRegistrar.b(container);
         default:
            return TransportRegistrar.a(container);
      }
   }

   @Override
   public void finish(Handle handle, Outcome outcome, boolean flag) {
      // The outcome and flag are ignored; the handle is closed in every case.
      handle.close();
   }
}
