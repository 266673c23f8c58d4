package unnamed

/** The state of a call's stream as observeCallEvents reports it (see [ConnectionState]). */
enum class VoiceConnectionState {
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DROPPED,
    CAP_REACHED,
}
