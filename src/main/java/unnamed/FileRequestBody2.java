package unnamed;

// Request body that writes the buffered content and reports the wrapped body's content type.
public final class FileRequestBody2 extends OutgoingBody {
    public final WrappedBody upload;
    public final ByteStore content;

    public FileRequestBody2(WrappedBody upload, ByteStore content) {
        this.upload = upload;
        this.content = content;
    }

    @Override
    public final MediaKind contentType() {
        return this.upload.original.contentType();
    }

    /**
     * Length and written bytes both come from content. Only the content type is taken from the
     * wrapped body's original.
     */
    @Override
    public final long contentLength() {
        return this.content.byteCount;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        sink.writeBytes(this.content.copyBytes());
    }
}
