package unnamed

/** How [SpeechEndDetector.awaitSpeechEnd] ended: speech then silence, silence alone, or the recording cap. */
enum class SpeechEndResult {
    SPEECH_ENDED,
    NO_SPEECH,
    MAX_DURATION,
}
