/*
 * Declares the storyline data operations: completing or skipping a mission and starting an arc,
 * each answering with a Result, and flows observing a role's arc summaries, the current arc, the
 * storyline and refresh cues.
 */
package unnamed

import com.fennolor.aimatee.domain.model.RoleArc
import com.fennolor.aimatee.domain.model.RoleArcSummary
import kotlinx.coroutines.flow.Flow

interface StorylineRepository {
    suspend fun completeMission(missionSlug: String): Result<Unit>

    suspend fun skipMission(missionSlug: String): Result<Unit>

    suspend fun startArc(arcSlug: String): Result<Unit>

    fun observeArcSummaries(role: UserRole): Flow<List<@JvmWildcard RoleArcSummary>>

    fun observeCurrentRoleArc(): Flow<RoleArc?>

    fun observeCurrentStoryline(): Flow<Storyline>

    fun observeStorylineRefreshSignals(): Flow<Unit>
}
