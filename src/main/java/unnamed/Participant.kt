package unnamed

/** Who speaks a [ThreadMessage] of the meta chat. */
sealed interface Participant

/** The signed-in user's side: the meta chat's own drafts are sent as this speaker. */
object AgentSender : Participant

/** The AI mate's side: its daily check-in, memory reveals and replies. */
object CheckinSender : Participant
