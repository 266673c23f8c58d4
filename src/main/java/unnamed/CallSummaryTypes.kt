package unnamed

/** The companion object of [CallSummaryUiState]; it holds no members. */
class CallSummaryCompanion

/** Where the call summary stands ([CallSummaryUiState.phase]). */
sealed interface CallPhase

/** The summary is still being written. */
data object PhaseInProgress : CallPhase

/** The summary is ready. */
data object PhaseComplete : CallPhase

/** The call ended with nothing said and nothing scored. */
data object PhaseNoData : CallPhase

/** The summary could not be had: [message] says why, and whether trying again may help. */
data class PhaseError(val message: String, val retryable: Boolean) : CallPhase

/** Whether a call's pronunciation was scored, as the summary reports it (PronunciationAvailabilityDto). */
enum class PronunciationState {
    AVAILABLE,
    DISABLED_BY_USER,
    QUOTA_EXHAUSTED,
    NO_USABLE_SPEECH,
    NOT_RUN,
    UNKNOWN,
}

/**
 * The practice deck a call feeds: its [key] (the summary's practice source; "call:" and the call id
 * when none), whether its cards were harvested, how many, how many were dealt, and the deck's filter.
 */
data class PracticeSettings(
    val key: String?,
    val harvested: Boolean,
    val cardCount: Int,
    val dealtCount: Int,
    val deckFilter: String?,
) {
    companion object {
        @JvmField
        val DEFAULT = PracticeSettings(null, false, 0, 0, null)
    }
}

/**
 * A word the user should work on: its [score], how often it went wrong ([count]) and the hint, which
 * for a weak sound reads [prefix], the [sound] and then the [hint].
 */
data class FixCard(val word: String, val score: Int, val prefix: String, val sound: String, val hint: String, val count: Int)

/** Which call's recording plays, if any. */
data class PlaybackStatus(val callId: String?, val isPlaying: Boolean)
