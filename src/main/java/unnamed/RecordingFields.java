package unnamed;

/**
 * Value holder for one recording. Equality and hash cover all five fields, so instances with the
 * same values are interchangeable as map keys.
 */
public final class RecordingFields {
    public final String kind;
    public final String text;
    public final String audioUrl;
    public final Integer durationSec;
    public final String transcript;

    /**
     * Parameter order differs from field order: durationSec comes before audioUrl, so positional
     * callers must follow this list.
     */
    public RecordingFields(String kind, String text, Integer durationSec, String audioUrl, String transcript) {
        this.kind = kind;
        this.text = text;
        this.audioUrl = audioUrl;
        this.durationSec = durationSec;
        this.transcript = transcript;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordingFields)) {
            return false;
        }
        RecordingFields cFields = (RecordingFields) other;
        // kind is compared directly and must be non-null; the other four fields may be null.
        return this.kind.equals(cFields.kind) &&
                Equality.areEqual(this.text, cFields.text) &&
                Equality.areEqual(this.audioUrl, cFields.audioUrl) &&
                Equality.areEqual(this.durationSec, cFields.durationSec) &&
                Equality.areEqual(this.transcript, cFields.transcript);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before adding the next field. A null field adds 0, and kind
        // must be non-null.
        int hashKind = this.kind.hashCode() * 31;
        String text = this.text;
        int hashText = (hashKind + (text != null ? text.hashCode() : 0)) * 31;
        String audioUrl = this.audioUrl;
        int hashAudio = (hashText + (audioUrl != null ? audioUrl.hashCode() : 0)) * 31;
        Integer durationSec = this.durationSec;
        int hashDuration = (hashAudio + (durationSec != null ? durationSec.hashCode() : 0)) * 31;
        String transcript = this.transcript;
        return hashDuration + (transcript != null ? transcript.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return HashUtils2.end(HashUtils2.start("CFields(kind=", this.kind, ", text=", this.text, ", audioUrl=")
                .append(this.audioUrl).append(", durationSec=").append(this.durationSec)
                .append(", transcript="), this.transcript, ")");
    }
}
