/*
 * Streams a file as an HTTP request body with a fixed media type. The length comes from
 * File.length each time it is requested, so it follows the file as it currently is on disk.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileRequestBody extends RequestBody {
    public final MediaType contentType;
    public final File file;

    public FileRequestBody(MediaType mediaType, File file) {
        this.contentType = mediaType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        File file = this.file;
        InputStreamSource source = new InputStreamSource(new FileInputStream(file), Timeout.NONE);
        // If the write fails, closeFinally closes the source with the error before the error
        // propagates. If it succeeds, the source is closed after the write.
        try {
            sink.writeAll(source);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableUtils.closeFinally(source, e);
            }
        }
        source.close();
    }
}
