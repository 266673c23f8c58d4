package unnamed

/**
 * Where a Today card leads: NavigationEventHandler (case 7) turns each into its navigation call.
 * [CoworkerDm.detail] is the persona the DM opens with, [AgentProfileTarget.detail] the agent's name.
 */
sealed interface NavigationTarget

data class CoworkerDm(val id: String, val detail: String) : NavigationTarget

/** The AI-mate chat with no agent or scenario. */
object ChatOnly : NavigationTarget

data class VoiceCallTarget(val id: String) : NavigationTarget

data class MeetingLobbyTarget(val id: String) : NavigationTarget

data class MeetingSchedulerTarget(val id: String?) : NavigationTarget

data class AgentProfileTarget(val id: String, val detail: String) : NavigationTarget

object MemoryTarget : NavigationTarget

object ProgressTarget : NavigationTarget

object MeetingCalendarTarget : NavigationTarget
