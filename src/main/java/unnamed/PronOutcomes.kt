package unnamed

/** What became of one on-device scoring attempt, as pronunciation telemetry reports it. */
interface PronOutcome

/**
 * What became of one on-device scoring attempt (ScoreLocallyUseCase, OnDeviceScorer). Its cases are
 * the telemetry outcomes below; the other names the versions of the app give them are aliases here.
 */
sealed interface ScoreOutcome : PronOutcome {
    typealias Scored = PronScored
    typealias ScoredResult = PronScored
    typealias NoSpeech = PronNoSpeech
    typealias Other = PronNoSpeech
    typealias EmptyScore = PronNoSpeech
    typealias Timeout = PronTimeout
    typealias Failed = PronFailed
    typealias FailedScore = PronFailed
    typealias EngineError = PronFailed
    typealias Unsupported = PronUnsupported
    typealias Unavailable = PronUnsupported
    typealias ModelSkipped = PronUnsupported
    typealias ModelNotReady = PronModelNotReady
    typealias NotReady = PronModelNotReady
    typealias EngineNotReady = PronModelNotReady
    typealias ServerScoring = PronIgnored
    typealias Disabled = PronIgnored
    typealias ClientEngineDisabled = PronIgnored
    typealias Success = PronScored
    typealias Failure = PronFailed
}

/** Scored on the device: the score and the JSON record of the attempt sent with PA_SUBMIT. */
class PronScored(@JvmField val pronunciation: LocalPronunciation, @JvmField val resultJson: String) : ScoreOutcome {
    /** VoiceMemoPaScoring's names: the JSON record sent with the submit, and the score. */
    val payload: String get() = resultJson
    val score: LocalPronunciation get() = pronunciation
}

/** The clip held no speech. */
data object PronNoSpeech : ScoreOutcome

/** Scoring ran out of time. */
data object PronTimeout : ScoreOutcome

/** The engine failed. */
class PronFailed(@JvmField val cause: Throwable? = null) : ScoreOutcome {
    val throwable: Throwable? get() = cause
}

/** The device cannot run the engine. */
class PronUnsupported(@JvmField val reason: ModelSkipReason) : ScoreOutcome

/** The model is not on the device yet. */
data object PronModelNotReady : ScoreOutcome

/** An attempt that is not reported: the server scores it (the client engine is off). */
data object PronIgnored : ScoreOutcome

/**
 * The skip reason sent to the server for an outcome that gave no score (pa_skip, PA_SKIP); null
 * for a scored one.
 */
fun ScoreOutcome.mapSpeechState(): SkipReason? = when (this) {
    is PronScored -> null
    is PronUnsupported -> if (reason == ModelSkipReason.LOW_RAM) SkipReason.LOW_RAM else SkipReason.NO_MODEL
    PronModelNotReady -> SkipReason.NO_MODEL
    PronTimeout -> SkipReason.TIMEOUT
    PronNoSpeech, is PronFailed, PronIgnored -> SkipReason.ERROR
}

/** What the device can do with the on-device engine (OnDeviceScorer.deviceSupport). */
interface DeviceSupport

/** The device can run the engine. */
data object DeviceSupported : DeviceSupport

/** Not known: the client engine is off, so the device was not checked. */
data object DeviceSupportUnknown : DeviceSupport

/**
 * Where a clip scored on the device came from; [backend] is the value telemetry reports. The order
 * is the one OnDeviceScorerKt.toEngine maps by: shadowing, DM voice memo, voice call, meeting.
 */
enum class PronSurface(@JvmField val backend: String) {
    SHADOWING("shadowing"),
    DM_VOICE_MEMO("dm_voice_memo"),
    VOICE_CALL("voice_call"),
    MEETING("meeting"),
}

/** LocalShadowScoring's name for the surface it scores on. */
typealias ScoreMode = PronSurface

/**
 * How one clip is scored on the device: the offset of the user's speech in the recording, the
 * engine's worker threads and, for shadowing, the reference clip the speaking rate is measured on.
 */
class ScoreRequest @JvmOverloads constructor(
    @JvmField val recordingUserOffsetMs: Long? = null,
    @JvmField val numWorkers: Int = 3,
    @JvmField val refClip: ShortArray? = null,
)

/** Analytics event "pron_engine_unavailable": why the on-device engine cannot run. */
class PronEngineUnavailableEvent(@JvmField val reason: String) :
    AnalyticsEvent("pron_engine_unavailable", mapOf("reason" to reason))

class PronModelDownloadCompanion

class PronScoredLocallyEventCompanion

class LocalPronunciationCompanion

/** The on-device scorer failed on a clip (ScoreLocallyUseCase reports it as failed, then rethrows it). */
open class ScoringException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
