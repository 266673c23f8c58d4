package unnamed;

public interface VoiceMemoApi {

    /**
     * Sends a voice memo audio blob.
     */
     Object sendVoiceMemo_hUnOzRk(String callId, byte[] audioBytes, int durationMs, 
     String language, boolean pushToFollowUp, Continuation2 continuation);
}
