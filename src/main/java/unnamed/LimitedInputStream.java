/*
 * Input stream wrapper that passes at most 1048577 bytes through from the wrapped stream and then
 * reports end of stream. remaining goes down on every read and skip. mark saves that count and
 * reset restores it together with the wrapped stream's position, so a rewound region is counted
 * again.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
   public long markedRemaining = -1L;
   /**
    * 1048577 is 2^20 + 1 bytes; markedRemaining stays -1 until mark is called.
    */
   public long remaining = 1048577L;

   public LimitedInputStream(InputStream inputStream) {
      super(inputStream);
   }

   @Override
   public int available() throws IOException {
      // The minimum of an int and remaining always fits the int cast.
      return (int)Math.min(this.in.available(), this.remaining);
   }

   @Override
   public synchronized void mark(int i) {
      this.in.mark(i);
      this.markedRemaining = this.remaining;
   }

   @Override
   public int read() throws IOException {
      if (this.remaining == 0L) {
         return -1;
      } else {
         int read = this.in.read();
         if (read != -1) {
            this.remaining--;
         }

         return read;
      }
   }

   @Override
   public int read(byte[] bs, int offset, int length) throws IOException {
      if (this.remaining == 0L) {
         return -1;
      } else {
         // Caps the request at the remaining budget, so with 10 bytes left and length 4096 only 10
         // are asked for.
         int toRead = (int)Math.min((long)length, this.remaining);
         int read = this.in.read(bs, offset, toRead);
         if (read != -1) {
            this.remaining -= (long)read;
         }

         return read;
      }
   }

   @Override
   public synchronized void reset() throws IOException {
      // Mark support is checked before a saved mark, so an unmarkable stream reports that first.
      if (!this.in.markSupported()) {
         throw new IOException("Mark not supported");
      } else if (this.markedRemaining == -1L) {
         throw new IOException("Mark not set");
      } else {
         this.in.reset();
         this.remaining = this.markedRemaining;
      }
   }

   @Override
   public long skip(long j) throws IOException {
      // Skips are capped the same way, and only the count actually skipped is charged, since the
      // wrapped stream may skip fewer.
      long toSkip = Math.min(j, this.remaining);
      long skipped = this.in.skip(toSkip);
      this.remaining -= skipped;
      return skipped;
   }
}
