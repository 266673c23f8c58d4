/*
 * Abstract closeable body whose subclasses supply the length, media type and buffered source.
 * Closing quietly closes that source. EMPTY wraps a buffer holding the empty ByteString's bytes,
 * with their count as the length.
 */
package unnamed;

import java.io.Closeable;

public abstract class StreamSource implements Closeable {
    public static final EmptySource EMPTY;
    public Decoder2 decoder;

    static {
        ByteString bytes = ByteString.EMPTY;
        bytes.getClass();
        Buffer buffer = new Buffer();
        buffer.write(bytes);
        long size = bytes.data.length;
        EMPTY = new EmptySource(null, size, buffer);
    }

    @Override
    public void close() {
        ResourceCleanup.closeQuietly(source());
    }

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract BufferedSource source();
}
