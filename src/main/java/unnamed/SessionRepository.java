/*
 * Contract for pronunciation session data. Methods that take a Continuation2 return Object and
 * deliver their result through it. observeForSession, latestConfig and the two stream recorders
 * return directly.
 */
package unnamed;

public interface SessionRepository {

    Object recentSessions_gIAlu_s(int limit, Continuation2 continuation);

    TurnStream observeForSession(String sessionId);

    Object turnsForSession_gIAlu_s(String sessionId, Continuation2 continuation);

    void recordTurnFromStream(PronunciationTurn turn);

    Object skip(String sessionId, SkipReason reason, Continuation2 continuation);

    Object submit(String sessionId, String audioPath, Continuation2 continuation);

    Object fetchConfig(Continuation2 continuation);

    PronunciationEngineConfig latestConfig();

    void updateQuotaFromStream(QuotaUpdate quota);

    Object phonemeStats_gIAlu_s(int limit, Continuation2 continuation);

    Object setEnabled_gIAlu_s(boolean enabled, Continuation2 continuation);
}
