package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The skills a warm-up is asked for; UNKNOWN is dropped before the request. */
typealias SkillSet = ImmutableList<Skill>

/** What POST /practice/warmup answered; a 409 gives quotaExceeded with the quota it carried. */
data class WarmupResult(
    val messageIds: List<Any?>,
    val cardsSent: Int,
    val warmupsUsed: Int,
    val warmupsCap: Int,
    val quotaExceeded: Boolean,
    val skipped: String?,
)

/** The URL of a card's audio and the Authorization header to fetch it with (null without a session). */
data class ShadowingAudio(
    val url: String,
    val authHeader: String?,
)

object DefaultsHolder2 {
    /** No skill filter: an empty list is sent as null, so the server picks the skills. */
    @JvmField
    val DEFAULT_SKILL_FILTER: SkillSet = persistentListOf()
}
