/*
 * Charset and byte-array constants plus two small helpers: a null check that reports through
 * ErrorThrower with the given message, and a hash that folds a long into an int.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class Utf8Utils {
   public static final Charset UTF_8;
   public static final byte[] EMPTY_BYTE_ARRAY;

   static {
      // The ASCII and Latin-1 lookups, the buffer wrap and the decoder are built and then dropped;
      // if applyLimit(0) fails, class loading fails with IllegalArgumentException.
      Charset.forName("US-ASCII");
      UTF_8 = Charset.forName("UTF-8");
      Charset.forName("ISO-8859-1");
      EMPTY_BYTE_ARRAY = new byte[0];
      ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
      ByteArrayDecoder decoder = new ByteArrayDecoder(EMPTY_BYTE_ARRAY, 0, 0, false);
      try {
         decoder.applyLimit(0);
      } catch (ProtocolDecodeException e) {
         throw new IllegalArgumentException(e);
      }
   }

   public static void checkNotNull(String message, Object value) {
      if (value != null) {
         return;
      }
      ErrorThrower.throwNullPointer(message);
   }

   public static int hashLong(long j) {
      // XOR of the high and low 32-bit halves, as in Long.hashCode; for example, 0x100000002 gives
      // 1 ^ 2 = 3.
      return (int)(j ^ j >>> 32);
   }
}
