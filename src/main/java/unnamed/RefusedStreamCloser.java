package unnamed;

public final class RefusedStreamCloser extends StreamCloserBase {
    // Every incoming stream is closed as refused.
    @Override
    public final void onRefusedStream(StreamHandle stream) {
        stream.close(ResetReason.REFUSED_STREAM, null);
    }
}
