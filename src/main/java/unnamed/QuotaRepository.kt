package unnamed

import kotlinx.coroutines.flow.Flow

interface QuotaRepository {
    /** Null until the first refresh. */
    fun observeQuota(): Flow<QuotaState?>

    suspend fun refresh(): Result<QuotaState>
}
