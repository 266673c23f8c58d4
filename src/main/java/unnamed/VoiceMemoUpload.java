/*
 * Holds the result of a voice memo upload, returned inside VoiceMemoApi.sendVoiceMemo's Result:
 * the created message id, transcript, audio URL, pronunciation score, an on-device scoring request
 * and its request id. Equality, hashing and the string form all cover the same six fields.
 */
package unnamed;

import java.util.Objects;

public final class VoiceMemoUpload {
    public final String messageId;
    public final String transcript;
    public final String audioUrl;
    public final PronunciationTurn pronunciation;
    public final PaRequest paRequest;
    public final String requestId;

    /**
     * Each value is stored exactly as passed, with no checks, so any field may be null; equals and
     * hashCode below handle that.
     */
    public VoiceMemoUpload(String messageId, String transcript, String audioUrl, PronunciationTurn pronunciation, PaRequest paRequest, String requestId) {
        this.messageId = messageId;
        this.transcript = transcript;
        this.audioUrl = audioUrl;
        this.pronunciation = pronunciation;
        this.paRequest = paRequest;
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceMemoUpload)) {
            return false;
        }
        VoiceMemoUpload o = (VoiceMemoUpload) other;
        // Two uploads are equal only when all six fields are equal, and nulls compare equal to
        // nulls. pronunciation and paRequest are compared with their own equals.
        return Objects.equals(messageId, o.messageId)
                && Objects.equals(transcript, o.transcript)
                && Objects.equals(audioUrl, o.audioUrl)
                && Objects.equals(pronunciation, o.pronunciation)
                && Objects.equals(paRequest, o.paRequest)
                && Objects.equals(requestId, o.requestId);
    }

    @Override
    public int hashCode() {
        // The hash combines the six fields in the same order as equals, multiplying by 31 at each
        // step, so equal uploads hash alike.
        int result = Objects.hashCode(messageId);
        result = result * 31 + Objects.hashCode(transcript);
        result = result * 31 + Objects.hashCode(audioUrl);
        result = result * 31 + Objects.hashCode(pronunciation);
        result = result * 31 + Objects.hashCode(paRequest);
        result = result * 31 + Objects.hashCode(requestId);
        return result;
    }

    @Override
    public String toString() {
        // The string includes the full transcript and audio URL, so logging an upload logs both.
        return "VoiceMemoUpload(messageId=" + messageId + ", transcript=" + transcript + ", audioUrl=" + audioUrl + ", pronunciation=" + pronunciation + ", paRequest=" + paRequest + ", requestId=" + requestId + ")";
    }
}
