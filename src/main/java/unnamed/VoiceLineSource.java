/*
 * Voice-line operations, most of them suspend-style calls that take a `Continuation`: submitting a
 * recorded attempt, fetching a clip, reading line statuses and synthesizing a line. Only
 * `resolveAudio` returns its result directly.
 */
package unnamed;

public interface VoiceLineSource {
   Object submitAttempt_BWLJW6A(ShadowAttemptRequest request, byte[] audio, AttemptOptions options, Continuation continuation);

   Object fetchLineClip(String lineId, Continuation continuation);

   Object lineStatuses_0E7RQCE(PhonemeSet phonemes, String lineId, Continuation continuation);

   ResolvedAudio resolveAudio(String lineId);

   Object synthesizeLine_gIAlu_s(ShadowAttemptRequest request, Continuation continuation);
}
