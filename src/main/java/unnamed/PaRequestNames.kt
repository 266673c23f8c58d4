package unnamed

/** VoiceMemoPaScoring's names for a PA request's fields. */
typealias ScriptType = ScriptMode

/** Whether the request is scripted (read aloud against [PaRequest.referenceText]). */
val PaRequest.scriptType: ScriptMode get() = mode

/** The text a scripted request is read against. */
val PaRequest.scriptText: String? get() = referenceText

/** The conversation the request belongs to: this version's PA request does not name it (null). */
val PaRequest.sourceId: String? get() = null

/** The outbox's surface of a voice memo's submits and skips. */
typealias SinkKind = PaSurface

/** The skip reason of an outcome that gave no score (VoiceMemoPaScoring's name). */
fun fromSpeechState(outcome: ScoreOutcome): SkipReason? = outcome.mapSpeechState()

/** VoiceMemoPaScoring's names for the outbox's submit results. */
typealias SubmitProvisional = SubmitResult.Retry
typealias SubmitRefused = SubmitResult.Refused
typealias SubmitQueued = SubmitResult.Gone
typealias SubmitTimedOut = SubmitResult.AlreadyFinal
typealias SubmitCancelled = SubmitResult.Closed
