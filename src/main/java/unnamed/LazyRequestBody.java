/*
 * Streams an upload body through a writer supplied by the caller. contentType reads the upload
 * queue's lazy content type each time it is called. writeTo opens the sink, lets the writer fill
 * it, then closes it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class LazyRequestBody extends UploadBody {

    public final UploadQueue lazyContentType;

    public final UnaryCallback writer;

    public LazyRequestBody(UploadQueue uploadQueue, UnaryCallback writer) {
        this.lazyContentType = uploadQueue;
        this.writer = writer;
    }

    @Override
    public final BodyMediaType contentType() {
        return (BodyMediaType) this.lazyContentType.contentType.getValue();
    }

    @Override
    public final void writeTo(SinkHandle sink) throws IOException {
        Closeable closeable = sink.open();
        UnaryCallback writer = this.writer;
        try {
            writer.invoke(closeable);
        } catch (Throwable e) {
            // On failure the sink is closed with the error attached as cause, and the original
            // throwable is rethrown. The plain close after the try block therefore runs only after
            // a successful write.
            try {
                throw e;
            } finally {
                CloseableUtils.closeWithCause(closeable, e);
            }
        }
        closeable.close();
    }
}
