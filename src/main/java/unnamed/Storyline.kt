package unnamed

/** Where the user is in the current storyline arc, with the missions open at this beat. */
data class Storyline(
    val arcSlug: String,
    val arcTitle: String,
    val chapterSequence: Int,
    val chapterTitle: String,
    val beatSequence: Int,
    val beatId: String,
    val totalStars: Int,
    val activeMissions: List<Mission>,
)

enum class MissionState { AVAILABLE, ACTIVE, COMPLETED, SKIPPED }

/** One storyline mission; kind is the server's raw value. */
data class Mission(
    val missionId: String,
    val arcSlug: String,
    val beatId: String,
    val title: String,
    val scenarioText: String,
    val state: MissionState,
    val targetAgentId: String?,
    val targetMeetingId: String?,
    val targetSurface: String?,
    val rewardStars: Int,
    val starsEarned: Int,
    val required: Boolean,
    val kind: String?,
)
