/*
 * Streams one user's mistake entries as a Flow of lists.
 */
package unnamed

import unnamed.MistakeEntry
import kotlinx.coroutines.flow.Flow

interface MistakeRepository {
    fun observeLedger(userId: String): Flow<List<MistakeEntry>>
}
