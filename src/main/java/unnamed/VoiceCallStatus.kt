package unnamed

/** The state of a [VoiceCall]; a call starts INITIAL. */
enum class VoiceCallStatus {
    INITIAL,
}
