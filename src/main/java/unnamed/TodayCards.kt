package unnamed

import java.util.Locale

// The Today screen's state pieces, as StorylineViewModel and TodayStorylineContinuation build them
// into TodayUiState.

/** The meetings card's load; refresh() branches on the order (Loading, Error, Loaded). */
enum class MeetingsPhase { Loading, Error, Loaded }

/** The hero: the current mission (or the storyline/arc title when none is open) with its action and rows. */
data class HeroCard(
    val id: String,
    val title: String,
    val subtitle: String,
    val meta: String,
    val action: HeroAction,
    val personaLabel: String?,
    val rows: List<*>,
    val doneCount: Int,
    val totalCount: Int,
)

/** What tapping the hero does. */
sealed interface HeroAction

object NoHeroAction : HeroAction

data class CallAgentAction(val agentId: String) : HeroAction

data class OpenMeetingAction(val meetingId: String) : HeroAction

data class MeetingListAction(val topic: String?) : HeroAction

object ExploreAppAction : HeroAction

object MistakeLedgerAction : HeroAction

data class AgentProfileAction(val agentId: String, val displayName: String) : HeroAction

object MeetingCalendarAction : HeroAction

data class ChatWithAgentAction(val agentId: String, val displayName: String) : HeroAction

enum class MissionRowState { Current, Done, Upcoming }

/** One row of the hero's mission window. */
data class MissionRow(
    val title: String,
    val subtitle: String,
    val reward: Int,
    val state: MissionRowState,
    val missionId: String,
)

/** Open missions first by how far they are (active before available), then required before optional. */
class MissionOrder : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val x = a as Mission
        val y = b as Mission
        return compareValuesBy(x, y, { it.state != MissionState.ACTIVE }, { !it.required })
    }
}

object MissionExtensions {
    @JvmField val missionOrder = MissionOrder()

    /** A mission the user can still act on. */
    @JvmStatic
    fun isActionable(mission: Mission): Boolean =
        mission.state == MissionState.AVAILABLE || mission.state == MissionState.ACTIVE

    /** "SARAH" → "Sarah". */
    @JvmStatic
    fun displayName(persona: Level2, locale: Locale): String =
        persona.name.lowercase(locale).replaceFirstChar { it.titlecase(locale) }
}

/** The practice quota line: cards used of the limit, the reset time and the credits. */
data class WarmupCard(
    val cardsUsed: Int,
    val cardsLimit: Int,
    val resetAt: Long?,
    val creditsUsed: Int,
    val creditsLeft: Int,
    val exhausted: Boolean,
)

/** The plan banner at the top of Today. */
sealed class PlanBannerCard

/** A running trial: days left, never below 1. */
data class TrialActiveBanner(val daysLeft: Int) : PlanBannerCard()

/** A trial that has not been used yet (first 14 days). */
object TrialUnusedBanner : PlanBannerCard()

/** Today's practice deck card. */
class DeckCard

/** The next meeting: the running one, the next upcoming or the latest overdue one. */
data class NextMeetingCard(
    val id: String,
    val title: String,
    val subtitle: String,
    val startLabel: String,
    val overdue: Boolean,
)

/** The suggested call: the first crew agent and the voice minutes left. */
data class SuggestedCallCard(
    val agentId: String,
    val minutesLeft: Int,
    val personaLabel: String,
    val unlocked: Boolean,
)

/** The week's progress (both null until the stats arrive). */
data class WeekCard(val completed: Int?, val goal: Int?)

/** What the storyline stream reports to Today: the role arc, the storyline, or its failure. */
sealed class StorylineEvent

class RoleSelected(@JvmField val role: com.fennolor.aimatee.domain.model.RoleArc?) : StorylineEvent()

class ActionSelected(@JvmField val action: Storyline?) : StorylineEvent()

class StreamFailed(@JvmField val error: Throwable) : StorylineEvent()

/** The companion of [StarRewardBatch] (the awards of a star-reward announcement, batched). */
class StarRewardBatchCompanion
