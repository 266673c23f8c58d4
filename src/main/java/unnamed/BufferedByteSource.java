/*
 * Declares a byte source with an exposed buffer, an exhaustion check, fixed-width reads, reads
 * into sinks or arrays, and peeking.
 */
package unnamed;

public interface BufferedByteSource extends RawByteSource {
  SourceBuffer buffer();

  boolean exhausted();

  void require(long byteCount);

  boolean request(long byteCount);

  byte readByte();

  short readShort();

  int readInt();

  long readLong();

  long readAll(ByteSink sink);

  void readFully(ByteSink sink, long byteCount);

  PeekedSource peek();

  int read(byte[] dst, int offset, int byteCount);
}
