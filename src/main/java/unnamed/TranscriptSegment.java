/*
 * Immutable transcript piece: speaker, text, start and end times, and whether it is final. The
 * constructor rejects a null speaker or text. equals, hashCode and toString all use the same five
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class TranscriptSegment {
    public final String speaker;
    public final String text;
    public final long startMs;
    public final long endMs;
    public final boolean isFinal;

    public TranscriptSegment(String speaker, String text, long startMs, long endMs, boolean isFinal) {
        speaker.getClass();
        text.getClass();
        this.speaker = speaker;
        this.text = text;
        this.startMs = startMs;
        this.endMs = endMs;
        this.isFinal = isFinal;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true first; otherwise every field must match, with speaker and text
        // compared through Intrinsics.areEqual.
        if (this == other) return true;
        if (!(other instanceof TranscriptSegment)) return false;
        TranscriptSegment that = (TranscriptSegment) other;
        if (!Intrinsics.areEqual(this.speaker, that.speaker)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (this.startMs != that.startMs) return false;
        if (this.endMs != that.endMs) return false;
        if (this.isFinal != that.isFinal) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same five fields, in the same order as equals.
        // Long.hashCode folds each time's high and low 32 bits together.
        int result = Objects.hashCode(this.speaker);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Long.hashCode(this.startMs);
        result = result * 31 + Long.hashCode(this.endMs);
        result = result * 31 + Boolean.hashCode(this.isFinal);
        return result;
    }

    @Override
    public final String toString() {
        return "TranscriptSegment(speaker=" + this.speaker + ", text=" + this.text + ", startMs=" + this.startMs + ", endMs=" + this.endMs + ", isFinal=" + this.isFinal + ")";
    }
}
