/*
 * Adapts a java.io.InputStream to the Source interface. read checks the Timeout and then copies
 * stream bytes straight into the tail segment of the caller's Buffer, updating the segment limit
 * and the buffer size itself. close closes the wrapped stream. The Timeout is only checked before
 * a read and cannot interrupt a blocking InputStream.read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements Source {
  public final InputStream input;
  public final Timeout timeout;

  public InputStreamSource(InputStream inputStream, Timeout timeout) {
    inputStream.getClass();
    this.input = inputStream;
    this.timeout = timeout;
  }

  @Override
  public final Timeout timeout() {
    return this.timeout;
  }

  @Override
  public final void close() throws IOException {
    this.input.close();
  }

  @Override
  public final String toString() {
    return "source(" + this.input + ')';
  }

  @Override
  public final long read(Buffer buffer, long j) {
    buffer.getClass();
    // A zero byte count returns 0 before the timeout is checked or the stream is touched.
    if (j == 0) {
      return 0L;
    }
    // A negative count goes to illegalArgument, with the count appended to the message.
    if (j < 0) {
      CoroutineErrors.illegalArgument(HashUtils.appendLong(j, "byteCount < 0: "));
      return 0L;
    }
    try {
      try {
        this.timeout.throwIfReached();
        Segment writableSegment = buffer.writableSegment(1);
        // Reads at most the room left before offset 8192 in the segment. For example, with limit
        // 8000 and j 1000, it asks for min(1000, 192) = 192 bytes, so one call can return fewer
        // bytes than requested.
        int read =
            this.input.read(
                writableSegment.data,
                writableSegment.limit,
                (int) Math.min(j, 8192 - writableSegment.limit));
        // Bytes were written in place, so both the segment limit and the buffer size must grow by
        // the same count to stay consistent.
        if (read != -1) {
          writableSegment.limit += read;
          buffer.size += read;
          return read;
        }
        // At end of stream, a segment that holds no data was only just obtained by
        // writableSegment. It is unlinked from the head and recycled so the buffer does not keep
        // an empty segment.
        if (writableSegment.pos == writableSegment.limit) {
          buffer.head = writableSegment.pop();
          SegmentPool.recycle(writableSegment);
        }
        return -1L;
      } catch (AssertionError e) {
        // Only an AssertionError that Okio recognises as the Android getsockname failure becomes
        // an IOException. Any other assertion propagates unchanged.
        if (Okio.isAndroidGetsocknameError(e)) {
          throw new IOException(e);
        }
        throw e;
      }
    } catch (IOException e) {
      // The IOException is thrown unchecked because read declares no checked exceptions, so
      // callers still receive the original IOException object.
      throw rethrowUnchecked(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
