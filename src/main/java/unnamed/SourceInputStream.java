/*
 * Adapts a BufferedSource to java.io.InputStream, with behaviour chosen by kind. Kind 0 reads a
 * Buffer directly. Any other kind treats the source as a RealSource whose buffer is refilled from
 * upstream in reads of up to 8192 bytes when it is empty. On a closed RealSource, the read
 * methods, available and the kind 1 transferTo call kj1.fail("closed"). close acts only on a
 * RealSource.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream extends InputStream {

    /**
     * Must match the source's actual class, because every method casts according to it and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final BufferedSource source;

    public SourceInputStream(BufferedSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int read(byte[] sink, int offset, int byteCount) {
        int kind = this.kind;
        BufferedSource source = this.source;
        // Throws NullPointerException for a null sink before either branch runs.
        sink.getClass();
        switch (kind) {
            case 0: {
                var target = (Buffer) source;
                return target.read(sink, offset, byteCount);
            }
            default: {
                RealSource real = (RealSource) source;
                int rc;
                Buffer buffer = real.buffer;
                // Returns -1 only when the buffer is empty and upstream reports end of stream.
                // Otherwise, after at most one upstream fill, it delegates to buffer.read.
                if (!real.closed) {
                    MeetingResultUi.checkOffsetAndCount(sink.length, offset, byteCount);
                    if (buffer.size == 0L && real.upstream.read(buffer, 8192L) == -1L) {
                        rc = -1;
                    } else {
                        rc = buffer.read(sink, offset, byteCount);
                    }
                } else {
                    // The value 0 below is returned only if kj1.fail returns.
                    kj1.fail("closed");
                    rc = 0;
                }
                return rc;
            }

        }
    }

    private final void noop() {
    }

    @Override
    public final int available() {
        int kind = this.kind;
        BufferedSource source = this.source;
        switch (kind) {
            case 0:
                var target = (Buffer) source;
                // size is a long, so it is capped at Integer.MAX_VALUE; for example, 3,000,000,000
                // buffered bytes report 2147483647. Only bytes already buffered count, and
                // upstream is not queried.
                return (int) Math.min(target.size, 2147483647L);
            default:
                RealSource target1 = (RealSource) source;
                int str;
                if (!target1.closed) {
                    str = (int) Math.min(target1.buffer.size, 2147483647L);
                } else {
                    kj1.fail("closed");
                    str = 0;
                }
                return str;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0: {
                break;
            }
            default: {
                ((RealSource) this.source).close();
                break;
            }

        }

    }

    @Override
    public final int read() {
        int kind = this.kind;
        int ret = -1;
        BufferedSource source = this.source;
        switch (kind) {
            case 0:
                var target = (Buffer) source;
                if (target.size > 0L) {
                    // Masking with 0xff maps the signed byte to 0..255, which keeps -1 free as the
                    // end-of-stream result. A 0xFF byte therefore reads as 255, not -1.
                    ret = target.readByte() & 0xff;
                }
                return ret;
            default:
                RealSource real = (RealSource) source;
                Buffer buffer = real.buffer;
                if (!real.closed) {
                    if (buffer.size != 0L || real.upstream.read(buffer, 8192L) != -1L) {
                        ret = buffer.readByte() & 0xff;
                    }
                } else {
                    kj1.fail("closed");
                    ret = 0;
                }
                return ret;
        }
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        BufferedSource source = this.source;

        switch (kind) {
            case 0: {
                var buffer = (Buffer) source;
                return buffer + ".inputStream()";
            }
            default:
                return ((RealSource) source) + ".inputStream()";
        }
    }

    @Override
    public long transferTo(OutputStream out) throws IOException {
        // Only kind 1 gets the segment-level copy; kind 0 and every other kind fall back to
        // InputStream's default.
        switch (this.kind) {
            case 1: {
                RealSource real = (RealSource) this.source;
                long cc = 0L;
                out.getClass();
                Buffer buffer = real.buffer;
                if (real.closed) {
                    kj1.fail("closed");
                    return cc;
                }
                while (true) {
                    // The buffer is refilled when empty and the loop stops at upstream end. cc
                    // adds each buffered chunk before it is written, so the return value is the
                    // total number of bytes transferred.
                    if (buffer.size == 0L && real.upstream.read(buffer, 8192L) == -1L) break;
                    long len = buffer.size;
                    cc += len;
                    MeetingResultUi.checkOffsetAndCount(len, 0L, len);
                    Segment segment = buffer.head;
                    // Write out and release each segment of the buffer
                    while (len > 0L) {
                        segment.getClass();
                        // Writes straight from each segment's backing array. A drained segment is
                        // popped, head moves to the next segment, and the drained one is recycled.
                        // Example: a 10-byte segment with pos 0 is written in one call, reaches
                        // its limit and is released.
                        int lim = (int) Math.min(len, segment.limit - segment.pos);
                        out.write(segment.data, segment.pos, lim);
                        segment.pos += lim;
                        buffer.size -= lim;
                        len -= lim;
                        if (segment.pos == segment.limit) {
                            Segment next = segment.pop();
                            buffer.head = next;
                            SegmentPool.recycle(segment);
                            segment = next;
                        }
                    }
                }

                return cc;
            }
            default:
                return super.transferTo(out);
        }
    }
}
