package unnamed

import kotlinx.coroutines.CoroutineScope

/** The companion [AgentViewModel] holds; it has no members of its own. */
class AgentViewModelCompanion

/** The scope the agent profile hands work to that should outlive the screen. */
class ScopeProvider(@JvmField val scope: CoroutineScope)

/** An agent looked up by its id together with its persona. */
data class AgentKey(@JvmField val agentId: String, @JvmField val persona: Level2)

/** The profile screen's phase. */
enum class AgentPhase { DEFAULT }

/** The presence dot of the agent profile. */
enum class PresenceState { Online, Offline, OutOfOffice }

/**
 * The agents a profile can open before the crew is fetched: one entry per persona, named by it.
 * An id that names no persona gets an entry of its own with the id as its name.
 */
object AgentCatalog {
    @JvmField
    val ALL: List<AgentEntry> = Level2.entries.map { entryFor(it.name.lowercase(), it) }

    @JvmStatic
    fun forKey(key: AgentKey): AgentEntry =
        ALL.firstOrNull { it.persona == key.persona }?.let { entryFor(key.agentId, key.persona) } ?: forId(key.agentId)

    @JvmStatic
    fun forId(agentId: String): AgentEntry =
        ALL.firstOrNull { it.agentId.equals(agentId, ignoreCase = true) }
            ?: AgentEntry(agentId, null, agentId.uppercase(), "", "", "")

    private fun entryFor(agentId: String, persona: Level2) = AgentEntry(agentId, persona, persona.name, "", "", "")
}
