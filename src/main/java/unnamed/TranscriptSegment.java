package unnamed;

public final class TranscriptSegment {
    public final String speaker;
    public final String text;
    public final long startMs;
    public final long endMs;
    public final boolean isFinal;

    public TranscriptSegment(String speaker, String text, long startMs, long endMs, boolean isFinal) {
        // speaker and text must be non-null, or getClass() throws NullPointerException.
        speaker.getClass();
        text.getClass();
        this.speaker = speaker;
        this.text = text;
        // Nothing here checks that endMs is at or after startMs.
        this.startMs = startMs;
        this.endMs = endMs;
        this.isFinal = isFinal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TranscriptSegment)) return false;
        TranscriptSegment that = (TranscriptSegment) other;
        if (!Equality.nullSafeEquals(this.speaker, that.speaker)) return false;
        if (!Equality.nullSafeEquals(this.text, that.text)) return false;
        if (this.startMs != that.startMs) return false;
        if (this.endMs != that.endMs) return false;
        if (this.isFinal != that.isFinal) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the five fields that equals compares, so equal segments always share a
        // hash.
        return Boolean.hashCode(this.isFinal) + HashUtils2.mixLong(HashUtils2.mixLong(HashUtils2.mixString(this.speaker.hashCode() * 31, this.text, 31), 31, this.startMs), 31, this.endMs);
    }

    @Override
    public final String toString() {
        return HashUtils2.appendAndClose(HashUtils2.startBuilder("TranscriptSegment(speaker=", this.speaker, ", text=", this.text, ", startMs=").append(this.startMs).append(", endMs=")
                .append(this.endMs).append(", isFinal="), this.isFinal, ")");
    }
}
