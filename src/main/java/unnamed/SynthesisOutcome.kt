package unnamed

import kotlinx.collections.immutable.ImmutableList

/** What POST /tts/lines gave: a server voice line, or a fallback to the on-device voice. */
sealed interface SynthesisOutcome

/** The server synthesized the line. */
data class CloudVoiceLine(val line: SynthesizedLine) : SynthesisOutcome

/** TTS is unavailable or still throttled: speak this line with the device voice; [paRef] may still come. */
data class TtsFallback(val paRef: PaReference?) : SynthesisOutcome

data class SynthesizedLine(
    val lineKey: String,
    val audioUrl: String,
    val durationMs: Long,
    val voiceId: String,
    val words: ImmutableList<ShadowLineWordTiming>,
    val paRef: PaReference?,
)
