package unnamed

import kotlinx.serialization.Serializable

/** A presence socket event: `{"type":"agent","action":"added","slug":…}` announces an agent whose state to fetch. */
@Serializable
data class AgentPresenceEventDto(
    val type: String,
    val action: String,
    val slug: String,
)
