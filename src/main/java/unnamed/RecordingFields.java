/*
 * Immutable record of one recording entry, holding kind, text, audio URL, duration in seconds and
 * transcript, with value equality over all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class RecordingFields {
    public final String kind;
    public final String text;
    public final String audioUrl;
    public final Integer durationSec;
    public final String transcript;

    /**
     * The parameter order differs from the field order: durationSec comes third and audioUrl
     * fourth. Callers passing positional arguments must follow this signature, not the field list.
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
        // kind is compared with String.equals called on this object's value; the other four fields
        // accept null on either side through Intrinsics.areEqual.
        return this.kind.equals(cFields.kind) &&
                Intrinsics.areEqual(this.text, cFields.text) &&
                Intrinsics.areEqual(this.audioUrl, cFields.audioUrl) &&
                Intrinsics.areEqual(this.durationSec, cFields.durationSec) &&
                Intrinsics.areEqual(this.transcript, cFields.transcript);
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in equals order with multiplier 31; Objects.hashCode maps a null
        // field to 0.
        int result = Objects.hashCode(this.kind);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.audioUrl);
        result = result * 31 + Objects.hashCode(this.durationSec);
        result = result * 31 + Objects.hashCode(this.transcript);
        return result;
    }

    @Override
    public final String toString() {
        return "CFields(kind=" + this.kind + ", text=" + this.text + ", audioUrl=" + this.audioUrl + ", durationSec=" + this.durationSec + ", transcript=" + this.transcript + ")";
    }
}
