/*
 * Holds a byte buffer that either receives raw deflate output written through a DeflaterSink or,
 * in mode 1, is paired with a stream attached later. close releases whichever stream the mode
 * uses.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressingSink implements Closeable {
   public Object codec;
   public final Buffer buffer;
   public Closeable stream;
   public final boolean configFlag;
   // 0 deflates into the buffer; other modes hold a stream that may be opened later
   public final int mode;

   public CompressingSink(boolean configFlag, int mode) {
      this.mode = mode;
      switch (mode) {
         case 1:
            this.configFlag = configFlag;
            this.buffer = new Buffer();
            break;
         default:
            this.configFlag = configFlag;
            Buffer buffer = new Buffer();
            this.buffer = buffer;
            // Uses the default compression level with nowrap true, so the output is raw deflate
            // with no zlib header or checksum.
            Deflater deflater = new Deflater(-1, true);
            this.codec = deflater;
            this.stream = new DeflaterSink(new BufferingSink(buffer), deflater);
      }

   }

   @Override
   public final void close() throws IOException {
      switch (this.mode) {
         case 0:
            ((DeflaterSink)this.stream).close();
            break;
         default:
            ForwardSink source = (ForwardSink)this.stream;
            if (source != null) {
               source.close();
            }

            // Clearing both references means a later close finds no stream and does nothing.
            this.stream = null;
            this.codec = null;
      }

   }
}
