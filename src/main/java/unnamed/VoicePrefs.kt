package unnamed

/**
 * The accent each coworker speaks with (keyed by the persona's name in lowercase) and how
 * coworkers point out mistakes.
 */
data class VoicePrefs(
    @JvmField val accents: Map<String, Accent>,
    @JvmField val correctionStyle: CorrectionStyle,
)
