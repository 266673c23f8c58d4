package unnamed

/** An event of a live call's stream, as [CallRepository.observeCallEvents] emits it. */
sealed interface VoiceCallEvent {
    /** A transcript event; [CallRepository.observeCallTranscript] keeps only these. */
    interface Transcript : VoiceCallEvent
}
