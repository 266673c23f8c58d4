/*
 * Writes data to a ValueSink as a string or a boolean, depending on the kind fixed at
 * construction.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveWriter implements ValueWriter {
   public final int kind;

   public PrimitiveWriter(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final void write(Object data, Object sink) throws IOException {
      // Kind 0 casts data to String and every other kind to Boolean, so mismatched data fails the
      // cast.
      switch (this.kind) {
         case 0:
            ((ValueSink)sink).writeString((String)data);
            return;
         default:
            ((ValueSink)sink).writeBoolean((Boolean)data);
            return;
      }
   }
}
