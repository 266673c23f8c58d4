/*
 * Holds a voice message's content (audio URL, duration in seconds and transcript) as a value
 * object. Two instances are equal exactly when all three fields match.
 */
package unnamed;

import java.util.Objects;

public final class VoiceContent implements MessageContent {
    public final String audioUrl;
    public final int durationSec;
    public final String transcript;

    public VoiceContent(String audioUrl, int durationSec, String transcript) {
        this.audioUrl = audioUrl;
        this.durationSec = durationSec;
        this.transcript = transcript;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceContent)) {
            return false;
        }
        VoiceContent o = (VoiceContent) other;
        // Objects.equals treats two null URLs or two null transcripts as equal.
        return Objects.equals(audioUrl, o.audioUrl)
                && durationSec == o.durationSec
                && Objects.equals(transcript, o.transcript);
    }

    @Override
    public int hashCode() {
        // The fields are mixed in the same order with a factor of 31, so equal contents give equal
        // hashes; a null field adds 0.
        int result = Objects.hashCode(audioUrl);
        result = result * 31 + Integer.hashCode(durationSec);
        result = result * 31 + Objects.hashCode(transcript);
        return result;
    }

    @Override
    public String toString() {
        return "VoiceContent(audioUrl=" + audioUrl + ", durationSec=" + durationSec + ", transcript=" + transcript + ")";
    }
}
