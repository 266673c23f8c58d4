package unnamed

import com.fennolor.aimatee.domain.model.MistakeEntry
import kotlinx.coroutines.flow.Flow

interface MistakeRepository {
    fun observeLedger(userId: String): Flow<List<MistakeEntry>>
}
