/*
 * Every operation is keyed by a room name string. The five actions (start, end, close stream, send
 * audio and fetch transcript) take a Continuation2 completion and return Object. The three
 * observers take only the room and return a Flow2.
 */
package unnamed;

/**
 * Operations for starting, streaming audio to and ending calls, and for observing their
 * events, summary and transcript.
 */
public abstract interface CallRepository {

    public abstract java.lang.Object startCall_gIAlu_s(java.lang.String roomName, Continuation2 $completion);

    /**
     * summaryOverride is a boxed Long, so callers may pass null in place of a value.
     */
    public abstract java.lang.Object endCall_BWLJW6A(java.lang.String roomName, long _wallClockStartMs,
    java.lang.Long summaryOverride, Continuation2 $completion);

    public abstract java.lang.Object closeCallStream(java.lang.String roomName, Continuation2 $completion);

    public abstract java.lang.Object sendAudioChunk_yxL6bBk(java.lang.String roomName, int eventId,
    java.lang.String audioBase64, boolean _isSpeaking, Continuation2 $completion);

    public abstract java.lang.Object fetchCallTranscript_gIAlu_s(java.lang.String roomName, Continuation2 $completion);

    public abstract Flow2 observeCallSummary(java.lang.String roomName);

    public abstract Flow2 observeCallTranscript(java.lang.String roomName);

    public abstract Flow2 observeCallEvents(java.lang.String roomName);
}
