package unnamed

/** The accent each agent speaks with, and the one for agents without their own. */
data class VoicePrefs(
    @JvmField val accents: Map<String, Accent>,
    @JvmField val defaultAccent: Accent,
)
