package unnamed

/** What the line shadowing screen shows ([ShadowingViewModel.uiState]). */
sealed interface ShadowingUiState {
    /** The line's voice is being synthesized; a throttled synthesis waits here. */
    data object Loading : ShadowingUiState

    /** The line could not be synthesized. */
    data object LoadFailed : ShadowingUiState

    /** The line is ready: listen to it, then record a take. */
    data class ListenState(
        val line: ShadowingLine,
        val notice: ShadowingNotice? = null,
    ) : ShadowingUiState

    data class Recording(val line: ShadowingLine) : ShadowingUiState

    /** The take is being scored (on the device, then by the server). */
    data class Scoring(val line: ShadowingLine, val liveBufferedMs: Long = 0L) : ShadowingUiState

    /** The take's scores, word by word. */
    data class Scored(
        val line: ShadowingLine,
        val score: Int,
        val words: List<ShadowingWord>,
        val xpAwarded: Int,
        val attemptAudioUrl: String?,
        val wordHelp: List<ShadowWordHelp>,
        val selectedWord: Int? = null,
    ) : ShadowingUiState
}

/**
 * The line being shadowed: its text, the model voice ([audioUrl], or the device's voice when null),
 * the reference for on-device scoring, and the server's counters for it.
 */
data class ShadowingLine(
    val text: String,
    val audioUrl: String?,
    val paRef: PaReference?,
    val lineKey: String?,
    val attemptsRemaining: Int?,
    val bestScore: Int?,
) {
    val deviceVoice: Boolean get() = audioUrl == null
}

/** One scored word; [band] colours it. */
data class ShadowingWord(val word: String, val score: Int?, val band: WordBand)

/** How a word scored: GOOD from 85 without an error, ALMOST from 60, else MISSED. */
enum class WordBand { GOOD, ALMOST, MISSED, OMITTED, UNSCORED }

/** A message the listen state carries after an action did not go through. */
enum class ShadowingNotice {
    MIC_UNAVAILABLE,
    DIFFERENT_SENTENCE,
    TOO_SHORT,
    NOT_SCORED,
    CAP_REACHED,
    NO_TRIES_LEFT,
    UPDATE_REQUIRED,
    SUBMIT_FAILED,
    PLAYBACK_FAILED,
}
