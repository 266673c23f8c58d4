package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The week's fluency change in percent, and what it was measured on. */
data class Fluency(val deltaPct: Int, val basis: FluencyBasis)

/** What a weekly fluency change is measured on; unknown bases count as [MEETINGS]. */
enum class FluencyBasis { MEETINGS }

/** The week's best-rated session: its stars, when it ended, its title and the agent's persona (lowercase). */
data class BiggestWin(val stars: Int, val occurredAt: Long, val title: String?, val category: String?)

/** One coworker the learner practised with this week. */
data class CoworkerStat(val agentId: String, val count: Int, val stars: Int)

/** A phrase the learner looked up this week, with how often and with which agents. */
data class LookedUpPhrase(
    val phrase: String,
    val note: String?,
    val kind: PhraseKind,
    val lookupCount: Int,
    val agentCounts: ImmutableList<PhraseAgentCount>,
)

/** The report week's first and last day (months 1..12). */
data class WeekRange(
    @JvmField val startMonth: Int,
    @JvmField val startDay: Int,
    @JvmField val endMonth: Int,
    @JvmField val endDay: Int,
)

/** A `coworkers` entry of `/weekly/current` ({name, count, stars}); missing numbers are 0. */
internal val JsonElement.coworkerName: String get() = jsonObject["name"]?.jsonPrimitive?.content.orEmpty()
internal val JsonElement.coworkerCount: Int get() = jsonObject["count"]?.jsonPrimitive?.intOrNull ?: 0
internal val JsonElement.coworkerStars: Int get() = jsonObject["stars"]?.jsonPrimitive?.intOrNull ?: 0
