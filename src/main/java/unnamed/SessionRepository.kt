package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Pronunciation sessions, their scored turns, the engine config and the pronunciation quota.
 * latestConfig returns the config directly, while the two FromStream methods accept values pushed
 * in.
 */
interface SessionRepository {
    suspend fun recentSessions(limit: Int): Result<List<KpiStat>>

    fun observeForSession(sessionId: String): Flow<PronunciationTurn>

    suspend fun turnsForSession(sessionId: String): Result<List<PronunciationTurn>>

    fun recordTurnFromStream(turn: PronunciationTurn)

    suspend fun skip(requestId: String, reason: PronunciationSkipReason): PronunciationSkipOutcome

    suspend fun submit(sessionId: String, audioBase64: String): SubmitOutcome

    suspend fun fetchConfig(): PronunciationEngineConfig

    fun latestConfig(): PronunciationEngineConfig

    fun updateQuotaFromStream(quota: PronunciationQuota)

    suspend fun phonemeStats(daysWindow: Int): Result<PhonemeStats>

    suspend fun setEnabled(enabled: Boolean): Result<PronunciationQuota>
}
